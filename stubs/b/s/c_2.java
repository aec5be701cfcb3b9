// Stands in for androidx.room.EntityInsertionAdapter under the shrunk name b.s.c_2.
package b.s;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * EntityInsertionAdapter with the generated members under their shrunk names:
 * c() = createQuery, a(stmt, entity) = bind, a() = acquire, a(stmt) = release; the lock and
 * the shared statement are the fields a and c (as in {@link m}).
 */
public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase b;
    public volatile b.u.a.f_2 c;

    public c_2(RoomDatabase database) {
        super(database);
        this.b = database;
    }

    public abstract String c();

    public abstract void a(b.u.a.f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        a(statement instanceof b.u.a.f_2 ? (b.u.a.f_2) statement : new b.u.a.f_2(statement), entity);
    }

    public b.u.a.f_2 a() {
        assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = new b.u.a.f_2(b.compileStatement(c()));
            }
            return c;
        }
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
