/*
 * Checks that a ProgressDialog's task list stops before its last task, once when a task sets no
 * result and once on Cancel. Each test queues a first task and then lastTask(), shows the dialog
 * modally through show() and waits on its latch; lastTaskRan then tells whether the list went on.
 */
package cyvoVan.io.task;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cyvoVan.User;
import cyvoVan.io.command.CommandResponse;
import cyvoVan.ui.dialog.ProgressControler;
import cyvoVan.ui.dialog.ProgressDialog;

/**
 * The task list behind the progress dialog of the controller jobs.
 */
public class TaskListTest {

	private ProgressDialog dialog;
	private ProgressControler controler;
	/**
	 * Written by lastTask() on the thread running the tasks and read by the test thread after the
	 * latch opens.
	 */
	private volatile boolean lastTaskRan;

	@BeforeEach
	void makeDialog() throws Exception {
		User.onEventThread(new Runnable() {
			@Override
			public void run() {
				dialog = new ProgressDialog();
				controler = dialog.getControler();
			}
		});
	}

	@Test
	void taskWithoutResultStopsTheList() throws Exception {
		// Leaves taskResult unset, which the checks below expect to count as a processing error
		// and not as a cancel.
		controler.addTask(new Task() {
			@Override
			public void execute() {
			}
		});
		controler.addTask(lastTask());
		assertTrue(show().await(10, TimeUnit.SECONDS));
		assertFalse(lastTaskRan);
		assertTrue(controler.hasProcessingErrors());
		assertFalse(controler.isCanceled());
	}

	@Test
	void cancelStopsTheList() throws Exception {
		controler.addTask(new Task() {
			@Override
			public void execute() {
				while (!isCancelled()) {
					Thread.yield();
				}
				taskResult = new TaskResult(new CommandResponse(Boolean.TRUE, false));
			}
		});
		controler.addTask(lastTask());
		CountDownLatch closed = show();
		User.click(User.waitForWindow(ProgressDialog.class), "Cancel");
		assertTrue(closed.await(10, TimeUnit.SECONDS));
		// Gives the task thread time to start lastTask() had the cancel not stopped the list.
		Thread.sleep(200);
		assertFalse(lastTaskRan);
		assertTrue(controler.isCanceled());
	}

	private Task lastTask() {
		return new Task() {
			@Override
			public void execute() {
				lastTaskRan = true;
				taskResult = new TaskResult(new CommandResponse(Boolean.TRUE, false));
			}
		};
	}

	/**
	 * Shows the dialog as the menu actions do; the latch opens when it has closed.
	 */
	private CountDownLatch show() {
		return User.start(new Runnable() {
			@Override
			public void run() {
				dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
				dialog.pack();
				dialog.setVisible(true);
			}
		});
	}
}
