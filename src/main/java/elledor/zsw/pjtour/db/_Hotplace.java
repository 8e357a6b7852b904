/*
 * ORMLite row of the hotplace table holding only a place id, which is also its primary key.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "hotplace")
public class _Hotplace implements Serializable {

    @DatabaseField(columnName = "placeid", id = true)
    private int placeid;

    public int getPlaceid() {
        return placeid;
    }
}
