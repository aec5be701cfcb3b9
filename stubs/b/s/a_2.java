// Stands in for androidx.room.DatabaseConfiguration under the shrunk name b.s.a_2 (Room 2.2).
package b.s;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * The database configuration by its shrunk fields: a = the open helper factory, b = context,
 * c = database name.
 */
public class a_2 {
    public final DatabaseConfiguration configuration;
    public final b.u.a.c_2.c_3 a;
    public final Context b;
    public final String c;

    public a_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new b.u.a.c_2.c_3(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
