/*
 * Builds image and file URLs on one API endpoint, each carrying the saved login token. The token
 * is read from PerformanceUtil on every call, so URLs built before login carry an empty token, and
 * a new login applies to the next URL built.
 */
package elledor.zsw.pjtour.utils;

import android.content.Context;

/**
 * 图片、文件地址（带登录 token）
 */
public class Constant {
    private static final String API = "http://images.example/tess/api/ips.php?";

    public static String getImageURL(Object imageid, Context context) {
        // The id is appended through its toString, so both 15 and "15" give getimagefile=15.
        return API + "getimagefile=" + imageid + "&token=" + PerformanceUtil.getToken(context);
    }

    /** 缩略图 */
    public static String getImageThURL(Object imageid, Context context) {
        return API + "getimagefile=" + imageid + "&thumb=1&token=" + PerformanceUtil.getToken(context);
    }

    /**
     * Builds the same full-size URL as getImageURL, not the thumbnail one.
     */
    public static String getImage(Object imageid, Context context) {
        return getImageURL(imageid, context);
    }

    public static String getFile(Object fileid, Context context) {
        return API + "getfile=" + fileid + "&token=" + PerformanceUtil.getToken(context);
    }
}
