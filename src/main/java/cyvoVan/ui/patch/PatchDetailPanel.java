/*
 * Builds the patch detail form, with a name field, type, open mode, close mode and span beams
 * combos, and a swappable type sub-panel, all laid out with GroupLayout. The panel creates its own
 * PatchDetailControler and forwards user events to it. Key releases in the name field go to
 * updatePatchList, a new type selection goes to changePatchTypeAndUpdateModel, and any other combo
 * selection goes to updateModel. attachEvents and releaseEvents let the controller mute these
 * listeners while it writes values back into the form.
 */
package cyvoVan.ui.patch;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;

import cyvoVan.ComboBoxItems;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcComboBox;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTextField;
import cyvoVan.ui.components.LhrcTitleBorder;
import cyvoVan.ui.patch.type.BaseTypePanel;
import cyvoVan.ui.patch.type.note.NoteTypePanel;

public class PatchDetailPanel extends LhrcPanel implements ItemListener {
  
  private LhrcTextField patchNameTextField;
  private LhrcLabel patchNameLabel;
  private LhrcLabel openModeLabel;
  private LhrcLabel closeModeLabel;
  private LhrcLabel typeLabel;
  private LhrcLabel spanBeamsLabel;
  
  private LhrcComboBox<ComboBoxItems.Item> typeComboBox;
  private LhrcComboBox<ComboBoxItems.Item> openModeComboBox;
  private LhrcComboBox<ComboBoxItems.Item> closeModeComboBox;
  private LhrcComboBox<ComboBoxItems.Item> spanBeamsComboBox;
  
  private PatchDetailControler controler;
  private BaseTypePanel baseTypePanel;
  
  /**
   * KeyListener for the patch name text field
   */
  private KeyAdapter textFieldKeyAdapter = new KeyAdapter() {
    // Fires on every key release, including keys that leave the text unchanged, and each time the
    // whole form is pushed into the selected patch.
    @Override
    public void keyReleased(KeyEvent e) {
      // Common text field changed code
      getControler().updatePatchList();
    };
  };
  
  /**
   * Create the panel.
   */
  public PatchDetailPanel() {
    super(595, 505);
    
    init();
    
    // The controller is created only after init, because its constructor reads the type panel
    // through getBaseTypePanel; the combos are then filled before attachEvents, so loading items
    // triggers no handler.
    controler = new PatchDetailControler(this);
    controler.preLoadComboBoxesItems();
    
    attachEvents();
  }

  private void init() {
    setBorder(new LhrcTitleBorder("Patch description"));
    
    patchNameLabel = new LhrcLabel("Patch name :");
    patchNameTextField = new LhrcTextField(102, 20);
    patchNameTextField.setColumns(10);
    
    typeLabel = new LhrcLabel("Type :");
    typeComboBox = new LhrcComboBox<ComboBoxItems.Item>(60, 20);
    
    openModeLabel = new LhrcLabel("Open mode :");
    openModeComboBox = new LhrcComboBox<ComboBoxItems.Item>(60, 20);
    
    closeModeLabel = new LhrcLabel("Close mode :");
    closeModeComboBox = new LhrcComboBox<ComboBoxItems.Item>(60, 20);
    
    // Starts as a note panel. The controller later swaps it through GroupLayout.replace and
    // setBaseTypePanel. The type panels' size needs the patch detail panel size first.
    UiConfiguration.getPatchDetailPanelSize();
    baseTypePanel = new NoteTypePanel();
    
    spanBeamsLabel = new LhrcLabel("Span beams :");
    spanBeamsComboBox = new LhrcComboBox<ComboBoxItems.Item>(60, 20);
    
    GroupLayout gl_patchDetailedPanel = new GroupLayout(this);
    // Horizontally, the two rows of label and combo pairs and the type panel share one
    // leading-aligned column; the false argument makes that parallel group non-resizable.
    gl_patchDetailedPanel.setHorizontalGroup(
      gl_patchDetailedPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(gl_patchDetailedPanel.createSequentialGroup()
          .addGap(5)
          .addGroup(gl_patchDetailedPanel.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addGroup(gl_patchDetailedPanel.createSequentialGroup()
              .addGap(3)
              .addComponent(patchNameLabel)
              .addGap(3)
              .addComponent(patchNameTextField)
              .addGap(18)
              .addComponent(typeLabel)
              .addGap(3)
              .addComponent(typeComboBox))
            .addGroup(gl_patchDetailedPanel.createSequentialGroup()
              .addGap(3)
              .addComponent(openModeLabel)
              .addGap(4)
              .addComponent(openModeComboBox)
              .addGap(29)
              .addComponent(closeModeLabel)
              .addGap(3)
              .addComponent(closeModeComboBox)
              .addGap(29)
              .addComponent(spanBeamsLabel)
              .addGap(3)
              .addComponent(spanBeamsComboBox))
            .addComponent(baseTypePanel))));
    // Vertically, each row aligns its labels and fields on the text baseline, with 10 pixel gaps
    // between the rows and above the type panel.
    gl_patchDetailedPanel.setVerticalGroup(
      gl_patchDetailedPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(gl_patchDetailedPanel.createSequentialGroup()
          .addGap(5)
          .addGroup(gl_patchDetailedPanel.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(patchNameLabel)
            .addComponent(patchNameTextField)
            .addComponent(typeLabel)
            .addComponent(typeComboBox))
          .addGap(10)
          .addGroup(gl_patchDetailedPanel.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(openModeLabel)
            .addComponent(openModeComboBox)
            .addComponent(closeModeLabel)
            .addComponent(closeModeComboBox)
            .addComponent(spanBeamsLabel)
            .addComponent(spanBeamsComboBox))
          .addGap(10)
          .addComponent(baseTypePanel)));
    setLayout(gl_patchDetailedPanel);
  }
  
  /**
   * Swing listener lists keep duplicates, so each attachEvents must follow a releaseEvents or the
   * handlers run twice per event.
   */
  public void attachEvents() {
    patchNameTextField.addKeyListener(textFieldKeyAdapter);
    
    typeComboBox.addItemListener(this);
    openModeComboBox.addItemListener(this);
    closeModeComboBox.addItemListener(this);
    spanBeamsComboBox.addItemListener(this);
  }
  
  /**
   * Removing a listener that is not attached does nothing, so releasing twice in a row has no
   * effect.
   */
  public void releaseEvents() {
    patchNameTextField.removeKeyListener(textFieldKeyAdapter);
    
    typeComboBox.removeItemListener(this);
    openModeComboBox.removeItemListener(this);
    closeModeComboBox.removeItemListener(this);
    spanBeamsComboBox.removeItemListener(this);
  }
  
  public PatchDetailControler getControler() {
    return controler;
  }

  public LhrcComboBox<ComboBoxItems.Item> getTypeComboBox() {
    return typeComboBox;
  }
  
  public LhrcTextField getPatchNameTextField() {
    return patchNameTextField;
  }
  
  public LhrcComboBox<ComboBoxItems.Item> getOpenModeComboBox() {
    return openModeComboBox;
  }
  
  public LhrcComboBox<ComboBoxItems.Item> getCloseModeComboBox() {
    return closeModeComboBox;
  }

  public LhrcComboBox<ComboBoxItems.Item> getSpanBeamsComboBox() {
    return spanBeamsComboBox;
  }

  public BaseTypePanel getBaseTypePanel() {
    return baseTypePanel;
  }
  /**
   * Only stores the reference; the caller must also swap the component in the layout, as
   * PatchDetailControler.updateView does.
   */
  public void setBaseTypePanel(BaseTypePanel panel) {
    baseTypePanel = panel;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    
    // A JComboBox selection change fires DESELECTED for the old item before SELECTED for the new
    // one, so the old item is recorded before the handler below runs. Deselections from every
    // combo are recorded, not only those from the type combo.
    if (e.getStateChange() == ItemEvent.DESELECTED) {
      getControler().setPreviousPatchType(e);
    }
    
    if (e.getStateChange() == ItemEvent.SELECTED) {
      // The type combo goes through a confirm step, because changing type resets parameters; the
      // other combos update the model directly.
      if (e.getSource().equals(typeComboBox)) {
        getControler().changePatchTypeAndUpdateModel();
      } else {
        getControler().updateModel();
      }
    }
  }
  
}
