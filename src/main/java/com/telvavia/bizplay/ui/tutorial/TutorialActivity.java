/*
 * Builds the onboarding pager and sends the user on to login. onCreate makes one TutorialFragment
 * for each entry of PAGE_IMAGES, adds a dot for each page and listens for page changes.
 * onPageSelected moves the selected dot and hides the bottom confirm button on the last page,
 * where the page's own button takes over. Every click this activity receives, from either button,
 * ends in goToLogin.
 */
package com.telvavia.bizplay.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.OnboardingBinding;
import app.tutorial.pager.TutorialFragment;
import app.tutorial.pager.TutorialPagerAdapter;
import app.tutorial.pager.TutorialViewModel;
import b.m.a.g_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding shown before the first login: five guide pages in a pager with a dot indicator. The
 * start button, and the confirm button on the last page, go on to the login screen.
 */
public class TutorialActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Drawable names of the pages in order; their count sets the number of pages and dots.
     */
    public static final String[] PAGE_IMAGES = {"img_guide_01", "img_guide_02", "img_guide_03", "img_guide_04", "img_guide_05"};

    public OnboardingBinding onboardingBinding;
    public TutorialViewModel tutorialViewModel;
    public TutorialPagerAdapter pagerAdapter;
    public List<Fragment> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        tutorialViewModel = new TutorialViewModel(getApplication());
        // The view model is bound to the layout with variable id 91.
        initBinding(R.layout.activity_tutorial, tutorialViewModel, 91);
        onboardingBinding = (OnboardingBinding) binding;

        String[] titles = getResources().getStringArray(R.array.tutorial_titles);
        String[] descriptions = getResources().getStringArray(R.array.tutorial_descriptions);
        for (int i = 0; i < PAGE_IMAGES.length; i++) {
            // Titles and descriptions are matched by index; if an array is shorter than
            // PAGE_IMAGES, the missing pages get an empty string.
            pages.add(TutorialFragment.newInstance(PAGE_IMAGES[i],
                    i < titles.length ? titles[i] : "", i < descriptions.length ? descriptions[i] : ""));
        }

        // The last page's own confirm button (view_temp in tutorial_content) also starts.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle state) {
                View confirm = v.findViewById(R.id.view_temp);
                // Any page view that contains view_temp gets this activity as its click listener,
                // so that button also goes to login.
                if (confirm != null) confirm.setOnClickListener(TutorialActivity.this);
            }
        }, false);

        pagerAdapter = new TutorialPagerAdapter(new g_2(getSupportFragmentManager()), pages);
        onboardingBinding.viewPager.setAdapter(pagerAdapter);

        LinearLayout dots = onboardingBinding.contentLayout;
        dots.removeAllViews();
        // One dot is added per page, using a selector drawable whose selected state marks the
        // current page.
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.selector_dot);
            dot.setPadding(8, 8, 8, 8);
            dots.addView(dot);
        }
        // The pager starts on page 0, so the first dot starts selected.
        dots.getChildAt(0).setSelected(true);
        onboardingBinding.viewPager.addOnPageChangeListener(this);

        onboardingBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        LinearLayout dots = onboardingBinding.contentLayout;
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == position);
        }
        // The last page shows its own start button.
        onboardingBinding.confirmButton.setVisibility(position == pages.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        goToLogin();
    }

    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP and finish together keep the tutorial off the back stack, so Back from login
        // does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
