/*
 * Maps one row of the placetype table through ORMLite: placetypeid is the primary key, and
 * placetype, mapicon_imageid and defaultX are plain columns; _Place rows refer to a type only by
 * holding the same int in their own placetypeid column.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * @func 数据库pjtour地点类型表placetype实体类定义
 */
@DatabaseTable(tableName = "placetype")
public class _Placetype implements Serializable {
	
	@DatabaseField(columnName = "defaultX")
	private int defaultX;
	@DatabaseField(columnName = "mapicon_imageid")
	private int mapicon_imageid;
	@DatabaseField(columnName = "placetype")
	private String placetype;
	/**
	 * Column names come from the annotations, so declaring the key field last changes nothing in
	 * how rows are matched.
	 */
	@DatabaseField(columnName = "placetypeid", id = true)
	private int placetypeid;
	
	public int getPlacetypeid() {
		return placetypeid;
	}
	public void setPlacetypeid(int placetypeid) {
		this.placetypeid = placetypeid;
	}
	public String getPlacetype() {
		return placetype;
	}
	public void setPlacetype(String placetype) {
		this.placetype = placetype;
	}
	public int getMapicon_imageid() {
		return mapicon_imageid;
	}
	public void setMapicon_imageid(int mapicon_imageid) {
		this.mapicon_imageid = mapicon_imageid;
	}
	public int getDefaultX() {
		return defaultX;
	}
	public void setDefaultX(int defaultX) {
		this.defaultX = defaultX;
	}
	
}
