/*
 * Reads and writes trip rows through the ORMLite DAO that BaseDao builds for _Trip. Both methods
 * catch SQLException, print it and carry on, so a failed query returns the same null as a missing
 * row.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

import java.sql.SQLException;

public class TripDao extends BaseDao<_Trip> {
    public TripDao(Context context) {
        super(context, _Trip.class);
    }

    /**
     * The trip row of this place, or null.
     */
    public _Trip search(int placeid) {
        try {
            // The place id is passed as the row id, so this looks up a trip by its primary key.
            return getDao().queryForId(placeid);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void add(_Trip trip) {
        try {
            // Returns normally even when create throws, for example on an id already stored; call
            // search first to tell whether the row is new.
            getDao().create(trip);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
