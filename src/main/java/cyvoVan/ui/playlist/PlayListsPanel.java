/*
 * Shows the play lists in a single-selection list inside a scroll pane, with the detail panel to
 * its right. The constructor's order matters: init builds the list and the detail panel, then the
 * controller is created, and only then is the panel registered as the list's selection listener.
 * Once a selection change settles, the panel calls the controller's updateView, which refreshes
 * the detail panel. The controller removes and re-adds the listener around a model swap, and a
 * private renderer draws each row with an enabled or disabled icon.
 */
package cyvoVan.ui.playlist;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import cyvoVan.Constantes;
import cyvoVan.model.PlayList;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcScrollPane;

/**
 * Provide play lists panel with :
 * <ul>
 * <li>Play list scroll pane</li>
 * <li>Play list detail panel</li>
 * </ul>
 */
public class PlayListsPanel extends JPanel implements ListSelectionListener {
	private LhrcScrollPane playListScrollPane;
	/**
	 * Built in init before the controller exists, because the controller's constructor reaches
	 * into it.
	 */
	private PlayListDetailPanel playListDetailPanel;
	
	private JList<PlayList> playLists;
	
	/**
	 * Set only after init, so it is null until the constructor's second step.
	 */
	private PlayListsControler controler;
	
	/**
	 * Create the panel.
	 */
	public PlayListsPanel() {
		// init creates the detail panel and its controller first; the controller created below
		// hands itself to it.
		init();
		
		controler = new PlayListsControler(this);
		
		// Registered last because valueChanged goes through the controller, which would still be
		// null if a selection event arrived during init.
		attachEvents();
	}
	
	private void init() {
		playLists = new JList<PlayList>();
		playLists.setFont(UiConfiguration.FONT);
		// Single selection: the detail panel edits the one selected play list.
		playLists.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		playLists.setCellRenderer(new PlayListCellRenderer());
		
		Dimension playListSize = UiConfiguration.getPlayListSize();
		playListScrollPane = new LhrcScrollPane(playListSize);
		playListScrollPane.setViewportView(playLists);
		
		playListDetailPanel = new PlayListDetailPanel();
		
		// Horizontally the scroll pane and the detail panel sit side by side with 5-pixel gaps;
		// vertically both start at the same top edge after a 5-pixel gap.
		GroupLayout gl_playListsPanel = new GroupLayout(this);
		gl_playListsPanel.setHorizontalGroup(
			gl_playListsPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(gl_playListsPanel.createSequentialGroup()
					.addGap(5)
					.addComponent(playListScrollPane)
					.addGap(5)
					.addComponent(playListDetailPanel)
					.addGap(5))
		);
		gl_playListsPanel.setVerticalGroup(
			gl_playListsPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(gl_playListsPanel.createSequentialGroup()
					.addGap(5)
					.addGroup(gl_playListsPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(playListDetailPanel)
						.addComponent(playListScrollPane))
					.addGap(5))
		);
		setLayout(gl_playListsPanel);
	}
	
	public PlayListsControler getControler() {
		return controler;
	}
	
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Skipping adjusting events means a drag across rows refreshes the detail panel once, for
		// the row finally chosen, rather than for each row passed.
		if (!e.getValueIsAdjusting() && e.getSource() == playLists) {
			getControler().updateView();
		}
	}
	
	/**
	 * Must be paired with releaseEvents; attaching twice would register the listener twice.
	 */
	public void attachEvents() {
		playLists.addListSelectionListener(this);
	}
	
	/**
	 * Removes only the registration that attachEvents made; the controller calls it before
	 * setModel so swapping the model does not refresh the detail panel midway.
	 */
	public void releaseEvents() {
		playLists.removeListSelectionListener(this);
	}
	
	public JList<PlayList> getPlayLists() {
		return playLists;
	}
	
	public PlayListDetailPanel getPlayListDetailPanel() {
		return playListDetailPanel;
	}
	
	/**
	 * Shows a play list with its number, its name and an enabled or disabled icon.
	 */
	private class PlayListCellRenderer extends JLabel implements ListCellRenderer<PlayList> {
		
		/**
		 * Both icons are loaded once per renderer and shared by every row.
		 */
		private ImageIcon playListEnableIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.PLAYLIST_ENABLE));
		private ImageIcon playListDisableIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.PLAYLIST_DISABLE));
		
		public PlayListCellRenderer() {
			// Paints the selection background.
			setOpaque(true);
		}
		
		/**
		 * The same label is returned for every row, so each call must reset the colours, icon,
		 * text and font, or one row's look would carry over to the next.
		 */
		@Override
		public Component getListCellRendererComponent(JList<? extends PlayList> list,
													PlayList playList,
													int index,
													boolean isSelected,
													boolean cellHasFocus) {
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			
			if (playList.isEnable())
				setIcon(playListEnableIcon);
			else
				setIcon(playListDisableIcon);
			
			setText(playList.toString());
			setFont(UiConfiguration.FONT);
			
			return this;
		}
	}
	
}
