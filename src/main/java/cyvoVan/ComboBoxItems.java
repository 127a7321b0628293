/*
 * Builds the option lists for the application's combo boxes. Each entry pairs an int code, mostly
 * from Constantes, with the text to show. A lazily created instance has one getter per list. Each
 * getter builds a fresh ListItems subclass whose constructor fills a Vector in display order, then
 * returns that Vector. Callers therefore get a new list on every call and can change it without
 * affecting later calls. Item.toString returns only the label, so a component that renders entries
 * through toString shows the text, while getIndex gives back the code.
 */
package cyvoVan;

import java.util.Vector;

public final class ComboBoxItems 
{
	private static ComboBoxItems instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards; the instance
	 * holds no state, so it only serves as the way to reach the getters.
	 */
	public static ComboBoxItems getInstance()
	{
		if (instance == null)
			instance = new ComboBoxItems();
		return instance;
	}

	
	//=======================================================	
	// Liste des items d'une combobox
	
	public class Item 
	{
		/**
		 * Code for the choice, not its position in the list: the velocity list puts code 128 first
		 * and code 0 third.
		 */
		private int index;
		private String value;
		
		public Item(int index, String value) 
		{
			this.index = index;
			this.value = value;
		}
		
		/**
		 * getIndex
		 * 
		 * @return int
		 */
		public int getIndex() {
			return index;
		}
		
		
		/**
		 * toString
		 * 
		 * @return String
		 */
		@Override
		public String toString() {
			return value;
		}
	}
	
	
	public Vector<ComboBoxItems.Item> getOpenCloseModeTypeItems()
	{
		return new OpenCloseModeTypeItems().getItems();
	}

	
	public Vector<ComboBoxItems.Item> getPatchTypeItems()
	{
		return new PatchTypeItems().getItems();
	}
	
	public Vector<ComboBoxItems.Item> getHandHeightDetectionTypeItems()
	{
		return new HandHeightDetectionTypeItems().getItems();
	}

	public Vector<ComboBoxItems.Item> getMidiChannelItems()
	{
		return new MidiChannelItems().getItems();
	}
	
	public Vector<ComboBoxItems.Item> getVelocityItems()
	{
		return new VelocityItems().getItems();
	}
	
	public Vector<ComboBoxItems.Item> getRemoteColorSwitchesItems()
	{
		return new RemoteColorSwitchesItems().getItems();
	}
	
	public Vector<ComboBoxItems.Item> getBeamsPositionItems()
	{
		return new BeamsPositionItems().getItems();
	}
	
	public Vector<ComboBoxItems.Item> getSpanBeamsItems()
	{
		return new SpanBeamsItems().getItems();
	}
	
	
	/**
	 * Base for every list: itemList is initialised before a subclass constructor body runs, so the
	 * order of the add calls there is the order shown.
	 */
	private class ListItems
	{
		protected Vector<Item> itemList = new Vector<Item>();

		public ListItems()
		{
		}
		
		/**
		 * Returns the Vector itself, not a copy; because each getter builds a new ListItems,
		 * separate getter calls never share a Vector.
		 */
		public Vector<Item> getItems()
		{
			return itemList;
		}
	}
	

	private class OpenCloseModeTypeItems extends ListItems 
	{
		public OpenCloseModeTypeItems()
		{
			super();
			itemList.add(new Item(Constantes.OPEN_CLOSE_MODE_TYPE.SLOW, "Slow"));
			itemList.add(new Item(Constantes.OPEN_CLOSE_MODE_TYPE.FAST, "Fast"));
			itemList.add(new Item(Constantes.OPEN_CLOSE_MODE_TYPE.FAN, "Fan"));
		}
	}
	
	
	private class PatchTypeItems extends ListItems 
	{
		public PatchTypeItems()
		{
			super();
			itemList.add(new Item(Constantes.PATCH_TYPE.NOTE, "Notes"));
			itemList.add(new Item(Constantes.PATCH_TYPE.PATTERN, "Pattern"));
		}
	}
	
	
	private class HandHeightDetectionTypeItems extends ListItems 
	{
		public HandHeightDetectionTypeItems()
		{
			super();
			itemList.add(new Item(Constantes.HAND_HEIGHT_DETECTION_TYPE.OFF, "Off"));
			itemList.add(new Item(Constantes.HAND_HEIGHT_DETECTION_TYPE.PITCH_BEND_MINUS, "Pitch bend -"));
			itemList.add(new Item(Constantes.HAND_HEIGHT_DETECTION_TYPE.PITCH_BEND_PLUS, "Pitch bend +"));
			itemList.add(new Item(Constantes.HAND_HEIGHT_DETECTION_TYPE.MODULATION, "Modulation"));
		}
	}

	
	private class MidiChannelItems extends ListItems 
	{
		public MidiChannelItems()
		{
			super();
			itemList.add(new Item(Constantes.MIDI_CHANNEL_TYPE.AUTO, "Auto"));
			// Channels 1 to 16 use their own number as code, which keeps them apart from Auto's
			// code 0 and gives 17 entries in all.
			for (int i=1; i<=16; i++)
			{
				itemList.add(new Item(i, Integer.toString(i)));
			}
		}
	}

	
	private class VelocityItems extends ListItems 
	{
		public VelocityItems()
		{
			super();
			itemList.add(new Item(Constantes.VELOCITY_SCALING_TYPE.AUTO, "Auto"));
			itemList.add(new Item(Constantes.VELOCITY_SCALING_TYPE.NONE, "None"));
			// Codes 0 to 127 follow Auto (128) and None (129); each label is two-digit hex made
			// uppercase, e.g. 10 formats as "0a" and becomes "0A", and 127 becomes "7F".
			for (int i=0; i<=127; i++)
			{
				itemList.add(new Item(i, String.format("%02x", i).toUpperCase()));
			}
		}
	}
	
	
	private class RemoteColorSwitchesItems extends ListItems 
	{
		public RemoteColorSwitchesItems()
		{
			super();
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.NONE, "None"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.OPEN_CLOSE_FRAME, "Open/Close Frame"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.PREVIOUS_TRACK, "Previous track"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.NEXT_TRACK, "Next track"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.PREVIOUS_BANK, "Previous bank"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.NEXT_BANK, "Next bank"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.OCTAVE_MOINS, "Octave -"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.OCTAVE_PLUS, "Octave +"));
			itemList.add(new Item(Constantes.REMOTE_COLOR_SWITCHES_TYPE.HAND_HEIGHT, "Hand height"));
		}
	}

	
	private class BeamsPositionItems extends ListItems 
	{
		public BeamsPositionItems()
		{
			super();
			itemList.add(new Item(Constantes.BEAMS_POSITION_TYPE.BEHIND, "Behind"));
			itemList.add(new Item(Constantes.BEAMS_POSITION_TYPE.FRONT, "Front"));
		}
	}

	
	private class SpanBeamsItems extends ListItems 
	{
		public SpanBeamsItems()
		{
			super();
			
			// Codes 1 to 100 with the number as label; the top value equals
			// Constantes.DEFAULT_SPAN_BEAMS.
			for (int i=1; i<=100; i++)
			{
				itemList.add(new Item(i, Integer.toString(i)));
			}
		}
	}
	
}
