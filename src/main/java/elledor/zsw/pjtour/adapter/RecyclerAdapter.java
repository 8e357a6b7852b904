/*
 * Binds _Place records into item_recycler rows for a RecyclerView: a text label, and an image
 * whose height follows its bitmap. The image uses getDescription2 as its URL and is registered for
 * item-child clicks.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import elledor.zsw.bgaadapter.BGARecyclerViewAdapter;
import elledor.zsw.bgaadapter.BGAViewHolderHelper;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.widget.DynamicHeightImageView;

public class RecyclerAdapter extends BGARecyclerViewAdapter<_Place> {

    public RecyclerAdapter(Context context) {
        super(context, R.layout.item_recycler);
    }


    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, _Place place) {
        bgaViewHolderHelper.setText(R.id.text,place.getTitle());
        final DynamicHeightImageView image = (DynamicHeightImageView) bgaViewHolderHelper.getView(R.id.image);
        // The view is first set to a 0.6 height ratio, so the row has a height before the bitmap
        // arrives and does not keep a recycled row's ratio.
        image.setHeightRatio(0.6);
        // A click on the image is reported through the base adapter's item-child click listener.
        bgaViewHolderHelper.setItemChildClickListener(R.id.image);
        ImageLoader.getInstance().displayImage(place.getDescription2(), image, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Once loaded, the ratio is replaced by the bitmap's own; a 400 by 300 bitmap
                // gives 300 / 400 = 0.75.
                double ratio = (double) loadedImage.getHeight() / loadedImage.getWidth();
                image.setHeightRatio(ratio);

                super.onLoadingComplete(imageUri, view, loadedImage);
            }
        });
    }
}
