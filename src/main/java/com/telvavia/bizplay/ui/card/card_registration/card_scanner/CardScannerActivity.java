/*
 * Scans a payment card with card.io and returns its number to the caller. onCreate binds the
 * layout and a toolbar with a close icon. It then starts scanning at once if camera permission is
 * held, or asks for it and scans once the callback reports -1. When a result comes back under
 * request code 102, the card number goes back as the "CARD_NUMBER" extra with RESULT_OK; under any
 * other code the result is RESULT_CANCELED. Either way the screen then closes with a reverse
 * slide.
 */
package com.telvavia.bizplay.ui.card.card_registration.card_scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding2.ToolbarConstraintBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import d.a.a.m.d.n;

import app.permission.PermissionResultListener;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class CardScannerActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public ToolbarConstraintBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_b3000000));

        // viewModel is the field inherited from BaseActivity; no view model is created here.
        initBinding(R.layout.activity_card_scanner, viewModel, 46);
        mBinding = (ToolbarConstraintBinding) super.binding;
        mBinding.setLifecycleOwner(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        FlexibleToolBar toolBar = mBinding.toolBar;
        toolBar.setToolBarTitleMaxLength(getString(R.string.personal_card_01).length());

        toolBar.setToolBarTitle(getString(R.string.personal_card_01), getResources().getColor(R.color.color_ffffff));
        // Only tag 1 gets an icon here; onLeftIconClicked treats 0 and 1 alike.
        toolBar.setToolBarIcon(1, R.drawable.main_close_white, 0, 8);
        toolBar.setOnToolBarClickListener(this);

        if (hasCameraPermission()) {
            startScanning();
        } else {
            requestCameraPermission();
            // The callback is registered after the request; with any response other than -1, no
            // scan starts and the screen stays open.
            setPermissionCallback(new PermissionResultListener() {
                @Override
                public void onResult(int resp) {
                    if (resp == -1) {
                        CardScannerActivity.launchScanner(CardScannerActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onLeftIconClicked(int tag, View view) {
        switch (tag) {
            case 0:
            case 1:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Stays empty when the scan returns nothing, so a cancelled or failed scan still answers
        // RESULT_OK with an empty number.
        String cardNumber = "";

        if (requestCode == 102) {
            if (result != null && result.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = result.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                if (scanResult != null)
                    cardNumber = scanResult.cardNumber;

            }
            // A new Intent replaces the incoming one, so only the number is passed back, not the
            // rest of the scan data.
            result = new Intent();
            result.putExtra("CARD_NUMBER", cardNumber);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }

        // Every result, even under an unknown request code, closes this screen.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The dispatcher does the actual back handling; the call that follows swaps in the reverse
        // slide.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Lets the permission callback start the scanner
    public static void launchScanner(CardScannerActivity activity) {
        activity.startScanning();
    }

    /**
     * Builds the card.io intent: manual entry is off, the logo is hidden, the confirmation step is
     * kept, and the guide takes an app color.
     */
    public final void startScanning() {
        Intent scanIntent = new Intent(this, CardIOActivity.class);

        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, getResources().getColor(R.color.color_f8e71c));

        new n();

        // Forces the scanner's text to the "ko" locale whatever the device locale is.
        scanIntent.putExtra(CardIOActivity.EXTRA_LANGUAGE_OR_LOCALE, "ko");

        // Passes the entry name of this screen's layout resource, not its numeric id.
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_OVERLAY_LAYOUT_ID, getResources().getLayout(R.layout.activity_card_scanner).getName());

        // The result comes back to onActivityResult with request code 102
        startActivityForResult(scanIntent, 102);
    }


}
