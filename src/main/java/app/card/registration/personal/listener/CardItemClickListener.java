/*
 * Handles a tap on an entry of the view model's card-company list. Entries with one fixed company
 * code are not selected; they raise a two-button dialog whose right button starts an installed app
 * or, if it is missing, its store page. Any other entry is copied into the name label, its tag and
 * cardData. Then the company section toggle is clicked, the submit buttons are refreshed, the
 * number section is opened if needed, and focus moves to the first or last number input.
 */
package app.card.registration.personal.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.comm.alert.CancelClickListener;
import app.comm.alert.ConfirmClickListener;
import app.comm.alert.CommAlertDialog;
import b.h.l.f_2;
import c.e.b.u.e_2;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 카드 리스트 아이템 클릭 리스너 클래스
 */
public class CardItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonalCardActivity activity;

    public CardItemClickListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no list value yet, the tap does nothing.
        if (activity.viewModel.cardListLiveData.getValue() != null) {
            // The code is compared ignoring case; only this exact code takes the dialog branch.
            boolean isPersonalCard = "30000016".equalsIgnoreCase(activity.viewModel.cardListLiveData.getValue().get(position).cardCorpCode);
            if (isPersonalCard) {
                AppCompatActivity context = activity;
                String alertMsg = context.getResources().getString(R.string.personal_card_23);
                String cancelButtonText = activity.getResources().getString(R.string.alert_02);
                String confirmButtonText = activity.getResources().getString(R.string.alert_21);

                // The stored lambda acts only on RIGHT_BTN and ignores any other button value.
                f_2.i = (btnNo, btnResult) -> {
                    if(btnResult == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                        Intent intent;
                        if(activity.isPersonalCardAppInstalled()==true){
                            // FLAG_ACTIVITY_NEW_TASK opens the other app in its own task instead
                            // of on top of this activity's stack.
                            intent = activity.getPackageManager().getLaunchIntentForPackage("com.personal.card");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        else{
                            // When the app is absent, a market: URI opens its store listing
                            // instead.
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.personal.card"));
                        }
                        activity.startActivity(intent);
                    }
                };

                // The layout is inflated by hand so that the same view can be handed to the dialog
                // and then searched for its message and buttons after show().
                View viewData = View.inflate(context, R.layout.comm_alert_dialog, null);
                f_2.j = new CommAlertDialog(context, viewData);
                // Neither the back key nor a touch outside the dialog cancels it.
                f_2.j.setCancelable(false);
                f_2.j.setCanceledOnTouchOutside(false);
                f_2.j.show();

                // The layout has two button rows; the first is hidden and the second is shown, and
                // its buttons are the ones set up below.
                viewData.findViewById(R.id.ln_button_ok_cancel).setVisibility(View.GONE);
                viewData.findViewById(R.id.ln_button_ok_cancel_1).setVisibility(View.VISIBLE);

                TextView tv_msg = viewData.findViewById(R.id.alert_message);
                Button btn_right = viewData.findViewById(R.id.btn_right1);
                Button btn_left = viewData.findViewById(R.id.btn_left1);
                tv_msg.setText(alertMsg);

                btn_left.setText(cancelButtonText);
                btn_left.setOnClickListener(new CancelClickListener());

                btn_right.setText(confirmButtonText);
                btn_right.setOnClickListener(new ConfirmClickListener());
            } else {
                // The entry's ediServiceYn value is kept as the label's tag; CardNextClickListener
                // reads that tag to choose the next screen.
                activity.contentBinding.cardCorpNameText.setText(activity.viewModel.cardListLiveData.getValue().get(position).cardOrgName);
                activity.contentBinding.cardCorpNameText.setTag(activity.viewModel.cardListLiveData.getValue().get(position).ediServiceYn);
                // The code and name are also copied into cardData.
                activity.cardFieldHelper.cardData.setCardCorpCode(activity.viewModel.cardListLiveData.getValue().get(position).cardCorpCode);
                activity.cardFieldHelper.cardData.setCardOrgName(activity.viewModel.cardListLiveData.getValue().get(position).cardOrgName);
                activity.contentBinding.cardCorpToggle.performClick();
                // Submit buttons are refreshed only after the company has been stored.
                PersonalCardActivity.updateSubmitButtons(activity);
                // The number toggle is clicked only while isNumberExpanded is false, so an already
                // open section is not clicked again.
                if ( ! activity.isNumberExpanded) activity.contentBinding.cardNumberToggle.performClick();
                // An empty first input gets focus; otherwise lastInput does. Both run through
                // postDelayed 150 ms later rather than at once.
                if (activity.contentBinding.firstInput.getText().toString().length() == 0) {
                    activity.contentBinding.firstInput.postDelayed(() -> {
                        activity.contentBinding.firstInput.requestFocus();
                        e_2.b(activity, activity.contentBinding.firstInput);
                    }, 150L);
                } else {
                    EditText target = activity.contentBinding.lastInput;
                    activity.contentBinding.lastInput.postDelayed(() -> {
                        target.requestFocus();
                        e_2.b(activity, target);
                    }, 150L);
                }
            }
        }
    }
}
