/*
 * Places a title, the score label and the display control panel at fixed pixel positions in a null
 * layout 160 px wide. paintComponent draws the default painting first, then the score background
 * and a 3 px border through PaintManager. The score starts as "0", and callers change it through
 * getScoreLabel.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The score in a painted box (y 70 to 170) above the display control panel.
 */
public class ScorePanel extends JPanel {

	public static final int BORDER_SIZE = 3;

	private JLabel scoreLabel;
	private DisplayControlPanel displayControlPanel;

	public ScorePanel(TypingTetrisController controller) {
		setLayout(null);
		setOpaque(false);
		JLabel titleLabel = new JLabel(Labels.SCORE_LABEL.getLabel(), JLabel.CENTER);
		titleLabel.setForeground(HighScorePanel.DEFAULT_FONT_COLOR);
		titleLabel.setBounds(5, 80, 150, 20);
		add(titleLabel);
		scoreLabel = new JLabel("0", JLabel.CENTER);
		scoreLabel.setFont(new Font("Dialog", Font.BOLD, 24));
		scoreLabel.setForeground(HighScorePanel.NUMBER_FONT_COLOR);
		scoreLabel.setBounds(5, 110, 150, 40);
		add(scoreLabel);
		displayControlPanel = new DisplayControlPanel(controller);
		// The control panel starts at y 190, just below the painted score box, and has 200 px of
		// height for the slider and, in Polish, the radio buttons.
		displayControlPanel.setBounds(0, 190, 160, 200);
		add(displayControlPanel);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		PaintManager.getInstance().paintScoreBackground(this, g);
		PaintManager.getInstance().paintScoreBorder(this, g, BORDER_SIZE);
	}

	public JLabel getScoreLabel() {
		return scoreLabel;
	}

	public DisplayControlPanel getDisplayControlPanel() {
		return displayControlPanel;
	}
}
