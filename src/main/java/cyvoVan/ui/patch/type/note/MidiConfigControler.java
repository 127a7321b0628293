package cyvoVan.ui.patch.type.note;

import java.awt.Component;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import cyvoVan.ComboBoxItems;
import cyvoVan.model.Patch;
import cyvoVan.ui.BaseControler;
import cyvoVan.ui.patch.PatchDetailControler;

/**
 * Midi configuration controler.
 * It has the controler methods for the midi configurations panel.
 * It inherits from the BaseControler.
 */
public class MidiConfigControler extends BaseControler
{
    /**
     * The notetype controler
     */
    private NoteTypeControler noteTypeControler;

    /**
     * The midi configuration panel.
     */
    private MidiConfigPanel panel;

    /**
     * MidiConfig controler (constructor)
     *
     * @param mainPanel the panel to controle
     */
    public MidiConfigControler(Component mainPanel)
    {
        super(mainPanel);

        panel = (MidiConfigPanel) this.getPanel();
    }

    /**
     * Set the Notetype controler
     *
     * @param noteTypeControler parent controler
     */
    public void setNoteTypeControler(NoteTypeControler noteTypeControler)
    {
        this.noteTypeControler = noteTypeControler;
    }

    /**
     * Update the view with the current selected patch.
     */
    public void updateView()
    {
        // Init current patch
        PatchDetailControler patchDetailControler = noteTypeControler.getPatchDetailControler();
        // The view always shows the patch currently selected in the patch list, not one held by
        // this controler.
        Patch currentPatch = patchDetailControler.getPatchesControler().getSelectedPatch();

        // Set MIDI configurations for the current patch
        panel.releaseEvents();
        selectComboBoxItem(panel.getMidiChannelComboBox(), currentPatch.getMidiChannel());
        selectComboBoxItem(panel.getVelocityScalingOnComboBox(), currentPatch.getVelocityScalingOn());
        selectComboBoxItem(panel.getVelocityScalingOffComboBox(), currentPatch.getVelocityScalingOff());
        // The bank is display only: the field is not editable and updateModel never reads it.
        panel.getMidiBankTextField().setText(currentPatch.getBank());
        panel.attachEvents();
    }

    /**
     * Update the model with the midi configurations.
     */
    public void updateModel()
    {
        // Init current patch
        PatchDetailControler patchDetailControler = noteTypeControler.getPatchDetailControler();
        Patch currentPatch = patchDetailControler.getPatchesControler().getSelectedPatch();

        ComboBoxItems.Item selectedItem = null;

        // Set MIDI configurations for the current patch
        selectedItem = ((ComboBoxItems.Item) panel.getMidiChannelComboBox().getSelectedItem());
        // The patch stores each item's own index, not its position in the combo box.
        // selectComboBoxItem maps it back.
        currentPatch.setMidiChannel(selectedItem.getIndex());

        selectedItem = ((ComboBoxItems.Item) panel.getVelocityScalingOnComboBox().getSelectedItem());
        currentPatch.setVelocityScalingOn(selectedItem.getIndex());

        selectedItem = ((ComboBoxItems.Item) panel.getVelocityScalingOffComboBox().getSelectedItem());
        currentPatch.setVelocityScalingOff(selectedItem.getIndex());

        // Enable the patch if needed
        if (!currentPatch.isEnabled())
        {
            currentPatch.setEnabled(true);
            patchDetailControler.getPatchesControler().updatePatchListUI();
        }
    }

    /**
     * Change comboBox's current selected item.
     *
     * @param comboBox combo box to update
     * @param newValue     id of the selected item
     */
    private void selectComboBoxItem(JComboBox<ComboBoxItems.Item> comboBox, int newValue)
    {
        ComboBoxModel<ComboBoxItems.Item> model = comboBox.getModel();
        int size = model.getSize();

        // Items are matched by their index value. If no item matches, the current selection is
        // left as it is.
        for (int i = 0; i < size; i++)
        {
            ComboBoxItems.Item item = model.getElementAt(i);
            if (item.getIndex() == newValue)
            {
                comboBox.setSelectedIndex(i);
                break;
            }
        }
    }
}
