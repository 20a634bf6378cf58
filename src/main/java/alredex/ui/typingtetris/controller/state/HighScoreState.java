package alredex.ui.typingtetris.controller.state;

import alredex.ui.typingtetris.controller.TypingTetrisController;

/**
 * The high score list is shown: the next button goes back to the startup screen.
 */
public class HighScoreState extends AbstractTypingTetrisState {

	public HighScoreState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void showStartupScreen() {
		goToStartupScreen();
	}
}
