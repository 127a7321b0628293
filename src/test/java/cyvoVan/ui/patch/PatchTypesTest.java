/*
 * Checks that a note patch's MIDI settings and keyboard picks, and a pattern patch's part states
 * and parts, reach the Patch in slot 1 and are shown again after patch 1 is reselected. Each test
 * starts with the fresh window the fixture opens, in which patch 1 is shown as a note patch; the
 * casts in keyboard() and groovePanel() rely on the type the patch has at that moment. Steps run
 * on the event thread through act and press, and the asserts then read the model through patch(n)
 * and the panel's labels.
 */
package cyvoVan.ui.patch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import cyvoVan.Constantes;
import cyvoVan.model.GrooveBoxConfiguration;
import cyvoVan.model.MusicNote;
import cyvoVan.ui.patch.type.note.MidiConfigPanel;
import cyvoVan.ui.patch.type.note.MidiKeyboardPanel;
import cyvoVan.ui.patch.type.note.NoteTypePanel;
import cyvoVan.ui.patch.type.pattern.PatternTypePanel;

/**
 * Jobs 18 and 19: the MIDI settings and keyboard of a note patch, the groove box of a pattern
 * patch.
 */
public class PatchTypesTest extends MainWindowFixture {
  
  /**
   * Holds only while the shown patch is a note patch; after a change to Pattern this cast throws
   * ClassCastException.
   */
  private MidiKeyboardPanel keyboard() {
    return ((NoteTypePanel) typePanel()).getMidiKeyboardPanel();
  }
  
  /**
   * keyboard() is read again for every key, since the type panel can be rebuilt; a name missing
   * from getIndexedNotes gives a null component and press then fails with NullPointerException.
   */
  private void pressKeys(String... noteNames) throws Exception {
    for (String noteName : noteNames) {
      press(keyboard().getIndexedNotes().get(noteName), 0);
    }
  }
  
  /**
   * Reads patch 1 in the model whatever patch is selected; number is 1-based, so beam 1 is element
   * 0, and names come in the stored order, which is pitch order rather than press order.
   */
  private List<String> notesOfBeam(int number) {
    List<String> names = new ArrayList<String>();
    for (MusicNote note : patch(1).getLaserBeams().get(number - 1).getButtonsOrMusicNotes()) {
      names.add(note.getNoteName());
    }
    return names;
  }
  
  /**
   * Valid only after the patch type has been changed to Pattern and confirmed.
   */
  private PatternTypePanel groovePanel() {
    return (PatternTypePanel) typePanel();
  }
  
  @Test
  public void midiSettingsGoIntoThePatch() throws Exception {
    // Patch 1 is the one shown when the window opens, so the bank field starts at the default
    // before anything is changed.
    MidiConfigPanel midi = ((NoteTypePanel) typePanel()).getMidiConfigPanel();
    assertEquals(Constantes.DEFAULT_BANK, midi.getMidiBankTextField().getText());
    
    // choosing compares String.valueOf of each item, so "10" picks the item printed as 10,
    // whatever the item's type.
    act(choosing(midi.getMidiChannelComboBox(), "10"));
    act(choosing(midi.getVelocityScalingOnComboBox(), "7F"));
    act(choosing(midi.getVelocityScalingOffComboBox(), "None"));
    
    assertEquals(10, patch(1).getMidiChannel());
    // The item "7F" is stored as the number 127, its value in hexadecimal.
    assertEquals(127, patch(1).getVelocityScalingOn());
    assertEquals(Constantes.VELOCITY_SCALING_TYPE.NONE, patch(1).getVelocityScalingOff());
    assertTrue(patch(1).isEnabled());
    
    // Going to patch 2 and back makes the detail panel reload patch 1 from the model.
    selectPatch(2);
    selectPatch(1);
    // Fetched again because the type panel is rebuilt each time a patch is shown.
    midi = ((NoteTypePanel) typePanel()).getMidiConfigPanel();
    assertEquals("10", String.valueOf(midi.getMidiChannelComboBox().getSelectedItem()));
    assertEquals("7F", String.valueOf(midi.getVelocityScalingOnComboBox().getSelectedItem()));
    assertEquals("None", String.valueOf(midi.getVelocityScalingOffComboBox().getSelectedItem()));
  }
  
  @Test
  public void keysPickedBecomeTheNotesOfTheSelectedBeam() throws Exception {
    // A press without modifiers selects beam 1 alone, so the keys act on it only.
    press(beam(1).getNumberLabel(), 0);
    // Pressed out of order, yet stored as C4, E4, G4#; the text field shows G4# as "G4#/A4b".
    pressKeys("G4#", "C4", "E4");
    
    // Count of picked notes over the maximum of five.
    assertEquals("3/5", keyboard().getNumberOfNotesTextField().getText());
    assertEquals("[C4] [E4] [G4#/A4b] ", keyboard().getSelectedNotesTextField().getText());
    assertEquals(Arrays.asList("C4", "E4", "G4#"), notesOfBeam(1));
    // A note beam's info label shows its note count; beam 2 still has 0.
    assertEquals("3", beam(1).getInfoLabel().getText());
    assertEquals("0", beam(2).getInfoLabel().getText());
    assertTrue(patch(1).isEnabled());
    
    // Five at most; a picked key pressed again is dropped
    pressKeys("A4", "B4", "C5");
    assertEquals("5/5", keyboard().getNumberOfNotesTextField().getText());
    // C5 would be a sixth note, so it is refused and its key gets no icon.
    assertNull(keyboard().getIndexedNotes().get("C5").getIcon());
    assertEquals(Arrays.asList("C4", "E4", "G4#", "A4", "B4"), notesOfBeam(1));
    // A4 is already picked, so pressing it again drops it, leaving four notes.
    pressKeys("A4");
    assertEquals(Arrays.asList("C4", "E4", "G4#", "B4"), notesOfBeam(1));
    
    // With two beams selected, keys change nothing
    press(beam(2).getNumberLabel(), InputEvent.CTRL_DOWN_MASK);
    // Beams 1 and 2 are both selected now, so D4 reaches neither.
    pressKeys("D4");
    assertEquals(Arrays.asList("C4", "E4", "G4#", "B4"), notesOfBeam(1));
    assertEquals(Arrays.asList(), notesOfBeam(2));
    
    selectPatch(2);
    // Patch 2's keyboard shows no picks for its beam.
    assertEquals("0/5", keyboard().getNumberOfNotesTextField().getText());
    selectPatch(1);
    assertEquals("4", beam(1).getInfoLabel().getText());
    // After patch 1 is reselected, beam 1 is pressed again before the keyboard shows its four
    // notes.
    press(beam(1).getNumberLabel(), 0);
    assertEquals("4/5", keyboard().getNumberOfNotesTextField().getText());
    assertEquals("[C4] [E4] [G4#/A4b] [B4] ", keyboard().getSelectedNotesTextField().getText());
    // A key with an icon is one of the picked notes.
    assertTrue(keyboard().getIndexedNotes().get("E4").getIcon() != null);
  }
  
  @Test
  public void partStatesAndPartsOfTheSelectedBeamsGoIntoThePatch() throws Exception {
    // The type change asks for confirmation, which "Yes" answers; the info column then holds
    // parts.
    act(choosing(patches.getPatchDetailPanel().getTypeComboBox(), "Pattern"), "Yes");
    assertEquals("Part", typePanel().getLaserBeamsConfigPanel().getInfoHeaderLabel().getText());
    
    // Each press moves a part's state one step: one press gives ON, two give ON_BLINK, three come
    // back to OFF, and part 16, never pressed, stays OFF.
    press(groovePanel().getPartStateLabels().get(0), 0);
    press(groovePanel().getPartStateLabels().get(1), 0);
    press(groovePanel().getPartStateLabels().get(1), 0);
    for (int i = 0; i < 3; i++) {
      press(groovePanel().getPartStateLabels().get(2), 0);
    }
    // getPartState counts parts from 1, while the label list counts from 0.
    GrooveBoxConfiguration grooveBox = patch(1).getGrooveBoxConfiguration();
    assertEquals(Constantes.PART_STATE.ON, grooveBox.getPartState(1));
    assertEquals(Constantes.PART_STATE.ON_BLINK, grooveBox.getPartState(2));
    assertEquals(Constantes.PART_STATE.OFF, grooveBox.getPartState(3));
    assertEquals(Constantes.PART_STATE.OFF, grooveBox.getPartState(16));
    
    press(beam(1).getNumberLabel(), 0);
    press(beam(2).getNumberLabel(), InputEvent.CTRL_DOWN_MASK);
    // Button index 4 is part 5; it goes to both selected beams, while beam 3, not selected, keeps
    // 0 and shows "-".
    press(groovePanel().getPartButtons().get(4), 0);
    assertEquals(5, patch(1).getLaserBeams().get(0).getSelectedPart());
    assertEquals(5, patch(1).getLaserBeams().get(1).getSelectedPart());
    assertEquals(0, patch(1).getLaserBeams().get(2).getSelectedPart());
    assertEquals("5", beam(2).getInfoLabel().getText());
    assertEquals("-", beam(3).getInfoLabel().getText());
    
    // Shown again when the patch is selected again
    selectPatch(2);
    selectPatch(1);
    // The labels show the states as On, Blink and Off.
    assertEquals("On", groovePanel().getPartStateLabels().get(0).getText());
    assertEquals("Blink", groovePanel().getPartStateLabels().get(1).getText());
    assertEquals("Off", groovePanel().getPartStateLabels().get(2).getText());
    assertEquals("5", beam(1).getInfoLabel().getText());
    
    // The part again, when all the selected beams play it, takes it away
    press(beam(2).getNumberLabel(), 0);
    // Beam 2 alone already plays part 5, so part 5 is cleared to 0 on beam 2, and beam 1 keeps it.
    press(groovePanel().getPartButtons().get(4), 0);
    assertEquals(0, patch(1).getLaserBeams().get(1).getSelectedPart());
    assertEquals(5, patch(1).getLaserBeams().get(0).getSelectedPart());
  }
}
