/*
 * Moves the General settings between the widgets of a GeneralPanel and a General model object.
 * initComboBoxesItems fills the six combo boxes from the ComboBoxItems singleton. getGeneralConfig
 * reads the check-box states and combo indexes into a new General, and setGeneralConfig pushes a
 * General's values back into the same widgets. The combo boxes must be filled before
 * setGeneralConfig runs, because selecting an index in an empty combo box throws
 * IllegalArgumentException.
 */
package cyvoVan.ui.general;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;

import cyvoVan.ComboBoxItems;
import cyvoVan.model.General;
import cyvoVan.ui.BaseControler;

public class GeneralControler extends BaseControler
{	
	/**
	 * Field initialisers run after super(panel) returns, so getPanel() is called once the base
	 * class is built; the cast throws ClassCastException if it returns anything but a
	 * GeneralPanel.
	 */
	private GeneralPanel panel = (GeneralPanel)getPanel();
	
	public GeneralControler(Component panel)
	{				
		super(panel);
	}
	
	/**
	 * Each combo box gets its own DefaultComboBoxModel even where the four colour switches list
	 * the same items, because a model holds the selection and a shared one would make all four
	 * show the same choice.
	 */
	public void initComboBoxesItems()
	{		
		ComboBoxItems comboBoxItems = ComboBoxItems.getInstance();
		panel.getRemoteSwitchBlueComboBox().setModel(new DefaultComboBoxModel(comboBoxItems.getRemoteColorSwitchesItems()));
		panel.getRemoteSwitchWhiteComboBox().setModel(new DefaultComboBoxModel(comboBoxItems.getRemoteColorSwitchesItems()));
		panel.getRemoteSwitchRedComboBox().setModel(new DefaultComboBoxModel(comboBoxItems.getRemoteColorSwitchesItems()));
		panel.getRemoteSwitchGreenComboBox().setModel(new DefaultComboBoxModel(comboBoxItems.getRemoteColorSwitchesItems()));
		panel.getRemoteSwitchPedalComboBox().setModel(new DefaultComboBoxModel(comboBoxItems.getHandHeightDetectionTypeItems()));		
		panel.getPositionComboBox().setModel(new DefaultComboBoxModel(comboBoxItems.getBeamsPositionItems()));
	}	

	/**
	 * Builds a fresh General on every call. Combo boxes are stored by position, not by item, so
	 * picking the third entry stores 2 and an empty selection stores -1.
	 */
	public General getGeneralConfig() 
	{
		General general = new General();
		
		general.setVisualEffectDelayNote(panel.getDelayNoteCheckBox().isSelected());
		general.setVisualEffectStringNote(panel.getStringNoteCheckBox().isSelected());
		
		general.setRemoteSwitchBlue(panel.getRemoteSwitchBlueComboBox().getSelectedIndex());
		general.setRemoteSwitchWhite(panel.getRemoteSwitchWhiteComboBox().getSelectedIndex());
		general.setRemoteSwitchRed(panel.getRemoteSwitchRedComboBox().getSelectedIndex());
		general.setRemoteSwitchGreen(panel.getRemoteSwitchGreenComboBox().getSelectedIndex());
		
		general.setRemoteSwitchPedal(panel.getRemoteSwitchPedalComboBox().getSelectedIndex());
		general.setBeamsPosition(panel.getPositionComboBox().getSelectedIndex());
		general.setLaserModulationRed(panel.getLaserModulationRedCheckBox().isSelected());
		general.setLaserModulationBlue(panel.getLaserModulationBlueCheckBox().isSelected());
		general.setLaserModulationGreen(panel.getLaserModulationGreenCheckBox().isSelected());
		
		general.setMidiThru(panel.getMidiThruCheckBox().isSelected());
		general.setMidiSysEx(panel.getMidiSysExMMcCheckBox().isSelected());
		general.setMidiProgramChange(panel.getMidiProgramChangeCheckBox().isSelected());
		
		general.setSystemBeep(panel.getSystemBeepCheckBox().isSelected());
		general.setSystemNotesDefines(panel.getSystemNotesDefinesCheckBox().isSelected());
		
		return general;
	}
	
	/**
	 * Mirror of getGeneralConfig. A null general throws NullPointerException on the first line. A
	 * stored index of -1 clears a combo box, while one at or past its item count throws
	 * IllegalArgumentException.
	 */
	public void setGeneralConfig(General general) 
	{
		panel.getDelayNoteCheckBox().setSelected(general.isVisualEffectDelayNote());
		panel.getStringNoteCheckBox().setSelected(general.isVisualEffectStringNote());
		
		panel.getRemoteSwitchBlueComboBox().setSelectedIndex(general.getRemoteSwitchBlue());
		panel.getRemoteSwitchWhiteComboBox().setSelectedIndex(general.getRemoteSwitchWhite());
		panel.getRemoteSwitchRedComboBox().setSelectedIndex(general.getRemoteSwitchRed());
		panel.getRemoteSwitchGreenComboBox().setSelectedIndex(general.getRemoteSwitchGreen());
		
		panel.getRemoteSwitchPedalComboBox().setSelectedIndex(general.getRemoteSwitchPedal());
		panel.getPositionComboBox().setSelectedIndex(general.getBeamsPosition());
		panel.getLaserModulationRedCheckBox().setSelected(general.isLaserModulationRed());
		panel.getLaserModulationGreenCheckBox().setSelected(general.isLaserModulationGreen());
		panel.getLaserModulationBlueCheckBox().setSelected(general.isLaserModulationBlue());
		
		panel.getMidiThruCheckBox().setSelected(general.isMidiThru());
		panel.getMidiSysExMMcCheckBox().setSelected(general.isMidiSysEx());
		panel.getMidiProgramChangeCheckBox().setSelected(general.isMidiProgramChange());
		
		panel.getSystemBeepCheckBox().setSelected(general.isSystemBeep());
		panel.getSystemNotesDefinesCheckBox().setSelected(general.isSystemNotesDefines());
	}
}
