/*
 * Lists places in a grid with an animated adapter and filters them by title as the user types.
 * initData shows a dialog, then half a second later loads the places from DataDao. It replaces
 * four text fields of each place with their looked-up translations, sorts the list and hands it to
 * the adapter. The text watcher filters this loaded placeList, and a tapped cell opens
 * HotelDetailActivity with that place as the data extra.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import elledor.zsw.listviewanimations.AnimationAdapterUtil;
import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.HotelAdapter;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.ListSort;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * 住宿
 */
public class HotelActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
@Bind(R.id.mTitleBar)
Titlebar mTitleBar;
@Bind(R.id.mEtSearch)
EditText mEtSearch;
@Bind(R.id.mGridView)
MyGridView mGridView;
@Bind(R.id.mScrollView)
OverScrollView mScrollView;

private HotelAdapter adapter;
/**
 * Starts empty, so a search typed before the delayed load finishes matches nothing. The delayed
 * task then replaces it with the loaded list.
 */
private List<_Place> placeList = new ArrayList<>();

@Override
protected void initArgs(Intent intent) {
}

@Override
protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_list);
    ButterKnife.bind(this);
    adapter = new HotelAdapter(this);
    mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView, adapter, AnimationAdapterUtil.SWING_BOTTOM_IN));
    mGridView.setOnItemClickListener(this);
    mEtSearch.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A blank query restores the full list. Otherwise titles are matched with
            // case-sensitive contains, so Inn keeps River Inn but drops river inn.
            if (StringUtils.isBlank(s.toString())) {
                adapter.setDatas(placeList);
            } else {
                List<_Place> list = new ArrayList<_Place>();
                for (_Place place : placeList) {
                    if (place.getTitle().contains(s.toString())) {
                        list.add(place);
                    }
                }
                adapter.setDatas(list);
            }
        }
    });

}

@Override
protected void initData() {
    mTitleBar.setTitle("住宿");
    showDialog();
    // The Handler posts to the looper of the thread that created it, so the load runs on that same
    // thread 500 ms later. It runs between showDialog and disDialog.
    new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
            placeList = DataDao.getPlace(HotelActivity.this, 4072);
            for (int i = 0; i < placeList.size(); i++) {
                // Each field is replaced by getChinese of the TranslationDao row whose original
                // column equals the current value. A new TranslationDao is created for each of the
                // four lookups per place.
                placeList.get(i).setTitle(new TranslationDao(HotelActivity.this).search("original", placeList.get(i).getTitle()).getChinese());
                placeList.get(i).setDescription(new TranslationDao(HotelActivity.this).search("original", placeList.get(i).getDescription()).getChinese());
                placeList.get(i).setDescription2(new TranslationDao(HotelActivity.this).search("original", placeList.get(i).getDescription2()).getChinese());
                placeList.get(i).setSubtitle(new TranslationDao(HotelActivity.this).search("original", placeList.get(i).getSubtitle()).getChinese());
            }
            ListSort<_Place> listSort = new ListSort<_Place>();
            // Sorting goes through ListSort with the accessor name getPlaceid, so the order is
            // whatever ListSort derives from that value.
            listSort.Sort(placeList, "getPlaceid", "");
            adapter.setDatas(placeList);
            disDialog();
        }
    }, 500);
}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(this, HotelDetailActivity.class);
    // The position is resolved through HotelAdapter, which setDatas last gave either the filtered
    // or the full list, so it matches what is shown.
    intent.putExtra("data", adapter.getItem(position));
    startActivity(intent);
}
}
