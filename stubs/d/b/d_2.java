// Stands in for io.reactivex.Observable under the shrunk name d.b.d_2 (RxJava 2).
package d.b;

/**
 * io.reactivex.Observable under its shrunk name (the app names it only as a type).
 */
public abstract class d_2<T> extends io.reactivex.Observable<T> {
}
