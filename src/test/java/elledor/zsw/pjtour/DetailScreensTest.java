/*
 * Drives the place detail screens under Robolectric along the path a user takes. A list screen is
 * opened, a row is tapped, the intent it started is captured, and the detail screen is opened from
 * that intent. Each action on the detail screen is then clicked, and the intent it started is
 * checked. Rendered text is read through TestEnv.shown, and the expected strings separate the
 * items with "|". Tests that read places call TestEnv.launch before opening any screen.
 */
package elledor.zsw.pjtour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import elledor.zsw.pjtour.activity.*;
import elledor.zsw.pjtour.utils.PerformanceUtil;

/** Job 4: the place detail screens. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
	static <T extends Activity> T open(Class<T> c, Intent i) {
		// setup() takes the activity through create, start and resume, so the views and click
		// listeners exist when the helper returns.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** The intent a list screen sends when its row is tapped. */
	static Intent row(Class<? extends Activity> list, int row) {
		// A null intent opens the list with no extras, so it lists every place of its kind rather
		// than a filtered subset.
		Activity a = open(list, null);
		// Waits past the list's delayed load; without it the grid has no rows and the click below
		// starts nothing.
		TestEnv.settle(600);
		((AdapterView<?>) a.findViewById(R.id.mGridView)).performItemClick(null, row, row);
		// The click passes a null view with position and id both equal to row, so the screen must
		// pick its data by position alone.
		return TestEnv.nextStarted();
	}

	/** Taps v and checks it opens screen c. */
	static Intent opens(View v, Class<?> c) {
		v.performClick();
		Intent i = TestEnv.nextStarted();
		// Comparing class names fails with both names in the message when the tap opens the wrong
		// screen.
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	/** The title bar's right icons: 0 "more", 1 share. */
	static View icon(Activity a, int i) {
		// Child 2 of the title bar is the group holding the right icons; a change in the title bar
		// layout changes which views these indexes reach.
		return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.mTitleBar)).getChildAt(2)).getChildAt(i);
	}

	static String screen(Activity a) {
		return TestEnv.shown(a.getWindow().getDecorView());
	}

	static String dialog() {
		// Reads the most recent dialog, so a test must open the dialog it means before calling
		// this; it fails if no dialog has been shown yet.
		return TestEnv.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	static String image(int id) {
		// The token is read when this is called, so the expected address follows whatever token
		// the test last saved.
		return "http://images.example/tess/api/ips.php?getimagefile=" + id + "&token="
				+ PerformanceUtil.getToken(RuntimeEnvironment.getApplication());
	}

	@Test
	public void scenicDetailShowsThePlaceAndOpensEachAction() {
		TestEnv.launch();
		// Row 0 of the sorted scenic list is the first lake, with place id 1, which the later
		// extras assertions expect.
		Activity d = open(ScenicDetailActivity.class, row(ScenicActivity.class, 0));
		assertTrue(screen(d), screen(d).contains("朝阳湖|简介|朝阳湖，蒲江县的好去处，欢迎前来游览。|相关资讯|朝阳湖周边的猕猴桃进入采摘季。|评论|( 2 )|湖水很清，值得一去。|"));
		// One indicator dot per banner picture, so two dots means the place has two pictures.
		assertEquals(2, ((ViewGroup) d.findViewById(R.id.mPagerIndicator)).getChildCount());
		// the banner cycles on its own: its slide is picture 1 or 2
		String slide = ((SliderLayout) d.findViewById(R.id.mSliderLayout)).getCurrentSlider().getUrl();
		assertTrue(slide, slide.equals(image(1)) || slide.equals(image(2)));

		Activity text = open(DetailActivity.class, opens(d.findViewById(R.id.mTvIntroduction), DetailActivity.class));
		assertTrue(screen(text).contains("|朝阳湖|"));
		// The introduction reaches the web view as HTML through loadDataWithBaseURL, wrapped in a
		// paragraph.
		assertTrue(shadowOf((WebView) text.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("<p>朝阳湖，蒲江县的好去处，欢迎前来游览。</p>"));

		// Each action passes the same place id 1, under "placeid" for the comment list and news,
		// and under "id" for compose and related places.
		assertEquals(1, opens(d.findViewById(R.id.mTvCommentData), CommentListActivity.class).getIntExtra("placeid", 0));
		assertEquals(1, opens(d.findViewById(R.id.mTvComment), CommentActivity.class).getIntExtra("id", 0));
		Intent map = opens(d.findViewById(R.id.mTvMap), MapKeyWordPoiActivity.class);
		// The map search key is the county name followed by the place title.
		assertEquals("蒲江县朝阳湖", map.getStringExtra("key"));
		assertEquals(1, opens(d.findViewById(R.id.mTvInfo), InfoActivity.class).getIntExtra("placeid", 0));
		assertEquals(1, opens(icon(d, 0), RecyclerViewActivity.class).getIntExtra("id", 0));

		d.findViewById(R.id.mTvPhone).performClick();
		Intent dial = TestEnv.nextStarted();
		assertEquals(Intent.ACTION_DIAL + " tel:028-88000000", dial.getAction() + " " + dial.getDataString());
		icon(d, 1).performClick();
		// The share action starts a chooser, so the real share intent is nested in EXTRA_INTENT.
		Intent share = TestEnv.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("朝阳湖 http://tour.example/share/share01.php?placeid=1",
				share.getStringExtra(Intent.EXTRA_SUBJECT) + " " + share.getStringExtra(Intent.EXTRA_TEXT));

		// one video: its address is asked of the API and handed to a player
		d.findViewById(R.id.mTvVideo).performClick();
		// With exactly one video, the screen skips the video list and starts a player for the
		// address the API returned.
		Intent play = TestEnv.nextStarted();
		assertEquals("video/* http://tour-api.example/upload/video/1.mp4", play.getType() + " " + play.getDataString());
	}

	@Test
	public void mapSearchGoesToTheMapAppOrSaysThereIsNone() {
		// The key is blank, so the map query falls back to key2, as the geo query built below
		// shows.
		Intent blankKey = new Intent().putExtra("key", " ").putExtra("key2", "朝阳湖");
		Activity a = open(MapKeyWordPoiActivity.class, blankKey);
		// With no app able to take a geo intent, the screen shows a toast and finishes instead of
		// starting anything.
		assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());

		Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("朝阳湖")));
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = app.activityInfo.name = "maps";
		// Registering a resolver for this exact geo intent makes the package manager report a map
		// app, so the second launch takes the other branch.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(geo, app);
		a = open(MapKeyWordPoiActivity.class, blankKey);
		assertEquals(geo.getDataString(), TestEnv.nextStarted().getDataString());
		assertTrue(a.isFinishing());
	}

	@Test
	public void foodHotelAndShoppingShowTheirOwnParts() {
		TestEnv.launch();
		Activity food = open(FoodDetailActivity.class, row(FoodActivity.class, 0));
		assertTrue(screen(food), screen(food).contains("豆腐宴|简介|豆腐宴，蒲江县的好去处，欢迎前来游览。|评论|( 1 )|豆腐做得很嫩。|"));
		// Food and hotel places have no video action, and the shop also hides the phone action.
		assertEquals(View.GONE, food.findViewById(R.id.mTvVideo).getVisibility());
		Activity hotel = open(HotelDetailActivity.class, row(HotelActivity.class, 0));
		assertTrue(screen(hotel), screen(hotel).contains("湖畔酒店|"));
		assertEquals(View.GONE, hotel.findViewById(R.id.mTvVideo).getVisibility());
		Activity shop = open(ShoppingDetailActivity.class, row(ShoppingActivity.class, 0));
		assertTrue(screen(shop), screen(shop).contains("|购物|猕猴桃专卖店介绍|"));
		assertEquals(View.GONE, shop.findViewById(R.id.mTvPhone).getVisibility());
		assertEquals(View.GONE, shop.findViewById(R.id.mTvVideo).getVisibility());
	}

	@Test
	public void tripListShowsAddedPlacesAndOpensEachOnItsOwnScreen() {
		TestEnv.launch();
		for (Class<? extends Activity>[] c : new Class[][] {{ScenicActivity.class, ScenicDetailActivity.class}, {FoodActivity.class, FoodDetailActivity.class}}) {
			// Adds each place to the trip list from its own detail screen; the scenic place goes
			// in first, then the food place.
			open(c[1], row(c[0], 0)).findViewById(R.id.mTvTrip).performClick();
		}
		Activity main = open(MainActivity.class, null);
		// The "行程" view is found by its text on the main screen, and ListScreensTest.open waits
		// for the trip list to load.
		Activity trips = ListScreensTest.open(TripActivity.class, opens(StartTest.find(main.getWindow().getDecorView(), "行程"), TripActivity.class));
		// The trip list keeps the places in the order they were added.
		assertEquals("[朝阳湖, 豆腐宴]", ListScreensTest.titles(trips).toString());
		// The place's kind picks the detail screen, so row 1 opens the food detail rather than the
		// scenic one.
		Intent food = ListScreensTest.tap(trips, 1);
		assertEquals(FoodDetailActivity.class.getName(), food.getComponent().getClassName());
		assertTrue(screen(open(FoodDetailActivity.class, food)).contains("豆腐宴|简介|豆腐宴，蒲江县的好去处，欢迎前来游览。|"));
	}
}
