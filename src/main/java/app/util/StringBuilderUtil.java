/*
 * Each call returns a new builder, never one shared with another caller.
 */
package app.util;

/** Starts a StringBuilder with the given text. */
public class StringBuilderUtil {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
