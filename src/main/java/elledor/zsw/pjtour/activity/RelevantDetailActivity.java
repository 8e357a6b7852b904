/*
 * Shows the detail page for one place passed in the launching intent: its title, a carousel of up
 * to five images, a plain-text description, the number of comments with the first comment, and the
 * first related message rendered through the translation table. initData reads the place stored by
 * initArgs and the views bound in initView, so both must have run first. onClick dispatches icon
 * and text taps by view id to the comment, map, trip, video, dialer and information actions, and
 * checks the login state before commenting or adding a trip.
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

/*
	相关景点界面
 */
public class RelevantDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
	@Bind(R.id.mTitleBar)
	Titlebar mTitleBar;//标题栏
	@Bind(R.id.mSliderLayout)
	SliderLayout mSliderLayout;//图片轮播
	@Bind(R.id.mPagerIndicator)
	PagerIndicator mPagerIndicator;//轮播指示器
	@Bind(R.id.mTvIntroduction)
	RichText mTvIntroduction;//景点介绍
	@Bind(R.id.mTvInfo)
	RichText mTvInfo;//相关资讯
	@Bind(R.id.mTvCount)
	TextView mTvCount;//评论数量
	@Bind(R.id.mTvCommentData)
	TextView mTvCommentData;//评论内容
	@Bind(R.id.mTvComment)
	ImageView mTvComment;//发表评论
	@Bind(R.id.mTvMap)
	ImageView mTvMap;//地图
	@Bind(R.id.mTvTrip)
	ImageView mTvTrip;//添加行程
	@Bind(R.id.mTvVideo)
	ImageView mTvVideo;//播放视频
	@Bind(R.id.mTvPhone)
	ImageView mTvPhone;//咨询电话
	@Bind(R.id.layout)
	LinearLayout layout;
	/**
	 * Set from the "data" extra in initArgs, and dereferenced by initData, onClick and initBanner.
	 */
	private _Place data;//传递过来的景点信息
	/**
	 * Video files for this place, queried on the first video tap and reused after that; the field
	 * stays null if the query throws.
	 */
	private List<_File> datas;
	/**
	 * Holds the video that is requested when exactly one is found.
	 */
	private _File file;
	/**
	 * Loaded in initData; whether it is empty decides if a tap on the comment text opens the list
	 * or the comment form.
	 */
	private List<_Placeapply> placeapplies;//评论列表
	/**
	 * Rows whose buildingid equals this place's id. Only the first row is shown, and a non-empty
	 * list enables the tap on mTvInfo.
	 */
	private List<_Message> messages;

	@Override
	protected void initArgs(Intent intent) {
		// getSerializableExtra returns null when the intent has no "data" key.
		data = (_Place) intent.getSerializableExtra("data");
		// 如果数据为空，则结束本界面并提示用户
		if (data == null) {
			finish();
			Toast.makeText(this, "获取景点详情失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_scenicdetail);
		ButterKnife.bind(this);
		int width = getScrnWidth();
		ViewGroup.LayoutParams mParams = mSliderLayout.getLayoutParams();
		// Integer math multiplies before dividing, so 7/10 is not truncated to 0; for example, a
		// width of 1080 px gives 1080 * 7 / 10 = 756 px.
		mParams.height = width * 7 / 10;//高度为宽度的7/10
		mSliderLayout.setLayoutParams(mParams);
		mSliderLayout.setCustomIndicator(mPagerIndicator);//设置轮播图指示器
		// Each of these taps arrives in onClick, which branches on the view id.
		mTvCommentData.setOnClickListener(this);
		mTvComment.setOnClickListener(this);
		mTvMap.setOnClickListener(this);
		mTvTrip.setOnClickListener(this);
		mTvPhone.setOnClickListener(this);
		mTvInfo.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		mTitleBar.setTitle(data.getTitle());//设置景点名称
		/**
		 * 分享按钮的监听
		 */
		mTitleBar.setRightIV(R.mipmap.icon_share, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the place title together with a link that carries this place's id.
				ShareUtil.shareMsg(RelevantDetailActivity.this, "蒲江旅游", data.getTitle(), "http://tour.example/share/share01.php?placeid=" + data.getPlaceid(), "");
			}
		});
		// Strips HTML tags from the description so that only plain text is shown.
		mTvIntroduction.setText(StringUtils.delHTMLTag(data.getDescription()));//设置景点介绍
		// Comments are the rows whose placeid column equals this place's id.
		placeapplies = new PlaceapplyDao(this).searchAll("placeid", data.getPlaceid());//获取所有的评论
		// For example, three comments display as "( 3 )".
		mTvCount.setText("( " + placeapplies.size() + " )");//设置评论数量
		if (placeapplies != null && placeapplies.size() > 0) {
			// Shows the first comment in the order the DAO returned them.
			mTvCommentData.setText(placeapplies.get(0).getContent());//设置评论内容
		} else {
			mTvCommentData.setText("暂时没有评论,是否立即进行评论?");
		}
		messages = new MessageDao(this).searchAll("buildingid", data.getPlaceid());
		if (messages != null && messages.size() > 0) {
			// The first message's text is looked up in the translation table's original column,
			// and the Chinese column of that row is rendered as rich text.
			mTvInfo.setRichText(new TranslationDao(this).search("original", messages.get(0).getMessage()).getChinese());//设置相关资讯内容
		} else {
			mTvInfo.setText("暂时没有相关资讯！");
		}
		initBanner();//设置广告栏
		// The video icon is hidden for this page.
		mTvVideo.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// One Intent is built per tap, and each branch gives it either a target class or an action
		// before it is launched.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.mTvCommentData://查看评论内容
				// When comments exist, the tap opens the list for this placeid. Otherwise it acts
				// like the comment icon: the login screen if the user is not logged in, or else
				// the comment form with the place id under "id".
				if (placeapplies != null && placeapplies.size() > 0) {
					intent.setClass(this, CommentListActivity.class);
					intent.putExtra("placeid", data.getPlaceid());
					start(intent);
				} else {
					if (!PerformanceUtil.isLogin(RelevantDetailActivity.this)) {
						startActivity(new Intent(this, LoginActivity.class));
					} else {
						intent.setClass(this, CommentActivity.class);
						intent.putExtra("id", data.getPlaceid());
						start(intent);
					}
				}
				break;
			case R.id.mTvComment://发表评论
				if (!PerformanceUtil.isLogin(RelevantDetailActivity.this)) {
					startActivity(new Intent(this, LoginActivity.class));
				} else {
					intent.setClass(RelevantDetailActivity.this, CommentActivity.class);
					intent.putExtra("id", data.getPlaceid());
					start(intent);
				}
				break;
			case R.id.mTvMap://地图
				intent.setClass(this, MapKeyWordPoiActivity.class);
				// The map search screen receives description2 as "key" and the title as "key2".
				intent.putExtra("key", data.getDescription2());
				intent.putExtra("key2", data.getTitle());
				start(intent);
				break;
			case R.id.mTvTrip://添加行程
				if (!PerformanceUtil.isLogin(RelevantDetailActivity.this)) {
					startActivity(new Intent(this, LoginActivity.class));
				} else {
					TripDao dao = new TripDao(this);
					// Trip rows are looked up by place id, so a place that is already found is
					// reported rather than added again; the place and 5 are passed to the _Trip
					// constructor.
					if (dao.search(data.getPlaceid()) == null) {
						dao.add(new _Trip(data, 5));
						showSnackbar("添加到行程成功!");
					} else {
						showSnackbar("您已经添加过该行程!");
					}
				}
				break;
			case R.id.mTvVideo://播放视频
				// Queries the videos with file_type "video" and this placeid. On SQLException the
				// trace is printed, datas stays null, and the warning dialog below is shown.
				if (datas == null) {
					try {
						Dao<_File, Integer> dao = new FileDao(this).getDao();
						datas = dao.queryBuilder().where().eq("file_type", "video").and().eq("placeid", data.getPlaceid()).query();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				if (datas != null && datas.size() > 0) {
					// A single video is requested through getVideo with its file id and the login
					// token; with several videos, the list screen opens with the place id and the
					// icon image id as a string.
					if (datas.size() == 1) {//只有一个视频
						file = datas.get(0);
						Map<String, String> map = new HashMap<>();
						map.put("getfilepath", "" + file.getFileid());
						map.put("token", PerformanceUtil.getToken(this));
						getVideo(map, RelevantDetailActivity.this);
					} else {
						intent.setClass(RelevantDetailActivity.this, VieoListActivity.class);
						intent.putExtra("id", data.getPlaceid());
						intent.putExtra("url",data.getIcon_imageid()+"");
						start(intent);
					}
				} else {
					new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
							.setTitleText("没有找到视频文件")
							.show();
				}
				break;
			case R.id.mTvPhone://联系电话
				// The subtitle is used as the number; for example, a subtitle of 12345 becomes
				// "tel:12345", and ACTION_DIAL opens the dialer with it filled in, without placing
				// the call.
				String phone = "tel:"+ data.getSubtitle();
				Uri uri = Uri.parse(phone);
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(uri);
				start(intent);
				break;
			case R.id.mTvInfo://相关资讯详细信息
				// The tap does nothing when no related message exists.
				if (messages != null && messages.size() > 0) {
					intent.setClass(this,InfoActivity.class);
					intent.putExtra("placeid",data.getPlaceid());
					start(intent);
				}
				break;
		}
	}

	/**
	 * 获取轮播图
	 */
	private void initBanner() {
		// run() is called directly, so the body executes at once on the calling thread instead of
		// on a new thread.
		new Runnable() {
			@Override
			public void run() {
				List<Integer> imageIdList = new ArrayList<>();
				// Ids of zero or below count as absent; for example, ids 12, 0, 7, 0 and 0 give
				// the list [12, 7].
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
				// With no images, a fixed background replaces the slides.
				if (imageIdList.size() <= 0) {
					mSliderLayout.setBackgroundResource(R.mipmap.bg_detail);
				} else {
					// Clears earlier slides so that a repeated call does not add the same images
					// twice.
					mSliderLayout.removeAllSliders();
					for (Integer imageId : imageIdList) {
						TextSliderView textSliderView = new TextSliderView(RelevantDetailActivity.this);
						// Each slide loads the URL built from the image id and falls back to
						// default_img when the load fails or there is no image.
						textSliderView
								.image(Constant.getImageURL(imageId, RelevantDetailActivity.this))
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
