package alredex.service;

import alredex.dao.DaoFactory;
import alredex.dao.HighScoreDao;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.ui.typingtetris.SecurityManager;
import alredex.ui.typingtetris.SocketSecurityException;

import java.util.List;

/**
 * Saves and reads high scores in the actual database, after checking that the sandbox lets the
 * application connect to it.
 */
public class HighScoreService {

	private static final int BEST_SCORES_COUNT = 10;

	/**
	 * @return the id of the saved score.
	 */
	public int saveScore(ScoreBean score) throws DatabaseException, SocketSecurityException {
		SecurityManager.getInstance().checkPermission();
		return DaoFactory.getInstance().getHighScoreDao().saveScore(score);
	}

	/**
	 * The best scores of the game, followed by the score with that id (ranked) when it is of that
	 * game but not among them.
	 */
	public List<ScoreBean> getHSwithPlayerScore(int scoreId, String gameName)
			throws DatabaseException, SocketSecurityException {
		SecurityManager.getInstance().checkPermission();
		HighScoreDao dao = DaoFactory.getInstance().getHighScoreDao();
		List<ScoreBean> scores = dao.getBestScores(gameName, BEST_SCORES_COUNT);
		for (ScoreBean score : scores) {
			if (score.getId() == scoreId) {
				return scores;
			}
		}
		ScoreBean player = dao.getScore(scoreId);
		if (player != null && player.getGameName().equals(gameName)) {
			scores.add(player);
		}
		return scores;
	}
}
