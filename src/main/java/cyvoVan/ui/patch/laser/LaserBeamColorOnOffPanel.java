package cyvoVan.ui.patch.laser;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import cyvoVan.Constantes;
import cyvoVan.ui.components.LhrcCheckBox;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;

/**
 * LaserBeamColorOnOff panel.
 * It shows one laser beam in a column: its number (a click selects the beam), its activation, its colours when on and off, and its number of notes or its part.
 * It inherits from the LhrcPanel.
 */
public class LaserBeamColorOnOffPanel extends LhrcPanel
{
    /**
     * Colour codes offered, with their names and the colours painting them (none for NONE)
     */
    private static final int[] COLOR_TYPES = { Constantes.COLOR_TYPE.NONE, Constantes.COLOR_TYPE.BLUE, Constantes.COLOR_TYPE.GREEN,
            Constantes.COLOR_TYPE.TURQUOISE, Constantes.COLOR_TYPE.RED, Constantes.COLOR_TYPE.PURPLE, Constantes.COLOR_TYPE.YELLOW,
            Constantes.COLOR_TYPE.WHITE };
    private static final String[] COLOR_NAMES = { "None", "Blue", "Green", "Turquoise", "Red", "Purple", "Yellow", "White" };
    private static final Color[] COLORS = { null, Constantes.BLUE, Constantes.GREEN, Constantes.TURQUOISE, Constantes.RED,
            Constantes.PURPLE, Constantes.YELLOW, Constantes.WHITE };

    /**
     * Number of the laser beam, from 1
     */
    private int laserBeamNumber;

    /**
     * Laser beam number label
     */
    private LhrcLabel numberLabel;

    /**
     * Laser beam activation check box
     */
    private LhrcCheckBox activatedCheckBox;

    /**
     * Colour 'on' label
     */
    private LhrcLabel colorOnLabel;

    /**
     * Colour 'off' label
     */
    private LhrcLabel colorOffLabel;

    /**
     * Number of notes (or part) label
     */
    private LhrcLabel infoLabel;

    /**
     * Colour choice menu, for the colour 'on' or 'off' label clicked last
     */
    private JPopupMenu colorPopupMenu;

    /**
     * COLOR_ON_OFF_TYPE of the colour label clicked last
     */
    private int colorOnOff;

    /**
     * Its own controler
     */
    private LaserBeamColorOnOffControler controler;

    /**
     * A click on a colour label opens the colour menu, anywhere else it selects the laser beam.
     */
    private MouseAdapter mouseAdapter = new MouseAdapter()
    {
        @Override
        public void mousePressed(MouseEvent e)
        {
            if (e.getSource() == colorOnLabel || e.getSource() == colorOffLabel)
            {
                colorOnOff = e.getSource() == colorOnLabel ? Constantes.COLOR_ON_OFF_TYPE.ON : Constantes.COLOR_ON_OFF_TYPE.OFF;
                colorPopupMenu.show(e.getComponent(), 0, e.getComponent().getHeight());
            }
            else if (e.isControlDown())
            {
                controler.selectLaserBeam(Constantes.KEY_DOWN_TYPE.CONTROL);
            }
            else if (e.isShiftDown())
            {
                controler.selectLaserBeam(Constantes.KEY_DOWN_TYPE.SHIFT);
            }
            else
            {
                controler.selectLaserBeam(Constantes.KEY_DOWN_TYPE.NONE);
            }
        }
    };

    /**
     * LaserBeamColorOnOff panel constructor
     *
     * @param laserBeamNumber number of the laser beam, from 1
     */
    public LaserBeamColorOnOffPanel(int laserBeamNumber)
    {
        super(24, 96);
        this.laserBeamNumber = laserBeamNumber;
        init();
        controler = new LaserBeamColorOnOffControler(this);
        attachEvents();
    }

    /**
     * Init the graphical components.
     */
    private void init()
    {
        numberLabel = new LhrcLabel(24, 16, String.valueOf(laserBeamNumber));
        numberLabel.setHorizontalAlignment(SwingConstants.CENTER);

        activatedCheckBox = new LhrcCheckBox(20, 18);
        activatedCheckBox.setOpaque(false);

        colorOnLabel = new LhrcLabel(18, 18, "");
        colorOffLabel = new LhrcLabel(18, 18, "");

        infoLabel = new LhrcLabel(24, 16, "");
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // One menu item a colour
        colorPopupMenu = new JPopupMenu();
        for (int i = 0; i < COLOR_TYPES.length; i++)
        {
            final int colorType = COLOR_TYPES[i];
            JMenuItem menuItem = new JMenuItem(COLOR_NAMES[i]);
            menuItem.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    controler.changeColor(colorOnOff, colorType);
                }
            });
            colorPopupMenu.add(menuItem);
        }

        // One column, rows in the order of the laser beams configuration panel headers
        GroupLayout groupLayout = new GroupLayout(this);
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(numberLabel)
                .addComponent(activatedCheckBox).addComponent(colorOnLabel).addComponent(colorOffLabel).addComponent(infoLabel));
        groupLayout.setVerticalGroup(groupLayout.createSequentialGroup().addGap(1).addComponent(numberLabel).addGap(2)
                .addComponent(activatedCheckBox).addGap(2).addComponent(colorOnLabel).addGap(2).addComponent(colorOffLabel).addGap(2)
                .addComponent(infoLabel));
        this.setLayout(groupLayout);
    }

    /**
     * Add the listeners.
     */
    private void attachEvents()
    {
        this.addMouseListener(mouseAdapter);
        numberLabel.addMouseListener(mouseAdapter);
        infoLabel.addMouseListener(mouseAdapter);
        colorOnLabel.addMouseListener(mouseAdapter);
        colorOffLabel.addMouseListener(mouseAdapter);
        // An action event comes from the user only, not from setSelected
        activatedCheckBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                controler.changeActivated();
            }
        });
    }

    /**
     * Paint a colour label with a COLOR_TYPE colour.
     *
     * @param colorLabel colour 'on' or 'off' label
     * @param colorType  COLOR_TYPE code
     */
    public void paintColor(JLabel colorLabel, int colorType)
    {
        for (int i = 0; i < COLOR_TYPES.length; i++)
        {
            if (COLOR_TYPES[i] == colorType)
            {
                // NONE is left unpainted, inside its outline
                colorLabel.setOpaque(COLORS[i] != null);
                colorLabel.setBackground(COLORS[i]);
            }
        }
        colorLabel.setBorder(BorderFactory.createLineBorder(Constantes.BLACK));
        colorLabel.repaint();
    }

    /**
     * Return the laser beam number.
     *
     * @return laser beam number, from 1
     */
    public int getLaserBeamNumber()
    {
        return laserBeamNumber;
    }

    /**
     * Return laser beam number label.
     *
     * @return laser beam number label
     */
    public LhrcLabel getNumberLabel()
    {
        return numberLabel;
    }

    /**
     * Return activation check box.
     *
     * @return activation check box
     */
    public LhrcCheckBox getActivatedCheckBox()
    {
        return activatedCheckBox;
    }

    /**
     * Return colour 'on' label.
     *
     * @return colour 'on' label
     */
    public LhrcLabel getColorOnLabel()
    {
        return colorOnLabel;
    }

    /**
     * Return colour 'off' label.
     *
     * @return colour 'off' label
     */
    public LhrcLabel getColorOffLabel()
    {
        return colorOffLabel;
    }

    /**
     * Return number of notes (or part) label.
     *
     * @return number of notes (or part) label
     */
    public LhrcLabel getInfoLabel()
    {
        return infoLabel;
    }

    /**
     * Return controler.
     *
     * @return controler
     */
    public LaserBeamColorOnOffControler getControler()
    {
        return controler;
    }
}
