// Stands in for io.reactivex.functions.Consumer under the shrunk name d.b.j.b_2.
package d.b.j;

/**
 * Consumer whose accept carries the shrunk name a.
 */
public interface b_2<T> extends io.reactivex.functions.Consumer<T> {

    void a(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        a(t);
    }
}
