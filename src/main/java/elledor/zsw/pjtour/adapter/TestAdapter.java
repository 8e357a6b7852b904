/*
 * Binds TestDto items into item_test rows. The title, price and content go to their text views
 * unchanged, and the image field is loaded as a URL.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import elledor.zsw.bgaadapter.BGAAdapterViewAdapter;
import elledor.zsw.bgaadapter.BGAViewHolderHelper;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.test.TestDto;

public class TestAdapter extends BGAAdapterViewAdapter<TestDto> {
    public TestAdapter(Context context) {
        super(context, R.layout.item_test);
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, TestDto testDto) {
        bgaViewHolderHelper.setText(R.id.iTvTitle,testDto.getTitle());
        bgaViewHolderHelper.setText(R.id.iTvPrice,testDto.getPrice());
        bgaViewHolderHelper.setText(R.id.iTvContent,testDto.getContent());
        ImageView imageView = (ImageView)bgaViewHolderHelper.getView(R.id.iImage);
        // Unlike the place adapters, the URL is taken straight from getImage and does not go
        // through Constant.getImageThURL.
        ImageLoader.getInstance().displayImage(testDto.getImage(), imageView);
    }
}
