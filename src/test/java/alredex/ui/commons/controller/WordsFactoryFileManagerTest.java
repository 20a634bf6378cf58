/*
 * Each test sets English labels and clears the shared WordsFactory singleton before running. The
 * tests cover loading the word file, a missing file that leaves the default words, and Utils word
 * comparison and splitting.
 */
package alredex.ui.commons.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.TestSupport;
import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.WordsFactory;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WordsFactoryFileManagerTest {

	private final WordsFactory factory = WordsFactory.getInstance();

	@BeforeEach
	void emptyFactory() {
		TestSupport.initLabels(Labels.ENGLISH_LANG);
		factory.clear();
	}

	@Test
	void loadsTheWordList() throws Exception {
		String path = Labels.FACTORY_OF_TT_WORDS_PATH.getLabel();
		new WordsFactoryFileManager().loadWordsFromFile(path);

		String text;
		try (InputStream in = getClass().getResourceAsStream(path)) {
			// Tags become spaces, and the text is split on whitespace into a set. The factory's
			// count must therefore equal the number of distinct words in the file.
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ");
		}
		Set<String> fileWords = new HashSet<String>(Arrays.asList(text.trim().split("\\s+")));
		assertEquals(fileWords.size(), factory.getWordsCount());
		// All 100 random draws with a maximum of 15 must be words from the file.
		for (int i = 0; i < 100; i++) {
			assertTrue(fileWords.contains(factory.getRandomWordWithMax(15)));
		}
	}

	@Test
	void missingFileLeavesTheDefaultWords() {
		new WordsFactoryFileManager().loadWordsFromFile("/resources/typingtetris/texts/none.xml");

		// The closer thread in TestSupport disposes the modal error dialog and records its
		// message. The factory then holds exactly the words split from the default label.
		assertTrue(TestSupport.DIALOG_MESSAGES.contains(Labels.IO_EXCEPTION_MESSAGE.getLabel()));
		assertEquals(Utils.splitWords(Labels.DEFAULT_WORDS_FACTORY.getLabel()).length, factory.getWordsCount());
	}

	@Test
	void compareAndSplitWords() {
		// compareWords gives one flag per position of the longer word, so "ab" against "abc" ends
		// with false, and null gives an empty list. splitWords without delimiters drops spaces and
		// punctuation; with "\n\r" it keeps inner spaces.
		assertEquals(List.of(true, false, true), Utils.compareWords("abc", "axc"));
		assertEquals(List.of(true, true, false), Utils.compareWords("ab", "abc"));
		assertEquals(List.of(), Utils.compareWords("ab", null));
		assertArrayEquals(new String[] { "one", "two", "three" }, Utils.splitWords(" one,  two.\tthree! "));
		assertArrayEquals(new String[] { "a b", "c" }, Utils.splitWords("a b\n\nc\r", "\n\r"));
	}
}
