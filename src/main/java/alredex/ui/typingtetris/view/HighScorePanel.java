/*
 * Shows a high-score table under a heading label. A BorderLayout puts the label plus a 20-pixel
 * gap at the top and the scrolling table in the center. The table is built from the model and
 * controller and wrapped in a scroll pane with an image-skinned horizontal bar. The panel starts
 * hidden and non-opaque, so it appears only once a caller shows it and its own background is not
 * painted.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.view.RoundScrollBar;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class HighScorePanel extends JPanel{
	public static final int DEFAULT_FONT_SIZE_16 = 16;
	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;
	public static final int DEFAULT_BORDER = 10;
	public static final Color DEFAULT_FONT_COLOR = new Color(12, 57, 98);
	public static final Color NUMBER_FONT_COLOR = DEFAULT_FONT_COLOR;
	public static final int DEFAULT_TOP_MARGIN = 100;
	/**
	 * MainLayeredPane sizes this panel with this width and the height below.
	 */
	public static final int DEFAULT_SCROLL_TABLE_WIDTH = 330;
	public static final int DEFAULT_SCROLL_TABLE_X = 0;
	public static final int DEFAULT_SCROLL_TABLE_HEIGHT = 450;
	private TypingTetrisController controller;
	private TypingTetrisModel model;
	private HighScoreTable highScoreTable;
	private HighScoreScrollPane scrollPane;
	/**
	 * Kept only for callers through the getter and setter; the heading font uses
	 * DEFAULT_FONT_SIZE_16 directly.
	 */
	private int fontSize = DEFAULT_FONT_SIZE_16;
	public HighScorePanel(TypingTetrisController controller,
			TypingTetrisModel model) {
		this.controller = controller;
		this.model = model;
		setLayout(new BorderLayout());
		createComponents();
		this.setOpaque(false);
		this.setVisible(false);

	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	private void createComponents() {
		createHeader();
		createTable();
	}

	private void createHeader() {
		JPanel headPanel = new JPanel();
		headPanel.setLayout(new GridBagLayout());

		JLabel topLabel = new JLabel(Labels.HIGH_SCORE_LABEL.getLabel());
		topLabel.setFont(new Font("Dialog", Font.PLAIN, DEFAULT_FONT_SIZE_16));
		topLabel.setForeground(DEFAULT_FONT_COLOR);
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		headPanel.add(topLabel, gc);
		gc.gridy = 1;
		headPanel.add(Box.createRigidArea(new Dimension(0, 20)), gc);
		add(headPanel, BorderLayout.NORTH);

	}

	private void createTable() {
		highScoreTable = new HighScoreTable(model, controller);
		highScoreTable.init();
		
		highScoreTable.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH, 490);
		// With auto-resize off, columns keep their own widths instead of being squeezed to the
		// viewport, so a table wider than the view scrolls sideways.
		highScoreTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPane = new HighScoreScrollPane(highScoreTable);
		scrollPane.setOpaque(false);
		scrollPane.setBounds(DEFAULT_SCROLL_TABLE_X, 0,
				DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		// The horizontal bar is drawn through RoundScrollBar with an image resource as its look.
		final JScrollBar bar = new JScrollBar(JScrollBar.HORIZONTAL);
		bar.setUI(new RoundScrollBar(Utils.createImageIcon(
				"buttons/horizontalScrollBar.png", "scroll")));
		scrollPane.setHorizontalScrollBar(bar);
		// The horizontal bar is shown even when the whole table fits.
		scrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		// With no constraint, BorderLayout places the scroll pane in the center, filling the space
		// below the header.
		add(scrollPane);
	}

	public HighScoreTable getHighScoreTable() {
		return highScoreTable;
	}
}
