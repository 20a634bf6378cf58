package alredex;

import alredex.app.GameNames;
import alredex.app.Labels;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: labels from the class path, database updates, waiting, and a thread that closes the modal message
 * dialogs the code opens and keeps their messages.
 */
public class TestSupport {

	public static final List<Object> DIALOG_MESSAGES = new CopyOnWriteArrayList<Object>();

	static {
		Thread closer = new Thread(() -> {
			while (true) {
				try {
					SwingUtilities.invokeAndWait(() -> {
						for (Window window : Window.getWindows()) {
							if (window instanceof JDialog && window.isShowing()) {
								DIALOG_MESSAGES.add(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage());
								window.dispose();
							}
						}
					});
					Thread.sleep(50);
				} catch (Exception e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	/** Labels of that language from the class path (an empty resource prefix). */
	public static void initLabels(String lang) {
		Labels.setLang(lang);
		Labels.setPathPrefix("");
		Labels.setGameName(GameNames.TYPING_TETRIS.getGameName());
		Labels.init();
	}

	/** Runs an update on the high score database, e.g. to delete the scores a test saved. */
	public static void update(String sql, String... values) throws Exception {
		Properties settings = new Properties();
		settings.load(TestSupport.class.getResourceAsStream("/alredex/dao/MySql.properties"));
		try (Connection connection = DriverManager.getConnection(settings.getProperty("url"),
				settings.getProperty("user"), settings.getProperty("password"));
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setString(i + 1, values[i]);
			}
			statement.executeUpdate();
		}
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
