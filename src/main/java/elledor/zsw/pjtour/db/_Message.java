/*
 * ORMLite entity for the message table, keyed by messageid, which DataDao.delete uses to remove a
 * row. Most columns mirror the received message fields. created and hasRead do not appear in the
 * sample below, and hasRead carries a table default of 0.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "message")
public class _Message implements Serializable{

    /**
     * messageid : 988001
     * messagetype : notice
     * sender : --
     * title : 门票抵用券
     * message : 门票抵用券
     * imageid : 10001604
     * announce : 国际聚烯烃短信
     * buildingid : 2
     * announce2 : null
     */

    @DatabaseField(columnName = "messageid",id = true)
    private int messageid;
    @DatabaseField(columnName = "messagetype")
    private String messagetype;
    @DatabaseField(columnName = "sender")
    private String sender;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "message")
    private String message;
    /**
     * imageid and buildingid are plain ints with no foreign mapping. imageid is not checked
     * against the image table, and an unset value reads 0.
     */
    @DatabaseField(columnName = "imageid")
    private int imageid;
    @DatabaseField(columnName = "announce")
    private String announce;
    @DatabaseField(columnName = "buildingid")
    private int buildingid;
    /**
     * announce2 is a String, so a null from the data stays null on load and save. The int columns
     * cannot hold null.
     */
    @DatabaseField(columnName = "announce2")
    private String announce2;
    @DatabaseField(columnName = "created")
    private String created;
    /**
     * hasRead is an int flag, not a boolean. Both a new object and the column default start it at
     * 0, so an unset message reads as 0.
     */
    @DatabaseField(columnName = "hasRead",defaultValue = 0+"")
    private int hasRead;

    public int getMessageid() {
        return messageid;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public String getAnnounce() {
        return announce;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public int getBuildingid() {
        return buildingid;
    }

    public void setBuildingid(int buildingid) {
        this.buildingid = buildingid;
    }

    public String getAnnounce2() {
        return announce2;
    }

    public void setAnnounce2(String announce2) {
        this.announce2 = announce2;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getHasRead() {
        return hasRead;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }
}
