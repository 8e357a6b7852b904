/*
 * Runs the settings screen: clicks on its rows open the feedback or about screens, clear caches,
 * or start a two-step data sync with a server. The sync is a chain. getData requests updates since
 * the stored update time. Only when that reply's status is "0" does it store the rows, save a new
 * update time and call deleteData, which requests deletions since the stored delete time and
 * removes them. A progress dialog is shown before each request and dismissed in the final reply;
 * any other status or a network error shows an error dialog whose confirm button exits the app.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.dao.DataVo;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.plugin.volley.GsonRequest;
import elledor.zsw.pjtour.plugin.volley.SingleRequestQueue;
import elledor.zsw.pjtour.utils.DataCleanManager;
import elledor.zsw.pjtour.utils.LogUtils;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.widget.Titlebar;

public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.mTitlebar)
    Titlebar mTitlebar;
    @Bind(R.id.mTVFeedback)
    TextView mTvFeedback;
    @Bind(R.id.mTVAboutBLD)
    TextView mTVAboutBLD;
    @Bind(R.id.mTvUpdate)
    TextView mTvUpdate;
    @Bind(R.id.mTvClean)
    TextView mTvClean;
    @Bind(R.id.mTvUpdateData)
    TextView mTvUpdateData;
    /**
     * Assigned in initData; any message sent to it dismisses the progress dialog and shows the
     * clean-done toast, and the message's content is ignored.
     */
    private Handler handler;

    @Override
    protected void initArgs(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // All five rows share this activity as their listener; onClick tells them apart by
        // comparing view references.
        mTvFeedback.setOnClickListener(this);
        mTvUpdate.setOnClickListener(this);
        mTvClean.setOnClickListener(this);
        mTVAboutBLD.setOnClickListener(this);
        mTvUpdateData.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTitlebar.setTitle("设置");
        // A Handler built with no looper argument uses the looper of the calling thread, so
        // handleMessage runs there; a clean click needs initData to have run first, or this field
        // is still null.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                disDialog();
                Toast.makeText(SettingActivity.this, "清理完成!", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v == mTvFeedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (v == mTVAboutBLD) {
            startActivity(new Intent(this, AboutBLDActivity.class));
        } else if (v == mTvClean) {
            // Both caches are cleared synchronously before the dialog appears, and the dialog then
            // stays for a fixed 3000 ms however long the cleanup took.
            DataCleanManager.cleanInternalCache(this);
            DataCleanManager.cleanExternalCache(this);
            showDialog();
            handler.sendEmptyMessageDelayed(0, 3000);
        } else if (v == mTvUpdate) {

        } else if (v == mTvUpdateData) {
            // The getupdate key carries an empty value, giving "getupdate=" in the query, and
            // timestamp is the last saved update time.
            Map<String, String> getMap = new HashMap<>();
            getMap.put("token", PerformanceUtil.getToken(this));
            getMap.put("getupdate", "");
            getMap.put("timestamp", PerformanceUtil.getUpdateTime(this));
            getData(getMap);
        }
    }
    private void getData(Map<String, String> map) {
        String getUrl = "";
        // Each entry appends "&key=value". HashMap order is not fixed, so {token=t, getupdate=,
        // timestamp=5} can come out as "&timestamp=5&token=t&getupdate=" or in any other order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            getUrl = getUrl+"&"+entry.getKey()+"="+entry.getValue();
        }
        // The result starts with "?&" because the first entry also gets a leading ampersand;
        // spaces are the only characters replaced, with %20.
        getUrl="?"+getUrl.replace(" ","%20");
        GsonRequest<DataVo> gsonRequest=new GsonRequest<DataVo>(Request.Method.GET,"http://tour.example/api/ips.php"+getUrl,
                DataVo.class, new Response.Listener<DataVo>() {
            @Override
            public void onResponse(final DataVo response) {
                // Status "0" is the only success case; any other value ends the chain here with an
                // error dialog.
                if (response.getStatus().equals("0")) {
                    // The database work is posted to run on a later pass of this thread's looper,
                    // so this response callback returns before the rows are written.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            DataDao.add(response,SettingActivity.this);
                            // Saves the current time in whole seconds as text, for example
                            // 12345678 ms gives "12345". It runs only after DataDao.add returns.
                            PerformanceUtil.saveUpdateTime(SettingActivity.this, (new Date().getTime() / 1000) + "");
                            Map<String, String> getMap = new HashMap<>();
                            getMap.put("token", PerformanceUtil.getToken(SettingActivity.this));
                            getMap.put("getdeleted", "");
                            getMap.put("timestamp", PerformanceUtil.getDeleteTime(SettingActivity.this));
                            // This is the only call to deleteData, so deletions are fetched only
                            // after updates have been stored.
                            deleteData(getMap);
                        }
                    });
                } else {
                    // The progress dialog is closed before the error dialog opens, so the two
                    // never overlap.
                    disDialog();
                    new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("初始化数据失败")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // Confirming exits the whole application through mApplication,
                                    // not just this screen.
                                    mApplication.exit();
                                }
                            })
                            .show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                disDialog();
                LogUtils.e(error.toString());
                new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("初始化数据失败!")
                        .setContentText("可能由于网络问题,初始化数据失败,请检查网络稍后再试!")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                mApplication.exit();
                            }
                        })
                        .show();
            }
        }){
            @Override
            public RetryPolicy getRetryPolicy() {
                return super.getRetryPolicy();
            }
        };
        // The waiting message depends on whether the assembled query contains "1000000"; otherwise
        // the plain dialog is shown.
        if (getUrl.contains("1000000")){
            showDialog("首次加载，请耐心等待");
        }else {
            showDialog();
        }
        // The request goes into the shared queue from SingleRequestQueue. The dialog is already
        // showing at this point, so it is dismissed only when one of the listeners runs.
        SingleRequestQueue.getRequestQueue(SettingActivity.this).add(gsonRequest);
    }
    /**
     * Builds its query and handles errors the same way as getData, but asks for records deleted
     * since the stored delete time; success ends the sync chain.
     */
    private void deleteData(Map<String, String> map) {
        String getUrl = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            getUrl = getUrl+"&"+entry.getKey()+"="+entry.getValue();
        }
        getUrl="?"+getUrl.replace(" ","%20");
        GsonRequest<DataVo> gsonRequest=new GsonRequest<DataVo>(Request.Method.GET,"http://tour.example/api/ips.php"+getUrl,
                DataVo.class, new Response.Listener<DataVo>() {
            @Override
            public void onResponse(final DataVo response) {
                // The dialog is dismissed as soon as the reply arrives, before any deletion runs.
                disDialog();
                if (response.getStatus().equals("0")) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The deletion runs on a later looper pass, while saveDeleteTime below
                            // runs at once, so the new delete time is stored before the rows are
                            // removed.
                            DataDao.delete(response,SettingActivity.this);
                            disDialog();
                        }
                    });
                    PerformanceUtil.saveDeleteTime(SettingActivity.this, (new Date().getTime() / 1000) + "");
                } else {
                    new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("初始化数据失败")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    mApplication.exit();
                                }
                            })
                            .show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                disDialog();
                LogUtils.e(error.toString());
                new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("初始化数据失败!")
                        .setContentText("可能由于网络问题,初始化数据失败,请检查网络稍后再试!")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                mApplication.exit();
                            }
                        })
                        .show();
            }
        }){
            @Override
            public RetryPolicy getRetryPolicy() {
                return super.getRetryPolicy();
            }
        };
        // When reached from the sync chain, getData's dialog is still showing as this is called
        // again.
        showDialog();
        SingleRequestQueue.getRequestQueue(SettingActivity.this).add(gsonRequest);
    }
}
