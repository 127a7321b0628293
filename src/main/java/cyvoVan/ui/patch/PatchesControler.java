/*
 * Handles the patch list side of the patches screen: copying and erasing patches, loading patches
 * into the list model, and writing the detail form into the selected patch. The list's selection
 * is what both this class and PatchDetailControler treat as the current patch, read through
 * getSelectedPatch. Some list model changes are made with PatchesPanel's listeners detached, so a
 * selection event cannot refresh the view mid-change; erasePatch and updatePatchListModel finish
 * by refreshing the view. setPlayListsControler must be called before erasePatch.
 */
package cyvoVan.ui.patch;

import java.awt.Component;
import java.awt.Dialog;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import cyvoVan.ComboBoxItems;
import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.model.PatchListModel;
import cyvoVan.ui.BaseControler;
import cyvoVan.ui.dialog.CloneObjectDialog;
import cyvoVan.ui.playlist.PlayListsControler;

/**
 * Provide common controler for Patch panel
 */
public class PatchesControler extends BaseControler {
  
  /**
   * Set right after the BaseControler constructor returns; the cast requires the component to be a
   * PatchesPanel.
   */
  private PatchesPanel panel = (PatchesPanel) getPanel();
  private PlayListsControler playListsControler;
  
  public PatchesControler(Component c) {
    super(c);
  }
  
  public void copyPatch() {
    Patch selectedPatch = getSelectedPatch();
    // Only enabled patches can be copied, and only into a disabled slot; the dialog receives the
    // disabled patches as targets and the list model to write the copy into.
    if (!selectedPatch.isEnabled()) {
      JOptionPane.showMessageDialog(null, "Can't copy a disabled patch", "Information", JOptionPane.INFORMATION_MESSAGE);
      
    } else {
      // List all disabled patches
      ArrayList<Patch> disabledPatches = getDisabledPatches();
      if (disabledPatches.size() == 0) { // No disable patch, abort copy patch
        JOptionPane.showMessageDialog(null, "Can't copy patch, all patches are used !", "Information", JOptionPane.INFORMATION_MESSAGE);
        
      } else { // Launch copy patch dialog
        CloneObjectDialog dlg = new CloneObjectDialog(selectedPatch);
        dlg.getControler().setDisabledObjects(getDisabledPatches());
        dlg.getControler().setModelToUpdate(panel.getPatchList().getModel());
        // Application modal, so setVisible blocks until the dialog closes.
        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dlg.pack();
        dlg.setVisible(true);
      }
    }
  }
  
  /**
   * List all currently disabled patches
   */
  private ArrayList<Patch> getDisabledPatches() {
    ArrayList<Patch> disabledPatches = new ArrayList<Patch>();
    PatchListModel model = (PatchListModel) panel.getPatchList().getModel();
    // Scans a fixed MAX_NUMBER_OF_PATCH slots, so the model must hold at least that many patches.
    for (int i = 0; i < Constantes.MAX_NUMBER_OF_PATCH; i++) {
      Patch patch = model.getElementAt(i);
      if (!patch.isEnabled()) {
        disabledPatches.add(patch);
      }
    }
    
    return disabledPatches;
  }
  
  public void erasePatch() {
    Patch oldPatch = getSelectedPatch();
    
    // A non-empty message means the patch is still referenced by a play list, which blocks the
    // erase.
    String msg = playListsControler.getErasePatchFromPlayListsMessage(oldPatch);
    
    if (!oldPatch.isEnabled()) {
      JOptionPane.showMessageDialog(null, "Can't erase a disabled patch", "Information", JOptionPane.INFORMATION_MESSAGE);
      
    } else if (msg.length() > 0) {
      JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
      
    } else { // Patch enabled and unused
      int dialogResult = JOptionPane.showConfirmDialog(null, "Erase selected patch ?", "Warning", JOptionPane.YES_NO_OPTION);
      if (dialogResult == JOptionPane.YES_OPTION) {
        // Erasing replaces the patch with a new Patch that keeps only its numero; numero is
        // one-based, so patch 1 goes to position 0.
        Patch patch = new Patch();
        patch.setNumero(oldPatch.getNumero());
        
        PatchListModel model = (PatchListModel) panel.getPatchList().getModel();
        
        // The list selection listener is off while the element is replaced; the list and detail
        // form are then refreshed once.
        panel.releaseEvents();
        model.setElementAt(patch.getNumero() - 1, patch);
        panel.attachEvents();
        
        updatePatchListUI();
        updateView();
      }
    }
  }
  
  public void setPatchListModel(PatchListModel model) {
    panel.releaseEvents();
    panel.getPatchList().setModel(model);
    panel.attachEvents();
    // Selecting index 0 after listeners are back fires valueChanged, so the detail form shows the
    // first patch.
    panel.getPatchList().setSelectedIndex(0);
  }
  
  public void setPlayListsControler(PlayListsControler controler) {
    playListsControler = controler;
  }
  
  public void updateModel() {
    Patch patch = getSelectedPatch();
    
    PatchDetailPanel patchDetailPanel = panel.getPatchDetailPanel();
    String patchName = patchDetailPanel.getPatchNameTextField().getText();
    patch.setName(patchName);
    
    ComboBoxItems.Item item = null;
    
    item = (ComboBoxItems.Item) patchDetailPanel.getTypeComboBox().getSelectedItem();
    patch.setType(item.getIndex());
    
    item = (ComboBoxItems.Item) patchDetailPanel.getOpenModeComboBox().getSelectedItem();
    patch.setOpenMode(item.getIndex());
    
    item = (ComboBoxItems.Item) patchDetailPanel.getCloseModeComboBox().getSelectedItem();
    patch.setCloseMode(item.getIndex());
    
    item = (ComboBoxItems.Item) patchDetailPanel.getSpanBeamsComboBox().getSelectedItem();
    patch.setSpanBeams(item.getIndex());
    
    // The first edit of a disabled patch enables it, and the list is repainted so its icon
    // changes.
    if (!patch.isEnabled()) {
      patch.setEnabled(true);
      updatePatchListUI();
    }
  }
  
  public void updateView() {
    panel.getPatchDetailPanel().getControler().updateView();
  }
  
  public Patch getSelectedPatch() {
    return panel.getPatchList().getSelectedValue();
  }

  public void updatePatchListModel(Patch[] patchArray) {
    PatchListModel model = (PatchListModel) panel.getPatchList().getModel();
    // patchArray must hold at least MAX_NUMBER_OF_PATCH patches; slot i receives patchArray[i].
    for (int i = 0; i < Constantes.MAX_NUMBER_OF_PATCH; i++) {
      model.setElementAt(i, patchArray[i]);
    }
    
    updateView();
  }

  public void updatePatchListUI() {
    // updateUI reinstalls the list's look-and-feel delegate, forcing every cell to render again
    // with current names and icons.
    panel.getPatchList().updateUI();
  }
  
}
