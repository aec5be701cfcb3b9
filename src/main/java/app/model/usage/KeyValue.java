package app.model.usage;

/**
 * A plain key and value pair of strings. Gson can use the empty constructor.
 */
public class KeyValue {

    public String key;
    public String value;
    /** The key again when the pair is a business (number, name); set by the two-value constructor. */
    public String bizNo;

    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
        this.bizNo = key;
    }

}
