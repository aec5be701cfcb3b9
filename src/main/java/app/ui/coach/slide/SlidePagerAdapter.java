/*
 * Builds one slide fragment per slide item at construction and serves them by position to the
 * paging base class.
 */
package app.ui.coach.slide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.m.a.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Page Slide Adapter
 */
public class SlidePagerAdapter extends m {

    /**
     * The list follows the slide order and is filled once, so later changes to the slides list
     * passed in do not reach the pager.
     */
    public List<SlideFragment> fragments;

    public SlidePagerAdapter(FragmentManager fm, List<SlideItem> slides) {
        // 1: only the current fragment is resumed
        super(fm, 1);

        /**
         * Init Fragments order by slides
         */
        fragments = new ArrayList<>();
        for (SlideItem item: slides) {
            fragments.add(new SlideFragment(item));
        }
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment a(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
