/*
 * Holds one score row as plain getters and setters. The DAO fills it from a result set, and the
 * enter-nick state builds one before saving. No setter checks its value, and a new bean has zero
 * numbers and a null nick, date and game name until they are set.
 */
package alredex.dao.beans;

import java.util.Date;

/**
 * One saved game score. The rank is not stored; it is counted when the score is read.
 */
public class ScoreBean {
	/**
	 * Assigned by the database on save. The screens pass 0 as the score id when there is no player
	 * score to mark.
	 */
	private int id;
	/**
	 * Set only when a score is read; 1 is the best. saveScore does not write it.
	 */
	private int rank;
	private String nick;
	private int score;
	private int level;
	private int correctCharsPerMin;
	private int correctWordsPerMin;
	private int correctChars;
	private int correctWords;
	/**
	 * When left null, saveScore stores the current time instead.
	 */
	private Date gameDate;
	/**
	 * The short code from GameName. Ranking counts only scores with the same code, which keeps
	 * each game's list separate.
	 */
	private String gameName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getCorrectCharsPerMin() {
		return correctCharsPerMin;
	}

	public void setCorrectCharsPerMin(int correctCharsPerMin) {
		this.correctCharsPerMin = correctCharsPerMin;
	}

	public int getCorrectWordsPerMin() {
		return correctWordsPerMin;
	}

	public void setCorrectWordsPerMin(int correctWordsPerMin) {
		this.correctWordsPerMin = correctWordsPerMin;
	}

	public int getCorrectChars() {
		return correctChars;
	}

	public void setCorrectChars(int correctChars) {
		this.correctChars = correctChars;
	}

	public int getCorrectWords() {
		return correctWords;
	}

	public void setCorrectWords(int correctWords) {
		this.correctWords = correctWords;
	}

	public Date getGameDate() {
		return gameDate;
	}

	public void setGameDate(Date gameDate) {
		this.gameDate = gameDate;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	@Override
	public String toString() {
		return "ScoreBean[id=" + id + ", rank=" + rank + ", nick=" + nick + ", score=" + score
				+ ", level=" + level + ", correctCharsPerMin=" + correctCharsPerMin
				+ ", correctWordsPerMin=" + correctWordsPerMin + ", correctChars=" + correctChars
				+ ", correctWords=" + correctWords + ", gameDate=" + gameDate + ", gameName="
				+ gameName + "]";
	}
}
