/*
 * Builds an alert dialog in code with an optional type mark, a title, an optional content line,
 * and confirm and cancel buttons. The constructor creates every view and hides the optional ones,
 * and the chainable setters fill in text and reveal views. A typical chain is new
 * SweetAlertDialog(ctx, SUCCESS_TYPE).setTitleText(...).setConfirmClickListener(...), then show().
 * Both buttons send their clicks to onClick, which passes the dialog to the matching listener or,
 * when none is set, dismisses it.
 */
package elledor.zsw.pjtour.plugin.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：类型图标、标题、内容、确定和取消按钮
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * The type only picks the mark in the constructor; any value other than these three acts like
     * NORMAL_TYPE and shows no mark.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private TextView mTitle, mContent;
    private Button mConfirm, mCancel;
    private OnSweetClickListener mConfirmListener, mCancelListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /**
     * The alert type is read only here and cannot be changed after construction.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Window features must be requested before content is set, so this has to come before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels; the content line gets half of it above and below.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(p, p, p, p);

        TextView icon = new TextView(context);
        icon.setTextSize(40);
        // Each type uses one large character in its own color as its mark.
        if (alertType == ERROR_TYPE) {
            icon.setText("✕");
            icon.setTextColor(Color.parseColor("#F27474"));
        } else if (alertType == SUCCESS_TYPE) {
            icon.setText("✓");
            icon.setTextColor(Color.parseColor("#A5DC86"));
        } else if (alertType == WARNING_TYPE) {
            icon.setText("!");
            icon.setTextColor(Color.parseColor("#F8BB86"));
        } else {
            // GONE takes the mark out of the layout, so the title sits at the top.
            icon.setVisibility(View.GONE);
        }
        root.addView(icon);

        mTitle = new TextView(context);
        mTitle.setTextSize(20);
        mTitle.setGravity(Gravity.CENTER);
        root.addView(mTitle);
        mContent = new TextView(context);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(0, p / 2, 0, p / 2);
        // Stays hidden until setContentText gets a non-null text.
        mContent.setVisibility(View.GONE);
        root.addView(mContent);

        LinearLayout buttons = new LinearLayout(context);
        // Cancel sits left of confirm and stays hidden until setCancelText or
        // setCancelClickListener is called; confirm is always shown.
        mCancel = new Button(context);
        mCancel.setText("取消");
        mCancel.setVisibility(View.GONE);
        mCancel.setOnClickListener(this);
        buttons.addView(mCancel);
        mConfirm = new Button(context);
        mConfirm.setText("确定");
        mConfirm.setOnClickListener(this);
        buttons.addView(mConfirm);
        root.addView(buttons);
        setContentView(root);
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitle.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContent.setText(text);
        // Only null hides the line; an empty string leaves a visible, empty line that keeps its
        // padding.
        mContent.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirm.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancel.setText(text);
        // Any cancel text, even an empty one, reveals the button.
        mCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelListener = listener;
        // This reveals the button even for a null listener, and a click then just dismisses the
        // dialog.
        mCancel.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Only calls dismiss(), so the dialog closes at once.
     */
    public void dismissWithAnimation() {
        dismiss();
    }

    /**
     * Shared by both buttons: a click on confirm goes to the confirm listener, and a click on any
     * other view goes to the cancel listener. A listener that is set replaces the default
     * dismissal, so it must dismiss the dialog itself if the dialog should close.
     */
    @Override
    public void onClick(View v) {
        OnSweetClickListener listener = v == mConfirm ? mConfirmListener : mCancelListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }
}
