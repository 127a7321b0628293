package cyvoVan.ui.components;

import java.awt.Dimension;

import javax.swing.JDialog;

public class LhrcDialog extends JDialog {

	/**
	 * Fixes the dialog's size; callers centre it afterwards with setLocationRelativeTo.
	 */
	public void setLhrcDimension(int width, int height)
	{
		LhrcSizes.fixSize(this, new Dimension(width, height));
	}
}
