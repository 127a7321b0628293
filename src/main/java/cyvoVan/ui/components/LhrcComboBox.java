/*
 * A combo box fixed to the given width and height, with its text set up by LhrcSizes.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JComboBox;

public class LhrcComboBox<E> extends JComboBox<E> {

	public LhrcComboBox(int width, int height)
	{
		super();
		LhrcSizes.fixSize(this, new Dimension(width, height));
		LhrcSizes.initText(this);
	}
}
