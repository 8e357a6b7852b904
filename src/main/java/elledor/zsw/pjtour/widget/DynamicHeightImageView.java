/*
 * ImageView that, once given a positive ratio, sets its height from the width it is offered;
 * setHeightRatio asks for a new layout only when the ratio actually changes.
 */
package elledor.zsw.pjtour.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度 = 宽度 * heightRatio 的 ImageView（ratio 为 0 时按普通 ImageView 测量）
 */
public class DynamicHeightImageView extends ImageView {
    private double mHeightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(double ratio) {
        if (ratio != mHeightRatio) {
            mHeightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeightRatio > 0) {
            // Takes the offered width whatever its mode and ignores the height spec: width 300
            // with ratio 0.75 measures 300 by 225, truncated.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (width * mHeightRatio));
        } else {
            // A ratio of zero, the field's default, or a negative ratio measures like a plain
            // ImageView.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
