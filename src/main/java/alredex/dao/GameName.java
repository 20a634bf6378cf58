package alredex.dao;

/**
 * Games whose scores are kept in the high score database, with the name stored for each score.
 */
public enum GameName {
	TYPING_TETRIS("TT"),
	TYPING_TETRIS_NON_POLISH_CHARS("TTNPC");

	private final String gameName;

	private GameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameName() {
		return gameName;
	}
}
