// Stands in for androidx.core.content.ContextCompat under the shrunk package b.h.f (real simple name).
package b.h.f;

/**
 * androidx ContextCompat imported from the renamed package; its statics (getColor ...) are inherited.
 */
public class ContextCompat extends androidx.core.content.ContextCompat {
}
