/*
 * Shows one place passed in the intent: its title, a carousel of up to five images, its
 * description with HTML tags stripped, and a count and preview of its place applications. initArgs
 * reads the place into data, initView inflates and binds the layout and sizes the slider, and
 * initData fills the text, queries the DAOs and builds the carousel. onClick dispatches on the
 * view id to the description, comment, map, trip, video and dial actions. All of these read the
 * shared data field. placeapplies and the cached video list decide which branch a click takes.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db.FileDao;
import elledor.zsw.pjtour.db.MessageDao;
import elledor.zsw.pjtour.db.PlaceapplyDao;
import elledor.zsw.pjtour.db.TripDao;
import elledor.zsw.pjtour.db._File;
import elledor.zsw.pjtour.db._Message;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.db._Placeapply;
import elledor.zsw.pjtour.db._Trip;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.utils.Constant;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.utils.ShareUtil;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

public class ShoppingDetailActivity extends BaseAppCompatActivity implements View.OnClickListener{
    /**
     * The place being shown, set once in initArgs; initView, initData, onClick and the carousel
     * all read it.
     */
    private _Place data;

    @Bind(R.id.mTitleBar)                 Titlebar mTitleBar;
    @Bind(R.id.mSliderLayout)             SliderLayout mSliderLayout;
    @Bind(R.id.mPagerIndicator)           PagerIndicator mPagerIndicator;
    @Bind(R.id.mTvTitle)                  TextView mTvTitle;
    @Bind(R.id.mTvIntroduction)           RichText mTvIntroduction;
    @Bind(R.id.mTvCount)                  TextView mTvCount;
    @Bind(R.id.mTvCommentData)            TextView mTvCommentData;
    @Bind(R.id.mTvComment)                ImageView mTvComment;
    @Bind(R.id.mTvMap)                    ImageView mTvMap;
    @Bind(R.id.mTvTrip)                   ImageView mTvTrip;
    @Bind(R.id.mTvVideo)                  ImageView mTvVideo;
    @Bind(R.id.mTvPhone)                  ImageView mTvPhone;
    @Bind(R.id.layout)                    LinearLayout layout;
    /**
     * Messages whose "buildingid" equals this place's id, loaded in initData.
     */
    private List<_Message> messages;
    /**
     * Place applications for this place, loaded in initData; onClick uses whether it is empty to
     * choose between listing comments and writing one.
     */
    private List<_Placeapply> placeapplies;


    @Override
    protected void initArgs(Intent intent) {
        // A missing "data" extra yields null, which the check below handles.
        data = (_Place) intent.getSerializableExtra("data");
        if (data == null) {
            finish();
            Toast.makeText(this, "获取景点详情失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_shoppingdetail);
        ButterKnife.bind(this);
        int width = getScrnWidth();
        ViewGroup.LayoutParams lp = mSliderLayout.getLayoutParams();
        // The slider height is 7/10 of getScrnWidth(), in integer math. For example, 1080 gives
        // 1080*7/10 = 756. Multiplying first matters, because width*(7/10) would always be 0.
        lp.height = width * 7/10;
        mSliderLayout.setLayoutParams(lp);
        // The slider uses the indicator from this layout instead of its own built-in one.
        mSliderLayout.setCustomIndicator(mPagerIndicator);
        // Only these five views get this activity as click listener. mTvVideo and mTvPhone are not
        // registered here and are hidden in initData.
        mTvCommentData.setOnClickListener(this);
        mTvComment.setOnClickListener(this);
        mTvMap.setOnClickListener(this);
        mTvTrip.setOnClickListener(this);
        mTvIntroduction.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reads data and views, so it needs initArgs to have set data and initView to have bound
        // the layout first.
        mTitleBar.setTitle("购物");
        mTvTitle.setText(data.getTitle() + "介绍");
        mTitleBar.setRightIV(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the place title together with a link whose placeid query parameter is
                // this place's id.
                ShareUtil.shareMsg(ShoppingDetailActivity.this, "蒲江旅游", data.getTitle(),
                        "http://tour.example/share/share01.php?placeid=" +data.getPlaceid(), "");
            }
        });
        mTitleBar.setRightIV2(R.mipmap.icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second title-bar icon opens RecyclerViewActivity, passing the place id as
                // "id".
                Intent intent = new Intent(ShoppingDetailActivity.this, RecyclerViewActivity.class);
                intent.putExtra("id", data.getPlaceid());
                start(intent);
            }
        });
        // The preview shows the description as plain text. The click handler still passes the
        // untouched description to DetailActivity.
        mTvIntroduction.setText(StringUtils.delHTMLTag(data.getDescription()));
        placeapplies = new PlaceapplyDao(this).searchAll("placeid", data.getPlaceid());
        // The count is wrapped in parentheses, so three entries show "( 3 )".
        mTvCount.setText("( " + placeapplies.size() +" )");
        if (placeapplies !=null && placeapplies.size() > 0) {
            // The preview shows only the content of the first entry. With no entries, a prompt
            // inviting a comment is shown instead.
            mTvCommentData.setText(placeapplies.get(0).getContent());
        }else {
            mTvCommentData.setText("暂时没有评论,是否立即进行评论?");
        }
        messages = new MessageDao(this).searchAll("buildingid", data.getPlaceid());
        // Runs only after data is known, since the carousel is built from its image ids.
        initBanner();
        mTvVideo.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
    }
    /**
     * Cache of this place's video files. The query runs only while this is null. A successful
     * query, even one that returns an empty list, is reused on later taps. A failed query leaves
     * it null, so the next tap queries again.
     */
    private List<_File> datas;
    /**
     * Set to the only video when exactly one is found.
     */
    private _File file;
    @Override
    public void onClick(View v) {
        // One Intent serves every case; each branch sets its target class or action before
        // starting it.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.mTvIntroduction:
                intent.setClass(this, DetailActivity.class);
                // DetailActivity gets the raw description, tags included, and the title.
                intent.putExtra("info", data.getDescription());
                intent.putExtra("title",data.getTitle());
                start(intent);
                break;
            case R.id.mTvCommentData:
                // With at least one entry, the tap opens the comment list. With none, it goes to
                // writing a comment, which first requires a login.
                if (placeapplies !=null && placeapplies.size() > 0) {
                    intent.setClass(this, CommentListActivity.class);
                    intent.putExtra("placeid", data.getPlaceid());
                    start(intent);
                }else {
                    if (!PerformanceUtil.isLogin(this)) {
                         startActivity(new Intent(this, LoginActivity.class));
                        // This break leaves the switch, so CommentActivity is not started until
                        // the user is logged in.
                        break;
                    }
                    intent.setClass(this, CommentActivity.class);
                    intent.putExtra("id", data.getPlaceid());
                    start(intent);
                }
                break;
            case R.id.mTvComment:
                // The comment icon always leads to writing a comment, with the same login gate as
                // the empty-list case above.
                if (!PerformanceUtil.isLogin(this)) {
                     startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                intent.setClass(this, CommentActivity.class);
                intent.putExtra("id", data.getPlaceid());
                start(intent);
                break;
            case R.id.mTvMap:
                intent.setClass(this, MapKeyWordPoiActivity.class);
                // The map screen gets description2 under "key" and the title under "key2".
                intent.putExtra("key", data.getDescription2());
                intent.putExtra("key2", data.getTitle());
                start(intent);
                break;
            case R.id.mTvTrip:
                if (!PerformanceUtil.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                TripDao dao = new TripDao(this);
                // A trip is added only when none exists for this place id, so repeated taps show
                // the "already added" message instead of storing a duplicate.
                if (dao.search(data.getPlaceid()) == null) {
                    dao.add(new _Trip(data, 4));
                    showSnackbar("添加到行程成功!");
                }else {
                    showSnackbar("您已经添加过该行程!");
                }
                break;
            case R.id.mTvVideo:
                //视频
                if (datas== null) {
                    try {
                        Dao<_File, Integer> fileDao = new FileDao(this).getDao();
                        // Both conditions must hold: file_type equals "video" and placeid equals
                        // this place's id.
                        datas =  fileDao.queryBuilder().where().eq("file_type", "video").and().eq("placeid", data.getPlaceid()).query();

                    } catch (SQLException e) {
                        // On a database error datas stays null, so this tap ends in the warning
                        // dialog below.
                        e.printStackTrace();
                    }
                }
                if (datas !=null && datas.size() > 0) {
                    // With exactly one video, its path is requested via getVideo with the file id
                    // as a string and the login token. With several, VieoListActivity lists them.
                    if (datas.size() == 1) {
                        file = datas.get(0);
                        Map<String, String> params = new HashMap<>();
                        params.put("getfilepath", "" + file.getFileid());
                        params.put("token", PerformanceUtil.getToken(this));
                        getVideo(params, this);
                    }else {//视频列表
                        intent.setClass(this, VieoListActivity.class);
                        intent.putExtra("id", data.getPlaceid());
                        // The icon image id is passed as a string, so an id of 42 becomes "42".
                        intent.putExtra("url", data.getIcon_imageid() + "");
                        start(intent);
                    }
                }else {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("没有找到视频文件").show();
                }
                break;
            case R.id.mTvPhone:
                //拨打电话
                String tel = "tel:" + data.getSubtitle();
                Uri uri = Uri.parse(tel);
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                start(intent);
                break;
        }
    }
    /**
     * 轮播图
     */
    private void initBanner() {
        // The Runnable is run directly at the end of this method, so it runs at once on the
        // calling thread.
        Runnable loadBanner = new Runnable() {
            @Override
            public void run() {
                List<Integer> images = new ArrayList<>();
                // Only ids above zero are kept. With imageid1=12, imageid2=0 and imageid3=15, the
                // list is [12, 15] and two slides are added.
                if (data.getImageid1() > 0) {
                    images.add(data.getImageid1());
                }
                if (data.getImageid2() > 0) {
                    images.add(data.getImageid2());
                }
                if (data.getImageid3() > 0) {
                    images.add(data.getImageid3());
                }
                if (data.getImageid4() > 0) {
                    images.add(data.getImageid4());
                }
                if (data.getImageid5() > 0) {
                    images.add(data.getImageid5());
                }
                if (images.size() <= 0) {
                    // With no usable image ids, a fixed background replaces the slides.
                    mSliderLayout.setBackgroundResource(R.mipmap.bg_detail);
                } else {
                    // Existing slides are cleared first, so building again does not append
                    // duplicates.
                    mSliderLayout.removeAllSliders();
                    for (Integer imgId : images) {
                        TextSliderView textSliderView = new TextSliderView(ShoppingDetailActivity.this);
                        // Each slide loads the URL from Constant.getImageURL, fitted to the
                        // slider. default_img is shown for an empty or failed load.
                        textSliderView.image(Constant.getImageURL(imgId, ShoppingDetailActivity.this)).setScaleType(BaseSliderView.ScaleType.Fit).error(R.mipmap.default_img).empty(R.mipmap.default_img);
                        mSliderLayout.addSlider(textSliderView);
                    }
                }
            }
        };
        loadBanner.run();
    }
}
