/*
 * Shows an information page built from a place record: a banner of up to five images, a translated
 * rich-text description, and buttons to dial a number or play videos. initView inflates the
 * layout, binds the views and sizes the banner container. initData then loads the first place with
 * placetypeid 6, fills the description through the translation table and builds the banner; when
 * no such place exists it falls back to a string resource. The video button reads matching file
 * rows from the local database once and caches them. It then plays a single video directly, or
 * opens a list activity when there are several.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import elledor.zsw.pjtour.db.PlaceDao;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._File;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.utils.Constant;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

public class AboutActivity extends BaseAppCompatActivity implements View.OnClickListener{


    @Bind(R.id.mTitlebar)
    Titlebar mTitlebar;
    @Bind(R.id.mSliderLayout)
    SliderLayout mSliderLayout;
    @Bind(R.id.mIvPhone)
    ImageView mIvPhone;
    @Bind(R.id.mIvVideo)
    ImageView mIvVideo;
    @Bind(R.id.mTvContent)
    RichText mTvContent;
    @Bind(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    /**
     * The place loaded in initData. It stays null when nothing matched; in that case initBanner is
     * never run and the video list receives a null url.
     */
    private _Place data;

    @Override
    protected void initArgs(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_about);
        // ButterKnife.bind(this)绑定到Activity
        ButterKnife.bind(this);
        // Height keeps a 79:114 ratio to the width minus 40 pixels, dividing as integers before
        // multiplying. A 1080-pixel screen gives 1040 / 114 = 9, so the height becomes 9 * 79 =
        // 711.
        int screenWidth = getScrnWidth() - 40;
        ViewGroup.LayoutParams params = mRelativeLayout.getLayoutParams();
        params.height = screenWidth / 114 * 79;
        mRelativeLayout.setLayoutParams(params);
        mIvPhone.setOnClickListener(this);
        mIvVideo.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTitlebar.setTitle("关于蒲江");
        PlaceDao dao = new PlaceDao(this);
        // Only the first matching row is used. Its description is a key into the translation
        // table's original column, and the Chinese text found there is what gets displayed.
        List<_Place> datas = dao.searchAll("placetypeid",6);
        if(datas != null && datas.size()>0){
            data = datas.get(0);
            // White is the default background behind the sliders; initBanner replaces it with a
            // background image when the place has no image ids.
            mSliderLayout.setBackgroundColor(Color.WHITE);
            TranslationDao translationDao = new TranslationDao(this);
            String chinese = translationDao.search("original", data.getDescription()).getChinese();
            mTvContent.setRichText(chinese);
            initBanner();

        }else{
            mTvContent.setText(R.string.about);
        }

    }

    @Override
    public void onClick(View v) {
        if(v==mIvPhone){
            Intent intent=new Intent();
            String tel = "tel:02800000000";
            Uri uri = Uri.parse(tel);
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(uri);
            start(intent);//通过intent调用主程序
        }else if(v==mIvVideo){
            // The query runs only while datas is null, so rows fetched once are reused on later
            // clicks. If it throws, datas stays null and the next click queries again; an empty
            // result is kept and not re-queried.
            if(datas==null){
                try {
                    FileDao dao = new FileDao(this);
                    Dao<_File, Integer> dbDao = dao.getDao();
                    datas = dbDao.queryBuilder().where().eq("file_type", "video").and().eq("placeid", 0xfff).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }


            }
            if (datas != null && datas.size() > 0) {
                // With exactly one video, the file path is requested right away through getVideo
                // using the file id and the user token. With more than one, the list activity is
                // opened with the same placeid value used in the query.
                if (datas.size() == 1) {
                    file = datas.get(0);
                     Map<String,String> map= new HashMap<>();
                    map.put("getfilepath",""+file.getFileid());
                    map.put("token", PerformanceUtil.getToken(this));
                    getVideo(map,this);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, VieoListActivity.class);
                    intent.putExtra("id", 0xfff);
                    // Passes the place's icon image id as a string, or null when no place was
                    // loaded.
                    intent.putExtra("url", data == null ? null : data.getIcon_imageid()+"");
                    start(intent);
                }
            } else {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("没有找到视频文件")
                        .show();
            }
        }

    }
    /**
     * Video rows cached by the first video click; null until then or after a failed query.
     */
    private List<_File> datas;
    /**
     * The video chosen when exactly one was found.
     */
    private _File file;

    /**
     * The Runnable is invoked with run(), so its body executes synchronously on the calling
     * thread, not on a separate one.
     */
    private void initBanner() {
        new Runnable() {
            @Override
            public void run() {
                // Collects image ids from slots 1 to 5 in order; ids of 0 or less are skipped as
                // empty slots.
                List<Integer> imageIdList = new ArrayList<Integer>();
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
                    // Existing sliders are cleared first so repeated calls do not append
                    // duplicates. Each id becomes a slider whose image URL comes from
                    // Constant.getImageURL, scaled to fit, with default_img shown on a load error
                    // or an empty image.
                    mSliderLayout.removeAllSliders();
                    for (Integer imageId : imageIdList) {
                        TextSliderView textSliderView = new TextSliderView(AboutActivity.this);
                        // initialize a SliderLayout
                        textSliderView
                                .image(Constant.getImageURL(imageId, AboutActivity.this))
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
