/*
 * Holds the game table model given to the constructor and a high score table model. The high score
 * model stays null until setHsTableModel is called, and each getter returns whatever is held at
 * that moment.
 */
package alredex.ui.typingtetris.model;

public class TypingTetrisModelImpl implements TypingTetrisModel {

	private TypingTetrisTableModel tableModel;
	private HighScoreTableModel hsTableModel;

	public TypingTetrisModelImpl(TypingTetrisTableModel tableModel) {
		this.tableModel = tableModel;
	}

	public TypingTetrisTableModel getTableModel() {
		return tableModel;
	}

	public HighScoreTableModel getHsTableModel() {
		return hsTableModel;
	}

	public void setHsTableModel(HighScoreTableModel hsTableModel) {
		this.hsTableModel = hsTableModel;
	}
}
