/*
 * Collects a 16-digit corporate card number through four linked input fields and publishes the
 * joined number to the view model's cardNumber. onCreate wires each field's text watcher with the
 * field after it and each key listener with the field before it, and registers an observer that
 * receives the values set on cardNumber. The number comes either from typing, where registerCard
 * joins the fields, or from the card scanner, whose result onActivityResult splits back into the
 * four fields. The static helpers take the activity explicitly so listener objects that hold it
 * can check camera permission and start the scanner.
 */
package com.telvavia.bizplay.ui.card.card_registration.corporation_card;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.databinding2.FormBinding2;
import corporation.card.listeners.BackspaceKeyListener;
import corporation.card.listeners.BackspaceKeyWithSelectionListener;
import corporation.card.listeners.CardNumberObserver;
import corporation.card.listeners.ConfirmClickListener;
import corporation.card.listeners.DeleteKeyListener;
import corporation.card.listeners.FocusResetListener;
import corporation.card.listeners.FocusResetListenerAlt;
import corporation.card.listeners.FocusResetListenerSecond;
import corporation.card.listeners.SegmentInputWatcher;
import corporation.card.listeners.SegmentInputWatcherAlt;
import corporation.card.listeners.SegmentInputWatcherSecond;
import corporation.card.listeners.SegmentWatcherWithFocusMove;
import corporation.card.listeners.StartDateClickListener;
import corporation.card.listeners.CardViewModel;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.card.card_registration.card_scanner.CardScannerActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class CorporationCardActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public FormBinding2 binding6;
    public CardViewModel viewModel5;

    /**
     * Request code sent with the scanner launch; onActivityResult accepts only results that carry
     * this same value.
     */
    private static final int CAMERA_REQUEST_CODE = 4214;
    public boolean scanPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel5 = new CardViewModel(getApplication());
        // binding exists only after this call, so the cast on the next line and every use of
        // binding6 must follow it.
        initBinding(R.layout.activity_corporation_card, viewModel5, 101);
        binding6 = (FormBinding2) binding;
        binding6.setActivity(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        FlexibleToolBar toolBar = binding6.toolBar;
        toolBar.setToolBarTitleMaxLength(getString(R.string.personal_card_01).length());
        toolBar.setToolBarTitleWithColor(getString(R.string.personal_card_01),
                getResources().getColor(R.color.color_747474));
        // Button 0 is the visible back button and button 1 is hidden with GONE; onToolBarClick
        // maps these same indices.
        toolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, View.VISIBLE);
        toolBar.setToolBarButton(1, R.drawable.app_bar_main_close_grey, 0, View.GONE);
        toolBar.setOnToolBarClickListener(this);

        binding6.imageView.setOnClickListener(new ConfirmClickListener(this));

        FormBinding2 b = binding6;
        // Each watcher receives its field and the next one: id to password, password to card, card
        // to confirm, and confirm back to id.
        b.idInput.addTextChangedListener(
                new SegmentInputWatcher(this, b.idInput, b.passwordInput));
        b.passwordInput.addTextChangedListener(
                new SegmentInputWatcherAlt(this, b.passwordInput, b.cardInput));
        // Key listeners receive the field and the previous one, the reverse of the watcher chain:
        // password points back to id, card to password, confirm to card.
        b.passwordInput.setOnKeyListener(
                new BackspaceKeyWithSelectionListener(this, b.passwordInput, b.idInput));
        b.passwordInput.setOnFocusChangeListener(
                new FocusResetListener(this));
        b.cardInput.addTextChangedListener(
                new SegmentInputWatcherSecond(this, b.cardInput, b.confirmInput));
        b.cardInput.setOnFocusChangeListener(
                new FocusResetListenerAlt(this));
        b.cardInput.setOnKeyListener(
                new DeleteKeyListener(this, b.cardInput, b.passwordInput));
        b.confirmInput.addTextChangedListener(
                new SegmentWatcherWithFocusMove(this, b.confirmInput, b.idInput));
        b.confirmInput.setOnFocusChangeListener(
                new FocusResetListenerSecond(this));
        b.confirmInput.setOnKeyListener(
                new BackspaceKeyListener(this, b.confirmInput, b.cardInput));

        viewModel5.cardNumber.observe(this, new CardNumberObserver(this));

        binding6.button.setOnClickListener(new StartDateClickListener(this));
    }

    // Joins the four input segments into the full card number
    public static void registerCard(CorporationCardActivity activity) {
        // The join order must match the split in onActivityResult; fields 1234, 5678, 9012 and
        // 3456 give 1234567890123456, and an empty field adds nothing, so a shorter string can be
        // set.
        activity.viewModel5.cardNumber.setValue(
                activity.binding6.idInput.getText().toString()
                        + activity.binding6.passwordInput.getText().toString()
                        + activity.binding6.cardInput.getText().toString()
                        + activity.binding6.confirmInput.getText().toString());
    }

    public static boolean canStartScanner(CorporationCardActivity activity) {
        return activity.hasCameraPermission();
    }

    public static void launchCardScanner(CorporationCardActivity activity) {
        activity.startCardScanner();
    }

    @Override
    public void onToolBarClick(int id, View view) {
        switch (id) {
            // Id 0 is the back button; id 1, the close button hidden in onCreate, sends -1 to
            // goToMyCard.
            case 0x00: {
                onBackPressed();
                break;
            }
            case 0x01: {
                goToMyCard("-1");
                break;
            }
        }
    }

    // Hides the keyboard when touching outside the focused input
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked; move and up events pass straight through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = getCurrentFocus();
            if (focusedView instanceof EditText) {
                Rect bounds = new Rect();
                focusedView.getGlobalVisibleRect(bounds);
                // Raw coordinates are screen-relative, like the global visible rect; a touch
                // outside it drops focus and hides the keyboard, and the event is still passed to
                // super below.
                if (bounds.contains((int) event.getRawX(), (int) event.getRawY()) == false) {
                    focusedView.clearFocus();
                    KeyboardUtil.hideKeyboard(this, focusedView);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    // Fills the input segments with the number returned by the card scanner
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE && intent != null) {
            String data = intent.getStringExtra("CARD_NUMBER");
            // Only an exact 16-character value is used; null, empty or any other length leaves the
            // fields and cardNumber unchanged.
            if (data != null && TextUtils.isEmpty(data) == false && data.length() == 16) {
                // The number is cut into four 4-character parts, so 1234567890123456 fills 1234,
                // 5678, 9012 and 3456; each setText fires that field's text watcher before
                // cardNumber is set below.
                binding6.idInput.setText(data.substring(0, 4));
                binding6.passwordInput.setText(data.substring(4, 8));
                binding6.cardInput.setText(data.substring(8, 12));
                binding6.confirmInput.setText(data.substring(12, 16));
                viewModel5.cardNumber.setValue(data);
            }
        }
    }

    public final void startCardScanner() {
        startActivityForResult(new Intent(this, CardScannerActivity.class), CAMERA_REQUEST_CODE);
    }

}
