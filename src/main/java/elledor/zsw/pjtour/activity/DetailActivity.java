/*
 * Shows one detail page whose title, body text and optional link come from intent extras. After
 * the layout is bound, initData sets the title. It then passes either the link or the body text,
 * together with the web view, rich-text view and progress bar, to the inherited setWebData.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * Description:详情界面
 */
public class DetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mRichText)
    RichText mRichText;

    /**
     * All three extras are null when the intent does not carry them.
     */
    private String title, info, sender;


    @Override
    protected void initArgs(Intent intent) {
        title = intent.getStringExtra("title");
        info = intent.getStringExtra("info");
        sender = intent.getStringExtra("sender");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle(title);
        if (!TextUtils.isEmpty(sender) && sender.startsWith("http")) {
            setWebData(sender, mWebView, mRichText, mProgressBar);
        } else {
            setWebData(info, mWebView, mRichText, mProgressBar);
        }
    }
}
