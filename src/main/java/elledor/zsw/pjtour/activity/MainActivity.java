/*
 * Home screen of tiles: each tile id opens the activity at the same index in screens. An "err"
 * extra that is not blank is shown in a warning dialog.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.utils.StringUtils;

/*
	主界面
 */
public class MainActivity extends BaseAppCompatActivity implements View.OnClickListener {
	/**
	 * Parallel to screens: ids[i] opens screens[i]. For example, mTvNews at index 5 opens
	 * InfoActivity, so a tile must be added or removed in both arrays at the same index.
	 */
	private final int[] ids = {R.id.mTvScenic, R.id.mTvFood, R.id.mTvHotel, R.id.mTvShopping,
			R.id.mTvRoute, R.id.mTvNews, R.id.mTvAbout, R.id.mTvSetting, R.id.mTvTrip};
	private final Class<?>[] screens = {ScenicActivity.class, FoodActivity.class, HotelActivity.class, ShoppingActivity.class,
			RouteActivity.class, InfoActivity.class, AboutActivity.class, SettingActivity.class, TripActivity.class};
	private String err;

	@Override
	protected void initArgs(Intent intent) {
		err = intent.getStringExtra("err");
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void initData() {
		if (!StringUtils.isBlank(err)) {
			new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
					.setTitleText("程序出错")
					.setContentText(err)
					.show();
		}
	}

	@Override
	public void onClick(View v) {
		// The ids are distinct, so at most one screen starts per click.
		for (int i = 0; i < ids.length; i++) {
			if (v.getId() == ids[i]) {
				start(new Intent(this, screens[i]));
			}
		}
	}
}
