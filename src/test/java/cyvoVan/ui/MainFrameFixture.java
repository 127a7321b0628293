package cyvoVan.ui;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.thoughtworks.xstream.XStream;

import cyvoVan.Constantes;
import cyvoVan.User;
import cyvoVan.model.LaserBeam;
import cyvoVan.model.LaserHarpConfiguration;
import cyvoVan.model.MusicNote;
import cyvoVan.model.Patch;
import cyvoVan.model.PlayList;
import cyvoVan.model.PlayListElement;
import cyvoVan.ui.general.GeneralPanel;

/**
 * A shown main window with a new configuration for each test, the menu clicks of its user, and
 * the configuration its tabs hold.
 */
abstract class MainFrameFixture
{
	private static final XStream xStream = new XStream();

	protected MainFrameControler controler;

	@BeforeEach
	void showMainFrame() throws Exception
	{
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				controler = new MainFrameControler();
				controler.showFrame();
			}
		});
	}

	@AfterEach
	void disposeMainFrame() throws Exception
	{
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				controler.getMainFrame().dispose();
			}
		});
	}

	/**
	 * The click on that item of that menu of the main window, to run on the event thread.
	 */
	protected Runnable menu(String menuText, String itemText)
	{
		return click(controler.getMainFrame().getJMenuBar(), menuText, itemText);
	}

	static Runnable click(JMenuBar menuBar, String menuText, String itemText)
	{
		for (int i = 0; i < menuBar.getMenuCount(); i++)
		{
			JMenu menu = menuBar.getMenu(i);
			for (Component component : menu.getMenuComponents())
			{
				if (menu.getText().equals(menuText) && component instanceof JMenuItem
						&& itemText.equals(((JMenuItem) component).getText()))
				{
					final JMenuItem item = (JMenuItem) component;
					return new Runnable() {
						@Override
						public void run() {
							item.doClick();
						}
					};
				}
			}
		}
		throw new AssertionError("no menu item " + menuText + " > " + itemText);
	}

	/**
	 * The texts of the labels in the container.
	 */
	static List<String> labels(Container container)
	{
		List<String> texts = new ArrayList<String>();
		for (Component component : container.getComponents())
		{
			if (component instanceof JLabel)
			{
				texts.add(((JLabel) component).getText());
			}
			else if (component instanceof Container)
			{
				texts.addAll(labels((Container) component));
			}
		}
		return texts;
	}

	/**
	 * Runs code on the event thread and gives its result.
	 */
	static <T> T onEventThread(Callable<T> code) throws Exception
	{
		FutureTask<T> task = new FutureTask<T>(code);
		User.onEventThread(task);
		return task.get();
	}

	protected LaserHarpConfiguration configuration() throws Exception
	{
		return onEventThread(new Callable<LaserHarpConfiguration>() {
			@Override
			public LaserHarpConfiguration call() {
				return controler.getLaserHarpConfiguration();
			}
		});
	}

	/**
	 * Every value of the object, and which objects it shares, as text: equal texts, equal objects.
	 */
	static String text(Object object)
	{
		return xStream.toXML(object);
	}

	protected String configurationText() throws Exception
	{
		return text(configuration());
	}

	/**
	 * Puts in the tabs a note patch with edited beams, notes and colours, a pattern patch with part
	 * states, a play list of both, and on the General tab changes every list and some check boxes.
	 */
	protected void edit() throws Exception
	{
		final LaserHarpConfiguration config = configuration();

		Patch notes = config.getPatches()[0];
		notes.setName("Notes");
		notes.setEnabled(true);
		notes.setOpenMode(Constantes.OPEN_CLOSE_MODE_TYPE.FAN);
		notes.setSpanBeams(50);
		notes.setMidiChannel(3);
		notes.setVelocityScalingOff(Constantes.VELOCITY_SCALING_TYPE.STATIC);
		notes.setNumberOfLaserBeams(10);
		LaserBeam beam = notes.getLaserBeams().get(9);
		beam.setActivated(false);
		beam.setColorsRgbOn(Constantes.COLOR_TYPE.RED);
		beam.setColorsRgbOff(Constantes.COLOR_TYPE.BLUE);
		beam.addButtonOrMusicNote(new MusicNote("C4"));
		beam.addButtonOrMusicNote(new MusicNote("G4#"));

		Patch pattern = config.getPatches()[4];
		pattern.setName("Pattern");
		pattern.setEnabled(true);
		pattern.setType(Constantes.PATCH_TYPE.PATTERN);
		pattern.addGrooveBoxConfiguration();
		pattern.getGrooveBoxConfiguration().setPartState(1, Constantes.PART_STATE.ON);
		pattern.getGrooveBoxConfiguration().setPartState(16, Constantes.PART_STATE.ON_BLINK);
		pattern.getLaserBeams().get(0).setSelectedPart(16);

		PlayList playList = config.getPlayLists()[2];
		playList.setName("Show");
		playList.setEnable(true);
		ArrayList<PlayListElement> elements = new ArrayList<PlayListElement>();
		for (Patch patch : new Patch[] { pattern, notes })
		{
			PlayListElement element = new PlayListElement();
			element.setPatch(patch);
			element.setOpenMode(Constantes.OPEN_CLOSE_MODE_TYPE.FAST);
			elements.add(element);
		}
		playList.setPlayListElements(elements);

		final GeneralPanel general = controler.getMainFrame().getMainPanel().getGeneralPanel();
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				controler.setLaserHarpConfiguration(config);
				general.getPositionComboBox().setSelectedIndex(1);
				general.getRemoteSwitchBlueComboBox().setSelectedIndex(1);
				general.getRemoteSwitchWhiteComboBox().setSelectedIndex(2);
				general.getRemoteSwitchRedComboBox().setSelectedIndex(3);
				general.getRemoteSwitchGreenComboBox().setSelectedIndex(4);
				general.getRemoteSwitchPedalComboBox().setSelectedIndex(2);
				general.getDelayNoteCheckBox().doClick();
				general.getLaserModulationGreenCheckBox().doClick();
				general.getMidiSysExMMcCheckBox().doClick();
				general.getSystemBeepCheckBox().doClick();
				general.getSystemNotesDefinesCheckBox().doClick();
			}
		});
	}
}
