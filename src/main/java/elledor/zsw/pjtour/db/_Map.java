/*
 * ORMLite entity for the map table, keyed by mapid, which DataDao.delete uses to remove a row.
 * Every field is a column of the same name, set and read through plain accessors. The entity
 * carries two size pairs, one general and one for mobile. It also holds an ordering value and ids
 * that point at other records by value.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 地图相关接口
 */

 @DatabaseTable(tableName="map")
public class _Map implements Serializable {

     /* "mapid": 1,
      "floorname": "1st floor",
      "floor": 1,
      "buildingname": "1号馆",
      "bgcolor": "#DDD9D6",
      "angle": 0,
      "width": 688,
      "height": 630,
      "width_mobile": 688,
      "height_mobile": 630,
      "sequence": 1,
      "distance": 1.6,
      "total_count": 19*/
    @DatabaseField(columnName="mapid",id = true)
    private int mapid;
    @DatabaseField(columnName = "floorname")
    private String floorname;
    @DatabaseField(columnName = "floor")
    private int floor;
    @DatabaseField(columnName = "buildingname")
    private String buildingname;
    @DatabaseField(columnName = "bgcolor")
    private String bgcolor;
    /**
     * angle is a float and distance below is a double, so both keep fractions, while the size and
     * id fields are whole numbers.
     */
    @DatabaseField(columnName = "angle")
    private float angle;
    /**
     * width and height form one size pair, and width_mobile and height_mobile form a second. The
     * class keeps both and does not choose between them, so the caller picks which pair to use.
     */
    @DatabaseField(columnName = "width")
    private int width;
    @DatabaseField(columnName = "height")
    private int height;
    @DatabaseField(columnName = "width_mobile")
    private int width_mobile;
    @DatabaseField(columnName = "height_mobile")
    private int height_mobile;
    /**
     * sequence is a plain int with no index or uniqueness, so two maps may share a value, and
     * ordering by it is left to whatever query reads the table.
     */
    @DatabaseField(columnName = "sequence")
    private int sequence;
    @DatabaseField(columnName="distance")
    private double distance;
    /**
     * expoid and map_imageid hold other record ids by value with no foreign mapping, so
     * map_imageid is not checked against the image table.
     */
    @DatabaseField(columnName="expoid")
    private int expoid;
    @DatabaseField(columnName="map_imageid")
    private int map_imageid;
    /**
     * created is kept as text, so no date parsing or time zone handling happens on load or save.
     */
    @DatabaseField(columnName = "created")
    private String created;

    public int getMapid() {
        return mapid;
    }

    public void setMapid(int mapid) {
        this.mapid = mapid;
    }

    public String getFloorname() {
        return floorname;
    }

    public void setFloorname(String floorname) {
        this.floorname = floorname;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getBuildingname() {
        return buildingname;
    }

    public void setBuildingname(String buildingname) {
        this.buildingname = buildingname;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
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

    public int getWidth_mobile() {
        return width_mobile;
    }

    public void setWidth_mobile(int width_mobile) {
        this.width_mobile = width_mobile;
    }

    public int getHeight_mobile() {
        return height_mobile;
    }

    public void setHeight_mobile(int height_mobile) {
        this.height_mobile = height_mobile;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getExpoid() {
        return expoid;
    }

    public void setExpoid(int expoid) {
        this.expoid = expoid;
    }

    public int getMap_imageid() {
        return map_imageid;
    }

    public void setMap_imageid(int map_imageid) {
        this.map_imageid = map_imageid;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
