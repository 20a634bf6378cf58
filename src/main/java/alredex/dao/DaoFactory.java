package alredex.dao;

import alredex.dao.exceptions.DatabaseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Properties;

/**
 * Makes the DAOs of the database chosen by setActualDB, from its settings file
 * /alredex/dao/NAME.properties (keys driver, url, user, password).
 */
public class DaoFactory {

	private static final DaoFactory INSTANCE = new DaoFactory();

	private String actualDB;

	public static DaoFactory getInstance() {
		return INSTANCE;
	}

	public void setActualDB(String name) {
		actualDB = name;
	}

	public HighScoreDao getHighScoreDao() throws DatabaseException {
		Properties settings = getSettings();
		try {
			// Loaded by hand: under the applet host DriverManager may not find the driver itself.
			Class.forName(settings.getProperty("driver"));
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.getMessage(), e);
		}
		return new HighScoreDao(settings.getProperty("url"), settings.getProperty("user"),
				settings.getProperty("password"));
	}

	/**
	 * The database's host and port, read from its JDBC url (jdbc:mysql://host:port/db).
	 */
	public URI getAddress() throws DatabaseException {
		return URI.create(getSettings().getProperty("url").substring(5));
	}

	private Properties getSettings() throws DatabaseException {
		try (InputStream in = DaoFactory.class.getResourceAsStream("/alredex/dao/" + actualDB + ".properties")) {
			if (in == null) {
				throw new DatabaseException("Unknown database: " + actualDB, null);
			}
			Properties settings = new Properties();
			settings.load(in);
			return settings;
		} catch (IOException e) {
			throw new DatabaseException(e.getMessage(), e);
		}
	}
}
