/*
 * ORMLite row of the placeapply table: one text entry with its author names and a created text,
 * linked to a place by placeid. The fields are private, with getters and no setters or
 * constructor, so values arrive only by reflection: from ORMLite when rows are read, or from a
 * JSON parser.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "placeapply")
public class _Placeapply implements Serializable {

    @DatabaseField(columnName = "applyid", id = true)
    private int applyid;
    /**
     * Not unique; many entries can share one placeid, and a place's list is fetched by matching
     * this column.
     */
    @DatabaseField(columnName = "placeid")
    private int placeid;
    @DatabaseField(columnName = "content")
    private String content;
    /**
     * Text such as "2016-05-01 10:00:00"; the comment lists sort by it as text, newest first.
     */
    @DatabaseField(columnName = "created")
    private String created;
    @DatabaseField(columnName = "nickname")
    private String nickname;
    @DatabaseField(columnName = "uname")
    private String uname;

    public int getApplyid() {
        return applyid;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUname() {
        return uname;
    }
}
