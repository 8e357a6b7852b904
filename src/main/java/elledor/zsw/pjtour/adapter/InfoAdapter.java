/*
 * Fills item_info rows from _Message records. Each bind sets the title, the message body run
 * through StringUtils.delHTMLTag, and the announce time reformatted by CalendarUtil into a shorter
 * pattern.
 */
package elledor.zsw.pjtour.adapter;

import android.content.Context;
import android.text.Html;

import elledor.zsw.bgaadapter.BGAAdapterViewAdapter;
import elledor.zsw.bgaadapter.BGAViewHolderHelper;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db._Message;
import elledor.zsw.pjtour.utils.CalendarUtil;
import elledor.zsw.pjtour.utils.StringUtils;

public class InfoAdapter extends BGAAdapterViewAdapter<_Message> {
    private Context context;
    public InfoAdapter(Context context) {
        super(context, R.layout.item_info);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, _Message data) {
        // A blank title clears iTvTitle, so a recycled row keeps no old title. Any other title is
        // passed through Html.fromHtml as plain text.
        if (!StringUtils.isBlank(data.getTitle())){
            String title = Html.fromHtml(data.getTitle()).toString();
            bgaViewHolderHelper.setText(R.id.iTvTitle,title);
        } else {
            bgaViewHolderHelper.setText(R.id.iTvTitle, "");
        }
        // Unlike the description fields in the place adapters, getMessage goes to delHTMLTag with
        // no null guard.
        String content = StringUtils.delHTMLTag(data.getMessage());
        bgaViewHolderHelper.setText(R.id.iTvContent,content);
        // The date comes from getAnnounce. It is parsed with STR_FOMATER_DATA_TIME and shown in
        // STR_FOMATER_DATA, so each bind writes iTvDate afresh.
        bgaViewHolderHelper.setText(R.id.iTvDate, CalendarUtil.changeFormat(data.getAnnounce(),CalendarUtil.STR_FOMATER_DATA_TIME,
                CalendarUtil.STR_FOMATER_DATA));
    }

}
