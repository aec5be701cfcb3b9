package app.model;

/**
 * Holds a start and end position together with a label and its text.
 */
public class TextBlock {
    public int start, end;
    public String label, text;
}
