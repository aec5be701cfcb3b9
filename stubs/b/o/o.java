// Stands in for androidx.lifecycle.Observer under the shrunk name b.o.o.
package b.o;

/**
 * Observer whose callback carries the shrunk name a (= onChanged). Implementations write a(T);
 * LiveData calls onChanged, which hands on to a.
 */
public interface o<T> extends androidx.lifecycle.Observer<T> {

    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
