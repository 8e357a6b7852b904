/*
 * Lists the places whose placetypeid is 3 in an animated grid, after replacing each place's title,
 * description, description2 and subtitle with their Chinese translations. initView creates the
 * adapter and attaches it to the grid, and initData fills it half a second later while a progress
 * dialog is shown. Tapping an item opens RouteDetailActivity with that place.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import elledor.zsw.listviewanimations.AnimationAdapterUtil;
import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.RouteAdapter;
import elledor.zsw.pjtour.db.PlaceDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * 旅游路线推荐界面
 */
public class RouteActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
	@Bind(R.id.mTitleBar)
	Titlebar mTitleBar;//标题栏
	@Bind(R.id.mGridView)
	MyGridView mGridView;//网格列表
	@Bind(R.id.mScrollView)
	OverScrollView mScrollView;//反弹滑动

	private RouteAdapter adapter;//列表适配器
	/**
	 * Replaced as a whole in initData; the empty list only covers the time before that.
	 */
	private List<_Place> placeList = new ArrayList<>();//网格数据

	@Override
	protected void initArgs(Intent intent) {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_listview);
		ButterKnife.bind(this);
		adapter = new RouteAdapter(RouteActivity.this);
		// The grid gets the adapter wrapped in a swing-in-from-bottom animation, while item data
		// still comes from the inner adapter.
		mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView, adapter, AnimationAdapterUtil.SWING_BOTTOM_IN));
		mGridView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		mTitleBar.setTitle("路线推荐");
		showDialog();
		// The Handler is created on the calling thread, so after 500 ms the query runs on that
		// thread's looper, not in the background; the dialog stays open until disDialog is called.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				placeList = new PlaceDao(RouteActivity.this).searchAll("placetypeid", 3);
				for (int x = 0; x < placeList.size(); x++) {
					// Each field is looked up by its current value in the original column and
					// replaced by the Chinese column of that row; description2 also has its HTML
					// tags stripped.
					placeList.get(x).setTitle(new TranslationDao(RouteActivity.this).search("original", placeList.get(x).getTitle()).getChinese());
					placeList.get(x).setDescription(new TranslationDao(RouteActivity.this).search("original", placeList.get(x).getDescription()).getChinese());
					placeList.get(x).setDescription2(StringUtils.delHTMLTag(new TranslationDao(RouteActivity.this).search("original", placeList.get(x).getDescription2()).getChinese()));
					placeList.get(x).setSubtitle(new TranslationDao(RouteActivity.this).search("original", placeList.get(x).getSubtitle()).getChinese());
				}
				adapter.setDatas(placeList);
				disDialog();
			}
		}, 500);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, RouteDetailActivity.class);
		// The tapped _Place is passed as the "data" extra, which RouteDetailActivity reads back in
		// initArgs.
		intent.putExtra("data", adapter.getItem(position));
		startActivity(intent);
	}
}
