/*
 * Feeds a ViewPager with one BannerFragment per BannerInfo, keeping the list order. Pages come
 * from a list of fragments built up front, not created on demand.
 */
package c.c.a.h.k.banner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.config2.BannerInfo;

import java.util.ArrayList;
import java.util.List;

// androidx.viewpager.widget.PagerAdapter 를 상속 받음
public class BannerPagerAdapter extends FragmentPagerAdapter {
    public List<BannerFragment> fragments;

    public BannerPagerAdapter(FragmentManager fm, List<BannerInfo> bannerList) {
        super(fm);
        // For example, three banners give three fragments at positions 0 to 2. An empty list gives
        // a pager with no pages.
        fragments = new ArrayList<BannerFragment>();
        for (BannerInfo banner : bannerList) {
            BannerFragment f = new BannerFragment(banner);
            fragments.add(f);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        super.getItemPosition(object);
        // POSITION_NONE makes the pager drop and rebuild every page whenever the data set changes.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
