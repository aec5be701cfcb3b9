// Stands in for androidx.room.EntityDeletionOrUpdateAdapter under the shrunk name b.s.b_2.
package b.s;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * EntityDeletionOrUpdateAdapter with the generated members under their shrunk names:
 * c() = createQuery, a(stmt, entity) = bind, a(entity) = handle (rows changed).
 */
public abstract class b_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase b;
    public volatile b.u.a.f_2 c;

    public b_2(RoomDatabase database) {
        super(database);
        this.b = database;
    }

    public abstract String c();

    public abstract void a(b.u.a.f_2 statement, T entity);

    public int a(T entity) {
        return handle(entity);
    }

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        a(statement instanceof b.u.a.f_2 ? (b.u.a.f_2) statement : new b.u.a.f_2(statement), entity);
    }

    @Override
    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                // Unlike Room, which lends out the compiled statement itself, this stub lends out
                // an f_2 wrapper of it, and release recognises the shared one by that wrapper.
                c = new b.u.a.f_2(b.compileStatement(c()));
            }
            return c;
        }
        return new b.u.a.f_2(b.compileStatement(c()));
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
