/*
 * Loads and saves a LaserHarpConfiguration as XML through one shared instance, created when the
 * class is initialised. The constructor builds a file chooser and an XStream set up with type
 * permissions and element aliases. readConfiguration and saveConfiguration both show that same
 * chooser, then convert between the chosen file and the object graph. Results and errors go to the
 * user as message dialogs and are not thrown. A component given through setUiComponent shows a
 * wait cursor while saving and gets the default cursor back afterwards.
 */
package cyvoVan;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.awt.Component;
import java.awt.Cursor;
import java.io.File;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import cyvoVan.model.General;
import cyvoVan.model.LaserBeam;
import cyvoVan.model.LaserHarpConfiguration;
import cyvoVan.model.MusicNote;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;

public class FileConfigurationManager
{
	private File selectedFile = null;
	private JFileChooser fileChooser = null;
	private XStream xStream;
	private Component uiComponent = null;
	public static FileConfigurationManager instance = new FileConfigurationManager();
	
	
	private FileConfigurationManager()
	{
		initFileDialog();
		initXStream();
	}
	
	private void initXStream()
	{
		xStream = new XStream();
		
		// Clearing every permission first means reading accepts only the types allowed below:
		// null, primitives, arrays, String, Collection and Map subtypes, and classes in cyvoVan or
		// its subpackages; any other type makes fromXML throw.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.addPermission(ArrayTypePermission.ARRAYS);
		xStream.allowTypes(new Class[] { String.class });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		xStream.allowTypesByWildcard(new String[] { "cyvoVan.**" });
		
		// These element names are written into saved files, so if one is renamed, files saved
		// under the old name no longer map to its class.
		xStream.alias("laserHarpConfiguration", LaserHarpConfiguration.class);
		xStream.alias("patches", Patch[].class);
		xStream.alias("patch", Patch.class);
		xStream.alias("playlists", PlayList[].class);
		xStream.alias("playList", PlayList.class);
		xStream.alias("playListElement", PlayListElement.class);
		xStream.alias("laserBeam", LaserBeam.class);
		xStream.alias("musicNote", MusicNote.class);
		xStream.alias("general", General.class);
	    // With ID_REFERENCES, an object reached more than once is written in full only once and
	    // later occurrences refer to it by id, so shared objects are shared again after loading.
	    xStream.setMode(XStream.ID_REFERENCES);
	}

	private void initFileDialog()
	{
		fileChooser = new JFileChooser()
		{
		    @Override
		    public void approveSelection()
		    {
		        File f = getSelectedFile();
		        if(f.getName().length() == 0 || ".xml".equals(f.getName()))
		        {
		        	//Trois cas : Si l'utilisateur a validé un nom de fichier vide, nous l'alertons
		        	//            Si l'utilisateur a validé un nom de fichier réduit à l'extension .xml, nous l'alertons
		        	//            Si l'utilisateur a validé un nom de fichier valide et existant, nous lui demandons d'écraser ou non
		        	JOptionPane.showMessageDialog(null, "Please select a file or type a new file name !", "Error !", JOptionPane.ERROR_MESSAGE);
		        	return;
		        }
		        
		        // Only save dialogs ask before overwriting, about the file that will be written (the
		        // name with ".xml" added when missing). Opening an existing file goes straight through.
		        if(getDialogType() == SAVE_DIALOG && withXmlExtension(f).exists())
		        {
		            int result = JOptionPane.showConfirmDialog(null,"The file exists, overwrite ?","Existing file",JOptionPane.YES_NO_CANCEL_OPTION);
		            // Yes overwrites the file; No or closing the question returns to the chooser
		            // for another name; Cancel closes the chooser as cancelled, so the show dialog
		            // call returns CANCEL_OPTION.
		            switch(result)
		            {
		                case JOptionPane.YES_OPTION:
		                    super.approveSelection();
		                    return;
		                case JOptionPane.NO_OPTION:
		                    return;
		                case JOptionPane.CLOSED_OPTION:
		                    return;
		                case JOptionPane.CANCEL_OPTION:
		                    cancelSelection();
		                    return;
						default:
							break;
		            }
		        }
		        super.approveSelection();
		    }        
		};
		

		if (selectedFile != null)
			fileChooser.setCurrentDirectory(selectedFile);
		fileChooser.setFileFilter(new FileNameExtensionFilter("Laser harp configuration file (*.xml)", "xml"));
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.setAcceptAllFileFilterUsed(false);
		 
	}
	
	//==========================================================================================
	public LaserHarpConfiguration readConfiguration()
	{
		// Stays null when the user cancels or loading fails, so null is the result whenever
		// nothing was loaded.
		LaserHarpConfiguration laserHarpConfig = null;

		try
		{
			int result = fileChooser.showOpenDialog(null);
			if (result == JFileChooser.APPROVE_OPTION)
			{
				selectedFile = fileChooser.getSelectedFile();
				
				// The file is read as chosen, without ".xml" added; a root of another allowed type
				// makes this cast throw ClassCastException, which the catch turns into the error
				// dialog and a null result.
				laserHarpConfig = (LaserHarpConfiguration) xStream.fromXML(selectedFile);
				
				JOptionPane.showMessageDialog(null, "Configuration loaded !", "", JOptionPane.INFORMATION_MESSAGE);				
			}
		}
		catch(Exception ex)
		{
			laserHarpConfig = null;
			JOptionPane.showMessageDialog(null, "Invalid file !\n" + ex.toString(), "", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			if (uiComponent != null)
				uiComponent.setCursor(Cursor.getDefaultCursor());
		}
		
		return laserHarpConfig;
	}

	
	//==========================================================================================
	public void saveConfiguration(LaserHarpConfiguration laserHarpConfig)
	{
		try
		{
			String output;
			int result = fileChooser.showSaveDialog(null);
			if (result == JFileChooser.APPROVE_OPTION)
			{
				if (uiComponent != null)
					uiComponent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				// The kept file carries the ".xml" suffix, the same name the overwrite check
				// tested.
				selectedFile = withXmlExtension(fileChooser.getSelectedFile());

				// toXML writes no XML declaration, so one is put in front, and the writer encodes
				// as UTF-8 to agree with it.
				output = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
				output += "\n";
				output += xStream.toXML(laserHarpConfig);
				
				PrintWriter writer = new PrintWriter(selectedFile, "UTF-8");
				writer.print(output);
				writer.close();
				
				JOptionPane.showMessageDialog(null, "Configuration saved !", "", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		catch(Exception ex)
		{
			JOptionPane.showMessageDialog(null, "Invalid file !\n" + ex.toString(), "", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			if (uiComponent != null)
				uiComponent.setCursor(Cursor.getDefaultCursor());
		}
	}

	
	//==========================================================================================
	private static File withXmlExtension(File file)
	{
		String filename = file.getName();
		String extention = "";
		
		// Checks the last four characters, case-sensitively: "song" becomes "song.xml", "a.xml"
		// stays as it is, "ab" is too short and becomes "ab.xml", and "SONG.XML" becomes
		// "SONG.XML.xml"; building from the whole path keeps the directory.
		if (filename.length() >= 4)
		{
			String ext = filename.substring(filename.length()-4);
			if (!".xml".equals(ext))
			{
				extention = ".xml";
			}
		}
		else
		{
			extention = ".xml";
		}
		
		return new File(file + extention);
	}

	
	//==========================================================================================
	public void setUiComponent(Component uiComponent)
	{
		// May be null, in which case the cursor changes are skipped.
		this.uiComponent = uiComponent;
	}
	
}
