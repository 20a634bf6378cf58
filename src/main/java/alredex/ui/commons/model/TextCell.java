package alredex.ui.commons.model;

/**
 * A cell of text; only the word separators are used here.
 */
public class TextCell {

	/** Characters that separate words in a text, without CR and LF. */
	private static final String WORDS_SEPARATORS = " \t.,;:!?\"'()[]{}";

	public static String wordsSeparatorsAsString() {
		return WORDS_SEPARATORS;
	}
}
