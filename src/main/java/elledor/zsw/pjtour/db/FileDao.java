/*
 * Binds BaseDao's shared insert, delete and search helpers to _File rows.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

public class FileDao extends BaseDao<_File> {
    public FileDao(Context context) {
        super(context, _File.class);
    }
}
