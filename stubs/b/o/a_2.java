// Stands in for androidx.lifecycle.AndroidViewModel under the shrunk name b.o.a_2.
package b.o;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * AndroidViewModel under its shrunk name.
 */
public class a_2 extends AndroidViewModel {

    public a_2(Application application) {
        super(application);
    }
}
