/*
 * Shows one place, passed in through the intent, as a detail screen. The screen has a photo
 * slider, a plain-text introduction, the first stored comment with a comment count, and icon
 * buttons for commenting, map, trip, video and phone. initData relies on data set in initArgs and
 * on the views bound in initView, so those two must run before it. Comments, messages and video
 * files come from local DAOs keyed by the place id. onClick routes each tapped view either to
 * another screen or to a local database write.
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

/**
 * 美食详情界面
 */
public class FoodDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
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


/**
 * Set in initArgs from the Serializable extra named data. Every handler below reads its place id,
 * title or descriptions.
 */
private _Place data;//上个界面传递过来的数据
private List<_Message> messages;
/**
 * Video files of this place, queried on the first video tap and then reused. It stays null if the
 * query fails, so the next tap queries again.
 */
private List<_File> datas;//视频数据
private _File file;
/**
 * Comments stored for this place id. Its size feeds the count label and decides what tapping the
 * comment preview does.
 */
private List<_Placeapply> placeapplies;//评论数据


@Override
protected void initArgs(Intent intent) {
    data = (_Place) intent.getSerializableExtra("data");
    // When the extra is absent the screen is finished and a long toast reports the failure.
    if (data == null) {
        finish();
        Toast.makeText(this, "获取景点详情失败", Toast.LENGTH_LONG).show();
    }
}

@Override
protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_fooddetail);
    ButterKnife.bind(this);
    // The slider height is 70% of the screen width in integer math. For example, a 1080-pixel-wide
    // screen gives 1080 * 7 / 10 = 756 pixels.
    int width = getScrnWidth();
    ViewGroup.LayoutParams lp = mSliderLayout.getLayoutParams();
    lp.height = width * 7 / 10;
    mSliderLayout.setLayoutParams(lp);
    // The PagerIndicator from the layout replaces the slider's own indicator. mTvVideo gets no
    // listener here, and initData hides it.
    mSliderLayout.setCustomIndicator(mPagerIndicator);
    mTvCommentData.setOnClickListener(this);
    mTvComment.setOnClickListener(this);
    mTvMap.setOnClickListener(this);
    mTvTrip.setOnClickListener(this);
    mTvPhone.setOnClickListener(this);
    mTvIntroduction.setOnClickListener(this);
}

@Override
protected void initData() {
    mTitleBar.setTitle(data.getTitle());
    mTitleBar.setRightIV(R.mipmap.icon_share, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShareUtil.shareMsg(FoodDetailActivity.this, "蒲江旅游", data.getTitle(), "http://tour.example/share/share01.php?placeid=" + data.getPlaceid(), "");
        }
    });
    mTitleBar.setRightIV2(R.mipmap.icon_more, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(FoodDetailActivity.this, RecyclerViewActivity.class);
            intent.putExtra("id", data.getPlaceid());
            start(intent);
        }
    });
    // HTML tags are stripped from the description for this short view. The full, unchanged
    // description is passed to DetailActivity when the text is tapped.
    mTvIntroduction.setText(StringUtils.delHTMLTag(data.getDescription()));
    placeapplies = new PlaceapplyDao(this).searchAll("placeid", data.getPlaceid());
    // The count is shown in parentheses, so three stored comments display as ( 3 ). Only the first
    // comment of the list is previewed.
    mTvCount.setText("( " + placeapplies.size() + " )");
    if (placeapplies != null && placeapplies.size() > 0) {
        mTvCommentData.setText(placeapplies.get(0).getContent());
    } else {
        mTvCommentData.setText("暂时没有评论,是否立即进行评论?");
    }
    messages = new MessageDao(this).searchAll("buildingid", data.getPlaceid());
    initBanner();
    mTvVideo.setVisibility(View.GONE);
}

@Override
public void onClick(View v) {
    // One Intent is shared by all branches. Each branch sets its own target class or action before
    // passing it to start.
    Intent intent = new Intent();
    switch (v.getId()) {
        case R.id.mTvIntroduction:
            intent.setClass(this, DetailActivity.class);
            intent.putExtra("info", data.getDescription());
            intent.putExtra("title", data.getTitle());
            start(intent);
            break;
        // With at least one comment, the preview opens the full comment list. With none, it acts
        // like the comment button and requires login first.
        case R.id.mTvCommentData:
            if (placeapplies != null && placeapplies.size() > 0) {
                intent.setClass(this, CommentListActivity.class);
                intent.putExtra("placeid", data.getPlaceid());
                start(intent);
            } else {
                // Login is opened through startActivity and the method returns, so the comment
                // screen does not follow automatically. The user taps again after logging in.
                if (!PerformanceUtil.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                intent.setClass(this, CommentActivity.class);
                intent.putExtra("id", data.getPlaceid());
                start(intent);
            }
            break;
        case R.id.mTvComment:
            if (!PerformanceUtil.isLogin(this)) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            intent.setClass(this, CommentActivity.class);
            intent.putExtra("id", data.getPlaceid());
            start(intent);
            break;
        case R.id.mTvMap:
            // The map screen receives description2 under key and the title under key2.
            intent.setClass(this, MapKeyWordPoiActivity.class);
            intent.putExtra("key", data.getDescription2());
            intent.putExtra("key2", data.getTitle());
            start(intent);
            break;
        case R.id.mTvTrip:
            if (!PerformanceUtil.isLogin(this)) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // A trip is added only when TripDao finds no entry for this place id. A second tap
            // therefore only shows the already-added message and creates no duplicate.
            TripDao tripDao = new TripDao(this);
            if (tripDao.search(data.getPlaceid()) == null) {
                tripDao.add(new _Trip(data, 3));
                showSnackbar("添加到行程成功!");
            } else {
                showSnackbar("您已经添加过该行程!");
            }
            break;
        case R.id.mTvVideo:
            // The query runs only while datas is null. A successful query is cached even when it
            // returns zero rows. An SQLException is printed and leaves datas null, so the next tap
            // retries.
            if (datas == null) {
                try {
                    Dao<_File, Integer> dao = new FileDao(this).getDao();
                    datas = dao.queryBuilder().where().eq("file_type", "video").and().eq("placeid", data.getPlaceid()).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            // A single video is fetched directly through getVideo, using its file id and the login
            // token. Two or more videos open the video list for the place, with the icon image id
            // passed as url. With none, a warning dialog is shown.
            if (datas != null && datas.size() > 0) {
                if (datas.size() == 1) {
                    file = datas.get(0);
                    Map<String, String> params = new HashMap<>();
                    params.put("getfilepath", "" + file.getFileid());
                    params.put("token", PerformanceUtil.getToken(this));
                    getVideo(params, this);
                } else {
                    intent.setClass(this, VieoListActivity.class);
                    intent.putExtra("id", data.getPlaceid());
                    intent.putExtra("url", "" + data.getIcon_imageid());
                    start(intent);
                }
            } else {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("没有找到视频文件").show();
            }
            break;
        case R.id.mTvPhone:
            // The subtitle is used as the phone number. ACTION_DIAL only opens the dialer
            // prefilled with tel: plus that number and does not place the call.
            String tel = "tel:" + data.getSubtitle();
            Uri uri = Uri.parse(tel);
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(uri);
            start(intent);
            break;
    }
}


private void initBanner() {
    // run() is called directly on the anonymous Runnable, so the slides are built synchronously on
    // the calling thread.
    new Runnable() {
        @Override
        public void run() {
            List<Integer> imageIdList = new ArrayList<>();
            // Only image ids above zero are used, in order 1 to 5. For example, ids 12, 0, 40, 0,
            // 0 give the list [12, 40] and two slides.
            if (data.getImageid1() > 0)
                imageIdList.add(data.getImageid1());
            if (data.getImageid2() > 0)
                imageIdList.add(data.getImageid2());
            if (data.getImageid3() > 0)
                imageIdList.add(data.getImageid3());
            if (data.getImageid4() > 0)
                imageIdList.add(data.getImageid4());
            if (data.getImageid5() > 0)
                imageIdList.add(data.getImageid5());
            // With no usable image, the slider only gets the fixed detail background.
            if (imageIdList.size() <= 0) {
                mSliderLayout.setBackgroundResource(R.mipmap.bg_detail);
            } else {
                // Existing slides are cleared first, so calling this again replaces the banner
                // rather than appending to it.
                mSliderLayout.removeAllSliders();
                for (Integer imageId : imageIdList) {
                    TextSliderView sliderView = new TextSliderView(FoodDetailActivity.this);
                    // Each slide loads the URL that Constant.getImageURL builds from the id,
                    // fitted to the view. The default image is shown while the slide is empty and
                    // after a load error.
                    sliderView.image(Constant.getImageURL(imageId, FoodDetailActivity.this))
                            .setScaleType(BaseSliderView.ScaleType.Fit).error(R.mipmap.default_img).empty(R.mipmap.default_img);
                    mSliderLayout.addSlider(sliderView);
                }
            }
        }
    }.run();


}

}
