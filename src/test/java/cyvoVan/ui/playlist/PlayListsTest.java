/*
 * Checks the Playlist tab: the name cut to 16 characters, adding the patches selected in the tab's
 * patch list, moving rows with the move buttons, removing them, choosing a close mode in the
 * table, the refusals for a disabled patch, an empty selection or a 41st patch, and how
 * updatePlayListModel links elements to the patches of the list. Patch and play list numbers start
 * at 1, while table rows and list indices start at 0.
 */
package cyvoVan.ui.playlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;
import cyvoVan.ui.patch.MainWindowFixture;

/**
 * Job 20: edit a play list in the Playlist tab.
 */
public class PlayListsTest extends MainWindowFixture {
	
	/**
	 * Turns the 1-based number into the list index.
	 */
	private PlayList playList(int numero) {
		return playLists.getPlayLists().getModel().getElementAt(numero - 1);
	}
	
	/**
	 * Gives the list's patch numbers in element order, for example 5, 1, 3 after a move to the
	 * top.
	 */
	private List<Integer> patchNumeros(PlayList playList) {
		List<Integer> numeros = new ArrayList<Integer>();
		for (PlayListElement element : playList.getPlayListElements()) {
			numeros.add(element.getPatch().getNumero());
		}
		return numeros;
	}
	
	/**
	 * Text such as "2/40": the element count over the maximum of 40.
	 */
	private String numberOfPatches() {
		return playLists.getPlayListDetailPanel().getNumberOfPatchTextField().getText();
	}
	
	/**
	 * Selects the row, then clicks the button.
	 */
	private void move(int row, String toolTip) throws Exception {
		// Selects exactly one row, counted from 0, then clicks the button that has this tool tip.
		JTable table = playLists.getPlayListDetailPanel().getPatchTable();
		act(() -> table.setRowSelectionInterval(row, row));
		act(() -> playListButton(toolTip).doClick());
	}
	
	@Test
	public void playListTakesNamePatchesOrderAndModes() throws Exception {
		// Patches 1, 3 and 5 are enabled; play list 2 starts empty and disabled.
		namePatch(1, "One");
		namePatch(3, "Three");
		namePatch(5, "Five");
		selectPlayList(2);
		assertEquals("0/40", numberOfPatches());
		assertFalse(playList(2).isEnable());
		
		// 20 letters are typed; the first 16 are kept, and the name enables the play list.
		List<String> messages = type(playLists.getPlayListDetailPanel().getPlayListNameTextField(), "ABCDEFGHIJKLMNOPQRST", "OK");
		assertEquals(Arrays.asList("Playlist name can't be more than 16 characters !"), messages);
		assertEquals("ABCDEFGHIJKLMNOP", playList(2).getName());
		assertTrue(playList(2).isEnable());
		// Index 1 is play list 2; the cell text is its number and name.
		JLabel cell = (JLabel) playLists.getPlayLists().getCellRenderer().getListCellRendererComponent(
				playLists.getPlayLists(), playList(2), 1, false, false);
		assertEquals("2 - ABCDEFGHIJKLMNOP", cell.getText());
		
		// Patches 1 and 3 are added in selection order, and each element holds the list's own
		// Patch object.
		addToPlayList(new int[] { 1, 3 });
		assertEquals("2/40", numberOfPatches());
		assertEquals(Arrays.asList(1, 3), patchNumeros(playList(2)));
		assertSame(patch(3), playList(2).getPlayListElements().get(1).getPatch());
		// Added at the end, making three; play list 1 is untouched.
		addToPlayList(new int[] { 5 });
		assertEquals("3/40", numberOfPatches());
		assertTrue(playList(1).getPlayListElements().isEmpty());
		
		// From 1, 3, 5: row 2 to the top gives 5, 1, 3, row 0 to the bottom gives 1, 3, 5, row 2
		// up gives 1, 5, 3, and row 0 down gives 5, 1, 3.
		move(2, "Move to top");
		assertEquals(Arrays.asList(5, 1, 3), patchNumeros(playList(2)));
		move(0, "Move to bottom");
		assertEquals(Arrays.asList(1, 3, 5), patchNumeros(playList(2)));
		move(2, "Move up");
		assertEquals(Arrays.asList(1, 5, 3), patchNumeros(playList(2)));
		move(0, "Move down");
		assertEquals(Arrays.asList(5, 1, 3), patchNumeros(playList(2)));
		// Column 0 shows the position counted from 1.
		assertEquals(1, playLists.getPlayListDetailPanel().getPatchTable().getValueAt(0, 0));
		
		// Row 1 holds patch 1; removing it leaves 5, 3.
		move(1, "Remove selected patches");
		assertEquals(Arrays.asList(5, 3), patchNumeros(playList(2)));
		assertEquals("2/40", numberOfPatches());
		
		// The close mode of row 2, chosen in the table
		JTable table = playLists.getPlayListDetailPanel().getPatchTable();
		// Column 3 edits the close mode with a JComboBox; choosing Fan ends the edit and stores
		// FAN on element 1 only, while element 0 keeps the SLOW it had.
		act(() -> {
			table.editCellAt(1, 3);
			choosing((JComboBox<?>) table.getEditorComponent(), "Fan").run();
		});
		assertFalse(table.isEditing());
		assertEquals(Constantes.OPEN_CLOSE_MODE_TYPE.FAN, playList(2).getPlayListElements().get(1).getCloseMode());
		assertEquals(Constantes.OPEN_CLOSE_MODE_TYPE.SLOW, playList(2).getPlayListElements().get(0).getCloseMode());
		
		// Shown again when the play list is selected again
		selectPlayList(1);
		// Play list 1 shows as empty, so the detail panel follows the selection.
		assertEquals("0/40", numberOfPatches());
		selectPlayList(2);
		assertEquals("ABCDEFGHIJKLMNOP", playLists.getPlayListDetailPanel().getPlayListNameTextField().getText());
		// Column 2 holds the Patch object and column 3 the close mode.
		assertEquals(patch(3), table.getValueAt(1, 2));
		assertEquals("Fan", String.valueOf(table.getValueAt(1, 3)));
	}
	
	@Test
	public void addIsRefusedForADisabledPatchAnEmptySelectionOrOver40() throws Exception {
		// Only patch 1 is enabled, so adding patches 1 and 2 together is refused and adds nothing;
		// the checks here read play list 1, the one shown at start.
		namePatch(1, "One");
		
		assertEquals(Arrays.asList("Can't add a disabled patch !"), addToPlayList(new int[] { 1, 2 }, "OK"));
		assertEquals(Arrays.asList("Select a patch before inserting it into the playlist."), addToPlayList(new int[0], "OK"));
		assertEquals("0/40", numberOfPatches());
		// Refused adds leave play list 1 disabled.
		assertFalse(playList(1).isEnable());
		
		// The same patch can be added again and again; the 41st add is refused and the size stays
		// 40.
		for (int i = 0; i < 40; i++) {
			addToPlayList(new int[] { 1 });
		}
		assertEquals("40/40", numberOfPatches());
		assertEquals(Arrays.asList("A playlist can't have more than 40 patch !"), addToPlayList(new int[] { 1 }, "OK"));
		assertEquals(40, playList(1).getPlayListElements().size());
		assertEquals("40/40", numberOfPatches());
	}
	
	@Test
	public void readPlayListsAreLinkedToThePatchesOfTheList() throws Exception {
		// Play lists numbered from 1, one for each of MAX_NUMBER_OF_PLAYLIST.
		PlayList[] read = new PlayList[Constantes.MAX_NUMBER_OF_PLAYLIST];
		for (int i = 0; i < read.length; i++) {
			read[i] = new PlayList();
			read[i].setNumero(i + 1);
		}
		// A separate Patch with number 3, which is not the list's own patch 3, with close mode
		// FAN.
		Patch placeholder = new Patch();
		placeholder.setNumero(3);
		PlayListElement element = new PlayListElement();
		element.setPatch(placeholder);
		element.setCloseMode(Constantes.OPEN_CLOSE_MODE_TYPE.FAN);
		read[0].getPlayListElements().add(element);
		
		// Runs on the event thread, as every change to the panel does.
		act(() -> playLists.getControler().updatePlayListModel(read));
		
		// The model takes the given objects, and the element now points to the list's patch 3,
		// matched by number.
		assertSame(read[0], playList(1));
		assertSame(patch(3), element.getPatch());
		// Play list 1 is shown with its one element and its close mode kept.
		assertEquals("1/40", numberOfPatches());
		assertSame(patch(3), playLists.getPlayListDetailPanel().getPatchTable().getValueAt(0, 2));
		assertEquals("Fan", String.valueOf(playLists.getPlayListDetailPanel().getPatchTable().getValueAt(0, 3)));
	}
}
