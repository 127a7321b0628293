/*
 * A button with its size fixed to the given width and height, and its text set up by
 * LhrcSizes.initText.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JButton;

public class LhrcButton extends JButton {

	public LhrcButton(int width, int height, String text)
	{
		this(new Dimension(width, height), text);
	}
	
	public LhrcButton(Dimension size, String text)
	{
		super(text);
		LhrcSizes.fixSize(this, size);
		LhrcSizes.initText(this);
	}
}
