/*
 * Converts date-time text between SimpleDateFormat patterns, and defines the two patterns that
 * callers pass in.
 */
package elledor.zsw.pjtour.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CalendarUtil {
    public static final String STR_FOMATER_DATA_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String STR_FOMATER_DATA = "yyyy-MM-dd";

    /**
     * 把 from 格式的时间文本转成 to 格式，读不了的原样返回
     */
    public static String changeFormat(String text, String from, String to) {
        // Both formats use Locale.CHINA, so results don't depend on the device locale. Any
        // failure, including null or unreadable text, returns the text unchanged; for example,
        // "2016-05-01 10:00:00" converted from STR_FOMATER_DATA_TIME to STR_FOMATER_DATA gives
        // "2016-05-01".
        try {
            return new SimpleDateFormat(to, Locale.CHINA)
                    .format(new SimpleDateFormat(from, Locale.CHINA).parse(text));
        } catch (Exception e) {
            return text;
        }
    }
}
