package alredex.ui.commons.model;

import java.util.Set;

/**
 * Words of one length, held by {@link WordsFactory}.
 */
public interface Words {
	public void add(String word);
	public void clear();
	public int size();
	public int getLength();
	public Set<String> getSetOfStrings();
	/** Returns a random word, or null when there are none. */
	public String getRandomWord();
}
