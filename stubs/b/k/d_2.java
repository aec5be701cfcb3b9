// Stands in for androidx.databinding.DataBindingComponent under its short (obfuscated) name b.k.d_2,
// the type of the first parameter of the bindings' constructors. The real-named
// androidx.databinding.DataBindingComponent extends it.
package b.k;

/** Data-binding component (short name); see androidx.databinding.DataBindingComponent. */
public interface d_2 {
}
