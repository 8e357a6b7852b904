/*
 * Shows one route: a fixed title bar, the place's own title, and its description, which is handed
 * together with the web view, rich text and progress bar to the base class's setWebData. initData
 * relies on the _Place read from the "data" extra in initArgs and on the views bound in initView.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.widget.MyWebView;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 *	路线推荐详情
 */
public class RouteDetailActivity extends BaseAppCompatActivity {
	@Bind(R.id.mTitleBar)
	Titlebar mTitleBar;//标题栏
	@Bind(R.id.mTvTitle)
	TextView mTvTitle;//路线标题
	@Bind(R.id.mProgressBar)
	ProgressBar mProgressBar;//进度条
	@Bind(R.id.mWebView)
	MyWebView mWebView;//富文本容器
	@Bind(R.id.mRichText)
	RichText mRichText;//富文本
	private _Place data;//传递过来的实体对象

	@Override
	protected void initArgs(Intent intent) {
		data = (_Place) intent.getSerializableExtra("data");
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_routedetail);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		mTitleBar.setTitle("路线详情");
		mTvTitle.setText(data.getTitle());
		// The raw description is passed on as it is, without HTML stripping or translation;
		// setWebData receives all three views to display it.
		setWebData(data.getDescription(), mWebView, mRichText, mProgressBar);
	}
}
