/*
 * Horizontal layout of two equal-width ListViews that scroll by themselves. A self-reposting
 * Runnable moves both lists each tick while the layout is attached, with one side at double speed.
 * Item clicks from either list reach one OnBuddyItemClickListener, tagged with the list that
 * fired. The Runnable reads mSpeed and mFaster on every tick, so changes take effect on the next
 * step.
 */
package elledor.zsw.listbuddies;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.ListViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 并排的两个自动滚动的循环列表
 */
public class ListBuddiesLayout extends LinearLayout {
    /**
     * Delay in milliseconds between scroll steps, about 62 steps a second.
     */
    private static final int TICK = 16;
    private final ListView mLeft, mRight;
    /** 滚得快（两倍速度）的一侧 */
    private ScrollConfigOptions mFaster = ScrollConfigOptions.RIGHT;
    private int mSpeed = 1;
    private OnBuddyItemClickListener mListener;

    public interface OnBuddyItemClickListener {
        /** buddy：左边列表为 0，右边为 1 */
        void onBuddyItemClicked(AdapterView<?> parent, View view, int buddy, int position, long id);
    }

    private final Runnable mScroller = new Runnable() {
        @Override
        public void run() {
            // With mSpeed 1 and RIGHT faster, the left list moves 1 px and the right 2 px per
            // tick, roughly 62 and 125 px a second.
            ListViewCompat.scrollListBy(mLeft, mFaster == ScrollConfigOptions.LEFT ? mSpeed * 2 : mSpeed);
            ListViewCompat.scrollListBy(mRight, mFaster == ScrollConfigOptions.RIGHT ? mSpeed * 2 : mSpeed);
            // Reposting keeps the loop alive until onDetachedFromWindow removes the callback.
            postDelayed(this, TICK);
        }
    };

    public ListBuddiesLayout(Context context) {
        this(context, null);
    }

    public ListBuddiesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The left list is created first, so addView places it first in the horizontal row,
        // matching buddy 0.
        mLeft = list(context, 0);
        mRight = list(context, 1);
    }

    private ListView list(Context context, final int buddy) {
        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(Color.TRANSPARENT));
        list.setVerticalScrollBarEnabled(false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onBuddyItemClicked(parent, view, buddy, position, id);
                }
            }
        });
        // Width 0 with weight 1 makes the two lists split equally the width left after setGap's
        // margin.
        addView(list, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 两列之间的间距（dp） */
    public ListBuddiesLayout setGap(int gap) {
        ((LayoutParams) mRight.getLayoutParams()).leftMargin = dp(gap);
        mRight.requestLayout();
        return this;
    }

    /** 每一帧滚动的像素 */
    public ListBuddiesLayout setSpeed(int speed) {
        mSpeed = speed;
        return this;
    }

    /** 行间距（dp） */
    public ListBuddiesLayout setDividerHeight(int height) {
        mLeft.setDividerHeight(dp(height));
        mRight.setDividerHeight(dp(height));
        return this;
    }

    public void setAdapters(CircularLoopAdapter left, CircularLoopAdapter right) {
        mLeft.setAdapter(left);
        mRight.setAdapter(right);
    }

    public void setOnItemClickListener(OnBuddyItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scrolling starts one tick after attachment and is removed at detachment, so no step runs
        // on a detached view.
        postDelayed(mScroller, TICK);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScroller);
        super.onDetachedFromWindow();
    }
}
