// Stands in for io.reactivex.functions.Function under the shrunk name d.b.j.c_2.
package d.b.j;

/**
 * Function whose apply carries the shrunk name a.
 */
public interface c_2<T, R> extends io.reactivex.functions.Function<T, R> {

    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
