// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
package androidx.databinding;

/**
 * Supplies instance binding adapters to bindings. The app declares none, so it has no members.
 * It extends b.k.d_2, the short name the bindings' constructors take, so a component given by
 * the mapper can be handed to them.
 */
public interface DataBindingComponent extends b.k.d_2 {
}
