package cyvoVan.io.command.write;

import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandResponse;

/**
 * Makes the controller reboot. The request has no data; the reply is an acknowledgement.
 */
public class RebootCommand extends Command
{
	public RebootCommand() {
		commande = REBOOT_COMMAND;
		responseSize = minimumRxBufferSize;
	}

	@Override
	public CommandResponse getCommandResponse() {
		return getAcknowledgement();
	}

	/**
	 * No parameter.
	 */
	@Override
	public void setCommandParameter(Object parameter) {
	}

	@Override
	public byte[] getTxData() {
		return txData;
	}
}
