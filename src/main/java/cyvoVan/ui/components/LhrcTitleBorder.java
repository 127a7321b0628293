/*
 * Titled border on a lowered etched line, with the title at the leading top edge, drawn in the
 * shared UI font.
 */
package cyvoVan.ui.components;

import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import cyvoVan.ui.UiConfiguration;

public class LhrcTitleBorder extends TitledBorder {

	public LhrcTitleBorder(String title) {
		super(new EtchedBorder(EtchedBorder.LOWERED, null, null), title, TitledBorder.LEADING, TitledBorder.TOP, null, null);
		this.setTitleFont(UiConfiguration.FONT);
	}

}
