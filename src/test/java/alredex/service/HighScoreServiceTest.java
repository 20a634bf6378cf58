/*
 * Saves scores through HighScoreService under a game name unique to each test instance. After each
 * test, it deletes every row with that name or with the same name prefixed by "O". Each test
 * starts on the MySql database. The tests cover ranking, an unknown database name, and a connect
 * refused by an installed security manager.
 */
package alredex.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import alredex.TestSupport;
import alredex.app.Labels;
import alredex.dao.DaoFactory;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.ui.typingtetris.SocketSecurityException;

import java.security.Permission;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs against the typingtetris database of the MariaDB on 127.0.0.1:3306 (schema.sql).
 */
class HighScoreServiceTest {

	private final HighScoreService service = ServiceFactory.getInstance().getHighScoreService();
	/**
	 * The nanoTime remainder limits the name to "T" plus at most nine digits. The "O" name holds
	 * scores that queries for this game must not return.
	 */
	private final String game = "T" + System.nanoTime() % 1000000000L;

	@BeforeEach
	void useMySql() {
		DaoFactory.getInstance().setActualDB("MySql");
	}

	@AfterEach
	void deleteScores() throws Exception {
		TestSupport.update("DELETE FROM scores WHERE game_name IN (?, ?)", game, "O" + game);
	}

	private int save(String gameName, int score) throws Exception {
		ScoreBean bean = new ScoreBean();
		bean.setNick("nick" + score);
		bean.setScore(score);
		bean.setGameName(gameName);
		return service.saveScore(bean);
	}

	@Test
	void bestTenThenPlayerScore() throws Exception {
		// Eleven scores from 1000 to 1100 in steps of 10 are saved, then a second 1000 and a 5, so
		// the best ten are 1100 down to 1010.
		for (int i = 0; i < 11; i++) {
			save(game, 1000 + 10 * i);
		}
		int tie = save(game, 1000);
		int low = save(game, 5);
		int other = save("O" + game, 99999);
		List<ScoreBean> scores = service.getHSwithPlayerScore(low, game);
		// A player outside the best ten is appended as an eleventh entry with their rank. For the
		// score of 5, twelve scores are higher, so its rank is 13. The later 1000 ranks 12, after
		// the earlier 1000 at 11.
		assertEquals(11, scores.size());
		for (int i = 0; i < 10; i++) {
			assertEquals(i + 1, scores.get(i).getRank());
			assertEquals(1100 - 10 * i, scores.get(i).getScore());
			assertEquals(game, scores.get(i).getGameName());
		}
		assertEquals(low, scores.get(10).getId());
		assertEquals(13, scores.get(10).getRank());
		assertEquals(12, service.getHSwithPlayerScore(tie, game).get(10).getRank());
		// A player already in the best ten, id 0, or an id from another game each give just the
		// ten rows.
		assertEquals(10, service.getHSwithPlayerScore(scores.get(3).getId(), game).size());
		assertEquals(10, service.getHSwithPlayerScore(0, game).size());
		assertEquals(10, service.getHSwithPlayerScore(other, game).size());
	}

	@Test
	void unknownDatabase() {
		DaoFactory.getInstance().setActualDB("NoSuchDb");
		// The finally puts the factory back on MySql whether or not the assertion passes.
		try {
			assertThrows(DatabaseException.class, () -> service.getHSwithPlayerScore(0, game));
		} finally {
			DaoFactory.getInstance().setActualDB("MySql");
		}
	}

	@Test
	@SuppressWarnings("removal")
	void refusedSocketGivesSecurityException() {
		TestSupport.initLabels(Labels.ENGLISH_LANG);
		// The manager allows every permission but refuses every connect check, so the service's
		// socket attempt meets a SecurityException. The test expects that to surface as
		// SocketSecurityException with the English security label, which is why labels are set to
		// English first.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkConnect(String host, int port) {
				throw new SecurityException(host + ":" + port);
			}
		});
		try {
			SocketSecurityException e = assertThrows(SocketSecurityException.class, () -> service.getHSwithPlayerScore(0, game));
			assertEquals(Labels.SECURITY_EXCEPTION_LABEL.getLabel(), e.getMessage());
		} finally {
			// Removing the manager succeeds because its checkPermission allows everything.
			System.setSecurityManager(null);
		}
	}
}
