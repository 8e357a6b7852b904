/*
 * Shows one hotel place: its title, a picture carousel, a plain-text description, a comment count
 * with the newest comment, and shortcut buttons. The place arrives as a serialized extra in
 * initArgs. initView inflates and binds the views. initData reads the place's comments and
 * messages from the local database and builds the banner. onClick routes each shortcut to another
 * screen, a system intent or a database write. Several shortcuts send the user to the login screen
 * first when not logged in.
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
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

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
import elledor.zsw.pjtour.utils.LogUtils;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.utils.ShareUtil;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * 酒店详情
 */

public class HotelDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * These fields are package-private so the generated binder can assign them after
     * setContentView.
     */
    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mSliderLayout)
    SliderLayout mSliderLayout;
    @Bind(R.id.mPagerIndicator)
    PagerIndicator mPagerIndicator;
    @Bind(R.id.mTvIntroduction)
    RichText mTvIntroduction;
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

    //获取传递过来的参数
    private _Place data;
    /**
     * Comments for this place, loaded in initData. onClick uses them to choose between the comment
     * list and writing a first comment.
     */
    private List<_Placeapply> placeapplies;
    /**
     * Messages whose buildingid equals this place's id.
     */
    private List<_Message> messages;
    /**
     * Video files for this place. The list stays null until the first video tap runs the query,
     * and is then kept for later taps.
     */
    private List<_File> datas;
    /**
     * The single video file chosen when exactly one video exists.
     */
    private _File file;

    @Override
    protected void initArgs(Intent intent) {
        // The place must come in the "data" extra. Without it the screen closes and shows a
        // failure toast.
        data = (_Place) intent.getSerializableExtra("data");
        if (data == null) {
            finish();
            Toast.makeText(this, "获取景点详情失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hoteldetail);
        ButterKnife.bind(this);
        // Screen width in pixels, used to give the carousel a fixed aspect ratio.
        int width = getScrnWidth();

        //动态设置高度
        ViewGroup.LayoutParams params = mSliderLayout.getLayoutParams();
        // The height is 70% of the width, using integer maths: a 1080 px wide screen gives
        // 1080*7/10 = 756 px.
        params.height = width * 7 / 10;
        mSliderLayout.setLayoutParams(params);

        // Uses the layout's own indicator view instead of the slider's default dots.
        mSliderLayout.setCustomIndicator(mPagerIndicator);

        // All shortcut views share this activity as their click listener, and onClick tells them
        // apart by view id.
        mTvCommentData.setOnClickListener(this);

        mTvComment.setOnClickListener(this);
        mTvMap.setOnClickListener(this);
        mTvTrip.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
        mTvIntroduction.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // Uses data without a null check, so it relies on initArgs having found a place.
        mTitleBar.setTitle(data.getTitle());
        mTitleBar.setRightIV(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared link carries the place id as a query parameter. The last argument is
                // passed as an empty string.
                ShareUtil.shareMsg(HotelDetailActivity.this, "蒲江旅游", data.getTitle(), "http://tour.example/share/share01.php?placeid="+data.getPlaceid(),"");
            }
        });
        mTitleBar.setRightIV2(R.mipmap.icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" icon opens a list screen keyed by this place's id.
                Intent intent = new Intent(HotelDetailActivity.this, RecyclerViewActivity.class);
                intent.putExtra("id", data.getPlaceid());
                start(intent);
            }
        });

        // The description is stored with HTML tags, which are stripped for the short preview. The
        // full text goes to DetailActivity on click.
        mTvIntroduction.setText(StringUtils.delHTMLTag(data.getDescription()));

        //这里显示Placeapply的信息
        placeapplies = new PlaceapplyDao(this).searchAll("placeid", data.getPlaceid());
        // The count is shown in brackets: three comments gives "( 3 )".
        mTvCount.setText("( " + placeapplies.size() + " )");
        if (placeapplies != null && placeapplies.size() > 0) {
            // The first comment returned by the query is used as the preview. When there are none,
            // a prompt inviting a comment is shown instead.
            mTvCommentData.setText(placeapplies.get(0).getContent());
        } else {
            mTvCommentData.setText("暂时没有评论,是否立即进行评论?");
        }

        messages = new MessageDao(this).searchAll("buildingid", data.getPlaceid());

        //初始化轮播图
        initBanner();

        mTvVideo.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // One Intent is created per click, and each case fills in its target and extras before
        // starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.mTvIntroduction:
                intent.setClass(this, DetailActivity.class);
                intent.putExtra("info", data.getDescription());
                intent.putExtra("title", data.getTitle());
                start(intent);
                break;
            // With existing comments, the preview opens the full comment list. Without any, it
            // acts like the comment button, asking for login first.
            case R.id.mTvCommentData:
                if (placeapplies != null && placeapplies.size() > 0) {
                    intent.setClass(this, CommentListActivity.class);
                    intent.putExtra("placeid", data.getPlaceid());
                    start(intent);
                } else {
                    // Users who are not logged in go to LoginActivity, and no comment screen is
                    // opened.
                    if (!PerformanceUtil.isLogin(this)) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        intent.setClass(this, CommentActivity.class);
                        intent.putExtra("id", data.getPlaceid());
                        start(intent);
                    }
                }
                break;
            case R.id.mTvComment:
                if (!PerformanceUtil.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    intent.setClass(this, CommentActivity.class);
                    intent.putExtra("id", data.getPlaceid());
                    start(intent);
                }
                break;
            case R.id.mTvMap:
                intent.setClass(this, MapKeyWordPoiActivity.class);
                intent.putExtra("key", data.getDescription2());
                intent.putExtra("key2", data.getTitle());
                start(intent);
                break;
            // Adding to the trip also requires login.
            case R.id.mTvTrip:
                if (!PerformanceUtil.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    TripDao tripDao = new TripDao(this);
                    // The trip table is searched by place id. A new trip is added only when none
                    // exists, so repeated taps never store a duplicate.
                    _Trip trip = tripDao.search(data.getPlaceid());
                    if (trip == null) {
                        tripDao.add(new _Trip(data, 2));
                        showSnackbar("添加到行程成功!");
                    } else {
                        showSnackbar("您已经添加过该行程!");
                    }
                }

                break;
            case R.id.mTvVideo:
                // The query for video files runs only once. If it throws, datas stays null and the
                // next tap tries again.
                if (datas == null) {
                    try {
                        Dao<_File, Integer> dao = new FileDao(this).getDao();
                        QueryBuilder<_File, Integer> builder = dao.queryBuilder();
                        Where<_File, Integer> where = builder.where();
                        where.eq("file_type", "video").and().eq("placeid", data.getPlaceid());
                        datas = builder.query();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                // The number of videos picks the action: none shows a warning dialog, one plays it
                // directly, and more than one opens a list screen.
                if (datas == null || datas.size() <= 0) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("没有找到视频文件")
                            .show();
                } else if (datas.size() == 1) {
                    file = datas.get(0);
                    // Builds the playback URL from the file id.
                    String URL = Constant.getFile(file.getFileid(), this);
                    LogUtils.d("URL =  " + URL);
                    Uri uri = Uri.parse(URL);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // Setting both the URI and the "video/mp4" type lets the system offer video
                    // player apps for ACTION_VIEW.
                    it.setDataAndType(uri, "video/mp4");
                    startActivity(it);
                } else {
                    intent.setClass(this, VieoListActivity.class);
                    intent.putExtra("id", data.getPlaceid());
                    // The icon image id is turned into a string before it is passed as the "url"
                    // extra.
                    intent.putExtra("url", data.getIcon_imageid() + "");
                    start(intent);
                }
                break;

            case R.id.mTvPhone:
                // The place's subtitle is used as the phone number. ACTION_DIAL opens the dialer
                // with the number filled in, but does not place the call.
                String number = "tel:" + data.getSubtitle();
                Uri phoneNumber = Uri.parse(number);
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(phoneNumber);
                start(intent);

                break;
        }
    }

    /**
     * The Runnable is created and run at once on the calling thread, so the banner is built
     * synchronously inside initData.
     */
    private void initBanner() {
        new Runnable() {
            @Override
            public void run() {
                List<Integer> images = new ArrayList<>();
                // Only positive image ids are kept, in slot order 1 to 5. With ids 12, 0, 40, 0, 0
                // the list becomes [12, 40].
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

                // With no valid images the slider stays empty and shows a static detail
                // background.
                if (images.size() <= 0) {

                    mSliderLayout.setBackgroundResource(R.mipmap.bg_detail);
                } else {
                    // Existing slides are removed first, so running this again replaces the slides
                    // instead of adding more.
                    mSliderLayout.removeAllSliders();
                    for (int i = 0; i < images.size(); i++) {
                        TextSliderView textSliderView = new TextSliderView(HotelDetailActivity.this);
                        // Each slide loads its image from the URL for its id, scaled to fit. The
                        // default image is shown both while empty and on a load error.
                        textSliderView
                                .image(Constant.getImageURL(images.get(i), HotelDetailActivity.this))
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
