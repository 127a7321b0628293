/*
 * Builds the play list editor and connects it to its controller: init lays out the components, the
 * controller is created, and attachEvents wires the listeners. One key listener, one shared button
 * listener and the panel itself, as table model listener, pass user actions on to the controller;
 * releaseEvents removes them again. PatchTableModel keeps each row as a four-cell list and
 * renumbers the position cells after every removal or move. A combo box editor chooses the open
 * and close modes, and each chosen mode reaches the controller through tableChanged.
 */
package cyvoVan.ui.playlist;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import cyvoVan.ComboBoxItems;
import cyvoVan.Constantes;
import cyvoVan.model.Patch;
import cyvoVan.ui.UiConfiguration;
import cyvoVan.ui.components.LhrcButton;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcScrollPane;
import cyvoVan.ui.components.LhrcTextField;
import cyvoVan.ui.components.LhrcTitleBorder;
import cyvoVan.ui.patch.PatchListCellRenderer;

/**
 * Shows and edits one play list: its name and its patches, taken from the patch list, with their
 * open and close modes. Its controller reads and writes the play list selected in the play lists
 * list.
 */
public class PlayListDetailPanel extends LhrcPanel implements TableModelListener {
	
	private LhrcLabel playListNameLabel;
	private LhrcTextField playListNameTextField;
	
	private LhrcLabel patchListLabel;
	private LhrcScrollPane patchListScrollPane;
	private JList<Patch> patchList;
	
	private LhrcLabel patchTableLabel;
	private LhrcTextField numberOfPatchTextField;
	private LhrcScrollPane patchTableScrollPane;
	private JTable patchTable;
	
	private LhrcButton addPatchButton;
	private LhrcButton removePatchButton;
	private LhrcButton moveTopButton;
	private LhrcButton moveUpButton;
	private LhrcButton moveDownButton;
	private LhrcButton moveBottomButton;
	
	/**
	 * Every listener reaches the controller through getControler(), so no listener may be attached
	 * before this field is set.
	 */
	private PlayListDetailControler controler;
	
	/**
	 * KeyListener for the play list name text field
	 */
	private KeyAdapter textFieldKeyAdapter = new KeyAdapter() {
		@Override
		public void keyReleased(KeyEvent e) {
			// Runs on every key release, including keys that change no text, so the play list name
			// is saved after each keystroke.
			getControler().updatePlayList();
		}
	};
	
	/**
	 * One listener is shared by all six buttons; it picks the action by comparing the event source
	 * with each button field by identity.
	 */
	private ActionListener buttonActionListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			if (source == addPatchButton) {
				getControler().addPatch();
			} else if (source == removePatchButton) {
				getControler().removePatch();
			} else if (source == moveTopButton) {
				getControler().moveTop();
			} else if (source == moveUpButton) {
				getControler().moveUp();
			} else if (source == moveDownButton) {
				getControler().moveDown();
			} else if (source == moveBottomButton) {
				getControler().moveBottom();
			}
		}
	};
	
	/**
	 * Create the panel.
	 */
	public PlayListDetailPanel() {
		// Fixed preferred size of the panel, in pixels.
		super(595, 505);
		
		init();
		
		// Created after init because the controller is handed this panel and works on its
		// components; attachEvents follows so no callback fires while the controller is still
		// null.
		controler = new PlayListDetailControler(this);
		
		attachEvents();
	}
	
	private void init() {
		setBorder(new LhrcTitleBorder("Playlist description"));
		
		playListNameLabel = new LhrcLabel("Playlist name :");
		playListNameTextField = new LhrcTextField(125, 20);
		
		patchListLabel = new LhrcLabel("Patches :");
		patchList = new JList<Patch>();
		patchList.setFont(UiConfiguration.FONT);
		// Several patches can be selected and added at once.
		patchList.setCellRenderer(new PatchListCellRenderer());
		// The patch list and the patch table share the 400 pixel height, so both lists line up in
		// the row below the labels.
		patchListScrollPane = new LhrcScrollPane(new Dimension(130, 400));
		patchListScrollPane.setViewportView(patchList);
		
		patchTableLabel = new LhrcLabel("Playlist patches :");
		numberOfPatchTextField = new LhrcTextField(45, 20);
		numberOfPatchTextField.setEditable(false);
		
		patchTable = new JTable(new PatchTableModel());
		patchTable.setFont(UiConfiguration.FONT);
		patchTable.getTableHeader().setFont(UiConfiguration.FONT);
		patchTable.getTableHeader().setReorderingAllowed(false);
		patchTable.setRowHeight(20);
		// An edit left open is ended when the table loses the focus, before a button acts on the
		// rows.
		patchTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// Column widths are indexes into the model's columns; the patch column, index 2, has no
		// constant.
		TableColumnModel columnModel = patchTable.getColumnModel();
		columnModel.getColumn(PatchTableModel.POSITION_COLUMN).setPreferredWidth(30);
		columnModel.getColumn(PatchTableModel.OPEN_MODE_COLUMN).setPreferredWidth(75);
		columnModel.getColumn(2).setPreferredWidth(140);
		columnModel.getColumn(PatchTableModel.CLOSE_MODE_COLUMN).setPreferredWidth(75);
		// Each mode column gets its own editor instance, so the two columns never share one combo
		// box.
		columnModel.getColumn(PatchTableModel.OPEN_MODE_COLUMN).setCellEditor(new ModeCellEditor());
		columnModel.getColumn(PatchTableModel.CLOSE_MODE_COLUMN).setCellEditor(new ModeCellEditor());
		patchTableScrollPane = new LhrcScrollPane(new Dimension(330, 400));
		patchTableScrollPane.setViewportView(patchTable);
		
		addPatchButton = createIconButton(Constantes.ImageRessourceNames.ARROW_ADD, "Add selected patches");
		removePatchButton = createIconButton(Constantes.ImageRessourceNames.REMOVE_PATCH_ICON, "Remove selected patches");
		moveTopButton = createIconButton(Constantes.ImageRessourceNames.ARROW_TOP, "Move to top");
		moveUpButton = createIconButton(Constantes.ImageRessourceNames.ARROW_UP, "Move up");
		moveDownButton = createIconButton(Constantes.ImageRessourceNames.ARROW_DOWN, "Move down");
		moveBottomButton = createIconButton(Constantes.ImageRessourceNames.ARROW_BOTTOM, "Move to bottom");
		
		GroupLayout gl_playListDetailPanel = new GroupLayout(this);
		gl_playListDetailPanel.setHorizontalGroup(
			gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(gl_playListDetailPanel.createSequentialGroup()
					.addGap(5)
					.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(gl_playListDetailPanel.createSequentialGroup()
							.addGap(3)
							.addComponent(playListNameLabel)
							.addGap(3)
							.addComponent(playListNameTextField))
						.addGroup(gl_playListDetailPanel.createSequentialGroup()
							.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(patchListLabel)
								.addComponent(patchListScrollPane))
							.addGap(10)
							.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(addPatchButton)
								.addComponent(removePatchButton))
							.addGap(10)
							.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(gl_playListDetailPanel.createSequentialGroup()
									.addComponent(patchTableLabel)
									.addGap(3)
									.addComponent(numberOfPatchTextField))
								.addComponent(patchTableScrollPane))
							.addGap(10)
							.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(moveTopButton)
								.addComponent(moveUpButton)
								.addComponent(moveDownButton)
								.addComponent(moveBottomButton)))))
		);
		// The fixed 160 and 130 pixel gaps push the button stacks down beside the middle of the
		// scroll panes rather than to their top.
		gl_playListDetailPanel.setVerticalGroup(
			gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(gl_playListDetailPanel.createSequentialGroup()
					.addGap(5)
					.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(playListNameLabel)
						.addComponent(playListNameTextField))
					.addGap(10)
					.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(patchListLabel)
						.addComponent(patchTableLabel)
						.addComponent(numberOfPatchTextField))
					.addGap(5)
					.addGroup(gl_playListDetailPanel.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(patchListScrollPane)
						.addGroup(gl_playListDetailPanel.createSequentialGroup()
							.addGap(160)
							.addComponent(addPatchButton)
							.addGap(5)
							.addComponent(removePatchButton))
						.addComponent(patchTableScrollPane)
						.addGroup(gl_playListDetailPanel.createSequentialGroup()
							.addGap(130)
							.addComponent(moveTopButton)
							.addGap(5)
							.addComponent(moveUpButton)
							.addGap(5)
							.addComponent(moveDownButton)
							.addGap(5)
							.addComponent(moveBottomButton))))
		);
		setLayout(gl_playListDetailPanel);
	}
	
	/**
	 * The icon name must resolve to a class path resource next to this class; the button has no
	 * text, only the icon and its tool tip.
	 */
	private LhrcButton createIconButton(String iconName, String toolTipText) {
		LhrcButton button = new LhrcButton(40, 25, "");
		button.setIcon(new ImageIcon(getClass().getResource(iconName)));
		button.setToolTipText(toolTipText);
		return button;
	}
	
	/**
	 * Listener lists accept duplicates, so each call must be paired with releaseEvents or callbacks
	 * fire twice.
	 */
	public void attachEvents() {
		playListNameTextField.addKeyListener(textFieldKeyAdapter);
		
		addPatchButton.addActionListener(buttonActionListener);
		removePatchButton.addActionListener(buttonActionListener);
		moveTopButton.addActionListener(buttonActionListener);
		moveUpButton.addActionListener(buttonActionListener);
		moveDownButton.addActionListener(buttonActionListener);
		moveBottomButton.addActionListener(buttonActionListener);
		
		// The panel listens to the model object the table holds now; if the table ever gets a new
		// model, this registration stays on the old one.
		patchTable.getModel().addTableModelListener(this);
	}
	
	/**
	 * Also drops an edit in progress, so a rebuilt table does not get the value of an old row.
	 */
	public void releaseEvents() {
		// cancelCellEditing discards the value being edited, so setValueAt is not called and no
		// table event reaches the controller.
		if (patchTable.isEditing())
			patchTable.getCellEditor().cancelCellEditing();
		
		playListNameTextField.removeKeyListener(textFieldKeyAdapter);
		
		addPatchButton.removeActionListener(buttonActionListener);
		removePatchButton.removeActionListener(buttonActionListener);
		moveTopButton.removeActionListener(buttonActionListener);
		moveUpButton.removeActionListener(buttonActionListener);
		moveDownButton.removeActionListener(buttonActionListener);
		moveBottomButton.removeActionListener(buttonActionListener);
		
		// Removes exactly the listener that attachEvents added, so both methods must act on the
		// same model object.
		patchTable.getModel().removeTableModelListener(this);
	}
	
	/**
	 * Only a mode chosen in the table updates the model here; the controller saves the other
	 * changes itself.
	 */
	@Override
	public void tableChanged(TableModelEvent e) {
		// Only fireTableCellUpdated sends an event with a single column. Row moves and clear send
		// events for all columns (column -1), so they never trigger updateModel here. For example,
		// a new close mode on row 2 gives an UPDATE event with column 3, which calls updateModel.
		if (e.getType() == TableModelEvent.UPDATE
				&& (e.getColumn() == PatchTableModel.OPEN_MODE_COLUMN || e.getColumn() == PatchTableModel.CLOSE_MODE_COLUMN)) {
			getControler().updateModel();
		}
	}
	
	public PlayListDetailControler getControler() {
		return controler;
	}
	
	public LhrcTextField getPlayListNameTextField() {
		return playListNameTextField;
	}
	
	public JList<Patch> getPatchList() {
		return patchList;
	}
	
	public JTable getPatchTable() {
		return patchTable;
	}
	
	public LhrcTextField getNumberOfPatchTextField() {
		return numberOfPatchTextField;
	}
	
	/**
	 * Open or close mode chooser of the patch table.
	 */
	private class ModeCellEditor extends DefaultCellEditor {
		
		public ModeCellEditor() {
			super(new JComboBox<ComboBoxItems.Item>(ComboBoxItems.getInstance().getOpenCloseModeTypeItems()));
			getComponent().setFont(UiConfiguration.FONT);
		}
		
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			// The superclass puts the combo box into edit mode for this cell; the value is cast to
			// an item, so every mode cell must hold a ComboBoxItems.Item.
			JComboBox comboBox = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);
			// The cell holds an item of another list: it is selected by position, which equals
			// the item index.
			comboBox.setSelectedIndex(((ComboBoxItems.Item) value).getIndex());
			return comboBox;
		}
	}
	
	/**
	 * Rows of the play list: position, open mode item, patch and close mode item.
	 */
	public static class PatchTableModel extends AbstractTableModel {
		
		public static final int POSITION_COLUMN = 0;
		public static final int OPEN_MODE_COLUMN = 1;
		/**
		 * Column 2 holds the Patch and has no constant; these indexes must match the order in
		 * which addRow builds each row.
		 */
		public static final int CLOSE_MODE_COLUMN = 3;
		
		private String[] columnNames = { "#", "Open mode", "Patch", "Close mode" };
		
		/**
		 * Each inner list is one row of exactly four cells in column order; positions are stored
		 * in the row rather than computed from the row index.
		 */
		private List<List> data = new ArrayList<List>();
		
		public void addRow(ComboBoxItems.Item openMode, Patch patch, ComboBoxItems.Item closeMode) {
			List<Object> row = new ArrayList<Object>();
			// The position is taken before the add, so the first row gets 1; for example, with
			// three rows already present the new row gets 4.
			row.add(data.size() + 1);
			row.add(openMode);
			row.add(patch);
			row.add(closeMode);
			data.add(row);
			fireTableRowsInserted(data.size() - 1, data.size() - 1);
		}
		
		public void removeRow(int row) {
			// Every later row moves up one index, so updatePositions renumbers them; the event
			// names only the removed row.
			data.remove(row);
			updatePositions();
			fireTableRowsDeleted(row, row);
		}
		
		public void moveRowToTop(int row) {
			// Moving row 3 to the top shifts rows 0 to 2 down by one, so rows 0 through 3 all
			// change and all of them are reported.
			data.add(0, data.remove(row));
			updatePositions();
			fireTableRowsUpdated(0, row);
		}
		
		public void moveUpRow(int row) {
			// Collections.swap throws IndexOutOfBoundsException when row is 0, so the caller must
			// not move the first row up.
			Collections.swap(data, row, row - 1);
			updatePositions();
			fireTableRowsUpdated(row - 1, row);
		}
		
		public void moveDownRow(int row) {
			// Throws IndexOutOfBoundsException for the last row, so the caller must not move the
			// last row down.
			Collections.swap(data, row, row + 1);
			updatePositions();
			fireTableRowsUpdated(row, row + 1);
		}
		
		public void moveRowToBottom(int row) {
			// The removed row goes to the end; rows after it move up by one, so everything from
			// row to the last index is reported as changed.
			data.add(data.remove(row));
			updatePositions();
			fireTableRowsUpdated(row, data.size() - 1);
		}
		
		public void clear() {
			data.clear();
			// Positions need no renumbering because no rows remain; the data-changed event makes
			// the table reload everything.
			fireTableDataChanged();
		}
		
		public List<List> getData() {
			// Returns the live row list itself; changes made through it send no table events and
			// do not renumber positions.
			return data;
		}
		
		/**
		 * Positions start at 1.
		 */
		private void updatePositions() {
			// Rewrites every row's position cell so positions stay 1 to n in list order after any
			// removal or move.
			for (int i = 0; i < data.size(); i++)
				data.get(i).set(POSITION_COLUMN, i + 1);
		}
		
		@Override
		public int getRowCount() {
			return data.size();
		}
		
		@Override
		public int getColumnCount() {
			return columnNames.length;
		}
		
		@Override
		public String getColumnName(int column) {
			return columnNames[column];
		}
		
		@Override
		public Object getValueAt(int row, int column) {
			// Reads the cell straight from the row list; a row outside the list throws
			// IndexOutOfBoundsException.
			return data.get(row).get(column);
		}
		
		@Override
		public boolean isCellEditable(int row, int column) {
			// Only the two mode columns can be edited, so position and patch change only through
			// the row methods.
			return column == OPEN_MODE_COLUMN || column == CLOSE_MODE_COLUMN;
		}
		
		@Override
		public void setValueAt(Object value, int row, int column) {
			data.get(row).set(column, value);
			// Sends an UPDATE event for this single column, which is what lets tableChanged tell a
			// mode edit apart from a row move.
			fireTableCellUpdated(row, column);
		}
	}
	
}
