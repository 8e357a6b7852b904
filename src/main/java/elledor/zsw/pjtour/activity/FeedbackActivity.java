/*
 * Collects a feedback message and an email address and submits them to a remote API with a GET
 * request. The confirm button validates the content first, then the email, and shakes the
 * offending field with a snackbar on the first failure. Only input that passes both checks reaches
 * feed. feed builds a one-element JSON array, URL-encodes it into the query and queues a Volley
 * request behind a progress dialog. A success or error dialog follows depending on the returned
 * status or a network failure.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Date;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.dao.CommentVo;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.plugin.volley.GsonRequest;
import elledor.zsw.pjtour.plugin.volley.SingleRequestQueue;
import elledor.zsw.pjtour.utils.AnimUtil;
import elledor.zsw.pjtour.utils.LogUtils;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * Description:意见反馈
 */
public class FeedbackActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.mTitlebar)
    Titlebar mTitlebar;
    @Bind(R.id.mEtContent)
    EditText mEtContent;
    @Bind(R.id.mEtEmail)
    EditText mEtEmail;
    @Bind(R.id.mTvCancel)
    TextView mTvCancel;
    @Bind(R.id.mTvConfirm)
    TextView mTvConfirm;

    @Override
    protected void initArgs(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTitlebar.setTitle("意见反馈");
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure, so an empty message is reported even
        // when the email is also wrong.
        if (v == mTvConfirm) {
            String content = mEtContent.getText().toString().trim();
            String email = mEtEmail.getText().toString().trim();
            if (StringUtils.isBlank(content)) {
                showSnackbar("您的宝贵意见,将对我们有非常大的帮助!");
                AnimUtil.shakeView(this, mEtContent);
            } else if (StringUtils.isBlank(email) || !emailValidation(email)) {
                showSnackbar("邮箱地址不合法！");
                AnimUtil.shakeView(this, mEtEmail);
            } else {
                feed(content, email);
            }
        } else if (v == mTvCancel) {
            finish();
        }
    }

    //邮箱正则验证
    public boolean emailValidation(String str) {
        String emailRegex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        // String.matches must cover the whole string, so trailing or leading junk makes the check
        // fail.
        return str.matches(emailRegex);
    }

    // Escapes characters that would break a JSON string literal
    private static String escapeJson(String str) {
        // Backslashes are doubled first; doing it later would double the backslashes just added
        // for quotes and line breaks.
        return str.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void feed(String content, String email) {
        // created is the current time in whole seconds (milliseconds divided by 1000), sent as a
        // quoted string, and placeid is fixed at 0.
        String params = "{\"message\":\"" + escapeJson(content) + "\",\"created\":\"" + new Date().getTime() / 1000 + "\",\"placeid\":0,\"email\":\"" + escapeJson(email) + "\"}";
        // The object is wrapped in an array and percent-encoded with Uri.encode, so characters in
        // the JSON cannot split the query string. The token is appended unencoded.
        String url = "http://tour.example/api/ips.php?submitfeedback&data=" + Uri.encode("[" + params + "]") + "&token=" + PerformanceUtil.getToken(this);
        // Uri.encode already turns spaces in the data into %20, so this replacement only changes
        // spaces outside it, such as in the token.
        url = url.replaceAll(" ", "%20");
        GsonRequest<CommentVo> gsonRequest = new GsonRequest<CommentVo>(Request.Method.GET, url, CommentVo.class, new Response.Listener<CommentVo>() {
            @Override
            public void onResponse(CommentVo response) {
                disDialog();
                // A status of "0" counts as success. Any other value shows the server's message in
                // an error dialog and leaves the screen open for another try.
                if (response.getStatus().equals("0")) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(FeedbackActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    sweetAlertDialog.setTitleText("提交意见反馈成功").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            finish();
                        }
                    }).show();
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(FeedbackActivity.this, SweetAlertDialog.ERROR_TYPE);
                    sweetAlertDialog.setTitleText("提交意见反馈失败").setConfirmText("确定").setContentText(response.getMessage()).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Both callbacks dismiss the progress dialog opened before the request was queued,
                // so it closes whether the call succeeds or fails.
                disDialog();
                LogUtils.e(volleyError.toString());
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(FeedbackActivity.this, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("提交意见反馈失败").setContentText("可能由于网络问题,提交意见反馈失败,请检查网络稍后再试!").show();
            }
        }) {
            @Override
            public RetryPolicy getRetryPolicy() {
                return super.getRetryPolicy();
            }
        };
        // The dialog is shown before queueing so it is already on screen when either callback
        // dismisses it.
        showDialog();
        SingleRequestQueue.getRequestQueue(this).add(gsonRequest);
    }
}
