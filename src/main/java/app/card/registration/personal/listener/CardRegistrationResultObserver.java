/*
 * Runs once, when the observed value arrives, to save the newly registered card's login details
 * locally and then leave the registration screen. A non-null value is an existing record, which is
 * updated; null means the registered card is inserted as a new record.
 */
package app.card.registration.personal.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.fennolio.FennoLioInfo;
import app.fennolio.FennoLioRepository;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity.InputCallback;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class CardRegistrationResultObserver implements Observer {
    public final InputCallback activity;
    public final LiveData liveData;
    public final FennoLioRepository repository;

    public CardRegistrationResultObserver(InputCallback activity, LiveData liveData, FennoLioRepository repository){
        this.activity = activity;
        this.liveData = liveData;
        this.repository = repository;
    }

    @Override
    public void onChanged(Object value) {
        final FennoLioInfo card = (FennoLioInfo)value;
        // Detaching on the first value keeps later emissions of the same LiveData from saving and
        // navigating a second time.
        liveData.removeObserver(this);

        if(card != null) {
            // Only the id and password are copied onto the existing record; its other fields stay
            // as stored.
            card.regId = activity.owner.registrationViewModel.getRegisteredCard().regId;
            card.regPwd = activity.owner.registrationViewModel.getRegisteredCard().regPwd;
            repository.update(card);
        } else {
            repository.insert(activity.owner.registrationViewModel.getRegisteredCard());
        }

        Intent intent = activity.owner.getIntent();
        // When the screen was opened with an extra keyed by ReceiptListActivity's simple name, the
        // extra is removed and RESULT_OK is returned. Otherwise the form container's visibility
        // picks the argument: "0" when it is visible, "1" when it is not.
        if(intent.hasExtra(ReceiptListActivity.class.getSimpleName())){
            intent.removeExtra(ReceiptListActivity.class.getSimpleName());
            activity.owner.setResult(Activity.RESULT_OK);
            activity.owner.finish();
        } else {
            if(activity.owner.formBinding.container.getVisibility() == View.VISIBLE)
                activity.owner.goToMyCard("0");
            else activity.owner.goToMyCard("1");
        }
    }

}
