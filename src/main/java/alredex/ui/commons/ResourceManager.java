package alredex.ui.commons;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Opens resources by name: a name with a scheme (http://...) is opened as a URL, any other name
 * as a class-path resource.
 */
public class ResourceManager {

	private static ResourceManager instance;

	public static synchronized ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	/**
	 * @throws FileNotFoundException when the resource does not exist.
	 */
	public InputStream getResourceInputStream(String name) throws IOException {
		try {
			return new URL(name).openStream();
		} catch (MalformedURLException e) {
			// No scheme: a class-path resource.
			InputStream inputStream = ResourceManager.class.getResourceAsStream(name);
			if (inputStream == null) {
				throw new FileNotFoundException(name);
			}
			return inputStream;
		}
	}

	public InputStream getLabelsInputStream(String path, String fileName) throws IOException {
		return getResourceInputStream(path + fileName);
	}
}
