package cyvoVan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * File > Exit and closing the window end the program. The program ends its JVM, so it runs in a
 * child JVM started by the test.
 */
class ExitTest
{
	@Test
	void exitMenuEndsTheProgram() throws Exception
	{
		assertEquals(0, run("menu"));
	}

	@Test
	void closingTheWindowEndsTheProgram() throws Exception
	{
		assertEquals(0, run("close"));
	}

	/**
	 * Runs Program with the way of ending; the child left running after a while fails the test.
	 */
	private static int run(String way) throws Exception
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Program.class.getName(), way)
				.inheritIO().start();
		boolean ended = child.waitFor(10, TimeUnit.SECONDS);
		if (!ended)
		{
			child.destroyForcibly();
		}
		assertTrue(ended, "the program is still running");
		return child.exitValue();
	}

	/**
	 * The main window, shown, then ended by the File menu's Exit or by closing the window.
	 */
	public static class Program
	{
		public static void main(final String[] args) throws Exception
		{
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					MainFrame frame = new MainFrameControler().getMainFrame();
					frame.setVisible(true);
					if ("menu".equals(args[0]))
					{
						MainFrameFixture.click(frame.getJMenuBar(), "File", "Exit").run();
					}
					else
					{
						frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
					}
				}
			});
		}
	}
}
