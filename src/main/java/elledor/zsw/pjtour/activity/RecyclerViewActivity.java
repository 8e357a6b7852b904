/*
 * Shows the places related to one place id in a two-column staggered grid. initData queries the
 * related places twice. One list is fully translated and kept for the detail screen. The other
 * gets only a translated title and an image address in description2, and goes to the adapter. A
 * child click opens RelevantDetailActivity with the kept place at the same position.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import elledor.zsw.bgaadapter.BGAOnItemChildClickListener;
import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.RecyclerAdapter;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.Constant;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.Titlebar;

/*
	相关景点列表
 */
public class RecyclerViewActivity extends BaseAppCompatActivity implements BGAOnItemChildClickListener {
	private Titlebar mTitleBar;
	private RecyclerView mRecyclerView;
	private RecyclerAdapter adapter;
	private int id;
	/**
	 * The places, translated; the adapter gets a second copy whose description2 holds the picture
	 * address, so the detail screen still gets the place's own description2.
	 */
	private List<_Place> placeList = new ArrayList<>();

	@Override
	protected void initArgs(Intent intent) {
		// 0 when the caller passes no id.
		id = intent.getIntExtra("id", 0);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recycler);
		mTitleBar = (Titlebar) findViewById(R.id.mTitleBar);
		mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		adapter = new RecyclerAdapter(this);
		// Set before setAdapter, so every bound row's helper receives the listener.
		adapter.setOnItemChildClickListener(this);
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		mTitleBar.setTitle("相关景点");
		mTitleBar.setRightIV(R.mipmap.icon_more, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RecyclerViewActivity.this, ListBuddiesActivity.class);
				intent.putExtra("id", id);
				start(intent);
			}
		});
		placeList = DataDao.getRelevantPlace(this, id);
		List<_Place> datas = DataDao.getRelevantPlace(this, id);
		// Text columns hold keys: turned into chinese as the list screens do before handing a place on.
		TranslationDao translation = new TranslationDao(this);
		for (_Place place : placeList) {
			place.setTitle(translation.search("original", place.getTitle()).getChinese());
			place.setDescription(translation.search("original", place.getDescription()).getChinese());
			// After translating, description2 is also passed through StringUtils.delHTMLTag.
			place.setDescription2(StringUtils.delHTMLTag(translation.search("original", place.getDescription2()).getChinese()));
			place.setSubtitle(translation.search("original", place.getSubtitle()).getChinese());
		}
		for (_Place place : datas) {
			place.setTitle(translation.search("original", place.getTitle()).getChinese());
			// Uses imageid1 only; the other text fields of this copy stay untranslated.
			place.setDescription2(Constant.getImageURL(place.getImageid1(), this));
		}
		adapter.setDatas(datas);
	}

	@Override
	public void onItemChildClick(ViewGroup parent, View childView, int position) {
		Intent intent = new Intent(this, RelevantDetailActivity.class);
		// Indexes placeList with the adapter's position, so both queries must return the same
		// places in the same order.
		intent.putExtra("data", placeList.get(position));
		start(intent);
	}
}
