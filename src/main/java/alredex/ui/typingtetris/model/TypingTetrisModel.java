package alredex.ui.typingtetris.model;

/**
 * The game's model as the views see it: the game table model and the high score table model.
 * {@link TypingTetrisModelImpl}
 */
public interface TypingTetrisModel {
	public TypingTetrisTableModel getTableModel();
	public HighScoreTableModel getHsTableModel();
	public void setHsTableModel(HighScoreTableModel hsTableModel);
}
