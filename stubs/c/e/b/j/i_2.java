// Stands in for com.google.firebase.components.ComponentFactory; firebase is not served.
package c.e.b.j;

/**
 * Makes a component's instance from the container of its dependencies: a = create.
 */
public interface i_2 {
    Object a(e_2 container);
}
