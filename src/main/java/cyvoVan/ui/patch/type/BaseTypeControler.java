package cyvoVan.ui.patch.type;

import java.awt.Component;

import cyvoVan.ui.BaseControler;
import cyvoVan.ui.patch.PatchDetailControler;
import cyvoVan.ui.patch.laser.LaserBeamsConfigControler;

/**
 * BaseType controler with the common controler methods.
 * It has the common treatment for every patch type, such as set or get the patch details controler and laser beams configuration controler, update model or view...
 * Every laser harp patch has different types like tablature or notes, but every patch type have a laser beam configuration panel in common.
 * It inherits from the BaseControler.
 */
public abstract class BaseTypeControler extends BaseControler
{
    /**
     * Patch details controler
     */
    protected PatchDetailControler patchDetailControler;

    /**
     * Basetype panel
     */
    private BaseTypePanel panel;

    /**
     * BaseTypeControler constructor.
     *
     * @param mainPanel the panel to controle
     */
    public BaseTypeControler(Component mainPanel)
    {
        // The panel handed in must be a BaseTypePanel, otherwise the cast below throws
        // ClassCastException.
        super(mainPanel);
        panel = ((BaseTypePanel) this.getPanel());
    }

    /**
     * Set the patch details controler and as it is the dad controler, give it to his laser beam configuration controler.
     *
     * @param patchDetailControler parent controler
     */
    public void setPatchDetailControler(PatchDetailControler patchDetailControler)
    {
        // The field is assigned before the laser beam controler is linked, so that controler can
        // reach the patch details through this object as soon as it is linked.
        this.patchDetailControler = patchDetailControler;
        // This controler is passed down rather than the patch details controler, so the laser beam
        // configuration gets there through getPatchDetailControler().
        getLaserBeamsConfigControler().setBaseTypeControler(this);
    }

    /**
     * Return the patch details controler
     *
     * @return patch details controler
     */
    public PatchDetailControler getPatchDetailControler()
    {
        return patchDetailControler;
    }

    /**
     * Return the laser beam configuration controler
     *
     * @return laser beam configuration controler
     */
    public LaserBeamsConfigControler getLaserBeamsConfigControler()
    {
        // This is looked up through the panel on every call and never cached here, so it always
        // matches the panel's current laser beams configuration panel.
        return panel.getLaserBeamsConfigPanel().getControler();
    }

    /**
     * Update the laser beams configuration view.
     */
    public void updateView()
    {
        getLaserBeamsConfigControler().updateView();
    }

    /**
     * Update the model.
     */
    public abstract void updateModel();

    /**
     * Reset instrument view.
     */
    public abstract void resetInstrumentView();

    /**
     * Update instrument view.
     */
    public abstract void updateInstrumentView();
}
