/*
 * Maps one row of the place table to a Java object through ORMLite annotations, with placeid as
 * the primary key and every other column held in a private field of the matching Java type.
 * ORMLite reads and writes rows by reflection on the fields, which needs the no-argument
 * constructor. The second constructor builds a place from a _Trip by copying every shared column,
 * so a trip entry can be turned back into a plain place. The class is Serializable, so an instance
 * can also be passed whole through Java serialization.
 */
package elledor.zsw.pjtour.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * @func 数据库pjtour地点表place实体类定义
 */
@DatabaseTable(tableName = "place")
public class _Place implements Serializable {

	/**
	 * The id flag makes placeid the primary key that ORMLite uses for lookups, updates and deletes
	 * by id. It is not generated, so whatever value the object holds, 0 if never set, is written
	 * as the key. A place copied from a _Trip keeps that trip's placeid.
	 */
	@DatabaseField(columnName = "placeid", id = true)
	private int placeid;
	@DatabaseField(columnName = "mapid")
	private int mapid;
	/**
	 * parentid and placetypeid are stored as plain int columns, not ORMLite foreign fields, so
	 * loading a place never loads the linked rows. placetypeid has the same name as the id column
	 * of the placetype table, and that row must be looked up separately.
	 */
	@DatabaseField(columnName = "parentid")
	private int parentid;
	@DatabaseField(columnName = "placetypeid")
	private int placetypeid;
	@DatabaseField(columnName = "title")
	private String title;
	@DatabaseField(columnName = "subtitle")
	private String subtitle;
	@DatabaseField(columnName = "description")
	private String description;
	@DatabaseField(columnName = "description2")
	private String description2;
	@DatabaseField(columnName = "icon_imageid")
	private int icon_imageid;
	@DatabaseField(columnName = "imageid1")
	private int imageid1;
	@DatabaseField(columnName = "icon_width")
	private int icon_width;
	@DatabaseField(columnName = "icon_height")
	private int icon_height;
	@DatabaseField(columnName = "image1_width")
	private int image1_width;
	@DatabaseField(columnName = "image1_height")
	private int image1_height;
	@DatabaseField(columnName = "imageid2")
	private int imageid2;
	@DatabaseField(columnName = "imageid3")
	private int imageid3;
	@DatabaseField(columnName = "imageid4")
	private int imageid4;
	@DatabaseField(columnName = "imageid5")
	private int imageid5;
	@DatabaseField(columnName = "provider")
	private String provider;
	@DatabaseField(columnName = "simple_page")
	private int simple_page;
	/**
	 * vote is a float, and votes further down is a separate int column; nothing in this class
	 * keeps the two consistent, and each is stored exactly as set.
	 */
	@DatabaseField(columnName = "vote")
	private float vote;
	/**
	 * These three fields are each declared on one line but map the same way as the rest: each
	 * stores the int column of the same name.
	 */
	@DatabaseField(columnName = "x")	private int x;
	@DatabaseField(columnName = "y")	private int y;
	@DatabaseField(columnName = "r")	private int r;
	@DatabaseField(columnName = "price")
	private double price;
	@DatabaseField(columnName = "websiteid")
	private String websiteid;
	@DatabaseField(columnName = "floorid")
	private int floorid;
	@DatabaseField(columnName = "sequence")
	private int sequence;
	@DatabaseField(columnName = "size")
	private int size;
	@DatabaseField(columnName = "size_thumbnail")
	private int size_thumbnail;
	@DatabaseField(columnName = "size_mobile")
	private int size_mobile;
	@DatabaseField(columnName = "creator")
	private int creator;
	@DatabaseField(columnName = "visits")
	private int visits;
	@DatabaseField(columnName = "visit_ts")
	private int visit_ts;
	@DatabaseField(columnName = "votes")
	private int votes;
	@DatabaseField(columnName = "vote_ts")
	private int vote_ts;
	@DatabaseField(columnName = "x1")
	private int x1;
	@DatabaseField(columnName = "y1")
	private int y1;
	@DatabaseField(columnName = "x2")
	private int x2;
	@DatabaseField(columnName = "y2")
	private int y2;
	/**
	 * The real-prefixed columns are stored separately from the x, y, x1, y1, x2 and y2 columns; no
	 * code here derives one set from the other, so each must be filled on its own.
	 */
	@DatabaseField(columnName = "realx")
	private int realx;
	@DatabaseField(columnName = "realy")
	private int realy;
	@DatabaseField(columnName = "realx1")
	private int realx1;
	@DatabaseField(columnName = "realy1")
	private int realy1;
	@DatabaseField(columnName = "realx2")
	private int realx2;
	@DatabaseField(columnName = "realy2")
	private int realy2;
	@DatabaseField(columnName = "collect")
	private int collect;
	@DatabaseField(columnName = "symbol")
	private String symbol;
	
	/**
	 * ORMLite creates an instance through this no-argument constructor for each row it reads and
	 * then fills the fields by reflection, so it has to stay. A place built here has every int and
	 * the price at 0 and every String null until set.
	 */
	public _Place() {
	}
	
	/**
	 * 从行程数据拷贝生成地点数据
	 * @param place 行程中的景点
	 */
	public _Place(_Trip place) {
		// Every column shared with _Trip is copied one for one, including placeid, so the new
		// place has the same key as the trip entry; the trip's type has no column here and is
		// dropped. A null argument throws NullPointerException on this first getter call.
		this.placeid = place.getPlaceid();
		this.mapid = place.getMapid();
		this.parentid = place.getParentid();
		this.placetypeid = place.getPlacetypeid();
		// String fields are copied by reference, which is harmless because String is immutable:
		// later setters on either object replace the reference and never affect the other.
		this.title = place.getTitle();
		this.subtitle = place.getSubtitle();
		this.description = place.getDescription();
		this.description2 = place.getDescription2();
		this.icon_imageid = place.getIcon_imageid();
		this.imageid1 = place.getImageid1();
		this.icon_width = place.getIcon_width();
		this.icon_height = place.getIcon_height();
		this.image1_width = place.getImage1_width();
		this.image1_height = place.getImage1_height();
		this.imageid2 = place.getImageid2();
		this.imageid3 = place.getImageid3();
		this.imageid4 = place.getImageid4();
		this.imageid5 = place.getImageid5();
		this.provider = place.getProvider();
		this.simple_page = place.getSimple_page();
		this.vote = place.getVote();
		this.x = place.getX();
		this.y = place.getY();
		this.r = place.getR();
		this.price = place.getPrice();
		this.websiteid = place.getWebsiteid();
		this.floorid = place.getFloorid();
		this.sequence = place.getSequence();
		this.size = place.getSize();
		this.size_thumbnail = place.getSize_thumbnail();
		this.size_mobile = place.getSize_mobile();
		this.creator = place.getCreator();
		this.visits = place.getVisits();
		this.visit_ts = place.getVisit_ts();
		this.votes = place.getVotes();
		this.vote_ts = place.getVote_ts();
		this.x1 = place.getX1();
		this.y1 = place.getY1();
		this.x2 = place.getX2();
		this.y2 = place.getY2();
		this.realx = place.getRealx();
		this.realy = place.getRealy();
		this.realx1 = place.getRealx1();
		this.realy1 = place.getRealy1();
		this.realx2 = place.getRealx2();
		this.realy2 = place.getRealy2();
		this.collect = place.getCollect();
		// When a column is added to both tables, it must be copied here and in the _Trip
		// constructor too, or copies made in either direction silently hold 0 or null for it.
		this.symbol = place.getSymbol();
	}

	/**
	 * No DatabaseField here sets useGetSet, so ORMLite reads and writes the fields directly and
	 * never calls these accessors; any check or conversion added to a setter would be skipped for
	 * rows loaded from the database.
	 */
	public int getPlaceid() {
		return placeid;
	}

	/**
	 * Changing placeid changes which row a later update or delete by id reaches, because ORMLite
	 * locates the row by this value.
	 */
	public void setPlaceid(int placeid) {
		this.placeid = placeid;
	}

	public int getMapid() {
		return mapid;
	}

	public void setMapid(int mapid) {
		this.mapid = mapid;
	}

	public int getParentid() {
		return parentid;
	}

	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	public int getPlacetypeid() {
		return placetypeid;
	}

	public void setPlacetypeid(int placetypeid) {
		this.placetypeid = placetypeid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public int getIcon_imageid() {
		return icon_imageid;
	}

	public void setIcon_imageid(int icon_imageid) {
		this.icon_imageid = icon_imageid;
	}

	public int getImageid1() {
		return imageid1;
	}

	public void setImageid1(int imageid1) {
		this.imageid1 = imageid1;
	}

	public int getIcon_width() {
		return icon_width;
	}

	public void setIcon_width(int icon_width) {
		this.icon_width = icon_width;
	}

	public int getIcon_height() {
		return icon_height;
	}

	public void setIcon_height(int icon_height) {
		this.icon_height = icon_height;
	}

	public int getImage1_width() {
		return image1_width;
	}

	public void setImage1_width(int image1_width) {
		this.image1_width = image1_width;
	}

	public int getImage1_height() {
		return image1_height;
	}

	public void setImage1_height(int image1_height) {
		this.image1_height = image1_height;
	}

	public int getImageid2() {
		return imageid2;
	}

	public void setImageid2(int imageid2) {
		this.imageid2 = imageid2;
	}

	public int getImageid3() {
		return imageid3;
	}

	public void setImageid3(int imageid3) {
		this.imageid3 = imageid3;
	}

	public int getImageid4() {
		return imageid4;
	}

	public void setImageid4(int imageid4) {
		this.imageid4 = imageid4;
	}

	public int getImageid5() {
		return imageid5;
	}

	public void setImageid5(int imageid5) {
		this.imageid5 = imageid5;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public int getSimple_page() {
		return simple_page;
	}

	public void setSimple_page(int simple_page) {
		this.simple_page = simple_page;
	}

	public float getVote() {
		return vote;
	}

	/**
	 * The setters do no range checking; a negative or out-of-range vote, price or count is stored
	 * and persisted as given.
	 */
	public void setVote(float vote) {
		this.vote = vote;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getR() {
		return r;
	}

	public void setR(int r) {
		this.r = r;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getWebsiteid() {
		return websiteid;
	}

	public void setWebsiteid(String websiteid) {
		this.websiteid = websiteid;
	}

	public int getFloorid() {
		return floorid;
	}

	public void setFloorid(int floorid) {
		this.floorid = floorid;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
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

	public int getSize_mobile() {
		return size_mobile;
	}

	public void setSize_mobile(int size_mobile) {
		this.size_mobile = size_mobile;
	}

	public int getCreator() {
		return creator;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public int getVisits() {
		return visits;
	}

	public void setVisits(int visits) {
		this.visits = visits;
	}

	public int getVisit_ts() {
		return visit_ts;
	}

	public void setVisit_ts(int visit_ts) {
		this.visit_ts = visit_ts;
	}

	public int getVotes() {
		return votes;
	}

	public void setVotes(int votes) {
		this.votes = votes;
	}

	public int getVote_ts() {
		return vote_ts;
	}

	public void setVote_ts(int vote_ts) {
		this.vote_ts = vote_ts;
	}

	public int getX1() {
		return x1;
	}

	public void setX1(int x1) {
		this.x1 = x1;
	}

	public int getY1() {
		return y1;
	}

	public void setY1(int y1) {
		this.y1 = y1;
	}

	public int getX2() {
		return x2;
	}

	public void setX2(int x2) {
		this.x2 = x2;
	}

	public int getY2() {
		return y2;
	}

	public void setY2(int y2) {
		this.y2 = y2;
	}

	public int getRealx() {
		return realx;
	}

	public void setRealx(int realx) {
		this.realx = realx;
	}

	public int getRealy() {
		return realy;
	}

	public void setRealy(int realy) {
		this.realy = realy;
	}

	public int getRealx1() {
		return realx1;
	}

	public void setRealx1(int realx1) {
		this.realx1 = realx1;
	}

	public int getRealy1() {
		return realy1;
	}

	public void setRealy1(int realy1) {
		this.realy1 = realy1;
	}

	public int getRealx2() {
		return realx2;
	}

	public void setRealx2(int realx2) {
		this.realx2 = realx2;
	}

	public int getRealy2() {
		return realy2;
	}

	public void setRealy2(int realy2) {
		this.realy2 = realy2;
	}

	public int getCollect() {
		return collect;
	}

	public void setCollect(int collect) {
		this.collect = collect;
	}

	public String getSymbol() {
		return symbol;
	}

	/**
	 * symbol may be null after a load or a copy; nothing here substitutes a default, so callers
	 * reading it must handle null.
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	
}
