/*
 * Gives the app's activities shared setup and UI helpers. onCreate registers the activity with the
 * application object, then calls the subclass hooks initArgs, initView and initData in that order,
 * printing and otherwise ignoring any exception they throw. One progress dialog field is shared by
 * showDialog, disDialog and getVideo's callbacks, so a request shows it and either callback
 * dismisses it. setWebData chooses, from the string's content, between loading a URL, rendering
 * inline HTML in the WebView, or showing plain rich text in a RichText view. Other helpers cover
 * messages, snackbars, screen size, transitions and a foreground check.
 */
package elledor.zsw.pjtour;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elledor.zsw.pjtour.entitys.CommonVo;
import elledor.zsw.pjtour.plugin.appmsg.AppMsg;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.plugin.volley.GsonRequest;
import elledor.zsw.pjtour.plugin.volley.SingleRequestQueue;
import elledor.zsw.pjtour.utils.LogUtils;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.DialogUtils;
import elledor.zsw.pjtour.widget.RichText;

/**
 * Activity 的基类
 * 
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

	 
	/**
	 * Shared by both showDialog overloads and disDialog; null until the first showDialog call, and
	 * replaced rather than reused by the overload that takes text.
	 */
	protected Dialog progressDialog;

	protected AppApplication mApplication;
	private InputMethodManager mInputMethodManager;
	 


	@Override
	protected void onCreate(Bundle savedInstanceState) {
 
		super.onCreate(savedInstanceState);    
		mApplication = (AppApplication) getApplication();
		// The application registration and the input manager lookup happen before the hooks run,
		// so hooks and hideInputMethod can rely on them.
		mApplication.addActivity(this);
		mInputMethodManager = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		// An exception from one hook skips the later ones (an initArgs failure means initView and
		// initData never run), but activity creation still completes.
		try {
			// 初始化布局文件的Bundle参数等
			initArgs(getIntent());
			initView(savedInstanceState);
			initData();
		} catch (Exception e) {
			e.printStackTrace();
		}
 

	}


	protected abstract void initArgs(Intent intent);

	/**
	 * 初始化控件
	 */
	protected abstract void initView(Bundle savedInstanceState);

	/**
	 * 初始化数据
	 */
	protected abstract void initData() throws IOException;

	@Override
	protected void onDestroy() {
 
		super.onDestroy();
		setContentView(R.layout.activity_empty);
 
	}

	 

	/**
	 * 显示进度对话框
	 */
 
	public void showDialog() { 
		// Created lazily with empty text and reused afterwards, so repeated calls do not stack
		// dialogs; a message set earlier by the text overload stays on the reused dialog.
		if (progressDialog == null) {
			progressDialog =	DialogUtils.getProgressDialog(this, "");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		 
	}

	
	/**
	 * Always builds a new dialog with the given text, dismissing the one shown before.
	 */
	public void showDialog( String str) {
		// Dismissing first keeps an already shown dialog from staying on screen once the field
		// points at the new one.
		disDialog();
		progressDialog = null;
		progressDialog = DialogUtils.getProgressDialog(this, str);
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * 关闭进度对话框
	 */
	public void disDialog() {
		// Does nothing when no dialog exists yet or it is already hidden; the field keeps its
		// dialog so showDialog() can reuse it.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	protected AppApplication getAppApplication() {
		// Falls back to getApplication when called before onCreate has set the field.
		if (mApplication == null) {
			mApplication = (AppApplication) getApplication();
		}
		return mApplication;
	}
 

	protected void onResume() {
		super.onResume();
		 
	};

	protected void onPause() {
		super.onPause();
		// Closes the soft keyboard every time the activity is paused.
		hideInputMethod();
	};

	 

	public void hideInputMethod() {
		try {
			// When nothing has focus, getCurrentFocus returns null; that exception, like any other
			// here, is caught and ignored, so the call then does nothing.
			mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	// 取得屏幕高度（长度）
	public int getScrnHeight() {
		// Reads the default display's metrics; the result is in pixels, not dp.
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		return mDisplayMetrics.heightPixels;
	}

	// 取得屏幕宽度
	public int getScrnWidth() {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		return mDisplayMetrics.widthPixels;
	}

	/**
	 * Show AppMsg
	 * 
	 * @param message
	 *            提示语
	 */
	public void showToast(String message) {

		// Three-second duration with the custom colour resource; the two-argument overload then
		// places the message at the bottom.
		AppMsg.Style style = new AppMsg.Style(3000,
				R.color.custom);

		showToast(message, style);
	}

	public void showToast(String message, AppMsg.Style style) {

		AppMsg msg = AppMsg.makeText(this, message, style);
		msg.setLayoutGravity(Gravity.BOTTOM);
		msg.show();
	}

	/**
	 * 创建一个黑色背景、白色文字的通知栏（SnackBar）
	 * 
	 * @param info
	 *            提示语
	 */
	public void showSnackbar(String info) {
		// Colours the whole string white through a span, because the snackbar displays this
		// spannable as its text.
		SpannableString spanText = new SpannableString(info);// 利用spannableString设置字体颜色
		spanText.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
				spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		Snackbar snackbar = Snackbar.make(this.getWindow().getDecorView(),
				spanText, Snackbar.LENGTH_LONG);
		View snackbarView = snackbar.getView();
		// Alpha EC on black gives a mostly opaque black background.
		snackbarView.setBackgroundColor(Color.parseColor("#EC000000"));// 设置背景颜色
		snackbar.show();
	}

	/**
	 * 创建一个黑色背景、白色文字的通知栏（SnackBar），可自定义点击触发事件
	 * 
	 * @param info
	 *            显示信息
	 * @param buttonName
	 *            显示的按钮名
	 * @param buttonEvent
	 *            监听事件
	 */
	public void showSnackbar(final String info, final String buttonName,
			View.OnClickListener buttonEvent) {
		SpannableString spanText = new SpannableString(info);// 利用spannableString设置字体颜色
		spanText.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
				spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// Same styling as the one-argument overload, plus an action button whose clicks go to
		// buttonEvent.
		Snackbar snackbar = Snackbar
				.make(this.getWindow().getDecorView(), spanText,
						Snackbar.LENGTH_LONG).setAction(buttonName,
						buttonEvent);
		View snackbarView = snackbar.getView();
		snackbarView.setBackgroundColor(Color.parseColor("#EC000000"));// 设置背景颜色
		snackbar.show();
	}

	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		// A null list is treated as not being in the foreground.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;

		// True only when a process named exactly like the package reports foreground importance;
		// any other importance, or no match, gives false.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 界面跳转动画
	 * 
	 * @param intent
	 *            跳转的Intent
	 */
	public void start(Intent intent) {

		startActivity(intent);
		// start and end both apply the same fade-in and unzoom-out animation pair right after the
		// activity change.
		overridePendingTransition(R.anim.fade_in, R.anim.unzoom_out);
	}

	public void end() {
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.unzoom_out);
	}

	public void setWebData(final String str, WebView mWebView,
			final RichText mRichText, final ProgressBar mProgressBar) {

		// j is only logged: for a 1080-pixel-wide screen at density 3, 1080 / 20 = 54 by integer
		// division, then 54 / 3 gives 18.
		float scale = this.getResources().getDisplayMetrics().density;
		int j = (int) (getScrnWidth() / 20 / scale);
		LogUtils.e("scale = " + scale);
		LogUtils.e("width = " + getScrnWidth());
		LogUtils.e("hight = " + getScrnHeight());
		LogUtils.e("x = " + j);
		LogUtils.e("====================================");

		// Strips fixed font sizes and centring styles and forces every image to full width, both
		// inline and by the script appended to markup, so content fits the WebView.
		String ri = str
				.replaceAll(
						"display: block; margin-left: auto; margin-right: auto;",
						"width:100%;")
				.replaceAll("img src=", "img style='width:100%'; src=")
				.replaceAll("font-size: 16px;", "")
				.replaceAll("font-size: 15px", "")
				.replaceAll("font-size: 17px", "")
				.replaceAll("font-size: 18px", "");
		String script = "<script type=\"text/javascript\">"
				+ "var imgs = document.getElementsByTagName('img');"
				// 循环遍历img属性
				+ "for(var i = 0; i<imgs.length; i++){" + "imgs[i].style.width = '100%';"
				+ "imgs[i].style.height = 'auto';" + "}"

				+ "</script>";

		// JavaScript has to be enabled for the appended image-resizing script to run.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAllowFileAccess(false);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		// Sizes shrink as density grows: at density 2 the default is 22 and the minimum 20; at
		// density 3 they are 14 and 13 after truncation.
		mWebView.getSettings().setDefaultFontSize((int) (44 / scale));
		mWebView.getSettings().setMinimumFontSize((int) (40 / scale));

		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(false);
		mWebView.getSettings().setBlockNetworkImage(false);

		WebSettings.ZoomDensity zoomDensity;
		// getResources().getDisplayMetrics()类中保存了如densityDpi的常量，**dpi则是表示当前手机屏幕的dpi
		// 这个值的大小代表了当前手机屏幕显示效果，例如在dpi这个值为120效果和**dpi为160的时候就算分辨率一样，但字体大小明显**dpi为160的时候占的字体占位大
		switch (getResources().getDisplayMetrics().densityDpi) {
		// 这几个常量分别对应了web页面的几个显示dpi
		case DisplayMetrics.DENSITY_HIGH:
			// High density maps to FAR and low to CLOSE; medium and every other density, including
			// higher ones, fall to MEDIUM.
			zoomDensity = WebSettings.ZoomDensity.FAR;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = WebSettings.ZoomDensity.CLOSE;
			break;
		default:
			zoomDensity = WebSettings.ZoomDensity.MEDIUM;
		}

		mWebView.getSettings().setDefaultZoom(zoomDensity); // 屏幕自适应

		// Blank content, checked after the replacements above, shows a fixed no-information text
		// instead of the WebView.
		if (StringUtils.isBlank(ri)) {
			mWebView.setVisibility(View.GONE);
			mRichText.setVisibility(View.VISIBLE);
			mRichText.setText("无信息");
		} else {
			// A string that starts with an http or https scheme is loaded as a page address, with
			// the progress bar tracking the load.
			if (ri.startsWith("http://") || ri.startsWith("https://")) {
				mProgressBar.setVisibility(View.VISIBLE);
				mProgressBar.setMax(100);

				mWebView.setWebViewClient(new WebViewClient() {
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Keeps link navigation inside this WebView rather than handing it to
						// another app.
						view.loadUrl(url);
						return true;
					}
				});
				mWebView.setWebChromeClient(new WebChromeClient() {

					@Override
					public void onProgressChanged(WebView view, int newProgress) {
						// The bar hides at 100 and reappears if a later navigation reports lower
						// progress.
						mProgressBar.setProgress(newProgress);
						if (newProgress == 100) {
							mProgressBar.setVisibility(View.GONE);
						} else if (mProgressBar.getVisibility() == View.GONE) {

							mProgressBar.setVisibility(View.VISIBLE);
						}
						super.onProgressChanged(view, newProgress);

					}
				});
				mWebView.loadUrl(ri);
			} else {

				// Matches any opening or closing tag, so a single tag anywhere makes the text
				// HTML; text with no tag goes to RichText.
				String regEx = "</?[^>]+>";

				Pattern pat = Pattern.compile(regEx);
				Matcher mat = pat.matcher(ri);
				boolean rs = mat.find();
				if (rs) {
					// When the markup mentions https anywhere, the client cancels any load that
					// hits an SSL error; otherwise links open inside this WebView. Only one of the
					// two clients is set, so the https branch keeps default link handling.
					if (ri.contains("https")) {
						WebViewClient mWebviewclient = new WebViewClient() {
							@Override
							public void onReceivedSslError(WebView view,
									SslErrorHandler handler, SslError error) {
								handler.cancel();
							}
						};
						mWebView.setWebViewClient(mWebviewclient);
					} else {
						mWebView.setWebViewClient(new WebViewClient() {
							@Override
							public boolean shouldOverrideUrlLoading(
									WebView view, String url) {
								view.loadUrl(url);
								return true;
							}
						});
					}
					// Prepends a paragraph style and appends the image script, so images are
					// widened both in the markup and after the page loads.
					String htmlData = "<style>p{color:#909090;font-size:15px;}</style>"
							+ ri + script;
					// loadDataWithBaseURL takes the markup as it is, so a '#' or '%' in it is not URL syntax.
					mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8",
							null);

				} else {
					mWebView.setVisibility(View.GONE);
					mRichText.setVisibility(View.VISIBLE);
					mRichText.setRichText(ri);
				}

			}

		}

		// Runs only on API 11 to 16; removeJavascriptInterface does not exist below API 11.
		if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
			fixWebView(mWebView);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void fixWebView(WebView mWebView) {
		mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
	}

	/**
	 * 获取视频地址并调用播放器播放
	 * 
	 * @param map
	 *            请求参数
	 */
	public void getVideo(final Map<String, String> map, final Context context) {

		// The query always begins "?&"; an empty map gives just "?". Each value is encoded with
		// Uri.encode, and parameter order follows the map's iteration order.
		String params = "?";
		for (Map.Entry<String, String> entry : map.entrySet()) {

			params = params + "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
		}
		// Spaces can remain only in keys, because Uri.encode has already escaped them in values.
		params = params.replaceAll(" ", "%20");
		GsonRequest<CommonVo> gsonObjRequest = new GsonRequest<CommonVo>(

		Request.Method.GET, "http://tour-api.example/tess/api/ips.php" + params, CommonVo.class,
				new Response.Listener<CommonVo>() {

					@Override
					public void onResponse(CommonVo response) {
						disDialog();

						// Status "0" means success; any other status shows the server's message in
						// an error dialog.
						if (response.getStatus().equals("0")) {
							 
							// Collapses double slashes in the returned path before joining it to
							// the host.
							String url = "http://tour-api.example" + response.getFullpath().replaceAll("//", "/");
							 
						 
							url = url.replace("https", "http");

							LogUtils.d("URL =  " + url);
							Uri uri = Uri.parse(url);
							Intent m_intent = new Intent(Intent.ACTION_VIEW,
									uri);
							// Hands the stream to any installed video player; with none, says so.
							m_intent.setDataAndType(uri, "video/*");
							try {
								startActivity(m_intent);
							} catch (ActivityNotFoundException e) {
								showToast("没有找到视频播放器");
							}
						} else {
							new SweetAlertDialog(context,
									SweetAlertDialog.ERROR_TYPE)
									.setTitleText("获取视频地址失败")
									.setConfirmText("确定")

									.setContentText(response.getMessage()).show();

						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Failure also dismisses the progress dialog, as the success path does.
						disDialog();
						LogUtils.e(error.toString());

						new SweetAlertDialog(context,
								SweetAlertDialog.ERROR_TYPE)
								.setTitleText("获取视频地址失败")

								.setContentText(
										"可能由于网络问题,获取视频地址失败,请检查网络稍后再试!")
								.show();
					}
				}) {
			@Override
			public RetryPolicy getRetryPolicy() {
				return super.getRetryPolicy();
			};
		};

		// Shown before the request is queued, so either callback's disDialog finds it showing.
		showDialog();

		// Uses the shared queue for the given context; the request runs asynchronously and its
		// callbacks run later.
		SingleRequestQueue.getRequestQueue(context).add(gsonObjRequest);
	}
}
