/*
 * Runs the personal card registration screen. onCreate builds the data binding and
 * CardNoCheckViewModel, starts the card check request, sets up the toolbar, chains four EditTexts
 * that together hold the card number, and turns the company, number, alias and limit rows into
 * accordion sections that all share one click handler. The boolean expansion flags are shared
 * state: the click handler reads each flag to choose open or close, then flips it, and the editor
 * and scan-result code drive the same sections by calling performClick. The card number is kept in
 * viewModel.messageLiveData; saveCardNumber and the scan result write it, and hasValidCardNumber
 * and updateSubmitButtons read it. onCreate must assign contentBinding, viewModel and
 * cardFieldHelper before any listener fires, because every handler dereferences them.
 */
package com.telvavia.bizplay.ui.card.card_registration.personal_card;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding2.CompanyCardRegistrationBinding;
import app.databinding2.ImageToolbarBinding;
import app.form.state.CardData;
import app.card.select.CardNoCheckViewModel;
import app.card.registration.personal.listener.CardCompanyAdapter;
import app.card.registration.personal.listener.CardItemClickListener;
import app.card.registration.personal.listener.FourDigitSplitWatcher;
import app.card.registration.personal.listener.BackspaceKeyListener;
import app.card.registration.personal.listener.CardNumberFocusResetListener;
import app.card.registration.personal.listener.CardNumberEditorListener;
import app.card.registration.personal.listener.CardSegmentWatcher;
import app.card.registration.personal.listener.PinFocusResetListener;
import app.card.registration.personal.listener.FirstFieldBackspaceListener;
import app.card.registration.personal.listener.ExpiryEditorListener;
import app.card.registration.personal.listener.ClearFocusWatcher;
import app.card.registration.personal.listener.ExpiryFocusResetListener;
import app.card.registration.personal.listener.SecondFieldBackspaceListener;
import app.card.registration.personal.listener.CardEditorActionListener;
import app.card.registration.personal.listener.CardNumberChangeListener;
import app.card.registration.personal.listener.CardListFilterCallback;
import app.card.registration.personal.listener.CardNextClickListener;
import app.card.registration.personal.listener.CardScannerResultListener;
import app.card.registration.personal.listener.CardSplitWatcher;
import app.card.registration.personal.listener.PinEditorListener;
import app.util.KeyboardUtil;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.card.card_registration.card_scanner.CardScannerActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.List;

/**
 * Implements the toolbar click interface so that onCreate can register this activity as the
 * toolbar's listener and receive its clicks in onToolBarClick.
 */
public class PersonalCardActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    /**
     * Nested header binding taken from rootBinding in onCreate; every section, field and button
     * lookup in this class goes through it.
     */
    public CompanyCardRegistrationBinding contentBinding;
    public ImageToolbarBinding rootBinding;
    public CardNoCheckViewModel viewModel;
    public CardCompanyAdapter adapter;
    /**
     * Each expansion flag records whether its section is open. The click handler passes the
     * current value to the toggle call, rotates the arrow, and only then flips the flag, so the
     * flag must always match what is on screen.
     */
    public boolean isCompanyExpanded = false;
    public boolean isNumberExpanded = false;
    public boolean isAliasExpanded = false;
    public boolean isLimitExpanded = false;
    public boolean numberConfirmed = false;
    /**
     * Holds the fields object that bindEditTextActions writes alias and limit text into and that
     * is read back into titleText and labelText.
     */
    public CardData cardFieldHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel = new CardNoCheckViewModel(getApplication());
        initBinding(R.layout.activity_select_card, viewModel, 16);

        rootBinding = (ImageToolbarBinding) binding;


        // Must be assigned before bindToggleClicks and the field listeners below, since they all
        // dereference contentBinding.
        contentBinding = rootBinding.headerBinding;
        rootBinding.setPresenter(this);

        // The loading observer is registered before the card check request starts. The card list
        // result is observed at the end of onCreate, and LiveData hands the latest value to an
        // observer when it is registered.
        observeLoading();
        viewModel.requestCardCheck();

        //화면이동 애니메이션
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        rootBinding.layoutFourth.setVisibility(View.GONE);
        rootBinding.layoutFifth.setVisibility(View.GONE);
        ((ImageToolbarBinding) binding).headerBinding.overlayLayout.setVisibility(View.VISIBLE);
        ((ImageToolbarBinding) binding).amountText.setText(getString(R.string.personal_card_12));

        //카드 회사 목록 어댑터
        adapter = new CardCompanyAdapter(this);
        ((ImageToolbarBinding) binding).headerBinding.cardView.setAdapter(adapter);

        //------ UI 셋팅 ------

        //툴바 셋팅
        FlexibleToolBar toolBar = rootBinding.toolBar;
        // Sets the title's maximum length to exactly the length of the title string, so the full
        // title can be shown.
        toolBar.setToolBarTitleMaxLength(getString(R.string.personal_card_01).length());
        toolBar.setToolBarTitle(getString(R.string.personal_card_01), getResources().getColor(R.color.color_747474));
        toolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, View.VISIBLE);
        toolBar.setToolBarButton(1, R.drawable.app_bar_main_close_grey, 0, View.GONE);
        toolBar.setOnToolBarClickListener(this);
        //카드 관련 필드 관리 클래스 생성
        cardFieldHelper = new CardData(this);

        //클릭 이벤트 셋

        bindToggleClicks(contentBinding.lnCardCompany);     // 회사 선택
        bindToggleClicks(contentBinding.lnCardNumber);      // 카드번호 입력 영역
        bindToggleClicks(contentBinding.lnCardAlias);       // 카드 별칭
        bindToggleClicks(contentBinding.lnLimit);           // 사용한도
        bindToggleClicks(contentBinding.ivScanCamera);      // 카메라 스캔버튼
        bindToggleClicks(contentBinding.lnCamera);      // 카메라 컨테이너


        //카드 번호 관련 이벤트 셋

        EditText field1 = contentBinding.nameEdit;
        EditText field2 = contentBinding.phoneEdit;
        EditText field3 = contentBinding.emailEdit;
        EditText field4 = contentBinding.companyEdit;

        contentBinding.nameEdit.addTextChangedListener(new CardSplitWatcher(this, field1, field2));
        contentBinding.nameEdit.setOnEditorActionListener(new PinEditorListener(this, field2));

        contentBinding.phoneEdit.addTextChangedListener(new FourDigitSplitWatcher(this, field2, field3));
        contentBinding.phoneEdit.setOnKeyListener(new BackspaceKeyListener(this, field2, field1));
        contentBinding.phoneEdit.setOnFocusChangeListener(new CardNumberFocusResetListener(this));
        contentBinding.phoneEdit.setOnEditorActionListener(new CardNumberEditorListener(this, field3));

        contentBinding.emailEdit.addTextChangedListener(new CardSegmentWatcher(this, field3, field4));
        contentBinding.emailEdit.setOnFocusChangeListener(new PinFocusResetListener(this));
        contentBinding.emailEdit.setOnKeyListener(new FirstFieldBackspaceListener(this, field3, field2));
        contentBinding.emailEdit.setOnEditorActionListener(new ExpiryEditorListener(this, field4));

        // The last field's watcher receives field1 as its second argument, so the chain wraps back
        // to the first part.
        contentBinding.companyEdit.addTextChangedListener(new ClearFocusWatcher(this, field4, field1));
        contentBinding.companyEdit.setOnFocusChangeListener(new ExpiryFocusResetListener(this));
        contentBinding.companyEdit.setOnKeyListener(new SecondFieldBackspaceListener(this, field4, field3));
        // This last editor-action listener is given no next field, unlike the three before it.
        contentBinding.companyEdit.setOnEditorActionListener(new CardEditorActionListener(this));


        //이하 카드의 별칭, 한도등 EditText 이벤트 셋
        contentBinding.addressEdit.setImeOptions(EditorInfo.IME_ACTION_DONE); //  엔터키 클릭 시 키보드 닫기
        contentBinding.addressEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);  // 기본 텍스트 입력 타입 설정

        bindEditTextActions(contentBinding.addressEdit);
        bindEditTextActions(contentBinding.memoEdit);
        
        contentBinding.registerButton.setOnClickListener(new CardNextClickListener(this));

        contentBinding.cardView.setOnItemClickListener(new CardItemClickListener(this));
        // Card number changes arrive through messageLiveData, and card company results through
        // cardListLiveData.
        viewModel.messageLiveData.observe(this, new CardNumberChangeListener(this));
        viewModel.cardListLiveData.observe(this, new CardListFilterCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        //화면이 멈출 때 가상 키보드를 닫아주는 코드
        View focusedView = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left alone.
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
    * 이 메소드는 툴바에 대한 클릭 이벤트를 가져오는 콜백 리스너 입니다.
    * 툴바의 클릭이 발생할경우 뒤로 가거나 카드등드 내주처로 이동합니다.
    */
    @Override
    public void onToolBarClick(int gravity, View view) {
        // Gravity 0 goes back and gravity 1 calls goToMyCard with "-1"; any other value is
        // ignored.
        switch (gravity) {
            case 0:
                onBackPressed();
                break;
            case 1:
                goToMyCard("-1");
                break;
        }
    }

    /**
    * 카드 별칭과 한도 EditText의 입력 및 엔터 이벤트를 처리합니다.
    * 카드 별칭을 입력하고 엔터를 칠경우 다음 줄로 이동하여 한도를 입력하며 입력한 데이터를 title에 인식합니다.
    * 한도또한 마찬가지 입니다.
    */
    public final void bindEditTextActions(EditText editText) {
        // The text watcher copies the text into cardFieldHelper.fields by view id: et_card_alias
        // sets the nickname and et_limit sets the limit. A field with any other id is only
        // refocused.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {

                if (editText.getId() == R.id.et_card_alias){
                    cardFieldHelper.fields.setCardNickNm(s.toString());
                }
                if (editText.getId() == R.id.et_limit) {
                    cardFieldHelper.fields.setUseHando(s.toString());
                }
                // Runs after every text change and keeps focus on the field that is being edited.
                editText.requestFocus();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Because && binds tighter than ||, the condition reads as (event is non-null and
                // its key is Enter) or the action is Done or the action is Next. A null event with
                // one of those two actions still qualifies.
                if( event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                ) {
                    if(editText.getId() == R.id.et_card_alias){

                        // Clicking the alias row goes through the shared toggle handler. Then, if
                        // the limit section is closed, clicking lnLimit opens it, and that handler
                        // focuses memoEdit. If it is already open, memoEdit is focused directly
                        // after 150 ms.
                        contentBinding.lnCardAlias.performClick();
                        if(!isLimitExpanded) {
                            contentBinding.lnLimit.performClick();
                        }else {

                            contentBinding.memoEdit.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    contentBinding.memoEdit.requestFocus();
                                    KeyboardUtil.showKeyboard(PersonalCardActivity.this, contentBinding.memoEdit);
                                }
                            }, 150);
                        }
                        // Sets the title from the stored nickname, the same value the alias branch
                        // of the toggle handler shows when it closes.
                        contentBinding.titleText.setText(cardFieldHelper.fields.getCardNickNm());

                        hideKeyboardOnTouch((View) editText);
                    }

                    if(editText.getId() == R.id.et_limit){
                        contentBinding.lnLimit.performClick();
                        contentBinding.labelText.setText(cardFieldHelper.fields.getUseHando());
                        hideKeyboardOnTouch((View) editText);
                    }
                }
                // Returning false leaves the event unconsumed, so the system's default editor
                // action handling still runs.
                return false;
            }
        });
    }

    /**
     * 여기에 아코디언 기능을 맡고있는 View Component를 바인딩 할수있습니다.
     * 각 뷰 컴포넌트에 대해 클릭 이벤트를 바인딩 해주어 클릭시 하향식 펼침, 상향식 접기 기능을 모든 섹션별할로 구현이 가능합니다.
     */
    public final void bindToggleClicks(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch uses the same pattern. For example, when isCompanyExpanded is false,
                // the handler calls toggle(section5, 200, false), sets the arrow rotation to 180
                // and flips the flag to true; the next click passes true, resets the rotation to 0
                // and flips the flag back.
                if (v.getId() == R.id.ln_card_company) {
                    AlertDialogHolder.toggle(contentBinding.section5, 200, isCompanyExpanded);
                    contentBinding.backImage.setRotation(isCompanyExpanded ? 0 : 180);
                    isCompanyExpanded = !isCompanyExpanded;
                }

                if (v.getId() == R.id.ln_card_number) {
                    AlertDialogHolder.toggle(contentBinding.section7, 200, isNumberExpanded);
                    contentBinding.logoImage.setRotation(isNumberExpanded ? 0 : 180);

                    // On opening, focus and the keyboard go to the first number part if the last
                    // part is empty, and otherwise to the last part. The cursor is placed at the
                    // end of the text in either case.
                    if (!isNumberExpanded) {
                        if (contentBinding.companyEdit.getText().toString().length() == 0) {
                            contentBinding.nameEdit.setSelection(contentBinding.nameEdit.getText().toString().length());
                            contentBinding.nameEdit.requestFocus();
                            KeyboardUtil.showKeyboard(PersonalCardActivity.this, contentBinding.nameEdit);
                        } else {
                            contentBinding.companyEdit.setSelection(contentBinding.companyEdit.getText().toString().length());
                            contentBinding.companyEdit.requestFocus();
                            KeyboardUtil.showKeyboard(PersonalCardActivity.this, contentBinding.companyEdit);
                        }
                    }
                    isNumberExpanded = !isNumberExpanded;
                }

                if (v.getId() == R.id.ln_card_alias) {
                    AlertDialogHolder.toggle(contentBinding.addressEdit, 200, isAliasExpanded);
                    contentBinding.frontImage.setRotation(isAliasExpanded ? 0 : 180);

                    // Opening clears titleText and focuses the input after 150 ms, posted on the
                    // field's own queue. Closing puts the stored nickname back into titleText.
                    if (!isAliasExpanded) {
                        contentBinding.titleText.setText("");
                        contentBinding.addressEdit.setSelection(contentBinding.addressEdit.getText().toString().length());
                        contentBinding.addressEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                contentBinding.addressEdit.requestFocus();
                                KeyboardUtil.showKeyboard(PersonalCardActivity.this, contentBinding.addressEdit);
                            }
                        }, 150);
                    } else {
                        contentBinding.titleText.setText(cardFieldHelper.fields.getCardNickNm());
                    }
                    isAliasExpanded = !isAliasExpanded;
                }

                if (v.getId() == R.id.ln_limit) {
                    AlertDialogHolder.toggle(contentBinding.memoEdit, 200, isLimitExpanded);
                    contentBinding.photoImage.setRotation(isLimitExpanded ? 0 : 180);
                    // Works like the alias branch, but uses labelText and the stored limit value.
                    if (!isLimitExpanded) {
                        contentBinding.labelText.setText("");
                        contentBinding.memoEdit.setSelection(contentBinding.memoEdit.getText().toString().length());
                        contentBinding.memoEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                contentBinding.memoEdit.requestFocus();
                                KeyboardUtil.showKeyboard(PersonalCardActivity.this, contentBinding.memoEdit);
                            }
                        }, 150);
                    } else {
                        contentBinding.labelText.setText(cardFieldHelper.fields.getUseHando());
                    }
                    isLimitExpanded = !isLimitExpanded;
                }

                // 카메라 클릭
                if (v.getId() == R.id.iv_scan_camera || v.getId() == R.id.ln_camera) {
                    openCardScanner(PersonalCardActivity.this);
                }
            }
        });
    }

    /**
     * With camera permission it starts CardScannerActivity using request code 4214, the same code
     * onActivityResult checks for. Without permission it requests it and registers
     * CardScannerResultListener as the permission callback.
     */
    public static void openCardScanner(PersonalCardActivity activity) {
        if (activity.hasCameraPermission()) {
            Intent intent = new Intent(activity, CardScannerActivity.class);
            activity.startActivityForResult(intent, 4214);
        } else {
            activity.requestCameraPermission();
            activity.setPermissionCallback(new CardScannerResultListener(activity));
        }
    }

    /**
     * CardScannerActivity에서 돌아온 카드번호를 카드번호 입력 필드에 채웁니다.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result for request code 4214 is handled; every other result reaches
        // super and nothing else.
        if (resultCode == RESULT_OK && requestCode == 4214) {
            if (data != null) {
                String scanned = data.getStringExtra("CARD_NUMBER");

                // Only a string of exactly 16 characters is used. substring(n) takes everything
                // from n to the end, so with 16 digits the first field gets 4 characters, the
                // second 12, the third 8 and the fourth 4.
                if (scanned != null && !TextUtils.isEmpty(scanned) && scanned.length() == 16) {

                    contentBinding.nameEdit.setText(scanned.substring(0, 4));
                    contentBinding.phoneEdit.setText(scanned.substring(4));
                    contentBinding.emailEdit.setText(scanned.substring(8));
                    contentBinding.companyEdit.setText(scanned.substring(12));

                    // This click toggles the number section, closing it if it is open. The alias
                    // section is then opened only if it is closed.
                    contentBinding.lnCardNumber.performClick();
                    if(!isAliasExpanded)
                        contentBinding.lnCardAlias.performClick();

                    // Stores the whole scanned string, so hasValidCardNumber sees its 16
                    // characters however the fields split it.
                    viewModel.messageLiveData.setValue(scanned);
                }
            }
        }
    }

    /**
     * 사용자가 터치로 활동을 발생시켯을시 그에 따른 ui 이벤트를 가져옵니다.
     * 포커스된 EditText 밖을 터치할 경우 키패드를 내리는 메소드입니다.
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked. getGlobalVisibleRect and getRawX and
        // getRawY all use screen coordinates, so the containment test compares like with like.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = PersonalCardActivity.this.getCurrentFocus();
            if (focusedView instanceof EditText) {
                Rect outRect = new Rect();
                focusedView.getGlobalVisibleRect(outRect); // 현재 포커스된 EditText의 위치
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    focusedView.clearFocus();                     // 포커스 강제 해제
                    KeyboardUtil.hideKeyboard(this, focusedView); // ✅ 키패드 닫기
                }
            }
        }
        // The event is always passed on, so a touch outside the field still reaches its target
        // after the keyboard is hidden.
        return super.dispatchTouchEvent(ev); // 나머지 터치 처리는 기존대로
    }

    /**
     * Joins the four parts in field order. "1234", "5678", "9012" and "3456" give a 16-character
     * string, and an empty part adds nothing, so partial input gives a shorter value.
     */
    public static void saveCardNumber(PersonalCardActivity activity) {
        String cardNumber = activity.contentBinding.nameEdit.getText().toString()
                + activity.contentBinding.phoneEdit.getText().toString()
                + activity.contentBinding.emailEdit.getText().toString()
                + activity.contentBinding.companyEdit.getText().toString();
        activity.viewModel.messageLiveData.setValue(cardNumber);
    }

    // 카드번호 체크
    public final boolean hasValidCardNumber() {
        // A null value gives false. Otherwise only the length is checked: 14 characters pass and
        // 13 fail.
        return viewModel.messageLiveData.getValue() != null && viewModel.messageLiveData.getValue().length() >= 14;
    }

    /**
     * 두 버튼의 활성화 상태를 결정하는 함수입니다.
     * 카드번호가 유효한지, 텍스트가 비어있지 않은지 판단하여 UI를 업데이트 합니다.
     */
    
    public static void updateSubmitButtons(PersonalCardActivity activity) {
        // Both buttons are set together. They are enabled only when the card number passes
        // hasValidCardNumber and errorText is non-empty; in every other case both are disabled.
        boolean isCardValid = activity.hasValidCardNumber();
        boolean isErrorVisible = !TextUtils.isEmpty(activity.contentBinding.errorText.getText().toString());
        Button registerBtn = activity.contentBinding.registerButton;
        Button cancelBtn = activity.contentBinding.cancelButton;

        if (isCardValid && isErrorVisible) {
            registerBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
        } else {
            registerBtn.setEnabled(false);
            cancelBtn.setEnabled(false);
        }
    }
    /**
     * Asks the package manager for launcher activities and returns true at the first one whose
     * package name starts with "com.personal.card". On newer Android versions, package visibility
     * rules limit which apps this query can see.
     */
    public boolean isPersonalCardAppInstalled() {
        PackageManager pm = getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);

        // Any exception during the scan is swallowed, and the method falls through to return
        // false.
        try {
            for (int i = 0; i < apps.size(); i++) {
                ResolveInfo ri = apps.get(i);

                String packageName = ri.activityInfo.packageName;

                if (packageName.startsWith("com.personal.card"))
                    return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
