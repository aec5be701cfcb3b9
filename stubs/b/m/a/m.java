// Stands in for androidx.fragment.app.FragmentPagerAdapter under the shrunk name b.m.a.m.
package b.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * FragmentPagerAdapter (with the fragment 1.1 behavior argument) under its shrunk name.
 * Subclasses override either the shrunk pair a() = getCount and a(int) = getItem, or the real pair.
 */
public abstract class m extends FragmentPagerAdapter {

    public m(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public m(g_2 fm, int behavior) {
        super(fm.a, behavior);
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    /** getCount under its shrunk name; a subclass that overrides getCount never reaches this. */
    public int a() {
        // FragmentPagerAdapter makes getCount and getItem abstract; here a subclass overriding
        // neither pair still compiles and fails at run time.
        throw new IllegalStateException(getClass().getName() + " overrides neither a() nor getCount()");
    }

    /** getItem under its shrunk name; a subclass that overrides getItem never reaches this. */
    public Fragment a(int position) {
        throw new IllegalStateException(getClass().getName() + " overrides neither a(int) nor getItem(int)");
    }
}
