/*
 * Builds the application's top-level panel: a tabbed pane that fills it, holding a patch tab, a
 * playlist tab and a general tab in that order. The constructor sizes the panel from
 * UiConfiguration, builds the layout and tabs, then creates the MainControler and gives the patch
 * controler a link to the playlist controler. Getters expose the controler and each tab panel.
 */
package cyvoVan.ui;

import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTabbedPane;
import cyvoVan.ui.general.GeneralPanel;
import cyvoVan.ui.patch.PatchesPanel;
import cyvoVan.ui.playlist.PlayListsPanel;

public class MainPanel extends LhrcPanel {

	private LhrcTabbedPane tabbedPane;
	private PatchesPanel patchesPanel;
	private PlayListsPanel playListsPanel;
	private GeneralPanel generalPanel;
	
	private MainControler controler;
	
	/**
	 * Create the panel.
	 */
	public MainPanel() {
		// getMainPanelSize must run before init, because it stores the size that getTabbedPaneSize
		// returns. With the default 738x550 and a border of 5, that size is 728x540.
		super(UiConfiguration.getMainPanelSize());
		init();
		// Created after init, so at this point every panel getter returns a built panel.
		controler = new MainControler(this);
		// Links the two tab controlers; both panels exist only once init has run.
		patchesPanel.getControler().setPlayListsControler(playListsPanel.getControler());
	}
	
	private void init()
	{
		int border = UiConfiguration.getMainPanelBorder();
		setBorder(new EmptyBorder(border, border, border, border));
		
		Dimension size = UiConfiguration.getTabbedPaneSize();
		tabbedPane = new LhrcTabbedPane(JTabbedPane.TOP, size);
		
		// The tabbed pane is the only component on both axes, so it alone fills the bordered
		// panel.
		GroupLayout gl_mainFrameContentPane = new GroupLayout(this);
		gl_mainFrameContentPane.setHorizontalGroup(
			gl_mainFrameContentPane.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_mainFrameContentPane.createSequentialGroup()
					.addComponent(tabbedPane)
				)
		);
		gl_mainFrameContentPane.setVerticalGroup(
			gl_mainFrameContentPane.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_mainFrameContentPane.createSequentialGroup()
					.addComponent(tabbedPane)
				)
		);
		setLayout(gl_mainFrameContentPane);

		patchesPanel = new PatchesPanel();
		playListsPanel = new PlayListsPanel();
		generalPanel = new GeneralPanel();
		// Tab indexes follow insertion order: 0 patch, 1 playlist, 2 general.
		tabbedPane.addTab("Patch", null, patchesPanel, null);
		tabbedPane.addTab("Playlist", null, playListsPanel, null);
		tabbedPane.addTab("General", null, generalPanel, null);
	}

	public MainControler getControler()
	{
		return controler;
	}
	
	public PatchesPanel getPatchesPanel()
	{
		return patchesPanel;
	}
	
	public PlayListsPanel getPlayListsPanel()
	{
		return playListsPanel;
	}
	
	public GeneralPanel getGeneralPanel()
	{
		return generalPanel;
	}
}
