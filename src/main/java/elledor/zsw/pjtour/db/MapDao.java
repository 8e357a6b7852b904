/*
 * BaseDao bound to _Map, sharing the single database helper.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class MapDao extends BaseDao<_Map> {
    public MapDao(Context context) {
        super(context, _Map.class);
    }
}
