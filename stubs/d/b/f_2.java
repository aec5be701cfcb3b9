// Stands in for io.reactivex.Scheduler under the shrunk name d.b.f_2 (RxJava 2).
package d.b;

/**
 * io.reactivex.Scheduler under its shrunk name (the app names it only as a type).
 */
public abstract class f_2 extends io.reactivex.Scheduler {
}
