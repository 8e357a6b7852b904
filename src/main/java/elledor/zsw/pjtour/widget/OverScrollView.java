/*
 * ScrollView that lets content be pulled past its ends by a fixed distance before it springs back.
 */
package elledor.zsw.pjtour.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以越界回弹的 ScrollView
 */
public class OverScrollView extends ScrollView {

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Vertical overscroll is capped at 60 dp whatever the caller passed, for example 180 px at
        // density 3.0; the horizontal limit is passed through unchanged.
        int max = (int) (60 * getResources().getDisplayMetrics().density);
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, max, isTouchEvent);
    }
}
