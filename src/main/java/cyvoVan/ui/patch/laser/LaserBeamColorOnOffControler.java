package cyvoVan.ui.patch.laser;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.UIManager;

import cyvoVan.Constantes;
import cyvoVan.model.LaserBeam;
import cyvoVan.ui.BaseControler;

/**
 * LaserBeamColorOnOff controler.
 * It has the controler methods for one laser beam of the laser beams configuration panel.
 * It inherits from the BaseControler.
 */
public class LaserBeamColorOnOffControler extends BaseControler
{
    /**
     * The laser beam panel
     */
    private LaserBeamColorOnOffPanel panel;

    /**
     * The laser beams configuration controler
     */
    private LaserBeamsConfigControler laserBeamsConfigControler;

    /**
     * Selection state of the laser beam
     */
    private boolean selected;

    /**
     * LaserBeamColorOnOff controler (constructor)
     *
     * @param mainPanel the panel to controle
     */
    public LaserBeamColorOnOffControler(Component mainPanel)
    {
        super(mainPanel);

        panel = (LaserBeamColorOnOffPanel) this.getPanel();
    }

    /**
     * Set the laser beams configuration controler
     *
     * @param laserBeamsConfigControler parent controler
     */
    public void setLaserBeamsConfigControler(LaserBeamsConfigControler laserBeamsConfigControler)
    {
        this.laserBeamsConfigControler = laserBeamsConfigControler;
    }

    /**
     * Return the laser beam of the selected patch with this number.
     *
     * @return the laser beam, or null when the patch has fewer laser beams
     */
    private LaserBeam getLaserBeam()
    {
        ArrayList<LaserBeam> laserBeams = laserBeamsConfigControler.getSelectedPatch().getLaserBeams();
        int laserBeamNumber = panel.getLaserBeamNumber();
        return laserBeamNumber <= laserBeams.size() ? laserBeams.get(laserBeamNumber - 1) : null;
    }

    /**
     * Return whether the laser beam is one of the patch and is activated.
     *
     * @return true when activated
     */
    public boolean isActivated()
    {
        LaserBeam laserBeam = getLaserBeam();
        return laserBeam != null && laserBeam.isActivated();
    }

    /**
     * Return whether the laser beam is selected.
     *
     * @return true when selected
     */
    public boolean isSelected()
    {
        return selected;
    }

    /**
     * Select or unselect the laser beam.
     *
     * @param selected new selection state
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        panel.setBackground(UIManager.getColor(selected ? "List.selectionBackground" : "Panel.background"));
    }

    /**
     * Update the view with the laser beam of the selected patch.
     */
    public void updateView()
    {
        LaserBeam laserBeam = getLaserBeam();
        boolean used = laserBeam != null;

        // A laser beam beyond the patch's number of laser beams shows its number only
        panel.getNumberLabel().setEnabled(used);
        panel.getActivatedCheckBox().setEnabled(used);
        panel.getActivatedCheckBox().setSelected(used && laserBeam.isActivated());
        panel.getColorOnLabel().setVisible(used);
        panel.getColorOffLabel().setVisible(used);
        if (used)
        {
            panel.paintColor(panel.getColorOnLabel(), laserBeam.getColorsRgbOn());
            panel.paintColor(panel.getColorOffLabel(), laserBeam.getColorsRgbOff());
        }
    }

    /**
     * Show the number of notes of the laser beam.
     */
    public void updateNumberOfNotes()
    {
        LaserBeam laserBeam = getLaserBeam();
        panel.getInfoLabel().setText(laserBeam != null ? String.valueOf(laserBeam.getButtonsOrMusicNotes().size()) : "");
    }

    /**
     * Show the groove box part the laser beam plays ("-" for none).
     */
    public void updateSelectedPart()
    {
        LaserBeam laserBeam = getLaserBeam();
        String text = "";
        if (laserBeam != null)
        {
            text = laserBeam.getSelectedPart() > 0 ? String.valueOf(laserBeam.getSelectedPart()) : "-";
        }
        panel.getInfoLabel().setText(text);
    }

    /**
     * Laser beam selection event.
     *
     * @param keyDownType KEY_DOWN_TYPE held during the click
     */
    public void selectLaserBeam(int keyDownType)
    {
        laserBeamsConfigControler.selectLaserBeam(panel.getLaserBeamNumber(), keyDownType);
    }

    /**
     * Activation event: update the laser beam with the check box.
     */
    public void changeActivated()
    {
        LaserBeam laserBeam = getLaserBeam();
        if (laserBeam != null)
        {
            laserBeam.setActivated(panel.getActivatedCheckBox().isSelected());
            laserBeamsConfigControler.updateModel();
        }
    }

    /**
     * Colour choice event: update the colour 'on' or 'off' of the laser beam.
     *
     * @param colorOnOff COLOR_ON_OFF_TYPE of the colour
     * @param colorType  chosen COLOR_TYPE
     */
    public void changeColor(int colorOnOff, int colorType)
    {
        LaserBeam laserBeam = getLaserBeam();
        if (laserBeam != null)
        {
            if (colorOnOff == Constantes.COLOR_ON_OFF_TYPE.ON)
            {
                laserBeam.setColorsRgbOn(colorType);
            }
            else
            {
                laserBeam.setColorsRgbOff(colorType);
            }
            laserBeamsConfigControler.updateModel();
        }
    }
}
