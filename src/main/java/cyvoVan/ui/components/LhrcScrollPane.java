/*
 * A JScrollPane pinned to one size, so layout managers cannot grow or shrink it.
 */
package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JScrollPane;

public class LhrcScrollPane extends JScrollPane {

	public LhrcScrollPane(Dimension size)
	{
		super();
		LhrcSizes.fixSize(this, size);
	}
}
