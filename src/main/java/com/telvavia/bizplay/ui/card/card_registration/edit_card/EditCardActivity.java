/*
 * Shows a registered card's details and lets the user edit its nickname, with saving handled
 * through the view model. onCreate builds the binding, attaches a text watcher to the nickname
 * field and observers for cardNickname and saveSuccess, then fills the screen and the view model's
 * corp code and card number from card data read off the launching intent. setStatusMessage hands a
 * message to goToMyCard, and both toolbar buttons return to the previous screen.
 */
package com.telvavia.bizplay.ui.card.card_registration.edit_card;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.databinding2.ToolbarBaseBinding;
import app.form.state.CardData;
import app.ui.card.editcard.EditCardFlagObserver;
import app.ui.card.editcard.EditCardNameObserver;
import app.ui.card.editcard.EditCardRegisterClickListener;
import modules.core.app.ui.card.registration.edit.EditCardTextWatcher;
import app.ui.card.editcard.EditCardViewModel;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class EditCardActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public EditCardViewModel editCardViewModel;
    public ToolbarBaseBinding editCardBinding;
    public CardData cardInfoHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        editCardViewModel = new EditCardViewModel(getApplication());
        // binding exists only after this call, so the cast and every use of editCardBinding must
        // follow it.
        initBinding(R.layout.activity_edit_card, editCardViewModel, 87);
        editCardBinding = (ToolbarBaseBinding) binding;
        editCardBinding.setActivity(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        observeLoading();

        // FlexibleToolBar 초기화
        FlexibleToolBar toolBar = editCardBinding.toolBar;
        // The title limit is the title's length capped at 28: a 10-character title gives 10, a
        // 40-character one gives 28.
        int maxLen = Math.min(getString(R.string.edit_card_01).length(), 28);
        toolBar.setToolBarTitleMaxLength(maxLen);
        toolBar.setToolBarTitleWithColor(getString(R.string.edit_card_01),
                getResources().getColor(R.color.color_747474));
        toolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, View.VISIBLE);
        toolBar.setToolBarButton(1, R.drawable.app_bar_main_close_grey, 0, View.GONE);
        toolBar.setOnToolBarClickListener(this);

        // The watcher is attached before the nickname is filled in below, so it also receives that
        // initial text.
        editCardBinding.inputField.addTextChangedListener(new EditCardTextWatcher(this, editCardBinding.inputField));
        editCardBinding.confirmButton.setOnClickListener(new EditCardRegisterClickListener(this));
        editCardViewModel.cardNickname.observe(this, new EditCardNameObserver(this));
        editCardViewModel.saveSuccess.observe(this, new EditCardFlagObserver(this));

        cardInfoHolder = new CardData(this, getIntent());

        // Only numbers longer than 12 characters show anything; substring(12) keeps the tail, so a
        // 16-digit number shows its last 4 digits, while shorter or empty numbers leave the title
        // as it was.
        if (!TextUtils.isEmpty(cardInfoHolder.accessor.getCardNo())
                && cardInfoHolder.accessor.getCardNo().length() > 12) {
            editCardBinding.titleView.setText(cardInfoHolder.accessor.getCardNo().substring(12));
        }
        // Null or empty values are replaced by an empty string before reaching the views.
        editCardBinding.subtitleView.setText(TextUtils.isEmpty(cardInfoHolder.accessor.getCardName()) ? "" : cardInfoHolder.accessor.getCardName());
        editCardBinding.inputField.setText(TextUtils.isEmpty(cardInfoHolder.accessor.getCardNickname()) ? "" : cardInfoHolder.accessor.getCardNickname());
        // Puts the cursor after the last character of the prefilled nickname.
        editCardBinding.inputField.setSelection(editCardBinding.inputField.getText().toString().length());

        // Corp code and card number reach the view model last, after the listeners and observers
        // are in place; null or empty becomes an empty string.
        editCardViewModel.cardCorpCode.setValue(TextUtils.isEmpty(cardInfoHolder.accessor.getCardCorpCode()) ? "" : cardInfoHolder.accessor.getCardCorpCode());
        editCardViewModel.cardNumber.setValue(!TextUtils.isEmpty(cardInfoHolder.accessor.getCardNo()) ? cardInfoHolder.accessor.getCardNo() : "");
    }

    public static void setStatusMessage(EditCardActivity activity, String message) {
        activity.goToMyCard(message);
    }

    @Override
    public void onToolBarClick(int id, View view) {
        switch (id) {
            case 0x00:
            // Both ids, the back button and the hidden close button, go back.
            case 0x01:
                onBackPressed();
                break;
        }
    }

    // Hides the keyboard when touching outside the focused input
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, against the focused field's on-screen bounds; every event
        // still reaches super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = getCurrentFocus();
            if (focusedView instanceof EditText) {
                Rect bounds = new Rect();
                focusedView.getGlobalVisibleRect(bounds);
                if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                    focusedView.clearFocus();
                    KeyboardUtil.hideKeyboard(this, focusedView);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
