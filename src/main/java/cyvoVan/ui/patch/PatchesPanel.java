/*
 * Lays out the patches screen as a scrolling patch list with copy and erase buttons beside a
 * PatchDetailPanel, and routes list selections and button clicks to PatchesControler. The
 * constructor builds the components and creates the controller, then hands it to the detail
 * panel's controller before any listener is attached. Because of that order, the first selection
 * event already finds both controllers linked. attachEvents and releaseEvents let PatchesControler
 * mute the panel while it changes the list model.
 */
package cyvoVan.ui.patch;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import cyvoVan.model.Patch;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcButton;
import cyvoVan.ui.components.LhrcScrollPane;

/**
 * Provide patches panel with :
 * <ul>
 * <li>Patch scroll pane</li>
 * <li>Patch detail panel</li>
 * </ul>
 */
public class PatchesPanel extends JPanel implements ListSelectionListener {
  private LhrcScrollPane patchScrollPane;
  private LhrcButton copyPatchButton;
  private LhrcButton erasePatchButton;
  private PatchDetailPanel patchDetailPanel;
  
  private JList<Patch> patchList;
  
  private PatchesControler controler;
  
  /**
   * One adapter serves both buttons and dispatches on the event source; the buttons react to
   * mouseClicked, not to action events.
   */
  private MouseAdapter mouseAdapter = new MouseAdapter() {
    @Override
    public void mouseClicked(MouseEvent e) {
      if (e.getSource() == copyPatchButton) {
        controler.copyPatch();
        
      } else if (e.getSource() == erasePatchButton) {
        controler.erasePatch();
      }
    }
  };
  
  /**
   * Create the panel.
   */
  public PatchesPanel() {
    init();
    
    controler = new PatchesControler(this);
    // Links the detail controller back to this list controller; PatchDetailControler.updateView
    // reads the selected patch through it.
    patchDetailPanel.getControler().setPatchesControler(controler);
    
    attachEvents();
  }
  
  private void init() {
    patchList = new JList<Patch>();
    patchList.setFont(UiConfiguration.FONT);
    patchList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    patchList.setCellRenderer(new PatchListCellRenderer());
    
    Dimension patchListSize = UiConfiguration.getPatchListSize();
    patchScrollPane = new LhrcScrollPane(patchListSize);
    patchScrollPane.setViewportView(patchList);

    Dimension patchButtonSize = UiConfiguration.getPatchButtonSize();
    copyPatchButton = new LhrcButton(patchButtonSize, "Copy patch");    
    erasePatchButton = new LhrcButton(patchButtonSize, "Erase patch");    
    
    // Constructed here, so its own controller exists before the PatchesControler is created and
    // linked to it.
    patchDetailPanel = new PatchDetailPanel();
    
    GroupLayout gl_patchesPanel = new GroupLayout(this);
    // The list and both buttons share a left column, with the detail panel to its right and 5
    // pixel margins.
    gl_patchesPanel.setHorizontalGroup(
      gl_patchesPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(gl_patchesPanel.createSequentialGroup()
          .addGap(5)
          .addGroup(gl_patchesPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(erasePatchButton)
            .addComponent(copyPatchButton)
            .addComponent(patchScrollPane))
          .addGap(5)
          .addComponent(patchDetailPanel)
          .addGap(5))
    );
    gl_patchesPanel.setVerticalGroup(
      gl_patchesPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(gl_patchesPanel.createSequentialGroup()
          .addGap(5)
          .addGroup(gl_patchesPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(patchDetailPanel)
            .addGroup(gl_patchesPanel.createSequentialGroup()
              .addComponent(patchScrollPane)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(copyPatchButton)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(erasePatchButton))))
        .addGap(5)
    );
    setLayout(gl_patchesPanel);
  }
  
  public PatchesControler getControler() {
    return controler;
  }
  
  @Override
  public void valueChanged(ListSelectionEvent e) {
    // Skips events fired while a selection is still changing, so the detail form refreshes once
    // per settled selection.
    if (!e.getValueIsAdjusting() && e.getSource() == patchList) {
      getControler().updateView();
    }
  }

  /**
   * Swing's listener lists keep duplicates, so attachEvents must be paired with releaseEvents, as
   * PatchesControler does.
   */
  public void attachEvents() {
    patchList.addListSelectionListener(this);
    copyPatchButton.addMouseListener(mouseAdapter);
    erasePatchButton.addMouseListener(mouseAdapter);
  }
  
  public void releaseEvents() {
    patchList.removeListSelectionListener(this);
    copyPatchButton.removeMouseListener(mouseAdapter);
    erasePatchButton.removeMouseListener(mouseAdapter);
  }
  
  public LhrcScrollPane getPatchScrollPane() {
    return patchScrollPane;
  }

  public PatchDetailPanel getPatchDetailPanel() {
    return patchDetailPanel;
  }
  
  public JList<Patch> getPatchList() {
    return patchList;
  }
  
}
