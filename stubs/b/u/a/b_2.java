// Stands in for androidx.sqlite.db.SupportSQLiteDatabase under the shrunk name b.u.a.b_2.
package b.u.a;

import android.database.Cursor;
import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The open database as Room's generated callbacks see it; hands each call on to the real one.
 */
public class b_2 {
    /**
     * Only execSQL and query pass through; SupportSQLiteDatabase itself also offers transactions
     * and compileStatement.
     */
    public final SupportSQLiteDatabase database;

    public b_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        database.execSQL(sql, bindArgs);
    }

    public Cursor query(String query) {
        return database.query(query);
    }

    public Cursor query(String query, Object[] bindArgs) {
        return database.query(query, bindArgs);
    }
}
