/*
 * Thin wrappers over android.util.Log that give every message one fixed tag, so the app's log
 * lines can be filtered together.
 */
package elledor.zsw.pjtour.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "pjtour";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void wtf(String msg) {
        Log.wtf(TAG, msg);
    }

    public static void wtf(String msg, Throwable tr) {
        Log.wtf(TAG, msg, tr);
    }
}
