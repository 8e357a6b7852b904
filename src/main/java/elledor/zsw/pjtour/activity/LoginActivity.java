/*
 * Login screen. It prefills the user and password from stored values, checks that neither is
 * blank, then sends them with an auth code as a GET query while a progress dialog shows. On a
 * reply with status "0" it stores the token and closes. Any other status shows the server's
 * message, and a request error shows a general failure dialog.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.dao.LoginVo;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.plugin.volley.GsonRequest;
import elledor.zsw.pjtour.plugin.volley.SingleRequestQueue;
import elledor.zsw.pjtour.utils.AnimUtil;
import elledor.zsw.pjtour.utils.LogUtils;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.Titlebar;

/*
	登录界面
 */
public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener {
	private Titlebar mTitleBar;
	private EditText mEtUser;
	private EditText mEtPass;
	private Button mBtnLogin;

	@Override
	protected void initArgs(Intent intent) {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		mTitleBar = (Titlebar) findViewById(R.id.mTitleBar);
		mEtUser = (EditText) findViewById(R.id.mEtUser);
		mEtPass = (EditText) findViewById(R.id.mEtPass);
		mBtnLogin = (Button) findViewById(R.id.mBtnLogin);
		mBtnLogin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		mTitleBar.setTitle("登录");
		// Values stored under "user" and "pass", with an empty string when none is saved.
		mEtUser.setText((String) PerformanceUtil.get(this, "user", ""));
		mEtPass.setText((String) PerformanceUtil.get(this, "pass", ""));
	}

	@Override
	public void onClick(View v) {
		String user = mEtUser.getText().toString().trim();
		String pass = mEtPass.getText().toString().trim();
		// The user field is checked first, so with both fields blank only the user field shakes.
		if (StringUtils.isBlank(user)) {
			showSnackbar("请输入用户名!");
			AnimUtil.shakeView(this, mEtUser);
		} else if (StringUtils.isBlank(pass)) {
			showSnackbar("请输入密码!");
			AnimUtil.shakeView(this, mEtPass);
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("user", user);
			map.put("pass", pass);
			map.put("authcode", "YOUR_AUTH_CODE");
			login(map);
		}
	}

	private void login(Map<String, String> map) {
		String params = "?";
		for (Map.Entry<String, String> entry : map.entrySet()) {
			// Each entry adds "&key=value" with the value URI-encoded, so the query begins with
			// "?&"; HashMap order decides the parameter order.
			params = params + "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
		}
		params = params.replaceAll(" ", "%20");
		GsonRequest<LoginVo> gsonRequest = new GsonRequest<LoginVo>(
				Request.Method.GET, "http://tour.example/api/login-ips.php" + params, LoginVo.class,
				new Response.Listener<LoginVo>() {
					@Override
					public void onResponse(LoginVo response) {
						// Both listeners close the dialog opened in login before showing anything
						// else.
						disDialog();
						// Only status "0" counts as success; the token is saved before the screen
						// closes.
						if (response.getStatus().equals("0")) {
							PerformanceUtil.saveToken(LoginActivity.this, response.getToken());
							finish();
						} else {
							new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
									.setTitleText("登录失败")
									.setContentText(response.getMessage())
									.show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						disDialog();
						LogUtils.e(error.toString());
						new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
								.setTitleText("登录失败")
								.setContentText("可能由于网络问题,登录失败,请检查网络稍后再试!")
								.show();
					}
				});
		// The dialog is shown before queueing, and Volley calls one of the listeners on the main
		// thread afterwards.
		showDialog();
		SingleRequestQueue.getRequestQueue(this).add(gsonRequest);
	}
}
