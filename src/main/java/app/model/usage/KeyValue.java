package app.model.usage;

/**
 * A plain key and value pair of strings. Gson can use the empty constructor.
 */
public class KeyValue {

    public String key;
    public String value;

    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
