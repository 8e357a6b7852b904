/*
 * Holds one decoded data response: scalar status and version fields, plus twelve record lists with
 * one list per local table. DataDao.add and DataDao.delete read the lists through these getters
 * and skip any list left null, so a null list leaves its table untouched. DataDao does not read
 * the scalar fields. Each getter and setter keeps the exact field name, so bean-style mappers see
 * properties such as total_count and iosonsite unchanged.
 */
package elledor.zsw.pjtour.dao;

import java.io.Serializable;
import java.util.List;

import elledor.zsw.pjtour.db._File;
import elledor.zsw.pjtour.db._Hotplace;
import elledor.zsw.pjtour.db._Image;
import elledor.zsw.pjtour.db._Map;
import elledor.zsw.pjtour.db._Mapslice;
import elledor.zsw.pjtour.db._Message;
import elledor.zsw.pjtour.db._Messageapply;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.db._Placeapply;
import elledor.zsw.pjtour.db._Placetype;
import elledor.zsw.pjtour.db._Server;
import elledor.zsw.pjtour.db._Translation;

/**
 * Serializable lets a whole response travel through Java serialization. That works only if every
 * list element type is serializable too, which holds for the entity classes here that declare it.
 */
public class DataVo implements Serializable {
    private String status;
    private String timestamp;
    /**
     * count and total_count are separate plain ints. Nothing here relates one to the other, and
     * both stay 0 until set.
     */
    private int count;
    private int total_count;
    /**
     * Typed as Object, so any kind of value can be stored here. Callers must check or cast it
     * before use, and the same holds for mandatoryversion.
     */
    private Object newestversion;
    private Object mandatoryversion;
    private String domain;
    /**
     * onsite is a boolean read through isOnsite, while iosonsite is an int, so the two flags are
     * read and compared differently.
     */
    private boolean onsite;
    private int iosonsite;
    /**
     * Each list below holds records for one table. DataDao walks them in a fixed order, and an
     * empty list does nothing there, just as a null one does.
     */
    private List<_File> file;
    private List<_Hotplace> hotplace;
    private List<_Image> image;
    private List<_Map> map;
    private List<_Mapslice> mapslice;
    private List<_Message> message;
    private List<_Place> place;
    private List<_Placetype> placetype;
    private List<_Server> server;
    private List<_Translation> translation;
    private List<_Placeapply> placeapply;
    private List<_Messageapply> messageapply;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public Object getNewestversion() {
        return newestversion;
    }

    public void setNewestversion(Object newestversion) {
        this.newestversion = newestversion;
    }

    public Object getMandatoryversion() {
        return mandatoryversion;
    }

    public void setMandatoryversion(Object mandatoryversion) {
        this.mandatoryversion = mandatoryversion;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isOnsite() {
        return onsite;
    }

    public void setOnsite(boolean onsite) {
        this.onsite = onsite;
    }

    public int getIosonsite() {
        return iosonsite;
    }

    public void setIosonsite(int iosonsite) {
        this.iosonsite = iosonsite;
    }

    public List<_Server> getServer() {
        return server;
    }

    public void setServer(List<_Server> server) {
        this.server = server;
    }

    public List<_Map> getMap() {
        return map;
    }

    public void setMap(List<_Map> map) {
        this.map = map;
    }

    public List<_Mapslice> getMapslice() {
        return mapslice;
    }

    public void setMapslice(List<_Mapslice> mapslice) {
        this.mapslice = mapslice;
    }

    public List<_Placetype> getPlacetype() {
        return placetype;
    }

    public void setPlacetype(List<_Placetype> placetype) {
        this.placetype = placetype;
    }

    public List<_Place> getPlace() {
        return place;
    }

    public void setPlace(List<_Place> place) {
        this.place = place;
    }

    public List<_Hotplace> getHotplace() {
        return hotplace;
    }

    public void setHotplace(List<_Hotplace> hotplace) {
        this.hotplace = hotplace;
    }

    public List<_File> getFile() {
        return file;
    }

    public void setFile(List<_File> file) {
        this.file = file;
    }

    public List<_Translation> getTranslation() {
        return translation;
    }

    public void setTranslation(List<_Translation> translation) {
        this.translation = translation;
    }

    public List<_Message> getMessage() {
        return message;
    }

    public void setMessage(List<_Message> message) {
        this.message = message;
    }

    public List<_Image> getImage() {
        return image;
    }

    public void setImage(List<_Image> image) {
        this.image = image;
    }

    public List<_Placeapply> getPlaceapply() {
        return placeapply;
    }

    public void setPlaceapply(List<_Placeapply> placeapply) {
        this.placeapply = placeapply;
    }

    public List<_Messageapply> getMessageapply() {
        return messageapply;
    }

    public void setMessageapply(List<_Messageapply> messageapply) {
        this.messageapply = messageapply;
    }
}
