/*
 * Holds the application's constants: its display name, classpath paths of image resources, limits
 * on beams, patches and playlists, default values and fixed RGB colours. Nested classes group the
 * int codes for each kind of setting, and several carry a DEFAULT that copies one of their own
 * members. ComboBoxItems pairs these codes with labels to fill selection lists. The codes are
 * plain static ints, not enums, so a choice is identified by a number, and a code only has meaning
 * together with the list that uses it.
 */
package cyvoVan;

import java.awt.Color;

public class Constantes
{
	//Nom de l'application
	public static final String APPLICATION_NAME = "Laser Harp Remote Controller";
	
	/**
	 * Each path starts with "/", so if it is passed to Class.getResource or getResourceAsStream it
	 * is resolved from the classpath root, not from the calling class's package.
	 */
	public static class ImageRessourceNames {
		
	  	public static final String ANIMATED_LOGO = "/cyvoVan/resources/animatedLogo.gif";
		public static final String HARP_LOGO = "/cyvoVan/resources/LogoHarpe_100x37Transp.png";
		public static final String HAND_COLOR_ON = "/cyvoVan/resources/handColorOn.png";
		public static final String HAND_COLOR_OFF = "/cyvoVan/resources/handColorOff.png";
		public static final String MUSIC_NOTE = "/cyvoVan/resources/musicNote.png";
		public static final String MIDI_KEYBOARD = "/cyvoVan/resources/clavierMidi.png";
		public static final String GROOVEBOX = "/cyvoVan/resources/groovebox.png";
		public static final String SELECT_PART_BUTTON = "/cyvoVan/resources/selectPartButton.png";
		public static final String ACTIVE_PART_BUTTON = "/cyvoVan/resources/activePartButton.png";
		public static final String ACTIVE_PART_INDICATOR = "/cyvoVan/resources/activePartIndicator.png";
		public static final String WARNING_ICON = "/cyvoVan/resources/warningIcon.gif";
		public static final String SETTINGS_ICON = "/cyvoVan/resources/settingsIcon.png";
		public static final String ABOUT_ICON = "/cyvoVan/resources/aboutIcon.png";
		public static final String SAVE = "/cyvoVan/resources/save.png";
		public static final String OPEN_FILE_ICON = "/cyvoVan/resources/openFileIcon.png";
		public static final String NEW_CONFIG_ICON = "/cyvoVan/resources/newConfigIcon.png";
		public static final String EXIT_ICON = "/cyvoVan/resources/exitIcon.png";
		public static final String MAIN_APP_ICON = "/cyvoVan/resources/mainAppIcon.png";
		public static final String UPDATE_ICON = "/cyvoVan/resources/updateIcon.gif";
		public static final String IMPORT_ICON = "/cyvoVan/resources/importIcon.png";
		public static final String EXPORT_ICON = "/cyvoVan/resources/exportIcon.png";
		public static final String COPYRIGHT_ICON = "/cyvoVan/resources/copyrightIcon.png";
		public static final String PATCH_NOTE_TYPE_ENABLE = "/cyvoVan/resources/patchNoteTypeEnable.png";
		public static final String PATCH_NOTE_TYPE_DISABLE = "/cyvoVan/resources/patchNoteTypeDisable.png";
		public static final String PATCH_PATTERN_TYPE_ENABLE = "/cyvoVan/resources/patchPatternTypeEnable.png";
		public static final String PATCH_PATTERN_TYPE_DISABLE = "/cyvoVan/resources/patchPatternTypeDisable.png";
		public static final String PATCH_NO_TYPE = "/cyvoVan/resources/patchNoType.png";
		public static final String PLAYLIST_ENABLE = "/cyvoVan/resources/playListEnable.png";
		public static final String PLAYLIST_DISABLE = "/cyvoVan/resources/playListDisable.png";
		public static final String MIDI_ICON = "/cyvoVan/resources/midiIcon.png";
		public static final String ARROW_ADD = "/cyvoVan/resources/arrowAdd.png";
		public static final String ARROW_BOTTOM = "/cyvoVan/resources/arrowBottom.png";
		public static final String ARROW_DOWN = "/cyvoVan/resources/arrowDown.png";
		public static final String ARROW_TOP = "/cyvoVan/resources/arrowTop.png";
		public static final String ARROW_UP = "/cyvoVan/resources/arrowUp.png";
		public static final String REMOVE_PATCH_ICON = "/cyvoVan/resources/removePatchIcon.png";
	}
	
	//Nombre par défaut de rayon laser (beams)
	public static final int DEFAULT_NUMBER_OF_LASER_BEAM = 8;
	//Nombre maximum de rayon laser pour le type NOTE
	public static final int MAX_NUMBER_OF_LASER_BEAM_NOTE_TYPE = 20;
	//Nombre maximum de rayon laser pour le type PATTERN
	public static final int MAX_NUMBER_OF_LASER_BEAM_PATTERN_TYPE = 16;
	//Nombre maximum de patch
	public static final int MAX_NUMBER_OF_PATCH = 20;
	//Nombre maximum de playlist
	public static final int MAX_NUMBER_OF_PLAYLIST = 10;
	//Nombre maximum de patch dans une playlist
	public static final int MAX_NUMBER_OF_PATCH_IN_PLAYLIST = 40;
	//Nombre maximum de part pour la groovebox
	public static final int MAX_NUMBER_OF_GROOVEBOX_PART = 16;
	//Longueur maximal du nom du patch
	public static final int PATCH_NAME_MAX_LENGTH = 13;
	//Longueur maximal du nom de la playList
	public static final int PLAYLIST_NAME_MAX_LENGTH = 16;
	//Valeur par défaut des banks
	public static final String DEFAULT_BANK = "B0 00 57/B0 20 00/C0 00";
	//Valeur par défaut de l'empan des rayons laser
	public static final int DEFAULT_SPAN_BEAMS = 100;
	

	//Version de la config
    public static final String VERSION = "1.0";
    
	//Timeout port série
    public static final int SERIAL_PORT_TIMEOUT = 3;
    
    //Couleur
 	public static final Color BLUE = new Color(0,0,255);
 	/**
 	 * Together with BLUE just above, the colours from here to YELLOW share their names with
 	 * COLOR_TYPE codes 1 to 6, but this class does not map codes to Color objects itself.
 	 */
 	public static final Color GREEN = new Color(0,255,0);
 	public static final Color TURQUOISE = new Color(64,224,208);
 	public static final Color RED = new Color(255,0,0);
 	public static final Color PURPLE = new Color(186,85,211);
 	public static final Color YELLOW = new Color(255,255,0);
 	
    /**
     * WHITE shares its name with COLOR_TYPE.WHITE (7); the grey tones that follow have no
     * COLOR_TYPE code.
     */
    public static final Color WHITE = new Color(255,255,255);
    public static final Color BLACK = new Color(0,0,0);
    public static final Color GRAY = new Color(167,167,167);
    public static final Color LIGHT_GRAY = new Color(236,236,236);
    public static final Color DARK_GRAY = new Color(160,164,168);

 	//=============================================================
    //Etat de la part (groovebox)
    public static final class PART_STATE
    {
    	public static int OFF = 0;
    	public static int ON = 1;
    	public static int ON_BLINK = 2;
    }
    
	//=============================================================
    public static final class COLOR_ON_OFF_TYPE
    {
    	/**
    	 * ON is 0 and OFF is 1 here, the reverse of PART_STATE, where OFF is 0, so values from the
    	 * two groups can't be used in place of each other.
    	 */
    	public static int ON = 0;
    	public static int OFF = 1;
    }

    //=============================================================
    public static final class REMOTE_COLOR_SWITCHES_TYPE
    {
    	/**
    	 * Codes 0 to 8 follow the order in which RemoteColorSwitchesItems lists them, so each code
    	 * also equals its entry's position in that list.
    	 */
    	public static int NONE = 0;
    	public static int OPEN_CLOSE_FRAME = 1;
    	public static int PREVIOUS_TRACK = 2;
    	public static int NEXT_TRACK = 3;
    	public static int PREVIOUS_BANK = 4;
    	public static int NEXT_BANK = 5;
    	public static int OCTAVE_MOINS = 6;
    	public static int OCTAVE_PLUS = 7;
    	public static int HAND_HEIGHT = 8;
		/**
		 * DEFAULT is copied from NONE when the class is initialised, so it holds 0; because these
		 * fields are not final, assigning NONE later would leave DEFAULT unchanged.
		 */
		public static int DEFAULT = REMOTE_COLOR_SWITCHES_TYPE.NONE;
    }

	//=============================================================
    public static final class BEAMS_POSITION_TYPE
    {
    	public static int BEHIND = 0;
    	public static int FRONT = 1;
		/**
		 * Defaults to BEHIND (0), the first entry of the Behind/Front list.
		 */
		public static int DEFAULT = BEAMS_POSITION_TYPE.BEHIND;
    }

  //=============================================================
    public static final class OPEN_CLOSE_MODE_TYPE
    {
    	public static int SLOW = 0;
    	public static int FAST = 1;
    	public static int FAN = 2;
		public static int DEFAULT = OPEN_CLOSE_MODE_TYPE.SLOW;
    }
 
    //=============================================================
    public static final class PATCH_TYPE
    {
    	public static int NOTE = 0;
    	public static int PATTERN = 1;
		public static int DEFAULT = PATCH_TYPE.NOTE;
    }

    //=============================================================
    public static final class HAND_HEIGHT_DETECTION_TYPE
    {
    	public static int OFF = 0;
    	public static int PITCH_BEND_MINUS = 1;
    	public static int PITCH_BEND_PLUS = 2;
    	public static int MODULATION = 3;
		/**
		 * DEFAULT is OFF (0); codes 0 to 3 follow the order of HandHeightDetectionTypeItems, so
		 * here too a code equals its list position.
		 */
		public static int DEFAULT = HAND_HEIGHT_DETECTION_TYPE.OFF;
    }
    
    
    //=============================================================
    public static final class VELOCITY_SCALING_TYPE
    {
    	/**
    	 * AUTO and NONE are 128 and 129, just above the values 0 to 127 that VelocityItems lists
    	 * as fixed choices, so a single int can hold either a special mode or a number without the
    	 * two clashing. STATIC is 64, which falls inside that range.
    	 */
    	public static int AUTO = 128;
    	public static int NONE = 129;
    	public static int STATIC = 64;
		public static int DEFAULT = VELOCITY_SCALING_TYPE.AUTO;
    }
    
    

    //=============================================================
    public static final class MIDI_CHANNEL_TYPE
    {
    	/**
    	 * AUTO is 0 because MidiChannelItems uses 1 to 16 for the numbered channels, which leaves
    	 * 0 free for this choice.
    	 */
    	public static int AUTO = 0;
    }
       
    //=============================================================
    public static final class KEY_DOWN_TYPE
    {
    	public static int NONE = 0;
    	public static int CONTROL = 1;
    	public static int SHIFT = 2;
    }
    
    
  //=============================================================
    public static final class COLOR_TYPE
    {
    	/**
    	 * NONE is 0 and the colours run from 1 to 7; DEFAULT is GREEN, so a default colour is 2,
    	 * not 0.
    	 */
    	public static int NONE = 0;
    	public static int BLUE = 1;
    	public static int GREEN = 2;
    	public static int TURQUOISE = 3;
    	public static int RED = 4;
    	public static int PURPLE = 5;
    	public static int YELLOW = 6;
    	public static int WHITE = 7;
		public static int DEFAULT = COLOR_TYPE.GREEN;
    }    
}
