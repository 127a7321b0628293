/*
 * Checks the Patch tab's edits and refusals: detail fields going into the selected patch, the name
 * cut to 13 characters, the confirmed type change, copying into a free slot chosen in
 * CloneObjectDialog, and erasing. Dialog answers are passed to act and given to the dialogs in
 * order, and the texts of those dialogs come back for the asserts. Patches are numbered from 1 up
 * to 20 in the list, and a patch counts as enabled once it has a name. The copy test starts the
 * click with User.start, works the dialog it opens, then waits on the returned latch.
 */
package cyvoVan.ui.patch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import cyvoVan.Constantes;
import cyvoVan.User;
import cyvoVan.model.Patch;
import cyvoVan.ui.dialog.CloneObjectDialog;
import cyvoVan.ui.patch.type.note.NoteTypePanel;
import cyvoVan.ui.patch.type.pattern.PatternTypePanel;

/**
 * Jobs 13 to 16: edit, change the type of, copy and erase a patch in the Patch tab.
 */
public class PatchesTest extends MainWindowFixture {
  
  /**
   * Asks the renderer for the cell of the patch, neither selected nor focused, and keeps what
   * follows the last '/' of the icon's description; with no slash the whole description is kept.
   * The casts need a JLabel cell holding an ImageIcon.
   */
  private String listIcon(int numero) {
    JLabel cell = (JLabel) patches.getPatchList().getCellRenderer().getListCellRendererComponent(
        patches.getPatchList(), patch(numero), numero - 1, false, false);
    String url = ((ImageIcon) cell.getIcon()).getDescription();
    return url.substring(url.lastIndexOf('/') + 1);
  }
  
  /**
   * Clicks a button of the patch list; the panel hears the mouse click.
   */
  private Runnable clicking(String text) {
    // The button is found when clicking is called, not when the Runnable runs; MOUSE_CLICKED is
    // dispatched instead of doClick because the panel reacts to mouse clicks.
    Component button = User.find(patches, AbstractButton.class, text);
    return () -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, 2, 2, 1, false));
  }
  
  @Test
  public void editedPatchTakesTheValuesAndIsEnabled() throws Exception {
    // The same detail panel serves every patch, so it is read once and checked after each
    // reselection.
    PatchDetailPanel detail = patches.getPatchDetailPanel();
    selectPatch(2);
    // Patch 2 has no name yet, so its icon is the disabled one.
    assertEquals("patchNoteTypeDisable.png", listIcon(2));
    
    type(detail.getPatchNameTextField(), "Intro");
    act(choosing(detail.getOpenModeComboBox(), "Fast"));
    act(choosing(detail.getCloseModeComboBox(), "Fan"));
    act(choosing(detail.getSpanBeamsComboBox(), "50"));
    
    Patch patch = patch(2);
    assertEquals("Intro", patch.getName());
    assertEquals(Constantes.OPEN_CLOSE_MODE_TYPE.FAST, patch.getOpenMode());
    assertEquals(Constantes.OPEN_CLOSE_MODE_TYPE.FAN, patch.getCloseMode());
    assertEquals(50, patch.getSpanBeams());
    // The name typed before enabled the patch, and its icon turns to the enabled one.
    assertTrue(patch.isEnabled());
    assertEquals("patchNoteTypeEnable.png", listIcon(2));
    // Patch 1 was not edited and stays disabled.
    assertFalse(patch(1).isEnabled());
    
    // Shown again when the patch is selected again
    selectPatch(1);
    // An empty name for patch 1 shows that the fields are reloaded on each selection.
    assertEquals("", detail.getPatchNameTextField().getText());
    selectPatch(2);
    assertEquals("Intro", detail.getPatchNameTextField().getText());
    assertEquals("Fast", String.valueOf(detail.getOpenModeComboBox().getSelectedItem()));
    assertEquals("Fan", String.valueOf(detail.getCloseModeComboBox().getSelectedItem()));
    assertEquals("50", String.valueOf(detail.getSpanBeamsComboBox().getSelectedItem()));
  }
  
  @Test
  public void patchNameIsCutTo13Characters() throws Exception {
    // 14 letters are typed; "OK" answers the warning, and the field and the model keep the first
    // 13, without "N".
    List<String> messages = type(patches.getPatchDetailPanel().getPatchNameTextField(), "ABCDEFGHIJKLMN", "OK");
    
    assertEquals(Arrays.asList("Patch name can't be more than 13 characters !"), messages);
    assertEquals("ABCDEFGHIJKLM", patches.getPatchDetailPanel().getPatchNameTextField().getText());
    assertEquals("ABCDEFGHIJKLM", patch(1).getName());
  }
  
  @Test
  public void confirmedTypeChangeShowsTheTypePanelWithEightBeams() throws Exception {
    JComboBox<?> typeComboBox = patches.getPatchDetailPanel().getTypeComboBox();
    // 12 beams are set first, so the later count of 8 shows that the type change resets the beams.
    act(() -> typePanel().getLaserBeamsConfigPanel().getNumberOfLaserBeamsComboBox().setSelectedItem(12));
    assertEquals(12, patch(1).getLaserBeams().size());
    
    // After "Yes", the pattern panel replaces the note panel, the patch gets 8 beams and a groove
    // box, and the list icon changes.
    List<String> messages = act(choosing(typeComboBox, "Pattern"), "Yes");
    
    assertEquals(Arrays.asList("Changing type will reset all parameters. Continue ?"), messages);
    assertEquals(Constantes.PATCH_TYPE.PATTERN, patch(1).getType());
    assertTrue(typePanel() instanceof PatternTypePanel);
    assertTrue(typePanel().isShowing());
    assertEquals(8, patch(1).getLaserBeams().size());
    assertEquals(8, typePanel().getLaserBeamsConfigPanel().getNumberOfLaserBeamsComboBox().getSelectedItem());
    assertNotNull(patch(1).getGrooveBoxConfiguration());
    assertEquals("patchPatternTypeEnable.png", listIcon(1));
    
    // "No" restores the old type and changes nothing
    act(() -> typePanel().getLaserBeamsConfigPanel().getNumberOfLaserBeamsComboBox().setSelectedItem(10));
    // The panel is kept, with 10 beams set, to show that "No" leaves the panel, the beams and the
    // combo box's old choice unchanged.
    Object patternPanel = typePanel();
    act(choosing(typeComboBox, "Notes"), "No");
    
    assertEquals(Constantes.PATCH_TYPE.PATTERN, patch(1).getType());
    assertEquals("Pattern", String.valueOf(typeComboBox.getSelectedItem()));
    assertSame(patternPanel, typePanel());
    assertEquals(10, patch(1).getLaserBeams().size());
    
    // Going back to Notes drops the groove box and resets to 8 beams.
    act(choosing(typeComboBox, "Notes"), "Yes");
    assertTrue(typePanel() instanceof NoteTypePanel);
    assertNull(patch(1).getGrooveBoxConfiguration());
    assertEquals(8, patch(1).getLaserBeams().size());
  }
  
  @Test
  public void copyGoesIntoTheChosenFreeSlotWithItsNumber() throws Exception {
    // Slots 1 and 2 are used and patch 1, with close mode Fan, is selected again as the source of
    // the copy.
    namePatch(1, "Lead");
    act(choosing(patches.getPatchDetailPanel().getCloseModeComboBox(), "Fan"));
    namePatch(2, "Pad");
    selectPatch(1);
    
    // The latch returned lets the test wait for the click to finish after OK is pressed in the
    // dialog.
    CountDownLatch copied = User.start(clicking("Copy patch"));
    CloneObjectDialog dialog = User.waitForWindow(CloneObjectDialog.class);
    JComboBox<?> slots = dialog.getDisabledObjectComboBox();
    // 20 slots less the 2 enabled ones leaves 18 free slots, the first being 3.
    assertEquals(18, slots.getItemCount());
    assertEquals(3, ((Patch) slots.getItemAt(0)).getNumero());
    // A free, unnamed slot prints as its number followed by " - ".
    act(choosing(slots, "5 - "));
    User.click(dialog, "OK");
    assertTrue(copied.await(20, TimeUnit.SECONDS));
    
    Patch copy = patch(5);
    assertNotSame(patch(1), copy);
    assertEquals(5, copy.getNumero());
    assertEquals("Lead", copy.getName());
    assertEquals(Constantes.OPEN_CLOSE_MODE_TYPE.FAN, copy.getCloseMode());
    assertTrue(copy.isEnabled());
    // The copy takes the name, the mode and the enabled state, but its beams are other objects;
    // the source keeps number 1, and slot 4 stays free.
    assertNotSame(patch(1).getLaserBeams().get(0), copy.getLaserBeams().get(0));
    assertEquals(1, patch(1).getNumero());
    assertFalse(patch(4).isEnabled());
  }
  
  @Test
  public void copyIsRefusedForADisabledPatchOrWithoutFreeSlot() throws Exception {
    selectPatch(3);
    // Patch 3 has no name, so it is disabled and the copy is refused with one message.
    assertEquals(Arrays.asList("Can't copy a disabled patch"), act(clicking("Copy patch"), "OK"));
    
    // Naming all 20 patches leaves no free slot; patch 20 stays selected, and the refusal leaves
    // it as it was.
    for (int numero = 1; numero <= 20; numero++) {
      namePatch(numero, "P" + numero);
    }
    assertEquals(Arrays.asList("Can't copy patch, all patches are used !"), act(clicking("Copy patch"), "OK"));
    assertEquals("P20", patch(20).getName());
  }
  
  @Test
  public void erasedPatchIsAFreshDisabledPatchInItsSlot() throws Exception {
    namePatch(3, "Bass");
    // The Patch object is kept to tell whether erasing replaced it.
    Patch bass = patch(3);
    
    // "No" keeps the same object in slot 3.
    act(clicking("Erase patch"), "No");
    assertSame(bass, patch(3));
    
    assertEquals(Arrays.asList("Erase selected patch ?"), act(clicking("Erase patch"), "Yes"));
    
    // Erasing puts a new Patch in slot 3, keeping number 3, with an empty name and disabled, and
    // clears the name field.
    Patch erased = patch(3);
    assertNotSame(bass, erased);
    assertEquals(3, erased.getNumero());
    assertEquals("", erased.getName());
    assertFalse(erased.isEnabled());
    assertEquals("", patches.getPatchDetailPanel().getPatchNameTextField().getText());
    assertEquals("patchNoteTypeDisable.png", listIcon(3));
  }
  
  @Test
  public void eraseIsRefusedForADisabledPatchOrOneAPlayListUses() throws Exception {
    selectPatch(4);
    // Patch 4 has no name, so erasing it is refused.
    assertEquals(Arrays.asList("Can't erase a disabled patch"), act(clicking("Erase patch"), "OK"));
    
    // Patch 3 is put into play list 2, named Live, so that erasing it must be refused.
    namePatch(3, "Bass");
    selectPlayList(2);
    type(playLists.getPlayListDetailPanel().getPlayListNameTextField(), "Live");
    addToPlayList(new int[] { 3 });
    
    List<String> messages = act(clicking("Erase patch"), "OK");
    
    // The message lists each play list using the patch as number and name after a line break, and
    // the patch stays unchanged.
    assertEquals(Arrays.asList("Can't erase a patch used by a playlist ! Remove it from :\n2 - Live"), messages);
    assertEquals("Bass", patch(3).getName());
    assertTrue(patch(3).isEnabled());
  }
}
