package cyvoVan.ui.patch.type.note;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import cyvoVan.Constantes;
import cyvoVan.io.MidiCodeNoteMapper;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTextField;
import cyvoVan.ui.components.LhrcTitleBorder;

/**
 * MidiKeyboard panel.
 * It defines the 88 keys midi keyboard, from A0 to C8, used by notetype panel to pick the notes of a laser beam.
 * It inherits from the LhrcPanel.
 */
public class MidiKeyboardPanel extends LhrcPanel
{
    /**
     * Key sizes, in pixels
     */
    private static final int WHITE_KEY_WIDTH = 10, WHITE_KEY_HEIGHT = 80, BLACK_KEY_WIDTH = 6, BLACK_KEY_HEIGHT = 50;

    /**
     * Number of notes label
     */
    private LhrcLabel numberOfNotesLabel;

    /**
     * Number of notes text field
     */
    private LhrcTextField numberOfNotesTextField;

    /**
     * Selected notes label
     */
    private LhrcLabel selectedNotesLabel;

    /**
     * Selected notes text field
     */
    private LhrcTextField selectedNotesTextField;

    /**
     * Keyboard, the keys over the keyboard image
     */
    private LhrcPanel keyboardPanel;

    /**
     * Keys, A0 first
     */
    private ArrayList<JLabel> notes;

    /**
     * Keys by note name
     */
    private HashMap<String, JLabel> indexedNotes;

    /**
     * Its own controler
     */
    private MidiKeyboardControler controler;

    /**
     * A click on a key selects or unselects its note.
     */
    private MouseAdapter mouseAdapter = new MouseAdapter()
    {
        @Override
        public void mousePressed(MouseEvent e)
        {
            getControler().selectNote((JLabel) e.getSource());
        }
    };

    /**
     * MidiKeyboard panel constructor
     */
    public MidiKeyboardPanel()
    {
        super(UiConfiguration.getTypeLayeredPaneSize().width, 135);
        // The controler writes to the text fields as soon as it is created
        init();
        controler = new MidiKeyboardControler(this);
    }

    /**
     * Init the graphical components.
     */
    private void init()
    {
        setBorder(new LhrcTitleBorder("Midi keyboard"));

        numberOfNotesLabel = new LhrcLabel("Notes :");
        numberOfNotesTextField = new LhrcTextField(35, 20);
        numberOfNotesTextField.setEditable(false);

        selectedNotesLabel = new LhrcLabel("Selected notes :");
        selectedNotesTextField = new LhrcTextField(320, 20);
        selectedNotesTextField.setEditable(false);

        keyboardPanel = new LhrcPanel(52 * WHITE_KEY_WIDTH, WHITE_KEY_HEIGHT);
        keyboardPanel.setLayout(null);

        notes = new ArrayList<JLabel>();
        indexedNotes = new HashMap<String, JLabel>();
        ArrayList<JLabel> whiteKeys = new ArrayList<JLabel>();
        int numberOfWhiteKeys = 0;
        // Midi codes 0x15 (A0) to 0x6C (C8); a sharp sits across the white keys before and after it
        for (int code = 0x15; code <= 0x6C; code++)
        {
            String noteName = MidiCodeNoteMapper.getMusicNoteFromMidiCode(code).getNoteName();
            JLabel key = new JLabel();
            key.setToolTipText(noteName);
            key.setHorizontalAlignment(JLabel.CENTER);
            key.setVerticalAlignment(JLabel.BOTTOM);
            key.addMouseListener(mouseAdapter);
            if (noteName.indexOf("#") != -1)
            {
                key.setBounds(numberOfWhiteKeys * WHITE_KEY_WIDTH - BLACK_KEY_WIDTH / 2, 0, BLACK_KEY_WIDTH, BLACK_KEY_HEIGHT);
                key.setOpaque(true);
                key.setBackground(Constantes.BLACK);
                // The first components added are drawn on top and get the clicks
                keyboardPanel.add(key);
            }
            else
            {
                key.setBounds(numberOfWhiteKeys * WHITE_KEY_WIDTH, 0, WHITE_KEY_WIDTH, WHITE_KEY_HEIGHT);
                key.setBorder(BorderFactory.createLineBorder(Constantes.GRAY));
                whiteKeys.add(key);
                numberOfWhiteKeys++;
            }
            notes.add(key);
            indexedNotes.put(noteName, key);
        }
        for (JLabel key : whiteKeys)
        {
            keyboardPanel.add(key);
        }
        JLabel keyboardImageLabel = new JLabel(new ImageIcon(getClass().getResource(Constantes.ImageRessourceNames.MIDI_KEYBOARD)));
        keyboardImageLabel.setBounds(0, 0, keyboardPanel.getWidth(), keyboardPanel.getHeight());
        keyboardPanel.add(keyboardImageLabel);

        GroupLayout groupLayout = new GroupLayout(this);
        groupLayout.setHorizontalGroup(groupLayout.createSequentialGroup().addGap(5).addGroup(
                groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(groupLayout.createSequentialGroup().addComponent(numberOfNotesLabel).addGap(5)
                                .addComponent(numberOfNotesTextField).addGap(15).addComponent(selectedNotesLabel).addGap(5)
                                .addComponent(selectedNotesTextField)).addComponent(keyboardPanel)));
        groupLayout.setVerticalGroup(groupLayout.createSequentialGroup().addGap(2)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(numberOfNotesLabel)
                        .addComponent(numberOfNotesTextField).addComponent(selectedNotesLabel).addComponent(selectedNotesTextField))
                .addGap(6).addComponent(keyboardPanel));
        this.setLayout(groupLayout);
    }

    /**
     * Return the keys.
     *
     * @return keys, A0 first
     */
    public ArrayList<JLabel> getNotes()
    {
        return notes;
    }

    /**
     * Return the keys by note name.
     *
     * @return keys by note name ("C4#")
     */
    public HashMap<String, JLabel> getIndexedNotes()
    {
        return indexedNotes;
    }

    /**
     * Return number of notes textField.
     *
     * @return number of notes textField
     */
    public LhrcTextField getNumberOfNotesTextField()
    {
        return numberOfNotesTextField;
    }

    /**
     * Return selected notes textField.
     *
     * @return selected notes textField
     */
    public LhrcTextField getSelectedNotesTextField()
    {
        return selectedNotesTextField;
    }

    /**
     * Return controler.
     *
     * @return controler
     */
    public MidiKeyboardControler getControler()
    {
        return controler;
    }
}
