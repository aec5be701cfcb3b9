// Stands in for androidx.lifecycle.MutableLiveData under the shrunk name b.o.n (lifecycle 2.x).
package b.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData with the short member names the shrunk build called: b = setValue,
 * a(T) = postValue, a() = getValue, a(owner, observer) = observe.
 */
public class n<T> extends MutableLiveData<T> {

    public n() {
        super();
    }

    public n(T value) {
        super(value);
    }

    public void b(T value) {
        setValue(value);
    }

    public void a(T value) {
        postValue(value);
    }

    public T a() {
        return getValue();
    }

    public void a(LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        observe(owner, observer);
    }
}
