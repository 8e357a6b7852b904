/*
 * BaseDao for _Server rows, with BaseDao's search and delete.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class ServerDao extends BaseDao<_Server> {
    public ServerDao(Context context) {
        super(context, _Server.class);
    }
}
