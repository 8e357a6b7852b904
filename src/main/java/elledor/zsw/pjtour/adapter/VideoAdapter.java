/*
 * Fills item_video rows from _File records. The title is looked up through TranslationDao, and the
 * thumbnail comes from the url passed to the constructor.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import elledor.zsw.bgaadapter.BGAAdapterViewAdapter;
import elledor.zsw.bgaadapter.BGAViewHolderHelper;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db.TranslationDao;
import elledor.zsw.pjtour.db._File;
import elledor.zsw.pjtour.utils.Constant;

public class VideoAdapter extends BGAAdapterViewAdapter<_File> {

    private Context context;
    private String url;
    public VideoAdapter(Context context,String url) {
        super(context, R.layout.item_video);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, _File data) {
        // Each bind builds a new TranslationDao, calls search("original", title) and shows
        // getChinese of the result.
        bgaViewHolderHelper.setText(R.id.iTvTitle,  new TranslationDao(context).search("original", data.getTitle()).getChinese());

        ImageView image = (ImageView) bgaViewHolderHelper.getView(R.id.image);
        // Every row loads the same thumbnail, built from the constructor's url, not from the row's
        // _File.
        ImageLoader.getInstance().displayImage(Constant.getImageThURL(url, context), image);
    }
}
