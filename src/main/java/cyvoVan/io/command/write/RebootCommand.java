package cyvoVan.io.command.write;

/**
 * Makes the controller reboot. The request has no data; the reply is an acknowledgement.
 */
public class RebootCommand extends WriteCommand
{
	public RebootCommand() {
		commande = REBOOT_COMMAND;
	}

	/**
	 * No parameter.
	 */
	@Override
	public void setCommandParameter(Object parameter) {
	}
}
