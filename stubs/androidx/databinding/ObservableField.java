// Stands in for androidx.databinding.ObservableField (databinding-runtime, not served here).
package androidx.databinding;

import java.io.Serializable;

/**
 * A value holder that tells its observers (e.g. a binding registered with updateRegistration)
 * when set() stores a different value.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
