/*
 * Carries a command's result object or, through the String constructor, an error message with no
 * result.
 */
package cyvoVan.io.command;

public class CommandResponse
{
	private Object response;
	private boolean hasError;
	private String errorMessage;

	public CommandResponse(String errorMsg) {
		this.response = null;
		this.hasError = true;		
		this.errorMessage = errorMsg;
	}

	public CommandResponse(Object response, boolean hasError) {
		this.response = response;
		this.hasError = hasError;
		this.errorMessage = "";
	}

	public Object getResponse() {
		return this.response;
	}

	public boolean hasError() {
		// An error is reported when the flag is set or a message is present; the String
		// constructor sets both.
		return this.hasError || this.errorMessage.length() > 0;
	}	
}
