package alredex.ui.typingtetris.model;

import alredex.app.Labels;

/**
 * Mode of the falling words: what typing them right does to the pile of missed words.
 */
public enum TetrisMode {
	DEFAULT(Labels.DEFAULT_PNG_PATH, 0),
	SMALL_BOMB(Labels.SMALL_BOMB_PNG_PATH, 1),
	MEDIUM_BOMB(Labels.MEDIUM_BOMB_PNG_PATH, 3),
	LARGE_BOMB(Labels.LARGE_BOMB_PNG_PATH, 5),
	MEGA_BOMB(Labels.MEGA_BOMB_PNG_PATH, TypingTetrisTableModel.DEFAULT_ROW_COUNT);

	/** Label holding the path of the mode's image. */
	private Labels imagePath;

	/** How many missed words the mode removes from the bottom of the pile. */
	private int removedWords;

	private TetrisMode(Labels imagePath, int removedWords) {
		this.imagePath = imagePath;
		this.removedWords = removedWords;
	}

	public Labels getImagePath() {
		return imagePath;
	}

	public int getRemovedWords() {
		return removedWords;
	}
}
