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
    private final String instanceCreateSql;
    private final String instanceTableName;

    /**
     * Both createSql and tableName are static, so constructing another instance replaces those
     * static values; each instance keeps its own copy for the OpenHelper it opens.
     */
    public CacheDatabase(Context context, String createSnippet, String tableName) {
        String message = ">>>> " + context;
        this.context = context;
        this.createSql = createSnippet;
        this.tableName = tableName;
        this.instanceCreateSql = createSnippet;
        this.instanceTableName = tableName;

    }

    /**
     * Opening forces creation or upgrade right away, because getWritableDatabase runs onCreate or
     * onUpgrade before returning.
     */
    public CacheDatabase open(String newSname){
        helper = new OpenHelper(context, newSname);
        helper.helperCreateSql = instanceCreateSql;
        helper.helperTableName = instanceTableName;
        openHelper = helper;
        helper.getWritableDatabase();
        return this;
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        private String helperCreateSql;
        private String helperTableName;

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
            db.execSQL(helperCreateSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Upgrade drops the table and recreates it through onCreate.
            db.execSQL("DROP TABLE IF EXISTS " + helperTableName);
            onCreate(db);
        }
    }
}
