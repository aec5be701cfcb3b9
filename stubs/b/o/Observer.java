// Stands in for androidx.lifecycle.Observer under the shrunk package b.o (real simple name).
package b.o;

/**
 * androidx.lifecycle.Observer imported from the renamed package; implementations write onChanged.
 */
public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
