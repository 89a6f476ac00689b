/*
 * Host stand-in (not a device): the start command's entry. It starts the game under Robolectric
 * through GameHost and plays the input file of timed actions given as its argument; without one
 * it runs the main menu for a few seconds.
 */
package host;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

public class GameLauncher {

	public static void main(String[] args) {
		System.setProperty("game.input", args.length > 0 ? args[0] : "");
		Result result = new JUnitCore().run(Run.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
	public static class Run {

		@Test
		public void run() throws IOException {
			final GameHost host = GameHost.start(System.out);
			// The game may end the process itself (its quit buttons call System.exit).
			Runtime.getRuntime().addShutdownHook(new Thread(host::printPreferences));
			String input = System.getProperty("game.input", "");
			if (input.isEmpty()) {
				host.runFor(3);
			} else {
				try (Reader script = new FileReader(input)) {
					host.play(script);
				}
			}
		}
	}
}
