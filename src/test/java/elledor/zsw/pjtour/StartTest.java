/*
 * Drives the app's start-up under Robolectric against the TourApiServer that TestEnv sets behind
 * the JVM's HTTP proxy, checking what WelcomeActivity saves through PerformanceUtil, which
 * activity it starts, and the SweetAlertDialog shown when registration or login fails. The server
 * sits in a static field of TestEnv, so the accounts and tokens it issued outlive a single test.
 */
package elledor.zsw.pjtour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import elledor.zsw.pjtour.activity.*;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.utils.PerformanceUtil;

/** Jobs 1 and 2: the start (register, login, database copy, its error dialogs) and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Passes "" as the default, so a key the app has not saved yet comes back ready for the
	 * isEmpty checks.
	 */
	static String pref(String key) {
		return (String) PerformanceUtil.get(ctx(), key, "");
	}

	/**
	 * Searches depth-first in child order with exact text equality, and the first match wins; null
	 * comes back when no TextView shows that text, so a caller's performClick then throws
	 * NullPointerException.
	 */
	static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null) return v;
			}
		return null;
	}

	static String texts(Dialog d) {
		return TestEnv.shown(d.getWindow().getDecorView());
	}

	/** The next SweetAlertDialog shown after before. */
	static Dialog nextAlert(Dialog before) {
		// Accepts only a showing dialog that is a different instance from before (null accepts
		// any); once await's 15 s run out, the assertion fails.
		assertTrue(TestEnv.await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
				&& ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
		return ShadowDialog.getLatestDialog();
	}

	static String started() {
		Intent next = TestEnv.nextStarted();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void firstRunRegistersThenLaterRunLogsInWithSavedAccount() {
		final Thread[] copier = new Thread[1];
		PrintStream log = ShadowLog.stream;
		// Swallows every log line, because super is never called, and records the thread that logs
		// a line containing "copy start".
		ShadowLog.stream = new PrintStream(System.out) {
			@Override
			public void println(String line) {
				if (line.contains("copy start")) copier[0] = Thread.currentThread();
			}
		};
		Intent main;
		try {
			main = TestEnv.launch();
		} finally {
			ShadowLog.stream = log;
		}
		assertNotNull(copier[0]);
		assertNotEquals("the database is copied off the main thread", Thread.currentThread(), copier[0]);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue((Boolean) PerformanceUtil.get(ctx(), "hasRegister", false));
		String user = pref("user"), token = PerformanceUtil.getToken(ctx());
		assertFalse(user.isEmpty() || pref("pass").isEmpty() || token.isEmpty());
		assertFalse("the bundled database is where the DAOs read", DataDao.getPlace(ctx(), 4069).isEmpty());

		// With the token cleared but user and pass kept, the next launch must log in with the
		// saved account, and each server login issues a new random token.
		PerformanceUtil.saveToken(ctx(), "");
		TestEnv.launch();
		assertEquals("no second account", user, pref("user"));
		assertTrue(PerformanceUtil.isLogin(ctx()));
		assertNotEquals(token, PerformanceUtil.getToken(ctx()));
	}

	@Test
	public void networkErrorAndRefusalShowRetryDialog() throws Exception {
		// Starts the server first so that http.proxyPort is set; saving null here would make the
		// restoring setProperty throw NullPointerException.
		TestEnv.server();
		String port = System.getProperty("http.proxyPort");
		Dialog d;
		// Port 0 yields a free port that is closed again before the app runs, so requests sent
		// through the proxy fail to connect.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", "" + s.getLocalPort());
		}
		try {
			Robolectric.buildActivity(WelcomeActivity.class).setup();
			d = nextAlert(null);
		} finally {
			// Restored before the 重试 click, so the retried registration reaches the server and
			// MainActivity starts.
			System.setProperty("http.proxyPort", port);
		}
		assertTrue(texts(d), texts(d).contains("注册失败") && texts(d).contains("网络"));
		find(d.getWindow().getDecorView(), "重试").performClick();
		assertEquals(MainActivity.class.getName(), started());

		// A wrong saved password plus an empty token makes the next WelcomeActivity log in and be
		// rejected, and every retry reuses that same password.
		PerformanceUtil.put(ctx(), "pass", "wrong");
		PerformanceUtil.saveToken(ctx(), "");
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		d = nextAlert(d);
		assertTrue(texts(d), texts(d).contains("登录失败") && texts(d).contains("用户名或密码错误"));
		find(d.getWindow().getDecorView(), "重试").performClick();
		d = nextAlert(d);
		assertTrue(texts(d).contains("用户名或密码错误"));
		assertFalse(PerformanceUtil.isLogin(ctx()));
		find(d.getWindow().getDecorView(), "取消").performClick();
		assertTrue(welcome.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void mainScreenOpensEachSection() {
		Activity main = Robolectric.buildActivity(MainActivity.class, TestEnv.launch()).setup().get();
		assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
		String[] words = {"景点", "美食", "住宿", "购物", "路线推荐", "蒲江新闻", "关于蒲江", "设置"};
		Class<?>[] screens = {ScenicActivity.class, FoodActivity.class, HotelActivity.class, ShoppingActivity.class,
				RouteActivity.class, InfoActivity.class, AboutActivity.class, SettingActivity.class};
		for (int i = 0; i < words.length; i++) {
			// started() reads intents in queue order, so each label is checked against the start
			// its own click caused; words and screens must stay in the same order.
			find(main.getWindow().getDecorView(), words[i]).performClick();
			assertEquals(words[i], screens[i].getName(), started());
		}
	}
}
