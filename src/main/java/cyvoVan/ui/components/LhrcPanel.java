/*
 * A JPanel pinned to one size, so layouts cannot stretch it, and set to the shared small UI font.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JPanel;

public class LhrcPanel extends JPanel {

	public LhrcPanel(int width, int height)
	{
		this(new Dimension(width, height));
	}
	
	public LhrcPanel(Dimension size)
	{
		super();
		LhrcSizes.fixSize(this, size);
		LhrcSizes.initText(this);
	}
}
