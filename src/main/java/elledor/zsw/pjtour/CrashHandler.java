/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps whichever handler
 * was installed before. init must run first, because it stores the context, application and
 * display metrics that the crash path reads. On a crash, uncaughtException logs the thread and
 * error, then asks handleException to log the stack trace prefixed with screen metrics. When that
 * succeeds, or no earlier handler exists, it waits two seconds, shows a toast, schedules
 * MainActivity to start half a second later through AlarmManager, and calls the application's
 * exit. Otherwise it passes the crash to the earlier handler, logs the trace and tries to show it
 * in a dialog.
 */
package elledor.zsw.pjtour;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import java.io.PrintWriter;
import java.io.StringWriter;

import elledor.zsw.pjtour.activity.MainActivity;
import elledor.zsw.pjtour.utils.LogUtils;

// Describtion: 处理错误日志记录
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static CrashHandler INSTANCE;
    private Context mContext;
    private AppApplication appApplication;
    private DisplayMetrics mDisplayMetrics;

    private CrashHandler() {

    }

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static CrashHandler getInstance() {
        if (INSTANCE == null)
            INSTANCE = new CrashHandler();
        return INSTANCE;
    }

    /**
     * Saves the current default handler before replacing it, so crashes can still be passed on to
     * it. Must be called before any crash reaches uncaughtException, because that method reads
     * every field set here.
     */
    public void init(Context context, AppApplication application) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        mContext = context;
        appApplication = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.wtf("uncaughtException, thread: " + thread
                + " name: " + thread.getName() + " id: " + thread.getId() + "exception: "
                + ex);

        //处理异常
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            String excString = sw.toString();
            LogUtils.wtf(excString);
            //在弹出对话框
            try {
                new AlertDialog.Builder(mContext).setTitle("error")
                        .setMessage(excString).show();
            } catch (Exception e) {
            }

        } else {
            try {
                // The toast is only shown if the two-second sleep completes; an interrupt skips
                // straight to scheduling the restart.
                Thread.sleep(2000);
                appApplication.showToast("十分抱歉应用程序出错,正在重启!");
            } catch (InterruptedException e) {
                LogUtils.wtf("error : ", e);
            }

            Intent intent = new Intent(appApplication.getApplicationContext(), MainActivity.class);
            // MainActivity receives this message under the "err" extra when it is started by the
            // alarm.
            intent.putExtra("err", "应用程序发生了错误所以重新启动\n给您带来的不便敬请谅解,程序员正在加紧修复中!");
            PendingIntent restartIntent = PendingIntent.getActivity(appApplication.getApplicationContext(), 0, intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            //退出程序
            AlarmManager mgr = (AlarmManager) appApplication.getSystemService(Context.ALARM_SERVICE);
            // The alarm is registered with an RTC time 500 ms ahead, before exit() is called, so
            // the restart is already scheduled when the application shuts down.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500,
                    restartIntent); // 500毫秒后重启应用
            appApplication.exit();

        }
    }

    /**
     * Returns true only when ex is non-null and logging did not throw. On a device with density
     * 2.0 and 1080×1920 pixels, the logged text begins "2.0w1080h1920" followed directly by the
     * stack trace.
     */
    private boolean handleException(Throwable ex) {
        boolean handled = false;
        if (ex != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            String excString = mDisplayMetrics.density + "w" + mDisplayMetrics.widthPixels
                    + "h" + mDisplayMetrics.heightPixels + sw.toString();
            try {
                LogUtils.wtf(excString);
                handled = true;
            } catch (Exception e) {
            }
        }
        return handled;
    }


}
