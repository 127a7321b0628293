/*
 * A JProgressBar pinned to a fixed width and height, in the shared small UI font.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JProgressBar;

public class LhrcProgressBar extends JProgressBar {

	public LhrcProgressBar(int width, int height)
	{
		super();
		LhrcSizes.fixSize(this, new Dimension(width, height));
		LhrcSizes.initText(this);
	}
}
