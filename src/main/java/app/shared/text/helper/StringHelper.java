/*
 * Two static text helpers that hold no state.
 */
package app.shared.text.helper;

/** Small string-building helpers. */
public class StringHelper {

    /** A new builder that starts with text. */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        // Plain Java concatenation, so a null argument appears as the text "null".
        return first + second;
    }
}
