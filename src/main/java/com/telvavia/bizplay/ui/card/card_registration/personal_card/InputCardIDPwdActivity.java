/*
 * Takes a login ID and password for a personal card, encrypts both and starts registration in the
 * view model. onCreate sets up the toolbar, masks the second field, hands card data from the
 * intent to the view model and observes its error results. When opened with an extra from the card
 * list or receipt list, it relabels the title and button and shows the card's name with its last
 * four digits. Error results either start a repository lookup of the registered card or pass a
 * bracketed message to f_2.a.
 */
package com.telvavia.bizplay.ui.card.card_registration.personal_card;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.databinding2.EditFormBinding;
import app.form.state.CardData;
import app.model.receipt.TextPair;
import app.fennolio.FennoLioInfo;
import app.fennolio.FennoLioRepository;
import app.card.registration.personal.listener.CardRegistrationResultObserver;
import app.card.registration.personal.listener.CardRegistrationToolBarListener;
import app.card.registration.personal.listener.CardRegistrationViewModel;
import app.card.registration.personal.listener.EmptyDialogCallback;
import app.text.mask.CryptoUtil;
import app.text.mask.PasswordTransformation;
import b.h.l.f_2;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class InputCardIDPwdActivity extends BaseActivity implements View.OnClickListener{

    public CardRegistrationViewModel registrationViewModel;
    public EditFormBinding formBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registrationViewModel = new CardRegistrationViewModel(getApplication());

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        initBinding(R.layout.activity_input_card_id_pwd, registrationViewModel, 69);
        observeLoading();

        formBinding = (EditFormBinding) binding;
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        // 디자인 지정
        FlexibleToolBar toolbar = formBinding.toolbar;
        toolbar.initToolBar();
        toolbar.setToolBarTitleMaxLength(Math.min(getString(R.string.personal_card_01).length(), 28)); // 최대글자수
        toolbar.setToolBarTitle(getString(R.string.personal_card_01));
        toolbar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, View.VISIBLE); // 왼쪽뒤로가기
        toolbar.setToolBarButton(1, R.drawable.main_close_icon, 0, View.VISIBLE); // 오른쪽 옵션

        //툴바 클릭 이벤트
        toolbar.setOnToolBarClickListener(new CardRegistrationToolBarListener(this));
        hideKeyboardOnTouch(formBinding.container);

        //등록 클릭 이벤트
        formBinding.confirmButton.setOnClickListener(this);


        // This card data stays in use unless the intent branch below replaces it.
        registrationViewModel.setCardInfo(new CardData(this, getIntent()));
        formBinding.secondInput.setTransformationMethod(PasswordTransformation.getInstance(0));

        formBinding.confirmButton.setText(getResources().getString(R.string.edit_card_09));
        registrationViewModel.getErrorLiveData().observe(this, new InputCallback() {
            @Override
            public void onChanged(Object value) {
                TextPair result = (TextPair) value;
                // Subtitle BPCD_MBL_C009 with an empty title starts a lookup by the registered
                // card's corp code and number; this inside the callback is the InputCallback,
                // whose owner field leads back to the activity.
                if("BPCD_MBL_C009".equals(result.subtitle) && result.title.isEmpty()){
                    FennoLioRepository fennoLioRepository = new FennoLioRepository(getApplication());
                    LiveData<FennoLioInfo> liveData = fennoLioRepository.findByCorpAndCardNo(
                            registrationViewModel.getRegisteredCard().cardCorpCd,
                            registrationViewModel.getRegisteredCard().cardNo);
                    CardRegistrationResultObserver cardRegistrationResultObserver =
                            new CardRegistrationResultObserver(this, liveData, fennoLioRepository);

                    // The observation is bound to this activity's lifecycle, so it ends when the
                    // screen is destroyed.
                    liveData.observe(InputCardIDPwdActivity.this, cardRegistrationResultObserver);
                }else if(!result.subtitle.isEmpty() && !result.title.isEmpty()){
                    f_2.a(InputCardIDPwdActivity.this, "[" + result.subtitle + "] " + result.title, getResources().getString(R.string.alert_01), new EmptyDialogCallback(this), false);
                }
            }
        });

        if(getIntent() != null){
            // The relabelling runs only when the intent has an extra keyed by the simple name of
            // MyCardActivity or ReceiptListActivity.
            if(getIntent().hasExtra(MyCardActivity.class.getSimpleName()) ||
                    getIntent().hasExtra(ReceiptListActivity.class.getSimpleName())) {
                //레지스트 카드
                CardData cardInfoHolder = new CardData(this, getIntent());
                // CARD_REGISTER true picks the edit_card_01 title and edit_card_05 button; missing
                // or false picks setting_card_07 and edit_card_09.
                if (getIntent().getBooleanExtra("CARD_REGISTER", false)) {
                    formBinding.toolbar.setToolBarTitleMaxLength(Math.min(getString(R.string.edit_card_01).length(), 28));
                    formBinding.toolbar.setToolBarTitle(getResources().getString(R.string.edit_card_01));
                    formBinding.confirmButton.setText(getResources().getString(R.string.edit_card_05));

                } else {

                    formBinding.toolbar.setToolBarTitleMaxLength(Math.min(getString(R.string.setting_card_07).length(), 28));
                    formBinding.toolbar.setToolBarTitle(getResources().getString(R.string.setting_card_07));
                    formBinding.confirmButton.setText(getResources().getString(R.string.edit_card_09));
                }

                // Removes each occurrence of 카드 from the card name and appends a space and the
                // number's last four characters, so a number ending in 1234 gives a label ending
                // in " 1234"; the number must have at least four characters or substring throws.
                String name = cardInfoHolder.accessor.getCardName().replace("카드", "") + " " + cardInfoHolder.accessor.getCardNo().substring(cardInfoHolder.accessor.getCardNo().length() - 4);
                formBinding.messageText.setText(name);
                formBinding.messageText.setVisibility(View.VISIBLE);
                // Replaces the card data given to the view model earlier in onCreate.
                registrationViewModel.setCardInfo(cardInfoHolder);
            }
        }
    }

    public static void setStatusMessage(InputCardIDPwdActivity activity, String state) {
        activity.goToMyCard(state);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_register:
                    // Each empty field has its hint recolored with color_cb4a4d and registration
                    // is not started; only when both fields hold text does it go on.
                    if(formBinding.firstInput.getText().toString().isEmpty() && formBinding.secondInput.getText().toString().isEmpty()){ //둘다 비어 있음
                        formBinding.firstInput.setHintTextColor(getResources().getColor(R.color.color_cb4a4d));
                        formBinding.secondInput.setHintTextColor(getResources().getColor(R.color.color_cb4a4d));
                    }else if(formBinding.firstInput.getText().toString().isEmpty()){ //id만 비어 있음
                        formBinding.firstInput.setHintTextColor(getResources().getColor(R.color.color_cb4a4d));
                    }else if(formBinding.secondInput.getText().toString().isEmpty()){ //password만 비어 있음
                        formBinding.secondInput.setHintTextColor(getResources().getColor(R.color.color_cb4a4d));
                    }else {
                        // Values are trimmed only here, after the emptiness test on raw text, so a
                        // field of only spaces passes the check and is encrypted as an empty
                        // string.
                        String idEncrypt = CryptoUtil.encrypt(formBinding.firstInput.getText().toString().trim(), "YOUR_ENCRYPTION_KEY");
                        String pinEncrypt = CryptoUtil.encrypt(formBinding.secondInput.getText().toString().trim(), "YOUR_ENCRYPTION_KEY");
                        registrationViewModel.startRegistration(idEncrypt, pinEncrypt);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception in the handler is printed and swallowed, so a failed click ends with
            // no further effect.
            e.printStackTrace();
        }
    }

    /**
     * Observer of the registration result; owner is this screen, read by the result observer and
     * dialog callbacks it starts.
     */
    public abstract class InputCallback implements Observer {
        /**
         * Bound to the enclosing activity when the callback is created.
         */
        public final InputCardIDPwdActivity owner = InputCardIDPwdActivity.this;
    }
}
