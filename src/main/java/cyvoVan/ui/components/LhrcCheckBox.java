/*
 * Check box that uses the shared font and the small size variant, and is either pinned to a fixed
 * size or sized by its text.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JCheckBox;

import cyvoVan.ui.UiConfiguration;

public class LhrcCheckBox extends JCheckBox {

	public LhrcCheckBox(int width, int height)
	{
		super();
		// Setting the minimum, preferred and maximum sizes alike keeps layouts from stretching or
		// shrinking it.
		Dimension size = new Dimension(width, height);
		this.setSize(size);
		this.setMinimumSize(size);
		this.setPreferredSize(size);
		this.setMaximumSize(size);
		initText();
	}
	
	public LhrcCheckBox(String text)
	{
		super();
		initText();
		this.setText(text);
	}
	
	private void initText()
	{
		setFont(UiConfiguration.FONT);
		putClientProperty("JComponent.sizeVariant","small");
	}
}
