package alredex.ui.typingtetris;

import alredex.app.Labels;
import alredex.dao.DaoFactory;
import alredex.dao.exceptions.DatabaseException;

import java.net.URI;

/**
 * Asks the installed security manager (the applet sandbox) whether the database may be connected.
 */
public class SecurityManager {

	private static final SecurityManager INSTANCE = new SecurityManager();

	public static SecurityManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns at once when no security manager is installed, or when the database is unknown (the
	 * DAO call then reports it).
	 */
	@SuppressWarnings("removal")
	public void checkPermission() throws SocketSecurityException {
		java.lang.SecurityManager sm = System.getSecurityManager();
		if (sm == null) {
			return;
		}
		URI address;
		try {
			address = DaoFactory.getInstance().getAddress();
		} catch (DatabaseException e) {
			return;
		}
		try {
			sm.checkConnect(address.getHost(), address.getPort() < 0 ? 3306 : address.getPort());
		} catch (SecurityException e) {
			throw new SocketSecurityException(Labels.SECURITY_EXCEPTION_LABEL.getLabel());
		}
	}
}
