/*
 * Starts a scrape for the chosen card when the submit control is clicked. It looks up a
 * FennoLioInfo by the card's corporation code and card number through the view model's repository,
 * observing the result with the activity as lifecycle owner. If a record is found, it shows the
 * loading dialog, stores the card data and calls startScrape. If none is found, it calls f_2.a
 * with a card registration listener built from the activity and the card data.
 */
package app.receipt.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.alert.AlertCallback;
import app.fennolio.FennoLioInfo;
import app.form.state.CardData;
import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptSubmitClickListener implements View.OnClickListener {
    public final ReceiptListActivity listActivity;
    public final CardData filterParams;

    public ReceiptSubmitClickListener(ReceiptListActivity listActivity, CardData filterParams) {
        this.listActivity = listActivity;
        this.filterParams = filterParams;
    }

    @Override
    public void onClick(View v) {
        try {
            listActivity.viewModel.getFennoLioRepository()
                    .findByCorpAndCardNo(filterParams.accessor.getCardCorpCd(), filterParams.accessor.getCardNo())
                    .observe(listActivity, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            FennoLioInfo cardData = (FennoLioInfo) value;
                            if (cardData != null) {
                                listActivity.loadingDialog.show();
                                listActivity.viewModel.setCardData(filterParams);
                                // The flag is true only when the radio group is visible and
                                // radio_document1 is checked.
                                listActivity.viewModel.startScrape(listActivity.radioGroup.getVisibility() == View.VISIBLE &&
                                        listActivity.radioGroup.getCheckedRadioButtonId() == R.id.radio_document1, cardData);
                            } else {
                                f_2.a(listActivity, listActivity.getString(R.string.personal_card_20),
                                        listActivity.getString(R.string.alert_19),
                                        listActivity.getString(R.string.alert_01), new ReceiptListCardRegistrationListener(new CardRegistrationHolder(listActivity, filterParams)), false);
                            }
                        }
                    });
        } catch (Exception e) {
            // The catch covers only setting up the lookup and its observer; exceptions inside
            // onChanged happen later and are not caught here. This path's callback ignores the
            // button pressed.
            e.printStackTrace();
            f_2.a(listActivity, listActivity.getString(R.string.personal_card_20),
                    listActivity.getString(R.string.alert_01), new AlertCallback() {
                        @Override
                        public void onButtonClick(int dialogSeq, DlgAlert.DIALOG_BTN dialogBtnValue) {
                        }
                    }, false);
        }
    }
}
