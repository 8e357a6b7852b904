/*
 * Lists food places from the local database and filters them as the user types. The grid adapter
 * and the search watcher are set up in initView. initData loads the places after a short delay,
 * replacing title, descriptions and subtitle with their Chinese translations, then sorts them by
 * place id. The watcher filters placeList, and a tap opens FoodDetailActivity with the tapped item
 * from the adapter.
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
import elledor.zsw.pjtour.adapter.FoodAdapter;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.ListSort;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * Description:美食
 */
public class FoodActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mEtSearch)
    EditText mEtSearch;
    @Bind(R.id.mGridView)
    MyGridView mGridView;
    @Bind(R.id.mScrollView)
    OverScrollView mScrollView;

    private FoodAdapter adapter;
    /**
     * Starts as an empty list, so typing before the delayed load finishes filters nothing and
     * shows an empty grid.
     */
    private List<_Place> placeList = new ArrayList<>();

    @Override
    protected void initArgs(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        adapter = new FoodAdapter(this);
        mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView, adapter, AnimationAdapterUtil.SWING_BOTTOM_IN));
        mGridView.setOnItemClickListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                // Clearing the search box restores the full list; otherwise only places whose
                // title contains the typed text are kept.
                if (StringUtils.isBlank(s.toString())) {
                    adapter.setDatas(placeList);
                } else {
                    // A fresh list is built on every change, so placeList itself is never narrowed
                    // and a shorter query widens the results again.
                    List<_Place> searchList = new ArrayList<_Place>();
                    for (_Place place : placeList) {
                        // contains is case-sensitive and compares against the already translated
                        // title, e.g. typing "鱼" keeps every title containing that character.
                        if (place.getTitle().contains(s.toString())) {
                            searchList.add(place);
                        }
                    }
                    adapter.setDatas(searchList);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("美食");
        showDialog();
        // The Handler is created on the main thread, so the load runs there 500 ms later, after
        // the progress dialog shown above is on screen.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // Replaces the list reference, so the search watcher sees the loaded data only
                // from this point on.
                placeList = DataDao.getPlace(FoodActivity.this, 4071);
                for (int i = 0; i < placeList.size(); i++) {
                    // Each field is swapped for the Chinese text of the translation row whose
                    // original matches the current value. A new TranslationDao is created for each
                    // lookup.
                    placeList.get(i).setTitle(new TranslationDao(FoodActivity.this).search("original", placeList.get(i).getTitle()).getChinese());
                    placeList.get(i).setDescription(new TranslationDao(FoodActivity.this).search("original", placeList.get(i).getDescription()).getChinese());
                    placeList.get(i).setDescription2(new TranslationDao(FoodActivity.this).search("original", placeList.get(i).getDescription2()).getChinese());
                    placeList.get(i).setSubtitle(new TranslationDao(FoodActivity.this).search("original", placeList.get(i).getSubtitle()).getChinese());
                }
                ListSort<_Place> listSort = new ListSort<_Place>();
                // ListSort receives the getter name "getPlaceid" and an empty order string.
                listSort.Sort(placeList, "getPlaceid", "");
                adapter.setDatas(placeList);
                disDialog();
            }
        }, 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, FoodDetailActivity.class);
        // position indexes the adapter's current data, so after filtering the tapped item comes
        // from the search results, not placeList. The item must be Serializable or Parcelable to
        // travel as an extra.
        intent.putExtra("data", adapter.getItem(position));
        startActivity(intent);
    }
}
