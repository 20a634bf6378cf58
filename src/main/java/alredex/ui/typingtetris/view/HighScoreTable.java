/*
 * Shows the high score table model in a JTable. init must be called after construction to set the
 * column widths and install one renderer for all cells. That renderer paints a cell orange when
 * its row equals the model's player row, and white otherwise. Because the table is not focusable
 * and the renderer ignores the selection, no selection or focus highlight ever shows.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The high score list; the player's row is highlighted.
 */
public class HighScoreTable extends JTable {

	/** Rank, nick, score and level fit the 330 px scroll area; the rest scrolls in. */
	private static final int[] COLUMN_WIDTHS = { 40, 120, 70, 50, 110, 110, 90, 90, 120 };
	public static final Color PLAYER_ROW_COLOR = Color.ORANGE;

	private HighScoreTableModel hsTableModel;

	public HighScoreTable(TypingTetrisModel model, TypingTetrisController controller) {
		super(model.getHsTableModel());
		this.hsTableModel = model.getHsTableModel();
	}

	public void init() {
		// Columns 0 to 8 are set, so the model needs at least nine columns, or getColumn throws.
		for (int i = 0; i < COLUMN_WIDTHS.length; i++) {
			getColumnModel().getColumn(i).setPreferredWidth(COLUMN_WIDTHS[i]);
		}
		setFocusable(false);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				// Passing false for isSelected and hasFocus keeps the selection colours and focus
				// border off, so the background set next is the only highlight.
				super.getTableCellRendererComponent(table, value, false, false, row, column);
				setBackground(row == hsTableModel.getPlayerRow() ? PLAYER_ROW_COLOR : Color.WHITE);
				return this;
			}
		});
	}

	public HighScoreTableModel getHsTableModel() {
		return hsTableModel;
	}
}
