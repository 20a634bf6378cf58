package alredex.ui.typingtetris.model;

import java.util.List;

/**
 * Draws the modes of the next words and carries out the mode of the falling words.
 */
public class TetrisModeManager {

	/** Rows under row 0, that is the most missed words the pile can hold. */
	private static final int PILE_ROWS = TypingTetrisTableModel.DEFAULT_ROW_COUNT - 1;

	private static TetrisModeManager instance;

	public static synchronized TetrisModeManager getInstance() {
		if (instance == null) {
			instance = new TetrisModeManager();
		}
		return instance;
	}

	/**
	 * Returns the command of the table model's current tetris mode: a bomb removes its count of
	 * missed words from the bottom of the pile (the first entries), DEFAULT removes none.
	 */
	public TetrisModeCommand getActualTetrisModeCommand(final TypingTetrisTableModel tableModel) {
		return new TetrisModeCommand() {
			@Override
			public void execute() {
				List<String> wrongTypedWords = tableModel.getWrongTypedWords();
				int count = Math.min(tableModel.getTetrisMode().getRemovedWords(), wrongTypedWords.size());
				wrongTypedWords.subList(0, count).clear();
			}
		};
	}

	/**
	 * Without missed words the mode is DEFAULT. Otherwise a bomb comes with chance missedWords / 15,
	 * the larger the higher the pile.
	 */
	public NextWordMode getRandomNextWordMode(int missedWords) {
		if (missedWords == 0 || Math.random() >= (double) missedWords / PILE_ROWS) {
			return NextWordMode.DEFAULT;
		}
		if (missedWords < 4) {
			return NextWordMode.SMALL_BOMB;
		}
		if (missedWords < 8) {
			return NextWordMode.MEDIUM_BOMB;
		}
		if (missedWords < 12) {
			return NextWordMode.LARGE_BOMB;
		}
		return NextWordMode.MEGA_BOMB;
	}
}
