/*
 * A JLabel in the shared small UI font; the sized form also pins its width and height against
 * layout resizing.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JLabel;

public class LhrcLabel extends JLabel {

	public LhrcLabel(String text)
	{
		super(text);
		LhrcSizes.initText(this);
	}
	
	public LhrcLabel(int width, int height, String text)
	{
		this(text);
		LhrcSizes.fixSize(this, new Dimension(width, height));
	}
}
