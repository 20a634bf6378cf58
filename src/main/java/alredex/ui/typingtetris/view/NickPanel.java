/*
 * Lays out the screen shown after a game in a GridBagLayout, with a prompt label in row 0 and a
 * nick field below it in row 1. Reading the entered nick is left to callers of getNickTextField.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The screen shown after a game: the player enters a nick, which the next-to-nick button sends
 * on.
 */
public class NickPanel extends JPanel {

	public static final int NICK_COLUMNS = 15;

	private JTextField nickTextField;

	public NickPanel(TypingTetrisController controller) {
		setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		JLabel enterNickLabel = new JLabel(Labels.ENTER_NICK_LABEL.getLabel());
		enterNickLabel.setFont(new Font("Dialog", Font.PLAIN, HighScorePanel.DEFAULT_FONT_SIZE_16));
		enterNickLabel.setForeground(HighScorePanel.DEFAULT_FONT_COLOR);
		add(enterNickLabel, gc);
		gc.gridy = 1;
		// Fifteen columns set only the field's preferred width; the field does not limit how many
		// characters can be typed.
		nickTextField = new JTextField(NICK_COLUMNS);
		add(nickTextField, gc);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// super.paintComponent is not called, so the panel's whole background comes from
		// PaintManager.
		PaintManager.getInstance().paintBackground(this, g);
	}

	public JTextField getNickTextField() {
		return nickTextField;
	}
}
