/*
 * Lists news messages in an animated grid and opens a detail screen for a tapped item. A positive
 * placeid extra selects messages linked to that place. Otherwise all messages of type "info" are
 * shown. In both cases the results are sorted newest announce first, and each title and body is
 * replaced by its translation. A loading dialog is shown in initData and dismissed by a Handler
 * message two seconds after the data reaches the adapter.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import elledor.zsw.listviewanimations.AnimationAdapterUtil;
import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.InfoAdapter;
import elledor.zsw.pjtour.db.MessageDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._Message;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * 新闻活动
 */

public class InfoActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mGridView)
    MyGridView mGridView;
    @Bind(R.id.mScrollView)
    OverScrollView mScrollView;

    /**
     * The adapter holds the loaded messages. The grid is given it wrapped in a swing-in animation
     * adapter.
     */
    private InfoAdapter adapter;
    /**
     * Dismisses the loading dialog when it receives any message.
     */
    private Handler handler;
    /**
     * Place whose messages are listed. It is -1 when the extra is missing.
     */
    private int placeid;

    @Override
    protected void initArgs(Intent intent) {
        // The default of -1 means a missing extra falls through to the all-news query.
        placeid = intent.getIntExtra("placeid", -1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);

        adapter = new InfoAdapter(this);
        mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView, adapter, AnimationAdapterUtil.SWING_BOTTOM_IN));
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("蒲江新闻");
        // The dialog stays up until the handler below receives its delayed message.
        showDialog();

        //消息
        if (placeid > 0) {
            // The query is posted with a 500 ms delay on the thread's Looper, not run on a
            // background thread. Because of the delay, handler is already assigned further down by
            // the time run() uses it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Dao<_Message, Integer> dao = new MessageDao(InfoActivity.this).getDao();
                    List<_Message> datas = new ArrayList<>();
                    try {
                        QueryBuilder<_Message, Integer> builder = dao.queryBuilder();
                        // The second argument false sorts by announce in descending order.
                        builder.orderBy("announce", false);//降序排列
                        Where<_Message, Integer> where = builder.where();
                        where.eq("buildingid", placeid);
                        datas = builder.query();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    //翻译
                    for (int i = 0; i < datas.size(); i++) {
                        // Title and message are each looked up in the translation table by their
                        // original text and replaced with the stored Chinese text. Every item
                        // costs two lookups.
                        datas.get(i).setTitle(new TranslationDao(InfoActivity.this).search("original", datas.get(i).getTitle()).getChinese());
                        datas.get(i).setMessage(new TranslationDao(InfoActivity.this).search("original", datas.get(i).getMessage()).getChinese());
                    }

                    adapter.setDatas(datas);
                    // Dismisses the dialog two seconds after the data is set. Together with the
                    // 500 ms post delay, the dialog shows for about 2.5 seconds.
                    handler.sendEmptyMessageDelayed(0, 2000);
                }
            }, 500);
        } else {
            // Without a positive placeid, the query filters on messagetype "info" instead of
            // buildingid. The rest matches the branch above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Dao<_Message, Integer> dao = new MessageDao(InfoActivity.this).getDao();
                    List<_Message> datas = new ArrayList<>();
                    try {
                        QueryBuilder<_Message, Integer> builder = dao.queryBuilder();
                        builder.orderBy("announce", false);//降序排列
                        Where<_Message, Integer> where = builder.where();
                        where.eq("messagetype", "info");
                        datas = builder.query();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    //翻译
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setTitle(new TranslationDao(InfoActivity.this).search("original", datas.get(i).getTitle()).getChinese());
                        datas.get(i).setMessage(new TranslationDao(InfoActivity.this).search("original", datas.get(i).getMessage()).getChinese());
                    }

                    adapter.setDatas(datas);
                    handler.sendEmptyMessageDelayed(0, 2000);
                }
            }, 500);
        }


        // Assigned after both posts are scheduled, which only works because their 500 ms delay
        // runs later than this assignment.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                disDialog();
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, InfoDetailActivity.class);
        // Passes the tapped message from the adapter to the detail screen as the "data" extra.
        intent.putExtra("data", adapter.getItem(position));
        startActivity(intent);
    }
}
