/*
 * ORMLite row of the mapslice table holding only its primary key, mapsliceid.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "mapslice")
public class _Mapslice implements Serializable {

    @DatabaseField(columnName = "mapsliceid", id = true)
    private int mapsliceid;

    public int getMapsliceid() {
        return mapsliceid;
    }
}
