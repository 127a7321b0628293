package cyvoVan.ui.components;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

import cyvoVan.ui.UiConfiguration;

/**
 * What every Lhrc component shares, as LhrcCheckBox does it: a fixed size and the small UI font.
 */
final class LhrcSizes {

	private LhrcSizes()
	{
	}
	
	static void fixSize(Component component, Dimension size)
	{
		// Setting minimum, preferred and maximum to the same value stops layout managers from
		// resizing the component.
		component.setSize(size);
		component.setMinimumSize(size);
		component.setPreferredSize(size);
		component.setMaximumSize(size);
	}
	
	static void initText(JComponent component)
	{
		component.setFont(UiConfiguration.FONT);
		component.putClientProperty("JComponent.sizeVariant","small");
	}
}
