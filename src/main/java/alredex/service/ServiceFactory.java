/*
 * Hands out one shared HighScoreService, created when the class loads, so every caller uses the
 * same instance.
 */
package alredex.service;

/**
 * Gives the application's services.
 */
public class ServiceFactory {

	private static final ServiceFactory INSTANCE = new ServiceFactory();

	private final HighScoreService highScoreService = new HighScoreService();

	public static ServiceFactory getInstance() {
		return INSTANCE;
	}

	public HighScoreService getHighScoreService() {
		return highScoreService;
	}
}
