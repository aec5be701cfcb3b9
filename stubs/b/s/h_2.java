// Stands in for androidx.room.RoomOpenHelper (+ Delegate as h_2.a_2, ValidationResult as h_2.b_2).
package b.s;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * RoomOpenHelper built from the shrunk configuration.
 */
public class h_2 extends RoomOpenHelper {

    public h_2(b.s.a_2 configuration, h_2.a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    /**
     * RoomOpenHelper.Delegate with the generated callbacks under their shrunk names:
     * a = createAllTables, b = dropAllTables, c = onCreate, d = onOpen, e = onValidateSchema.
     */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {

        public a_2(int version) {
            super(version);
        }

        public abstract void a(b.u.a.b_2 db);

        public abstract void b(b.u.a.b_2 db);

        public abstract void c(b.u.a.b_2 db);

        public abstract void d(b.u.a.b_2 db);

        public abstract h_2.b_2 e(b.u.a.b_2 db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new b.u.a.b_2(db));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            b(new b.u.a.b_2(db));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            c(new b.u.a.b_2(db));
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            d(new b.u.a.b_2(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return e(new b.u.a.b_2(db));
        }
    }

    /** RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg). */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
