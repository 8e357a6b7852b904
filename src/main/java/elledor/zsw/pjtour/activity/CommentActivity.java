/*
 * Lets the user submit a comment on either a place or a message. initArgs reads the target ids
 * from the launching intent, and onClick checks the input and assembles request parameters.
 * comment then turns those parameters into a GET query string and sends it through the shared
 * Volley queue. A progress dialog is shown before the request is queued and dismissed in both the
 * success and the error callback, after which a result dialog appears. On success, confirming that
 * dialog closes the activity.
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

public class CommentActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @Bind(R.id.mTitlebar)
    Titlebar mTitlebar;
    @Bind(R.id.mEtContent)
    EditText mEtContent;
    @Bind(R.id.mTvConfirm)
    TextView mTvConfirm;
    /**
     * Place id from the "id" extra, or -1 when absent; any value above 0 makes the comment apply
     * to that place.
     */
    private int id;
    /**
     * Message id from the "messageid" extra, or -1 when absent; it is used only when id is not
     * positive.
     */
    private int messageid;

    @Override
    protected void initArgs(Intent intent) {
        id = intent.getIntExtra("id", -1);
        messageid= intent.getIntExtra("messageid", -1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        mTvConfirm.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        mTitlebar.setTitle("评论");
    }

    /**
     * Only the confirm view is given this listener, so every call is a submit attempt.
     * Whitespace-only input is rejected with a snackbar and a shake of the field.
     */
    @Override
    public void onClick(View v) {
        String content = mEtContent.getText().toString().trim();
        if(StringUtils.isBlank(content)){
            showSnackbar("您的宝贵意见将对我们非常有用.");
            AnimUtil.shakeView(this, mEtContent);
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("token",PerformanceUtil.getToken(this));
            map.put("message",content);
            // id takes precedence over messageid when both are positive; when neither is, only
            // token and message are sent.
            if(id>0){
                map.put("placeapply","");
                map.put("placeid",""+id);
            } else if(messageid>0){
                map.put("messageapply","");
                map.put("messageid",""+messageid);
            }
            comment(map);

        }
    }

    /**
     * Builds the query as "?" followed by "&key=value" for each entry, with values
     * percent-encoded. For example, token t and message "hi" give "?&token=t&message=hi". The
     * order follows HashMap iteration and is not fixed, and flag parameters with empty values
     * appear as "&placeapply=".
     */
    private void comment(Map<String ,String > map) {
        String body= "?";
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> next = iterator.next();
            body+= "&"+next.getKey()+"="+Uri.encode(next.getValue());
        }
        body = body.replaceAll(" ","%20");
        GsonRequest<CommentVo> request = new GsonRequest<CommentVo>(Request.Method.GET,
                "http://api.example/tess/api/ips.php"+body,
                CommentVo.class,
                new Response.Listener<CommentVo>() {
                    @Override
                    public void onResponse(CommentVo response) {
                        disDialog();
                        // A status of "0" counts as success; any other status shows the server's
                        // message in an error dialog and leaves the activity open.
                        if(response.getStatus().equals("0")){
                            new SweetAlertDialog(CommentActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("评论成功，请耐心等待管理员审核!")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            finish();
                                        }
                                    })
                                    .show();
                        }else{
                            new SweetAlertDialog(CommentActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("评论失败")
                                    .setConfirmText("确定")
                                    .setContentText(response.getMessage())
                                    .show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                disDialog();
                LogUtils.e(error.toString());
                new SweetAlertDialog(CommentActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("评论失败")
                        .setContentText("可能由于网络问题,评论失败,请检查网络稍后再试!")
                        .show();
            }
        }) {
            // Returns the inherited retry policy unchanged.
            @Override
            public RetryPolicy getRetryPolicy() {
                return super.getRetryPolicy();
            }
        };
        // The dialog is shown before queueing, so it is visible before either callback can call
        // disDialog.
        showDialog();
        SingleRequestQueue.getRequestQueue(this).add(request);
    }
}
