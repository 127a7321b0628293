package cyvoVan.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.thoughtworks.xstream.XStream;

import cyvoVan.Constantes;
import cyvoVan.User;
import cyvoVan.model.General;
import cyvoVan.model.LaserBeam;
import cyvoVan.model.LaserHarpConfiguration;
import cyvoVan.model.MusicNote;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;
import cyvoVan.ui.MainFrameControler;
import cyvoVan.ui.MainMenuBarControler;
import cyvoVan.ui.dialog.ComPortConfigDialog;
import cyvoVan.ui.dialog.CopyrightDialog;
import cyvoVan.ui.dialog.ProgressDialog;

/**
 * The Laser Harp Box and Copyright jobs, run from the menu bar controller against the stand-in.
 */
public class ControllerJobsTest {

	/**
	 * While StandIn objects are open at these paths, the tests expect jssc's port list to include
	 * them.
	 */
	private static final String FIRST_PORT = "/dev/ttyUSB97";
	private static final String SECOND_PORT = "/dev/ttyUSB98";

	/**
	 * Static so the frame is built once for the class; each test reaches the menu controller
	 * through menu.
	 */
	private static MainFrameControler mainFrameControler;
	private static MainMenuBarControler menu;

	/**
	 * JUnit gives each test its own empty folder, so every StandIn gets a fresh path.
	 */
	@TempDir
	File tempDir;
	private StandIn standIn;

	@BeforeAll
	static void showMainFrame() throws Exception {
		// Built on the event thread because the frame and its controllers are Swing components.
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				mainFrameControler = new MainFrameControler();
				mainFrameControler.showFrame();
				menu = mainFrameControler.getMainFrame().getMainMenuBar().getMainMenuBarControler();
			}
		});
	}

	@AfterAll
	static void disposeMainFrame() throws Exception {
		mainFrameControler.getMainFrame().dispose();
	}

	@BeforeEach
	void startStandIn() throws Exception {
		// Each test starts with the port pointing at this StandIn, whatever port the previous test
		// left set.
		standIn = new StandIn(new File(tempDir, "ttyHarp").getPath());
		Transceiver.Instance.setSerialPort(standIn.getPath());
	}

	@AfterEach
	void stopStandIn() throws Exception {
		standIn.close();
	}

	@Test
	void manualPortSelectionListsPortsAndAppliesTheChosenOne() throws Exception {
		// Both are opened with try-with-resources so they close even when an assertion fails.
		try (StandIn first = new StandIn(FIRST_PORT); StandIn second = new StandIn(SECOND_PORT)) {
			Transceiver.Instance.setSerialPort(SECOND_PORT);
			// Started rather than run through User.does because the port dialog holds no
			// JOptionPane, so User.answer would never find it; the latch tells when the call
			// returns.
			CountDownLatch closed = User.start(new Runnable() {
				@Override
				public void run() {
					menu.configureManualSerialPort();
				}
			});
			final ComPortConfigDialog dialog = User.waitForWindow(ComPortConfigDialog.class);
			final JComboBox<?> ports = User.find(dialog, JComboBox.class);
			List<Object> listed = new ArrayList<Object>();
			for (int i = 0; i < ports.getItemCount(); i++) {
				listed.add(ports.getItemAt(i));
			}
			// The combo box must list exactly jssc's names in order, and the current port,
			// SECOND_PORT, must come preselected.
			assertEquals(Arrays.asList((Object[]) jssc.SerialPortList.getPortNames()), listed);
			assertTrue(listed.contains(FIRST_PORT));
			assertEquals(SECOND_PORT, ports.getSelectedItem());

			// Changed on the event thread, as a user's choice in the combo box would be.
			User.onEventThread(new Runnable() {
				@Override
				public void run() {
					ports.setSelectedItem(FIRST_PORT);
				}
			});
			User.click(dialog, "OK");
			// The latch counting down shows configureManualSerialPort returned once OK closed the
			// dialog.
			assertTrue(closed.await(5, TimeUnit.SECONDS));
			assertEquals(FIRST_PORT, Transceiver.Instance.getSerialPortName());
		}
	}

	@Test
	void okWithNoPortListedClosesAndKeepsThePort() throws Exception {
		CountDownLatch closed = User.start(new Runnable() {
			@Override
			public void run() {
				menu.configureManualSerialPort();
			}
		});
		final ComPortConfigDialog dialog = User.waitForWindow(ComPortConfigDialog.class);
		// As on a machine where jssc lists no port.
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				// Emptying the combo box leaves OK with no selection; the port must then stay the
				// StandIn path that startStandIn set.
				User.find(dialog, JComboBox.class).removeAllItems();
			}
		});
		User.click(dialog, "OK");
		assertTrue(closed.await(5, TimeUnit.SECONDS));
		assertEquals(standIn.getPath(), Transceiver.Instance.getSerialPortName());
	}

	@Test
	void automaticPortSelectionFindsTheControllerOrClearsThePort() throws Exception {
		Runnable findPort = new Runnable() {
			@Override
			public void run() {
				menu.configureAutoSerialPort();
			}
		};
		// While FIRST_PORT is open, the search reports it and sets it as the port; after the try
		// block closes it, a second search reports none and clears the port to the empty string.
		try (StandIn found = new StandIn(FIRST_PORT)) {
			assertEquals(Arrays.asList("Laser Harp Controller found on " + FIRST_PORT + " port !"),
					User.does(findPort, "OK"));
			assertEquals(FIRST_PORT, Transceiver.Instance.getSerialPortName());
		}
		assertEquals(Arrays.asList("Laser Harp Controller not found on any COM port !"), User.does(findPort, "OK"));
		assertEquals("", Transceiver.Instance.getSerialPortName());
	}

	@Test
	void whatWriteSendsReadGivesBackAfterNew() throws Exception {
		// A one-slot array lets the anonymous runnable hand the configuration back to the test
		// thread.
		final LaserHarpConfiguration[] written = new LaserHarpConfiguration[1];
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				mainFrameControler.setLaserHarpConfiguration(makeConfiguration());
				written[0] = mainFrameControler.getLaserHarpConfiguration();
			}
		});
		// The expected XML is taken before anything is sent, so it describes exactly what was
		// written.
		String expected = toXml(written[0]);

		List<String> messages = User.does(new Runnable() {
			@Override
			public void run() {
				menu.writeLaserHarp();
			}
		}, "OK");
		// The message is matched on "Writting done" as the dialog spells it.
		assertTrue(messages.get(0).contains("Writting done"), messages.toString());

		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				mainFrameControler.setNewLaserHarpConfiguration();
			}
		});
		// The reset must change the configuration, or the final equality would not show that the
		// read restored anything.
		assertNotEquals(expected, toXml(readConfiguration()));

		// Reading shows one message, answered with OK; the configuration read back must then give
		// the same XML as the one written.
		assertEquals(Arrays.asList("Reading done !"), User.does(readLaserHarp(), "OK"));
		LaserHarpConfiguration read = readConfiguration();
		assertEquals(expected, toXml(read));
		// Play list rows hold the patches of the patch list, not copies.
		assertSame(read.getPatches()[1], read.getPlayLists()[0].getPlayListElements().get(0).getPatch());
	}

	@Test
	void readWithoutPortAsksForOneOnce() throws Exception {
		// An empty port name makes the read ask for a port instead of sending anything.
		Transceiver.Instance.setSerialPort("");
		assertEquals(Arrays.asList("Please select a COM port !"), User.does(readLaserHarp(), "OK"));
		// The pause gives a second prompt time to appear, so the check below would catch the
		// request being shown twice.
		Thread.sleep(500);
		for (Window window : Window.getWindows()) {
			assertFalse(window instanceof JDialog && window.isShowing(), "still showing: " + window);
		}
	}

	@Test
	void readFromSuspendedControllerSaysNotResponding() throws Exception {
		// With the StandIn suspended the read gets no reply, and the message only has to start
		// with the not-responding text because more may follow it.
		standIn.suspend();
		String message = User.does(readLaserHarp(), "OK").get(0);
		assertTrue(message.startsWith("Laser Harp Controller is not responding !"), message);
	}

	@Test
	void cancelledReadSaysSo() throws Exception {
		standIn.suspend();
		CountDownLatch finished = User.start(readLaserHarp());
		// Cancel is pressed in the progress dialog while the read is waiting on the suspended
		// StandIn.
		User.click(User.waitForWindow(ProgressDialog.class), "Cancel");
		assertEquals("Operation cancelled !", User.answer("OK"));
		assertTrue(finished.await(5, TimeUnit.SECONDS));
		// The request sent before the cancel still times out; its message, if it stays up, is closed.
		for (int i = 0; i < 100 && !Transceiver.Instance.hasSendingError(); i++) {
			// Polls for up to 100 times 50 ms, 5 seconds in all, for the pending request to record
			// its sending error.
			Thread.sleep(50);
		}
		Thread.sleep(500);
		// Any message dialog still showing is closed here; otherwise a later test's User.answer,
		// which takes any showing dialog it has not answered, could pick it up.
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && User.find(window, JOptionPane.class) != null) {
				User.click(window, "OK");
			}
		}
	}

	@Test
	void copyrightShowsVersionAndLicence() throws Exception {
		CountDownLatch closed = User.start(new Runnable() {
			@Override
			public void run() {
				menu.showCopyrightDialog();
			}
		});
		// The dialog is not a JOptionPane, so it is waited for by class and its labels are read
		// directly.
		CopyrightDialog dialog = User.waitForWindow(CopyrightDialog.class);
		List<String> texts = new ArrayList<String>();
		collectLabels(dialog, texts);
		assertTrue(texts.contains("Version : " + StandIn.VERSION), texts.toString());
		// "Lience" is matched as the dialog spells it.
		assertTrue(texts.contains("Lience : " + StandIn.LICENCE_NAME), texts.toString());
		assertTrue(texts.contains("Code licence : " + StandIn.LICENCE_CODE), texts.toString());
		User.click(dialog, "OK");
		assertTrue(closed.await(5, TimeUnit.SECONDS));
	}

	/**
	 * Shared by the read tests, which pass it to User.does or User.start.
	 */
	private static Runnable readLaserHarp() {
		return new Runnable() {
			@Override
			public void run() {
				menu.readLaserHarp();
			}
		};
	}

	/**
	 * Read on the event thread; the array carries the result back to the test thread.
	 */
	private static LaserHarpConfiguration readConfiguration() throws Exception {
		final LaserHarpConfiguration[] configuration = new LaserHarpConfiguration[1];
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				configuration[0] = mainFrameControler.getLaserHarpConfiguration();
			}
		});
		return configuration[0];
	}

	/**
	 * Shared objects are written once and referred to after, so the XML also shows which play list
	 * rows hold which patch.
	 */
	private static String toXml(LaserHarpConfiguration configuration) {
		XStream xStream = new XStream();
		// With ID references, two configurations give the same string only when their play list
		// rows share patch objects in the same way, not just when their field values match.
		xStream.setMode(XStream.ID_REFERENCES);
		return xStream.toXML(configuration);
	}

	/**
	 * Walks the component tree depth first, so nested panels' labels are collected too.
	 */
	private static void collectLabels(Container container, List<String> texts) {
		for (Component component : container.getComponents()) {
			if (component instanceof JLabel) {
				texts.add(((JLabel) component).getText());
			}
			if (component instanceof Container) {
				collectLabels((Container) component, texts);
			}
		}
	}

	/**
	 * A note patch, a pattern patch, a play list of both and general settings unlike the defaults.
	 */
	private static LaserHarpConfiguration makeConfiguration() {
		// Changes the frame's current configuration in place and returns that same object, so the
		// caller's setLaserHarpConfiguration gets it back.
		LaserHarpConfiguration configuration = mainFrameControler.getLaserHarpConfiguration();
		// Any exception from the setters is rethrown unchecked, so the event-thread runnable that
		// calls this needs no throws clause.
		try {
			Patch notes = configuration.getPatches()[0];
			notes.setEnabled(true);
			notes.setName("Notes");
			notes.setOpenMode(Constantes.OPEN_CLOSE_MODE_TYPE.FAST);
			notes.setCloseMode(Constantes.OPEN_CLOSE_MODE_TYPE.FAN);
			notes.setSpanBeams(80);
			notes.setMidiChannel(3);
			notes.setVelocityScalingOn(100);
			notes.setVelocityScalingOff(Constantes.VELOCITY_SCALING_TYPE.NONE);
			notes.setBank("B0 00 01/B0 20 02/C0 7F");
			notes.setNumberOfLaserBeams(12);
			LaserBeam beam = notes.getLaserBeams().get(0);
			beam.setColorsRgbOn(Constantes.COLOR_TYPE.RED);
			beam.setColorsRgbOff(Constantes.COLOR_TYPE.WHITE);
			beam.setButtonsOrMusicNotes(new ArrayList<MusicNote>(Arrays.asList(new MusicNote("C4"),
					new MusicNote("E4"), new MusicNote("G4#"), new MusicNote("A0"), new MusicNote("C8"))));
			notes.getLaserBeams().get(11).setActivated(false);
			notes.getLaserBeams().get(11).addButtonOrMusicNote(new MusicNote("D2#"));

			Patch pattern = configuration.getPatches()[1];
			pattern.setEnabled(true);
			pattern.setName("Pattern patch");
			pattern.setType(Constantes.PATCH_TYPE.PATTERN);
			pattern.setNumberOfLaserBeams(16);
			pattern.getLaserBeams().get(15).setSelectedPart(16);
			pattern.addGrooveBoxConfiguration();
			pattern.getGrooveBoxConfiguration().setPartState(1, Constantes.PART_STATE.ON);
			pattern.getGrooveBoxConfiguration().setPartState(16, Constantes.PART_STATE.ON_BLINK);

			// Play list 0 holds the pattern patch (index 1) first and the notes patch second,
			// which is why the round trip test checks element 0 against getPatches()[1].
			PlayList playList = configuration.getPlayLists()[0];
			playList.setEnable(true);
			playList.setName("Sixteen char set");
			playList.getPlayListElements().add(element(pattern, Constantes.OPEN_CLOSE_MODE_TYPE.FAST));
			playList.getPlayListElements().add(element(notes, Constantes.OPEN_CLOSE_MODE_TYPE.FAN));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}

		General general = configuration.getGeneral();
		general.setVisualEffectDelayNote(true);
		general.setRemoteSwitchBlue(Constantes.REMOTE_COLOR_SWITCHES_TYPE.NEXT_TRACK);
		general.setRemoteSwitchGreen(Constantes.REMOTE_COLOR_SWITCHES_TYPE.HAND_HEIGHT);
		general.setRemoteSwitchPedal(Constantes.HAND_HEIGHT_DETECTION_TYPE.MODULATION);
		general.setBeamsPosition(Constantes.BEAMS_POSITION_TYPE.FRONT);
		general.setLaserModulationGreen(true);
		general.setMidiSysEx(true);
		general.setSystemNotesDefines(true);
		return configuration;
	}

	/**
	 * Only the open mode varies between rows; every row built here closes SLOW.
	 */
	private static PlayListElement element(Patch patch, int mode) {
		PlayListElement element = new PlayListElement();
		element.setPatch(patch);
		element.setOpenMode(mode);
		element.setCloseMode(Constantes.OPEN_CLOSE_MODE_TYPE.SLOW);
		return element;
	}
}
