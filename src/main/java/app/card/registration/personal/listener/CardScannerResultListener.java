/*
 * Receives a permission result and starts the card scanner screen only when the code is RESULT_OK.
 * The scanner's result comes back to the activity under request code 4214. Any other result code
 * does nothing.
 */
package app.card.registration.personal.listener;

import android.app.Activity;
import android.content.Intent;

import app.permission.PermissionResultListener;
import com.telvavia.bizplay.ui.card.card_registration.card_scanner.CardScannerActivity;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 결과 코드가 RESULT_OK이면 카드 스캐너를 실행하는 리스너 클래스
 */
public class CardScannerResultListener implements PermissionResultListener {
    public final PersonalCardActivity activity;

    public CardScannerResultListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(activity, CardScannerActivity.class);
            activity.startActivityForResult(intent, 4214);
        }
    }
}
