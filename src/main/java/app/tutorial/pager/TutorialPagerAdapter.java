/*
 * Serves pages from a list of fragments by position: the count is the list size and getItem
 * returns the stored fragment. The constructor keeps the caller's list, not a copy.
 */
package app.tutorial.pager;

import androidx.fragment.app.Fragment;

import b.m.a.g_2;
import b.m.a.m;

import java.util.ArrayList;
import java.util.List;

public class TutorialPagerAdapter extends m {

    public List<Fragment> fragments = new ArrayList<>();

    public TutorialPagerAdapter(g_2 fm, List<Fragment> fragments) {
        super(fm, 0);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
