/*
 * Binds _Messageapply comments into item_commentlist rows: the author name, the content, and the
 * creation date reformatted by CalendarUtil.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;

import elledor.zsw.bgaadapter.BGAAdapterViewAdapter;
import elledor.zsw.bgaadapter.BGAViewHolderHelper;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db._Messageapply;
import elledor.zsw.pjtour.utils.CalendarUtil;
import elledor.zsw.pjtour.utils.StringUtils;

public class CommentMessageAdapter extends BGAAdapterViewAdapter<_Messageapply> {




    /**
     * The base adapter inflates item_commentlist for each row and calls fillData to bind it.
     */
    public CommentMessageAdapter(Context context) {
        super(context, R.layout.item_commentlist);

    }



    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, _Messageapply data) {
        // The nickname is shown when StringUtils.isBlank rejects it; otherwise uname stands in.
        if (StringUtils.isBlank(data.getNickname())){
            bgaViewHolderHelper.setText(R.id.iTvTitle, data.getUname());
        }else {
            bgaViewHolderHelper.setText(R.id.iTvTitle, data.getNickname());
        }
        bgaViewHolderHelper.setText(R.id.iTvContent, data.getContent());
        // getCreated is parsed with the STR_FOMATER_DATA_TIME pattern and shown in
        // STR_FOMATER_DATA.
        bgaViewHolderHelper.setText(R.id.iTvDate, CalendarUtil.changeFormat(data.getCreated(), CalendarUtil.STR_FOMATER_DATA_TIME,
                CalendarUtil.STR_FOMATER_DATA));
    }
}
