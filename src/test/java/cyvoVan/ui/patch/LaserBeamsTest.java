/*
 * Checks the laser beams panel of patch 1 against the patch model. One test changes the number of
 * beams, their activation and their on and off colours and checks both the model and the labels,
 * also after the patch is selected again; the other checks how clicks, Ctrl-clicks and
 * Shift-clicks on the number labels select beams, skipping deactivated beams and those past the
 * patch's count. UI changes go through the fixture's act() and press().
 */
package cyvoVan.ui.patch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

import cyvoVan.Constantes;
import cyvoVan.User;
import cyvoVan.model.LaserBeam;

/**
 * Job 17: the laser beams configuration of a patch.
 */
public class LaserBeamsTest extends MainWindowFixture {
  
  /**
   * Beams are numbered from 1 on screen and indexed from 0 in the list, so beam 1 is get(0).
   */
  private LaserBeam laserBeam(int number) {
    return patch(1).getLaserBeams().get(number - 1);
  }
  
  /**
   * Presses the colour label, then picks the colour in the menu it opens.
   */
  private void chooseColour(JLabel colourLabel, String colour) throws Exception {
    press(colourLabel, 0);
    // The press leaves the popup it opened as the first element of the menu selection path.
    JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    JMenuItem item = User.find(menu, JMenuItem.class, colour);
    act(() -> {
      item.doClick();
      // Clearing the path closes the popup, so the next press opens a fresh menu.
      MenuSelectionManager.defaultManager().clearSelectedPath();
    });
  }
  
  @Test
  public void numberActivationColoursAndNotesCountOfTheBeams() throws Exception {
    JComboBox<Integer> numberComboBox = typePanel().getLaserBeamsConfigPanel().getNumberOfLaserBeamsComboBox();
    assertEquals(Constantes.MAX_NUMBER_OF_LASER_BEAM_NOTE_TYPE, numberComboBox.getItemCount());
    // 8 is the starting count, which the selection test relies on when beam 9 is refused.
    assertEquals(8, numberComboBox.getSelectedItem());
    
    act(() -> numberComboBox.setSelectedItem(12));
    assertEquals(12, patch(1).getLaserBeams().size());
    assertTrue(patch(1).isEnabled());
    assertTrue(beam(12).getNumberLabel().isEnabled());
    assertFalse(beam(13).getNumberLabel().isEnabled());
    // Rows up to the count are enabled and show 0, rows past it are disabled and blank.
    assertEquals("0", beam(12).getInfoLabel().getText());
    assertEquals("", beam(13).getInfoLabel().getText());
    
    act(() -> beam(5).getActivatedCheckBox().doClick());
    assertFalse(laserBeam(5).isActivated());
    assertTrue(laserBeam(4).isActivated());
    act(() -> beam(5).getActivatedCheckBox().doClick());
    assertTrue(laserBeam(5).isActivated());
    
    chooseColour(beam(2).getColorOnLabel(), "Red");
    chooseColour(beam(2).getColorOffLabel(), "None");
    assertEquals(Constantes.COLOR_TYPE.RED, laserBeam(2).getColorsRgbOn());
    assertEquals(Constantes.COLOR_TYPE.NONE, laserBeam(2).getColorsRgbOff());
    assertEquals(Constantes.COLOR_TYPE.DEFAULT, laserBeam(3).getColorsRgbOn());
    assertEquals(Constantes.RED, beam(2).getColorOnLabel().getBackground());
    // None leaves the label transparent instead of painting a colour.
    assertFalse(beam(2).getColorOffLabel().isOpaque());
    
    // Shown again when the patch is selected again
    selectPatch(2);
    selectPatch(1);
    assertEquals(12, typePanel().getLaserBeamsConfigPanel().getNumberOfLaserBeamsComboBox().getSelectedItem());
    assertEquals(Constantes.RED, beam(2).getColorOnLabel().getBackground());
    assertTrue(beam(5).getActivatedCheckBox().isSelected());
  }
  
  @Test
  public void beamsAreSelectedByClickCtrlClickAndShiftClick() throws Exception {
    act(() -> beam(5).getActivatedCheckBox().doClick());
    
    press(beam(3).getNumberLabel(), 0);
    assertEquals(Arrays.asList(3), selectedBeams());
    press(beam(7).getNumberLabel(), InputEvent.CTRL_DOWN_MASK);
    assertEquals(Arrays.asList(3, 7), selectedBeams());
    press(beam(3).getNumberLabel(), InputEvent.CTRL_DOWN_MASK);
    // Ctrl-click toggles: 3 was selected, so it is removed and 7 stays.
    assertEquals(Arrays.asList(7), selectedBeams());
    
    press(beam(2).getNumberLabel(), 0);
    press(beam(6).getNumberLabel(), InputEvent.SHIFT_DOWN_MASK);
    // Shift-click spans from the plain click on 2 to 6, and 5 is left out because it was
    // deactivated at the start.
    assertEquals(Arrays.asList(2, 3, 4, 6), selectedBeams());
    
    // A deactivated beam can't be selected, and a selected beam deactivated is unselected
    press(beam(5).getNumberLabel(), 0);
    assertEquals(Arrays.asList(2, 3, 4, 6), selectedBeams());
    act(() -> beam(3).getActivatedCheckBox().doClick());
    assertEquals(Arrays.asList(2, 4, 6), selectedBeams());
    
    // Beams beyond the patch's number can't be selected
    press(beam(9).getNumberLabel(), 0);
    assertEquals(Arrays.asList(2, 4, 6), selectedBeams());
  }
}
