/*
 * Keeps a row of banner indicators in step with the selected banner page. On each selection every
 * indicator child up to the adapter's page count is cleared, then the one at the new position is
 * marked. The activity argument is not stored.
 */
package app.ui.more;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import c.c.a.h.k.banner.BannerPagerAdapter;

import com.telvavia.bizplay.ui.more.MoreActivity;

public class MorePageListener implements ViewPager.OnPageChangeListener {

    public final BannerPagerAdapter adapter;
    public final LinearLayout indicatorLayout;

    public MorePageListener(MoreActivity activity, BannerPagerAdapter adapter,
                LinearLayout indicatorLayout) {
        this.adapter = adapter;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // There is no catch here, so a layout with fewer children than pages throws
        // NullPointerException.
        for(int i = 0; i < adapter.getCount(); i++){
            indicatorLayout.getChildAt(i).setSelected(false);
        }
        indicatorLayout.getChildAt(position).setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
