/*
 * Plays the video whose address arrives under the "url" extra, in a VideoView with a media
 * controller; the back icon closes the screen. initData needs url from initArgs and the views
 * bound in initView.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.utils.LogUtils;

public class VideoViewActivity extends BaseAppCompatActivity {
    private String url;
    @Bind(R.id.mVideoView)          VideoView mVideoView;
    @Bind(R.id.mIvBack)             ImageView mIvBack;

    @Override
    protected void initArgs(Intent intent) {
        url = intent.getStringExtra("url");
        LogUtils.d("url = " +url);
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        url = url.replaceAll("(?<!:)//","/");
        Uri uri = Uri.parse(url);
        // The MediaController gives the view play, pause and seek controls.
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(uri);
        mVideoView.requestFocus();
    }
}
