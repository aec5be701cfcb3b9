package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabase {
    public static String tableName;
    public Context context = null;
    public static String createSql;
    public OpenHelper helper;
    /** Same helper as {@link #helper}, under the name the repositories close it by. */
    public OpenHelper openHelper;

    /**
     * Both createSql and tableName are static, so constructing another instance replaces the
     * schema and table used by every OpenHelper.
     */
    public CacheDatabase(Context context, String createSnippet, String tableName) {
        String message = ">>>> " + context;
        this.context = context;
        this.createSql = createSnippet;
        this.tableName = tableName;

    }

    /**
     * Opening forces creation or upgrade right away, because getWritableDatabase runs onCreate or
     * onUpgrade before returning.
     */
    public CacheDatabase open(String newSname){
        helper = new OpenHelper(context, newSname);
        openHelper = helper;
        helper.getWritableDatabase();
        return this;
    }

    public static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String newSname) {
            // Schema version 2; raising it triggers onUpgrade on existing installs.
            super(context, newSname, null, 2);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Upgrade only drops the table and never recreates it, so the table is absent until
            // onCreate runs again.
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
    }
}
