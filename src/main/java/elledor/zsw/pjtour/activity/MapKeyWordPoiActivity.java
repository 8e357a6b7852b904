/*
 * Screen with no UI that hands a keyword to whatever map app handles a geo search, then closes.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.utils.StringUtils;

/*
	在地图上搜索关键字,交给设备的地图应用
 */
public class MapKeyWordPoiActivity extends BaseAppCompatActivity {
	private String key;

	@Override
	protected void initArgs(Intent intent) {
		key = intent.getStringExtra("key");
		if (StringUtils.isBlank(key)) {
			key = intent.getStringExtra("key2");
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

	}

	@Override
	protected void initData() {
		// A keyword such as "West Lake" becomes geo:0,0?q=West%20Lake.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(key)));
		if (getPackageManager().resolveActivity(intent, 0) == null) {
			Toast.makeText(this, "未安装地图应用", Toast.LENGTH_LONG).show();
		} else {
			startActivity(intent);
		}
		// Finishes either way, so this screen never stays open.
		finish();
	}
}
