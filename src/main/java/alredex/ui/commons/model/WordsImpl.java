/*
 * Keeps a set of distinct words with a stored length and picks one of them at random. Equality and
 * the hash code use only the length, so in a hash set or map one WordsImpl stands for each length,
 * whatever words it holds.
 */
package alredex.ui.commons.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Words of one length. Two WordsImpl are equal when their lengths are.
 */
public class WordsImpl implements Words {

	private static final Random RANDOM = new Random();

	private int length;
	private Set<String> strings = new HashSet<String>();

	public WordsImpl(int length) {
		this.length = length;
	}

	public void add(String word) {
		strings.add(word);
	}

	public void clear() {
		strings.clear();
	}

	public int size() {
		return strings.size();
	}

	public int getLength() {
		return length;
	}

	/**
	 * Returns the live set, so changes made through it change this object.
	 */
	public Set<String> getSetOfStrings() {
		return strings;
	}

	public String getRandomWord() {
		if (strings.isEmpty()) {
			return null;
		}
		// The set is copied to a list on each call so it can be indexed, which costs time in
		// proportion to the number of words.
		List<String> list = new ArrayList<String>(strings);
		return list.get(RANDOM.nextInt(list.size()));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof WordsImpl && ((WordsImpl) obj).length == length;
	}

	@Override
	public int hashCode() {
		return length;
	}
}
