/*
 * Shows a searchable grid of places. initData loads places from the local database, replaces their
 * text fields with looked-up translations, sorts them and hands them to the adapter. The search
 * box filters that loaded list by title on every edit, and tapping an item opens a detail screen
 * with that item attached. placeList is shared between the loader and the filter, so a search
 * typed before loading finishes matches nothing.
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
import elledor.zsw.pjtour.adapter.ShoppingAdapter;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.ListSort;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

public class ShoppingActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mEtSearch)
    EditText mEtSearch;
    @Bind(R.id.mGridView)
    MyGridView mGridView;
    @Bind(R.id.mScrollView)
    OverScrollView mScrollView;

    private ShoppingAdapter adapter;
    /**
     * Starts empty so the search watcher can iterate it safely before the delayed load replaces
     * it.
     */
    private List<_Place> placeList = new ArrayList<>();

    @Override
    protected void initArgs(Intent intent) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        adapter = new ShoppingAdapter(this);
        // The grid shows an animation wrapper around adapter, while data changes always go through
        // adapter itself.
        mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView,adapter,AnimationAdapterUtil.SWING_BOTTOM_IN));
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
                // A blank query restores the full list. Otherwise a place matches when its already
                // translated title contains the query as a case-sensitive substring: "Mall"
                // matches "Grand Mall" but not "grand mall".
                if (StringUtils.isBlank(s.toString())) {
                    adapter.setDatas(placeList);
                } else {
                    List<_Place> searchList = new ArrayList<>();
                    for (_Place p : placeList) {
                        if (p.getTitle().contains(s.toString())) searchList.add(p);
                    }
                    adapter.setDatas(searchList);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("购物");
        showDialog();
        // The load runs 500 ms later on this thread's looper, after the dialog is shown. The
        // query, translations and sort all run in that one callback, and the dialog closes at its
        // end.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes 4070 to DataDao.getPlace, and the returned list replaces placeList
                // entirely.
                placeList = DataDao.getPlace(ShoppingActivity.this, 4070);
                for (int i = 0; i < placeList.size(); i++) {
                    // Each of the four text fields is replaced by the Chinese text of the
                    // TranslationDao row whose "original" column matches the current value. A new
                    // TranslationDao is created for every lookup.
                    placeList.get(i).setTitle(new TranslationDao(ShoppingActivity.this).search("original",
                            placeList.get(i).getTitle()).getChinese());
                    placeList.get(i).setDescription(new TranslationDao(ShoppingActivity.this).search("original",
                            placeList.get(i).getDescription()).getChinese());
                    placeList.get(i).setDescription2(new TranslationDao(ShoppingActivity.this).search("original",
                            placeList.get(i).getDescription2()).getChinese());
                    placeList.get(i).setSubtitle(new TranslationDao(ShoppingActivity.this).search("original",
                            placeList.get(i).getSubtitle()).getChinese());
                }
                ListSort<_Place> listSort = new ListSort<>();
                // Sorts placeList by the value of each element's getPlaceid method, which is named
                // as a string, before the list is shown.
                listSort.Sort(placeList, "getPlaceid", "");
                disDialog();
                adapter.setDatas(placeList);
            }
        }, 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(this, ShoppingDetailActivity.class);
        // The item at the tapped position is taken from adapter and sent to ShoppingDetailActivity
        // under the key "data".
        it.putExtra("data", adapter.getItem(position));
        startActivity(it);
    }
}
