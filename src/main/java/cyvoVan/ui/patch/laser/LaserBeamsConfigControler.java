package cyvoVan.ui.patch.laser;

import java.awt.Component;
import java.util.HashMap;

import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.ui.BaseControler;
import cyvoVan.ui.patch.type.BaseTypeControler;

/**
 * LaserBeamsConfig controler.
 * It has the controler methods for the laser beams configuration panel: number of laser beams and laser beam selection.
 * It inherits from the BaseControler.
 */
public class LaserBeamsConfigControler extends BaseControler
{
    /**
     * The laser beams configuration panel
     */
    private LaserBeamsConfigPanel panel;

    /**
     * The basetype controler
     */
    private BaseTypeControler baseTypeControler;

    /**
     * Laser beam controlers, keyed by laser beam number from 1
     */
    private HashMap<Integer, LaserBeamColorOnOffControler> laserBeamColorOnOffControlers;

    /**
     * Laser beam clicked last without Shift, where a Shift-click selection starts (0 for none)
     */
    private int lastSelectedLaserBeamNumber;

    /**
     * LaserBeamsConfig controler (constructor)
     *
     * @param mainPanel the panel to controle
     */
    public LaserBeamsConfigControler(Component mainPanel)
    {
        super(mainPanel);

        panel = (LaserBeamsConfigPanel) this.getPanel();

        laserBeamColorOnOffControlers = new HashMap<Integer, LaserBeamColorOnOffControler>();
        for (LaserBeamColorOnOffPanel laserBeamColorOnOffPanel : panel.getLaserBeamColorOnOffPanels())
        {
            LaserBeamColorOnOffControler laserBeamColorOnOffControler = laserBeamColorOnOffPanel.getControler();
            laserBeamColorOnOffControler.setLaserBeamsConfigControler(this);
            laserBeamColorOnOffControlers.put(laserBeamColorOnOffPanel.getLaserBeamNumber(), laserBeamColorOnOffControler);
        }
    }

    /**
     * Set the basetype controler
     *
     * @param baseTypeControler parent controler
     */
    public void setBaseTypeControler(BaseTypeControler baseTypeControler)
    {
        this.baseTypeControler = baseTypeControler;
    }

    /**
     * Return the patch selected in the patch list.
     *
     * @return selected patch
     */
    public Patch getSelectedPatch()
    {
        return baseTypeControler.getPatchDetailControler().getPatchesControler().getSelectedPatch();
    }

    /**
     * Return the laser beam controlers.
     *
     * @return laser beam controlers, keyed by laser beam number from 1
     */
    public HashMap<Integer, LaserBeamColorOnOffControler> getLaserBeamColorOnOffControlers()
    {
        return laserBeamColorOnOffControlers;
    }

    /**
     * Return the number of selected laser beams.
     *
     * @return number of selected laser beams
     */
    public int getNumberOfSelectedLaserBeams()
    {
        int numberOfSelectedLaserBeams = 0;
        for (LaserBeamColorOnOffControler laserBeamColorOnOffControler : laserBeamColorOnOffControlers.values())
        {
            if (laserBeamColorOnOffControler.isSelected())
            {
                numberOfSelectedLaserBeams++;
            }
        }
        return numberOfSelectedLaserBeams;
    }

    /**
     * Update the view with the selected patch; a laser beam no longer activated is unselected.
     */
    public void updateView()
    {
        Patch currentPatch = getSelectedPatch();

        panel.releaseEvents();
        panel.getNumberOfLaserBeamsComboBox().setSelectedItem(currentPatch.getLaserBeams().size());
        panel.attachEvents();

        for (LaserBeamColorOnOffControler laserBeamColorOnOffControler : laserBeamColorOnOffControlers.values())
        {
            laserBeamColorOnOffControler.updateView();
            if (laserBeamColorOnOffControler.isSelected() && !laserBeamColorOnOffControler.isActivated())
            {
                laserBeamColorOnOffControler.setSelected(false);
            }
        }

        // A note laser beam shows its number of notes, a pattern laser beam its part
        if (currentPatch.getType() == Constantes.PATCH_TYPE.PATTERN)
        {
            panel.getInfoHeaderLabel().setText("Part");
            updateSelectedParts();
        }
        else
        {
            panel.getInfoHeaderLabel().setText("Notes");
            updateNumberOfNotes();
        }
    }

    /**
     * Update the selected patch after a laser beam change: enable it, then show the laser beams again, and the instrument when
     * the selection changed.
     */
    public void updateModel()
    {
        baseTypeControler.updateModel();

        int numberOfSelectedLaserBeams = getNumberOfSelectedLaserBeams();
        updateView();
        if (getNumberOfSelectedLaserBeams() != numberOfSelectedLaserBeams)
        {
            updateInstrumentView();
        }
    }

    /**
     * Number of laser beams event: give the selected patch the chosen number of laser beams.
     */
    public void changeNumberOfLaserBeams()
    {
        getSelectedPatch().setNumberOfLaserBeams((Integer) panel.getNumberOfLaserBeamsComboBox().getSelectedItem());
        updateModel();
    }

    /**
     * Select laser beams after a click on one: alone, Ctrl adds or removes it, Shift selects every activated laser beam from the
     * one clicked last.
     *
     * @param laserBeamNumber number of the clicked laser beam
     * @param keyDownType     KEY_DOWN_TYPE held during the click
     */
    public void selectLaserBeam(int laserBeamNumber, int keyDownType)
    {
        LaserBeamColorOnOffControler clickedControler = laserBeamColorOnOffControlers.get(laserBeamNumber);
        // Only an activated laser beam can be selected
        if (!clickedControler.isActivated())
        {
            return;
        }

        if (keyDownType == Constantes.KEY_DOWN_TYPE.CONTROL)
        {
            clickedControler.setSelected(!clickedControler.isSelected());
            lastSelectedLaserBeamNumber = laserBeamNumber;
        }
        else if (keyDownType == Constantes.KEY_DOWN_TYPE.SHIFT && lastSelectedLaserBeamNumber != 0)
        {
            int first = Math.min(lastSelectedLaserBeamNumber, laserBeamNumber);
            int last = Math.max(lastSelectedLaserBeamNumber, laserBeamNumber);
            for (Integer number : laserBeamColorOnOffControlers.keySet())
            {
                LaserBeamColorOnOffControler laserBeamColorOnOffControler = laserBeamColorOnOffControlers.get(number);
                laserBeamColorOnOffControler.setSelected(number >= first && number <= last && laserBeamColorOnOffControler.isActivated());
            }
        }
        else
        {
            for (Integer number : laserBeamColorOnOffControlers.keySet())
            {
                laserBeamColorOnOffControlers.get(number).setSelected(number == laserBeamNumber);
            }
            lastSelectedLaserBeamNumber = laserBeamNumber;
        }

        updateInstrumentView();
    }

    /**
     * Show the instrument for the selected laser beams.
     */
    private void updateInstrumentView()
    {
        baseTypeControler.resetInstrumentView();
        baseTypeControler.updateInstrumentView();
    }

    /**
     * Show the number of notes of every laser beam.
     */
    public void updateNumberOfNotes()
    {
        for (LaserBeamColorOnOffControler laserBeamColorOnOffControler : laserBeamColorOnOffControlers.values())
        {
            laserBeamColorOnOffControler.updateNumberOfNotes();
        }
    }

    /**
     * Show the groove box part of every laser beam.
     */
    public void updateSelectedParts()
    {
        for (LaserBeamColorOnOffControler laserBeamColorOnOffControler : laserBeamColorOnOffControlers.values())
        {
            laserBeamColorOnOffControler.updateSelectedPart();
        }
    }
}
