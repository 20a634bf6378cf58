/*
 * Drives the typing game through a set of state objects and keeps the timing and score figures
 * those states share. The constructor builds one instance of each of the five states, all bound to
 * the same controller and to this context, and starts in the startup-screen state. Every user
 * action is forwarded to whichever state is current, and the states move the game on by calling
 * setActualState. Playing time is kept in milliseconds as start and end marks plus an accumulated
 * total. countScore combines that total with the table model's counters into the score.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.dao.GameName;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.util.Calendar;

public class TypingTetrisContext {
	private TypingTetrisController controller;

	private TypingTetrisState startupScreenState;
	private TypingTetrisState playingState;
	private TypingTetrisState pausedState;
	private TypingTetrisState enterNickState;
	private TypingTetrisState highScoreState;

	/**
	 * Receives every forwarded action; the states replace it through setActualState to change what
	 * the same action does.
	 */
	private TypingTetrisState actualState;

	/**
	 * Millisecond marks of the current playing stretch; countPlayingTime() and resetTime() set
	 * both back to 0.
	 */
	private long startTime = 0;
	private long endTime = 0;
	/**
	 * Sum in milliseconds of every stretch already folded in by countPlayingTime().
	 */
	private long playingTime = 0;
	private int score = 0;

	private GameName gameName;

	private int startupLevel;

	public TypingTetrisContext(TypingTetrisController controller) {
		this.controller = controller;

		startupScreenState = new StartupScreenState(controller, this);
		playingState = new PlayingState(controller, this);
		pausedState = new PausedState(controller, this);
		enterNickState = new EnterNickState(controller, this);
		highScoreState = new HighScoreState(controller, this);

		actualState = startupScreenState;
		setGameName(GameName.TYPING_TETRIS);
	}

	public TypingTetrisState getActualState() {
		return actualState;
	}

	public void setActualState(TypingTetrisState actualState) {
		this.actualState = actualState;
	}

	public TypingTetrisState getStartupScreenState() {
		return startupScreenState;
	}

	public TypingTetrisState getPlayingState() {
		return playingState;
	}

	public TypingTetrisState getPausedState() {
		return pausedState;
	}

	public TypingTetrisState getEnterNickState() {
		return enterNickState;
	}

	public TypingTetrisState getHighScoreState() {
		return highScoreState;
	}

	public void setStartupScreenState(TypingTetrisState startupScreenState) {
		this.startupScreenState = startupScreenState;
	}

	public void setPlayingState(TypingTetrisState playingState) {
		this.playingState = playingState;
	}

	public void setPausedState(TypingTetrisState pausedState) {
		this.pausedState = pausedState;
	}

	public void setEnterNickState(TypingTetrisState enterNickState) {
		this.enterNickState = enterNickState;
	}

	public void setHighScoreState(TypingTetrisState highScoreState) {
		this.highScoreState = highScoreState;
	}

	public void endGame() {
		actualState.endGame();
	}

	public void pause() {
		actualState.pause();
	}

	public void play() {
		actualState.play();
	}

	public void restart() {
		actualState.restart();
	}

	public void showHighScore() {
		actualState.showHighScore();
	}

	public void showStartupScreen() {
		actualState.showStartupScreen();
	}

	public void wordsTyping(String words) {
		actualState.wordsTyping(words);
	}

	/**
	 * Reaches the startup screen through the current state's showStartupScreen, so the outcome
	 * depends on which state is active.
	 */
	public void stop() {
		actualState.showStartupScreen();
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getPlayingTime() {
		return playingTime;
	}

	public void setPlayingTime(long playingTime) {
		this.playingTime = playingTime;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}

	public GameName getGameName() {
		return gameName;
	}

	public void setGameName(GameName gameName) {
		this.gameName = gameName;
	}

	/**
	 * Folds the open stretch into the total by adding endTime - startTime to playingTime, then
	 * zeroes both marks, so a second call adds 0; e.g. start 1000 and end 4500 add 3500 ms. The
	 * level is read only for logging.
	 */
	public void countPlayingTime() {
		FrLogger.debug("--------End time=" + endTime);
		FrLogger.debug("--------Start time=" + startTime);

		long lPlayingTime = endTime - startTime;

		FrLogger.debug("Playing time = " + lPlayingTime / 1000 + " seconds");

		setStartTime(0);
		setEndTime(0);

		playingTime = playingTime + lPlayingTime;

		FrLogger.debug("playingTime = " + playingTime / 1000 + " seconds");

		int level = this.controller.getTableModel().getLevel();
		FrLogger.debug("level = " + level);
	}

	/**
	 * Returns the total as if the stretch ended at the given time and changes no field; e.g.
	 * playingTime 60000, startTime 100000, endTime 130000 give 90000.
	 */
	public long countPlayingTime(long endTime) {
		FrLogger.debug("--------End time=" + endTime);
		FrLogger.debug("--------Start time=" + startTime);
		long lPlayingTime = endTime - startTime;
		FrLogger.debug("lPlayingTime = " + lPlayingTime / 1000 + " seconds");

		lPlayingTime = this.playingTime + lPlayingTime;

		FrLogger.debug("lPlayingTime = " + lPlayingTime / 1000 + " seconds");

		int level = this.controller.getTableModel().getLevel();
		FrLogger.debug("level = " + level);

		return lPlayingTime;
	}

	/**
	 * The division is on longs, so fractions are dropped before the float conversion: 2500 ms
	 * gives 2.0.
	 */
	public float getPlayingTimeInSec() {
		return playingTime / 1000;
	}

	public void countScore(TypingTetrisTableModel model) {
		int level = model.getLevel();

		int correctWords = model.getCorrectTypedWords();
		int correctChars = model.getCorrectTypedChars();

		// Takes now as the end mark and uses the non-mutating overload, so the running clock and
		// stored total stay as they were.
		long endTime = Calendar.getInstance().getTimeInMillis();
		long playingTime = countPlayingTime(endTime);
		// playingTime / 1000 is whole seconds from long division, widened to float for
		// countPerMin.
		int correctCharsPerMin = countPerMin(correctChars, playingTime / 1000);
		int correctWordsPerMin = countPerMin(correctWords,
				playingTime / 1000);

		FrLogger.debug("correctWords=" + correctWords);
		FrLogger.debug("correctChars=" + correctChars);
		FrLogger.debug("correctCharsPerMin=" + correctCharsPerMin);
		FrLogger.debug("correctWordsPerMin=" + correctWordsPerMin);

		FrLogger.debug("Startup level=" + startupLevel);
		FrLogger.debug("WordsFactory.getInstance().getAverageWordLength()="
				+ WordsFactory.getInstance().getAverageWordLength());
		// Credits the levels skipped by starting above level 1 as if their words had been typed:
		// (startupLevel - 1) levels of CORRECT_WORDS_TO_TYPED_PER_LEVEL words, and that many words
		// times the average word length as chars, truncated to int. E.g. startupLevel 3 gives 30
		// words, and with an average length of 5.0 it gives 150 chars.
		int startupChars = (int) ((startupLevel - 1) * (WordsFactory
				.getInstance().getAverageWordLength() * TypingTetrisTableModel.CORRECT_WORDS_TO_TYPED_PER_LEVEL));
		int startupWords = (startupLevel - 1) * TypingTetrisTableModel.CORRECT_WORDS_TO_TYPED_PER_LEVEL;
		FrLogger.debug("----------startupChars=" + startupChars);
		FrLogger.debug("----------startupWords=" + startupWords);

		// Example: level 2, 30 chars/min, 6 words/min, 10 words, 50 chars, startup level 1 give
		// 100*1 + 2*36 + 10 + 50 + 0 + 0 = 232.
		setScore(100 * (level - 1) + level
				* (correctCharsPerMin + correctWordsPerMin) + correctWords
				+ correctChars + startupWords + startupChars);
		FrLogger.debug("-----------------------" + level + "        -SCORE="
				+ score);

	}

	/**
	 * Float division: 50 chars over 100 sec gives 60 * 0.5 = 30. With sec 0 the quotient is
	 * infinite (NaN for 0 chars), and the int cast yields Integer.MAX_VALUE (or 0).
	 */
	public int countPerMin(int chars, float sec) {
		return (int) (60 * (chars / sec));
	}

	/**
	 * Clears the marks and the total, whereas countPlayingTime keeps the total.
	 */
	public void resetTime() {
		setStartTime(0);
		setEndTime(0);
		setPlayingTime(0);
	}

	public void resetScore() {
		setScore(0);
	}

	/**
	 * Read only by countScore for the skipped-level bonus.
	 */
	public void setStartupLevel(int value) {
		startupLevel = value;

	}

	public int getStartupLevel() {
		return startupLevel;
	}

}
