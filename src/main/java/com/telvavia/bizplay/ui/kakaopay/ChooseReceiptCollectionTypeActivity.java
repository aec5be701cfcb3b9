/*
 * Lets the user pick how receipts are collected for a card described by the launching intent's
 * extras. Tapping one option asks KakaoPayRegisterViewModel for card info, and tapping the other
 * opens the card ID/password entry screen with the same extras. Replies come back on the view
 * model's error live data as a TextPair. Its subtitle holds a code and its title a value, and the
 * observer routes on that code.
 */
package com.telvavia.bizplay.ui.kakaopay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.form.state.CardData;
import app.model.receipt.TextPair;
import app.databinding2.ToolbarLayoutBinding;
import app.kakaopay.card.ChooseReceiptCollectionToolbarListener;
import app.kakaopay.card.KakaoPayRegisterViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ChooseReceiptCollectionTypeActivity extends BaseActivity implements
        View.OnClickListener {
    public ToolbarLayoutBinding binding;
    public KakaoPayRegisterViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new KakaoPayRegisterViewModel(getApplication());
        // Card details are read from this activity's intent and handed to the view model before
        // initBinding runs.
        CardData cardInfo = new CardData(this, getIntent());
        viewModel.setCardInfo(cardInfo);

        // 89: 데이터 바인딩 변수 ID
        initBinding(R.layout.activity_choose_receipt_collection_type, viewModel, 89);
        binding = (ToolbarLayoutBinding) super.binding;
        setContext(this);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        FlexibleToolBar flexibleToolBar = binding.toolbar;

        String title = getString(R.string.receipt_collection_type_001);
        // The title length limit is set to exactly this string's length.
        flexibleToolBar.setToolBarTitleMaxLength(title.length());
        flexibleToolBar.a(title, R.color.color_747474);
        flexibleToolBar.a(
                0,
                R.drawable.app_bar_main_back_icon_grey, 0, 0);
        flexibleToolBar.a(1,
                R.drawable.main_close_icon, 0,
                0);
        flexibleToolBar.setOnToolBarClickListener(new ChooseReceiptCollectionToolbarListener(this));

        observeLoading();

        // onClick branches on resource IDs, so these two layouts have an effect only while they
        // carry ll_kakao_pay or ll_id_pwd.
        binding.headerLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);

        viewModel.getErrorLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                TextPair cb = (TextPair) object;
                // Codes other than the two below are ignored.
                switch (cb.subtitle) {
                    case "BPCD_MBL_R016": // 간편 영수증 사용 여부
                        // Any title other than Y in either case, including an empty one, opens the
                        // registration screen with this screen's extras; Y or y leaves the user
                        // here.
                        if (!cb.title.equalsIgnoreCase("Y")) {
                            Intent intent = new Intent(ChooseReceiptCollectionTypeActivity.this, RegisterKakaoPayServiceActivity.class);
                            intent.putExtras(getIntent().getExtras());
                            startActivity(intent);
                        }
                        break;
                    case "BPCD_MBL_C012": // 내명함 등록
                        // A null or empty title sends the user to goToMyCard with "1".
                        if (TextUtils.isEmpty(cb.title))
                            goToMyCard("1");
                        break;
                }
            }
        });
    }

    /**
     * Both static helpers forward unchanged to goToMyCard and differ only in name.
     */
    public static void moveToMyCard(ChooseReceiptCollectionTypeActivity activity, String s) {
        activity.goToMyCard(s);
    }

    public static void moveToMyCardFromToolbar(ChooseReceiptCollectionTypeActivity activity, String s) {
        activity.goToMyCard(s);
    }

    @Override
    public void onClick(final View v) {
        // Clicks on any other view ID are ignored.
        switch (v.getId()) {
            case R.id.ll_kakao_pay: // 카카오페이
                viewModel.requestCardInfo();
                break;
            case R.id.ll_id_pwd: // 홈택스 ID, 비밀번호
                Intent intent = new Intent(this, InputCardIDPwdActivity.class);
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
                break;
        }
    }
}
