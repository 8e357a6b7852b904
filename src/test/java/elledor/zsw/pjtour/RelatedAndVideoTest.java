/*
 * Covers the video list and player, the related-places screens and the two-column picture view.
 * Tests start from a detail or list screen reached through DetailScreensTest's helpers, then
 * follow each started intent to the next screen. Video addresses come from the test API by file
 * id, so a file the API does not know brings an error dialog. Picture addresses are built with
 * image(), which adds the current token.
 */
package elledor.zsw.pjtour;

import static elledor.zsw.pjtour.DetailScreensTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elledor.zsw.pjtour.activity.*;
import elledor.zsw.pjtour.db.FileDao;
import elledor.zsw.pjtour.db._File;

/** Jobs 10 (videos) and 11 (related places, more pictures). */
@RunWith(RobolectricTestRunner.class)
public class RelatedAndVideoTest {
	@Test
	public void videoListAsksTheApiForTheChosenVideo() {
		TestEnv.launch();
		// Row 2 is the place with no video rows, so the video action shows a dialog instead of
		// starting a screen.
		Activity d = open(ScenicDetailActivity.class, row(ScenicActivity.class, 2));
		d.findViewById(R.id.mTvVideo).performClick();
		assertTrue(dialog().contains("没有找到视频文件"));

		_File unknown = new _File();
		unknown.setFileid(99);
		unknown.setPlaceid(2);
		unknown.setFile_type("video");
		unknown.setTitle("新视频");
		// The video list later shows this title, so update() stores the new row; the API has no
		// video for file 99.
		new FileDao(d).update(unknown);
		// Row 1 is place 2, which now has several videos, so its video action opens the list.
		d = open(ScenicDetailActivity.class, row(ScenicActivity.class, 1));
		Intent list = opens(d.findViewById(R.id.mTvVideo), VieoListActivity.class);
		assertEquals(2, list.getIntExtra("id", 0));
		Activity v = open(VieoListActivity.class, list);
		TestEnv.settle(600);
		assertTrue(screen(v), screen(v).contains("视频列表|石象湖之春|石象湖郁金香|新视频|"));
		AdapterView<?> grid = v.findViewById(R.id.mGridView);
		// Item 1 resolves through the API to video 3's address, and a player is started for it.
		grid.performItemClick(null, 1, 1);
		Intent play = TestEnv.nextStarted();
		assertEquals(Intent.ACTION_VIEW + " video/* http://tour-api.example/upload/video/3.mp4",
				play.getAction() + " " + play.getType() + " " + play.getDataString());
		grid.performItemClick(null, 2, 2);
		// The unknown file makes the API answer with an error, shown in a dialog once the request
		// returns.
		assertTrue(TestEnv.await(() -> dialog().contains("获取视频地址失败|文件不存在|")));
	}

	@Test
	public void videoViewPlaysTheUrlItIsGiven() {
		String url = "http://tour-api.example/upload/video/1.mp4";
		Activity a = open(VideoViewActivity.class, new Intent().putExtra("url", url));
		// The "url" extra is handed to the VideoView unchanged.
		assertEquals(url, shadowOf((VideoView) a.findViewById(R.id.mVideoView)).getVideoURIString());
	}

	@Test
	public void relatedPlacesOpenTheirDetailAndMorePictures() {
		TestEnv.launch();
		Activity r = open(RecyclerViewActivity.class, new Intent().putExtra("id", 1));
		// The related places of place 1 appear in adapter order.
		assertTrue(screen(r), screen(r).contains("相关景点|湖边码头|湖心岛|"));
		RecyclerView rv = r.findViewById(R.id.mRecyclerView);
		Activity d = open(RelevantDetailActivity.class,
				opens(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image), RelevantDetailActivity.class));
		assertTrue(screen(d), screen(d).contains("湖边码头|简介|湖边码头，蒲江县的好去处，欢迎前来游览。|相关资讯|湖边码头今日起开放游船登船。|评论|( 0 )|"));
		assertEquals(2, ((ViewGroup) d.findViewById(R.id.mPagerIndicator)).getChildCount());
		// The "more" icon is hidden on a related place's detail screen, so it does not open a
		// further related list.
		assertEquals(View.GONE, icon(d, 0).getVisibility());
		// The related place passes its own id, 61, to its news list.
		assertEquals(61, opens(d.findViewById(R.id.mTvInfo), InfoActivity.class).getIntExtra("placeid", 0));
		assertEquals("蒲江县湖边码头", opens(d.findViewById(R.id.mTvMap), MapKeyWordPoiActivity.class).getStringExtra("key"));

		Activity b = open(ListBuddiesActivity.class, opens(icon(r, 1), ListBuddiesActivity.class));
		ViewGroup buddies = b.findViewById(R.id.mListBuddiesLayout);
		ListView left = (ListView) buddies.getChildAt(0), right = (ListView) buddies.getChildAt(1);
		// The left column holds pictures 15, 17, 15 in that order, and the right column's second
		// item is picture 16.
		assertEquals(image(15) + image(17) + image(15), "" + left.getItemAtPosition(0) + left.getItemAtPosition(1) + left.getItemAtPosition(2));
		assertEquals(image(16), right.getItemAtPosition(1));
		right.performItemClick(right.getChildAt(0), 0, 0);
		Intent one = TestEnv.nextStarted();
		// The tapped picture's address is passed to the image screen in "data".
		assertEquals(image(16), one.getStringExtra("data"));
		ImageView picture = open(ImageActivity.class, one).findViewById(R.id.mImageView);
		// The picture loads asynchronously, so this polls until the drawable is set.
		assertTrue(TestEnv.await(() -> picture.getDrawable() != null));

		b = open(ListBuddiesActivity.class, new Intent().putExtra("id", 3));
		// Id 3 has no pictures, so the screen shows a dialog instead of the columns.
		assertTrue(dialog().contains("没有更多图片"));
	}
}
