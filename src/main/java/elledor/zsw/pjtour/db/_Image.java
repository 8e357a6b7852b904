/*
 * ORMLite entity for the image table, keyed by imageid, which DataDao.delete uses to remove a row.
 * Sizes, dimensions and type are stored as given.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "image")
public class _Image implements Serializable{

    /**
     * imageid : 333104
     * size : 21
     * size_thumbnail : 2
     * width : 446
     * height : 446
     * image_type : avatar
     * enabled : 1
     */

    @DatabaseField(columnName = "imageid",id = true)
    private int imageid;
    /**
     * size and size_thumbnail are plain ints stored as given, with no unit conversion or range
     * check here.
     */
    @DatabaseField(columnName = "size")
    private int size;
    @DatabaseField(columnName = "size_thumbnail")
    private int size_thumbnail;
    @DatabaseField(columnName = "width")
    private int width;
    @DatabaseField(columnName = "height")
    private int height;
    @DatabaseField(columnName = "image_type")
    private String image_type;
    /**
     * 0+"" folds to the constant string "0", which annotation attributes require. It gives the
     * column a default of 0 when the table is created.
     */
    @DatabaseField(columnName = "enabled",defaultValue = 0+"")
    private int enabled;

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize_thumbnail() {
        return size_thumbnail;
    }

    public void setSize_thumbnail(int size_thumbnail) {
        this.size_thumbnail = size_thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    /**
     * Returns the raw int despite the is prefix, so callers compare it to a number rather than
     * using it as a boolean. Java bean introspection accepts the is prefix only for boolean
     * getters, so bean tools see no readable enabled property.
     */
    public int isEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }
}
