/*
 * Application object that sets up the crash handler and the image loader at start. It keeps a list
 * of the activities handed to addActivity and can finish them all and end the process.
 */
package elledor.zsw.pjtour;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 记录打开的Activity, 启动错误处理和图片加载
 */
public class AppApplication extends Application {

	private List<Activity> activityList = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance().init(this, this);
		// Done here so that ImageLoader is ready before any screen, such as ImageActivity, calls
		// displayImage.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(this));
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 关闭所有Activity并结束进程
	 */
	public void exit() {
		for (Activity activity : activityList) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activityList.clear();
		// Entries leave the list only here; killing the process afterwards ends anything still
		// running.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 可在任意线程调用
	 */
	public void showToast(final String message) {
		// Posting to the main looper is what lets a background thread show the toast.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppApplication.this, message, Toast.LENGTH_LONG)
						.show();
			}
		});
	}
}
