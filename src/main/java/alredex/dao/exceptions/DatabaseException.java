package alredex.dao.exceptions;

/**
 * Thrown when the high score database can't be reached or used.
 */
public class DatabaseException extends Exception {

	public DatabaseException(String message, Throwable cause) {
		super(message, cause);
	}
}
