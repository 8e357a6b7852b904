/*
 * Checks that the compose and trip actions on a place detail screen send a signed-out user to
 * LoginActivity. It also checks that signing in saves a token, after which the same detail screen
 * instance opens compose. The second test runs the login form's own checks on blank fields, then
 * the failure alert the server's refusal brings. ctx, started, pref, nextAlert and texts come from
 * StartTest.
 */
package elledor.zsw.pjtour;

import static elledor.zsw.pjtour.StartTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elledor.zsw.pjtour.activity.*;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.PerformanceUtil;

/** Job 12: with no token a detail screen's comment and trip open LoginActivity, which signs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {
	@Test
	public void commentAndTripNeedLoginThenWork() {
		TestEnv.launch();
		// An empty saved token means signed out for the actions below.
		PerformanceUtil.saveToken(ctx(), "");
		_Place place = DataDao.getPlace(ctx(), 4069).get(0);
		Activity detail = Robolectric.buildActivity(ScenicDetailActivity.class,
				new Intent(ctx(), ScenicDetailActivity.class).putExtra("data", place)).setup().get();
		detail.findViewById(R.id.mTvComment).performClick();
		// started() yields the class name of the screen just started, so both actions are shown to
		// go to login.
		assertEquals(LoginActivity.class.getName(), started());
		detail.findViewById(R.id.mTvTrip).performClick();
		assertEquals(LoginActivity.class.getName(), started());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The login form is filled in from the saved "user" and "pass" preferences, which is why
		// one click can sign in.
		assertEquals(pref("user"), ((EditText) login.findViewById(R.id.mEtUser)).getText().toString());
		assertEquals(pref("pass"), ((EditText) login.findViewById(R.id.mEtPass)).getText().toString());
		login.findViewById(R.id.mBtnLogin).performClick();
		// Sign-in completes asynchronously, so this polls until the login screen finishes.
		assertTrue(TestEnv.await(login::isFinishing));
		assertTrue(PerformanceUtil.isLogin(ctx()));

		// The token is checked at click time, so the detail screen opened while signed out now
		// goes to compose.
		detail.findViewById(R.id.mTvComment).performClick();
		Intent next = TestEnv.nextStarted();
		assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(place.getPlaceid(), next.getIntExtra("id", -1));
	}

	@Test
	public void loginRefusesBlankFieldsAndWrongPassword() {
		// Only the server is started here; no data is loaded, because the login screen needs none.
		TestEnv.server();
		PerformanceUtil.put(ctx(), "user", "nobody");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText pass = login.findViewById(R.id.mEtPass);
		// The user name is filled but the password is empty, so the password message appears.
		login.findViewById(R.id.mBtnLogin).performClick();
		TestEnv.settle(500);
		assertTrue(TestEnv.shown(login.getWindow().getDecorView()).contains("请输入密码!"));
		pass.setText("x");
		((EditText) login.findViewById(R.id.mEtUser)).setText("  ");
		login.findViewById(R.id.mBtnLogin).performClick();
		TestEnv.settle(500);
		assertTrue(TestEnv.shown(login.getWindow().getDecorView()).contains("请输入用户名!"));
		// A null progressDialog shows that no request was made for either blank case.
		assertNull("nothing sent", login.progressDialog);

		((EditText) login.findViewById(R.id.mEtUser)).setText("nobody");
		login.findViewById(R.id.mBtnLogin).performClick();
		// A wrong password reaches the server and brings an alert; the screen stays open and no
		// login is saved.
		Dialog d = nextAlert(null);
		assertTrue(texts(d), texts(d).contains("登录失败") && texts(d).contains("用户名或密码错误"));
		assertFalse(login.isFinishing() || PerformanceUtil.isLogin(ctx()));
	}
}
