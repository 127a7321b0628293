package cyvoVan.io.command.write;

import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandResponse;

/**
 * A write or the reboot: the controller answers with an acknowledgement, a frame without data.
 */
public abstract class WriteCommand extends Command
{
	protected WriteCommand() {
		responseSize = minimumRxBufferSize;
	}

	@Override
	public CommandResponse getCommandResponse() {
		if (getRxData() == null) {
			return new CommandResponse(WRONG_RESPONSE_MESSAGE);
		}
		return new CommandResponse(Boolean.TRUE, false);
	}

	@Override
	public byte[] getTxData() {
		return txData;
	}
}
