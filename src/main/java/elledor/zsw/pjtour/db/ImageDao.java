/*
 * Gives _Image rows BaseDao's id-keyed update, delete and column search.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class ImageDao extends BaseDao<_Image> {
    public ImageDao(Context context) {
        super(context, _Image.class);
    }
}
