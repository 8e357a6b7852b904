/*
 * Generic table access over an ORMLite Dao keyed by an Integer id, taken from the shared
 * DatabaseHelper. Each table DAO only names its row class. The constructor differs from the other
 * methods: a failure to get the Dao is rethrown as a RuntimeException.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The table DAOs share this. Failures are printed and swallowed, as DataDao does.
 */
public class BaseDao<T> {
    private Dao<T, Integer> dao;

    public BaseDao(Context context, Class<T> clazz) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(clazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Dao<T, Integer> getDao() {
        return dao;
    }

    /**
     * Inserts the row, or overwrites the one with the same id.
     */
    public void update(T row) {
        try {
            // A row whose id is not yet stored is inserted, so callers need not check first.
            dao.createOrUpdate(row);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(int id) {
        try {
            // A missing id deletes nothing and raises no error.
            dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            // The builder has no where clause, so every row in the table is deleted.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows whose column equals value; empty, never null. The value goes in as a bound argument,
     * so text with quotes matches too; null, like SQL's "= NULL", matches nothing.
     */
    public List<T> searchAll(String column, Object value) {
        List<T> list = new ArrayList<T>();
        if (value != null) {
            try {
                list = dao.queryBuilder().where().eq(column, new SelectArg(value)).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
