/*
 * Lists saved trips in a grid with the bottom swing-in animation and opens the matching detail
 * screen for a tapped trip. Trips are read all at once through TripDao; if the query fails, the
 * grid stays empty.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.sql.SQLException;

import elledor.zsw.listviewanimations.AnimationAdapterUtil;
import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.TripAdapter;
import elledor.zsw.pjtour.db.TripDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.db._Trip;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.Titlebar;

/*
	行程列表
 */
public class TripActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
	/** The detail screen of each trip type: 1 scenic, 2 hotel, 3 food, 4 shopping, 5 related. */
	private final Class<?>[] screens = {ScenicDetailActivity.class, HotelDetailActivity.class, FoodDetailActivity.class,
			ShoppingDetailActivity.class, RelevantDetailActivity.class};
	private Titlebar mTitleBar;
	private MyGridView mGridView;
	private TripAdapter adapter;

	@Override
	protected void initArgs(Intent intent) {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_listview);
		mTitleBar = (Titlebar) findViewById(R.id.mTitleBar);
		mGridView = (MyGridView) findViewById(R.id.mGridView);
		adapter = new TripAdapter(this);
		// The grid holds the animated wrapper, while setDatas and getItem still go to the inner
		// adapter; the wrapper passes positions through one to one.
		mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView, adapter, AnimationAdapterUtil.SWING_BOTTOM_IN));
		mGridView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		mTitleBar.setTitle("行程");
		try {
			adapter.setDatas(new TripDao(this).getDao().queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		_Trip trip = adapter.getItem(position);
		// Type 3 selects screens[2], which is FoodDetailActivity; a type outside 1 to 5 throws
		// ArrayIndexOutOfBoundsException.
		Intent intent = new Intent(this, screens[trip.getType() - 1]);
		// Detail screens receive a _Place built from the trip under "data", the same extra
		// RecyclerViewActivity passes.
		intent.putExtra("data", new _Place(trip));
		start(intent);
	}
}
