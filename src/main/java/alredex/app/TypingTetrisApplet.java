/*
 * Starts the typing game as an applet. It reads the "lang" and "resPrefix" parameters, installs
 * the Metal look and feel with a white theme, and then, on the event thread, sets up Labels and
 * loads the label file. Once the labels are loaded, it builds the controller and adds the
 * controller's main panel.
 */
package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.view.WhiteTheme;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.controller.TypingTetrisControllerImpl;

import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

public class TypingTetrisApplet extends JApplet {

    TypingTetrisController controller;



    @Override
    public void init() {
	final String lang = this.getParameter("lang");
	final String resPrefix = this.getParameter("resPrefix");
	
	// The theme is set before the look and feel is installed, so Metal uses it when it is loaded.
	this.setTheme(new WhiteTheme());
	this.setLookAndFeel();
	
	try {
            // Blocks init until the GUI is built; exceptions thrown inside run are only printed.
            runOnEventThread(new Runnable() {
            @Override
            public void run() {
		Labels.setLang(lang);
		FrLogger.debug("getCodeBase=" + getCodeBase());
		// A missing "resPrefix" parameter is null, and string concatenation turns it into the text
		// "null" in the prefix.
		Labels.setPathPrefix("http://resources.example" + resPrefix);
		Labels.setGameName(GameNames.TYPING_TETRIS.getGameName());
		// Language, prefix and game name must all be set before this call, because init builds the
		// labels file name and location from them.
		Labels.init();
		createGui();
            }
		});
        } catch (Exception e) {
	    e.printStackTrace();
            System.err.println("createGUI didn't complete successfully");
        }
    }
    
    /**
     * Runs at once when the host calls init on the event thread (IcedTea-Web does), where
     * invokeAndWait is refused; otherwise waits for the event thread to run it.
     */
    private void runOnEventThread(Runnable runnable) throws Exception {
	if (SwingUtilities.isEventDispatchThread()) {
	    runnable.run();
	} else {
	    SwingUtilities.invokeAndWait(runnable);
	}
    }

    private void setTheme(MetalTheme theme) {
	MetalLookAndFeel.setCurrentTheme(theme);                
    }

    private void setLookAndFeel() {
	try {
                UIManager.setLookAndFeel(
                        "javax.swing.plaf.metal.MetalLookAndFeel"
                );
                SwingUtilities.updateComponentTreeUI(TypingTetrisApplet.this);
          }
          catch (Exception e)  {
                System.out.println(e);
          }                
    }
    
    private void createGui() {
	setSize(500, 510);
        setBackground(Color.WHITE);
	
        controller = new TypingTetrisControllerImpl();
	// The controller is initialised before its main panel is fetched and added to the applet.
	controller.init();

        add(controller.getMainPanel());
	repaint();
    }

}
