// Stands in for net.sqlcipher.database.SupportFactory (SQLCipher 4.4): its native library can't load here.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Room's open helper factory for an encrypted database. SQLCipher's native code is a device
 * part, so this hands on to the framework's SQLite: the database works the same but is stored
 * without encryption, and the passphrase is only kept.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    public final byte[] passphrase;
    public final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        // Never zeroed here; SQLCipher's factory by default clears the passphrase once the
        // database opens.
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
