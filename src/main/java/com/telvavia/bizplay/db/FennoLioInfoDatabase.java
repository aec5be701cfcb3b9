/*
 * Opens the Room database for card data once per process, in a file whose name includes the
 * trimmed "USER_ID" string. An SQLCipher SupportFactory encrypts it with a passphrase made from
 * that same string plus a fixed suffix. Since INSTANCE is never reset here, the first call fixes
 * both the file and the key for the process, whatever the id is on later calls.
 */
package com.telvavia.bizplay.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.fennolio.FennoLioDao;

import com.brilalin.sws.pref.PreferenceDelegator;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public abstract class FennoLioInfoDatabase extends RoomDatabase {

	public static FennoLioInfoDatabase INSTANCE;

	public abstract FennoLioDao cardDao();

	/**
	 * synchronized makes concurrent first calls build a single instance.
	 */
	public static synchronized FennoLioInfoDatabase getInstance(Context context) {
		if (INSTANCE == null) {
			// The builder gets the application context, so the instance does not keep an activity
			// alive.
			Context applicationContext = context.getApplicationContext();

			String dbName = "telvavia_" + PreferenceDelegator.a(context).c("USER_ID").trim() + ".db";

			Builder<FennoLioInfoDatabase> builder;

			if (dbName == null || dbName.trim().length() == 0) {
			    throw new IllegalArgumentException("Cannot build a database with null or empty name." +
                        " If you are trying to create an in memory database, use Room" +
                        ".inMemoryDatabaseBuilder");
            }

            builder = androidx.room.Room.databaseBuilder(
					applicationContext, FennoLioInfoDatabase.class, dbName);

			// The database is encrypted with a passphrase derived from the user id
			SupportFactory factory = new SupportFactory(SQLiteDatabase.getBytes((PreferenceDelegator.a(context).c("USER_ID").trim()+"DB_PASSPHRASE_SUFFIX").toCharArray()));

			// The open helper factory is replaced before build, so every connection opens through
			// the encrypted factory.
			builder.openHelperFactory(factory);
			INSTANCE = builder.build();

		}
		return INSTANCE;
	}
}
