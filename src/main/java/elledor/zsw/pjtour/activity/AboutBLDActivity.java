/*
 * Shows a contact page with a title and three icons. The activity listens to its own icons and
 * turns phone and web taps into dial and browse intents.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.Titlebar;

public class AboutBLDActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.mTitlebar)
    Titlebar mTitlebar;
    @Bind(R.id.mIvEmail)
    ImageView mIvEmail;
    @Bind(R.id.mIvPhone)
    ImageView mIvPhone;
    @Bind(R.id.mIvWeb)
    ImageView mIvWeb;

    @Override
    protected void initArgs(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aboutbld);
        ButterKnife.bind(this);
        // All three icons share one onClick, which tells them apart by comparing view references.
        mIvEmail.setOnClickListener(this);
        mIvPhone.setOnClickListener(this);
        mIvWeb.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTitlebar.setTitle("示例科技");
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click but only sent for the phone and web icons; an email tap
        // falls through with no action.
        Intent intent = new Intent();
        if (v == mIvEmail) {
            // 邮箱暂无操作
        } else if (v == mIvPhone) {
            Uri uri = Uri.parse("tel:860000000000");
            // ACTION_DIAL opens the dialer with the number filled in without placing the call.
            // ACTION_VIEW on an http URI hands the address to whatever app handles web links.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(uri);
            startActivity(intent);
        } else if (v == mIvWeb) {
            Uri uri = Uri.parse("http://www.studio.example");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }

    }
}
