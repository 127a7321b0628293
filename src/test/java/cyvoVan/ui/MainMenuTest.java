/*
 * Drives the main window's menus through MainFrameFixture and compares configurations by their
 * XStream text, so equal texts mean equal values. File > New is answered No and then Yes, About is
 * opened and closed, three unfinished items are checked for their notice, and the General tab's
 * edits are read back from the model.
 */
package cyvoVan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import cyvoVan.Constantes;
import cyvoVan.User;
import cyvoVan.model.General;
import cyvoVan.ui.dialog.AboutDialog;

/**
 * File > New, ? > About, the menu items not built yet, and the General tab.
 */
class MainMenuTest extends MainFrameFixture
{
	@Test
	void newAnsweredYesClearsTheConfigurationAndNoKeepsIt() throws Exception
	{
		// Taken before edit() so that answering Yes to File > New can be checked as a return to
		// this exact configuration.
		String fresh = configurationText();
		edit();
		String edited = configurationText();

		// The list holds the messages the item shows; answering No must leave the edited
		// configuration as it was.
		assertEquals(Arrays.asList("Clear all configuration ?"), User.does(menu("File", "New"), "No"));
		assertEquals(edited, configurationText());

		User.does(menu("File", "New"), "Yes");
		assertEquals(fresh, configurationText());
		// The detail panel shows patch 1 of the new configuration, no longer the edited one.
		assertEquals("", onEventThread(new Callable<String>() {
			@Override
			public String call() {
				return controler.getMainFrame().getMainPanel().getPatchesPanel().getPatchDetailPanel()
						.getPatchNameTextField().getText();
			}
		}));
	}

	@Test
	void aboutShowsTheApplicationNameAndOkClosesIt() throws Exception
	{
		CountDownLatch finished = User.start(menu(" ? ", "About"));
		AboutDialog dialog = User.waitForWindow(AboutDialog.class);
		assertTrue(labels(dialog).contains(Constantes.APPLICATION_NAME));

		User.click(dialog, "OK");
		assertTrue(finished.await(5, TimeUnit.SECONDS));
		// Not displayable means OK disposed of the dialog rather than only hiding it.
		assertFalse(dialog.isDisplayable());
	}

	@Test
	void featuresNotBuiltYetSayUnderConstruction() throws Exception
	{
		String[][] items = { { "File", "Merge patches" }, { "Laser Harp Box", "Firmware update" },
				{ "Options", "Midi devices" } };
		for (String[] item : items)
		{
			// The item's name is the failure message, so a failing run names the item that failed.
			assertEquals(Arrays.asList("Under construction..."), User.does(menu(item[0], item[1]), "OK"), item[1]);
		}
	}

	@Test
	void generalTabSettingsAreTheConfigurations() throws Exception
	{
		edit();
		// Each expected value follows edit(): position index 1 gives FRONT, switch indices 1, 2,
		// 3, 4 and 2 give the listed actions, and each flag is the value left by the single click
		// edit() gives its check box.
		General expected = new General();
		expected.setBeamsPosition(Constantes.BEAMS_POSITION_TYPE.FRONT);
		expected.setRemoteSwitchBlue(Constantes.REMOTE_COLOR_SWITCHES_TYPE.OPEN_CLOSE_FRAME);
		expected.setRemoteSwitchWhite(Constantes.REMOTE_COLOR_SWITCHES_TYPE.PREVIOUS_TRACK);
		expected.setRemoteSwitchRed(Constantes.REMOTE_COLOR_SWITCHES_TYPE.NEXT_TRACK);
		expected.setRemoteSwitchGreen(Constantes.REMOTE_COLOR_SWITCHES_TYPE.PREVIOUS_BANK);
		expected.setRemoteSwitchPedal(Constantes.HAND_HEIGHT_DETECTION_TYPE.PITCH_BEND_PLUS);
		expected.setVisualEffectDelayNote(true);
		expected.setLaserModulationGreen(false);
		expected.setMidiSysEx(true);
		expected.setSystemBeep(false);
		expected.setSystemNotesDefines(true);
		assertEquals(text(expected), text(configuration().getGeneral()));
	}
}
