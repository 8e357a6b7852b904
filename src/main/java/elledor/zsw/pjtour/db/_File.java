/*
 * ORMLite entity for the file table. fileid is the id column, which DataDao.delete passes to
 * FileDao to remove a row, and the other fields are plain columns with the same names.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "file")
public class _File implements Serializable{

    /**
     * fileid : 10001
     * placeid : 10001
     * file_type : img
     * parameter : nav|0
     * title : 图片详情
     */
    @DatabaseField(columnName = "fileid",id = true)
    private int fileid;
    /**
     * placeid is stored as a plain int with no foreign-key mapping, so a row may name a place that
     * is not stored locally.
     */
    @DatabaseField(columnName = "placeid")
    private int placeid;
    @DatabaseField(columnName = "file_type")
    private String file_type;
    /**
     * parameter is kept as one string; this class stores it whole and never splits it.
     */
    @DatabaseField(columnName = "parameter")
    private String parameter;
    @DatabaseField(columnName = "title")
    private String title;

    public int getFileid() {
        return fileid;
    }

    public void setFileid(int fileid) {
        this.fileid = fileid;
    }

    public int getPlaceid() {
        return placeid;
    }

    public void setPlaceid(int placeid) {
        this.placeid = placeid;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
