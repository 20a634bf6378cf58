package alredex.app;

/**
 * Stores names of games to use it in labels.properties
 */
public enum GameNames {
    
    /* TypingTetris game. */
    TYPING_TETRIS("TT");
    
    /** The name. */
    private String label;
    
    /**
     * Craetes a new GameNames object.
     */
    private GameNames(String label) {
	this.label = label;
    }
    
    /**
     * Returns game label.
     *
     * @return The game name. 
     */
    public String getGameName() {
	// This label becomes part of the labels file name; TT gives labels_tt_en.xml in Labels.init.
	return this.label;
    }
}
