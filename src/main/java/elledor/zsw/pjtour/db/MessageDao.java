/*
 * BaseDao specialised for _Message; all of its behaviour comes from BaseDao.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class MessageDao extends BaseDao<_Message> {
    public MessageDao(Context context) {
        super(context, _Message.class);
    }
}
