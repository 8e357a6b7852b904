/*
 * Shows a short text bar over an Activity's content and removes it when the style's duration is
 * up. makeText builds the TextView at once, with white centred text, padding and the style's
 * background. setLayoutGravity then picks where the bar sits, and show attaches it to the
 * activity's content view and posts its removal. The bar lies over the layout instead of pushing
 * it aside, and nothing queues bars, so bars shown together overlap.
 */
package elledor.zsw.pjtour.plugin.appmsg;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 显示在界面上的提示条，到时自动消失
 */
public class AppMsg {
    private final Activity mActivity;
    private final TextView mView;
    private final Style mStyle;
    /**
     * Defaults to the top edge; show reads it only when adding the view, so setLayoutGravity must
     * come first.
     */
    private int mGravity = Gravity.TOP;

    public static class Style {
        private final int duration;
        /**
         * A color resource id, not a color value; the constructor resolves it with
         * ContextCompat.getColor.
         */
        private final int background;

        /**
         * @param duration   显示时长（毫秒）
         * @param background 背景颜色资源
         */
        public Style(int duration, int background) {
            this.duration = duration;
            this.background = background;
        }
    }

    private AppMsg(Activity activity, CharSequence text, Style style) {
        mActivity = activity;
        mStyle = style;
        // 12 dp in pixels, truncated: at density 2.0 this is 24 px on each side.
        int p = (int) (12 * activity.getResources().getDisplayMetrics().density);
        mView = new TextView(activity);
        mView.setText(text);
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        mView.setPadding(p, p, p, p);
        mView.setBackgroundColor(ContextCompat.getColor(activity, style.background));
    }

    public static AppMsg makeText(Activity activity, CharSequence text, Style style) {
        return new AppMsg(activity, text, style);
    }

    public void setLayoutGravity(int gravity) {
        mGravity = gravity;
    }

    public void show() {
        final ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        // android.R.id.content is the FrameLayout that holds the activity's layout, so the gravity
        // in these params places the full-width bar. A view can have only one parent, so calling
        // show again before the bar is removed throws IllegalStateException.
        content.addView(mView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, mGravity));
        // The removal is posted on the bar itself after duration milliseconds, and it detaches the
        // bar from the same captured parent.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(mView);
            }
        }, mStyle.duration);
    }
}
