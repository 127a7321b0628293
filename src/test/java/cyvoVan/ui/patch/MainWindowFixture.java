package cyvoVan.ui.patch;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import cyvoVan.User;
import cyvoVan.model.Patch;
import cyvoVan.ui.MainFrameControler;
import cyvoVan.ui.patch.laser.LaserBeamColorOnOffPanel;
import cyvoVan.ui.patch.type.BaseTypePanel;
import cyvoVan.ui.playlist.PlayListsPanel;

/**
 * Opens the main window with a new configuration, as the program joins itself at start, and acts
 * on its Patch and Playlist tabs as a user does.
 */
public abstract class MainWindowFixture {
  
  protected MainFrameControler program;
  protected PatchesPanel patches;
  protected PlayListsPanel playLists;
  
  @BeforeEach
  public void openMainWindow() throws Exception {
    User.onEventThread(() -> {
      program = new MainFrameControler();
      program.showFrame();
    });
    patches = program.getMainFrame().getMainPanel().getPatchesPanel();
    playLists = program.getMainFrame().getMainPanel().getPlayListsPanel();
  }
  
  /**
   * Also closes a dialog a failed test left open, so that it can't answer for the next test.
   */
  @AfterEach
  public void closeMainWindow() throws Exception {
    User.onEventThread(() -> {
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) {
          window.dispose();
        }
      }
      program.getMainFrame().dispose();
    });
  }
  
  /**
   * Runs a user action on the event thread, answers its dialogs, gives their messages.
   */
  protected static List<String> act(Runnable action, String... answers) throws Exception {
    return User.does(action, answers);
  }
  
  /**
   * Sets the field's text, then its key listeners hear the key released.
   */
  protected static List<String> type(JTextField field, String text, String... answers) throws Exception {
    return act(() -> {
      field.setText(text);
      KeyEvent key = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
      for (KeyListener listener : field.getKeyListeners()) {
        listener.keyReleased(key);
      }
    }, answers);
  }
  
  /**
   * Chooses the item shown as text.
   */
  protected static Runnable choosing(JComboBox<?> comboBox, String text) {
    return () -> {
      for (int i = 0; i < comboBox.getItemCount(); i++) {
        if (String.valueOf(comboBox.getItemAt(i)).equals(text)) {
          comboBox.setSelectedIndex(i);
        }
      }
    };
  }
  
  /**
   * Presses the mouse on the component, holding the modifiers (InputEvent.CTRL_DOWN_MASK...).
   */
  protected static void press(Component component, int modifiers) throws Exception {
    act(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), modifiers, 2, 2, 1, false)));
  }
  
  protected Patch patch(int numero) {
    return patches.getPatchList().getModel().getElementAt(numero - 1);
  }
  
  protected void selectPatch(int numero) throws Exception {
    act(() -> patches.getPatchList().setSelectedIndex(numero - 1));
  }
  
  /**
   * Selects the patch and names it, which enables it.
   */
  protected void namePatch(int numero, String name) throws Exception {
    selectPatch(numero);
    type(patches.getPatchDetailPanel().getPatchNameTextField(), name);
  }
  
  /**
   * The type panel is built again each time a patch is shown: read it afresh.
   */
  protected BaseTypePanel typePanel() {
    return patches.getPatchDetailPanel().getBaseTypePanel();
  }
  
  protected LaserBeamColorOnOffPanel beam(int number) {
    return typePanel().getLaserBeamsConfigPanel().getLaserBeamColorOnOffPanels().get(number - 1);
  }
  
  protected List<Integer> selectedBeams() {
    List<Integer> numbers = new ArrayList<Integer>();
    for (LaserBeamColorOnOffPanel beamPanel : typePanel().getLaserBeamsConfigPanel().getLaserBeamColorOnOffPanels()) {
      if (beamPanel.getControler().isSelected()) {
        numbers.add(beamPanel.getLaserBeamNumber());
      }
    }
    return numbers;
  }
  
  protected void selectPlayList(int numero) throws Exception {
    act(() -> playLists.getPlayLists().setSelectedIndex(numero - 1));
  }
  
  /**
   * Selects the patches in the play list tab's patch list and clicks its add button.
   */
  protected List<String> addToPlayList(int[] patchNumeros, String... answers) throws Exception {
    int[] indices = new int[patchNumeros.length];
    for (int i = 0; i < indices.length; i++) {
      indices[i] = patchNumeros[i] - 1;
    }
    act(() -> playLists.getPlayListDetailPanel().getPatchList().setSelectedIndices(indices));
    return act(() -> playListButton("Add selected patches").doClick(), answers);
  }
  
  /**
   * The play list buttons show an icon; they are known by their tool tip.
   */
  protected AbstractButton playListButton(String toolTip) {
    for (Component component : playLists.getPlayListDetailPanel().getComponents()) {
      if (component instanceof AbstractButton && toolTip.equals(((AbstractButton) component).getToolTipText())) {
        return (AbstractButton) component;
      }
    }
    throw new AssertionError("no button " + toolTip);
  }
}
