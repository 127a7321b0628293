/*
 * Starts the program and the startup wizard and checks what they show. The first test records,
 * through a toolkit-wide window listener, the order in which the splash and main windows open,
 * then reads the menus, tabs and new configuration the main window holds; the second checks the
 * wizard's logo and buttons. Each test disposes of the windows it opened in a finally block, so
 * later tests start without them.
 */
package cyvoVan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

import cyvoVan.Main;
import cyvoVan.User;
import cyvoVan.model.General;
import cyvoVan.model.LaserHarpConfiguration;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.ui.dialog.StartupWizardDialog;

/**
 * The program's start class and the startup wizard's main.
 */
class StartTest
{
	@Test
	void startShowsTheSplashThenTheMainWindowWithANewConfiguration() throws Exception
	{
		final List<Window> opened = new ArrayList<Window>();
		// Called on the event thread for each window event; only WINDOW_OPENED of the splash or
		// the main window is kept, in opening order.
		AWTEventListener listener = new AWTEventListener() {
			@Override
			public void eventDispatched(AWTEvent event) {
				Window window = ((WindowEvent) event).getWindow();
				if (event.getID() == WindowEvent.WINDOW_OPENED && (window instanceof SplashFrame || window instanceof MainFrame))
				{
					opened.add(window);
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			Main.main(new String[0]);
			// An empty run on the event thread waits for the events already queued, so the
			// WINDOW_OPENED events from the start are dispatched before opened is read.
			User.onEventThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			assertEquals(2, opened.size());
			assertTrue(opened.get(0) instanceof SplashFrame);
			// The splash opened first and has been disposed of by the time the main window shows.
			assertFalse(opened.get(0).isDisplayable());
			final MainFrame frame = (MainFrame) opened.get(1);
			assertTrue(frame.isShowing());
			assertEquals("Laser Harp Remote Controller", frame.getTitle());

			JMenuBar menuBar = frame.getJMenuBar();
			List<String> menus = new ArrayList<String>();
			for (int i = 0; i < menuBar.getMenuCount(); i++)
			{
				menus.add(menuBar.getMenu(i).getText());
			}
			assertEquals(Arrays.asList("File", "Laser Harp Box", "Options", " ? "), menus);
			JTabbedPane tabs = User.find(frame.getContentPane(), JTabbedPane.class);
			assertEquals(3, tabs.getTabCount());
			assertEquals(Arrays.asList("Patch", "Playlist", "General"),
					Arrays.asList(tabs.getTitleAt(0), tabs.getTitleAt(1), tabs.getTitleAt(2)));

			LaserHarpConfiguration config = MainFrameFixture.onEventThread(new Callable<LaserHarpConfiguration>() {
				@Override
				public LaserHarpConfiguration call() {
					return frame.getControler().getLaserHarpConfiguration();
				}
			});
			// A new configuration: 20 patches numbered 1 to 20, all disabled, 10 empty disabled
			// play lists, and General equal by its XStream text to a freshly built one.
			assertEquals(20, config.getPatches().length);
			for (int i = 0; i < 20; i++)
			{
				Patch patch = config.getPatches()[i];
				assertEquals(i + 1, patch.getNumero());
				assertFalse(patch.isEnabled());
			}
			assertEquals(10, config.getPlayLists().length);
			for (PlayList playList : config.getPlayLists())
			{
				assertTrue(playList.getPlayListElements().isEmpty());
				assertFalse(playList.isEnable());
			}
			assertEquals(MainFrameFixture.text(new General()), MainFrameFixture.text(config.getGeneral()));
			// Patch 1 is selected and its span of beams (100) shown, not the first item of the list.
			assertEquals(0, frame.getMainPanel().getPatchesPanel().getPatchList().getSelectedIndex());
			assertEquals("100", String.valueOf(frame.getMainPanel().getPatchesPanel().getPatchDetailPanel()
					.getSpanBeamsComboBox().getSelectedItem()));
		}
		finally
		{
			// The listener is removed first so it stops recording, then each window it recorded is
			// disposed of, even when an assertion failed.
			Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
			for (Window window : opened)
			{
				dispose(window);
			}
		}
	}

	@Test
	void wizardShowsItsLogoAndThreeButtons() throws Exception
	{
		StartupWizardDialog.main(new String[0]);
		StartupWizardDialog wizard = User.waitForWindow(StartupWizardDialog.class);
		try
		{
			ImageIcon logo = (ImageIcon) User.find(wizard, JLabel.class).getIcon();
			// COMPLETE shows the logo image was found and fully loaded, not just named.
			assertEquals(MediaTracker.COMPLETE, logo.getImageLoadStatus());
			assertEquals(100, logo.getIconWidth());
			for (String text : new String[] { "Harp Box", "New", "File" })
			{
				// The button text is the failure message, naming the missing button.
				assertNotNull(User.find(wizard, JButton.class, text), text);
			}
		}
		finally
		{
			dispose(wizard);
		}
	}

	private static void dispose(final Window window) throws Exception
	{
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				window.dispose();
			}
		});
	}
}
