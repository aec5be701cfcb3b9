// Stands in for com.google.firebase.components.ComponentContainer; firebase is not served.
package c.e.b.j;

/**
 * Gives a component the instances it depends on: a(anInterface) = get.
 */
public interface e_2 {
    <T> T a(Class<T> anInterface);
}
