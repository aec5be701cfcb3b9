/*
 * Runs a two-step phone verification screen. The user enters a name, a six-character date entry,
 * one more character, a carrier and a phone number, and the first click on button1 sends these as
 * the view model's first step. Once the error LiveData reports code BPCD_MBL_P009, button1 is
 * relabelled, and the next click sends the six-character code from amountEdit1 as the second step.
 * Every input listener recomputes isFormValid to enable button1. The phone field shows masked,
 * hyphenated text while its view tag keeps the typed digits, and the observer routes the other
 * codes to alerts, button2 or goToMyCard.
 */
package com.telvavia.bizplay.ui.kakaopay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import app.util.dialog.AlertDialogHolder;

import androidx.lifecycle.Observer;

import app.databinding2.ReceiptFormBaseBinding;
import app.form.state.CardData;
import app.kakaopay.card.KakaoPayLinkViewModel;
import app.kakaopay.card.UserAuthCancelButtonListener;
import app.kakaopay.card.UserAuthPositiveButtonListener;
import app.kakaopay.card.UserAuthenticationToolbarListener;
import app.model.receipt.TextPair;
import app.cache.StateStore;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class UserAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shadows the superclass binding with the concrete layout type so the fields below can be
     * reached without casts.
     */
    public ReceiptFormBaseBinding binding;
    public KakaoPayLinkViewModel viewModel;

    /**
     * Static so the listeners below can share it. It needs a non-empty name, exactly six
     * characters in amountEdit2 and one in amountEdit3, a carrier other than the first spinner
     * entry, and at least 13 characters in the phone field. A full masked number such as
     * 010-****-**** is exactly 13.
     */
    public static boolean isFormValid(UserAuthenticationActivity activity) {
        return activity.binding.checkBox.isChecked()
                && activity.binding.amountEdit4.getText().length() != 0
                && activity.binding.amountEdit2.getText().length() == 6
                && activity.binding.amountEdit3.getText().length() == 1
                && activity.binding.spinnerFirst.getSelectedItemPosition() != 0
                && activity.binding.searchEdit.getText().length() >= 13;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initBinding because that call receives the view model as an argument.
        viewModel = new KakaoPayLinkViewModel(getApplication());

        // The card data is built from this activity's launch intent.
        viewModel.setCardInfo(new CardData(this, getIntent()));
        initBinding(R.layout.activity_user_authentication, viewModel, 40);
        binding = (ReceiptFormBaseBinding) super.binding;
        setContext(this);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        // Caps the toolbar title length at the length of the title string set on the next line.
        binding.toolbar.setToolBarTitleMaxLength(getString(R.string.user_authentication_001).length());
        binding.toolbar.a(getString(R.string.user_authentication_001), R.color.color_747474);
        binding.toolbar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        binding.toolbar.a(1, R.drawable.main_close_icon, 0, 0);
        binding.toolbar.setOnToolBarClickListener(new UserAuthenticationToolbarListener(this));

        observeLoading();
        AlertDialogHolder.setupLayout(this, binding.layoutFirst);
        binding.totalText.setOnClickListener(this);

        // Ticking or unticking the consent box re-runs the validity check.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> binding.button1.setEnabled(isFormValid(this)));

        // 내국인/외국인 구분 스피너
        ArrayList<String> typeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.type)));
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.comm_spinner_item, typeList);
        typeAdapter.setDropDownViewResource(R.layout.comm_spinner_item_dropdown);
        binding.spinnerSecond.setAdapter(typeAdapter);
        // 이동통신사 스피너
        ArrayList<String> telecomList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.telecom)));
        ArrayAdapter<String> telecomAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.comm_spinner_item, telecomList);
        telecomAdapter.setDropDownViewResource(R.layout.comm_spinner_item_dropdown);
        binding.spinnerFirst.setAdapter(telecomAdapter);
        binding.spinnerFirst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.button1.setEnabled(isFormValid(UserAuthenticationActivity.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Pre-fills the name from the shared store. button1 stays in its current state until some
        // listener fires.
        binding.amountEdit4.setText(StateStore.getInstance().getString("USER_NM"));
        binding.amountEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A complete six-character entry moves focus straight on to the single-character
                // field.
                if (editable.toString().length() == 6) {
                    binding.amountEdit3.requestFocus();
                }
                binding.button1.setEnabled(isFormValid(UserAuthenticationActivity.this));
            }
        });
        binding.amountEdit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The six stars are display only, shown beside the one real character.
                if (editable.length() == 1) {
                    binding.titleText.setText("******");
                } else {
                    binding.titleText.setText("");
                }
                binding.button1.setEnabled(isFormValid(UserAuthenticationActivity.this));
            }
        });
        binding.titleText.setOnClickListener(this);
        binding.amountEdit3.setOnClickListener(this);
        binding.layoutSecond.setOnClickListener(this);

        // 전화번호에 하이픈을 넣고 가운데 자리를 '*'로 가리며, 실제 번호는 태그에 보관
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            // Length of the text before the current edit. afterTextChanged compares against it to
            // tell typing from deleting.
            public int before = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaches this watcher while it edits s, so the appends and replaces below do not
                // call it again recursively. It is attached again at the end.
                binding.searchEdit.removeTextChangedListener(this);
                String result = "";

                // The tag holds the unmasked digits collected so far; an unset tag starts as
                // empty.
                String etPhone = binding.searchEdit.getTag() != null
                        ? binding.searchEdit.getTag().toString()
                        : "";

                // Up to three characters are copied into the tag as typed. Past that, only the
                // last character is examined, because the visible text is already masked.
                if (s.length() > 0) {
                    if (s.length() > 3) {
                        CharSequence lastText = s.subSequence(s.length() - 1, s.length());
                        if (Character.isDigit(lastText.charAt(0))) {
                            etPhone += lastText;
                        } else if (lastText.charAt(0) == '*' || lastText.charAt(0) == '-') {
                            // Deleting back to 8 characters only removes the hyphen that was added
                            // after the eighth character, so no digit is trimmed from the tag. Any
                            // other deletion that exposes a star or hyphen drops one digit.
                            if (s.length() != 8) {
                                etPhone = etPhone.substring(0, etPhone.length() - 1);
                            }
                        }
                        result = etPhone;
                    } else {
                        result = s.toString();
                    }
                }

                binding.searchEdit.setTag(result);

                // Masking runs only when the text grew. Example: "010" gets a hyphen, the fifth
                // character "1" becomes "010-*", and the eighth character leads to "010-****-".
                if (s.length() > before){
                    // At length 8 the appended hyphen makes the length 9, so the length > 8 branch
                    // below also runs in the same pass.
                    if (s.length() == 3 || s.length() == 8) {
                        s.append("-");
                    }
                    // Covers text that reached four characters without the auto hyphen: the hyphen
                    // is inserted at index 3 and the newest digit is starred.
                    if (s.length() > 3 && s.length() < 8) {
                        if (Character.isDigit(s.charAt(3))) {
                            s.insert(3, "-");
                            s.replace(s.length() - 1, s.length(), "*");
                        } else if (s.length() > 4) {
                            s.replace(s.length() - 1, s.length(), "*");
                        }
                    }
                    if (s.length() > 8) {
                        if (Character.isDigit(s.charAt(8))) {
                            s.insert(8, "-");
                            s.replace(s.length() - 1, s.length(), "*");
                        } else if(s.length() <= 9){
                            s.replace(7, 8, "*");
                        } else {
                            s.replace(s.length() - 1, s.length(), "*");
                        }
                    }
                }
                // Re-attached only after all edits, so the next keystroke is processed normally.
                binding.searchEdit.addTextChangedListener(this);
                binding.button1.setEnabled(isFormValid(UserAuthenticationActivity.this));
            }
        });

        binding.amountEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In the second step, button1 depends only on a six-character code. Any of the
                // watchers above can later overwrite this state with isFormValid.
                binding.button1.setEnabled(s.length() == 6);
            }
        });

        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);

        // The delegate's onChanged receives the raw Object from the LiveData and casts it to
        // TextPair. subtitle selects the branch, and title is either required empty or read as a
        // flag.
        viewModel.getErrorLiveData().observe(this, new UserAuthenticationActivityDelegate() {
            @Override
            public void onChanged(Object object) {
                TextPair pair = (TextPair) object;
                String title = pair.title;
                String subTitle = pair.subtitle;
                if (subTitle.equals("BPCD_MBL_P009") && title.isEmpty()) {
                    // Reveals the second-step section and relabels button1. That relabelling is
                    // what makes the next button1 click take the second-step path in onClick.
                    binding.layoutThird.setVisibility(View.VISIBLE);
                    binding.button1.setEnabled(false);
                    binding.button1.setText(getString(R.string.user_authentication_012));
                } else if (subTitle.equals("BPCD_MBL_P010") && title.isEmpty()) {
                    // Here this is the delegate, not the activity; the listener reaches the screen
                    // through the delegate's activity field.
                    AlertDialogHolder.showAlert(UserAuthenticationActivity.this, getString(R.string.user_auth_msg_001), getString(R.string.alert_01), new UserAuthPositiveButtonListener(this), false);
                } else if (subTitle.equals("BPCD_MBL_P011")) {
                    // Compares case-insensitively; only Y enables button2, and any other value
                    // shows an alert.
                    if (title.equalsIgnoreCase("Y")) {
                        binding.button2.setEnabled(true);
                    } else {
                        AlertDialogHolder.showAlert(UserAuthenticationActivity.this, getString(R.string.user_auth_msg_002), getString(R.string.alert_01), new UserAuthCancelButtonListener(this), false);
                    }
                } else if (subTitle.equals("BPCD_MBL_C012") && title.isEmpty()) {
                    requestSms(UserAuthenticationActivity.this, "1");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any exception raised while handling a click is printed and the click is otherwise
        // ignored.
        try {
            switch (view.getId()) {
                case R.id.btn_auth:
                    // The button's current label picks the step. It holds user_authentication_010
                    // until the BPCD_MBL_P009 code changes it.
                    if (binding.button1.getText().toString().equals(getString(R.string.user_authentication_010))) {
                        viewModel.getFirstStep().put("USER_NAME", binding.amountEdit4.getText().toString().trim());
                        viewModel.getFirstStep().put("USER_BIRTHDAY", getBirthday());
                        String sex = "";
                        // Odd digits map to M and even digits to F. Any other character leaves sex
                        // empty.
                        switch (binding.amountEdit3.getText().charAt(0)) {
                            case '1':
                            case '3':
                            case '5':
                            case '7':
                            case '9':
                                sex = "M";
                                break;
                            case '0':
                            case '2':
                            case '4':
                            case '6':
                            case '8':
                                sex = "F";
                                break;
                        }
                        viewModel.getFirstStep().put("SEX_CD", sex);
                        // Spinner position 0 gives L and any other position gives F.
                        String foreigner = binding.spinnerSecond.getSelectedItemPosition() == 0 ? "L" : "F";
                        viewModel.getFirstStep().put("NTV_FRNR_CD", foreigner);
                        // Carrier code is "0" plus the spinner position, so position 2 sends "02".
                        // isFormValid already keeps position 0 from getting here.
                        viewModel.getFirstStep().put("TEL_COM_CD", "0" + binding.spinnerFirst.getSelectedItemPosition());
                        // Sends the tag, not the visible masked text, with any hyphens removed.
                        viewModel.getFirstStep().put("TEL_NO", binding.searchEdit.getTag().toString().replaceAll("\\-", ""));
                        viewModel.getFirstStep().put("AGREE1", "Y");
                        viewModel.getFirstStep().put("AGREE2", "Y");
                        viewModel.getFirstStep().put("AGREE3", "Y");
                        viewModel.getFirstStep().put("AGREE4", "Y");
                        viewModel.requestFirstStep();
                    } else {
                        // The second step sends the same tag-held number plus the typed code.
                        viewModel.getSecondStep().put("TEL_NO", binding.searchEdit.getTag().toString().replaceAll("\\-", ""));
                        viewModel.getSecondStep().put("OTP_NO", binding.amountEdit1.getText().toString().trim());
                        viewModel.requestSecondStep();
                    }
                    break;
                case R.id.btn_register:
                    viewModel.requestThirdStep("1");
                    break;
                case R.id.term:
                    Intent intent = new Intent(this, NewPopupWebviewActivity.class);
                    intent.putExtra("SERVICE", app.config.AppConstants.server("https://service.example/mob_agree_user_auth.act"));
                    intent.putExtra("IS_TERM_VIEW",true);
                    intent.putExtra("WEB_TITLE", getString(R.string.terms_of_service));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
                // Both ids send focus and the keyboard to the single-character field.
                case R.id.et_last_digits:
                case R.id.et_stars:
                    binding.amountEdit3.requestFocus();
                    showKeyboard(this, binding.amountEdit3);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * requestSms and requestOtp do the same thing: each passes authType unchanged to goToMyCard.
     */
    public static void requestSms(UserAuthenticationActivity activity, String authType) {
        activity.goToMyCard(authType);
    }

    public static void requestOtp(UserAuthenticationActivity activity, String authType) {
        activity.goToMyCard(authType);
    }

    /**
     * Posts the keyboard request 150 ms later on the view's message queue. Flag 1 is
     * InputMethodManager.SHOW_IMPLICIT.
     */
    public void showKeyboard(Context ctx, EditText et) {
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(et, 1);
            }
        }, 150);
    }

    // 주민번호 뒷자리 첫 숫자로 출생 세기를 붙여 8자리 생년월일을 만든다
    public final String getBirthday() {
        String date = binding.amountEdit2.getText().toString().trim();
        // The prefix is picked by the first character of amountEdit3, so this must run only when
        // that field is non-empty. For example, "900101" with '3' gives "20900101". A character
        // outside 0-9 leaves the six characters unprefixed.
        switch (binding.amountEdit3.getText().charAt(0)) {
            case '1':
            case '2':
            case '5':
            case '6':
                date = "19" + date;
                break;
            case '3':
            case '4':
            case '7':
            case '8':
                date = "20" + date;
                break;
            case '0':
            case '9':
                date = "18" + date;
                break;
        }
        return date;
    }

    /** Observer of the verification steps; the alert button listeners it creates reach the screen through activity. */
    public abstract class UserAuthenticationActivityDelegate implements Observer {
        /**
         * Captures the enclosing activity when the delegate is created, so code running inside the
         * delegate, where this is the delegate, can still reach the screen.
         */
        public final UserAuthenticationActivity activity = UserAuthenticationActivity.this;
    }
}
