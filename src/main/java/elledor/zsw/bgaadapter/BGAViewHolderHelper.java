/*
 * Per-row view cache and click relay. getView finds each child id once and keeps it. The helper is
 * itself the click listener and forwards child clicks, with the row's parent and position, to the
 * adapter's listener.
 */
package elledor.zsw.bgaadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项的控件缓存，以及子控件点击的转发
 */
public class BGAViewHolderHelper implements View.OnClickListener {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    ViewGroup mParent;
    int mPosition;
    BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGAViewHolderHelper(ViewGroup parent, View convertView) {
        mParent = parent;
        mConvertView = convertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, which the next call treats as a miss and looks up again.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /** 点击该子控件时通知适配器的 BGAOnItemChildClickListener */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemChildClickListener != null) {
            // mPosition is read at click time, so it is the row's latest bound position.
            mOnItemChildClickListener.onItemChildClick(mParent, v, mPosition);
        }
    }
}
