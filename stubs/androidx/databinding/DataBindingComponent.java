// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
package androidx.databinding;

/**
 * Supplies instance binding adapters to bindings. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
