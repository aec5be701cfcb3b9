/*
 * Two public strings kept together, with no behaviour of their own.
 */
package app.model.pair;

public class TextPair {
    public String first;
    public String second;
}
