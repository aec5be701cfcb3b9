/*
 * Mutable title and subtitle strings whose setters just assign; both fields also stay public.
 */
package app.model.receipt;

public class TextPair {
    public String title;
    public String subtitle;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
