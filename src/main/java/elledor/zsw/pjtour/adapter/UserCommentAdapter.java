/*
 * Lists one user's _Placeapply comments in item_commentlist rows. Every row gets the same name,
 * given at construction, and a date reformatted by CalendarUtil.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;

import elledor.zsw.bgaadapter.BGAAdapterViewAdapter;
import elledor.zsw.bgaadapter.BGAViewHolderHelper;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db._Placeapply;
import elledor.zsw.pjtour.utils.CalendarUtil;

public class UserCommentAdapter extends BGAAdapterViewAdapter<_Placeapply> {

    /**
     * Set once in the constructor; it becomes the title of every row, whatever the record holds.
     */
    private String user;

    public UserCommentAdapter(Context context,String user) {
        super(context, R.layout.item_commentlist);
        this.user = user;
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, _Placeapply data) {
        bgaViewHolderHelper.setText(R.id.iTvTitle,user);
        bgaViewHolderHelper.setText(R.id.iTvContent, data.getContent());
        // getCreated is parsed with STR_FOMATER_DATA_TIME and shown in STR_FOMATER_DATA.
        bgaViewHolderHelper.setText(R.id.iTvDate, CalendarUtil.changeFormat(data.getCreated(), CalendarUtil.STR_FOMATER_DATA_TIME,
                CalendarUtil.STR_FOMATER_DATA));
    }
}
