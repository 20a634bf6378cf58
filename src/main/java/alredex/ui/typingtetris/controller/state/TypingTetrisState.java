package alredex.ui.typingtetris.controller.state;

/**
 * A state of {@link TypingTetrisContext}: each user action is forwarded to the current state,
 * which does what the action means there.
 */
public interface TypingTetrisState {
	public void play();
	public void pause();
	public void restart();
	public void endGame();
	public void showHighScore();
	public void showStartupScreen();
	public void wordsTyping(String words);
}
