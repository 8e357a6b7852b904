/*
 * Fills item_scenic rows from _Place records. Each bind sets the title, a price with a 元 suffix, a
 * description run through StringUtils.delHTMLTag, and a thumbnail loaded by ImageLoader. The
 * thumbnail URL is built by Constant.getImageThURL from the icon image id, using the stored
 * Context.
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

public class ShoppingAdapter extends BGAAdapterViewAdapter<_Place> {
    /**
     * Kept for Constant.getImageThURL, which fillData calls with it on every bind.
     */
    private Context context;
    public ShoppingAdapter(Context context) {
        super(context, R.layout.item_scenic);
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
        // A price of exactly 0.0 leaves iTvPrice empty, so a recycled row shows no stale price.
        if (data.getPrice()==0.0){
            bgaViewHolderHelper.setText(R.id.iTvPrice,"");
        }
        else {
            // The double goes through Java string conversion, so 12.5 shows as "12.5元" and 12 as
            // "12.0元".
            bgaViewHolderHelper.setText(R.id.iTvPrice,data.getPrice()+"元");
        }
        // A null description becomes an empty string rather than being passed to delHTMLTag.
        String content = "";
        if (data.getDescription()!=null) {
            content = StringUtils.delHTMLTag(data.getDescription());
        }
        bgaViewHolderHelper.setText(R.id.iTvContent,content);
        ImageView imageView = (ImageView)bgaViewHolderHelper.getView(R.id.iImage);
        // The image is requested again on every bind, so a recycled row's ImageView is pointed at
        // the current record's thumbnail.
        ImageLoader.getInstance().displayImage(Constant.getImageThURL(data.getIcon_imageid(),context), imageView);
    }
}
