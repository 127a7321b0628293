package cyvoVan.ui.patch.type.pattern;

import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import cyvoVan.Constantes;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTitleBorder;
import cyvoVan.ui.patch.type.BaseTypePanel;

/**
 * PatternType panel.
 * It shows a pattern patch: the laser beams configuration and the groove box, with a state and a button for each part.
 * It inherits from the BaseTypePanel.
 */
public class PatternTypePanel extends BaseTypePanel
{
    /**
     * Titled panel around the groove box
     */
    private LhrcPanel grooveBoxPanel;

    /**
     * Groove box, the part labels over the groove box image
     */
    private LhrcPanel grooveBoxImagePanel;

    /**
     * Part state labels, part 1 first
     */
    private ArrayList<LhrcLabel> partStateLabels;

    /**
     * Part buttons, part 1 first
     */
    private ArrayList<LhrcLabel> partButtons;

    /**
     * A click on a part state changes it, a click on a part button gives the part to the selected laser beams.
     */
    private MouseAdapter mouseAdapter = new MouseAdapter()
    {
        @Override
        public void mousePressed(MouseEvent e)
        {
            PatternTypeControler patternTypeControler = (PatternTypeControler) getControler();
            if (partStateLabels.contains(e.getSource()))
            {
                patternTypeControler.changePartState(partStateLabels.indexOf(e.getSource()) + 1);
            }
            else
            {
                patternTypeControler.selectPart(partButtons.indexOf(e.getSource()) + 1);
            }
        }
    };

    /**
     * PatternType panel constructor
     */
    public PatternTypePanel()
    {
        super(UiConfiguration.getTypeLayeredPaneSize().width, UiConfiguration.getTypeLayeredPaneSize().height, Constantes.MAX_NUMBER_OF_LASER_BEAM_PATTERN_TYPE);
        init();
        controler = new PatternTypeControler(this);
    }

    /**
     * Init the graphical components.
     */
    private void init()
    {
        grooveBoxImagePanel = new LhrcPanel(540, 64);
        grooveBoxImagePanel.setLayout(null);

        LhrcLabel partStateHeaderLabel = new LhrcLabel("State");
        partStateHeaderLabel.setBounds(5, 8, 38, 18);
        grooveBoxImagePanel.add(partStateHeaderLabel);
        LhrcLabel partHeaderLabel = new LhrcLabel("Part");
        partHeaderLabel.setBounds(5, 32, 38, 26);
        grooveBoxImagePanel.add(partHeaderLabel);

        partStateLabels = new ArrayList<LhrcLabel>();
        partButtons = new ArrayList<LhrcLabel>();
        for (int part = 1; part <= Constantes.MAX_NUMBER_OF_GROOVEBOX_PART; part++)
        {
            int x = 45 + (part - 1) * 31;

            LhrcLabel partStateLabel = new LhrcLabel("");
            partStateLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            partStateLabel.setHorizontalAlignment(SwingConstants.CENTER);
            partStateLabel.setBorder(BorderFactory.createLineBorder(Constantes.GRAY));
            partStateLabel.setBounds(x, 8, 30, 18);
            partStateLabel.addMouseListener(mouseAdapter);
            partStateLabels.add(partStateLabel);
            grooveBoxImagePanel.add(partStateLabel);

            LhrcLabel partButton = new LhrcLabel(String.valueOf(part));
            partButton.setHorizontalTextPosition(SwingConstants.CENTER);
            partButton.setHorizontalAlignment(SwingConstants.CENTER);
            partButton.setBounds(x, 32, 30, 26);
            partButton.addMouseListener(mouseAdapter);
            partButtons.add(partButton);
            grooveBoxImagePanel.add(partButton);
        }
        // Added last, so drawn under the parts
        JLabel grooveBoxImageLabel = new JLabel(new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.GROOVEBOX)));
        grooveBoxImageLabel.setBounds(0, 0, grooveBoxImagePanel.getWidth(), grooveBoxImagePanel.getHeight());
        grooveBoxImagePanel.add(grooveBoxImageLabel);

        grooveBoxPanel = new LhrcPanel(getWidth(), 90);
        grooveBoxPanel.setBorder(new LhrcTitleBorder("Groove box"));
        grooveBoxPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        grooveBoxPanel.add(grooveBoxImagePanel);

        GroupLayout groupLayout = new GroupLayout(this);
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(laserBeamsConfigPanel)
                .addComponent(grooveBoxPanel));
        groupLayout.setVerticalGroup(groupLayout.createSequentialGroup().addComponent(laserBeamsConfigPanel).addGap(3)
                .addComponent(grooveBoxPanel));
        this.setLayout(groupLayout);
    }

    /**
     * Return the part state labels.
     *
     * @return part state labels, part 1 first
     */
    public ArrayList<LhrcLabel> getPartStateLabels()
    {
        return partStateLabels;
    }

    /**
     * Return the part buttons.
     *
     * @return part buttons, part 1 first
     */
    public ArrayList<LhrcLabel> getPartButtons()
    {
        return partButtons;
    }
}
