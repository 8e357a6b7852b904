/*
 * Typed BaseDao for _Mapslice rows with Integer ids.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class MapsliceDao extends BaseDao<_Mapslice> {
    public MapsliceDao(Context context) {
        super(context, _Mapslice.class);
    }
}
