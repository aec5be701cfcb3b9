/*
 * Shows the signed-in user and business and lets the user switch business or log out. onCreate
 * fills the names from preferences, registers the logout, name and selected-index observers on
 * ProfileViewModel, loads the business list, starts the logo load and requests BPCD_MBL_P001. The
 * business list, selectedIndex and the businessUserName label are kept in step by
 * setSelectedIndex. A pick in openSelectDialog stores the new business in preferences and in the
 * view model before requesting BPCD_MBL_P001 again.
 */
package com.telvavia.bizplay.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.cache.StateStore;
import app.databinding2.ProfileBinding;
import app.model.usage.KeyValue;
import app.ui.profile.listener.DialogResultListener;
import app.ui.profile.listener.LogoutEventObserver;
import app.ui.profile.listener.NameObserver;
import app.ui.profile.listener.ProfileViewModel;
import app.ui.profile.listener.UserCountObserver;
import app.util.dialog.AlertDialogHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.login.LoginActivity;

import java.util.ArrayList;

/**
 * Profile screen, opened from the More screen: shows the user and company (with the company
 * logo), lets the user switch to another of their businesses (USE_INTT_REC), which refreshes the
 * session with BPCD_MBL_P001 for that business, and logs out (BPCD_MBL_P002) back to the login
 * screen.
 */
public class ProfileActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public ProfileBinding binding;
    public ProfileViewModel viewModel;
    public PreferenceDelegator preferences;
    /**
     * Each key is stored as JOIN_USE_INTT_ID on a switch and each value is the name shown; the
     * list is replaced whenever it is loaded again.
     */
    public ArrayList<KeyValue> usageList = new ArrayList<>();
    /**
     * -1 until setSelectedIndex is called, meaning no business is marked as in use.
     */
    public int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        viewModel = new ProfileViewModel(getApplication());
        initBinding(R.layout.activity_profile, viewModel, 27);
        binding = (ProfileBinding) super.binding;
        setContext(this);
        observeLoading();
        preferences = PreferenceDelegator.getInstance(this);

        FlexibleToolBar toolBar = binding.toolbar;
        toolBar.resetToolBar();
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        toolBar.setToolBarTitle(getString(R.string.profile_title));
        toolBar.setToolBarItems(0, R.drawable.back_g, 0, 0);
        toolBar.setOnToolBarClickListener(this);

        // The header reads USER_NM and BSNN_NM from preferences, while the logo card's label reads
        // BSNN_NM from StateStore.
        binding.userName.setText(preferences.getString("USER_NM"));
        binding.businessName.setText("(" + preferences.getString("BSNN_NM") + ")");

        viewModel.getMessage().observe(this, new LogoutEventObserver(this));
        viewModel.getName().observe(this, new NameObserver(this));
        viewModel.getSelectedIndex().observe(this, new UserCountObserver(this));

        usageList = viewModel.loadUsageList();
        String selectedName = viewModel.findSelectedName();
        // When the view model finds no selected name, the business name from preferences is shown
        // instead.
        binding.businessUserName.setText(selectedName.isEmpty() ? preferences.getString("BSNN_NM") : selectedName);
        updateCompanyImage();

        // Refreshes the user's details for the business in use.
        viewModel.requestAction("BPCD_MBL_P001", true);
    }

    @Override
    public void onToolBarClick(int position, View view) {
        if (position == 0 && view.getId() == 1) {
            onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close of this screen, including the back button, slides it out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** Position of the business in use, from the view model's list. */
    public static void setSelectedIndex(ProfileActivity activity, int index) {
        activity.selectedIndex = index;
        // An index of -1 or past the list only records the value; the label keeps its text.
        if (index >= 0 && index < activity.usageList.size()) {
            activity.binding.businessUserName.setText(activity.usageList.get(index).value);
        }
    }

    /** Business switcher: picking another business signs the session into it. */
    public static void openSelectDialog(final ProfileActivity activity) {
        final ArrayList<KeyValue> list = activity.viewModel.loadUsageList();
        activity.usageList = list;
        // The list is reloaded first so the names match what the view model holds now; with fewer
        // than two businesses there is nothing to switch to, and no dialog opens.
        if (list.size() < 2) return;

        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) names[i] = list.get(i).value;

        new AlertDialog.Builder(activity)
                .setTitle(R.string.profile_select_business)
                .setSingleChoiceItems(names, activity.selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Picking the business already in use only closes the dialog, and no
                        // request is sent.
                        if (which == activity.selectedIndex) return;
                        KeyValue picked = list.get(which);
                        // Preferences and view model are updated before the request so
                        // BPCD_MBL_P001 goes out for the picked business: with three businesses
                        // and index 0 in use, picking 2 stores item 2's key and name, relabels the
                        // header, then requests.
                        activity.preferences.put("JOIN_USE_INTT_ID", picked.key);
                        activity.preferences.put("JOIN_BSNN_NM", picked.value);
                        activity.viewModel.joinIntt = picked.key;
                        activity.viewModel.joinName = picked.value;
                        setSelectedIndex(activity, which);
                        activity.viewModel.requestAction("BPCD_MBL_P001", true);
                    }
                })
                .setNegativeButton(R.string.alert_02, null)
                .show();
    }

    public static void showLogoutDialog(ProfileActivity activity) {
        // Asks for logout confirmation with alert_02 and alert_01 as its two buttons;
        // DialogResultListener receives the answer.
        AlertDialogHolder.showDialog(activity, activity.getString(R.string.profile_logout_confirm),
                activity.getString(R.string.alert_02), activity.getString(R.string.alert_01),
                new DialogResultListener(activity), false);
    }

    /** After logout the task restarts at the login screen. */
    public static void goToLogin(ProfileActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity of the task, so back from the
        // login screen cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Company logo (CI_IMG_PATH): the logo card while it loads and once it is there, the card
     * with the company name when there is none or it fails.
     */
    public void updateCompanyImage() {
        // The label is set first, so the name card is ready whichever card ends up shown.
        binding.logoLabel.setText(StateStore.getInstance().getString("BSNN_NM"));
        String url = StateStore.getInstance().getString("CI_IMG_PATH");
        // With no logo path the name card is shown without trying a load.
        if (url.isEmpty()) {
            showNameCard();
            return;
        }
        binding.loadingCard.setVisibility(View.VISIBLE);
        // Loaded against the application context, so the request is not tied to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A loaded logo shows defaultProfileCard, which holds logoImage, and hides the
                // loading and name cards.
                binding.logoImage.setImageDrawable(resource);
                binding.defaultProfileCard.setVisibility(View.VISIBLE);
                binding.loadingCard.setVisibility(View.GONE);
                binding.profileCard.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load falls back to the name card, as an empty path does.
                showNameCard();
            }
        });
    }

    public final void showNameCard() {
        // Hides the logo and loading cards and shows profileCard, the one labelled with the
        // company name.
        binding.defaultProfileCard.setVisibility(View.GONE);
        binding.loadingCard.setVisibility(View.GONE);
        binding.profileCard.setVisibility(View.VISIBLE);
    }
}
