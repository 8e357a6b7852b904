/*
 * Base RecyclerView adapter working like BGAAdapterViewAdapter. onCreateViewHolder inflates the
 * item layout into a Holder that owns one BGAViewHolderHelper. onBindViewHolder hands that helper,
 * the position and the model to fillData. It also copies its child-click listener into each helper
 * at bind time.
 */
package elledor.zsw.bgaadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的通用适配器，子类在 fillData 里填充每一项
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {
    protected Context mContext;
    protected int mItemLayoutId;
    protected List<M> mDatas = new ArrayList<>();
    private BGAOnItemChildClickListener mOnItemChildClickListener;

    /**
     * Wraps the item view and builds its helper once, so the cached child lookups last as long as
     * the holder.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        Holder(ViewGroup parent, View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(parent, itemView);
        }
    }

    public BGARecyclerViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public void setDatas(List<M> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public M getItem(int position) {
        return mDatas.get(position);
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.helper.mPosition = position;
        // Copied on each bind, so a listener set after rows are bound reaches them only when they
        // are bound again; RecyclerViewActivity sets it before setAdapter.
        holder.helper.mOnItemChildClickListener = mOnItemChildClickListener;
        fillData(holder.helper, position, getItem(position));
    }
}
