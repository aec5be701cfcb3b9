/*
 * Builds a "more" screen with a toolbar, an optional banner pager with page dots, a grid of app
 * icons, user and business names, and a company logo. The app list is parsed from the "_app_info"
 * JSON in StateStore and padded to whole rows of four. itemCount records that padded size so
 * openApp can rebuild appInfoList with matching positions. openApp either launches an installed
 * app or opens its market page. onResume then refreshes the installed state of the item at index
 * install and reloads the logo. Events from MallViewModel, observed in observeEvents, open the
 * profile, contact, pay screens or coupon dialogs.
 */
package com.telvavia.bizplay.ui.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.databinding2.MoreBindingBase;
import app.config2.AppInfo;
import app.config2.MenuItem;
import app.ui.more.MallViewModel;
import app.ui.more.MoreCardListTypeToken;
import app.ui.more.MoreItemClickListener;
import app.ui.more.MorePageListener;
import app.ui.more.MoreViewListener;
import c.c.a.h.k.banner.BannerPagerAdapter;
import c.c.a.h.k.coupon.CouponDialog;
import c.c.a.h.k.coupon.CouponViewModel;
import c.c.a.h.k.grid.RecommendAdapter;
import app.network.api.GsonUtil;
import app.cache.StateStore;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.more.biple_pay.BiplePayActivity;
import com.telvavia.bizplay.ui.more.contact_us.ContactUsActivity;
import com.telvavia.bizplay.ui.more.gen_view.MoreView;
import com.telvavia.bizplay.ui.more.gen_view.MoreViewRecom;
import com.telvavia.bizplay.ui.profile.ProfileActivity;
import com.telvavia.bizplay.ui.setting.SettingActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {
    public MoreBindingBase binding;
    public MallViewModel viewModel;
    public MoreViewRecom moreViewRecom;
    public MoreView moreView;
    public RecommendAdapter recommendAdapter;
    public ViewPager viewPager;
    public ArrayList<MenuItem> appIconItems;
    public ArrayList<AppInfo> appInfoList;
    public CouponViewModel bannerAdapter;
    /**
     * Number of real apps plus padding slots. openApp sizes appInfoList to this so that grid
     * positions index it directly.
     */
    public int itemCount;
    /**
     * Cleared when openApp finds the app installed and set back to true at the end of every call,
     * so each call starts by assuming a market page is needed.
     */
    public boolean mPlayStore = true;
    public PreferenceDelegator preferences;
    /**
     * -1 means nothing to refresh. Any other value must be a valid index into both appIconItems
     * and appInfoList, so openApp must have built appInfoList first.
     */
    public int install = -1;

    public static Intent createIntent(Context context) {
        return new Intent(context, MoreActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel = new MallViewModel(getApplication());
        bannerAdapter = new CouponViewModel(getApplication());

        initBinding(R.layout.activity_more, viewModel, 112);
        setContext(this.getBaseContext());
        binding = (MoreBindingBase) super.binding;
        observeLoading();
        FlexibleToolBar toolBar = binding.mainToolBar;
        toolBar.initToolBar();
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        // Button index 0 (back) and index 1 (settings) are the iSelector values handled in
        // onToolBarClick.
        toolBar.setButton(0, R.drawable.back_g, 0, 0);
        toolBar.setTitle(getResources().getString(R.string.view_more_15), getResources().getColor(R.color.color_747474));
        toolBar.setButton(1, R.drawable.icon_settings_grey, 0, 15);
        toolBar.setOnToolBarClickListener(this);

        // Any exception during banner setup is printed and swallowed, so the rest of the screen is
        // still built even if the banner is left half set up.
        try {
            this.viewPager = binding.slideBannerPager;
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(getSupportFragmentManager(), viewModel.getBannerInfo());
            String result = StateStore.getInstance().getString("c_banner_yn");
            // Only the exact value "Y" shows the banner; anything else hides it.
            binding.slideBannerWrapper.setVisibility(result.equals("Y") ? View.VISIBLE : View.GONE);
            this.viewPager.setAdapter(bannerPagerAdapter);

            final LinearLayout dotsLayout = binding.slideBannerDots;
            final int dotsCount = bannerPagerAdapter.getCount();
            // One dot per page, and only when there are at least two pages. A single page hides
            // the dots row, and zero pages leaves it untouched. The first dot starts selected to
            // match page 0.
            for (int i = 0; i < dotsCount; i++) {
                if (dotsCount > 1) {
                    ImageView dot = new ImageView(this);
                    dot.setImageResource(R.drawable.selector_dot);
                    // setPadding takes pixels, so the dot spacing does not scale with screen
                    // density.
                    dot.setPadding(8, 8, 8, 8);
                    dotsLayout.addView(dot);
                    dotsLayout.getChildAt(0).setSelected(true);
                    dotsLayout.setVisibility(View.VISIBLE);
                } else {
                    dotsLayout.setVisibility(View.GONE);
                }
            }
            this.viewPager.addOnPageChangeListener(new MorePageListener(this, bannerPagerAdapter, dotsLayout));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.appIconItems = new ArrayList<>();
        ArrayList<AppInfo> list = (ArrayList<AppInfo>) GsonUtil.fromJson(StateStore.getInstance().getString("_app_info"), new MoreCardListTypeToken(this).getType());
        itemCount = list.size();
        // Pad the grid up to full rows of four
        int rowCount = list.size() / 4;
        if (list.size() > rowCount * 4) {
            rowCount += 1;
        }

        for (int i = 0; i < rowCount * 4; i++) {
            if (i < list.size()) {
                // Each real app is matched against every name in R.array.app_icon by testing each
                // dot-separated segment of its appId. Every hit adds an item whose icon is the
                // drawable with that name, looked up at runtime. The same drawable fills both icon
                // arguments, and the last argument is the same installed check that onResume later
                // writes into enabled.
                for (int j = 0; j < getResources().getStringArray(R.array.app_icon).length; j++) {
                    for (int z = 0; z < list.get(i).appId.split("\\.").length; z++) {
                        if (getResources().getStringArray(R.array.app_icon)[j].contains(list.get(i).appId.split("\\.")[z])) {
                            appIconItems.add(new MenuItem(i, getDrawable(getResources().getIdentifier(getResources().getStringArray(R.array.app_icon)[j], "drawable", getPackageName())), getDrawable(getResources().getIdentifier(getResources().getStringArray(R.array.app_icon)[j], "drawable", getPackageName())), list.get(i).name, list.get(i).appId, list.get(i).available, list.get(i).reason, isAppInstalled(list.get(i))));
                        }
                    }
                }
            } else {
                // Padding slots have no icons, empty strings and false, which fill out the last
                // row of four.
                appIconItems.add(new MenuItem(i, null, null, "", "", "", "", false));
                itemCount += 1;
            }
        }

        preferences = PreferenceDelegator.getInstance(this);

        binding.userNameText.setText(preferences.getString("USER_NM"));
        // The business name is inserted into the R.string.DAOU_05 format string. onResume repeats
        // this so that a changed name shows on return.
        binding.businessNameText.setText(String.format(getString(R.string.DAOU_05), preferences.getString("BSNN_NM")));

        this.moreView = binding.moreView;
        this.moreViewRecom = binding.moreViewRecom;

        Intent intent = getIntent();

        // The "ANIMATION" extra marks a backward navigation and picks the left-in transition.
        // onBackPressed sends the same extra to MainActivity.
        if (intent != null && "ANIMATION".equals(intent.getStringExtra("ANIMATION"))) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        moreView.setOnGridViewClickListener(new MoreViewListener(this));
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns moreViewRecom itself, so findViewById searches
        // that container for the inflated grid.
        View vw = inflate.inflate(R.layout.comm_more_view_option_recom, this.moreViewRecom, true);
        // The adapter shares the appIconItems list, so changes that onResume makes to an item show
        // after notifyDataSetChanged.
        recommendAdapter = new RecommendAdapter(this, this.appIconItems);
        GridView gridview = vw.findViewById(R.id.gv_main_view);
        gridview.setAdapter(recommendAdapter);
        gridview.setOnItemClickListener(new MoreItemClickListener(this));
        observeEvents();

        updateCoverImage();
    }

    /**
     * Re-parses the same "_app_info" JSON and pads it with empty AppInfo entries up to itemCount,
     * so position lines up with the grid. A padding slot (empty appId) does nothing. Otherwise the
     * installed packages are scanned for an exact package-name match. A match is launched
     * directly; if none is found, the app's market details page opens with request code 1234.
     * Exceptions, such as a position at or beyond itemCount, are printed and ignored.
     */
    public final void openApp(int position) {
        try {
            appInfoList = new ArrayList<>();
            ArrayList<AppInfo> appInfo = (ArrayList<AppInfo>) GsonUtil.fromJson(StateStore.getInstance().getString("_app_info"), new c.e.c.a0.a_2<ArrayList<AppInfo>>() {
            }.b);
            for (int i = 0; i < itemCount; i++) {
                if (i < appInfo.size()) {
                    appInfoList.add(new AppInfo(appInfo.get(i).appId, appInfo.get(i).reason, appInfo.get(i).available, appInfo.get(i).name));
                } else {
                    appInfoList.add(new AppInfo("", "", "", ""));
                }
            }
            boolean result = !"".equals(appInfoList.get(position).appId);
            List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
            if (result) {
                for (int k = 0; k < packages.size(); k++) {
                    if (appInfoList.get(position).appId.equals(packages.get(k).packageName)) {
                        mPlayStore = false;
                        String msg = "############## mPlaystore " + packages.get(k).packageName;
                        Intent intent = getPackageManager().getLaunchIntentForPackage((packages.get(k).packageName));
                        startActivity(intent);
                    }
                }
                if (mPlayStore) {
                    Uri uri = Uri.parse("market://details?id=" + appInfoList.get(position).appId);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivityForResult(intent, 1234);
                }
                mPlayStore = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the installed state of only the entry at install and redraws the grid. Both
        // lists must already hold that index.
        if (install != -1) {
            appIconItems.get(install).enabled = isAppInstalled(appInfoList.get(install));
            recommendAdapter.notifyDataSetChanged();
        }
        // preferences is assigned in onCreate, and updateCoverImage reads it without a null check,
        // so both calls stay behind this guard.
        if (preferences != null) {
            binding.businessNameText.setText(String.format(getString(R.string.DAOU_05), preferences.getString("BSNN_NM")));
            updateCoverImage();
        }
    }

    public void openProfile() {
        final Intent intent = new Intent(this, ProfileActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void openContactUs() {
        final Intent intent = ContactUsActivity.createIntent(this);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void openSettings() {
        final Intent intent = new Intent(this, SettingActivity.class);
        startActivityForResult(intent, 4184);
    }

    /**
     * The label always shows the business name. If a logo path is stored, a loading card with the
     * loading drawable appears while the logo request runs. On success, defaultProfileCard shows
     * the logo and the loading and profile cards are hidden. On failure, or when no path is
     * stored, only profileCard is visible.
     */
    public final void updateCoverImage() {
        binding.labelLogoText.setText(preferences.getString("BSNN_NM"));
        if (!StateStore.getInstance().getString("CI_IMG_PATH").isEmpty()) {
            // Show the loading image while the logo downloads
            c.d.a.b_2.c(getApplication()).a(Integer.valueOf(R.drawable.loading)).a(DiskCacheStrategy.ALL).a(new DrawableImageViewTarget(binding.loadingImage));
            binding.loadingCard.setVisibility(View.VISIBLE);
            // Shows the logo when it loads, otherwise falls back to the default profile view
            c.d.a.b_2.c(getApplication()).a(StateStore.getInstance().getString("CI_IMG_PATH")).a(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    binding.defaultProfileCard.setVisibility(View.VISIBLE);
                    binding.defaultProfileImage.setImageDrawable(drawable);
                    binding.loadingCard.setVisibility(View.GONE);
                    binding.profileCard.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    binding.defaultProfileCard.setVisibility(View.GONE);
                    binding.loadingCard.setVisibility(View.GONE);
                    binding.profileCard.setVisibility(View.VISIBLE);
                }
            });
        } else {
            binding.defaultProfileCard.setVisibility(View.GONE);
            binding.loadingCard.setVisibility(View.GONE);
            binding.profileCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onToolBarClick(int iSelector, View view) {
        // Both buttons act only when the clicked view's id is 1; any other id, or any other index,
        // does nothing.
        switch (iSelector) {
            case 0:
                if (view.getId() == 1) {
                    this.onBackPressed();
                }
                break;
            case 1:
                if (view.getId() == 1) {
                    openSettings();
                }
                break;
        }
    }

    /**
     * Exact match of info.appId against every installed package name. Any exception, including a
     * null info, is printed and reported as not installed.
     */
    public final boolean isAppInstalled(AppInfo info) {
        try {
            boolean flag = false;
            List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
            for (int k = 0; k < packages.size(); k++) {
                if (info.appId.equals(packages.get(k).packageName)) {
                    flag = true;
                    break;
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("ANIMATION", "ANIMATION");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void observeEvents() {
        // The string events route to screens. BIPLE_ACT passes the pay URL for
        // viewModel.selectedIndex, so that index must be set before the event fires.
        viewModel.getEvent().observe(this, action -> {
            switch (action) {
                case "PROFILE":
                    openProfile();
                    break;
                case "CONTACT":
                    openContactUs();
                    break;
                case "BIPLE_ACT":
                    Intent intent = new Intent(this, BiplePayActivity.class);
                    intent.putExtra("URL", viewModel.getPayUrl(viewModel.selectedIndex));
                    startActivity(intent);
                    break;
            }
        });

        // Actions 1 and 2 open a CouponDialog backed by the CouponViewModel with different
        // messages. Action 3 passes the R.string.alert_12 text and viewModel.jobMessage to f_2.a.
        // Any other value is ignored.
        viewModel.getJobAction().observe(this, jobAction -> {
            switch (jobAction) {
                case 1:
                    new CouponDialog(this, bannerAdapter, getString(R.string.popup_14));
                    break;
                case 2:
                    new CouponDialog(this, bannerAdapter, getString(R.string.popup_15));
                    break;
                case 3:
                    b.h.l.f_2.a(this, this.getString(R.string.alert_12), viewModel.jobMessage, null, false);
                    break;
                default:
                    break;
            }
        });
    }
}
