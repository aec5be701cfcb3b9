// Stands in for androidx.lifecycle.LifecycleOwner under the shrunk name b.o.i_2.
package b.o;

import androidx.lifecycle.LifecycleOwner;

/**
 * LifecycleOwner under its shrunk name; anything typed i_2 can be handed to observe().
 */
public interface i_2 extends LifecycleOwner {
}
