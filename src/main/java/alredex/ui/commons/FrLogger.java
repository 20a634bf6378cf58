package alredex.ui.commons;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Application logger on java.util.logging. Debug messages are logged at FINE, which is off by
 * default; exceptions are logged at SEVERE.
 */
public class FrLogger {

	private static final Logger LOGGER = Logger.getLogger("alredex");

	public static void debug(String message) {
		LOGGER.log(Level.FINE, message);
	}

	public static void exception(String message) {
		LOGGER.log(Level.SEVERE, message);
	}
}
