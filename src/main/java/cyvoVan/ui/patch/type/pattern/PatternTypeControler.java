package cyvoVan.ui.patch.type.pattern;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.Border;

import cyvoVan.Constantes;
import cyvoVan.model.GrooveBoxConfiguration;
import cyvoVan.model.LaserBeam;
import cyvoVan.model.Patch;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.patch.laser.LaserBeamColorOnOffControler;
import cyvoVan.ui.patch.type.BaseTypeControler;

/**
 * PatternType controler.
 * It has the controler methods for the patterntype panel: the laser beams and the groove box of a pattern patch.
 * It inherits from the BaseTypeControler.
 */
public class PatternTypeControler extends BaseTypeControler
{
    /**
     * The patterntype panel
     */
    private PatternTypePanel panel;

    /**
     * Part button, part button of the selected laser beams and part state (on or blinking) icons
     */
    private ImageIcon selectPartIcon, activePartIcon, activePartIndicatorIcon;

    /**
     * Part button borders, the thick one for the part of the selected laser beams
     */
    private Border partButtonBorder, activePartButtonBorder;

    /**
     * Part states (PART_STATE) shown, part 1 first
     */
    private int[] partStates = new int[Constantes.MAX_NUMBER_OF_GROOVEBOX_PART];

    /**
     * PatternType controler (constructor)
     *
     * @param mainPanel the panel to controle
     */
    public PatternTypeControler(Component mainPanel)
    {
        super(mainPanel);

        panel = (PatternTypePanel) this.getPanel();

        selectPartIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.SELECT_PART_BUTTON));
        activePartIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.ACTIVE_PART_BUTTON));
        activePartIndicatorIcon = new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.ACTIVE_PART_INDICATOR));
        partButtonBorder = BorderFactory.createLineBorder(Constantes.GRAY);
        activePartButtonBorder = BorderFactory.createLineBorder(Constantes.BLACK, 2);
    }

    /**
     * Update the laser beams and the groove box with the selected patch.
     */
    @Override
    public void updateView()
    {
        super.updateView();

        GrooveBoxConfiguration grooveBoxConfiguration = getLaserBeamsConfigControler().getSelectedPatch().getGrooveBoxConfiguration();
        try
        {
            for (int part = 1; part <= partStates.length; part++)
            {
                partStates[part - 1] = grooveBoxConfiguration.getPartState(part);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        resetInstrumentView();
        updateInstrumentView();
    }

    /**
     * Update the selected patch with the part states, and enable it.
     */
    @Override
    public void updateModel()
    {
        Patch currentPatch = getLaserBeamsConfigControler().getSelectedPatch();

        try
        {
            for (int part = 1; part <= partStates.length; part++)
            {
                currentPatch.getGrooveBoxConfiguration().setPartState(part, partStates[part - 1]);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Enable the patch if needed
        if (!currentPatch.isEnabled())
        {
            currentPatch.setEnabled(true);
            patchDetailControler.getPatchesControler().updatePatchListUI();
        }
    }

    /**
     * Unmark every part button.
     */
    @Override
    public void resetInstrumentView()
    {
        for (LhrcLabel partButton : panel.getPartButtons())
        {
            partButton.setIcon(selectPartIcon);
            partButton.setBorder(partButtonBorder);
        }
    }

    /**
     * Show the part states, and mark the parts of the selected laser beams.
     */
    @Override
    public void updateInstrumentView()
    {
        ArrayList<LhrcLabel> partStateLabels = panel.getPartStateLabels();
        for (int part = 1; part <= partStates.length; part++)
        {
            String stateName = "Off";
            if (partStates[part - 1] == Constantes.PART_STATE.ON)
            {
                stateName = "On";
            }
            else if (partStates[part - 1] == Constantes.PART_STATE.ON_BLINK)
            {
                stateName = "Blink";
            }
            LhrcLabel partStateLabel = partStateLabels.get(part - 1);
            partStateLabel.setText(stateName);
            partStateLabel.setIcon(partStates[part - 1] == Constantes.PART_STATE.OFF ? null : activePartIndicatorIcon);
        }

        for (LaserBeam laserBeam : getSelectedLaserBeams())
        {
            if (laserBeam.getSelectedPart() > 0)
            {
                LhrcLabel partButton = panel.getPartButtons().get(laserBeam.getSelectedPart() - 1);
                partButton.setIcon(activePartIcon);
                partButton.setBorder(activePartButtonBorder);
            }
        }
    }

    /**
     * Return the activated and selected laser beams of the selected patch.
     *
     * @return selected laser beams
     */
    private ArrayList<LaserBeam> getSelectedLaserBeams()
    {
        ArrayList<LaserBeam> laserBeams = getLaserBeamsConfigControler().getSelectedPatch().getLaserBeams();
        HashMap<Integer, LaserBeamColorOnOffControler> laserBeamColorOnOffControlers = getLaserBeamsConfigControler().getLaserBeamColorOnOffControlers();
        ArrayList<LaserBeam> selectedLaserBeams = new ArrayList<LaserBeam>();
        for (Integer laserBeamNumber : laserBeamColorOnOffControlers.keySet())
        {
            LaserBeamColorOnOffControler laserBeamColorOnOffControler = laserBeamColorOnOffControlers.get(laserBeamNumber);
            if (laserBeamColorOnOffControler.isActivated() && laserBeamColorOnOffControler.isSelected())
            {
                selectedLaserBeams.add(laserBeams.get(laserBeamNumber - 1));
            }
        }
        return selectedLaserBeams;
    }

    /**
     * Part state event: the part goes from off to on, to blinking, and back to off.
     *
     * @param part part number, from 1
     */
    public void changePartState(int part)
    {
        int partState = partStates[part - 1];
        if (partState == Constantes.PART_STATE.OFF)
        {
            partStates[part - 1] = Constantes.PART_STATE.ON;
        }
        else if (partState == Constantes.PART_STATE.ON)
        {
            partStates[part - 1] = Constantes.PART_STATE.ON_BLINK;
        }
        else
        {
            partStates[part - 1] = Constantes.PART_STATE.OFF;
        }

        updateModel();
        updateInstrumentView();
    }

    /**
     * Part button event: the selected laser beams play the part, or no part (0) when they all played it already.
     *
     * @param part part number, from 1
     */
    public void selectPart(int part)
    {
        ArrayList<LaserBeam> selectedLaserBeams = getSelectedLaserBeams();
        if (selectedLaserBeams.isEmpty())
        {
            return;
        }

        int newPart = 0;
        for (LaserBeam laserBeam : selectedLaserBeams)
        {
            if (laserBeam.getSelectedPart() != part)
            {
                newPart = part;
            }
        }
        for (LaserBeam laserBeam : selectedLaserBeams)
        {
            laserBeam.setSelectedPart(newPart);
        }

        updateModel();
        getLaserBeamsConfigControler().updateSelectedParts();
        resetInstrumentView();
        updateInstrumentView();
    }
}
