// Stands in for androidx.room.InvalidationTracker under the shrunk name b.s.f_2 (Room 2.2).
package b.s;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * InvalidationTracker with the members generated DAO code read: a = table id lookup
 * (lower-case table name to id), i = the live data container, b(names) = resolveViews.
 */
public class f_2 extends InvalidationTracker {
    public final HashMap<String, Integer> a = new HashMap<>();
    public final e_2 i;
    public final Map<String, Set<String>> viewTables = new HashMap<>();

    public f_2(RoomDatabase database, Map<String, String> shadowTablesMap,
               Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        // Unlike InvalidationTracker, this lookup ignores shadowTablesMap: the real one also gives
        // a table its shadow table's id when that shadow is itself tracked.
        for (int id = 0; id < tableNames.length; id++) {
            a.put(tableNames[id].toLowerCase(Locale.US), id);
        }
        for (Map.Entry<String, Set<String>> entry : viewTables.entrySet()) {
            this.viewTables.put(entry.getKey().toLowerCase(Locale.US), entry.getValue());
        }
        this.i = new e_2(this);
    }

    /** Replaces each view name with the tables the view reads. */
    public String[] b(String[] names) {
        Set<String> tables = new LinkedHashSet<>();
        for (String name : names) {
            String lower = name.toLowerCase(Locale.US);
            if (viewTables.containsKey(lower)) {
                tables.addAll(viewTables.get(lower));
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }
}
