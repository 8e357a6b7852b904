/*
 * Fills item_route rows from _Place records. Each bind sets the title, a numbered route label
 * built from the row position, and a thumbnail loaded by ImageLoader from Constant.getImageThURL.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import elledor.zsw.bgaadapter.BGAAdapterViewAdapter;
import elledor.zsw.bgaadapter.BGAViewHolderHelper;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.utils.Constant;
import elledor.zsw.pjtour.utils.StringUtils;

public class RouteAdapter extends BGAAdapterViewAdapter<_Place> {
    /**
     * Kept for Constant.getImageThURL, which fillData calls with it on every bind.
     */
    private Context context;
    public RouteAdapter(Context context) {
        super(context, R.layout.item_route);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, _Place data) {
        // A blank title clears iTvTitle, so a recycled row keeps no old title. Any other title is
        // passed through Html.fromHtml as plain text.
        if (!StringUtils.isBlank(data.getTitle())){
            String title = Html.fromHtml(data.getTitle()).toString();
            bgaViewHolderHelper.setText(R.id.iTvTitle,title);
        } else {
            bgaViewHolderHelper.setText(R.id.iTvTitle, "");
        }
        // The position i starts at 0, so the first row reads "路线1" and the fifth "路线5". The label
        // follows list order, not any field of the record.
        bgaViewHolderHelper.setText(R.id.iTvCount,"路线"+(i+1));
        ImageView imageView = (ImageView)bgaViewHolderHelper.getView(R.id.iImage);
        ImageLoader.getInstance().displayImage(Constant.getImageThURL(data.getIcon_imageid(), context), imageView);
    }
}
