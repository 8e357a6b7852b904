/*
 * BaseDao for _Place rows, keyed by an Integer id.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class PlaceDao extends BaseDao<_Place> {
    public PlaceDao(Context context) {
        super(context, _Place.class);
    }
}
