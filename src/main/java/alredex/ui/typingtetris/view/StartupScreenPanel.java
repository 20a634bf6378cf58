/*
 * Centres one prompt label on the PaintManager background. A GridBagLayout with default
 * constraints places its single component in the middle of the panel.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The screen shown between games: it asks to press play.
 */
public class StartupScreenPanel extends JPanel {

	public StartupScreenPanel(TypingTetrisController controller) {
		setLayout(new GridBagLayout());
		JLabel pressPlayLabel = new JLabel(Labels.PRESS_PLAY_LABEL.getLabel());
		pressPlayLabel.setFont(new Font("Dialog", Font.PLAIN, HighScorePanel.DEFAULT_FONT_SIZE_16));
		pressPlayLabel.setForeground(HighScorePanel.DEFAULT_FONT_COLOR);
		add(pressPlayLabel);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// The default fill is skipped, so only PaintManager paints behind the label.
		PaintManager.getInstance().paintBackground(this, g);
	}
}
