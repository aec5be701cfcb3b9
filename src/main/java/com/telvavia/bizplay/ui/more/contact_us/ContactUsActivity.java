/*
 * Contact-us screen built on BaseActivity's data binding with a ContactUsViewModel. onCreate
 * creates the view model, binds the layout to it, colours the status bar and toolbar white with a
 * single back button, then subscribes to the view model's close event. A "FINISH" value opens
 * MoreActivity and closes this screen, while "ALERT" passes string resources and a
 * ContactUsDialogCallback wrapping the observer to f_2.a. Back, from the toolbar or the device,
 * ends in finish(), which plays the slide-out-right transition.
 */
package com.telvavia.bizplay.ui.more.contact_us;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b.h.l.f_2;
import androidx.lifecycle.Observer;

import app.databinding2.SearchToolbarBinding;

import c.c.a.h.k.contactus.ContactUsDialogCallback;
import c.c.a.h.k.contactus.ContactUsViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.more.MoreActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ContactUsActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    /**
     * Created in onCreate; observeEvents and the empty-text label both read it, so it must be set
     * before either runs.
     */
    public ContactUsViewModel viewModel;
    public SearchToolbarBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        // Must exist before initBinding, which receives it, and before observeEvents subscribes to
        // it.
        viewModel = new ContactUsViewModel(getApplication());
        initBinding(R.layout.activity_contact_us, viewModel, 71);
        observeLoading();

        // Valid only after initBinding has run; the cast assumes the binding built for
        // activity_contact_us is a SearchToolbarBinding.
        binding = (SearchToolbarBinding) super.binding;

        binding.toolbar.initToolBar();

        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));

        // Only the second of the four slots gets a drawable, back_g; the other three are passed 0.
        binding.toolbar.setButtons(0, R.drawable.back_g, 0, 0);

        binding.toolbar.setOnToolBarClickListener(this);


        observeEvents();

        f_2.a(this,findViewById(R.id.mobi_parent));

        binding.emptyText.setText(viewModel.getUserLabel());
    }

    @Override
    public void onToolBarClick(int btnType, View targetView) {
        // Only button type 0 is handled, and within it only a view whose id is 1, which leads to
        // onBackPressed; every other click is ignored.
        if (btnType == 0) {
            switch (targetView.getId()) {
                case 1:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so this closing transition takes the place of the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Sends device back through finish(), so the custom exit transition plays here as well.
        finish();
    }

    /** Event observer that the inquiry dialog's callback reaches this screen through. */
    public abstract class ParentHolder implements Observer {
        /**
         * Lets code that holds only the observer reach the enclosing activity.
         */
        public ContactUsActivity getActivity() {
            return ContactUsActivity.this;
        }
    }

    public void observeEvents() {
        viewModel.getCloseEvent().observe(this, new ParentHolder() {
            @Override
            public void onChanged(Object value) {
                // The value is cast to String; any value other than "FINISH" or "ALERT" falls
                // through the switch with no effect.
                String type = (String) value;
                switch (type) {
                    case "FINISH":

                        // MoreActivity is started first, then this screen closes through the
                        // overridden finish() with its slide transition.
                        Intent intent = new Intent(ContactUsActivity.this, MoreActivity.class);
                        ContactUsActivity.this.startActivity(intent);

                        ContactUsActivity.this.finish();
                        break;

                    case "ALERT":

                        // The dialog callback is handed this observer instance
                        f_2.a(ContactUsActivity.this, getResources().getString(R.string.mobile_inquiry_04),
                                getResources().getString(R.string.alert_02),
                                getResources().getString(R.string.mobile_inquiry_07), new ContactUsDialogCallback(this),
                                false);
                        break;
                }
            }
        });
    }



}
