// Stands in for androidx.lifecycle.MutableLiveData under the shrunk name b.o.l.
package b.o;

/**
 * A second shrunk name of MutableLiveData; same short members as {@link n}.
 */
public class l<T> extends n<T> {

    public l() {
        super();
    }
}
