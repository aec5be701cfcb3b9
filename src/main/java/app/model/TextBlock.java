package app.model;

/**
 * Holds a start and end position together with a label and its text.
 */
public class TextBlock {
    public int start, end;
    public String label, text;
    /** Card style (f_2.j): "#rrggbb" colours and drawable ids, 0 for none. */
    public String bgColor, fontColor;
    public int logoRes, logoResId, backgroundResId;
}
