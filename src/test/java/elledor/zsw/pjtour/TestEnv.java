/*
 * Shared Robolectric helpers: a TourApiServer started once and reached through the http.proxyHost
 * and http.proxyPort properties, text dumps of view trees, and polling of the main looper. launch
 * calls server() first so the proxy is set before WelcomeActivity sends any request, then waits
 * for MainActivity's start. The polling loops sleep in real time between idles, so the app's
 * background threads get time to finish.
 */
package elledor.zsw.pjtour;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elledor.zsw.pjtour.activity.MainActivity;
import elledor.zsw.pjtour.activity.WelcomeActivity;
import tourapi.TourApiServer;

/** The host's part: the stubs/ API server behind the JVM's proxy setting, and a looper that runs. */
public final class TestEnv {
	private static TourApiServer server;

	public static synchronized TourApiServer server() {
		if (server == null) {
			// The path is relative to the working directory, and port 0 lets the system pick a
			// free port that the proxy property then names.
			server = new TourApiServer(new File("stubs/data.json"));
			server.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		}
		return server;
	}

	/** Every visible text under v, trimmed, each followed by '|'. */
	public static String shown(View v) {
		String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
		// A view that is not VISIBLE adds nothing, and the loop condition below skips its children
		// too.
		String s = v.getVisibility() != View.VISIBLE || t.isEmpty() ? "" : t + "|";
		for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += shown(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	/** Runs the main looper until done holds; false after 15 s. */
	public static boolean await(BooleanSupplier done) {
		// Uses a wall-clock deadline: idle() runs what is queued and due on the main looper, and
		// the 20 ms sleep lets worker threads post more.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	/** Runs the main looper for a while, delayed posts included. */
	public static void settle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** The next activity the app asked to start, waiting for it. */
	public static Intent nextStarted() {
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each start is seen only once.
		await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Starts the app as its launcher does; returns the intent of the screen it opens. */
	public static Intent launch() {
		server();
		Robolectric.buildActivity(WelcomeActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		Intent next = nextStarted();
		if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("the app did not open the main screen: " + next);
		}
		return next;
	}
}
