/*
 * Checks the crash path from start to end. With MainActivity open, an exception passed to the
 * default uncaught exception handler must finish the activity and kill the process. It must also
 * show a toast and schedule an alarm that restarts MainActivity with the error text in an err
 * extra. The test then opens MainActivity with that intent and expects an alert that contains the
 * same text.
 */
package elledor.zsw.pjtour;

import static elledor.zsw.pjtour.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import elledor.zsw.pjtour.activity.MainActivity;

/** Job 13, and job 2's "err": an uncaught exception restarts MainActivity, which shows the error. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	@Test
	public void uncaughtExceptionSchedulesMainWithErrAndEndsApp() {
		Activity open = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The handler is called directly on the test thread instead of throwing, so the test keeps
		// running after the crash path.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
		assertTrue(open.isFinishing());
		// Under Robolectric the kill is only recorded by ShadowProcess, so the test can check it
		// and go on.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		TestEnv.settle(100);
		assertEquals("十分抱歉应用程序出错,正在重启!", ShadowToast.getTextOfLatestToast());

		ShadowAlarmManager alarms = shadowOf(ctx().getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The alarm must start an activity, not a broadcast or a service.
		assertTrue(shadowOf(alarm.operation).isActivity());
		Intent restart = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		String err = restart.getStringExtra("err");
		// Here the text only has to be non-empty; the alert below must contain this exact text.
		assertFalse(err.isEmpty());

		// Stands in for the restart by building MainActivity from the same intent that the alarm
		// would fire.
		Robolectric.buildActivity(MainActivity.class, restart).setup();
		Dialog d = nextAlert(null);
		assertTrue(texts(d), texts(d).contains(err));
	}
}
