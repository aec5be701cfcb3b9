// Stands in for com.google.gson.internal.Excluder under the shrunk name c.e.c.z.n.
package c.e.c.z;

/**
 * The excluder settings the shrunk code touched: d = requireExpose (only fields marked
 * with @Expose are written). c.e.c.k applies it when it builds Gson.
 */
public class n implements Cloneable {
    public boolean d;

    @Override
    public n clone() {
        try {
            return (n) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
