/*
 * Builds a new command object for one of eight selector codes, so each exchange gets its own
 * instance with its own frame number and buffers. The selectors 1 to 8 are the factory's own
 * numbering and differ from the command bytes placed in the frame. For example, READ_PATCH_COMMAND
 * is 1 here, while Command's READ_PATCH_COMMAND byte is 3.
 */
package cyvoVan.io.command;

import cyvoVan.io.command.read.ReadCopyrightCommand;
import cyvoVan.io.command.read.ReadGeneralParameterCommand;
import cyvoVan.io.command.read.ReadPatchCommand;
import cyvoVan.io.command.read.ReadPlayListCommand;
import cyvoVan.io.command.write.RebootCommand;
import cyvoVan.io.command.write.WriteGeneralParameterCommand;
import cyvoVan.io.command.write.WritePatchCommand;
import cyvoVan.io.command.write.WritePlayListCommand;

public class CommandFactory
{
	public static CommandFactory instance = new CommandFactory();	
	public static int READ_PATCH_COMMAND = 1;
	public static int READ_PLAYLIST_COMMAND = 2;
	public static int READ_COPYRIGHT_COMMAND = 3;
	public static int READ_GENERAL_PARAMETERS_COMMAND = 4;
	public static int WRITE_PATCH_COMMAND = 5;
	public static int WRITE_PLAYLIST_COMMAND = 6;
	public static int WRITE_GENERAL_PARAMETERS_COMMAND = 7;
	public static int REBOOT_COMMAND = 8;	
	
	private CommandFactory() {}
	
	/**
	 * Compares the argument against each selector in turn and returns null for a value that
	 * matches none, such as 0 or 9, so callers must check for null before sending.
	 */
	public Command MakeCommand(int command){
		if(command == CommandFactory.READ_PATCH_COMMAND){
			return new ReadPatchCommand();
		}
		if(command == CommandFactory.READ_PLAYLIST_COMMAND){
			return new ReadPlayListCommand();
		}
		if(command == READ_COPYRIGHT_COMMAND){
			return new ReadCopyrightCommand();
		}
		if(command == CommandFactory.READ_GENERAL_PARAMETERS_COMMAND){
			return new ReadGeneralParameterCommand();
		}
		if(command == CommandFactory.WRITE_PATCH_COMMAND){
			return new WritePatchCommand();
		}
		if(command == CommandFactory.WRITE_PLAYLIST_COMMAND){
			return new WritePlayListCommand();
		}
		if(command == CommandFactory.WRITE_GENERAL_PARAMETERS_COMMAND){
			return new WriteGeneralParameterCommand();
		}
		if(command == CommandFactory.REBOOT_COMMAND){			
			return new RebootCommand();
		}
		return null;
	}
}
