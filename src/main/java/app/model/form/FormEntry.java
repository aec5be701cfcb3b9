/*
 * Plain form row: key, value, note, and an enabled flag that starts false.
 */
package app.model.form;

public class FormEntry {
    public boolean enabled = false;
    public String key;
    public String note;
    public String value;

    public void setKey(String value) {
        this.key = value;
    }
}
