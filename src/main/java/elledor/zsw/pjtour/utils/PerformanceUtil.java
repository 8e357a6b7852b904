/*
 * Stores app settings in one private SharedPreferences file: the login token and two sync times
 * kept as text. get and put choose the typed call from the runtime type of the value, Boolean or
 * else String, and each named pair of methods reads and writes one key through them. isLogin only
 * checks that a non-blank token is saved.
 */
package elledor.zsw.pjtour.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：登录 token、数据更新/删除时间等
 */
public class PerformanceUtil {
    private static final String NAME = "pjtour";
    private static final String TOKEN = "token";
    private static final String UPDATE_TIME = "updateTime";
    private static final String DELETE_TIME = "deleteTime";
    /** 还没更新过数据时的时间戳 */
    private static final String FIRST_TIME = "1000000";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only Boolean and String defaults work; any other default fails the String cast. Reading a
     * key that was stored as the other type throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultValue);
        }
        return sp(context).getString(key, (String) defaultValue);
    }

    /**
     * A null value goes to putString, which removes the key, so the next get returns its default.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes to disk before it returns, so a read right after sees the value, but it
        // blocks the calling thread while writing.
        editor.commit();
    }

    public static void saveToken(Context context, String token) {
        put(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        return (String) get(context, TOKEN, "");
    }

    public static boolean isLogin(Context context) {
        // A token made only of spaces counts as logged out, the same as an empty one.
        return !StringUtils.isBlank(getToken(context));
    }

    public static void saveUpdateTime(Context context, String time) {
        put(context, UPDATE_TIME, time);
    }

    public static String getUpdateTime(Context context) {
        // Returns FIRST_TIME until saveUpdateTime has run once; getDeleteTime follows the same
        // rule.
        return (String) get(context, UPDATE_TIME, FIRST_TIME);
    }

    public static void saveDeleteTime(Context context, String time) {
        put(context, DELETE_TIME, time);
    }

    public static String getDeleteTime(Context context) {
        return (String) get(context, DELETE_TIME, FIRST_TIME);
    }
}
