package cyvoVan.ui.patch.type.note;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;

import cyvoVan.ComboBoxItems;
import cyvoVan.ui.components.LhrcComboBox;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTextField;

/**
 * MidiConfig panel.
 * It defines the midi configurations panel used by notetype panel.
 * It inherits from the LhrcPanel and implements the ActionListener with a custom actionPerformed method.
 */
public class MidiConfigPanel extends LhrcPanel implements ActionListener
{

    /**
     * Midi channel label
     */
    private LhrcLabel midiChannelLabel;

    /**
     * Midi channel combo box
     */
    private LhrcComboBox midiChannelComboBox;

    /**
     * Velocity 'on' label
     */
    private LhrcLabel velocityScalingOnLabel;

    /**
     * Velocity 'on' combo box
     */
    private LhrcComboBox velocityScalingOnComboBox;

    /**
     * Velocity 'off' label
     */
    private LhrcLabel velocityScalingOffLabel;

    /**
     * Velocity 'off' combo box
     */
    private LhrcComboBox velocityScalingOffComboBox;

    /**
     * Midi bank label
     */
    private LhrcLabel midiBankLabel;

    /**
     * Midi bank text field
     */
    private LhrcTextField midiBankTextField;

    /**
     * Its own controler
     */
    private MidiConfigControler controler;

    /**
     * MidiConfig panel constructor
     */
    public MidiConfigPanel()
    {
        // The order matters: the components exist before the controler casts this panel, and the
        // combo models are loaded before the listeners are attached, so filling them cannot call
        // updateModel.
        super(350, 78);
        init();
        controler = new MidiConfigControler(this);
        preLoadComboBoxesItems();
        attachEvents();
    }

    /**
     * Init the graphical components.
     */
    private void init()
    {
        midiChannelLabel = new LhrcLabel("Midi channel :");
        midiChannelComboBox = new LhrcComboBox(86, 20);

        velocityScalingOnLabel = new LhrcLabel("Velocity scaling on :");
        velocityScalingOnComboBox = new LhrcComboBox(55, 20);

        velocityScalingOffLabel = new LhrcLabel("Velocity scaling off :");
        velocityScalingOffComboBox = new LhrcComboBox(55, 20);

        midiBankLabel = new LhrcLabel("Midi bank :");
        midiBankTextField = new LhrcTextField(86, 20);
        // Display only. The controler writes the bank here, but updateModel never reads it back.
        midiBankTextField.setEditable(false);
        midiBankTextField.setColumns(10);

        // Two rows, four columns: channel and bank labels and fields, a 15 px gap, then the
        // velocity on and off labels and boxes. Labels are trailing aligned so they sit next to
        // their fields.
        GroupLayout groupLayout = new GroupLayout(this);
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout
                .createSequentialGroup()
                .addGap(5)
                .addGroup(
                        groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(midiBankLabel)
                                .addComponent(midiChannelLabel)).addGap(5)
                .addGroup(
                        groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(midiBankTextField)
                                .addComponent(midiChannelComboBox)).addGap(15)
                .addGroup(
                        groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(velocityScalingOnLabel)
                                .addComponent(velocityScalingOffLabel)).addGap(5)
                .addGroup(
                        groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(velocityScalingOffComboBox)
                                .addComponent(velocityScalingOnComboBox))));
        groupLayout
                .setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addGroup(
                        groupLayout
                                .createSequentialGroup()
                                .addGap(2)
                                .addGroup(
                                        groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(midiChannelLabel)
                                                .addComponent(midiChannelComboBox).addComponent(velocityScalingOnComboBox)
                                                .addComponent(velocityScalingOnLabel)).addGap(10)
                                .addGroup(
                                        groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(midiBankLabel)
                                                .addComponent(midiBankTextField).addComponent(velocityScalingOffLabel)
                                                .addComponent(velocityScalingOffComboBox))));
        this.setLayout(groupLayout);
    }

    /**
     * Load the items into the combo boxes.
     */
    private void preLoadComboBoxesItems()
    {
        ComboBoxItems comboBoxItems = ComboBoxItems.getInstance();

        this.midiChannelComboBox.setModel(new DefaultComboBoxModel<ComboBoxItems.Item>(comboBoxItems.getMidiChannelItems()));
        // Each velocity box gets its own model from the same items. A Swing combo box keeps its
        // selection in its model, so a shared model would tie the on and off selections together.
        this.velocityScalingOnComboBox.setModel(new DefaultComboBoxModel<ComboBoxItems.Item>(comboBoxItems.getVelocityItems()));
        this.velocityScalingOffComboBox.setModel(new DefaultComboBoxModel<ComboBoxItems.Item>(comboBoxItems.getVelocityItems()));
    }

    /**
     * Add action listener on combo boxes.
     */
    public void attachEvents()
    {
        midiChannelComboBox.addActionListener(this);
        velocityScalingOnComboBox.addActionListener(this);
        velocityScalingOffComboBox.addActionListener(this);
    }

    /**
     * Remove action listener from combo boxes.
     */
    public void releaseEvents()
    {
        midiChannelComboBox.removeActionListener(this);
        velocityScalingOnComboBox.removeActionListener(this);
        velocityScalingOffComboBox.removeActionListener(this);
    }

    /**
     * Return midi channel label.
     *
     * @return midi channel label
     */
    public LhrcLabel getMidiChannelLabel()
    {
        return midiChannelLabel;
    }

    /**
     * Return velocity 'on' label.
     *
     * @return velocity 'on' label
     */
    public LhrcLabel getVelocityScalingOnLabel()
    {
        return velocityScalingOnLabel;
    }

    /**
     * Return velocity 'off' label.
     *
     * @return velocity 'off' label
     */
    public LhrcLabel getVelocityScalingOffLabel()
    {
        return velocityScalingOffLabel;
    }

    /**
     * Return midi channel comboBox.
     *
     * @return midi channel comboBox
     */
    public LhrcComboBox getMidiChannelComboBox()
    {
        return midiChannelComboBox;
    }

    /**
     * Return velocity 'on' comboBox.
     *
     * @return velocity 'on' comboBox
     */
    public LhrcComboBox getVelocityScalingOnComboBox()
    {
        return velocityScalingOnComboBox;
    }

    /**
     * Return velocity 'off' comboBox.
     *
     * @return velocity 'off' comboBox
     */
    public LhrcComboBox getVelocityScalingOffComboBox()
    {
        return velocityScalingOffComboBox;
    }

    /**
     * Return controler.
     *
     * @return controler
     */
    public MidiConfigControler getControler()
    {
        return controler;
    }

    /**
     * Return midi bank textField.
     *
     * @return midi bank textField
     */
    public LhrcTextField getMidiBankTextField()
    {
        return midiBankTextField;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Any combo change writes all three selections to the selected patch, not only the one
        // that changed.
        this.getControler().updateModel();
    }
}
