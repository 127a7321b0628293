package cyvoVan.ui.patch.type.note;

import java.awt.FlowLayout;

import javax.swing.GroupLayout;

import cyvoVan.Constantes;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTitleBorder;
import cyvoVan.ui.patch.type.BaseTypePanel;

/**
 * NoteType panel.
 * It shows a note patch: the laser beams configuration, the midi configurations and the midi keyboard.
 * It inherits from the BaseTypePanel.
 */
public class NoteTypePanel extends BaseTypePanel
{
    /**
     * Titled panel around the midi configuration panel
     */
    private LhrcPanel midiConfigBorderPanel;

    /**
     * The midi configuration panel
     */
    private MidiConfigPanel midiConfigPanel;

    /**
     * The midi keyboard panel
     */
    private MidiKeyboardPanel midiKeyboardPanel;

    /**
     * NoteType panel constructor
     */
    public NoteTypePanel()
    {
        super(UiConfiguration.getTypeLayeredPaneSize().width, UiConfiguration.getTypeLayeredPaneSize().height, Constantes.MAX_NUMBER_OF_LASER_BEAM_NOTE_TYPE);
        init();
        // The controler links the midi panels' controlers to itself, so they must exist first
        controler = new NoteTypeControler(this);
    }

    /**
     * Init the graphical components.
     */
    private void init()
    {
        midiConfigPanel = new MidiConfigPanel();
        midiConfigBorderPanel = new LhrcPanel(getWidth(), 100);
        midiConfigBorderPanel.setBorder(new LhrcTitleBorder("Midi configuration"));
        midiConfigBorderPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        midiConfigBorderPanel.add(midiConfigPanel);

        midiKeyboardPanel = new MidiKeyboardPanel();

        GroupLayout groupLayout = new GroupLayout(this);
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(laserBeamsConfigPanel)
                .addComponent(midiConfigBorderPanel).addComponent(midiKeyboardPanel));
        groupLayout.setVerticalGroup(groupLayout.createSequentialGroup().addComponent(laserBeamsConfigPanel).addGap(3)
                .addComponent(midiConfigBorderPanel).addGap(3).addComponent(midiKeyboardPanel));
        this.setLayout(groupLayout);
    }

    /**
     * Return the midi configuration panel.
     *
     * @return midi configuration panel
     */
    public MidiConfigPanel getMidiConfigPanel()
    {
        return midiConfigPanel;
    }

    /**
     * Return the midi keyboard panel.
     *
     * @return midi keyboard panel
     */
    public MidiKeyboardPanel getMidiKeyboardPanel()
    {
        return midiKeyboardPanel;
    }
}
