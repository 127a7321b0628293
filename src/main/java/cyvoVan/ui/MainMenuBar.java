/*
 * Builds the application menu bar with File, Laser Harp Box, Options and help menus, and sends
 * each item's click to a MainMenuBarControler. One listener instance is attached to every action
 * item and chooses the controler method by comparing the event source with the stored item fields.
 * The listener is created before init so items can be wired as they are built, and the controler
 * is created last, once all items exist. The COM port entry is a submenu that holds the automatic
 * and manual items.
 */
package cyvoVan.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import cyvoVan.Constantes;

public class MainMenuBar extends JMenuBar
{
  // File menu
  private JMenu menuFile;
  private JMenuItem menuItemNew;
  private JMenuItem menuItemMergePatches;
  private JMenuItem menuItemOpen;
  private JMenuItem menuItemSaveAs;
  private JMenuItem menuItemExit;
  // Laser Harp Box menu
  private JMenu menuLaserHarpBox;
  /**
   * Declared as a JMenuItem but holds the JMenu submenu built in init; no listener is attached to
   * it.
   */
  private JMenuItem menuItemPortConfiguration;
  private JMenuItem menuItemPortConfigurationAuto;
  private JMenuItem menuItemPortConfigurationManual;
  private JMenuItem menuItemReadLaserHarp;
  private JMenuItem menuItemWriteParameters;
  private JMenuItem menuItemFirmwareUpdate;
  // options menu
  private JMenu menuOptions; 
  private JMenuItem menuItemMidiDevices;
  // Help menu
  private JMenu menuHelp;
  private JMenuItem menuItemCopyright;
  private JMenuItem menuItemAbout;
  /**
   * Built at the end of the constructor with this bar as its component; the frame gives it a frame
   * reference later.
   */
  private MainMenuBarControler mainMenuBarControler;
  /**
   * One instance shared by every action item; see MenuItemActionListener.
   */
  private MenuItemActionListener menuItemActionListener;
  /**
   * Loaded from classpath resources named in Constantes while the fields initialize, before the
   * constructor body runs; settingsIcon is used by both COM port items.
   */
  private ImageIcon settingsIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.SETTINGS_ICON));
  private ImageIcon aboutIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.ABOUT_ICON));
  private ImageIcon saveIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.SAVE)); 
  private ImageIcon openFileIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.OPEN_FILE_ICON));
  private ImageIcon newConfigIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.NEW_CONFIG_ICON));
  private ImageIcon exitIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.EXIT_ICON));
  private ImageIcon updateFirmwareIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.UPDATE_ICON));
  private ImageIcon importIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.IMPORT_ICON));
  private ImageIcon exportIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.EXPORT_ICON));
  private ImageIcon copyrightIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.COPYRIGHT_ICON));
  private ImageIcon midiIcon = new ImageIcon(MainMenuBar.class.getResource(Constantes.ImageRessourceNames.MIDI_ICON));
  
  public MainMenuBar()
  {
    // Must come before init, which attaches this listener to each item; if it came after, each
    // item would be given a null listener and no click would reach the controler.
    menuItemActionListener = new MenuItemActionListener();
    init();
    // Created after init, so the controler's constructor receives a bar whose items all exist.
    mainMenuBarControler = new MainMenuBarControler(this);
  }
  
  private void init()
  {
    // Top-level menus appear on the bar in the order they are added: File, Laser Harp Box,
    // Options, then help.
    menuFile = new JMenu("File");
    add(menuFile);
   
    menuItemNew = new JMenuItem("New", newConfigIcon);
    menuItemNew.addActionListener(menuItemActionListener);
    menuFile.add(menuItemNew);
    
    menuItemMergePatches = new JMenuItem("Merge patches");
    menuItemMergePatches.addActionListener(menuItemActionListener);
    menuFile.add(menuItemMergePatches);
    
    menuItemOpen = new JMenuItem("Open File...", openFileIcon);
    menuItemOpen.addActionListener(menuItemActionListener);
    menuFile.add(menuItemOpen);
    
    menuItemSaveAs = new JMenuItem("Save As...", saveIcon);
    menuItemSaveAs.addActionListener(menuItemActionListener);
    menuFile.add(menuItemSaveAs);
    
    menuFile.addSeparator();
    
    menuItemExit = new JMenuItem("Exit", exitIcon);
    menuItemExit.addActionListener(menuItemActionListener);
    menuFile.add(menuItemExit);
    
    menuLaserHarpBox = new JMenu("Laser Harp Box");
    // A JMenu can sit in a JMenuItem field because JMenu extends JMenuItem; selecting it opens the
    // submenu and fires no action here.
    menuItemPortConfiguration = new JMenu("COM port selection");
    menuLaserHarpBox.add(menuItemPortConfiguration);
    
    // Both port items share settingsIcon and the one listener, and they are added to the submenu,
    // not straight to the Laser Harp Box menu.
    menuItemPortConfigurationAuto = new JMenuItem("Automatic", settingsIcon);
    menuItemPortConfigurationAuto.addActionListener(menuItemActionListener);
    menuItemPortConfigurationManual = new JMenuItem("Manual", settingsIcon);
    menuItemPortConfigurationManual.addActionListener(menuItemActionListener);
    menuItemPortConfiguration.add(menuItemPortConfigurationAuto);
    menuItemPortConfiguration.add(menuItemPortConfigurationManual);
        
    menuItemReadLaserHarp = new JMenuItem("Read LH controller", importIcon);
    menuItemReadLaserHarp.addActionListener(menuItemActionListener);
    menuLaserHarpBox.add(menuItemReadLaserHarp);
    
    menuItemWriteParameters = new JMenuItem("Write LH controller", exportIcon);
    menuItemWriteParameters.addActionListener(menuItemActionListener);
    menuLaserHarpBox.add(menuItemWriteParameters);
    
    menuItemFirmwareUpdate = new JMenuItem("Firmware update", updateFirmwareIcon);
    menuItemFirmwareUpdate.addActionListener(menuItemActionListener);
    menuLaserHarpBox.add(menuItemFirmwareUpdate);
    
    // Added to the bar only after its items are in place, yet it is still second on the bar
    // because it follows File.
    add(menuLaserHarpBox);
    
    menuOptions = new JMenu("Options");
    add(menuOptions);
    menuItemMidiDevices = new JMenuItem("Midi devices", midiIcon); 
    menuItemMidiDevices.addActionListener(menuItemActionListener);
    menuOptions.add(menuItemMidiDevices);
    
    // The help menu's title is a question mark padded with spaces.
    menuHelp = new JMenu(" ? ");
    add(menuHelp);
    
    menuItemCopyright = new JMenuItem("Copyright", copyrightIcon);
    menuItemCopyright.addActionListener(menuItemActionListener);
    menuHelp.add(menuItemCopyright);
    
    menuHelp.addSeparator();
    
    menuItemAbout = new JMenuItem("About", aboutIcon);
    menuItemAbout.addActionListener(menuItemActionListener);
    menuHelp.add(menuItemAbout);
  }
  
  public MainMenuBarControler getMainMenuBarControler()
  {
    return mainMenuBarControler;
  }
  
  /**
   * An inner class, so it reads the enclosing bar's item fields and mainMenuBarControler directly.
   */
  class MenuItemActionListener implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // The cast holds because this listener is attached only to JMenuItem instances; JMenuItem
      // keeps Object's equals, so each test below is an identity check against one field.
      JMenuItem menuItem = (JMenuItem)e.getSource(); 
      // A source that matches no branch is ignored; the COM port submenu never gets here because
      // it has no listener.
      if(menuItem.equals(menuItemNew))
      {
        mainMenuBarControler.newConfiguration();
      }
      else if(menuItem.equals(menuItemOpen))
      {
        mainMenuBarControler.openConfiguration();
      }
      else if(menuItem.equals(menuItemMergePatches)) 
      {
        mainMenuBarControler.mergePatches();
      }
      else if(menuItem.equals(menuItemSaveAs))
      {
        mainMenuBarControler.saveConfigurationAs();
      }
      else if(menuItem.equals(menuItemExit))
      {
        mainMenuBarControler.exitApplication();
      }
      else if(menuItem.equals(menuItemPortConfigurationManual))
      {

       mainMenuBarControler.configureManualSerialPort();
      }
      else if(menuItem.equals(menuItemPortConfigurationAuto))
      {
       mainMenuBarControler.configureAutoSerialPort();
      }
      else if(menuItem.equals(menuItemReadLaserHarp))
      {
        mainMenuBarControler.readLaserHarp();
      }
      else if(menuItem.equals(menuItemWriteParameters))
      {
        mainMenuBarControler.writeLaserHarp();
      }
      else if(menuItem.equals(menuItemMidiDevices))
      {
        mainMenuBarControler.setupMidiSettings();
      }
      else if(menuItem.equals(menuItemFirmwareUpdate)) 
      {
        mainMenuBarControler.updateFirmware();
      }
      else if(menuItem.equals(menuItemCopyright))
      {
        mainMenuBarControler.showCopyrightDialog();
      }
      else if(menuItem.equals(menuItemAbout))
      {
        mainMenuBarControler.showAboutDialog();
      }
    }
  }
}
