/*
 * Opens the system share chooser for a text message and attaches an image file when one exists at
 * the given path.
 */
package elledor.zsw.pjtour.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareUtil {

    /**
     * 分享文字，imgPath 是存在的图片文件时一起分享
     */
    public static void shareMsg(Activity activity, String activityTitle, String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A blank path skips the file check, and a path to a missing file or to a directory also
        // falls back to text only.
        File f = StringUtils.isBlank(imgPath) ? null : new File(imgPath);
        if (f != null && f.isFile()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        } else {
            intent.setType("text/plain");
        }
        // The subject and text are added in both cases, so an image share still carries the
        // message.
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        activity.startActivity(Intent.createChooser(intent, activityTitle));
    }
}
