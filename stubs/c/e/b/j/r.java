// Stands in for com.google.firebase.components.Dependency; firebase is not served.
package c.e.b.j;

/**
 * A component's dependency on an interface: b(anInterface) = required (exactly one instance).
 */
public final class r {
    public final Class<?> a;
    /** 1 = required, 0 = optional, 2 = set. */
    public final int b;

    public r(Class<?> anInterface, int type) {
        this.a = anInterface;
        this.b = type;
    }

    public static r b(Class<?> anInterface) {
        return new r(anInterface, 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r && ((r) other).a == a && ((r) other).b == b;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b;
    }
}
