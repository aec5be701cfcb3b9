/*
 * An empty class with no fields, methods or declared constructor.
 */
package app.receipt.etc;

public class EtcPlaceholder {
}
