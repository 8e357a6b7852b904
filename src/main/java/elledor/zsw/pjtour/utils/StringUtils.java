/*
 * Small text helpers: a blank test that treats whitespace-only text as blank, and an HTML tag
 * stripper.
 */
package elledor.zsw.pjtour.utils;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 去掉 HTML 标签（含 script、style 块），null 得到 ""
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // (?is) makes the match case-insensitive and lets the dot cross line breaks, and \\1
        // requires the closing tag to match the opening one. So "<Style>a{}</STYLE>x" becomes "x".
        // The second pass removes all other tags but keeps the text between them.
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]+>", "").trim();
    }
}
