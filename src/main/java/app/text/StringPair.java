package app.text;

/**
 * A pair of strings.
 */
public class StringPair {
    /**
     * Both fields start out null until assigned.
     */
    public String first;
    public String second;
}
