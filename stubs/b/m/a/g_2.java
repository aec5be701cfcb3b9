// Stands in for androidx.fragment.app.FragmentManager under the shrunk name b.m.a.g_2.
package b.m.a;

import androidx.fragment.app.FragmentManager;

/**
 * A handle on a FragmentManager under its shrunk name (FragmentManager itself can't be
 * subclassed outside its package); wrap getSupportFragmentManager() in it.
 */
public class g_2 {
    public final FragmentManager a;

    public g_2(FragmentManager fragmentManager) {
        this.a = fragmentManager;
    }
}
