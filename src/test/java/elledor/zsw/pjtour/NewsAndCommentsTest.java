/*
 * Follows news from the list to an item, then to that item's comments, and tests the comment list
 * and compose screens against the test server. news() opens the list, taps a row and opens the
 * item it starts. send() fills the compose field, confirms, and waits for a dialog newer than the
 * one shown before. offline() points the HTTP proxy at a closed port around one click so that the
 * request fails, and restores the port afterwards. last() reads the newest row the server stored,
 * to check what compose sent.
 */
package elledor.zsw.pjtour;

import static elledor.zsw.pjtour.DetailScreensTest.*;
import static elledor.zsw.pjtour.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import elledor.zsw.pjtour.activity.*;
import elledor.zsw.pjtour.utils.PerformanceUtil;

/** Jobs 6 (news -> item -> its comments) and 7 (comment lists, compose). */
@RunWith(RobolectricTestRunner.class)
public class NewsAndCommentsTest {
	/** Opens the news list with i, checks it shows rows, taps row n and opens the item. */
	static Activity news(Intent i, String rows, int n) {
		// A null intent lists all news, while a "placeid" extra limits the list to that place's
		// news.
		Activity a = open(InfoActivity.class, i);
		TestEnv.settle(600);
		assertTrue(screen(a), screen(a).contains(rows));
		((AdapterView<?>) a.findViewById(R.id.mGridView)).performItemClick(null, n, n);
		Intent item = TestEnv.nextStarted();
		assertEquals(InfoDetailActivity.class.getName(), item.getComponent().getClassName());
		return open(InfoDetailActivity.class, item);
	}

	@Test
	public void newsOpensItsItemAndTheItemsComments() {
		TestEnv.launch();
		Activity d = news(null, "蒲江新闻|猕猴桃采摘季|2016-08-15|朝阳湖周边的猕猴桃进入采摘季。|蒲江茶文化节开幕|2016-04-20|一年一度的茶文化节在成佳茶乡开幕。|", 1);
		assertTrue(screen(d), screen(d).contains("蒲江新闻|蒲江茶文化节开幕|一年一度的茶文化节在成佳茶乡开幕。|评论|( 2 )|今年一定要去。|"));
		// The picture view shows only when the item has a picture; the place news item below has
		// none and hides it.
		assertEquals(View.VISIBLE, d.findViewById(R.id.mImageView).getVisibility());
		Intent text = opens(d.findViewById(R.id.mTvContent), DetailActivity.class);
		assertEquals("蒲江茶文化节开幕", text.getStringExtra("title"));
		// a source address is loaded as it is; text with no markup, or none, shows without the web view
		Activity page = open(DetailActivity.class, text.putExtra("sender", "http://tour.example/news/1.html"));
		assertEquals("http://tour.example/news/1.html", shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
		page = open(DetailActivity.class, new Intent().putExtra("info", "茶乡开幕"));
		// Plain text with no markup is shown in a text view and the web view is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.mWebView).getVisibility());
		assertTrue(screen(page), screen(page).contains("|茶乡开幕|"));
		// Blank info falls back to the "无信息" text.
		assertTrue(screen(open(DetailActivity.class, new Intent().putExtra("info", " "))).contains("|无信息|"));
		Intent list = opens(d.findViewById(R.id.mTvComment), CommentListActivity.class);
		// A news item's comment list is keyed by "messageid", while a place's list is keyed by
		// "placeid".
		assertEquals(1, list.getIntExtra("messageid", 0));
		Activity l = open(CommentListActivity.class, list);
		assertTrue(screen(l), screen(l).contains("评论|13800000007|2016-04-22|去年去过，很热闹。|茶友|2016-04-21|今年一定要去。|"));
		// On the comment list, icon 1 opens compose for the same news item.
		assertEquals(1, opens(icon(l, 1), CommentActivity.class).getIntExtra("messageid", 0));

		// one place's news, as its detail screen starts it; an item with no comments offers to write one
		d = news(new Intent().putExtra("placeid", 1), "|猕猴桃采摘季|2016-08-15|朝阳湖周边的猕猴桃进入采摘季。|朝阳湖游船恢复运营|2016-06-01|", 1);
		assertTrue(screen(d), screen(d).contains("|朝阳湖游船恢复运营|朝阳湖游船即日起恢复运营。|评论|( 0 )|暂时没有评论,是否立即进行评论?|"));
		assertEquals(View.GONE, d.findViewById(R.id.mImageView).getVisibility());
		// An item with no comments sends its comment action straight to compose instead of to the
		// empty list.
		assertEquals(3, opens(d.findViewById(R.id.mTvComment), CommentActivity.class).getIntExtra("messageid", 0));
		PerformanceUtil.saveToken(ctx(), "");
		// With the token cleared, the compose icon goes to login instead.
		opens(icon(d, 1), LoginActivity.class);
	}

	@Test
	public void placeCommentsNewestFirstAndNoneWarnsThenCloses() {
		TestEnv.launch();
		Activity l = open(CommentListActivity.class, new Intent().putExtra("placeid", 1));
		// Comments appear newest first, by date.
		assertTrue(screen(l), screen(l).contains("评论|游客小王|2016-06-01|周末人有点多，建议早点来。|13800000001|2016-05-01|湖水很清，值得一去。|"));
		assertEquals(1, opens(icon(l, 1), CommentActivity.class).getIntExtra("id", 0));
		// Neither the place nor the news item here has comments: each shows an alert, and
		// confirming it finishes the screen.
		for (Intent none : new Intent[] {new Intent().putExtra("placeid", 2), new Intent().putExtra("messageid", 3)}) {
			l = open(CommentListActivity.class, none);
			Dialog d = nextAlert(null);
			assertTrue(texts(d), texts(d).contains("暂时没有更多评论"));
			find(d.getWindow().getDecorView(), "确定").performClick();
			assertTrue(l.isFinishing());
		}
	}

	/** Runs click with the server unreachable (the proxy at a closed port); the alert it brings. */
	static Dialog offline(Runnable click) throws Exception {
		// The dialog shown before is kept so that nextAlert returns only a dialog opened by the
		// click.
		Dialog before = ShadowDialog.getLatestDialog();
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
		// so requests through the proxy fail.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", "" + s.getLocalPort());
		}
		try {
			click.run();
			return nextAlert(before);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	static JsonObject last(String table) {
		JsonArray rows = TestEnv.server().getRows(table);
		// Rows are taken in the order the server stored them, so the last one is the newest
		// request.
		return rows.get(rows.size() - 1).getAsJsonObject();
	}

	/** Writes text on compose screen c and sends it; the dialog it shows. */
	static Dialog send(Activity c, String text) {
		Dialog before = ShadowDialog.getLatestDialog();
		((EditText) c.findViewById(R.id.mEtContent)).setText(text);
		c.findViewById(R.id.mTvConfirm).performClick();
		return nextAlert(before);
	}

	@Test
	public void composeChecksTheTextSendsItAndReportsFailures() throws Exception {
		TestEnv.launch();
		CommentActivity c = open(CommentActivity.class, new Intent().putExtra("id", 1));
		EditText field = c.findViewById(R.id.mEtContent);
		// Whitespace and a newline count as empty, so the field shakes, shows the hint, and sends
		// nothing.
		field.setText(" \n ");
		c.findViewById(R.id.mTvConfirm).performClick();
		assertTrue("shakes", field.getAnimation() instanceof TranslateAnimation);
		TestEnv.settle(500);
		assertTrue(screen(c), screen(c).contains("您的宝贵意见将对我们非常有用."));
		assertNull("nothing sent", c.progressDialog);

		// The "&" and "=" reach the server unchanged, so the content is encoded before it is sent.
		Dialog d = send(c, "湖 & 船=好");
		assertTrue(texts(d), texts(d).contains("评论成功，请耐心等待管理员审核!"));
		JsonObject row = last("placeapply");
		// placeid is printed as a JSON number while content and uname are read as strings; the
		// user comes from the saved preference.
		assertEquals("湖 & 船=好 1 " + pref("user"), row.get("content").getAsString() + " " + row.get("placeid") + " " + row.get("uname").getAsString());
		find(d.getWindow().getDecorView(), "确定").performClick();
		assertTrue(c.isFinishing());

		CommentActivity m = open(CommentActivity.class, new Intent().putExtra("messageid", 2));
		assertTrue(texts(send(m, "好消息")).contains("评论成功"));
		row = last("messageapply");
		assertEquals("好消息 2", row.get("content").getAsString() + " " + row.get("messageid"));

		// The server rejects a stale token, and the alert asks for a new login.
		PerformanceUtil.saveToken(ctx(), "stale");
		d = send(m, "再评");
		assertTrue(texts(d), texts(d).contains("评论失败") && texts(d).contains("登录已失效,请重新登录"));
		d = offline(() -> send(m, "再评"));
		assertTrue(texts(d), texts(d).contains("评论失败") && texts(d).contains("网络问题"));
		// Failed sends leave the compose screen open so that the text can be sent again.
		assertFalse(m.isFinishing());
	}
}
