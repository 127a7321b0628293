/*
 * Edits the ordered patches of the playlist selected in the PlayListsControler, using the detail
 * panel's patch table as the working copy. updateView fills the table and name field from the
 * selected PlayList, and updateModel writes the table rows and name back into it. Each add, remove
 * and move action checks the current selections, shows a dialog and stops on invalid input,
 * otherwise changes the table model, reselects the affected row and writes back. The list
 * controller must be set before updateView, updateModel or updatePlayListUI run, since all three
 * go through it.
 */
package cyvoVan.ui.playlist;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import cyvoVan.ComboBoxItems;
import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;
import cyvoVan.ui.BaseControler;

public class PlayListDetailControler extends BaseControler {
	/**
	 * Supplies the selected PlayList and the list panel; it stays null until setPlayListsControler
	 * is called.
	 */
	private PlayListsControler playListsControler;
	
	private PlayListDetailPanel playListDetailPanel;
	
	public PlayListDetailControler(Component c) {
		super(c);
		// The cast requires the panel built by BaseControler to be a PlayListDetailPanel.
		playListDetailPanel = (PlayListDetailPanel) getPanel();
	}
	
	public void setPlayListsControler(PlayListsControler controler) {
		this.playListsControler = controler; 
	}
	
	public PlayListsControler getPlayListsControler() {
		return playListsControler;
	}
	
	/**
	 * Checks run in order: capacity, then disabled patches, then empty selection. An empty
	 * selection passes the first two checks, since zero patches add nothing and none are disabled.
	 * With 5 rows and 2 selected patches, new rows 5 and 6 are appended and selected.
	 */
	public void addPatch() {
		PlayListDetailPanel.PatchTableModel model = getPatchTableModel();
		int nbRow = model.getRowCount();
		
		List<Patch> selectedPatches = playListDetailPanel.getPatchList().getSelectedValuesList();
		int selectedPatchesSize = selectedPatches.size();
		
		if (nbRow+selectedPatchesSize > Constantes.MAX_NUMBER_OF_PATCH_IN_PLAYLIST)
			JOptionPane.showMessageDialog(null,
					"A playlist can't have more than 40 patch !",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else {
			if (hasDisabledPatches(selectedPatches)) {
				JOptionPane.showMessageDialog(null,
						"Can't add a disabled patch !",
						"Warning", JOptionPane.WARNING_MESSAGE);
			} else {
			
			if (selectedPatches.size() == 0) {
				JOptionPane.showMessageDialog(null,
						"Select a patch before inserting it into the playlist.",
						"Information", JOptionPane.INFORMATION_MESSAGE);
			} else {
				
				// The first open/close mode item is the default for both the open and close
				// columns of every new row.
				ComboBoxItems.Item item = ComboBoxItems.getInstance().getOpenCloseModeTypeItems().get(0);
			
				for (Patch p : selectedPatches)
					model.addRow(item, p, item);
				
				// Select patches added
				if (selectedPatchesSize > 0)
					// rows starts at 0
					playListDetailPanel.getPatchTable().setRowSelectionInterval(nbRow, nbRow+selectedPatchesSize-1);
				
				updateModel();
				updatePlayListUI();
			}
		}
		}
		
		// Runs on every path, including the refused ones, so the counter always matches the table.
		updateNumberOfPatchTextField();
	}
	
	/**
	 * Stops at the first disabled patch, and an empty list gives false.
	 */
	private boolean hasDisabledPatches(List<Patch> patches) {
		boolean has = false;
		
		for (Patch patch : patches) {
			if (!patch.isEnabled()) {
				has = true;
				break;
			}
		}
		
		return has;
	}
	
	private void updateNumberOfPatchTextField() {
		int nbRows = getPatchTableModel().getRowCount();
		// Shown as rows over the limit, e.g. "12/" followed by the maximum.
		playListDetailPanel.getNumberOfPatchTextField().setText(nbRows + "/" + Constantes.MAX_NUMBER_OF_PATCH_IN_PLAYLIST);
	}
	
	/**
	 * JTable returns the selected rows in ascending order, so rows are removed from the last one
	 * back. For rows {1,3}, row 3 goes first, then row 1; removing row 1 first would shift the old
	 * row 3 to index 2.
	 */
	public void removePatch() {
		PlayListDetailPanel.PatchTableModel model = getPatchTableModel();
		int[] rows = playListDetailPanel.getPatchTable().getSelectedRows();

		if (model.getRowCount() == 0)
			JOptionPane.showMessageDialog(null,
					"No patch to remove from the playlist.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length == 0)
			JOptionPane.showMessageDialog(null,
					"Select a patch in the playlist to remove it.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else {
			// When deleting items in a table, go backward
			for (int r=rows.length-1;r>=0;r--) 
				model.removeRow(rows[r]);

			updateModel();
			updatePlayListUI();
			updateNumberOfPatchTextField();
		}
	}
	
	/**
	 * Only a single selected row can move; the row goes to index 0, row 0 is reselected and the
	 * playlist is rewritten, but the list panel is not refreshed.
	 */
	public void moveTop() {
		PlayListDetailPanel.PatchTableModel model = getPatchTableModel();
		int[] rows = playListDetailPanel.getPatchTable().getSelectedRows();
		
		if (model.getRowCount() == 0)
			JOptionPane.showMessageDialog(null,
					"No patch to move.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length == 0)
			JOptionPane.showMessageDialog(null,
					"Select a patch to move it.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length > 1)
			JOptionPane.showMessageDialog(null,
					"Can't move several patch !",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else {
			int rowToMoveTop = rows[0];
			model.moveRowToTop(rowToMoveTop);
			
			playListDetailPanel.getPatchTable().setRowSelectionInterval(0, 0); // Select the patch at the first row
			updateModel();
		}
	}

	public void moveUp() {
		PlayListDetailPanel.PatchTableModel model = getPatchTableModel();
		int[] rows = playListDetailPanel.getPatchTable().getSelectedRows();
		
		if (model.getRowCount() == 0)
			JOptionPane.showMessageDialog(null,
					"No patch to move.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length == 0)
			JOptionPane.showMessageDialog(null,
					"Select a patch to move it.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length > 1)
			JOptionPane.showMessageDialog(null,
					"Can't move several patch !",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else {
			int rowToMoveUp = rows[0];
			// Row 0 cannot move up and is ignored without a dialog; otherwise row 3 becomes row 2
			// and the selection follows it.
			if (rowToMoveUp > 0) {
				model.moveUpRow(rowToMoveUp);
				
				playListDetailPanel.getPatchTable().setRowSelectionInterval(rowToMoveUp-1, rowToMoveUp-1);
				updateModel();
			}
		}
	}
	
	public void moveDown() {
		PlayListDetailPanel.PatchTableModel model = getPatchTableModel();
		int[] rows = playListDetailPanel.getPatchTable().getSelectedRows();
		
		if (model.getRowCount() == 0)
			JOptionPane.showMessageDialog(null,
					"No patch to move.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length == 0)
			JOptionPane.showMessageDialog(null,
					"Select a patch to move it.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length > 1)
			JOptionPane.showMessageDialog(null,
					"Can't move several patch !",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else {
			int rowToMoveDown = rows[0];
			// The last row, index rowCount-1, is ignored; in a table of 5 rows, selecting row 4
			// does nothing.
			if (rowToMoveDown < model.getRowCount()-1) {
				model.moveDownRow(rowToMoveDown);
				
				playListDetailPanel.getPatchTable().setRowSelectionInterval(rowToMoveDown+1, rowToMoveDown+1);
				updateModel();
			}
		}
	}

	public void moveBottom() {
		PlayListDetailPanel.PatchTableModel model = getPatchTableModel();
		int[] rows = playListDetailPanel.getPatchTable().getSelectedRows();
		
		if (model.getRowCount() == 0)
			JOptionPane.showMessageDialog(null,
					"No patch to move.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length == 0)
			JOptionPane.showMessageDialog(null,
					"Select a patch to move it.",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else if (rows.length > 1)
			JOptionPane.showMessageDialog(null,
					"Can't move several patch !",
					"Information", JOptionPane.INFORMATION_MESSAGE);
		else {
			int rowToMoveBottom = rows[0];
			model.moveRowToBottom(rowToMoveBottom);
			
			// After the move the selected row is the last index, e.g. row 4 in a 5-row table.
			playListDetailPanel.getPatchTable().setRowSelectionInterval(model.getRowCount()-1, model.getRowCount()-1);
		}

		// Sits outside the if/else chain, so the playlist is rewritten even when a dialog refused
		// the move.
		updateModel();
	}
	
	/**
	 * The refill runs between releaseEvents and attachEvents, and the patch list selection is
	 * cleared before events are attached again.
	 */
	public void updateView() {
		PlayList playList = playListsControler.getSelectedPlayList();  
		playListDetailPanel.releaseEvents();

		playListDetailPanel.getPlayListNameTextField().setText(playList.getName());
		
		ArrayList<PlayListElement> playListElements = playList.getPlayListElements();
		PlayListDetailPanel.PatchTableModel model = getPatchTableModel();
		model.clear();
		
		Vector<ComboBoxItems.Item> openCloseModeTypeItems = ComboBoxItems.getInstance().getOpenCloseModeTypeItems();
		
		for (PlayListElement element : playListElements) {
			// The stored open and close modes serve directly as positions in the mode item vector,
			// so each must be a valid index into it.
			ComboBoxItems.Item openModeItem = openCloseModeTypeItems.get(element.getOpenMode());
			Patch patch = element.getPatch();
			ComboBoxItems.Item closeModeItem = openCloseModeTypeItems.get(element.getCloseMode());
			model.addRow(openModeItem, patch, closeModeItem);
		}
		
		playListDetailPanel.getPatchList().clearSelection();
		
		playListDetailPanel.attachEvents();
		
		updateNumberOfPatchTextField();
	}
	
	/**
	 * Builds a fresh element list from every table row and replaces the playlist's list, so row
	 * order becomes play order. It also copies the name field and marks the playlist enabled.
	 */
	public void updateModel() {
		List<List> dataElements = getPatchTableModel().getData();
		
		PlayList playList = playListsControler.getSelectedPlayList();
		playList.setName(playListDetailPanel.getPlayListNameTextField().getText());
		
		ArrayList<PlayListElement> playListElements = new ArrayList<PlayListElement>();
	  
		for (List element : dataElements) {
			ComboBoxItems.Item itemOpenMode = (ComboBoxItems.Item)element.get(PlayListDetailPanel.PatchTableModel.OPEN_MODE_COLUMN);
			// The patch is read from column 2, while the mode columns use the model's named
			// constants.
			Patch patch = (Patch)element.get(2);
			ComboBoxItems.Item itemCloseMode = (ComboBoxItems.Item)element.get(PlayListDetailPanel.PatchTableModel.CLOSE_MODE_COLUMN);
			
			PlayListElement playListElement = new PlayListElement();
			// Modes are stored as the item's index, which updateView later uses as a position in
			// the same vector.
			playListElement.setOpenMode(itemOpenMode.getIndex());
			playListElement.setPatch(patch);
			playListElement.setCloseMode(itemCloseMode.getIndex());
			
			playListElements.add(playListElement);
		}
			
		playList.setPlayListElements(playListElements);
		playList.setEnable(true);
	}
	
	public void updatePlayList() {
		JTextField textField = playListDetailPanel.getPlayListNameTextField(); 
		String playListName = textField.getText();
		
		// A longer name is cut to its first PLAYLIST_NAME_MAX_LENGTH characters in the field
		// before updateModel copies it.
		if (playListName.length() > Constantes.PLAYLIST_NAME_MAX_LENGTH) {
			JOptionPane.showMessageDialog(null,
					"Playlist name can't be more than 16 characters !",
					"Warning", JOptionPane.WARNING_MESSAGE);	
			textField.setText(playListName.substring(0, Constantes.PLAYLIST_NAME_MAX_LENGTH));
		}
		
		updateModel();
		updatePlayListUI();
	}
	
	// Utils
	
	private PlayListDetailPanel.PatchTableModel getPatchTableModel() {
		// Assumes the panel's patch table always holds a PatchTableModel.
		return (PlayListDetailPanel.PatchTableModel) playListDetailPanel.getPatchTable().getModel();
	}
	
	private void updatePlayListUI() {
		PlayListsPanel panel = (PlayListsPanel) playListsControler.getPanel();
		// Repaints the playlist list in the list panel so name and content changes appear there.
		panel.getPlayLists().updateUI();
	}
		
}
