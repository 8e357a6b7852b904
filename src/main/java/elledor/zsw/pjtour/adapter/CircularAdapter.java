/*
 * Shows image URLs as rows in a looping list. The base CircularLoopAdapter gets the real row count
 * from getCircularCount, and getItem maps each list position through getCircularPosition into
 * mItems. getView inflates item_listbuddies only when no row is recycled, and keeps a ViewHolder
 * in the row's tag. The holder loads the URL with ImageLoader and sets the view's height ratio
 * from the loaded bitmap.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import elledor.zsw.listbuddies.CircularLoopAdapter;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.plugin.volley.SingleRequestQueue;
import elledor.zsw.pjtour.widget.DynamicHeightImageView;

public class CircularAdapter extends CircularLoopAdapter {

    private Context mContext;
    private int mRowHeight;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so later changes to
     * that list show up in getCircularCount and getItem.
     */
    private List<String> mItems = new ArrayList<>();
    private RequestQueue mQueue;
    public CircularAdapter(Context context, int rowHeight,List<String> imagesUrl) {
        mContext = context;
        mRowHeight = rowHeight;
        mItems = imagesUrl;
        mQueue = SingleRequestQueue.getRequestQueue(context);
    }

    @Override
    protected int getCircularCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is mapped through getCircularPosition before it indexes mItems; indexing
        // with the raw list position would not follow the loop.
        return mItems.get(getCircularPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder from its tag, but showResource still runs on every
        // bind, so the image always matches the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listbuddies, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.showResource((String)getItem(position));
        return convertView;
    }

    class ViewHolder {
        DynamicHeightImageView image;

        public ViewHolder(View convertView) {
            image = (DynamicHeightImageView) convertView.findViewById(R.id.image);
            image.setMinimumHeight(mRowHeight);
        }

        public void showResource(String resource) {
            ImageLoader.getInstance().displayImage(resource, image, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // For a bitmap 600 wide and 300 high the ratio is 300 / 600 = 0.5, so the view
                    // is made half as tall as it is wide.
                    double ratio = (double) loadedImage.getHeight() / loadedImage.getWidth();
                    image.setHeightRatio(ratio);

                    super.onLoadingComplete(imageUri, view, loadedImage);
                }
            });
        }
    }
}
