/*
 * BaseDao for _Placetype rows; it adds nothing beyond BaseDao.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class PlacetypeDao extends BaseDao<_Placetype> {
    public PlacetypeDao(Context context) {
        super(context, _Placetype.class);
    }
}
