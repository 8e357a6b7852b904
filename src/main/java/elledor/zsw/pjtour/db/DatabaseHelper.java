/*
 * Single SQLite helper for the app's ORMLite tables. getHelper gives every DAO the same instance.
 * onCreate creates each class listed in TABLES when the database is new.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens data.db, the file WelcomeActivity copies from R.raw.data. Its user_version is 1, so
 * onCreate only runs when no copy is there yet.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Every row class a new database needs; a table missing from this list is not created by
     * onCreate.
     */
    private static final Class<?>[] TABLES = {_File.class, _Hotplace.class, _Image.class, _Map.class,
            _Mapslice.class, _Message.class, _Place.class, _Placetype.class, _Server.class,
            _Translation.class, _Placeapply.class, _Messageapply.class, _Trip.class};
    private static DatabaseHelper helper;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, "data.db", null, 1);
        this.context = context;
    }

    /**
     * One helper per application object; a new one (as each test under the host gets) opens its
     * own file.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        // Keying on the application context means the helper never holds an activity.
        Context app = context.getApplicationContext();
        if (helper == null || helper.context != app) {
            // The old helper is closed before it is replaced, so only one stays open.
            if (helper != null) {
                helper.close();
            }
            helper = new DatabaseHelper(app);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // IfNotExists leaves tables already in the file untouched, and any failure stops
                // creation with a RuntimeException.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
