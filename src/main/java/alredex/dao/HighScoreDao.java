/*
 * Stores game scores in the scores table and reads them back with their rank. Each call opens a
 * new JDBC connection from the url, user and password and closes it before returning. saveScore
 * inserts a row and returns its generated id. getBestScores and getScore both turn rows into
 * ScoreBean through read and then set the rank: the first by position in the ordered list, the
 * second by counting the rows that rank above. Both use the same ordering, so the rank from
 * getScore matches the position from getBestScores. Every SQLException is rethrown as
 * DatabaseException with its message.
 */
package alredex.dao;

import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and saves scores in the scores table over JDBC, one connection per call. Scores rank
 * by score, highest first; of equal scores the earlier saved (smaller id) ranks higher.
 */
public class HighScoreDao {

	/**
	 * Connection settings, kept as given and passed to DriverManager on each call; none is checked
	 * here.
	 */
	private final String url;
	private final String user;
	private final String password;

	public HighScoreDao(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.password = password;
	}

	/**
	 * @return the id given to the saved score. A score without a date is saved with now.
	 */
	public int saveScore(ScoreBean score) throws DatabaseException {
		String sql = "INSERT INTO scores (nick, score, level, correct_chars_per_min, correct_words_per_min,"
				+ " correct_chars, correct_words, game_date, game_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// Only a null date is replaced by the current time; a given date keeps its time of day,
		// since the column is set as a Timestamp.
		Date date = score.getGameDate() == null ? new Date() : score.getGameDate();
		try (Connection con = DriverManager.getConnection(url, user, password);
				PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			ps.setString(1, score.getNick());
			ps.setInt(2, score.getScore());
			ps.setInt(3, score.getLevel());
			ps.setInt(4, score.getCorrectCharsPerMin());
			ps.setInt(5, score.getCorrectWordsPerMin());
			ps.setInt(6, score.getCorrectChars());
			ps.setInt(7, score.getCorrectWords());
			ps.setTimestamp(8, new Timestamp(date.getTime()));
			ps.setString(9, score.getGameName());
			ps.executeUpdate();
			// The id is taken from the first generated key, so this relies on the table generating
			// its id on insert.
			try (ResultSet rs = ps.getGeneratedKeys()) {
				rs.next();
				return rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage(), e);
		}
	}

	/**
	 * The best count scores of the game, highest first, ranked 1, 2, ...
	 */
	public List<ScoreBean> getBestScores(String gameName, int count) throws DatabaseException {
		String sql = "SELECT * FROM scores WHERE game_name = ? ORDER BY score DESC, id LIMIT ?";
		try (Connection con = DriverManager.getConnection(url, user, password);
				PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setString(1, gameName);
			ps.setInt(2, count);
			List<ScoreBean> scores = new ArrayList<ScoreBean>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					ScoreBean score = read(rs);
					// Rank follows the position in the list: the third row read gets rank 3. The
					// ORDER BY breaks ties by id, so equal scores keep a stable order.
					score.setRank(scores.size() + 1);
					scores.add(score);
				}
			}
			return scores;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage(), e);
		}
	}

	/**
	 * The score with that id and its rank in its game, or null when there is none.
	 */
	public ScoreBean getScore(int id) throws DatabaseException {
		// The rank counts rows of the same game that rank above this one, meaning a higher score
		// or an equal score with a smaller id. Example: with scores 50 (id 1), 40 (id 2) and 40
		// (id 5), id 5 counts 2 rows above it and gets rank 3, the same as its position from
		// getBestScores.
		String sql = "SELECT s.*, (SELECT COUNT(*) FROM scores t WHERE t.game_name = s.game_name"
				+ " AND (t.score > s.score OR t.score = s.score AND t.id < s.id)) + 1 AS score_rank"
				+ " FROM scores s WHERE s.id = ?";
		try (Connection con = DriverManager.getConnection(url, user, password);
				PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setInt(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				// An unknown id gives null rather than an exception, and the service checks for
				// it.
				if (!rs.next()) {
					return null;
				}
				ScoreBean score = read(rs);
				score.setRank(rs.getInt("score_rank"));
				return score;
			}
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage(), e);
		}
	}

	private ScoreBean read(ResultSet rs) throws SQLException {
		ScoreBean score = new ScoreBean();
		score.setId(rs.getInt("id"));
		score.setNick(rs.getString("nick"));
		score.setScore(rs.getInt("score"));
		score.setLevel(rs.getInt("level"));
		score.setCorrectCharsPerMin(rs.getInt("correct_chars_per_min"));
		score.setCorrectWordsPerMin(rs.getInt("correct_words_per_min"));
		score.setCorrectChars(rs.getInt("correct_chars"));
		score.setCorrectWords(rs.getInt("correct_words"));
		// The Timestamp is copied into a plain Date; saveScore always writes a value to this
		// column.
		score.setGameDate(new Date(rs.getTimestamp("game_date").getTime()));
		score.setGameName(rs.getString("game_name"));
		return score;
	}
}
