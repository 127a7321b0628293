/*
 * A JTabbedPane with the chosen tab placement, pinned to one size, in the small UI font.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JTabbedPane;

public class LhrcTabbedPane extends JTabbedPane {

	public LhrcTabbedPane(int tabPlacement, Dimension size)
	{
		super(tabPlacement);
		LhrcSizes.fixSize(this, size);
		LhrcSizes.initText(this);
	}
}
