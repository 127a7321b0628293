/*
 * Holds three strings, version, nomLicence and codeLicence, as plain properties with no checks.
 * Each is null until it is set.
 */
package cyvoVan.model;

public class Copyright {

        
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNomLicence() {
        return nomLicence;
    }

    public void setNomLicence(String nomLicence) {
        this.nomLicence = nomLicence;
    }

    public String getCodeLicence() {
        return codeLicence;
    }

    public void setCodeLicence(String codeLicence) {
        this.codeLicence = codeLicence;
    }
    
    private String version;

    private String nomLicence;

    private String codeLicence;

}
