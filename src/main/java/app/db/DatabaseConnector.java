/*
 * Opens an app-private SQLite database through the stored Context and exposes the handle in public
 * fields.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseConnector {
    public Context context = null;
    public SQLiteDatabase database = null; //Database object
    public Cursor cursor = null;
    public ContentValues values = null;

    public DatabaseConnector(Context context) {
        // With a null context every field stays null, so a later openDatabase call would throw.
        if(context == null){
            return;
        }
        this.context = context;
        this.values = new ContentValues();
    }

    public synchronized void openDatabase(String dbName) {
        // An existing open handle is reused even when dbName names a different database.
        if (database == null || !database.isOpen()) {
            this.database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        }
    }
}
