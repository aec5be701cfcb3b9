// Stands in for d.a.a.m.d.n, a library class of the shrunk build that can't be identified from its one
// use (CardScannerActivity constructs it and drops it).
package d.a.a.m.d;

/**
 * An object with no state; constructing it has no effect.
 */
public class n {
}
