/*
 * ORMLite row of the translation table that pairs an original text with its Chinese text, keyed by
 * id. setChinese changes only this object; the stored row changes only when it is written back
 * through a DAO.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "translation")
public class _Translation implements Serializable {

    @DatabaseField(columnName = "id", id = true)
    private int id;
    @DatabaseField(columnName = "original")
    private String original;
    @DatabaseField(columnName = "chinese")
    private String chinese;

    public int getId() {
        return id;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }
}
