/*
 * Keeps the main activity's current fragment and a row of page indicators in step with the page
 * selected in a ViewPager fed by the slide adapter. On each selection it records the fragment at
 * that position, clears every indicator child up to the adapter's page count, then marks the child
 * at the new position.
 */
package app.ui.coach;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.coach.slide.SlidePagerAdapter;

import com.telvavia.bizplay.ui.main.MainActivity;

/**
 * Page listener for control page
 */
public class CoachPageListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;
    public final SlidePagerAdapter pagerAdapter;
    public final LinearLayout indicatorLayout;

    public CoachPageListener(MainActivity activity, SlidePagerAdapter pagerAdapter,
                LinearLayout indicatorLayout ){
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any exception is printed and dropped, for example the NullPointerException when the
        // layout has fewer children than pages, and the indicators may be left partly cleared.
        try {
            activity.currentFragment = pagerAdapter.a(position);

            for(int i = 0; i < pagerAdapter.a(); i++) {
                indicatorLayout.getChildAt(i).setSelected(false);
            }
            indicatorLayout.getChildAt(position).setSelected(true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
