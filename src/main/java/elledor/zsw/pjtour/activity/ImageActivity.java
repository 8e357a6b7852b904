/*
 * Shows one image: the path from the "data" extra is loaded into the view by the shared
 * ImageLoader.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;

/*
	查看单张图片
 */
public class ImageActivity extends BaseAppCompatActivity {
	private ImageView mImageView;
	private String path;

	@Override
	protected void initArgs(Intent intent) {
		path = intent.getStringExtra("data");
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_image);
		mImageView = (ImageView) findViewById(R.id.mImageView);
	}

	@Override
	protected void initData() {
		// Depends on initView having set mImageView and on AppApplication having initialised
		// ImageLoader.
		ImageLoader.getInstance().displayImage(path, mImageView);
	}
}
