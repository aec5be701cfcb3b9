// Stands in for com.google.firebase.components.Component (+ Builder as d_2.b_2); firebase is not served.
package c.e.b.j;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A component: the interfaces it provides, what it depends on, whether it contributes to a set
 * (c = 1) or is a single value (c = 0), and the factory that makes its instance.
 */
public final class d_2<T> {
    public final Set<Class<? super T>> a;
    public final Set<r> b;
    public final int c;
    public final i_2 d;

    d_2(Set<Class<? super T>> providedInterfaces, Set<r> dependencies, int type, i_2 factory) {
        this.a = Collections.unmodifiableSet(providedInterfaces);
        this.b = Collections.unmodifiableSet(dependencies);
        this.c = type;
        this.d = factory;
    }

    /** builder(anInterface). */
    public static <T> b_2<T> a(Class<T> anInterface) {
        return new b_2<>(anInterface);
    }

    /** Whether this component contributes to a set of values rather than being one value. */
    public boolean isValue() {
        return c == 0;
    }

    /**
     * Component.Builder by its shrunk members: a(dependency) = add, a(factory) = factory,
     * field d = type (1 = into a set), b() = build.
     */
    public static final class b_2<T> {
        public final Set<Class<? super T>> providedInterfaces = new HashSet<>();
        public final Set<r> dependencies = new HashSet<>();
        public int d;
        public i_2 factory;

        b_2(Class<T> anInterface) {
            if (anInterface == null) {
                throw new NullPointerException("Null interface");
            }
            providedInterfaces.add(anInterface);
        }

        public b_2<T> a(r dependency) {
            if (dependency == null) {
                throw new NullPointerException("Null dependency");
            }
            if (providedInterfaces.contains(dependency.a)) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> a(i_2 factory) {
            if (factory == null) {
                throw new NullPointerException("Null factory");
            }
            this.factory = factory;
            return this;
        }

        public d_2<T> b() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new d_2<T>(new HashSet<Class<? super T>>(providedInterfaces), new HashSet<r>(dependencies), d, factory);
        }
    }
}
