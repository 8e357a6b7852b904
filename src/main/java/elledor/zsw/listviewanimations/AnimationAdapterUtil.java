/*
 * Wraps a BaseAdapter so that a row slides up from one row-height below and fades in over 300 ms,
 * the first time its position is shown. The wrapper forwards count, items, ids and view types to
 * the inner adapter. It also relays the inner adapter's change notices, so the list repaints when
 * the caller updates the inner adapter directly.
 */
package elledor.zsw.listviewanimations;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * 给列表的每一行加上进场动画
 */
public class AnimationAdapterUtil {
    /** 从下方滑入并淡入 */
    public static final int SWING_BOTTOM_IN = 1 << 12;

    /**
     * @return 要设置给 listView 的适配器；adapter 之后的 setDatas 照常显示
     */
    public static BaseAdapter getAnimationAdapter(AbsListView listView, BaseAdapter adapter, int type) {
        // Any other type returns the adapter unwrapped, with no animation.
        return type == SWING_BOTTOM_IN ? new AnimationAdapter(adapter) : adapter;
    }

    private static class AnimationAdapter extends BaseAdapter {
        private final BaseAdapter mAdapter;
        /** 已经播放过动画的最大位置，往回滑时不再播放 */
        private int mLastAnimated = -1;

        AnimationAdapter(BaseAdapter adapter) {
            mAdapter = adapter;
            // Without this relay, setDatas on the inner adapter would never reach the list, which
            // sees only the wrapper.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = mAdapter.getView(position, convertView, parent);
            // Only a new highest position animates: after showing 0 to 5, position 6 animates but
            // scrolling back to 3 does not. mLastAnimated is kept even when the data changes.
            if (position > mLastAnimated) {
                mLastAnimated = position;
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new AlphaAnimation(0f, 1f));
                // Y goes from 1 to 0 times the row's own height, so the row starts one full row
                // lower.
                set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
                set.setDuration(300);
                view.startAnimation(set);
            }
            return view;
        }
    }
}
