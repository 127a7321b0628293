/*
 * Keeps the patch detail form and the selected Patch in step, working between PatchesControler,
 * which owns the patch list and its selection, and the controller of whichever type sub-panel is
 * shown. Edits reach updateModel from PatchDetailPanel listeners. updateModel has PatchesControler
 * copy the form into the selected patch, then calls updateView to refill the form from it.
 * updateView detaches the panel's listeners while it writes, so its own setText and
 * setSelectedIndex calls do not loop back into updateModel. setPatchesControler must be called
 * before updateView or any update method, since each reads the selected patch through it.
 */
package cyvoVan.ui.patch;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import cyvoVan.ComboBoxItems;
import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.ui.BaseControler;
import cyvoVan.ui.patch.type.BaseTypeControler;
import cyvoVan.ui.patch.type.BaseTypePanel;
import cyvoVan.ui.patch.type.note.NoteTypePanel;
import cyvoVan.ui.patch.type.pattern.PatternTypePanel;

public class PatchDetailControler extends BaseControler {
  
  private PatchesControler patchesControler;
  /**
   * Set right after the BaseControler constructor returns, so initBaseTypeControler in the
   * constructor can already use it; the cast requires the component passed in to be a
   * PatchDetailPanel.
   */
  private PatchDetailPanel patchDetailPanel = (PatchDetailPanel) getPanel();
  private BaseTypeControler baseTypeControler;
  /**
   * Item reported by the last DESELECTED event, used to put the type combo back when a type change
   * is refused.
   */
  private Object previousPatchType;
  
  public PatchDetailControler(Component c) {
    super(c);
    
    initBaseTypeControler();
  }
  
  /**
   * Reads the type panel currently held by PatchDetailPanel and gives its controller a back
   * reference; it must be rerun whenever that panel is replaced, or baseTypeControler keeps
   * driving the removed panel.
   */
  private void initBaseTypeControler() {
    baseTypeControler = patchDetailPanel.getBaseTypePanel().getControler();
    baseTypeControler.setPatchDetailControler(this);
  }
  
  public void setPatchesControler(PatchesControler controler) {
    patchesControler = controler;
  }
  
  public PatchesControler getPatchesControler() {
    return patchesControler;
  }

  public void preLoadComboBoxesItems() {
    ComboBoxItems instance = ComboBoxItems.getInstance();
    patchDetailPanel.getTypeComboBox().setModel(new DefaultComboBoxModel<ComboBoxItems.Item>(instance.getPatchTypeItems()));
    patchDetailPanel.getOpenModeComboBox().setModel(new DefaultComboBoxModel<ComboBoxItems.Item>(instance.getOpenCloseModeTypeItems()));
    patchDetailPanel.getCloseModeComboBox().setModel(new DefaultComboBoxModel<ComboBoxItems.Item>(instance.getOpenCloseModeTypeItems()));
    patchDetailPanel.getSpanBeamsComboBox().setModel(new DefaultComboBoxModel<ComboBoxItems.Item>(instance.getSpanBeamsItems()));
  }
  
  /**
   * Update associated view depending of selected patch
   */
  public void updateView() {
    Patch patch = patchesControler.getSelectedPatch();
    
    // Listeners stay off until attachEvents at the end, so filling the fields below does not fire
    // updatePatchList or updateModel again.
    patchDetailPanel.releaseEvents();
    
    patchDetailPanel.getPatchNameTextField().setText(patch.getName());
    
    selectComboBoxItem(patchDetailPanel.getTypeComboBox(), patch.getType());
    selectComboBoxItem(patchDetailPanel.getOpenModeComboBox(), patch.getOpenMode());
    selectComboBoxItem(patchDetailPanel.getCloseModeComboBox(), patch.getCloseMode());
    selectComboBoxItem(patchDetailPanel.getSpanBeamsComboBox(), patch.getSpanBeams());
    
    // Dynamically change subpanel depending of selected patch type
    BaseTypePanel baseTypePanel = patchDetailPanel.getBaseTypePanel(); // Old patch panel
    if (baseTypePanel != null) {
      Rectangle bounds = baseTypePanel.getBounds();
      
      // A fresh type panel is built on each call for NOTE or PATTERN, even when the type did not
      // change; for any other type the old panel stays and replace below swaps it with itself. The
      // groove box configuration is dropped or added on the patch to match the type.
      if (patch.getType() == Constantes.PATCH_TYPE.NOTE) {
        baseTypePanel = new NoteTypePanel();
        patch.removeGrooveBoxConfiguration();
        
      } else if (patch.getType() == Constantes.PATCH_TYPE.PATTERN) {
        baseTypePanel = new PatternTypePanel();
        patch.addGrooveBoxConfiguration();
      }
      
      baseTypePanel.setBounds(bounds);
      
      GroupLayout gl = (GroupLayout) patchDetailPanel.getLayout();
      // replace puts the new panel in the old one's slot in both layout groups; the field is
      // updated next so later calls find the current panel.
      gl.replace(patchDetailPanel.getBaseTypePanel(), baseTypePanel);
      
      patchDetailPanel.setBaseTypePanel(baseTypePanel);
      patchDetailPanel.validate();
      
      // Bind the controler of the new panel
      initBaseTypeControler();
    }
    
    baseTypeControler.updateView();
    
    patchDetailPanel.attachEvents();
  }
  
  /**
   * Update associated model with current changed in view
   */
  public void updateModel() {
    // Writes the form into the patch first, then refills the form from it, so derived changes such
    // as the type panel swap show at once.
    patchesControler.updateModel();
    updateView();
  }
  
  public void changePatchTypeAndUpdateModel() {
    // Yes resets the beam count to its default and stores the new type; No restores the earlier
    // item with listeners off, so the revert does not ask again.
    int dialogResult = JOptionPane.showConfirmDialog(null, "Changing type will reset all parameters. Continue ?", "Warning", JOptionPane.YES_NO_OPTION);
    if (dialogResult == JOptionPane.YES_OPTION) {
      Patch patch = patchesControler.getSelectedPatch();
      
      patch.setNumberOfLaserBeams(Constantes.DEFAULT_NUMBER_OF_LASER_BEAM);
      updateModel();
    } else {
      patchDetailPanel.releaseEvents();
      patchDetailPanel.getTypeComboBox().setSelectedItem(previousPatchType);
      patchDetailPanel.attachEvents();
    }
  }
  
  /**
   * Common method for updating patch list when a patch is updated with a specific processing for patch name (max characters for instance)
   */
  public void updatePatchList() {
    JTextField textField = patchDetailPanel.getPatchNameTextField();
    String patchName = textField.getText();
    // The name is cut to the maximum before the model update, so the stored name never exceeds it;
    // with a limit of 13, a 15 character name keeps its first 13 characters.
    if (patchName.length() > Constantes.PATCH_NAME_MAX_LENGTH) {
      JOptionPane.showMessageDialog(null, "Patch name can't be more than 13 characters !", "Warning", JOptionPane.WARNING_MESSAGE);
      textField.setText(patchName.substring(0, Constantes.PATCH_NAME_MAX_LENGTH));
    }
    
    updateModel();
    updatePatchListUI();
  }
  
  /**
   * Selects the position whose item's getIndex equals id, not position id itself: if the items
   * carry indexes 5 and 7, id 7 selects position 1. With no match the current selection is left as
   * it was.
   */
  private void selectComboBoxItem(JComboBox<ComboBoxItems.Item> comboBox, int id) {
    ComboBoxModel<ComboBoxItems.Item> cbModel = comboBox.getModel();
    int modelSize = cbModel.getSize();
    for (int i = 0; i < modelSize; i++) {
      ComboBoxItems.Item item = cbModel.getElementAt(i);
      if (item.getIndex() == id) {
        comboBox.setSelectedIndex(i);
        break;
      }
    }
  }
  
  private void updatePatchListUI() {
    patchesControler.updatePatchListUI();
  }
  
  /**
   * Called by the panel for a DESELECTED event from any of its four combos.
   */
  public void setPreviousPatchType(ItemEvent e) {
    previousPatchType = e.getItem();
  }
  
}
