/*
 * Holds the shared font and derives component sizes from a fixed content-pane size, a border, list
 * widths, a button height and a padding unit. Each derived getter computes its value anew and
 * stores it in a static field that later getters read, so the calls must come in order.
 * getMainPanelSize must run before the tabbed-pane, list and detail getters, and
 * getPatchDetailPanelSize before getTypeLayeredPaneSize; otherwise they return null or throw.
 */
package cyvoVan.ui;

import java.awt.Dimension;
import java.awt.Font;

public class UiConfiguration {

	public static final Font FONT = new Font("Tahoma",Font.PLAIN,11); 
	
	private static Dimension contentPaneSize = new Dimension(738, 550);
	
	private static int mainPanelBorder = 5;
	
	private static Dimension mainPanelSize;
	
	private static Dimension patchListSize;
	
	private static Dimension playListSize;
	
	private static int patchListWidth = 120;
	private static int playListWidth = 120;
	private static int buttonHeight = 23;
	private static int padding = 5;
	
	private static Dimension patchDetailPanelSize;
	
	private static Dimension patchButtonSize;
	
	private static Dimension typeLayeredPaneSize;
	
	public static Dimension getContentPaneSize()
	{
		return contentPaneSize;
	}
	
	public static Dimension getMainPanelSize()
	{
		mainPanelSize = 
				new Dimension(contentPaneSize.width - 2 * mainPanelBorder, contentPaneSize.height - 2 * mainPanelBorder);
		return mainPanelSize;
	}
	
	public static Dimension getTabbedPaneSize()
	{
		// Returns the value stored by the last getMainPanelSize call; it computes nothing itself.
		return mainPanelSize;
	}
	
	public static int getMainPanelBorder()
	{
		return mainPanelBorder;
	}
	
	public static Dimension getPatchListSize()
	{
		// With the main panel at 728x540, the height is 540 - 2*23 - 10*5 = 444, giving 120x444;
		// getPlayListSize uses the same formula.
		patchListSize = 
				new Dimension(patchListWidth, mainPanelSize.height - 2 * buttonHeight - 10 * padding);
		return patchListSize;
	}
	
	public static Dimension getPlayListSize()
	{
		playListSize = 
				new Dimension(playListWidth, mainPanelSize.height - 2 * buttonHeight - 10 * padding);
		return playListSize;
	}
	
	public static Dimension getPatchDetailPanelSize()
	{
		// With the main panel at 728x540, this gives 728 - 120 - 20 = 588 wide and 540 - 35 = 505
		// high.
		patchDetailPanelSize = 
				new Dimension(mainPanelSize.width - patchListWidth - 4 * padding, mainPanelSize.height - 7 * padding);
		return patchDetailPanelSize;
	}
	
	public static int getButtonHeight()
	{
		return buttonHeight;
	}
	
	public static Dimension getPatchButtonSize()
	{
		patchButtonSize = new Dimension(patchListWidth, buttonHeight);
		return patchButtonSize;
	}
	
	public static Dimension getTypeLayeredPaneSize()
	{
		// From a 588x505 detail panel, this gives 566x445.
		typeLayeredPaneSize = 
				new Dimension(patchDetailPanelSize.width - 22, patchDetailPanelSize.height - 60);
		return typeLayeredPaneSize;
	}
}
