package cyvoVan.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cyvoVan.User;
import cyvoVan.model.LaserHarpConfiguration;
import cyvoVan.model.PlayListElement;

/**
 * File > Save As... and File > Open File..., answering the file chooser as its user does.
 */
class ConfigurationFileTest extends MainFrameFixture
{
	@TempDir
	File dir;

	@Test
	void savedConfigurationOpensUnchanged() throws Exception
	{
		edit();
		String edited = configurationText();

		assertEquals(Arrays.asList("Configuration saved !"), withFile("Save As...", new File(dir, "show"), "OK"));
		assertFalse(new File(dir, "show").exists());
		User.does(menu("File", "New"), "Yes");
		assertNotEquals(edited, configurationText());

		assertEquals(Arrays.asList("Configuration loaded !"), withFile("Open File...", new File(dir, "show.xml"), "OK"));
		assertEquals(edited, configurationText());
		// The play list rows hold the patches of the patch list, not copies of them.
		LaserHarpConfiguration opened = configuration();
		List<PlayListElement> elements = opened.getPlayLists()[2].getPlayListElements();
		assertSame(opened.getPatches()[4], elements.get(0).getPatch());
		assertSame(opened.getPatches()[0], elements.get(1).getPatch());
	}

	@Test
	void anExistingFileIsOverwrittenOnlyAfterYes() throws Exception
	{
		File file = new File(dir, "old.xml");
		Files.write(file.toPath(), "old".getBytes(StandardCharsets.UTF_8));
		CountDownLatch finished = User.start(menu("File", "Save As..."));
		// Typed without ".xml", the name still names the file that would be written
		JFileChooser chooser = choose(new File(dir, "old"));

		assertEquals("The file exists, overwrite ?", User.answer("No"));
		flushEvents();
		assertTrue(chooser.isShowing());
		assertEquals("old", content(file));

		approve(chooser, file);
		assertEquals("The file exists, overwrite ?", User.answer("Yes"));
		assertEquals("Configuration saved !", User.answer("OK"));
		assertTrue(finished.await(20, TimeUnit.SECONDS));
		assertTrue(content(file).contains("<laserHarpConfiguration"));
	}

	@Test
	void anEmptyNameIsRefused() throws Exception
	{
		CountDownLatch finished = User.start(menu("File", "Save As..."));
		final JFileChooser chooser = choose(new File(""));

		assertEquals("Please select a file or type a new file name !", User.answer("OK"));
		flushEvents();
		assertTrue(chooser.isShowing());
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				chooser.cancelSelection();
			}
		});
		assertTrue(finished.await(20, TimeUnit.SECONDS));
	}

	@Test
	void aFileThatIsNotAConfigurationChangesNothing() throws Exception
	{
		edit();
		String edited = configurationText();
		File file = new File(dir, "general.xml");
		Files.write(file.toPath(), "<general/>".getBytes(StandardCharsets.UTF_8));

		String message = withFile("Open File...", file, "OK").get(0);
		assertTrue(message.startsWith("Invalid file !"), message);
		assertEquals(edited, configurationText());
	}

	/**
	 * Runs the File menu item, chooses the file, answers the messages that follow with the buttons
	 * and waits for the item's action to end.
	 */
	private List<String> withFile(String item, File file, String... buttons) throws Exception
	{
		CountDownLatch finished = User.start(menu("File", item));
		choose(file);
		List<String> messages = new ArrayList<String>();
		for (String button : buttons)
		{
			messages.add(User.answer(button));
		}
		assertTrue(finished.await(20, TimeUnit.SECONDS));
		return messages;
	}

	/**
	 * Waits for the file chooser and approves the file in it, as its Save or Open button does.
	 */
	private static JFileChooser choose(File file) throws Exception
	{
		Window dialog = User.waitForWindow(new Predicate<Window>() {
			@Override
			public boolean test(Window window) {
				return window instanceof JDialog && User.find((JDialog) window, JFileChooser.class) != null;
			}
		});
		JFileChooser chooser = User.find((JDialog) dialog, JFileChooser.class);
		approve(chooser, file);
		return chooser;
	}

	/**
	 * Approving may ask a question, so it is not waited for.
	 */
	private static void approve(final JFileChooser chooser, final File file)
	{
		User.start(new Runnable() {
			@Override
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	private static void flushEvents() throws Exception
	{
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	private static String content(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
