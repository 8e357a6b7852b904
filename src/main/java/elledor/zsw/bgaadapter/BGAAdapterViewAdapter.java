/*
 * Base adapter for ListView and GridView. getView inflates one item layout per new row and keeps a
 * BGAViewHolderHelper in that row's tag, so recycled rows skip the child lookups. It then hands
 * each row and its model to the subclass's fillData. No child-click listener is given to the
 * helper here; only BGARecyclerViewAdapter sets one.
 */
package elledor.zsw.bgaadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 的通用适配器，子类在 fillData 里填充每一行
 */
public abstract class BGAAdapterViewAdapter<M> extends BaseAdapter {
    protected Context mContext;
    protected int mItemLayoutId;
    protected List<M> mDatas = new ArrayList<>();

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /**
     * Stores the caller's list itself, not a copy, and asks the view to redraw from it.
     */
    public void setDatas(List<M> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public M getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BGAViewHolderHelper helper;
        // A null convertView means a brand-new row; otherwise the recycled row already carries its
        // helper in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            convertView.setTag(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        // Refreshed on every bind, since a recycled row now shows a different position.
        helper.mPosition = position;
        fillData(helper, position, getItem(position));
        return convertView;
    }
}
