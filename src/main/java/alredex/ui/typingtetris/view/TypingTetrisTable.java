package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManager;
import alredex.ui.typingtetris.Utils;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.NextWordMode;
import alredex.ui.typingtetris.model.TetrisMode;
import alredex.ui.typingtetris.model.TypingTetrisModel;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The game table: row 0 holds the next words, the falling words drop row by row, and the missed
 * words pile up at the bottom. Transparent over a painted background with the level bar on the
 * left and the bar of right words of this level on the right.
 */
public class TypingTetrisTable extends JTable {

	public static final int BORDER_SIZE = 3;
	/** Bar width per level and per right word of the level. */
	public static final int BAR_STEP = 3;
	public static final Color CORRECT_COLOR = new Color(0, 128, 0);
	public static final Color INCORRECT_COLOR = Color.RED;

	private TypingTetrisTableModel tableModel;

	/** Bomb images, read once each. */
	private Map<Labels, ImageIcon> bombIcons = new EnumMap<Labels, ImageIcon>(Labels.class);

	public TypingTetrisTable(TypingTetrisModel model, TypingTetrisController controller) {
		super(model.getTableModel());
		this.tableModel = model.getTableModel();
	}

	public void init() {
		setTableHeader(null);
		setRowHeight(MainLayeredPane.DEFAULT_SCROLL_TABLE_HEIGHT / TypingTetrisTableModel.DEFAULT_ROW_COUNT);
		// The hidden text field keeps the keys.
		setFocusable(false);
		setOpaque(false);
		setShowGrid(false);
		setIntercellSpacing(new Dimension(0, 0));
		setDefaultRenderer(Object.class, new WordsRenderer());
	}

	@Override
	protected void paintComponent(Graphics g) {
		PaintManager paintManager = PaintManager.getInstance();
		paintManager.paintBackground(this, g);
		paintManager.paintLevel(this, g, tableModel.getLevel() * BAR_STEP);
		paintManager.paintCorrectWordsPerLevel(this, g, tableModel.getCorrectWordsTypedPerLevel() * BAR_STEP);
		paintManager.paintBorder(this, g, BORDER_SIZE);
		super.paintComponent(g);
	}

	/**
	 * Returns the bomb image named by the label, or null when it can't be read.
	 */
	private ImageIcon getBombIcon(Labels imagePath) {
		if (!bombIcons.containsKey(imagePath)) {
			ImageIcon icon = null;
			try (InputStream in = ResourceManager.getInstance().getResourceInputStream(imagePath.getLabel())) {
				icon = new ImageIcon(ImageIO.read(in));
			} catch (IOException e) {
				FrLogger.exception(e.getMessage());
			}
			bombIcons.put(imagePath, icon);
		}
		return bombIcons.get(imagePath);
	}

	/**
	 * Row 0 and the missed rows as labels, the falling row as a coloured text pane.
	 */
	private class WordsRenderer implements TableCellRenderer {
		private RowLabel nextWordsLabel = new RowLabel(true);
		private RowLabel missedWordsLabel = new RowLabel(false);
		private FallingWordsPane fallingWordsPane = new FallingWordsPane();
		private JLabel emptyLabel = new JLabel();
		private SimpleAttributeSet center = new SimpleAttributeSet();

		WordsRenderer() {
			StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			if (row == 0) {
				nextWordsLabel.setText(value + "");
				nextWordsLabel.setIcon(tableModel.getNextWordMode() == NextWordMode.DEFAULT ? null
						: getBombIcon(tableModel.getNextWordMode().getImagePath()));
				return nextWordsLabel;
			}
			if (row >= getRowCount() - tableModel.getWrongTypedWords().size()) {
				missedWordsLabel.setText(value + "");
				return missedWordsLabel;
			}
			if (row == tableModel.getActualIndexToType()) {
				fallingWordsPane.setText(value + "");
				Utils.colorText(fallingWordsPane, tableModel.getTypingWords(), CORRECT_COLOR, INCORRECT_COLOR);
				fallingWordsPane.getStyledDocument().setParagraphAttributes(0, fallingWordsPane.getDocument().getLength(), center, false);
				fallingWordsPane.icon = tableModel.getTetrisMode() == TetrisMode.DEFAULT ? null
						: getBombIcon(tableModel.getTetrisMode().getImagePath());
				return fallingWordsPane;
			}
			return emptyLabel;
		}
	}

	/**
	 * Label of row 0, painted with paintTop, or of a missed row, painted with paintBottom.
	 */
	private static class RowLabel extends JLabel {
		private boolean top;

		RowLabel(boolean top) {
			this.top = top;
			setHorizontalAlignment(JLabel.CENTER);
		}

		@Override
		protected void paintComponent(Graphics g) {
			if (top) {
				PaintManager.getInstance().paintTop(this, g);
			} else {
				PaintManager.getInstance().paintBottom(this, g);
			}
			super.paintComponent(g);
		}
	}

	/**
	 * Text pane of the falling row with its bomb image at the left, painted with paintRow.
	 */
	private static class FallingWordsPane extends JTextPane {
		private ImageIcon icon;

		FallingWordsPane() {
			setOpaque(false);
		}

		@Override
		protected void paintComponent(Graphics g) {
			PaintManager.getInstance().paintRow(this, g);
			if (icon != null) {
				icon.paintIcon(this, g, 2 * BORDER_SIZE, (getHeight() - icon.getIconHeight()) / 2);
			}
			super.paintComponent(g);
		}
	}
}
