/*
 * Draws each Patch in the patch list with one reused, opaque JLabel that shows the patch's text
 * and an icon chosen by its type and enabled flag.
 */
package cyvoVan.ui.patch;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.ui.UiConfiguration;

/**
 * Specify how a Patch cell is rendered in a patch list
 */
public class PatchListCellRenderer extends JLabel implements ListCellRenderer {
  
  /**
   * The five icons are loaded once per renderer from classpath resources named in Constantes and
   * are shared by every cell.
   */
  private ImageIcon patchNoteTypeEnableIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.PATCH_NOTE_TYPE_ENABLE));
  private ImageIcon patchNoteTypeDisableIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.PATCH_NOTE_TYPE_DISABLE));
  private ImageIcon patchPatternTypeEnableIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.PATCH_PATTERN_TYPE_ENABLE));
  private ImageIcon patchPatternTypeDisableIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.PATCH_PATTERN_TYPE_DISABLE));
  private ImageIcon patchNoTypeIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.PATCH_NO_TYPE));
  
  public PatchListCellRenderer() {
    // JLabel does not paint its background by default; opacity is needed for the background
    // colours set below to show.
    setOpaque(true);
  }
  
  @Override
  public Component getListCellRendererComponent(JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus) {
    // The cast assumes every list element is a Patch.
    Patch patch = (Patch) value;
    
    if (isSelected) { // Selected background
      setBackground(list.getSelectionBackground());
      setForeground(list.getSelectionForeground());
      
    } else { // Default background
      setBackground(list.getBackground());
      setForeground(list.getForeground());
    }
    
    // Specify icon depending of patch type and enable status
    if (patch.getType() == Constantes.PATCH_TYPE.NOTE) { // Note type
      if (patch.isEnabled()) {
        setIcon(patchNoteTypeEnableIcon);
        
      } else {
        setIcon(patchNoteTypeDisableIcon);
      }
    } else if (patch.getType() == Constantes.PATCH_TYPE.PATTERN) {
      if (patch.isEnabled()) {
        setIcon(patchPatternTypeEnableIcon);
      } else {
        setIcon(patchPatternTypeDisableIcon);
      }
    } else {
      // Any type other than NOTE or PATTERN gets the no-type icon, whatever its enabled flag.
      setIcon(patchNoTypeIcon);
    }
    
    setText(patch.toString());
    setFont(UiConfiguration.FONT);
    
    // The same label is returned for every cell, so colours, icon, text and font are all set on
    // each call; otherwise values from the previous cell would carry over.
    return this;
  }
}
