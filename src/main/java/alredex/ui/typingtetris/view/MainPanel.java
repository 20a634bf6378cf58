package alredex.ui.typingtetris.view;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The whole game view inside the applet's 500 x 510: the layered pane with the game screens on
 * the left, the score panel on the right and the control buttons at the bottom.
 */
public class MainPanel extends JPanel {

	private TypingTetrisController controller;
	private TypingTetrisModel model;
	private MainLayeredPane mainLayeredPane;
	private ScorePanel scorePanel;
	private ControlButtonsPanel controlButtonsPanel;

	public MainPanel(TypingTetrisController controller, TypingTetrisModel model) {
		this.controller = controller;
		this.model = model;
	}

	public void init() {
		setLayout(null);
		mainLayeredPane = new MainLayeredPane(controller, model);
		mainLayeredPane.init();
		mainLayeredPane.setBounds(0, 10, 340, 450);
		add(mainLayeredPane);

		scorePanel = new ScorePanel(controller);
		scorePanel.setBounds(340, 10, 160, 450);
		add(scorePanel);

		controlButtonsPanel = new ControlButtonsPanel(controller);
		controlButtonsPanel.addControlButtons();
		controlButtonsPanel.setOpaque(false);
		controlButtonsPanel.setBounds(0, 450, 500, 60);
		add(controlButtonsPanel);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		PaintManager.getInstance().paintBackground(this, g);
	}

	public MainLayeredPane getMainLayeredPane() {
		return mainLayeredPane;
	}

	public ScorePanel getScorePanel() {
		return scorePanel;
	}

	public ControlButtonsPanel getControlButtonsPanel() {
		return controlButtonsPanel;
	}
}
