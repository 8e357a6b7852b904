/*
 * ORMLite row of the server table holding only its primary key, serverid.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "server")
public class _Server implements Serializable {

    @DatabaseField(columnName = "serverid", id = true)
    private int serverid;

    public int getServerid() {
        return serverid;
    }
}
