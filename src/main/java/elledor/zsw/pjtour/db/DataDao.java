/*
 * Applies a DataVo to the local tables. add hands each record of every non-null list to its
 * table's DAO update, delete removes each listed record by its id, and creat empties all twelve
 * tables. The two query methods read child places of a given parent through PlaceDao's ORMLite
 * query builder. Every method is static and builds a fresh DAO from the Context for each record or
 * call, so no state is kept between calls.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import elledor.zsw.pjtour.dao.DataVo;

public class DataDao {
    /**
     * Lists are processed in a fixed order, from file through messageapply. A null list is
     * skipped, so only tables present in the response are touched. A new DAO is built for every
     * record, not once per list.
     */
    public static void add(DataVo data, Context context) {
        if (data.getFile() != null) {
            for (_File r : data.getFile()) {
                new FileDao(context).update(r);
            }
        }

        if (data.getHotplace() != null) {
            for (_Hotplace r : data.getHotplace()) {
                new HotplaceDao(context).update(r);
            }
        }
        if (data.getImage() != null) {
            for (_Image r : data.getImage()) {
                new ImageDao(context).update(r);
            }
        }

        if (data.getMap() != null) {
            for (_Map r : data.getMap()) {
                new MapDao(context).update(r);
            }
        }

        if (data.getMapslice() != null) {
            for (_Mapslice r : data.getMapslice()) {
                new MapsliceDao(context).update(r);
            }
        }
        if (data.getMessage() != null) {
            for (_Message r : data.getMessage()) {
                new MessageDao(context).update(r);
            }
        }

        if (data.getPlace() != null) {
            for (_Place r : data.getPlace()) {
                new PlaceDao(context).update(r);
            }
        }

        if (data.getPlacetype() != null) {
            for (_Placetype r : data.getPlacetype()) {
                new PlacetypeDao(context).update(r);
            }
        }
        if (data.getServer() != null) {
            for (_Server r : data.getServer()) {
                new ServerDao(context).update(r);
            }
        }
        if (data.getTranslation() != null) {
            for (_Translation r : data.getTranslation()) {
                new TranslationDao(context).update(r);
            }
        }
        if (data.getPlaceapply() != null) {
            for (_Placeapply r : data.getPlaceapply()) {
                new PlaceapplyDao(context).update(r);
            }
        }
        if (data.getMessageapply() != null) {
            for (_Messageapply r : data.getMessageapply()) {
                new MessageapplyDao(context).update(r);
            }
        }
    }

    /**
     * Walks the same lists as add but passes only each record's key, and the key is not always
     * named after the table. Hotplace rows are keyed by getPlaceid, translation rows by getId, and
     * both apply lists by getApplyid.
     */
    public static void delete(DataVo data, Context context) {
        if (data.getFile() != null) {
            for (_File r : data.getFile()) {
                new FileDao(context).delete(r.getFileid());
            }
        }

        if (data.getHotplace() != null) {
            for (_Hotplace r : data.getHotplace()) {
                new HotplaceDao(context).delete(r.getPlaceid());
            }
        }
        if (data.getImage() != null) {
            for (_Image r : data.getImage()) {
                new ImageDao(context).delete(r.getImageid());
            }
        }

        if (data.getMap() != null) {
            for (_Map r : data.getMap()) {
                new MapDao(context).delete(r.getMapid());
            }
        }

        if (data.getMapslice() != null) {
            for (_Mapslice r : data.getMapslice()) {
                new MapsliceDao(context).delete(r.getMapsliceid());
            }
        }
        if (data.getMessage() != null) {
            for (_Message r : data.getMessage()) {
                new MessageDao(context).delete(r.getMessageid());
            }
        }

        if (data.getPlace() != null) {
            for (_Place r : data.getPlace()) {
                new PlaceDao(context).delete(r.getPlaceid());
            }
        }

        if (data.getPlacetype() != null) {
            for (_Placetype r : data.getPlacetype()) {
                new PlacetypeDao(context).delete(r.getPlacetypeid());
            }
        }
        if (data.getServer() != null) {
            for (_Server r : data.getServer()) {
                new ServerDao(context).delete(r.getServerid());
            }
        }
        if (data.getTranslation() != null) {
            for (_Translation r : data.getTranslation()) {
                new TranslationDao(context).delete(r.getId());
            }
        }
        if (data.getPlaceapply() != null) {
            for (_Placeapply r : data.getPlaceapply()) {
                new PlaceapplyDao(context).delete(r.getApplyid());
            }
        }
        if (data.getMessageapply() != null) {
            for (_Messageapply r : data.getMessageapply()) {
                new MessageapplyDao(context).delete(r.getApplyid());
            }
        }
    }

    /**
     * Calls deleteAll on each of the twelve DAOs in the same order as add, leaving every table
     * empty. Nothing is recreated here, and no result is checked.
     */
    public static void creat(Context context) {
        new FileDao(context).deleteAll();
        new HotplaceDao(context).deleteAll();
        new ImageDao(context).deleteAll();
        new MapDao(context).deleteAll();
        new MapsliceDao(context).deleteAll();
        new MessageDao(context).deleteAll();
        new PlaceDao(context).deleteAll();
        new PlacetypeDao(context).deleteAll();
        new ServerDao(context).deleteAll();
        new TranslationDao(context).deleteAll();
        new PlaceapplyDao(context).deleteAll();
        new MessageapplyDao(context).deleteAll();
    }

    /**
     * Returns places whose parentid equals id, sorted by sequence ascending. It drops the row
     * whose placeid equals id, so a parent that names itself as its own parent is not listed as
     * its own child. For id 5, a row with placeid 5 and parentid 5 is skipped, while placeid 7
     * with parentid 5 is kept.
     */
    public static List<_Place> getPlace( Context context,Object id){
        List<_Place> placeList = new ArrayList<_Place>();
        try {
            placeList = new PlaceDao(context).getDao().queryBuilder().orderBy("sequence", true).where().eq("parentid", id).and().not().eq("placeid",id).query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return placeList;
    }

    /**
     * Applies the same parent and self filters as getPlace, further limited to placetypeid 2.
     * There is no orderBy, so rows come back in whatever order the database returns them. On
     * SQLException it likewise returns an empty list.
     */
    public static List<_Place> getRelevantPlace( Context context,Object id){
        List<_Place> placeList = new ArrayList<_Place>();
        try {
            placeList = new PlaceDao(context).getDao().queryBuilder().where().eq("parentid", id).and().not().eq("placeid",id).and().eq("placetypeid",2).query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return placeList;
    }
}
