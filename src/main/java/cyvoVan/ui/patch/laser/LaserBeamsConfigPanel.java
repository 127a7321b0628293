package cyvoVan.ui.patch.laser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;

import cyvoVan.Constantes;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcComboBox;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;

/**
 * LaserBeamsConfig panel.
 * It defines the laser beams configuration panel of every patch type: the patch's number of laser beams, and a column for each laser beam the type allows.
 * It inherits from the LhrcPanel and implements the ActionListener with a custom actionPerformed method.
 */
public class LaserBeamsConfigPanel extends LhrcPanel implements ActionListener
{
    /**
     * Maximum number of laser beams, the number of beam rows shown
     */
    private int maxNumberOfLaserBeams;

    /**
     * Number of laser beams label
     */
    private LhrcLabel numberOfLaserBeamsLabel;

    /**
     * Number of laser beams combo box
     */
    private LhrcComboBox<Integer> numberOfLaserBeamsComboBox;

    /**
     * Row headers of the laser beam columns
     */
    private LhrcLabel laserBeamHeaderLabel, activatedHeaderLabel, colorOnHeaderLabel, colorOffHeaderLabel, infoHeaderLabel;

    /**
     * Laser beam panels, laser beam 1 first
     */
    private ArrayList<LaserBeamColorOnOffPanel> laserBeamColorOnOffPanels;

    /**
     * Its own controler
     */
    private LaserBeamsConfigControler controler;

    /**
     * LaserBeamsConfig panel constructor
     *
     * @param maxNumberOfLaserBeams maximum number of laser beams, the number of beam rows shown
     */
    public LaserBeamsConfigPanel(int maxNumberOfLaserBeams)
    {
        super(UiConfiguration.getTypeLayeredPaneSize().width, 150);
        this.maxNumberOfLaserBeams = maxNumberOfLaserBeams;
        init();
        controler = new LaserBeamsConfigControler(this);
        attachEvents();
    }

    /**
     * Init the graphical components.
     */
    private void init()
    {
        numberOfLaserBeamsLabel = new LhrcLabel("Number of laser beams :");
        numberOfLaserBeamsComboBox = new LhrcComboBox<Integer>(45, 20);
        for (int i = 1; i <= maxNumberOfLaserBeams; i++)
        {
            numberOfLaserBeamsComboBox.addItem(i);
        }

        laserBeamHeaderLabel = new LhrcLabel(50, 16, "Beam");
        activatedHeaderLabel = new LhrcLabel(50, 18, "Active");
        colorOnHeaderLabel = new LhrcLabel(50, 18, "On");
        colorOnHeaderLabel.setIcon(new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.HAND_COLOR_ON)));
        colorOffHeaderLabel = new LhrcLabel(50, 18, "Off");
        colorOffHeaderLabel.setIcon(new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.HAND_COLOR_OFF)));
        infoHeaderLabel = new LhrcLabel(50, 16, "Notes");

        // The header rows match the rows of LaserBeamColorOnOffPanel
        GroupLayout groupLayout = new GroupLayout(this);
        GroupLayout.SequentialGroup laserBeamsHorizontalGroup = groupLayout.createSequentialGroup().addGap(3)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(laserBeamHeaderLabel)
                        .addComponent(activatedHeaderLabel).addComponent(colorOnHeaderLabel).addComponent(colorOffHeaderLabel)
                        .addComponent(infoHeaderLabel));
        GroupLayout.ParallelGroup laserBeamsVerticalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                groupLayout.createSequentialGroup().addGap(1).addComponent(laserBeamHeaderLabel).addGap(2).addComponent(activatedHeaderLabel)
                        .addGap(2).addComponent(colorOnHeaderLabel).addGap(2).addComponent(colorOffHeaderLabel).addGap(2)
                        .addComponent(infoHeaderLabel));

        laserBeamColorOnOffPanels = new ArrayList<LaserBeamColorOnOffPanel>();
        for (int i = 1; i <= maxNumberOfLaserBeams; i++)
        {
            LaserBeamColorOnOffPanel laserBeamColorOnOffPanel = new LaserBeamColorOnOffPanel(i);
            laserBeamColorOnOffPanels.add(laserBeamColorOnOffPanel);
            laserBeamsHorizontalGroup.addComponent(laserBeamColorOnOffPanel);
            laserBeamsVerticalGroup.addComponent(laserBeamColorOnOffPanel);
        }

        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup().addGap(5).addComponent(numberOfLaserBeamsLabel).addGap(5)
                        .addComponent(numberOfLaserBeamsComboBox)).addGroup(laserBeamsHorizontalGroup));
        groupLayout.setVerticalGroup(groupLayout.createSequentialGroup().addGap(2)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(numberOfLaserBeamsLabel)
                        .addComponent(numberOfLaserBeamsComboBox)).addGap(5).addGroup(laserBeamsVerticalGroup));
        this.setLayout(groupLayout);
    }

    /**
     * Add action listener on the combo box.
     */
    public void attachEvents()
    {
        numberOfLaserBeamsComboBox.addActionListener(this);
    }

    /**
     * Remove action listener from the combo box.
     */
    public void releaseEvents()
    {
        numberOfLaserBeamsComboBox.removeActionListener(this);
    }

    /**
     * Return number of laser beams comboBox.
     *
     * @return number of laser beams comboBox
     */
    public LhrcComboBox<Integer> getNumberOfLaserBeamsComboBox()
    {
        return numberOfLaserBeamsComboBox;
    }

    /**
     * Return the header label of the number of notes (or part) row.
     *
     * @return number of notes (or part) header label
     */
    public LhrcLabel getInfoHeaderLabel()
    {
        return infoHeaderLabel;
    }

    /**
     * Return the laser beam panels.
     *
     * @return laser beam panels, laser beam 1 first
     */
    public ArrayList<LaserBeamColorOnOffPanel> getLaserBeamColorOnOffPanels()
    {
        return laserBeamColorOnOffPanels;
    }

    /**
     * Return controler.
     *
     * @return controler
     */
    public LaserBeamsConfigControler getControler()
    {
        return controler;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        this.getControler().changeNumberOfLaserBeams();
    }
}
