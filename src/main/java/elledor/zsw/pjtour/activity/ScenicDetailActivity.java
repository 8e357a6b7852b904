/*
 * Shows the details of one place passed in the "data" extra: a banner of its images, its
 * description, a comment count with the first comment, the first message, and buttons for
 * comments, map, trip, video and phone. initArgs reads the place, and initView binds the views,
 * sizes the banner and registers this activity as the click listener. initData then fills the
 * views from DAO queries and keeps the results in placeapplies and messages. onClick uses those
 * cached lists, plus a lazily queried video list, to choose which screen to open.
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
import elledor.zsw.pjtour.db.TranslationDao;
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

public class ScenicDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mSliderLayout)
    SliderLayout mSliderLayout;
    @Bind(R.id.mPagerIndicator)
    PagerIndicator mPagerIndicator;
    @Bind(R.id.mTvIntroduction)
    RichText mTvIntroduction;
    @Bind(R.id.mTvInfo)
    RichText mTvInfo;
    @Bind(R.id.mTvCount)
    TextView mTvCount;
    @Bind(R.id.mTvCommentData)
    TextView mTvCommentData;
    @Bind(R.id.mTvComment)
    ImageView mTvComment;
    @Bind(R.id.mTvMap)
    ImageView mTvMap;
    @Bind(R.id.mTvTrip)
    ImageView mTvTrip;
    @Bind(R.id.mTvVideo)
    ImageView mTvVideo;

    @Bind(R.id.mTvPhone)
    ImageView mTvPhone;
    @Bind(R.id.layout)
    LinearLayout layout;
    /**
     * The place shown here; the queries in this class are keyed by its placeid.
     */
    private _Place data;
    /**
     * Video files for the place, queried on the first video tap and reused afterwards; file holds
     * the single video when exactly one is found.
     */
    private List<_File> datas;
    private _File file;

    /**
     * Filled once in initData and read by onClick to decide between opening a list and prompting
     * for new content.
     */
    private List<_Placeapply> placeapplies;
    private List<_Message> messages;

    @Override
    protected void initArgs(Intent mIntent) {
        data = (_Place) mIntent.getSerializableExtra("data");
        if (data == null) {
            finish();
            Toast.makeText(this,"获取景点详情失败",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scenicdetail);
        ButterKnife.bind(this);
        int scrnWidth = getScrnWidth();
        ViewGroup.LayoutParams mLayoutParams = mSliderLayout.getLayoutParams();
        // The banner height is 7/10 of getScrnWidth(). Multiplying before dividing keeps integer
        // precision, for example 1080 * 7 / 10 = 756.
        mLayoutParams.height = scrnWidth * 7 / 10;
        mSliderLayout.setLayoutParams(mLayoutParams);
        // The slider shows its position with the separately bound PagerIndicator.
        mSliderLayout.setCustomIndicator(mPagerIndicator);
        // All eight clickable views share onClick, which dispatches on the view id.
        mTvCommentData.setOnClickListener(this);
        mTvComment.setOnClickListener(this);
        mTvMap.setOnClickListener(this);
        mTvTrip.setOnClickListener(this);
        mTvVideo.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
        mTvInfo.setOnClickListener(this);
        mTvIntroduction.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        mTitleBar.setTitle(data.getTitle());
        mTitleBar.setRightIV(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing passes the place title and a share link built from placeid.
                ShareUtil.shareMsg(ScenicDetailActivity.this, "蒲江旅游", data.getTitle(), "http://tour.example/share/share01.php?placeid=" + data.getPlaceid(), "");
            }
        });
        mTitleBar.setRightIV2(R.mipmap.icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent=new Intent(ScenicDetailActivity.this,RecyclerViewActivity.class);
                mIntent.putExtra("id",data.getPlaceid());
                start(mIntent);
            }
        });
        // The introduction shows the description with HTML tags stripped, while the detail screen
        // opened on click receives the raw description.
        mTvIntroduction.setText(StringUtils.delHTMLTag(data.getDescription()));
        placeapplies = new PlaceapplyDao(this).searchAll("placeid", data.getPlaceid());
        // The count is shown as "( n )", for example "( 3 )" for three comments.
        mTvCount.setText("( " + placeapplies.size() + " )");
        if (placeapplies == null || placeapplies.size() <= 0) {
            mTvCommentData.setText("暂时没有评论,是否立即进行评论?");
        } else {
            // Only the first returned comment is previewed; the full list opens from onClick.
            mTvCommentData.setText(placeapplies.get(0).getContent());
        }
        // Messages are looked up by the buildingid key using this place's placeid.
        messages = new MessageDao(this).searchAll("buildingid", data.getPlaceid());
        if (messages == null || messages.size() <= 0) {
            mTvInfo.setText("暂时没有相关资讯！");
        } else {
            // The first message is shown as rich text after a TranslationDao lookup replaces it
            // with its getChinese value.
            mTvInfo.setRichText(new TranslationDao(ScenicDetailActivity.this).search("original", messages.get(0).getMessage()).getChinese());
        }
        initBanner();
    }

    @Override
    public void onClick(View v) {
        // One Intent is prepared up front and each case fills in a target or an action; the login
        // branches start their own LoginActivity intent instead.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.mTvIntroduction:
                mIntent.setClass(this, DetailActivity.class);
                mIntent.putExtra("info", data.getDescription());
                mIntent.putExtra("title", data.getTitle());
                start(mIntent);
                break;
            case R.id.mTvCommentData:
                // When comments exist, the tap opens the comment list. When there are none, it
                // becomes a shortcut to writing one, which needs a logged-in user.
                if (placeapplies != null && placeapplies.size() > 0) {
                    mIntent.setClass(this, CommentListActivity.class);
                    mIntent.putExtra("placeid", data.getPlaceid());
                    start(mIntent);
                } else {
                    if (!PerformanceUtil.isLogin(this)) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        mIntent.setClass(this, CommentActivity.class);
                        mIntent.putExtra("id", data.getPlaceid());
                        start(mIntent);
                    }
                }
                break;
            case R.id.mTvComment:
                if (!PerformanceUtil.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    mIntent.setClass(this, CommentActivity.class);
                    mIntent.putExtra("id", data.getPlaceid());
                    start(mIntent);
                }
                break;
            case R.id.mTvMap:
                mIntent.setClass(this, MapKeyWordPoiActivity.class);
                mIntent.putExtra("key", data.getDescription2());
                mIntent.putExtra("key2", data.getTitle());
                start(mIntent);
                break;
            case R.id.mTvTrip:
                if (!PerformanceUtil.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    final TripDao mTripDao=new TripDao(this);
                    // A trip is added only when TripDao finds none for this placeid, so repeated
                    // taps show the already-added message instead of adding it again.
                    if(mTripDao.search(data.getPlaceid())==null){
                        mTripDao.add(new _Trip(data,1));
                        showSnackbar("添加到行程成功!");
                    }else{
                        showSnackbar("您已经添加过该行程!");
                    }

                }
                break;
            case R.id.mTvVideo:
                // The query runs only while datas is null. If it throws, datas stays null and the
                // next tap retries, but an empty result is kept and not queried again.
                if (datas == null) {
                    try {
                        Dao<_File, Integer> mDao = new FileDao(this).getDao();
                        datas = mDao.queryBuilder().where().eq("file_type", "video").and().eq("placeid", data.getPlaceid()).query();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                if (datas == null || datas.size() <= 0) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("没有找到视频文件")
                            .show();
                } else if (datas.size() == 1) {
                    // Exactly one video is fetched directly through getVideo with its file id and
                    // the session token. Two or more open the list screen with placeid and the
                    // icon image id.
                    file = datas.get(0);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("getfilepath", "" + file.getFileid());
                    map.put("token", PerformanceUtil.getToken(this));
                    getVideo(map, this);
                } else {
                    mIntent.setClass(this, VieoListActivity.class);
                    mIntent.putExtra("id",data.getPlaceid());
                    mIntent.putExtra("url",""+data.getIcon_imageid());
                    start(mIntent);
                }
                break;
            case R.id.mTvPhone:
                // The subtitle is used as the phone number; ACTION_DIAL opens the dialer with it
                // filled in, without placing the call.
                String url = "tel:" + data.getSubtitle();
                Uri uri = Uri.parse(url);
                mIntent.setAction(Intent.ACTION_DIAL);
                mIntent.setData(uri);
                start(mIntent);
                break;
            case R.id.mTvInfo:
                // Tapping the info text does nothing when initData found no messages.
                if (messages != null && messages.size() > 0) {
                    mIntent.setClass(ScenicDetailActivity.this, InfoActivity.class);
                    mIntent.putExtra("placeid", data.getPlaceid());
                    start(mIntent);
                }
                break;
        }
    }

    /**
     * Collects the positive ids among imageid1 to imageid5 in that order and shows one slider per
     * id, or a fixed background when none is positive. The Runnable runs immediately on the
     * calling thread and is not posted. For example, ids 12, 0, 7, 0, 0 give the list [12, 7] and
     * two sliders.
     */
    private void initBanner() {
        new Runnable() {
            @Override
            public void run() {
                List<Integer> imageIdList = new ArrayList<>();
                if (data.getImageid1() > 0) {
                    imageIdList.add(data.getImageid1());
                }
                if (data.getImageid2() > 0) {
                    imageIdList.add(data.getImageid2());
                }
                if (data.getImageid3() > 0) {
                    imageIdList.add(data.getImageid3());
                }
                if (data.getImageid4() > 0) {
                    imageIdList.add(data.getImageid4());
                }
                if (data.getImageid5() > 0) {
                    imageIdList.add(data.getImageid5());
                }
                if (imageIdList.size() <= 0) {
                    mSliderLayout.setBackgroundResource(R.mipmap.bg_detail);
                } else {
                    // Existing sliders are removed first, so a repeated call does not append
                    // duplicates.
                    mSliderLayout.removeAllSliders();
                    for (Integer imageid : imageIdList) {
                        // Each slide loads the URL that Constant.getImageURL builds for the id,
                        // fitted to the slider, with default_img shown while empty and on error.
                        TextSliderView textSliderView = new TextSliderView(ScenicDetailActivity.this);
                        textSliderView
                                .image(Constant.getImageURL(imageid, ScenicDetailActivity.this))
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .error(R.mipmap.default_img)
                                .empty(R.mipmap.default_img);
                        mSliderLayout.addSlider(textSliderView);
                    }
                }
            }
        }.run();
    }

}
