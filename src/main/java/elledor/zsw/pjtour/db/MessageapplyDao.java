/*
 * BaseDao for _Messageapply rows; query failures are printed rather than thrown.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class MessageapplyDao extends BaseDao<_Messageapply> {
    public MessageapplyDao(Context context) {
        super(context, _Messageapply.class);
    }
}
