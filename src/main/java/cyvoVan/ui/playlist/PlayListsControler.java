package cyvoVan.ui.playlist;

import java.awt.Component;

import javax.swing.ListModel;

import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;
import cyvoVan.model.PlayListModel;
import cyvoVan.ui.BaseControler;

/**
 * Provide common controler for Playlist panel
 */
public class PlayListsControler extends BaseControler {
	
	private PlayListsPanel panel;
	
	public PlayListsControler(Component c) {
		super(c);
		// The base panel must be a PlayListsPanel whose detail panel already exists.
		panel = (PlayListsPanel) getPanel();
		panel.getPlayListDetailPanel().getControler().setPlayListsControler(this);
	}
	
	public void setPlayListModel(PlayListModel model) {
		panel.releaseEvents();
		// Selecting index 0 after reattaching fires the listener, which shows play list 1.
		panel.getPlayLists().setModel(model);
		panel.attachEvents();
		panel.getPlayLists().setSelectedIndex(0);
	}
	
	/**
	 * Puts the read play lists in the model. Their elements only carry the patch number, so each
	 * one is pointed at the patch of that number in the shared patch list model.
	 */
	public void updatePlayListModel(PlayList[] playListArray) {
		PlayListModel model = (PlayListModel) panel.getPlayLists().getModel();
		ListModel<Patch> patchListModel = panel.getPlayListDetailPanel().getPatchList().getModel();
		
		for (int i = 0; i < playListArray.length; i++) {
			for (PlayListElement element : playListArray[i].getPlayListElements()) {
				// Patch numbers are 1-based, so patch 1 lives at index 0.
				element.setPatch(patchListModel.getElementAt(element.getPatch().getNumero() - 1));
			}
			model.setElementAt(i, playListArray[i]);
		}
		
		updateView();
	}
	
	public void updateView() {
		panel.getPlayListDetailPanel().getControler().updateView();
	}
	
	public PlayList getSelectedPlayList() {
		return panel.getPlayLists().getSelectedValue();
	}
	
	/**
	 * Returns "" when no play list uses the patch, else a message naming the play lists that do.
	 */
	public String getErasePatchFromPlayListsMessage(Patch patch) {
		StringBuilder playListNames = new StringBuilder();
		ListModel<PlayList> model = panel.getPlayLists().getModel();
		
		for (int i = 0; i < model.getSize(); i++) {
			PlayList playList = model.getElementAt(i);
			for (PlayListElement element : playList.getPlayListElements()) {
				if (element.getPatch().getNumero() == patch.getNumero()) {
					playListNames.append("\n").append(playList.toString());
					break;
				}
			}
		}
		
		if (playListNames.length() == 0)
			return "";
		
		return "Can't erase a patch used by a playlist ! Remove it from :" + playListNames.toString();
	}
	
}
