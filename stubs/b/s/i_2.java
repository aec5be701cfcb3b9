// Stands in for androidx.room.RoomSQLiteQuery under the shrunk name b.s.i_2.
package b.s;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled query with bound arguments: a(sql, argCount) = acquire, c() = release.
 */
public class i_2 implements SupportSQLiteQuery {
    /**
     * Unlike RoomSQLiteQuery, which is also a SupportSQLiteProgram, this wrapper is only a
     * SupportSQLiteQuery, without clearBindings or close.
     */
    public final RoomSQLiteQuery query;

    public i_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static i_2 a(String sql, int argumentCount) {
        return new i_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    /** Returns the query to the pool. */
    public void c() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
