/*
 * Launches the app the way TestEnv.launch does, against the in-process TourApiServer, then builds
 * MainActivity from the intent that WelcomeActivity started and prints that activity's class name
 * and every visible text on its window.
 */
package elledor.zsw.pjtour;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elledor.zsw.pjtour.activity.MainActivity;

/**
 * The README's start (kept out of the normal test run): the app from its launcher to its main
 * screen against the stubs/ API server, printing what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Intent main = TestEnv.launch();
		Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		System.out.println("== " + activity.getClass().getSimpleName() + " (logged in, database copied)");
		System.out.println("   " + TestEnv.shown(activity.getWindow().getDecorView()));
	}
}
