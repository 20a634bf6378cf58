package alredex.ui.commons.model;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is used as words pattern. Basing on it are generated for example
 * words to type in Typing Tetris.
 */
public class WordsFactory {

	/** Collection of all words managed in this factory. */
	private static Set<Words> wordsSet;

	/**
	 * Instance of this class. Used in Singleton pattern to make return always
	 * the same instance if WordsFactory
	 */
	private static WordsFactory instance;

	/** Private constructor. Constructor is private in order to apply Singleton pattern */
	private WordsFactory() {
		// The set is static but created only here, so getSetOfWords() returns null until
		// getInstance() has run once.
		wordsSet = new HashSet<Words>();
	}

	/**
	 * Method is used in Singleton pattern</br> It returns always the same
	 * instance of WordsFactory class.
	 * 
	 * @return WordsFactory instance.
	 */
	public static synchronized WordsFactory getInstance() {
		if (instance == null) {
			instance = new WordsFactory();	
		}
		return instance;
	}

	/**
	 * Method returns words of given length which are managed in this factory.
	 * In case if there are no words with given length, then new instance of
	 * Words is created and returned.
	 * 
	 * @param length
	 *            Length of word.
	 * @return Collection of words with given length or the new instance if there are
	 * no words with given length.
	 * @see Words
	 */
	private synchronized Words getOrCreateWords(int length){
		// A new Words is stored only when no stored one equals a probe built from this length.
		Words tmpWords = findWords(new WordsImpl(length));
		if (tmpWords == null){
			tmpWords	= new WordsImpl(length);
			wordsSet.add(tmpWords);
		}		
		return tmpWords;
	}
	
	/**
	 * Each Words is emptied before the set is cleared, so Words references obtained earlier end up
	 * empty too.
	 */
	public void clear(){
		for(Words w:wordsSet){
			w.clear();
		}
		wordsSet.clear();
	}

	/**
	 * Returns the live set, not a copy, so later add and clear calls show through it.
	 */
	public static Set<Words> getSetOfWords() {
		return wordsSet;
	}

	/**
	 * Method checks that there is a collection of words equal to the given one
	 * which is managed by this factory.
	 * 
	 * @param words
	 *            Collection of words to look for.
	 * @return Collection of words with given length or null in case if a
	 * collection is not managed by this factory.
	 */
	private Words findWords(Words words) {
		if (wordsSet == null) {
			return null;
		}
		if (wordsSet.size() == 0) {
			return null;
		}

		Iterator<Words> iterWords = wordsSet.iterator();
		while (iterWords.hasNext()) {
			Words actWords = iterWords.next();
			if (actWords.equals(words)) {
				return actWords;
			}
		}
		return null;
	}
	
	/**
	 * Add word from given string
	 * @param word
	 */
	public void add(String word){
		if (word==null){
			return;
		}
		// Trimming comes before measuring, so the length key matches the trimmed word. A blank
		// string lands under length 0.
		word = word.trim();
		getOrCreateWords(word.length()).add(word);
	}
	
	/**
	 * Add words from given string array
	 * @param words
	 */
	public void add(String[] words){
		if(words==null){
			return;
		}
		for(String s:words){
			add(s);
		}
	}
	
	public String getRandomWord(int length) {
		Words tmpWords = getOrCreateWords(length);
		// Above eight letters with fewer than ten stored words, null is returned about nine times
		// in ten, which makes getRandomWords split the length.
		if(length>8 && tmpWords.size()<10 && Math.random()>0.1){
			return null;
		}
		return tmpWords.getRandomWord();
	}
	
	public String getRandomWords(int overallLength) {
		String randomWord = getRandomWord(overallLength);
		if(randomWord!=null){
			return randomWord;
		}else{
			// Splits around one space so the total length is kept: 11 gives 5 and 5, and 10 gives
			// 5 and 4, each plus the space.
			int length1 = overallLength/2;
			int length2 = overallLength -length1-1;
			String w1 = getRandomWords(length1);
			String w2 = getRandomWords(length2);
			return w1+" "+w2;
		}
	}
	
	/**
	 * Method returns a string of random numbers with specified length
	 * @param length
	 * 				Length of a string
	 * @return String of random digits with specified length
	 */
	public String getRandomNumbers(int length) {
		String number = "";
		for(int i=0;i<length;i++){
			int randomDigit = (int) (Math.random()*10);
			number+=randomDigit;
		}
		return number;
	}
	
	public void initDefaultData(){
		add(Utils.splitWords(Labels.DEFAULT_WORDS_FACTORY.getLabel()));
	}
	
	public String getRandomWordsWithMax(int maxLengthOfWord) {
		String randomWords = null;
		while (randomWords==null){
			// len falls in 0 to max-1 with 0 raised to 1, so max itself is never requested and 1
			// comes up twice as often. For example, max 5 gives 1 to 4.
			int len = (int) (Math.random()*maxLengthOfWord);
			if(len==0){
				len = 1;
			}
			randomWords = getRandomWords(len);			
		}
		return randomWords;
	}
	
	public String getRandomWordWithMax(int maxLengthOfWord) {
		String randomWord = null;
		while (randomWord==null){
			int len = (int) (Math.random()*maxLengthOfWord);
			if(len==0){
				len = 1;
			}
			randomWord = getRandomWord(len);			
		}
		return randomWord;
	}
	
	public int getWordsCount(){
		int count = 0;
		for(Words ws:wordsSet){
			count+=ws.size();
		}
		return count;
	}
	
	/**
	 * An empty string is rejected with the same exception as null.
	 */
	public int getWordsCount(String text){
		if (text==null ||text.length()==0){
			throw new NullPointerException("Words cannot be null");
		}
		String [] splitWords = Utils.splitWords(text);
		return splitWords.length;
	}
	
	public float getAverageWordLength(){
		int count = getWordsCount();
		int sum = 0;
		for(Words ws:wordsSet){
			for(String word:ws.getSetOfStrings()){
				sum=sum+word.length();
			}
		}
		// With no words this is 0f/0, which gives NaN rather than throwing.
		return (float)sum/count;
	}
}
