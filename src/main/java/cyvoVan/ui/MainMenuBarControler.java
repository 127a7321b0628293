/*
 * Carries out each menu action: exiting, showing modal dialogs, saving and opening configuration
 * files, resetting the configuration, and reading from or writing to the laser harp controller
 * over the serial link. Reads and writes run as queued tasks inside a modal ProgressDialog.
 * Because that dialog is modal, the code after setVisible runs only once it closes, and only then
 * checks for cancellation and errors. Actions that use mainFrame need setMainFrame to have been
 * called first.
 */
package cyvoVan.ui;

import java.awt.Component;
import java.awt.Dialog;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JOptionPane;

import cyvoVan.FileConfigurationManager;
import cyvoVan.io.Transceiver;
import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandFactory;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.io.task.TaskResult;
import cyvoVan.io.task.reader.ComPortFinderTask;
import cyvoVan.io.task.reader.GeneralParametersReaderTask;
import cyvoVan.io.task.reader.PatchReaderTask;
import cyvoVan.io.task.reader.PlayListReaderTask;
import cyvoVan.io.task.writer.GeneralParametersWriterTask;
import cyvoVan.io.task.writer.PatchWriterTask;
import cyvoVan.io.task.writer.PlayListWriterTask;
import cyvoVan.io.task.writer.RebootTask;
import cyvoVan.model.Copyright;
import cyvoVan.model.General;
import cyvoVan.model.LaserHarpConfiguration;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.ui.dialog.AboutDialog;
import cyvoVan.ui.dialog.ComPortConfigDialog;
import cyvoVan.ui.dialog.CopyrightDialog;
import cyvoVan.ui.dialog.ProgressControler;
import cyvoVan.ui.dialog.ProgressDialog;

public class MainMenuBarControler extends BaseControler
{
  private MainMenuBar menuBar;
  private MainFrame mainFrame;
  private FileConfigurationManager configManager;

  
  public MainMenuBarControler(Component c)
  {
    super(c);
    // The component passed in must be a MainMenuBar.
    menuBar = (MainMenuBar)getMenuBar();
    // The shared FileConfigurationManager instance; its UI component is set to the main frame
    // before each save or open.
    configManager = FileConfigurationManager.instance;
  }
  
  public void setMainFrame(MainFrame frame)
  {
    mainFrame = frame;
  }
  
  public void exitApplication()
  {
    // Ends the JVM at once with status 0, without asking whether to save.
    System.exit(0);
  }
  
  public void showAboutDialog()
  {
    AboutDialog dlg = new AboutDialog();
    dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    dlg.pack();
    dlg.setVisible(true);
  }
  
  public void showCopyrightDialog()
  {
    Copyright copyright = null;
    if(Transceiver.Instance.openSerialPort())
    {
      Command cmd = CommandFactory.instance.MakeCommand(CommandFactory.READ_COPYRIGHT_COMMAND);
      CommandResponse cmdResponse = Transceiver.Instance.sendCommand(cmd);
      if(cmdResponse != null && !cmdResponse.hasError())
      {
        copyright = (Copyright) cmdResponse.getResponse(); 
      }
      // Reached only after the port did open, so the port is closed only when it was opened here.
      Transceiver.Instance.closeSerialPort();
    }  
    if(copyright != null)
    {
      CopyrightDialog dlg = new CopyrightDialog();
      dlg.setCopyright(copyright);
      dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
      dlg.pack();
      dlg.setVisible(true);
    }
  }

  public void configureManualSerialPort()
  {
    ComPortConfigDialog dlg = new ComPortConfigDialog();
    dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    dlg.pack();
    dlg.setVisible(true);
  }
  
  public void configureAutoSerialPort()
  {
    ProgressDialog dlg = new ProgressDialog();
    ProgressControler dlgControler = dlg.getControler();
    // A single finder task runs inside the dialog; this method reads no result back after the
    // dialog closes.
    dlgControler.addTask(new ComPortFinderTask());
    dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    dlg.pack();
    dlg.setVisible(true);
  }
  
  public void saveConfigurationAs()
  {
    // 1. Get LaserHarpConfiguration from the main frame
    LaserHarpConfiguration laserHarpConfig = mainFrame.getControler().getLaserHarpConfiguration();
    // 2. Set the parent frame to the file manager
    configManager.setUiComponent(mainFrame);
    // 3. Call the save  
    configManager.saveConfiguration(laserHarpConfig);
  }
  
  public void openConfiguration()
  {
    // 1. Set the parent frame to the file manager
    configManager.setUiComponent(mainFrame);
    // 2. call the open file dialog
    LaserHarpConfiguration laserHarpConfig = configManager.readConfiguration();
    // 3. update the ui
    if(laserHarpConfig != null)
    {
      mainFrame.getControler().setLaserHarpConfiguration(laserHarpConfig);
    }
  }
  
  public void newConfiguration()
  {
    // With a null parent the confirm dialog is centered on the screen, not on the main frame.
    int dialogResult = JOptionPane.showConfirmDialog(null, "Clear all configuration ?", "Warning", JOptionPane.YES_NO_OPTION);
    // Choosing No or closing the dialog keeps the current configuration.
    if(dialogResult == JOptionPane.YES_OPTION)
    {
      mainFrame.getControler().setNewLaserHarpConfiguration();
    }
  }
  
  public void readLaserHarp()
  {
    ProgressDialog dlg = new ProgressDialog();
    ProgressControler dlgControler = dlg.getControler();
    // The three reader tasks are queued in this order; their results are later looked up by task
    // class, not by position.
    dlgControler.addTask(new GeneralParametersReaderTask());
    dlgControler.addTask(new PatchReaderTask());
    dlgControler.addTask(new PlayListReaderTask());
    dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    dlg.pack();
    dlg.setVisible(true);
    
    // Reached only after the modal progress dialog has closed.
    if(!dlgControler.isCanceled())
    {
      if(!dlgControler.hasProcessingErrors())
      {
        HashMap<Class,TaskResult> tasksResults = dlgControler.getTasksResults();
        Object data = tasksResults.get(PatchReaderTask.class).getData();
        // The reader tasks return Object[]; Arrays.copyOf with a target class builds a typed
        // array, so an Object[3] of patches becomes a Patch[3], and an element of another type
        // throws ArrayStoreException.
        Patch[] patchArray = Arrays.copyOf((Object[])data,((Object[])data).length,Patch[].class);
        data = tasksResults.get(PlayListReaderTask.class).getData();
        PlayList[] playListArray = Arrays.copyOf((Object[])data,((Object[])data).length,PlayList[].class);
        General generalConfig = (General)tasksResults.get(GeneralParametersReaderTask.class).getData();
        // The panels are changed only when no task was canceled or failed, so a partial read never
        // replaces what is shown.
        mainFrame.getMainPanel().getPatchesPanel().getControler().updatePatchListModel(patchArray);
        mainFrame.getMainPanel().getPlayListsPanel().getControler().updatePlayListModel(playListArray);
        mainFrame.getMainPanel().getGeneralPanel().getControler().setGeneralConfig(generalConfig);
        JOptionPane.showMessageDialog(null, "Reading done !", "", JOptionPane.INFORMATION_MESSAGE);
      }
      else
      {
        // When no serial port is configured, no error message is shown here.
        if(Transceiver.Instance.isSerialPortConfigured())
        {
          JOptionPane.showMessageDialog(null, "Errors during reading, please try again !", "", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
    else
    {
      JOptionPane.showMessageDialog(null, "Operation cancelled !", "", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  
  public void writeLaserHarp()
  {
    // A snapshot of the current UI state, taken before any task runs, so later edits do not affect
    // this write.
    LaserHarpConfiguration laserHarpConfig = mainFrame.getControler().getLaserHarpConfiguration();
    GeneralParametersWriterTask generalParametersWriterTask = new GeneralParametersWriterTask();
    generalParametersWriterTask.setParameters(laserHarpConfig.getGeneral());
    PatchWriterTask patchWriterTask = new PatchWriterTask();
    patchWriterTask.setParameters(laserHarpConfig.getPatches());
    PlayListWriterTask playListWriterTask = new PlayListWriterTask();
    playListWriterTask.setParameters(laserHarpConfig.getPlayLists());
    // Runs after the three writer tasks. The success message below tells the user the controller
    // is rebooting.
    RebootTask rebootTask = new RebootTask();
    
    ProgressDialog dlg = new ProgressDialog();
    ProgressControler dlgControler = dlg.getControler();
    dlgControler.addTask(generalParametersWriterTask);
    dlgControler.addTask(patchWriterTask);
    dlgControler.addTask(playListWriterTask);
    dlgControler.addTask(rebootTask);
    dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    dlg.pack();
    dlg.setVisible(true);
    
    if(!dlgControler.isCanceled())
    {
      if(!dlgControler.hasProcessingErrors())
      {  
        // The text is HTML so JOptionPane shows it on two lines.
        JOptionPane.showMessageDialog(null, "<html>Writting done, all settings are set.<br>Laser harp controller is rebooting...</html>", "", JOptionPane.INFORMATION_MESSAGE);
      }
      else
      {
        if(Transceiver.Instance.isSerialPortConfigured())
        {
          JOptionPane.showMessageDialog(null, "Errors during writting, please try again !", "", JOptionPane.ERROR_MESSAGE);
       }
      }
    }
    else
    {
      JOptionPane.showMessageDialog(null, "Operation cancelled !", "", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  
  public void setupMidiSettings()
  {
    JOptionPane.showMessageDialog(null, "Under construction...", "", JOptionPane.INFORMATION_MESSAGE);  
  }
  
  public void updateFirmware()
  {
    JOptionPane.showMessageDialog(null, "Under construction...", "", JOptionPane.INFORMATION_MESSAGE);
  }
  
  public void mergePatches()
  {
    JOptionPane.showMessageDialog(null, "Under construction...", "", JOptionPane.INFORMATION_MESSAGE);
  }
}
