/*
 * Shows a fading splash image while signing the device in to a remote service, then prepares a
 * local database before moving on. On first launch, when the stored "hasRegister" flag is false,
 * it sends build properties and a device id to a register endpoint, saves the returned user and
 * pass, and logs in with them; later launches log in directly with the saved credentials. A
 * successful login saves the token and starts a worker thread that copies the bundled raw database
 * into the app's database path. That thread reports progress and completion to a Handler on the
 * main thread, and the completion message opens MainActivity and finishes this screen. Any failed
 * request shows an error dialog whose confirm button resends the same parameters and whose cancel
 * button exits the application.
 */
package elledor.zsw.pjtour.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.dao.LoginVo;
import elledor.zsw.pjtour.dao.RegisterVo;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.plugin.volley.GsonRequest;
import elledor.zsw.pjtour.plugin.volley.SingleRequestQueue;
import elledor.zsw.pjtour.utils.LogUtils;
import elledor.zsw.pjtour.utils.PerformanceUtil;

public class WelcomeActivity extends BaseAppCompatActivity {
	private ImageView mImageView;

	private RelativeLayout layout;

	private Animation mFadeIn;
	private Animation mFadeInScale;
	/**
	 * Created without a Looper while the activity is built, so it runs on the main thread; this
	 * lets copyDatabase post from its worker thread while startActivity and finish still run on
	 * the UI thread.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// 获取Mesage参数
			int what = msg.what;
			int arg1 = msg.arg1;
			// what 1 is progress, and arg1 is the running byte total: after three full 1024-byte
			// reads it is 3072, and it is only logged. Every other value, here the final 0 from
			// copyDatabase, leads to the navigation branch.
			if (what == 1) {
				LogUtils.e("复制大小：" + arg1);
			} else {
				// 跳转到下一个Activity
				Intent intent = new Intent(WelcomeActivity.this,
						MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.alpha, R.anim.welcome_fade_out);
				// 进入下一个界面后关闭本界面
				finish();
			}
		}

	};

	/**
	 * Keeps the file copy off the main thread. An exception is only printed, so the what-0 message
	 * at the end of copyDatabase is never sent and nothing navigates.
	 */
	Runnable copyPlanThread = new Runnable() {

		@Override
		public void run() {
			try {
				copyDatabase();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	protected void initArgs(Intent intent) {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_welcome);
		mImageView = (ImageView) findViewById(R.id.imageView);
		layout = (RelativeLayout) findViewById(R.id.layout);
		initAnim();
	}

	@Override
	protected void initData() {
		mImageView.startAnimation(mFadeIn);
		// Defaults to false, and it becomes true only in register's success branch. That makes
		// this the choice between registering and logging in.
		Boolean hasRegister = (Boolean) PerformanceUtil.get(this,
				"hasRegister", false);
		if (!hasRegister) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("model", Build.MODEL);
			map.put("host", Build.HOST);
			map.put("brand", Build.BRAND);
			// May be a timestamp instead of a hardware id; see getLocaldeviceId.
			map.put("macid", getLocaldeviceId(this));
			map.put("authcode", "YOUR_AUTH_CODE");
			map.put("device", Build.DEVICE);
			map.put("uuser", Build.USER);
			register(map);
		} else {
			Map<String, String> map = new HashMap<String, String>();
			// Credentials saved by register's success branch. They default to empty strings if
			// they are missing.
			map.put("user", (String) PerformanceUtil.get(this, "user", ""));
			map.put("pass", (String) PerformanceUtil.get(this, "pass", ""));
			map.put("authcode", "YOUR_AUTH_CODE");
			login(map);
		}

	}

	private void initAnim() {
		mFadeIn = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
		mFadeInScale = AnimationUtils.loadAnimation(this,
				R.anim.welcome_fade_in_scale);
	}

	/**
	 * 设置监听器
	 */
	public void setListener() {
		mFadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		mFadeInScale.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// Runs the same navigation as the Handler's completion branch: it opens MainActivity
			// with the same transition and finishes this activity.
			@Override
			public void onAnimationEnd(Animation animation) {
				// 跳转到下一个Activity
				Intent intent = new Intent(WelcomeActivity.this,
						MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.alpha, R.anim.welcome_fade_out);
				// 进入下一个界面后关闭本界面
				finish();
			}
		});
	}

	/**
	 * Returns the telephony device id. If that is null or only whitespace, it returns the current
	 * time in milliseconds as text, so the fallback changes on every call.
	 */
	public String getLocaldeviceId(Context _context) {
		TelephonyManager tm = (TelephonyManager) _context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice = tm.getDeviceId();
		if (tmDevice == null || tmDevice.trim().length() == 0) {
			tmDevice = String.valueOf(System.currentTimeMillis());
		}
		return tmDevice;
	}

	private void register(final Map<String, String> map) {
		// Appends "&key=value" for each entry, with only the value passed through Uri.encode. A
		// map holding only model "A B" yields "?&model=A%20B". HashMap iteration order decides the
		// order of the parameters.
		String params = "?";
		for (Map.Entry<String, String> entry : map.entrySet()) {
			params = params + "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
		}
		params = params.replaceAll(" ", "%20");
		GsonRequest<RegisterVo> gsonRequest = new GsonRequest<RegisterVo>(
				Request.Method.GET, "http://tour.example/api/register.php" + params,
				RegisterVo.class, new Response.Listener<RegisterVo>() {
					@Override
					public void onResponse(RegisterVo response) {
						disDialog();
						// Status "0" is success. The flag and credentials are stored before login
						// starts, so later launches skip registration even if this login fails.
						if (response.getStatus().equals("0")) {
							PerformanceUtil.put(WelcomeActivity.this,
									"hasRegister", true);
							PerformanceUtil.put(WelcomeActivity.this, "user",
									response.getUser());
							PerformanceUtil.put(WelcomeActivity.this, "pass",
									response.getPass());
							Map<String, String> map = new HashMap<String, String>();
							map.put("user", response.getUser());
							map.put("pass", response.getPass());
							map.put("authcode", "YOUR_AUTH_CODE");
							login(map);
						} else {
							new SweetAlertDialog(WelcomeActivity.this,
									SweetAlertDialog.ERROR_TYPE)
									.setTitleText("注册失败")
									.setConfirmText("重试")
									.setCancelText("取消")
									.setContentText(response.getMessage())
									.setConfirmClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sDialog) {
													// Retries with the same captured map, including the
													// same macid, even when that id was a timestamp
													// fallback.
													register(map);
												}
											})
									.setCancelClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sDialog) {
													sDialog.dismissWithAnimation();
													// Dismisses the dialog, then ends the application
													// through mApplication.exit().
													mApplication.exit();
												}
											}).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						disDialog();
						LogUtils.e(error.toString());
						new SweetAlertDialog(WelcomeActivity.this,
								SweetAlertDialog.ERROR_TYPE).setTitleText("注册失败")
								.setConfirmText("重试").setCancelText("取消")
								.setContentText("可能由于网络问题,注册失败,请检查网络稍后再试!")
								.setConfirmClickListener(
										new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(
													SweetAlertDialog sDialog) {
												register(map);
											}
										})
								.setCancelClickListener(
										new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(
													SweetAlertDialog sDialog) {
												sDialog.dismissWithAnimation();
												mApplication.exit();
											}
										}).show();
					}
				}) {
			@Override
			public RetryPolicy getRetryPolicy() {
				return super.getRetryPolicy();
			}
		};
		// The progress dialog is shown before the request is queued, and every response and error
		// path calls disDialog first, so each attempt shows and hides it once.
		showDialog();
		SingleRequestQueue.getRequestQueue(this).add(gsonRequest);
	}

	/**
	 * Builds its query string the same way as register and sends it to the login endpoint. Its
	 * retry and cancel dialogs behave like register's.
	 */
	private void login(final Map<String, String> map) {
		String params = "?";
		for (Map.Entry<String, String> entry : map.entrySet()) {
			params = params + "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
		}
		params = params.replaceAll(" ", "%20");
		GsonRequest<LoginVo> gsonRequest = new GsonRequest<LoginVo>(
				Request.Method.GET, "http://tour.example/api/login-ips.php" + params, LoginVo.class,
				new Response.Listener<LoginVo>() {
					@Override
					public void onResponse(LoginVo response) {
						disDialog();
						if (response.getStatus().equals("0")) {
							// The token is saved before the copy starts. Leaving this screen waits
							// for the copy to finish, not for login.
							PerformanceUtil.saveToken(WelcomeActivity.this,
									response.getToken());
							new Thread(copyPlanThread).start();
						} else {
							new SweetAlertDialog(WelcomeActivity.this,
									SweetAlertDialog.ERROR_TYPE)
									.setTitleText("登录失败")
									.setConfirmText("重试")
									.setCancelText("取消")
									.setContentText(response.getMessage())
									.setConfirmClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sDialog) {
													// Resends the same credentials. If they came from
													// register they are already stored, so the next
													// launch would also log in with them.
													login(map);
												}
											})
									.setCancelClickListener(
											new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(
														SweetAlertDialog sDialog) {
													sDialog.dismissWithAnimation();
													mApplication.exit();
												}
											}).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						disDialog();
						LogUtils.e(error.toString());
						new SweetAlertDialog(WelcomeActivity.this,
								SweetAlertDialog.ERROR_TYPE).setTitleText("登录失败")
								.setConfirmText("重试").setCancelText("取消")
								.setContentText("可能由于网络问题,注册失败,请检查网络稍后再试!")
								.setConfirmClickListener(
										new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(
													SweetAlertDialog sDialog) {
												login(map);
											}
										})
								.setCancelClickListener(
										new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(
													SweetAlertDialog sDialog) {
												sDialog.dismissWithAnimation();
												mApplication.exit();
											}
										}).show();
					}
				}) {
			@Override
			public RetryPolicy getRetryPolicy() {
				return super.getRetryPolicy();
			}
		};
		showDialog();
		SingleRequestQueue.getRequestQueue(this).add(gsonRequest);
	}

	/**
	 * Runs on the worker thread started after login. It rewrites data.db in full each time,
	 * sending one what-1 message per chunk read and one what-0 message at the end.
	 */
	private void copyDatabase() throws Exception {
		LogUtils.e("copy start");
		String name = "data.db";
		File file = getDatabasePath(name);

		// 判断应用的数据库目录是否存在，若不存在则先创建该目录
		File parent = file.getParentFile();
		// getDatabasePath returns a path whose folder may not exist yet on a fresh install.
		// FileOutputStream cannot create a file in a missing folder.
		if (!parent.exists()) {
			parent.mkdirs();
		}
		// Deleting first means each successful login replaces any changes in the local database
		// with the bundled copy.
		if (file.exists()) //若已经存在，删除原来的文件，重新从raw资源中复制
			file.delete();
		InputStream mInput = getResources().openRawResource(R.raw.data);
		FileOutputStream mOutput = new FileOutputStream(file);
		byte[] mBuffer = new byte[1024];
		int mLength;
		int size = 0;
		// read returns -1 at end of stream, which ends the loop. Each pass writes at most 1024
		// bytes and adds them to size.
		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
			size += mLength;
			Message msg = new Message();
			msg.what = 1;
			msg.arg1 = size;
			handler.sendMessage(msg);
		}
		mOutput.flush();
		mOutput.close();
		mInput.close();
		LogUtils.e("copy end");
		// This what-0 message is the only signal that makes the Handler open MainActivity. It is
		// sent only after all the streams are closed.
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = 0;
		handler.sendMessage(msg);
	}
}
