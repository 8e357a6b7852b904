/*
 * Covers the list screens (scenic, food, hotel, shopping, routes) and the about page through their
 * views. Each test opens a screen, waits for its delayed load, and reads the grid's child views as
 * "|"-joined rows. It then filters through the search box or taps a row, capturing the started
 * intent through TestEnv.nextStarted. DetailScreensTest, NewsAndCommentsTest and LoginGateTest
 * reuse open, titles and tap from here.
 */
package elledor.zsw.pjtour;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import elledor.zsw.pjtour.activity.*;
import elledor.zsw.pjtour.db.FileDao;
import elledor.zsw.pjtour.db.PlaceDao;
import elledor.zsw.pjtour.db._File;
import elledor.zsw.pjtour.db._Place;

/** Jobs 3, 5 and 8: the place lists, the routes and the about page, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T a = Robolectric.buildActivity(screen, intent).setup().get();
		TestEnv.settle(600); // the lists load 500 ms after they open
		return a;
	}

	static <T extends Activity> T open(Class<T> screen) {
		// The default intent names the screen itself and carries no extras.
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Each row on screen as "title|price|text" (route rows: "count|title"). */
	static List<String> rows(Activity a, int... ids) {
		// Only the grid's child views are read, so rows that were never laid out are missing from
		// the result.
		GridView grid = a.findViewById(R.id.mGridView);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			for (int id : ids) {
				// The separator is added only before later fields, and an empty field still adds
				// one: a place with no price gives "title||text".
				row.append(row.length() > 0 ? "|" : "").append(text(grid.getChildAt(i), id));
			}
			rows.add(row.toString());
		}
		return rows;
	}

	static List<String> titles(Activity a) {
		return rows(a, R.id.iTvTitle);
	}

	/** Taps row i; returns what the app started. */
	static Intent tap(Activity a, int i) {
		GridView grid = a.findViewById(R.id.mGridView);
		// The item id comes from the adapter, so a screen that reads the id gets the same value a
		// real tap would give.
		grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
		return TestEnv.nextStarted();
	}

	static void search(Activity a, String text) {
		((EditText) a.findViewById(R.id.mEtSearch)).setText(text);
		// Gives the text watcher's filter time to redraw the grid before rows are read.
		TestEnv.settle(100);
	}

	@Test
	public void scenicListShowsSortedTranslatedPlacesFiltersAndOpensOne() {
		TestEnv.launch();
		ScenicActivity a = open(ScenicActivity.class);
		String intro = "，蒲江县的好去处，欢迎前来游览。";
		// Rows come back sorted, prices show as a float followed by 元, and a place with no price
		// shows an empty field.
		assertEquals(asList("朝阳湖|60.0元|朝阳湖" + intro, "石象湖|80.0元|石象湖" + intro, "飞仙阁||飞仙阁" + intro),
				rows(a, R.id.iTvTitle, R.id.iTvPrice, R.id.iTvContent));
		search(a, "湖");
		assertEquals(asList("朝阳湖", "石象湖"), titles(a));
		search(a, "石");
		// Only one place matches "石", so row 0 is that place, with id 2.
		Intent detail = tap(a, 0);
		assertEquals(ScenicDetailActivity.class.getName(), detail.getComponent().getClassName());
		_Place place = (_Place) detail.getSerializableExtra("data");
		assertEquals(2, place.getPlaceid());
		assertEquals("石象湖", place.getTitle());
		// A blank search is treated as no filter, and all three places return.
		search(a, " ");
		assertEquals(3, titles(a).size());
	}

	/** What differs between the four list screens: the parent they list and the detail screen. */
	@Test
	public void foodHotelAndShoppingListTheirOwnPlacesAndOpenTheirOwnDetail() {
		TestEnv.launch();
		// Each entry holds the list screen, the detail screen it must open, and the expected
		// titles in order.
		Object[][] screens = {
				{FoodActivity.class, FoodDetailActivity.class, asList("豆腐宴", "茶园农家菜")},
				{HotelActivity.class, HotelDetailActivity.class, asList("湖畔酒店", "茶乡客栈")},
				{ShoppingActivity.class, ShoppingDetailActivity.class, asList("猕猴桃专卖店", "茶叶市场")}};
		for (Object[] s : screens) {
			@SuppressWarnings("unchecked")
			Activity a = open((Class<Activity>) s[0]);
			assertEquals(s[2], titles(a));
			// Row 1 is tapped so that passing the position through to the place is checked, not
			// just the first row.
			Intent detail = tap(a, 1);
			assertEquals(((Class<?>) s[1]).getName(), detail.getComponent().getClassName());
			assertEquals(((List<?>) s[2]).get(1), ((_Place) detail.getSerializableExtra("data")).getTitle());
		}
	}

	@Test
	public void routeOpensItsDetailWithTheRouteText() {
		TestEnv.launch();
		RouteActivity a = open(RouteActivity.class);
		// Route rows show the count label before the title.
		assertEquals(asList("路线1|蒲江一日游", "路线2|蒲江两日游"), rows(a, R.id.iTvCount, R.id.iTvTitle));
		Intent detail = tap(a, 0);
		assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
		RouteDetailActivity d = open(RouteDetailActivity.class, detail);
		assertEquals("蒲江一日游", text(d.getWindow().getDecorView(), R.id.mTvTitle));
		// The route text is loaded into the web view as HTML.
		String page = shadowOf((android.webkit.WebView) d.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("<p>上午游朝阳湖，下午到石象湖赏花。</p>"));
	}

	@Test
	public void aboutShowsTheCountyDialsAndPlaysItsVideo() {
		TestEnv.launch();
		AboutActivity a = open(AboutActivity.class);
		View root = a.getWindow().getDecorView();
		// trim() lets the text view carry surrounding whitespace without failing the comparison.
		assertEquals("蒲江县位于成都西南，山清水秀，以茶叶和猕猴桃闻名。", text(root, R.id.mTvContent).trim());
		a.findViewById(R.id.mIvPhone).performClick();
		Intent dial = TestEnv.nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
		a.findViewById(R.id.mIvVideo).performClick();
		Intent video = TestEnv.nextStarted();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("video/*", video.getType());
		// The about video is fetched by address, not played from a file.
		assertEquals("http://tour-api.example/upload/video/4.mp4", video.getDataString());

		// without the database's about entry the page shows the built-in text and lists several videos;
		// without a video, a warning
		new PlaceDao(a).delete(51);
		_File second = new FileDao(a).searchAll("fileid", 3).get(0);
		second.setPlaceid(0xfff);
		new FileDao(a).update(second);
		// A new screen is opened so that it reads the changed database rather than what the first
		// screen already loaded.
		AboutActivity b = open(AboutActivity.class);
		assertEquals(b.getString(R.string.about), text(b.getWindow().getDecorView(), R.id.mTvContent));
		b.findViewById(R.id.mIvVideo).performClick();
		// With more than one video, the video action opens the video list instead of a player.
		assertEquals(VieoListActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
		new FileDao(a).deleteAll();
		b = open(AboutActivity.class);
		b.findViewById(R.id.mIvVideo).performClick();
		// Once every file row is gone, the video action shows a dialog rather than starting a
		// screen.
		assertTrue(DataRulesTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "没有找到视频文件"));
	}
}
