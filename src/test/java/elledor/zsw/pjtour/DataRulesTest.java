/*
 * Two of the tests run against the app data present after TestEnv.launch(). The trip test presses
 * ScenicDetailActivity's trip button twice. The DataDao test adds and then deletes rows from
 * DataVo objects parsed from JSON. The last test checks ListSort, delHTMLTag and changeFormat on
 * plain values, without starting the app.
 */
package elledor.zsw.pjtour;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elledor.zsw.pjtour.activity.ScenicDetailActivity;
import elledor.zsw.pjtour.dao.DataVo;
import elledor.zsw.pjtour.db.*;
import elledor.zsw.pjtour.utils.CalendarUtil;
import elledor.zsw.pjtour.utils.ListSort;
import elledor.zsw.pjtour.utils.StringUtils;

/** The rules the list, route and about jobs rest on: translation, trips, data update, sorting, text. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	/**
	 * Depth-first search of a view tree for a TextView whose text equals the given string exactly.
	 * It checks every view, visible or not, including views added to the content area after
	 * layout.
	 */
	static boolean shows(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		// The loop condition rechecks the type on each pass, so a view that is not a group ends
		// the loop at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (shows(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tripActionAddsAPlaceOnce() throws Exception {
		TestEnv.launch(); // logged in
		Context c = RuntimeEnvironment.getApplication();
		// Place 2 must exist in the data present after launch; it is passed to the screen as the
		// data extra.
		_Place place = new PlaceDao(c).getDao().queryForId(2);
		ScenicDetailActivity d = ListScreensTest.open(ScenicDetailActivity.class,
				new Intent(c, ScenicDetailActivity.class).putExtra("data", place));
		View trip = d.findViewById(R.id.mTvTrip);
		trip.performClick();
		TestEnv.settle(500);
		assertTrue(shows(d.getWindow().getDecorView(), "添加到行程成功!"));
		// A second click on the same place must not add a row: the message changes and the count
		// stays at 1.
		trip.performClick();
		TestEnv.settle(500);
		assertTrue(shows(d.getWindow().getDecorView(), "您已经添加过该行程!"));
		assertEquals(1, new TripDao(c).getDao().countOf());
		// search takes the place id, so this finds the row added for place 2 and expects its type
		// to be 1.
		assertEquals(1, new TripDao(c).search(2).getType());
	}

	/**
	 * Parses loose JSON such as {place:[{placeid:1}]}, since Gson reads unquoted names and
	 * single-quoted strings when parsing from a String.
	 */
	static DataVo vo(String json) {
		return new Gson().fromJson(json, DataVo.class);
	}

	@Test
	public void dataDaoAddWritesAndOverwritesDeleteRemovesByEachKey() throws Exception {
		TestEnv.launch();
		Context c = RuntimeEnvironment.getApplication();
		// Place 1 already exists and is overwritten with the new title, while place 100 is new;
		// both belong to parent 4069, which then has 4 places.
		DataDao.add(vo("{place:[{placeid:1,parentid:4069,title:'Lake One'},{placeid:100,parentid:4069,title:'New Spot'}],"
				+ "translation:[{id:100,original:'New Spot',chinese:'新景点'}],hotplace:[{placeid:2}],"
				+ "placeapply:[{applyid:10,placeid:1,content:'好'}]}"), c);
		assertEquals("Lake One", new PlaceDao(c).getDao().queryForId(1).getTitle());
		assertEquals(4, DataDao.getPlace(c, 4069).size());
		assertEquals("新景点", new TranslationDao(c).search("original", "New Spot").getChinese());

		// Each list deletes by its own key: place and hotplace by placeid, translation by id, and
		// placeapply and messageapply by applyid.
		DataDao.delete(vo("{place:[{placeid:100}],hotplace:[{placeid:1}],translation:[{id:1}],"
				+ "placeapply:[{applyid:1}],messageapply:[{applyid:2}]}"), c);
		assertNull(new PlaceDao(c).getDao().queryForId(100));
		// Hotplace 1 is removed and the added hotplace 2 stays, leaving exactly one row.
		List<_Hotplace> hot = new HotplaceDao(c).getDao().queryForAll();
		assertEquals(1, hot.size());
		assertEquals(2, hot.get(0).getPlaceid());
		List<Integer> applies = new ArrayList<>();
		for (_Placeapply p : new PlaceapplyDao(c).searchAll("placeid", 1)) {
			applies.add(p.getApplyid());
		}
		// Entry 1 is gone, 10 was added for place 1, and 2 remains, in that expected order.
		assertEquals(asList(2, 10), applies);
		// Deleting messageapply entry 2 leaves only entry 1 for message 1.
		List<_Messageapply> left = new MessageapplyDao(c).searchAll("messageid", 1);
		assertEquals(1, left.size());
		assertEquals(1, left.get(0).getApplyid());
		// text with no translation row (here: its row deleted) stays as given
		assertEquals("Chaoyang Lake", new TranslationDao(c).search("original", "Chaoyang Lake").getChinese());
		assertEquals("028-88000000", new TranslationDao(c).search("original", "028-88000000").getChinese());
		// A null original still yields a result object, and its Chinese text is null.
		assertNull(new TranslationDao(c).search("original", null).getChinese());
	}

	@Test
	public void sortsNumbersAsNumbersStripsTagsAndKeepsUnreadableDates() {
		List<_Place> places = new ArrayList<>();
		for (int id : new int[] {10, 9, 100}) {
			_Place p = new _Place();
			p.setPlaceid(id);
			places.add(p);
		}
		// Any order other than desc, here an empty string, sorts ascending, and numbers compare by
		// value, so 9 comes before 10 and 100.
		new ListSort<_Place>().Sort(places, "getPlaceid", "");
		assertEquals(asList(9, 10, 100), ids(places));
		new ListSort<_Place>().Sort(places, "getPlaceid", "desc");
		assertEquals(asList(100, 10, 9), ids(places));

		assertEquals("", StringUtils.delHTMLTag(null));
		// Tags are removed but their text is kept, and the script block is removed together with
		// its contents.
		assertEquals("朝阳湖 - 石象湖", StringUtils.delHTMLTag("<b>朝阳湖</b> - 石象湖<script>go()</script>"));
		String from = CalendarUtil.STR_FOMATER_DATA_TIME, to = CalendarUtil.STR_FOMATER_DATA;
		assertEquals("2016-05-01", CalendarUtil.changeFormat("2016-05-01 10:00:00", from, to));
		// Text that doesn't parse with the from pattern comes back unchanged.
		assertEquals("昨天", CalendarUtil.changeFormat("昨天", from, to));
	}

	static List<Integer> ids(List<_Place> places) {
		List<Integer> ids = new ArrayList<>();
		for (_Place p : places) {
			ids.add(p.getPlaceid());
		}
		return ids;
	}
}
