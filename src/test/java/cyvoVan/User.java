package cyvoVan;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Plays the user for the tests: starts an action on the event thread as a click would, and
 * answers the dialogs it opens, as a user reads and answers them.
 */
public final class User {

	private static final long TIMEOUT_MS = 20000;
	private static final Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());

	private User() {
	}

	/**
	 * Runs action on the event thread, answers each message dialog it opens with the next button
	 * text, waits until the action has returned, and gives the dialogs' messages.
	 */
	public static List<String> does(Runnable action, String... buttons) throws Exception {
		CountDownLatch finished = start(action);
		List<String> messages = new ArrayList<String>();
		for (String button : buttons) {
			messages.add(answer(button));
		}
		if (!finished.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
			throw new AssertionError("action still running after " + messages);
		}
		return messages;
	}

	/**
	 * Runs action on the event thread without waiting for it; await the latch for its end.
	 */
	public static CountDownLatch start(final Runnable action) {
		final CountDownLatch finished = new CountDownLatch(1);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					action.run();
				} finally {
					finished.countDown();
				}
			}
		});
		return finished;
	}

	/**
	 * Waits for the next message dialog, presses its button of that text, gives its message.
	 */
	public static String answer(String button) throws Exception {
		JDialog dialog = (JDialog) waitForWindow(new Predicate<Window>() {
			@Override
			public boolean test(Window window) {
				return window instanceof JDialog && find(window, JOptionPane.class) != null;
			}
		});
		JOptionPane pane = find(dialog, JOptionPane.class);
		String message = String.valueOf(pane.getMessage());
		click(dialog, button);
		return message;
	}

	/**
	 * Waits for a showing window, not answered yet, that the predicate accepts.
	 */
	public static Window waitForWindow(Predicate<Window> predicate) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (System.currentTimeMillis() < end) {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && !answered.contains(window) && predicate.test(window)) {
					answered.add(window);
					return window;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no such window");
	}

	public static <T extends Window> T waitForWindow(final Class<T> windowClass) throws Exception {
		return windowClass.cast(waitForWindow(new Predicate<Window>() {
			@Override
			public boolean test(Window window) {
				return windowClass.isInstance(window);
			}
		}));
	}

	/**
	 * Presses the button of that text inside the container, on the event thread.
	 */
	public static void click(Container container, final String text) throws Exception {
		final AbstractButton button = find(container, AbstractButton.class, text);
		if (button == null) {
			throw new AssertionError("no button " + text);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				button.doClick();
			}
		});
	}

	public static <T extends Component> T find(Container container, Class<T> type) {
		return find(container, type, null);
	}

	/**
	 * First component of that type, and of that text when text is not null, in the tree.
	 */
	public static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)
					&& (text == null || text.equals(((AbstractButton) component).getText()))) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs code on the event thread and waits for it, as the tests read or change the panels.
	 */
	public static void onEventThread(Runnable code) throws Exception {
		SwingUtilities.invokeAndWait(code);
	}
}
