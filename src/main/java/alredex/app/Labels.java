/*
 * Supplies the application's display texts and resource paths, read from an XML properties file
 * whose name depends on shared static settings. The caller sets the language, game name and path
 * prefix, then calls init, which loads the file named from these settings into one Properties
 * object shared by every constant. After that, getLabel looks up the constant's own name in that
 * object, keeps the part after the first "#.#", and puts the path prefix in front when the name
 * contains "PATH". Calling getLabel before a successful init fails with a NullPointerException,
 * because the properties are still null.
 */
package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManager;
import alredex.ui.commons.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * Stores information about labels, contains static information of language used
 * in the application, and provides method to read labels from resource
 * properties file.
 */
public enum Labels {
    
    ////////////////////////////////////////
    /////////// PROPERTIES /////////////////
    ////////////////////////////////////////
    
    /* Contains __LANGUAGE__#.#label */
    TWINREADER_APP ("ui.AlreDex_EN", "ui.AlreDex_PL"),
    TEXT_PRESENTER_TITLE ("ui.Text Presenter_EN", "ui.Prezenter Tekstu_PL"),
    INFO_TITLE ("ui.Message_EN", "ui.Informacja_PL"),
    
    
    /* TextModelPanel */
    WORD_COUNT_LABEL ("ui.Word count : _EN", "ui.Liczba słów : _PL"),
    TEST_TEXT_COUNT_LABEL ("ui.Test text count : _EN", "ui.Ilość tekstów testowych : _PL"),
    /**
     * The name contains "PATH", so getLabel puts the current path prefix in front of whatever the
     * properties file holds under this key.
     */
    FACTORY_OF_WORDS_PATH ("mainFrame./resources/commons/texts/en/WordsFactory.xml_EN",
				"mainFrame./resources/commons/texts/pl/FabrykaSlow.xml_PL"),
    FACTORY_OF_ST_WORDS_PATH ("speedTyping./resources/speedtyping/texts/en/WordsFactory.xml_EN",
				"speedTyping./resources/speedtyping/texts/pl/FabrykaSlow.xml_PL"),
     FACTORY_OF_TT_WORDS_PATH ("speedTyping./resources/typingtetris/texts/en/WordsFactory.xml_EN",
				"speedTyping./resources/typingtetris/texts/pl/FabrykaSlow.xml_PL"),
    DEFAULT_WORDS_FACTORY ("commons.The words has not been properly initialized_EN",
				"commons.Słowa nie zostały poprawnie zainicjowane._PL"),
			    
    /* TextSettingsModelPanel */
    TEXT_MODEL_BORDERS_TITLE ("ui. Text_EN", "ui. Tekst_PL"),
    TEXT_IN_COLUMNS_RADIO_BUTTON ("ui. in column(s)_EN", "ui. w kolumnach_PL"),
    TEXT_IN_CELL_RADIO_BUTTON ("ui. in cell_EN", "ui. w komórce_PL"),
    
    
    
    /* DisplaySettingsPanel */
    DISPLAY_MODE_BORDERS_TITLE ("ui. Display mode_EN", "ui. Tryb wyświetlania_PL"),
    DISPLAY_AROUND_WORD_RADIO_BUTTON ("ui. word_EN", "ui. słowo_PL"),
    DISPLAY_AROUND_CELL_RADIO_BUTTON ("ui. cell_EN", "ui. komórka_PL"),

    
    
    /* SliderPanel */
    DEFAULT_SLIDER_LABEL ("ui. Slider_EN", "ui. Suwak_PL"), 
    READING_SPEED_SLIDER_LABEL ("ui. Reading speed_EN", "ui. Prędkość czytania_PL"), 
    COLUMN_WIDTH_SLIDER_LABEL ("ui. Column width_EN", "ui. Szerokość kolumny_PL"), 
    COLUMN_COUNT_SLIDER_LABEL ("ui. Column count_EN", "ui. Ilość kolumn_PL"), 
    FONT_SIZE_SLIDER_LABEL ("ui. Font size_EN", "ui. Rozmiar czcionki_PL"), 
    
    
    
    /* TextPresenterFrame */  
    TEXT_FILE_PROBLEM_OCCURS_EXCEPTION ("ui. Problem with text file occurs._EN",
					"ui. Wystąpił problem z plikiem tekstowym._PL"), 
    IO_EXCEPTION_MESSAGE ("ui. Problem with file occurs._EN", "ui. Wystąpił problem z plikiem._PL"), 


    /* Other */
    PROPERTIES_FILE_NOT_FOUND_EXCEPTION ("configuration. Properties file not found._EN",
					"configuration. Nie znalezion pliku properties._PL"),
    PROPERTIES_FILE_PROBLEM_EXCEPTION ("configuration. Problem with properties file occurs._EN",
					"configuration. Wystąpił problem z plikiem properties._PL"),
    SCREEN_SLIDER_STATE_CHANGED ("controller.SCREEN_SLIDER_STATE_CHANGED_EN",
					"controller.SCREEN_SLIDER_STATE_CHANGED_PL"),
    STARTING_PLAYER_TEXT_PATH ("mainFrame./resources/texts/howToUseFR_EN.txt_EN",
				"mainFrame./resources/texts/howToUseFR_PL.txt_PL"),
    

    
    
    /* SpeedTester data panel */
    PAUSED_DATA ("speedTesterTable. \n\n\n\n\n  ---  PAUSED --- _EN",
					"speedTesterTable. \n\n\n\n\n  ---  PAUZA --- _PL"),
    USER_READING_TIME_LABEL ("speedTesterResult. Reading time:_EN",
					"speedTesterResult. Czas czytania:_PL"),
    USER_READING_SPEED_WPM_LABEL ("speedTesterResult. Reading speed (words per minute):_EN",
					"speedTesterResult. Prędkość czytania (słowa na minutę):_PL"),
    /**
     * getLabel uses the constant name as the key, so the labels file must spell this key exactly
     * as written here, and renaming any constant breaks its lookup.
     */
    UESR_UNDERSTANDING_LABEL ("speedTesterResult. Understanding:_EN",
					"speedTesterResult. Zrozumienie:_PL"),
    /**
     * Like every constant, the text comes from the loaded properties under the key "PERCENT", not
     * from the constructor arguments.
     */
    PERCENT ("speedTesterResult.%_EN", "speedTesterResult.%_PL"),
    SECOND ("speedTesterResult.s._EN", "speedTesterResult.s._PL"), 



    /* SpeedTester result window */        
    DEFAULT_QUESTION ("speedTesterResult.The generated file is invalid_EN",
				"speedTesterResult.Niewłaściwy plik._PL"), 
    DEFAULT_ANSWER ("speedTesterResult.The generated file is invalid_EN",
				"speedTesterResult.Niewłaściwy plik._PL"), 
    DEFAULT_TEST_TEXT ("speedTesterResult.The test text has not been properly initialized_EN",
				"speedTesterResult.Testowy tekst nie został poprawnie zainicjowany._PL"),
      
    
    
    /* Schultz table panel */
    SCHULTZ_COLUMN_COUNT_SLIDER_LABEL ("ui. Column count_EN", "ui. Ilość kolumn_PL"),
    SCHULTZ_ROW_COUNT_SLIDER_LABEL ("ui. Row count_EN", "ui. Ilość wierszy_PL"),
    RESOLVING_TIME_LABEL ("ui.Time : _EN", "ui.Czas : _PL"),
    ACTUAL_CELL_TO_CLICK_LABEL ("ui.Next number : _EN", "ui.Kolejna liczba : _PL"),



    /* Pyramid of words model panel */
    PYRAMID_OF_WORDS_MIN_LENGTH_LABEL ("pyramidOfWords. Minimum length_EN",
				"pyramidOfWords. Minimalna długość_PL"),
    PYRAMID_OF_WORDS_MAX_LENGTH_LABEL ("pyramidOfWords. Maximum length_EN",
				"pyramidOfWords. Maksymalna długość_PL"),
				
				
				
    /* Field of view Model panel */		
    DEFAULT_FIELD_OF_VIEW ("fieldOfView.The field of view has not been properly initialized_EN",
				"fieldOfView.Pole widzenia nie zostało poprawnie zainicjowane._PL"),
    FIELD_OF_VIEW_WIDTH_LABEL ("fieldOfView. Field of view width_EN",
				"fieldOfView. Długość pola widzenia_PL"),
    FIELD_OF_VIEW_ROW_COUNT_LABEL ("fieldOfView. Row count_EN",
				"fieldOfView. Ilość wierszy_PL"),
    FIELD_OF_VIEW_CHARACTER_COUNT_LABEL ("fieldOfView. Character count_EN",
				"fieldOfView. Ilość znaków_PL"),
				
				
				
    /* Field of view panel */
    FIELD_OF_VIEW_START_MESSAGE ("fieldOfView. Set starting values and press play_EN",
				"fieldOfView. Ustaw warunki początkowe i kliknij play_PL"),
    FIELD_OF_VIEW_DISPLAY_TIME_LABEL ("fieldOfView. Display time_EN",
				"fieldOfView. Czas wyświetlania_PL"),  
    FIELD_OF_VIEW_CLICKED_VIEW_LABEL ("fieldOfView. Test: _EN",
				"fieldOfView. Test: _PL"),



    /* TEST Field of view table panel */
    FIELD_OF_VIEW_INITIAL_MESSAGE_LABEL ("fieldOfView.-- Set initial conditions -- _EN",
				"fieldOfView.-- Ustaw warunki początkowe -- _PL"),
    FIELD_OF_VIEW_CHOOSE_CORRECT_ANSWER_MESSAGE_LABEL ("fieldOfView.-- Click correct answers -- _EN",
				"fieldOfView.-- Kliknij właściwe odpowiedzi -- _PL"),
    FIELD_OF_VIEW_TEST_NUMBER_OF_CORRECT_ANSWERS ("fieldOfView. Number of correct answers: _EN",
				"fieldOfView. Ilość poprawnych odpowiedzi: _PL"),
    FIELD_OF_VIEW_TEST_NUMBER_OF_WRONG_ANSWERS ("fieldOfView. Number of incorrect answers: _EN",
				"fieldOfView. Ilość niepoprawnych odpowiedzi: _PL"),
    FIELD_OF_VIEW_TEST_SCORE ("fieldOfView. Score: _EN",
				"fieldOfView. Wynik: _PL"),



    /* Speed typing test panel */
    SPEED_TYPING_TEST_NUMBER_OF_CORRECT_ANSWERS ("speedTyping. correct words/min: _EN",
				"speedTyping. poprawne słowa/min: _PL"),
    SPEED_TYPING_TEST_NUMBER_OF_INCORRECT_ANSWERS ("speedTyping. incorrect words/min: _EN",
				"speedTyping. niepoprawne słowa/min: _PL"),
    SPEED_TYPING_TEST_NUMBER_OF_TYPED_CHARACTERS ("speedTyping. typed characters/min: _EN",
				"speedTyping. wpisane znaki/min: _PL"),
    SPEED_TYPING_TEST_WORDS_PER_MINUTE ("speedTyping. words/min: _EN",
				"speedTyping. słowa/min: _PL"),
    SPEED_TYPING_TEST_REMAINING_TIME ("speedTyping. remaining time: _EN",
				"speedTyping. pozostały czas: _PL"),
    INIT_WORDS_PER_MINUTE_LABEL ("speedTyping.--_EN",
				"speedTyping.--_PL"),    
    
    
    
    
    /* Typing tetris  panel */
    GAME_NAME_TYPING_TETRIS ("typingTetris.TT_EN",
				"typingTetris.TT_PL"),
    INCORRECT_NICKNAME_LENGTH ("typingTetris.Nickname must be between 5 and 30 characters_EN",
				"typingTetris.Nick musi składać się conajmniej z 5 a mniej niż 30 znaków_PL"),
    AT_LEAST_ONE_LEVEL_TO_SAVE_IN_HS ("typingTetris.You must complete at least one level to save your scores_EN",
				"typingTetris.Musisz przejść co najmniej jeden poziom, aby zapisać swoje wyniki_PL"),
    /**
     * This and every other constant ending in "_PATH" gets the path prefix added in getLabel, so
     * its stored value must be a path that is relative to that prefix.
     */
    DEFAULT_PNG_PATH ("typingTetris.typingtetris/smallBomb.png_EN",
				"typingTetris.typingtetris/smallBomb.png_PL"),
    SMALL_BOMB_PNG_PATH ("typingTetris.typingtetris/smallBomb.png_EN",
				"typingTetris.typingtetris/smallBomb.png_PL"),
    MEDIUM_BOMB_PNG_PATH ("typingTetris.typingtetris/mediumBomb.png_EN",
				"typingTetris.typingtetris/mediumBomb.png_PL"),
    LARGE_BOMB_PNG_PATH ("typingTetris.typingtetris/largeBomb.png_EN",
				"typingTetris.typingtetris/largeBomb.png_PL"),
    MEGA_BOMB_PNG_PATH ("typingTetris.typingtetris/megaBomb.png_EN",
				"typingTetris.typingtetris/megaBomb.png_PL"),
    DEFAULT_NW_PNG_PATH ("typingTetris.typingtetris/smallBomb.png_EN",
				"typingTetris.typingtetris/smallBomb.png_PL"),
    SMALL_BOMB_NW_PNG_PATH ("typingTetris.typingtetris/smallBomb.png_EN",
				"typingTetris.typingtetris/smallBomb.png_PL"),
    MEDIUM_BOMB_NW_PNG_PATH ("typingTetris.typingtetris/mediumBomb.png_EN",
				"typingTetris.typingtetris/mediumBomb.png_PL"),
    LARGE_BOMB_NW_PNG_PATH ("typingTetris.typingtetris/largeBomb.png_EN",
				"typingTetris.typingtetris/largeBomb.png_PL"),
    MEGA_BOMB_NW_PNG_PATH ("typingTetris.typingtetris/megaBomb.png_EN",
				"typingTetris.typingtetris/megaBomb.png_PL"),

    /* High Score Table */
    HS_PLAYER ("typingTetris.Player_EN",
				"typingTetris.Gracz_PL"),
    HS_RANK ("typingTetris.Rank_EN",
				"typingTetris.Pozycja_PL"),
    HS_NICKNAME ("typingTetris.Nick_EN",
				"typingTetris.Nick_PL"),
    HS_SCORE ("typingTetris.Score_EN",
				"typingTetris.Wynik_PL"),
    HS_GAME_LEVEL ("typingTetris.Level_EN",
				"typingTetris.Poziom_PL"),
    HS_CORRECT_CHARS_PER_MIN ("typingTetris.Correct chars/min_EN",
				"typingTetris.Poprawne znaki/min_PL"),
    HS_CORRECT_WORDS_PER_MIN ("typingTetris.Correct words/min_EN",
				"typingTetris.Poprawne słowa/min_PL"),
    HS_CORRECT_CHARS ("typingTetris.Correct chars_EN",
				"typingTetris.Poprawne znaki_PL"),
    HS_CORRECT_WORDS ("typingTetris.Correct words_EN",
				"typingTetris.Poprawne słowa_PL"),
    HS_GAME_DATE ("typingTetris.Game date_EN",
				"typingTetris.Data gry_PL"),
    
    
    PRESS_PLAY_LABEL ("typingTetris.Press play to start_EN",
				"typingTetris.Naciśnij play aby zagrać_PL"),
    ENTER_NICK_LABEL ("typingTetris.Enter your nickname_EN",
				"typingTetris.Podaj twój nick_PL"),
    HIGH_SCORE_LABEL ("typingTetris.High score_EN",
				"typingTetris.Najlepsze wyniki_PL"),
    SCORE_LABEL ("typingTetris.Score_EN",
				"typingTetris.Wynik_PL"),
	LEVEL_SLIDER_LABEL ("typingTetris.Level_EN",
				"typingTetris.Poziom_PL"),
	
	TTNPC_MODE ("typingTetris.NOT USED_EN",
				"typingTetris.bez polskich znaków_PL"),
	TTPC_MODE ("typingTetris.NOT USED",
				"typingTetris.z polskimi znakami_PL"),
    FACTORY_OF_TTNPC_WORDS_PATH ("speedTyping./resources/typingtetris/texts/en/WordsFactory.xml_EN",
				"speedTyping./resources/typingtetris/texts/pl/FabrykaSlowBezPolZnak.xml_PL"),

	SECURITY_EXCEPTION_LABEL ("typingTetris.You must accept certificate to see online high score_EN",
				"typingTetris.Aby zobaczyć wyniki online należy zaakceptować certyfikat_PL"),
	DATABASE_EXCEPTION_LABEL ("typingTetris.There is a problem with access high scores database_EN",
				"typingTetris.Wystąpił problem z dostępem do bazy danych najlepszych wyników_PL");
		
				
	///////////////////////////////////////////////
	////////////////// FIELDS /////////////////////
	///////////////////////////////////////////////
    
    /* Tells that current lang is ENGLISH */
    public static final String ENGLISH_LANG = "EN";
    
    /* Tells that current lang is POLISH */
    public static final String POLISH_LANG = "PL";
    
    /* Path to image resources */
    public static final String IMAGE_RES = "/resources/images/";
    
    /**
     * Defaults to English until setLang is called, and it is read only when init builds the file
     * name.
     */
    private static String lang = ENGLISH_LANG;
    /**
     * Null until setGameName is called; if init runs first, the file name contains the text
     * "null".
     */
    private static String gameName;
    /**
     * Null means no prefix, since getPathPrefix maps it to an empty string.
     */
    private static String pathPrefix;
    private String[] texts;    
    
    /**
     * Shared by all constants, null until init, and replaced on each init call.
     */
    private static Properties properties;
                                    

    /**
     * Creates an object of enum
     *
     * @param languagesLabels The filed value.
     */
    private Labels(String... languagesLabels) {
	texts = languagesLabels;
    }
    
    /**
     * Initializes labels.
     */
    public static void init() {
	// A fresh Properties object on each call means keys from an earlier language file do not carry
	// over after a reload.
	properties = new Properties();
	try {
	    // The file is never opened; it only makes the log show the absolute path of the working
	    // directory.
	    File file = new File("test");
	    FrLogger.debug("PATH=" + file.getAbsolutePath());
		String labelsPath = getPathPrefix() + "/resources/labels/";
		// Lower-casing covers both parts, so game name "TT" and language "EN" give
		// "labels_tt_en.xml", looked up under the prefix plus "/resources/labels/".
		String fileName = ("labels_" + gameName+ "_" + lang + ".xml").toLowerCase();
		FrLogger.debug(labelsPath + fileName);
		FrLogger.debug("Befooore Properties=" + properties);
		InputStream labelsInputStream = ResourceManager.getInstance().
			    getLabelsInputStream(labelsPath, fileName);
		properties.loadFromXML(labelsInputStream);
	} catch (FileNotFoundException | InvalidPropertiesFormatException ex) {
	    // Load errors are shown in a dialog, then init fails here rather than at the first label.
	    Utils.showErrorMessage(null, "Problem with labels file occurs");
	    // The original exception is kept as the cause, so the stack trace shows the real load
	    // error.
	    throw new IllegalStateException("Problem with labels file occurs", ex);
	} catch (IOException ex) {
	    Utils.showErrorMessage(null, "Problem with labels file occurs");
	    // Both exceptions caught above are subclasses of IOException, so this branch handles every
	    // other I/O failure, with the same dialog and the same exception.
	    throw new IllegalStateException("Problem with labels file occurs", ex);
	}
    }
    
    
    /**
     * Returns current language.
     * @return Current language.
     */
    public static String getLang() {
	return lang;
    }
    
    /**
     * Set language of application to <code>lang</code>.
     * @param lang Language of application EN/PL
     */
    public static void setLang(String lang) {
	// The new language takes effect only on the next init, because getLabel reads the properties
	// that are already loaded.
	Labels.lang = lang;
    }
    
    /**
     * Returns String that contains label.
     * @return String that contains label.
     */
    public String getLabel() {
	// The key is the enum constant's name; a key missing from the file returns null and makes the
	// substring below throw.
	String property = properties.getProperty(name());
	FrLogger.debug("NAME="+name());
	FrLogger.debug("NAME_VALUE="+property);
	// The part after the first "#.#" is kept, so a value "x#.#Score" gives "Score". If "#.#" is
	// absent, indexOf returns -1, so the start index becomes 2 and only the first two characters
	// are dropped.
	String label = property.substring(property.indexOf("#.#") + 3, property.length());
	// The choice depends on the name, so adding "PATH" to a constant's name, or taking it out,
	// changes the returned value.
	if (this.name().contains("PATH")) {
	    // The prefix is read on every call, so setPathPrefix changes path labels at once, without
	    // another init.
	    label = getPathPrefix() + label;
		FrLogger.debug("label" + label);
	}
	FrLogger.debug(label);
	return label;
    }
    
    /**
     * Sets <code>gameName</code> to given string.
     * @param gameName Given game name.
     */
    public static void setGameName(String gameName) {
	Labels.gameName = gameName;
    }
    
    public static void setPathPrefix(String resPrefix) {
	// The prefix is used both for the labels file location at the next init and for every later
	// "PATH" label.
	Labels.pathPrefix = resPrefix;
    }
    
    public static String getPathPrefix() {
	// When no prefix is set, an empty string is returned, so labels and paths come back relative
	// instead of starting with "null".
	if (Labels.pathPrefix == null) {
	    return "";
	}
	return Labels.pathPrefix;
    }
}
