/*
 * Shows a searchable grid of places. The layout is bound and an animated adapter is attached.
 * After a short delay the places are loaded, their text fields are replaced through TranslationDao
 * lookups, and the list is sorted and handed to the adapter. A TextWatcher on the search box
 * filters the shared placeList field by title on every edit, and a tap opens ScenicDetailActivity
 * with the tapped place. initView must run before initData, because initData uses the bound title
 * bar and its runnable writes to the adapter that initView creates.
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
import elledor.zsw.pjtour.adapter.ScenicAdapter;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.ListSort;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

public class ScenicActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mEtSearch)
    EditText mEtSearch;
    @Bind(R.id.mGridView)
    MyGridView mGridView;
    @Bind(R.id.mScrollView)
    OverScrollView mScrollView;

    private ScenicAdapter adapter;

    @Override
    protected void initArgs(Intent mIntent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        adapter = new ScenicAdapter(this);
        // The grid gets a swing-in animation wrapper around adapter, but later data changes still
        // go through adapter itself.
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
                // A blank query restores the full list; otherwise titles are matched with
                // case-sensitive contains, so typing "Lake" keeps a place titled "West Lake" but
                // not one titled "west lake".
                if (StringUtils.isBlank(s.toString())) {
                    adapter.setDatas(placeList);
                } else {
                    List<_Place> searchList = new ArrayList<>();
                    for (_Place place : placeList) {
                        if (place.getTitle().contains(s.toString())) {
                            searchList.add(place);
                        }
                    }
                    adapter.setDatas(searchList);
                }
            }
        });
    }

    /**
     * Starts empty, so a search typed before loading finishes filters nothing. The runnable
     * replaces the whole list, and the watcher reads this field on each edit, so it sees the
     * loaded list.
     */
    private List<_Place> placeList = new ArrayList<_Place>();

    @Override
    protected void initData() {
        mTitleBar.setTitle("景点");
        showDialog();
        // The Handler uses the Looper of the calling thread, so the runnable runs on that same
        // thread 500 ms later, between showDialog and disDialog.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                placeList = DataDao.getPlace(ScenicActivity.this, 4069);
                for (int i = 0; i < placeList.size(); i++) {
                    // Each text field is replaced by the getChinese value that a fresh
                    // TranslationDao finds for it when searched with the key "original";
                    // description2 also has its HTML tags removed.
                    placeList.get(i).setTitle(new TranslationDao(ScenicActivity.this).search("original", placeList.get(i).getTitle()).getChinese());
                    placeList.get(i).setDescription(new TranslationDao(ScenicActivity.this).search("original", placeList.get(i).getDescription()).getChinese());
                    placeList.get(i).setDescription2(StringUtils.delHTMLTag(new TranslationDao(ScenicActivity.this).search("original", placeList.get(i).getDescription2()).getChinese()));
                    placeList.get(i).setSubtitle(new TranslationDao(ScenicActivity.this).search("original", placeList.get(i).getSubtitle()).getChinese());
                }
                final ListSort<_Place> listSort = new ListSort<_Place>();
                listSort.Sort(placeList, "getPlaceid", "");
                adapter.setDatas(placeList);
                disDialog();
            }
        };
        handler.postDelayed(runnable, 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped place goes in the "data" extra, which ScenicDetailActivity reads back
            // with getSerializableExtra and casts to _Place.
            Intent mIntent = new Intent(this, ScenicDetailActivity.class);
            mIntent.putExtra("data", adapter.getItem(position));
            startActivity(mIntent);
    }
}
