/*
 * Builds, but does not show, a loading dialog without a title and laid out in code; the caller
 * shows it and dismisses it.
 */
package elledor.zsw.pjtour.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtils {

    /**
     * 加载中对话框：转圈 + 提示文字（文字为空时只转圈）
     */
    public static Dialog getProgressDialog(Context context, String text) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels around the content, with half of that between the spinner and the text.
        int p = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(p, p, p, p);
        layout.addView(new ProgressBar(context));
        // Null or empty text leaves only the spinner, but text made of spaces still adds the
        // label.
        if (text != null && text.length() > 0) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setPadding(0, p / 2, 0, 0);
            layout.addView(tv);
        }
        dialog.setContentView(layout);
        // Touches outside don't close it, but the dialog stays cancelable, so the back key still
        // does.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
