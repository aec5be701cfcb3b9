/*
 * Shows a full-screen pager of coach guide images that the user cannot swipe. The string extra
 * key_coach names which int-array extra holds the pages. That array goes to CoachPagerAdapter
 * along with the pager itself.
 */
package com.telvavia.bizplay.ui.main.coach;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.PagerBinding;
import app.ui.coach.pager.CoachPagerAdapter;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;

public class CoachActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen so that only the coach guide pages show
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final PagerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_coach);
        Bundle b = getIntent().getExtras();
        int[] list;
        if (b != null) {
            // If there are no extras or the key is empty, setup is skipped and the pager never
            // gets an adapter.
            String key_coach = b.getString("key_coach");
            if (!TextUtils.isEmpty(key_coach)) {
                switch (key_coach) {
                    case "coach_image1":
                        // Bundle.getIntArray returns null when the named extra is absent, so list
                        // can be null even with a known key.
                        list = b.getIntArray("coach_image1");
                        break;
                    case "coach_image2":
                        list = b.getIntArray("coach_image2");
                        break;
                    case "coach_image3":
                        list = b.getIntArray("coach_image3");
                        break;
                    default:
                        // Any other non-empty key throws out of onCreate, so callers must use one
                        // of the three names above.
                        throw new IllegalStateException("Unexpected value: " + key_coach);
                }
                ViewPager2 viewPager = binding.viewPager;
                viewPager.setAdapter(new CoachPagerAdapter(this, list, viewPager));
                // With swiping off, pages change only through calls made in code on the pager, and
                // the adapter holds a reference to it.
                viewPager.setUserInputEnabled(false);
            }
        }
    }
}
