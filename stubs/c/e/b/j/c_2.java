// Stands in for the constant-value ComponentFactory of com.google.firebase.components; firebase is not served.
package c.e.b.j;

/**
 * A factory that always gives the same instance (Component.of(value)).
 */
public final class c_2 implements i_2 {
    public final Object value;

    public c_2(Object value) {
        this.value = value;
    }

    @Override
    public Object a(e_2 container) {
        return value;
    }
}
