package cyvoVan.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * The controller stand-in (stubs/laser_harp_controller.py) serving on a link, for the tests.
 */
public class StandIn implements AutoCloseable {

	public static final String VERSION = "2.5";
	public static final String LICENCE_NAME = "Test licence";
	public static final String LICENCE_CODE = "1234-5678";

	private final Process process;
	private final String pid;
	private final String path;

	/**
	 * Starts the stand-in on path and returns once the link is there.
	 */
	public StandIn(String path) throws Exception {
		this.path = path;
		// The shell gives its pid, then becomes the stand-in.
		process = new ProcessBuilder("sh", "-c", "echo $$; exec python3 \"$@\" >/dev/null 2>&1", "sh",
				"stubs/laser_harp_controller.py", path, "--version", VERSION,
				"--licence-name", LICENCE_NAME, "--licence-code", LICENCE_CODE).start();
		pid = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		long end = System.currentTimeMillis() + 10000;
		while (!new File(path).exists()) {
			if (System.currentTimeMillis() > end || !process.isAlive()) {
				throw new IllegalStateException("stand-in not started on " + path);
			}
			Thread.sleep(20);
		}
	}

	public String getPath() {
		return path;
	}

	/**
	 * Leaves the requests unanswered until resume().
	 */
	public void suspend() throws Exception {
		signal("-STOP");
	}

	public void resume() throws Exception {
		signal("-CONT");
	}

	private void signal(String signal) throws Exception {
		new ProcessBuilder("kill", signal, pid).start().waitFor();
	}

	/**
	 * Ends the stand-in, which removes the link.
	 */
	@Override
	public void close() throws Exception {
		resume();
		process.destroy();
		process.waitFor(10, TimeUnit.SECONDS);
	}
}
