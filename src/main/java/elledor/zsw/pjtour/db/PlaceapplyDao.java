/*
 * BaseDao for _Placeapply rows, using the shared helper's table.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class PlaceapplyDao extends BaseDao<_Placeapply> {
    public PlaceapplyDao(Context context) {
        super(context, _Placeapply.class);
    }
}
