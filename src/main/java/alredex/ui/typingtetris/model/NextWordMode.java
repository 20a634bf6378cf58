package alredex.ui.typingtetris.model;

import alredex.app.Labels;

/**
 * Mode of the next words, shown in row 0; it becomes the tetris mode when they start to fall.
 */
public enum NextWordMode {
	DEFAULT(Labels.DEFAULT_NW_PNG_PATH, TetrisMode.DEFAULT),
	SMALL_BOMB(Labels.SMALL_BOMB_NW_PNG_PATH, TetrisMode.SMALL_BOMB),
	MEDIUM_BOMB(Labels.MEDIUM_BOMB_NW_PNG_PATH, TetrisMode.MEDIUM_BOMB),
	LARGE_BOMB(Labels.LARGE_BOMB_NW_PNG_PATH, TetrisMode.LARGE_BOMB),
	MEGA_BOMB(Labels.MEGA_BOMB_NW_PNG_PATH, TetrisMode.MEGA_BOMB);

	/** Label holding the path of the mode's image. */
	private Labels imagePath;

	private TetrisMode tetrisMode;

	private NextWordMode(Labels imagePath, TetrisMode tetrisMode) {
		this.imagePath = imagePath;
		this.tetrisMode = tetrisMode;
	}

	public Labels getImagePath() {
		return imagePath;
	}

	public TetrisMode getTetrisMode() {
		return tetrisMode;
	}
}
