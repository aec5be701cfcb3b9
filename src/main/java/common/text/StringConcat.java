/*
 * Builds strings in two calls sharing one StringBuilder, writing null parts as "null".
 */
package common.text;

/**
 * Two-step string concatenation used by the bindings: start(a, b) begins a builder with a and b,
 * end(builder, c) appends c and returns the text. A null part is written as "null", like the
 * '+' operator does.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static StringBuilder start(String first, String second) {
        // String.valueOf and append both print null as "null", so start(null, "x") holds "nullx".
        return new StringBuilder(String.valueOf(first)).append(second);
    }

    public static String end(StringBuilder builder, String last) {
        return builder.append(last).toString();
    }
}
