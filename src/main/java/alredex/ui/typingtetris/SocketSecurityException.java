package alredex.ui.typingtetris;

/**
 * Thrown when the applet sandbox does not let the application connect to the database.
 */
public class SocketSecurityException extends Exception {

	public SocketSecurityException(String message) {
		super(message);
	}
}
