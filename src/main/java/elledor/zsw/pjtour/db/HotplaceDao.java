/*
 * BaseDao for _Hotplace rows, reached through the shared DatabaseHelper instance.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class HotplaceDao extends BaseDao<_Hotplace> {
    public HotplaceDao(Context context) {
        super(context, _Hotplace.class);
    }
}
