// Stands in for androidx.room.SharedSQLiteStatement under the shrunk name b.s.m.
package b.s;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement compiled once and lent out: c() = createQuery, a() = acquire, a(stmt) = release.
 * Generated code reads the lock and the shared statement as fields a and c.
 */
public abstract class m extends SharedSQLiteStatement {
    /** Set while the shared statement is lent out. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase b;
    /** The shared statement, compiled on first use. */
    public volatile b.u.a.f_2 c;

    public m(RoomDatabase database) {
        super(database);
        this.b = database;
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public b.u.a.f_2 a() {
        assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = new b.u.a.f_2(b.compileStatement(c()));
            }
            return c;
        }
        // The shared one is in use: a fresh statement serves this caller.
        return new b.u.a.f_2(b.compileStatement(c()));
    }

    public void a(b.u.a.f_2 statement) {
        release(statement);
    }

    @Override
    public SupportSQLiteStatement acquire() {
        return a();
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
