package cyvoVan;

import javax.swing.SwingUtilities;

import cyvoVan.ui.MainFrameControler;
import cyvoVan.ui.SplashFrame;

/**
 * Starts the program: the splash, then the main window with a new configuration.
 */
public class Main
{
	public static void main(String[] args) throws Exception
	{
		SplashFrame splashFrame = new SplashFrame();
		// showSplash waits on the event thread, so it is called from this one.
		splashFrame.showSplash();
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				new MainFrameControler().showFrame();
				splashFrame.dispose();
			}
		});
	}
}
