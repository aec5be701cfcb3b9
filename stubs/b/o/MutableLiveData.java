// Stands in for androidx.lifecycle.MutableLiveData under the shrunk package b.o (real simple name).
package b.o;

/**
 * The same class as {@link n}: shrunk code imported MutableLiveData from the renamed package too.
 */
public class MutableLiveData<T> extends n<T> {

    public MutableLiveData() {
        super();
    }

    public MutableLiveData(T value) {
        super(value);
    }
}
