/*
 * Title bar built entirely in code, with a back label at the left and a single-line title in the
 * centre. At the right are two icon buttons that stay hidden until they get an image and a
 * listener. All sizes go through dp, so they scale with screen density. The back label finishes
 * whatever Activity the bar belongs to, so a screen gets back behaviour just by placing the bar in
 * its layout.
 */
package elledor.zsw.pjtour.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回（关闭所在界面），中间标题，右边两个图标按钮
 */
public class Titlebar extends RelativeLayout {
    private TextView mTvTitle;
    private ImageView mIvRight, mIvRight2;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp high; the back label and the icon row take this same height.
        int h = dp(48);
        setBackgroundColor(Color.parseColor("#1E9BE8"));
        setMinimumHeight(h);

        TextView back = new TextView(context);
        back.setText("‹ 返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(16);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(dp(12), 0, dp(12), 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = getContext();
                // The view's context may be a wrapper such as a themed context, so base contexts
                // are unwrapped until an Activity appears; if none is found, the click does
                // nothing.
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, h));

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(18);
        mTvTitle.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than in the space between the side controls.
        lp.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, lp);

        LinearLayout right = new LinearLayout(context);
        // mIvRight2 is added first, so it sits left of mIvRight, which becomes the outermost icon.
        mIvRight2 = icon(context, right);
        mIvRight = icon(context, right);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(right, lp);
    }

    private ImageView icon(Context context, LinearLayout parent) {
        ImageView iv = new ImageView(context);
        iv.setPadding(dp(12), dp(12), dp(12), dp(12));
        // GONE means an unset icon takes no space; each icon is 48 dp square with 12 dp padding,
        // which leaves 24 dp for the image.
        iv.setVisibility(GONE);
        parent.addView(iv, new LinearLayout.LayoutParams(dp(48), dp(48)));
        return iv;
    }

    private int dp(int v) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 48 dp at density
        // 1.5 gives 72.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setRightIV(int resId, OnClickListener listener) {
        show(mIvRight, resId, listener);
    }

    public void setRightIV2(int resId, OnClickListener listener) {
        show(mIvRight2, resId, listener);
    }

    /**
     * Calling this again replaces both the image and the listener; with a null listener the icon
     * shows but a click does nothing.
     */
    private void show(ImageView iv, int resId, OnClickListener listener) {
        iv.setImageResource(resId);
        iv.setOnClickListener(listener);
        iv.setVisibility(VISIBLE);
    }
}
