// Stands in for androidx.room.util.TableInfo under the shrunk name b.s.p.c_2 (Room 2.2).
package b.s.p;

import android.database.Cursor;

import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A table's schema as generated code checks it: nested a_2 = Column, b_2 = ForeignKey,
 * c_3 = ForeignKeyWithSequence, d_2 = Index; a(cursor) reads foreign key column mappings,
 * a(db, name, unique) reads one index.
 */
public class c_2 extends TableInfo {

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        super(name, new HashMap<String, Column>(columns), new HashSet<ForeignKey>(foreignKeys),
                indices == null ? null : new HashSet<Index>(indices));
    }

    /** Reads the rows of PRAGMA foreign_key_list into mappings sorted by key id and sequence. */
    public static List<c_3> a(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        int count = cursor.getCount();
        List<c_3> result = new ArrayList<>();
        for (int row = 0; row < count; row++) {
            cursor.moveToPosition(row);
            result.add(new c_3(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /** Reads one index's columns in order; null when SQLite doesn't report them. */
    public static d_2 a(b.u.a.b_2 database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name.replace("`", "``") + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> columnsBySeq = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A negative cid is the rowid, which is not a named column.
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                columnsBySeq.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
            }
            return new d_2(name, unique, new ArrayList<>(columnsBySeq.values()));
        } finally {
            cursor.close();
        }
    }

    /** TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom). */
    public static class a_2 extends Column {
        public a_2(String name, String type, boolean notNull, int primaryKeyPosition,
                   String defaultValue, int createdFrom) {
            super(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.ForeignKey. */
    public static class b_2 extends ForeignKey {
        public b_2(String referenceTable, String onDelete, String onUpdate,
                   List<String> columnNames, List<String> referenceColumnNames) {
            super(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    /** One row of PRAGMA foreign_key_list: a = key id, b = sequence, c = from column, d = to column. */
    public static class c_3 implements Comparable<c_3> {
        public final int a;
        public final int b;
        public final String c;
        public final String d;

        public c_3(int id, int sequence, String from, String to) {
            this.a = id;
            this.b = sequence;
            this.c = from;
            this.d = to;
        }

        @Override
        public int compareTo(c_3 other) {
            int byId = a - other.a;
            return byId == 0 ? b - other.b : byId;
        }
    }

    /** TableInfo.Index. */
    public static class d_2 extends Index {
        public d_2(String name, boolean unique, List<String> columns) {
            super(name, unique, columns);
        }
    }
}
