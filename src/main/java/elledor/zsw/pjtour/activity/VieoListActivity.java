/*
 * Lists the video files of one place in a grid and, on a tap, requests the chosen file's path via
 * getVideo with its file id and the login token. initArgs reads the place id and a url string, and
 * initView creates the adapter with that url. initData queries the files half a second later and
 * hands them to the adapter, or shows a warning that closes the screen when none are found.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.VideoAdapter;
import elledor.zsw.pjtour.db.FileDao;
import elledor.zsw.pjtour.db._File;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

public class VieoListActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener{
    @Bind(R.id.mTitleBar)          Titlebar mTitleBar;
    @Bind(R.id.mEtSearch)          EditText mEtSearch;
    @Bind(R.id.mGridView)          MyGridView mGridView;
    @Bind(R.id.mScrollView)        OverScrollView mScrollView;

    private VideoAdapter adapter;
    private List<_File> datas;
    /**
     * Place id from the "id" extra, or 0 when it is absent; it is used as the placeid filter of
     * the query.
     */
    private int id;
    /**
     * Given to VideoAdapter. ShoppingDetailActivity sends the place's icon image id as this
     * string.
     */
    private String url;

    @Override
    protected void initArgs(Intent intent) {
        id = intent.getIntExtra("id", 0);
        url = intent.getStringExtra("url");
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // The adapter exists before any data; the delayed task in initData fills it through
        // setDatas.
        adapter = new VideoAdapter(this, url);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("视频列表");
        mEtSearch.setVisibility(View.GONE);
        // new Handler() posts to the looper of the thread calling initData, so the query and the
        // adapter or dialog updates run on that thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //视频文件
                if (datas == null) {
                    try {
                        Dao<_File, Integer> fileDao = new FileDao(VieoListActivity.this).getDao();
                        // Same filter as in ShoppingDetailActivity: file_type "video" and placeid
                        // equal to id.
                        datas =  fileDao.queryBuilder().where().eq("file_type", "video").and().eq("placeid", id).query();

                    } catch (SQLException e) {
                        // A failed query leaves datas null, which leads to the warning dialog
                        // below.
                        e.printStackTrace();
                    }
                }
                //列表
                if (datas !=null && datas.size() > 0) {
                    adapter.setDatas(datas);
                }else {
                    // When there are no videos or the query failed, confirming the warning
                    // dismisses it and finishes this screen.
                    new SweetAlertDialog(VieoListActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("没有找到视频文件").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            finish();
                        }
                    }).show();
                }
            }
        }, 500L);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the file at the tapped position from the adapter's list.
        _File file = adapter.getItem(position);
        Map<String, String> params = new HashMap<>();
        // Same parameters as the single-video path in ShoppingDetailActivity: the file id as a
        // string under "getfilepath", and the login token.
        params.put("getfilepath",""+file.getFileid());
        params.put("token",PerformanceUtil.getToken(this));
        getVideo(params, this);
    }
}
