package alredex.ui.typingtetris.view;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Scroll pane of the high score table, transparent like its panel; the table's viewport stays
 * white so the screens under the panel don't show through the list.
 */
public class HighScoreScrollPane extends JScrollPane {

	public HighScoreScrollPane(JTable table) {
		super(table);
		setOpaque(false);
	}
}
