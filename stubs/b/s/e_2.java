// Stands in for androidx.room.InvalidationLiveDataContainer under the shrunk name b.s.e_2.
package b.s;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

/**
 * Makes LiveData that recomputes when the given tables change:
 * a(tables, inTransaction, compute) = create.
 */
public class e_2 {
    public final f_2 tracker;

    public e_2(f_2 tracker) {
        this.tracker = tracker;
    }

    public <T> LiveData<T> a(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return tracker.createLiveData(tableNames, inTransaction, computeFunction);
    }
}
