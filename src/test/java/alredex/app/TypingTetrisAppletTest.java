/*
 * Serves the files under target/classes from an HTTP server on a free loopback port. For each
 * language, it builds the applet with a stub whose code base and document base point at that port,
 * and whose parameters give the language and a resource prefix of ":" plus the port. After init
 * runs on the event thread, the test checks three things: the startup screen is at position 0 of
 * the layered pane, the press-play label is in that language, and a word of that language was
 * loaded into WordsFactory.
 */
package alredex.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.view.MainLayeredPane;

import com.sun.net.httpserver.HttpServer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Starts the applet as its host does, with the built resources served over HTTP on this machine
 * under the resource server's host name (stubs/hosts).
 */
@SuppressWarnings("removal")
class TypingTetrisAppletTest {

	private static HttpServer server;

	@BeforeAll
	static void serveResources() throws Exception {
		// Port 0 lets the system choose a free port, which each test reads back from getAddress
		// before building its URLs.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			Path file = Paths.get("target/classes" + exchange.getRequestURI().getPath());
			// A missing path and an empty file both give an empty body. That body is answered with
			// 404 and a length of -1, which tells the server no body follows.
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterAll
	static void stopServer() {
		server.stop(0);
	}

	@ParameterizedTest
	@CsvSource({ "EN, Press play to start, celebrate", "PL, Naciśnij play aby zagrać, rzeczywistość" })
	void initShowsStartupScreenWithLabelsAndWords(String lang, String pressPlay, String word) throws Exception {
		TypingTetrisApplet applet = new TypingTetrisApplet();
		final int port = server.getAddress().getPort();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return getCodeBase();
			}

			public URL getCodeBase() {
				try {
					return new URL("http://resources.example:" + port + "/");
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}

			public String getParameter(String name) {
				// Only lang and resPrefix are answered; every other parameter name gives null.
				return "lang".equals(name) ? lang : "resPrefix".equals(name) ? ":" + port : null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		// IcedTea-Web calls init on the event thread.
		SwingUtilities.invokeAndWait(applet::init);

		MainLayeredPane pane = applet.controller.getMainPanel().getMainLayeredPane();
		// getPosition counts within the component's layer, and 0 is the front, so the startup
		// screen must be the top panel of its layer.
		assertEquals(0, pane.getPosition(pane.getStartupScreenPanel()));
		assertEquals(pressPlay, Labels.PRESS_PLAY_LABEL.getLabel());
		// The expected word must be in some word set, which shows the list for that language was
		// read.
		assertTrue(WordsFactory.getSetOfWords().stream().anyMatch(w -> w.getSetOfStrings().contains(word)));
	}
}
