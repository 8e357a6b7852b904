package elledor.zsw.pjtour;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
