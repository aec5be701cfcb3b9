// Stands in for androidx.databinding.BaseObservable (databinding-runtime, not served here).
package androidx.databinding;

/**
 * An Observable that keeps its property-change callbacks and tells them when a property (by BR
 * id) or the whole object (id 0) changed.
 */
public class BaseObservable implements Observable {

    private transient PropertyChangeRegistry mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        PropertyChangeRegistry callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** Every property of this object changed. */
    public void notifyChange() {
        // This stub sends notifyChange through notifyPropertyChanged, so an override of that
        // method also runs here; the library notifies its registry directly.
        notifyPropertyChanged(0);
    }

    /** Property {@code fieldId} (a BR id) changed. */
    public void notifyPropertyChanged(int fieldId) {
        PropertyChangeRegistry callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
