/*
 * Clears the activity's numberConfirmed flag on every focus change, whether focus is gained or
 * lost. A backspace listener must then be armed again by a first delete at position zero before it
 * jumps fields.
 */
package app.card.registration.personal.listener;

import android.view.View;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 포커스 변경 시 삭제 확인 상태를 리셋하는 리스너 클래스
 */
public class CardNumberFocusResetListener implements View.OnFocusChangeListener {
    public final PersonalCardActivity activity;

    public CardNumberFocusResetListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        activity.numberConfirmed = false;
    }
}
