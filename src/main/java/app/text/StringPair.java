/*
 * Holds two public, mutable strings; the no-argument constructor leaves first and second null.
 */
package app.text;

/**
 * A pair of strings.
 */
public class StringPair {
    public String first;
    public String second;

    public StringPair() {
    }

    /**
     * Stores both values as given, nulls included.
     */
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
