/*
 * Tests the settings actions: feedback, the studio about page, cache cleaning and data update.
 * Feedback and update go through the test server. Each test clicks a settings view and follows the
 * started intent, reads the resulting alert, or checks the stored data afterwards. The update test
 * saves the update and delete times first, so that only server rows changed after them are
 * fetched. Stale tokens and the offline proxy from NewsAndCommentsTest exercise the failure paths.
 */
package elledor.zsw.pjtour;

import static elledor.zsw.pjtour.DetailScreensTest.*;
import static elledor.zsw.pjtour.StartTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import elledor.zsw.pjtour.activity.*;
import elledor.zsw.pjtour.db.*;
import elledor.zsw.pjtour.utils.PerformanceUtil;

/** Job 9: settings (feedback, about the studio, clean cache, update data). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/** A new feedback screen, its form filled and sent. */
	static FeedbackActivity feedback(String content, String email) {
		// A fresh screen per call keeps one case's animation and hint from carrying into the next.
		FeedbackActivity f = open(FeedbackActivity.class, null);
		((EditText) f.findViewById(R.id.mEtContent)).setText(content);
		((EditText) f.findViewById(R.id.mEtEmail)).setText(email);
		f.findViewById(R.id.mTvConfirm).performClick();
		return f;
	}

	@Test
	public void feedbackChecksItsFieldsThenReachesTheServer() {
		TestEnv.launch();
		Activity s = open(SettingActivity.class, null);
		opens(s.findViewById(R.id.mTVFeedback), FeedbackActivity.class);
		int sent = TestEnv.server().getFeedback().size();
		// Each case gives content, email and the expected message; a message starting with "邮箱"
		// marks the email field as the one that shakes.
		String[][] bad = {{" ", "a@b.com", "您的宝贵意见,将对我们有非常大的帮助!"}, {"好", " ", "邮箱地址不合法！"}, {"好", "a@b", "邮箱地址不合法！"}};
		for (String[] c : bad) {
			FeedbackActivity f = feedback(c[0], c[1]);
			assertTrue(c[2], f.findViewById(c[2].startsWith("邮箱") ? R.id.mEtEmail : R.id.mEtContent).getAnimation() instanceof TranslateAnimation);
			TestEnv.settle(500);
			assertTrue(screen(f), screen(f).contains(c[2]));
			assertNull(f.progressDialog);
		}
		// The server's feedback count is unchanged, so none of the bad cases was sent.
		assertEquals(sent, TestEnv.server().getFeedback().size());

		// The surrounding spaces are trimmed before sending, the quotes are kept, and an email
		// with a dot and a hyphen passes the check.
		FeedbackActivity f = feedback(" 路标\"不清\" ", "a.b@c-d.com");
		Dialog d = nextAlert(null);
		assertTrue(texts(d), texts(d).contains("提交意见反馈成功"));
		List<JsonObject> got = TestEnv.server().getFeedback();
		JsonObject last = got.get(got.size() - 1);
		assertEquals("路标\"不清\" a.b@c-d.com " + pref("user"), last.get("message").getAsString() + " "
				+ last.get("email").getAsString() + " " + last.get("user").getAsString());
		find(d.getWindow().getDecorView(), "确定").performClick();
		assertTrue(f.isFinishing());

		PerformanceUtil.saveToken(ctx(), "stale");
		feedback("好", "a@b.com");
		// Passing d makes nextAlert wait for a dialog newer than the success alert.
		d = nextAlert(d);
		assertTrue(texts(d), texts(d).contains("提交意见反馈失败") && texts(d).contains("登录已失效,请重新登录"));
	}

	@Test
	public void aboutTheStudioDialsAndBrowses() {
		Activity s = open(SettingActivity.class, null);
		Activity a = open(AboutBLDActivity.class, opens(s.findViewById(R.id.mTVAboutBLD), AboutBLDActivity.class));
		a.findViewById(R.id.mIvPhone).performClick();
		Intent i = TestEnv.nextStarted();
		assertEquals(Intent.ACTION_DIAL + " tel:860000000000", i.getAction() + " " + i.getDataString());
		a.findViewById(R.id.mIvWeb).performClick();
		i = TestEnv.nextStarted();
		assertEquals(Intent.ACTION_VIEW + " http://www.studio.example", i.getAction() + " " + i.getDataString());
	}

	@Test
	public void cleanCacheEmptiesBothCacheFolders() throws Exception {
		Activity s = open(SettingActivity.class, null);
		// Both the internal and the external cache folders are filled and must be emptied.
		File[] dirs = {s.getCacheDir(), s.getExternalCacheDir()};
		for (File d : dirs) {
			// A nested folder with a file checks that cleaning goes below the top level.
			new File(d, "img/a").mkdirs();
			new File(d, "img/a/1.png").createNewFile();
			new File(d, "2.tmp").createNewFile();
		}
		s.findViewById(R.id.mTvClean).performClick();
		// The folders are empty at once, before any message appears.
		for (File d : dirs) assertEquals(d.toString(), 0, d.list().length);
		// No toast yet at 2 seconds; by 3.5 seconds the done toast has appeared and the progress
		// dialog is closed.
		TestEnv.settle(2000);
		assertNull(ShadowToast.getTextOfLatestToast());
		TestEnv.settle(1500);
		assertEquals("清理完成!", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void updateDataAppliesChangesAndDeletionsSinceTheSavedTimes() throws Exception {
		TestEnv.launch();
		PerformanceUtil.saveUpdateTime(ctx(), "1600000000");
		PerformanceUtil.saveDeleteTime(ctx(), "1600000000");
		FileDao files = new FileDao(ctx());
		// This local edit survives the update because the server sends only rows changed after the
		// saved time.
		_File old = files.searchAll("fileid", 1).get(0);
		old.setTitle("本地改过");
		files.update(old);
		PlaceapplyDao comments = new PlaceapplyDao(ctx());
		// Taken in seconds, matching the saved times, so the new times can be compared with it.
		long before = System.currentTimeMillis() / 1000;
		Activity s = open(SettingActivity.class, null);
		s.findViewById(R.id.mTvUpdateData).performClick();
		// Both conditions are awaited because changes and deletions arrive separately: the delete
		// time moving and comment 5 vanishing.
		assertTrue(TestEnv.await(() -> !PerformanceUtil.getDeleteTime(ctx()).equals("1600000000")
				&& comments.searchAll("applyid", 5).isEmpty()));
		TestEnv.settle(100);
		_Place p = new PlaceDao(ctx()).searchAll("placeid", 3).get(0);
		assertEquals(30, p.getPrice(), 0);
		// The place's description is the key in the translation table, where the text is looked up
		// by "original".
		assertEquals("<p>飞仙阁修缮一新，重新开放，欢迎前来游览。</p>", new TranslationDao(ctx()).search("original", p.getDescription()).getChinese());
		assertEquals("郁金香开得正好，值得一看。", comments.searchAll("applyid", 10).get(0).getContent());
		assertEquals("older rows are not fetched", "本地改过", files.searchAll("fileid", 1).get(0).getTitle());
		// After the update, both saved times are reset to the current time in seconds.
		assertTrue(Long.parseLong(PerformanceUtil.getUpdateTime(ctx())) >= before);
		assertTrue(Long.parseLong(PerformanceUtil.getDeleteTime(ctx())) >= before);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		MessageDao news = new MessageDao(ctx());
		assertTrue("news deleted", news.searchAll("messageid", 3).isEmpty());
		// News 8 now belongs to place 3, so that place's news list shows it.
		assertEquals(3, news.searchAll("messageid", 8).get(0).getBuildingid());
		Activity n = open(InfoActivity.class, new Intent().putExtra("placeid", 3));
		TestEnv.settle(600);
		assertTrue(screen(n), screen(n).contains("飞仙阁重新开放|2017-01-01|飞仙阁修缮完毕，即日起重新开放。|"));
	}

	@Test
	public void updateDataFailureShowsTheDialog() throws Exception {
		TestEnv.launch();
		Activity s = open(SettingActivity.class, null);
		PerformanceUtil.saveToken(ctx(), "stale");
		s.findViewById(R.id.mTvUpdateData).performClick();
		Dialog d = nextAlert(null);
		assertTrue(texts(d), texts(d).contains("初始化数据失败"));
		// The view is found before offline() changes the proxy, and the click runs inside it.
		d = NewsAndCommentsTest.offline(s.findViewById(R.id.mTvUpdateData)::performClick);
		assertTrue(texts(d), texts(d).contains("初始化数据失败!") && texts(d).contains("网络问题"));
		// Neither failure advances the saved update time.
		assertEquals("1000000", PerformanceUtil.getUpdateTime(ctx()));
	}
}
