/*
 * Shows the user's registered cards as a swipeable pager and hosts a settings menu for the card in
 * view. initViews binds the layout, asks MyCardViewModel for the card list and registers LiveData
 * observers. The list observer rebuilds the pager and restores the stored selection from
 * preferences, while other observers fill in spent and limit amounts, drop a deleted card or
 * request the list again. bindCardDetail rewires the dimmed overlay menu for one card: edit,
 * password change, delete and a service request dialog. Outcomes stored under CARD_SUCCEEDED in
 * StateStore are read by checkCardResult on resume and on a new intent, and then cleared.
 * Observers write public fields such as cardInfos, amount and cardNo, and click handlers read
 * them.
 */
package com.telvavia.bizplay.ui.card.myCard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import b.h.l.f_2;

import app.comm.alert.CancelClickListener;
import app.comm.alert.CommAlertDialog;
import app.comm.alert.ConfirmClickListener;
import app.comm.alert.DialogButtonListener;
import app.view.TooltipConfig;
import app.view.TooltipPopup;
import app.databinding2.ImageTextBaseBinding;
import app.databinding2.MainPagerBinding;
import app.fennolio.FennoLioInfo;
import app.fennolio.FennoLioRepository;
import app.card.CardHolder;
import app.card.CardInfo;
import app.card.CardInfoList;
import app.card.CardLimit;
import app.form.state.CardData;
import auth.result.RegStatus;
import app.card.mycard.ui.CardDeleteDialogListener;
import app.card.mycard.ui.CardPageChangeCallback;
import app.card.mycard.ui.CardPageTransformer;
import app.card.mycard.ui.CardPagerAdapter;
import app.card.mycard.ui.HidePanelTask;
import app.card.mycard.ui.MyCardClickListener;
import app.card.mycard.ui.MyCardViewModel;
import app.card.mycard.ui.PagerRefreshTask;
import util.anim.AnimationStarter;
import app.animation.AnimatorHelper;
import app.cache.StateStore;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.ApplyCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.edit_card.EditCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.telvavia.bizplay.ui.card.card_registration.select_card.SelectCardActivity;
import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;
import com.telvavia.bizplay.ui.kakaopay.ChooseReceiptCollectionTypeActivity;
import com.telvavia.bizplay.ui.kakaopay.UserAuthenticationActivity;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

import java.util.List;

/**
 * 카드관리 Activity
 */

public class MyCardActivity extends BaseActivity implements FloatingButton.OnFloatingButtonClickListener, FlexibleToolBar.OnToolBarClickListener {
    public MyCardViewModel viewModel;
    public ViewPager2 cdViewPager;
    public MainPagerBinding binding;
    public TextView tvCardType;
    public CardPagerAdapter viewPagerAdapter;
    /**
     * Records of the latest list emission. The limit and removal observers loop over it, so they
     * depend on a list having arrived first, and the removal observer changes it in place.
     */
    public List<CardInfo> cardInfos;
    /**
     * Reset to 1 on every list emission and used only there, to build the page title.
     */
    public int selectedIndex;
    public int cardLength = 0;
    /**
     * Created empty in initViews. openReceiptList, the delete layout handler and the service
     * request dialog read the current card's fields from it.
     */
    public CardInfo cardInfo;
    /**
     * Spent amount and limit of the matched card, stored as strings and set to "0" when the server
     * value is null. All three fields stay null until a limit emission matches a card.
     */
    public String amount;
    public String limitAmount;
    public String limitYN;
    public RelativeLayout cardTypeLayout;
    public AnimatorHelper animatorHelper;
    public LinearLayout receiptLayout;
    public LinearLayout deleteLayout;
    public TextView tvChange;
    public boolean fromMainScreen;
    public ImageView ivIcon;
    /**
     * Starts empty. bindCardDetail writes it, and it is formatted into the menu labels and the
     * service dialog message.
     */
    public String cardNo = "";

    /**
     * Reloads the card list whenever the view model signals it
     */
    public void observeCardSelection() {
        // Any change of the loading LiveData, whatever its value, triggers another card list
        // request.
        viewModel.getLoadingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                viewModel.requestCardList();

            }
        });
    }

    public void observeCardList() {
        viewModel.getCardListLiveData().observe(this, new MyCardActivityPager() {
            @Override
            public void onChanged(CardInfoList cardData) {

                cardInfos = cardData.records;

                // The title always starts at page one. With 5 cards it reads "1/5", and with none
                // it reads "1/0".
                selectedIndex = 1;
                binding.pageTitle.setText(String.valueOf(selectedIndex).concat("/").concat(String.valueOf(cardInfos.size())));

                // An empty list hides the pager and shows the left container in its place. The
                // filter container is shown in both cases.
                if (cardInfos.size() == 0) {
                    binding.pageContainer.setVisibility(View.GONE);
                    binding.leftContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.pageContainer.setVisibility(View.VISIBLE);
                    binding.leftContainer.setVisibility(View.GONE);
                }
                binding.filterContainer.setVisibility(View.VISIBLE);

                // Each emission builds a new adapter over the fresh records rather than updating
                // the old one.
                viewPagerAdapter = new CardPagerAdapter(cardInfos, cdViewPager, MyCardActivity.this);

                cdViewPager.setAdapter(viewPagerAdapter);
                // Turning clipping off and keeping three pages off screen keeps neighbouring cards
                // drawn at the pager's edges. The 60 px MarginPageTransformer below spaces them
                // apart.
                cdViewPager.setClipToPadding(false);
                cdViewPager.setClipChildren(false);
                cdViewPager.setOffscreenPageLimit(3);
                cdViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

                CompositePageTransformer compositePageTransformer = new CompositePageTransformer();

                compositePageTransformer.addTransformer(new MarginPageTransformer(60));

                // Inside the anonymous observer, this is the MyCardActivityPager instance, not the
                // activity. The transformer and the page callback reach the screen through its
                // activity field.
                compositePageTransformer.addTransformer(new CardPageTransformer(this));

                cdViewPager.setPageTransformer(compositePageTransformer);
                cdViewPager.registerOnPageChangeCallback(new CardPageChangeCallback(this));

                // A stored SELECTED_CARD takes priority and is matched by cardNo. If no record
                // matches, page 0 is shown.
                String selectedCard = PreferenceDelegator.getInstance(MyCardActivity.this.getApplicationContext()).get("SELECTED_CARD");
                String selectedPosition = PreferenceDelegator.getInstance(MyCardActivity.this.getApplicationContext()).get("SELECTED_POSITION");

                if (!selectedCard.isEmpty()) {
                    for (int i = 0; i < cardInfos.size(); i++) {
                        if (selectedCard.equals(cardInfos.get(i).cardNo)) {

                            cdViewPager.setCurrentItem(i, false);
                            // Leaves onChanged once the stored card's page is selected, so the
                            // fallback to page 0 is skipped.
                            return;
                        }
                    }
                    cdViewPager.setCurrentItem(0, false);

                } else {
                    // With no stored card no page was chosen yet and the stored position is empty:
                    // the first page. A throw here would leave the list's LiveData dispatching, so
                    // it would deliver no later list (the reload after a delete).
                    cdViewPager.setCurrentItem(selectedPosition.isEmpty() ? 0 : Integer.parseInt(selectedPosition), false);
                }
            }
        });

        viewModel.getCardNumberLiveData().observe(this, new Observer<CardLimit>() {
            @Override
            public void onChanged(CardLimit data) {
                // Only the record whose cardNo equals the limit's cardNo updates the fields and
                // views. A limit for a card that is not in cardInfos changes nothing.
                for (int i = 0; i < cardInfos.size(); i++) {

                    if (cardInfos.get(i).cardNo.equals(data.cardNo)) {
                        amount = data.getApprSumAmt() != null ? data.getApprSumAmt() : "0";
                        limitAmount = data.getCardRestrictAmt() != null ? data.getCardRestrictAmt() : "0";
                        // Any flag other than an exact "N" is stored as "Y", but the limit row
                        // below appears only for an exact "Y".
                        limitYN = (data.getCardRestrictYn().equals("N") ? "N" : "Y");

                        binding.amountContainer.setVisibility(View.VISIBLE);
                        binding.dateLabel.setText(f_2.k(amount));
                        binding.topDivider.setVisibility(View.VISIBLE);

                        if (data.getCardRestrictYn().equals("Y")) {
                            binding.actionContainer.setVisibility(View.VISIBLE);
                            binding.countLabel.setText(f_2.k(limitAmount));
                            binding.bottomDivider.setVisibility(View.VISIBLE);
                        } else {
                            binding.actionContainer.setVisibility(View.GONE);
                            binding.bottomDivider.setVisibility(View.GONE);
                        }

                        break;
                    }
                }
            }
        });

        viewModel.getMessageLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // Removes at most one record: the first whose seqNo equals the emitted string.
                for (int i = 0; i < cardInfos.size(); i++) {
                    String seqNo = cardInfos.get(i).seqNo;
                    if (seqNo.equals(data)) {
                        if (cardInfos.size() != 0) {
                            cardInfos.remove(i);
                        }
                        break;
                    }
                }

                // The empty state replaces the pager only when this removal empties the list. The
                // pager container is shown again only by a later full list emission.
                if (cardInfos.size() == 0) {
                    binding.pageContainer.setVisibility(View.GONE);
                    binding.leftContainer.setVisibility(View.VISIBLE);
                }
                viewPagerAdapter.notifyDataSetChanged();
            }
        });

        viewModel.getDeleteResultLiveData().observe(this, new Observer<CardHolder>() {
            @Override
            public void onChanged(CardHolder data) {
                // A finished delete requests the list again. The list observer then rebuilds the
                // pager and restores the selection from preferences.
                viewModel.requestCardList();
            }
        });

        viewModel.getPointLiveData().observe(this, new MyCardActivityRefresher() {
            @Override
            public void onChanged(RegStatus data) {
                // After the result arrives, f_2.a gets the separator view and a message.
                // PagerRefreshTask then runs 100 ms later on a handler created on the main thread,
                // where LiveData delivers onChanged, and it receives this observer, whose activity
                // field leads back here.
                f_2.a(MyCardActivity.this, binding.separator, getResources().getString(R.string.card_kakao_03));
                new Handler().postDelayed(new PagerRefreshTask(this), 100L);
            }
        });
    }

    public final void initViews() {
        // Order matters here. The view model must exist before initBinding receives it, and the
        // binding must be cast and the view fields cached before any observer or listener below
        // touches them.
        viewModel = new MyCardViewModel(getApplication());
        initBinding(R.layout.activity_my_card, viewModel, 11);

        binding = (MainPagerBinding) super.binding;
        binding.setActivity(this);
        cdViewPager = binding.cardPager;
        tvCardType = binding.headerSubtitle;
        cardTypeLayout = binding.headerContainer;
        receiptLayout = binding.searchContainer;
        deleteLayout = binding.sortContainer;
        tvChange = binding.headerTitle;
        ivIcon = binding.centerIcon;
        animatorHelper = new AnimatorHelper(this);
        // The value 300 ms matches the delay toggleDimOverlay waits before HidePanelTask runs
        // after a fade-out.
        animatorHelper.duration = 300L;

        // The list is requested before any observer exists. LiveData hands its latest value to an
        // observer that is added later, so a result that lands first is still delivered.
        viewModel.requestCardList();

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        FlexibleToolBar toolBar = binding.pageToolBar;
        // The maximum title length is set to the length of the title string itself.
        toolBar.setToolBarTitleMaxLength(getString(R.string.my_card_01).length());
        toolBar.setToolBarTitle(getString(R.string.my_card_01), getResources().getColor(R.color.color_747474));
        // Index 0 is the back button and index 1 is the register icon. onToolBarClick switches on
        // the same indices.
        toolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.setToolBarButton(1, R.drawable.main_card_resister_icon, 0, 15);
        toolBar.setOnToolBarClickListener(this);

        //Initialize CardInfo object
        cardInfo = new CardInfo();

        // The loading observer, the list-request-on-loading observer and then the list and result
        // observers are registered, in that order.
        prepareObservers();
        observeCardSelection();
        observeCardList();

        receiptLayout.setOnClickListener(v -> {
            openReceiptList();
        });

        deleteLayout.setOnClickListener(v -> {
            // On a first launch this registers the list observers only when none are registered
            // yet, so each list emission is handled once.
            if (!viewModel.getCardListLiveData().hasObservers()) {
                initIfFirstVisit(this);
            }
            // seqNo is read at tap time from whatever cardInfo holds then, and passed to the
            // delete dialog listener.
            String seqNo = cardInfo.seqNo;
            f_2.a(this, getResources().getString(R.string.my_card_43), getResources().getString(R.string.alert_03), getResources().getString(R.string.alert_17), new CardDeleteDialogListener(this, seqNo), false);
        });

        tvChange.setOnClickListener(v -> {
            openCardRegister();
        });

        binding.leftIcon.setOnClickListener(v -> {
            Typeface typeFace;
            String text = MyCardActivity.this.getString(R.string.my_card_tooltip);
            int textColor = MyCardActivity.this.getResources().getColor(R.color.color_222222_60);
            int background = MyCardActivity.this.getResources().getColor(R.color.color_ffffff);

            typeFace = Typeface.DEFAULT;
            // A new config and popup are built on each tap and anchored below the tapped icon.
            TooltipConfig tooltipConfig = new TooltipConfig(0, text, 0, textColor, 12.0F, typeFace, 0, 0, background, 18, 18, 18,
                    18, 5.0F, 20, true, false, false, false, null);

            TooltipPopup tooltip = TooltipPopup.create(this, tooltipConfig, v, Gravity.BOTTOM);
            tooltip.show();
        });
    }

    /**
     * Registers the loading and list observers again, but only when isFirstLaunch reports true.
     */
    public static void initIfFirstVisit(MyCardActivity activity) {
        if (activity.isFirstLaunch()) {
            activity.prepareObservers();
            activity.observeCardList();
        }
    }

    @Override
    public void onFloatingButtonClick(View view) {
        startActivity(new Intent(this, CardRegisterActivity.class));
    }

    /**
     * 선택된 카드의 설정 메뉴 바인딩
     */

    @SuppressLint("ClickableViewAccessibility")
    public final void bindCardDetail(CardInfo data) {
        // A new CardData is built for each call and captured by the listeners below. Because
        // setOnClickListener replaces the previous handler, every menu action uses the card bound
        // last.
        CardData CardData = new CardData(this);
        CardData.accessor.setCardCorpCd(data.cardCorpCode);
        CardData.accessor.setCardNo(data.cardNo);
        CardData.accessor.setCardOrgNm(data.cardOrgName);
        CardData.accessor.setCardNickNm(data.cardNickname);
        // An empty or null amount becomes "0". Otherwise every non-digit is stripped from the
        // result of f_2.l, so "12,300" would become "12300".
        CardData.bundle.putString("APPR_SUM_AMT", (TextUtils.isEmpty(amount) ? "0" : f_2.l(amount).replaceAll("[^0-9]", "")));

        ImageTextBaseBinding binder = binding.toolbarInclude;
        // Tapping the dimmed footer closes the menu, and each menu action also closes it first.
        binding.footerContainer.setOnClickListener(v-> {
            toggleDimOverlay(MyCardActivity.this,false);
        });

        // A 16-character number leaves its last four characters in cardNo. A number of 12
        // characters or fewer leaves cardNo as it was from the previous card.
        if (!TextUtils.isEmpty(CardData.accessor.getCardNo()) && CardData.accessor.getCardNo().length() > 12) {
            cardNo = CardData.accessor.getCardNo().substring(12);
        }

        binder.label3.setText(String.format(getString(R.string.setting_card_02), cardNo));
        binder.label2.setText(String.format(getString(R.string.setting_card_03), cardNo));


        // The service row and the right icon appear only when ediServiceYn is "Y" in any letter
        // case. Any other value, including null, hides them.
        if ("Y".equalsIgnoreCase(data.ediServiceYn)) {
            binding.toolbarInclude.layoutFirst.setVisibility(View.VISIBLE);
            binding.rightIcon.setVisibility(View.VISIBLE);
            binding.toolbarInclude.imageFirst.setVisibility(View.GONE);
            binding.toolbarInclude.label4.setText(String.format(getString(R.string.card_kakao_05), cardNo));
        } else {
            binding.toolbarInclude.layoutFirst.setVisibility(View.GONE);
            binding.rightIcon.setVisibility(View.GONE);
        }

        // true unless privateRegStatus is "1" or "2". A null status also counts as true, because
        // equalsIgnoreCase(null) returns false.
        boolean isPersonal = !("1".equalsIgnoreCase(data.privateRegStatus) || "2".equalsIgnoreCase(data.privateRegStatus));
        if (isPersonal) {
            binding.toolbarInclude.label5.setText(getString(R.string.setting_card_07));
            binding.toolbarInclude.imageSecond.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarInclude.label5.setText(String.format(getString(R.string.setting_card_01), cardNo));
            binding.toolbarInclude.imageSecond.setVisibility(View.GONE);
        }

        binder.label1.setOnClickListener(v-> {
            toggleDimOverlay(MyCardActivity.this,false);
        });

        //Change Card Password
        binder.layoutSecond.setOnClickListener(v-> {
            toggleDimOverlay(MyCardActivity.this,false);
            Intent intent = new Intent(this, InputCardIDPwdActivity.class);
            intent.putExtra(MyCardActivity.class.getSimpleName(), MyCardActivity.class.getSimpleName());
            intent.putExtras(CardData.bundle);
            // Only when isPersonal is false is CARD_REGISTER added next to the card bundle.
            if (!isPersonal) {
                intent.putExtra("CARD_REGISTER", true);
            }
            startActivity(intent);
        });

        binder.label3.setOnClickListener(v-> {
            toggleDimOverlay(MyCardActivity.this,false);
            Intent edit = new Intent(this, EditCardActivity.class);
            edit.putExtras(CardData.bundle);
            startActivity(edit);
        });

        //Delete card
        binder.label2.setOnClickListener(v -> {
            toggleDimOverlay(MyCardActivity.this, false);
            f_2.a(this, "", this.getString(R.string.setting_card_06), MyCardActivity.this.getString(R.string.alert_02), MyCardActivity.this.getString(R.string.alert_18), new DialogButtonListener() {
                @Override
                public void onButtonClick(int which, DlgAlert.DIALOG_BTN buttonType) {
                    // Only which == 1 leads to the delete request; any other button does nothing
                    // more here.
                    if (which == 1) {
                        try {
                            viewModel.deleteCard(data.cardCorpCode, data.cardNo);
                            // The card before the deleted one is shown next; the first card has none.
                            if (--cardLength >= 0) {
                                PreferenceDelegator.getInstance(MyCardActivity.this.getApplicationContext()).put("SELECTED_CARD", cardInfos.get(cardLength).cardNo);
                                PreferenceDelegator.getInstance(MyCardActivity.this.getApplicationContext()).put("SELECTED_POSITION", String.valueOf(cardLength));
                            }
                            FennoLioRepository fennoLioRepository = new FennoLioRepository(MyCardActivity.this.getApplication());
                            // The local record is looked up by company code and card number after
                            // the delete request. The observer removes itself on its first
                            // delivery, so at most one record is deleted even if the LiveData
                            // emits again, and a null result deletes nothing.
                            LiveData<FennoLioInfo> fennoLioInfoLiveData = fennoLioRepository.findByCorpAndCardNo(data.cardCorpCode, data.cardNo);

                            Observer<FennoLioInfo> observer = new Observer<FennoLioInfo>(){

                                @Override
                                public void onChanged(FennoLioInfo fennoLioInfo) {
                                    fennoLioInfoLiveData.removeObservers(MyCardActivity.this);
                                    if (fennoLioInfo != null) {
                                        fennoLioRepository.delete(fennoLioInfo);
                                    }
                                }
                            };
                            fennoLioInfoLiveData.observe(MyCardActivity.this, observer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, false);
        });

        binding.menuContainer.setOnClickListener(v -> {
                // Forwards to the icon, so both views open the overlay through one handler.
                ivIcon.performClick();
        });

        ivIcon.setOnClickListener(v-> {
            toggleDimOverlay(MyCardActivity.this,true);
        });

        //Kakao service request dialog
        binder.layoutFirst.setOnClickListener(v -> {
            toggleDimOverlay(MyCardActivity.this,false);
            Resources resources = this.getResources();
            String title = resources.getString(R.string.popup_01);
            String message = resources.getString(R.string.card_kakao_01, cardNo);
            String desc = resources.getString(R.string.card_kakao_02);
            String left = resources.getString(R.string.comm_cancel);
            String right = resources.getString(R.string.alert_20);
            // Only the right button sends the request. It uses the field cardInfo's company code,
            // not that of the card passed to bindCardDetail, with the other two arguments empty.
            DialogButtonListener listener = (which, btnType) -> {
                if (btnType.equals(DlgAlert.DIALOG_BTN.RIGHT_BTN)) {
                    viewModel.requestCardPoints(cardInfo.cardCorpCode, "", "");
                }
            };
            // The listener and the dialog are stored in static fields of f_2 before the dialog is
            // shown. The buttons get CancelClickListener and ConfirmClickListener rather than
            // inline handlers.
            f_2.i = listener;
            View dialogView = View.inflate(this, R.layout.comm_alert_dialog, null);
            f_2.j = new CommAlertDialog(this, dialogView);
            f_2.j.setCancelable(false);
            f_2.j.setCanceledOnTouchOutside(false);
            f_2.j.show();
            // The title view is made visible only for a non-empty title string, and the
            // description view below works the same way.
            if (!title.isEmpty()) {
                dialogView.findViewById(R.id.alertTitle).setVisibility(View.VISIBLE);
            }
            TextView messageView = (TextView) dialogView.findViewById(R.id.alert_message);
            messageView.setPadding(f_2.a(this, 10), 0, f_2.a(this, 10), 0);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
            // Adds 3 dp of extra line spacing, converted to pixels for this display, with a
            // multiplier of 1.
            messageView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, resources.getDisplayMetrics()), 1.0F);
            Button rightButton = (Button) dialogView.findViewById(R.id.btn_right);
            rightButton.setBackgroundResource(R.drawable.pop_button_red_bg);
            Button leftButton = (Button) dialogView.findViewById(R.id.btn_left);
            messageView.setText(message);
            TextView descView = (TextView) dialogView.findViewById(R.id.alert_desc);
            descView.setText(desc);
            descView.setGravity(Gravity.CENTER);
            descView.setPadding(f_2.a(this, 10), 0, f_2.a(this, 10), 0);
            descView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, resources.getDisplayMetrics()), 1.0F);
            if (!desc.isEmpty()) {
                descView.setVisibility(View.VISIBLE);
            }
            leftButton.setText(left);
            leftButton.setOnClickListener(new CancelClickListener());
            rightButton.setText(right);
            rightButton.setOnClickListener(new ConfirmClickListener());
        });

        //Info tooltip
        binder.imageFirst.setOnClickListener(v -> {
            Typeface typeFace;
            String text = MyCardActivity.this.getString(R.string.tooltip_01);
            int textColor = MyCardActivity.this.getResources().getColor(R.color.color_222222_60);
            int background = MyCardActivity.this.getResources().getColor(R.color.color_dbdbdb);

            typeFace = Typeface.DEFAULT;
            TooltipConfig tooltipConfig = new TooltipConfig(0, text, 0, textColor, 12.0F, typeFace, 0, 0, background, 12, 12, 12,
                    12, 5.0F, 20, false, false, false, false, null);

            // Built fresh on each tap and anchored above the info icon.
            TooltipPopup tooltip = TooltipPopup.create(this, tooltipConfig, v, Gravity.TOP);
            tooltip.show();
        });

        binder.imageSecond.setOnClickListener(v -> {
            Typeface typeFace;
            String text = MyCardActivity.this.getString(R.string.tooltip_02);
            int textColor = MyCardActivity.this.getResources().getColor(R.color.color_222222_60);
            int background = MyCardActivity.this.getResources().getColor(R.color.color_dbdbdb);

            typeFace = Typeface.DEFAULT;
            TooltipConfig tooltipConfig = new TooltipConfig(0, text, 0, textColor, 12.0F, typeFace, 0, 0, background, 12, 12, 12,
                    12, 5.0F, 20, false, false, false, false, null);

            // Same as the first icon's tooltip but with the second text, also anchored above.
            TooltipPopup tooltip = TooltipPopup.create(this, tooltipConfig, v, Gravity.TOP);
            tooltip.show();
        });
    }

    public final boolean isFirstLaunch() {

        // Returns true only when MYCARD_CLICKED_COUNT parses to exactly 1. Null, empty or any
        // other number gives false, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        String value = PreferenceDelegator.getInstance(this).get("MYCARD_CLICKED_COUNT");

        if (!TextUtils.isEmpty(value) && (Integer.parseInt(value) == 1)) {
            return true;
        } else {
            return false;
        }
    }

    public final void openCardRegister() {
        startActivity(new Intent(this, CardRegisterActivity.class));
    }


    @Override
    public void onToolBarClick(int position, View target) {
        switch (position){
            case 0:
                if(fromMainScreen){
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("ANIMATION","ANIMATION");
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the
                    // screens above it. The ANIMATION extra goes along, and this screen then
                    // finishes.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
                else
                    onBackPressed();
                break;
            case 1:
                startActivity(new Intent(this, SelectCardActivity.class));
        }
    }

    public final void checkCardResult(Intent intent){
        // An empty code or "-1" skips every dialog but still reaches the removal at the end.
        String cardRegResultCode = StateStore.getInstance().getString("CARD_SUCCEEDED");

        if (!TextUtils.isEmpty(cardRegResultCode) && !"-1".equalsIgnoreCase(cardRegResultCode)) {
            // "0" shows one confirmation. "1" chooses its message by which screen's extra the
            // intent carries, and shows nothing if none matches. In every dialog the confirm
            // button requests the list again, and any other code shows nothing.
            switch (cardRegResultCode) {
                case "0":
                    String title = getString(R.string.setting_card_05);
                    String okStr = getString(R.string.alert_01);
                    DialogButtonListener confirmListener = (which, buttonType) -> {
                            viewModel.requestCardList();
                    };

                    f_2.a(MyCardActivity.this, title, okStr, confirmListener, false);
                    break;
                case "1":
                    if (intent.hasExtra(ApplyCardActivity.class.getSimpleName()) || intent.hasExtra(CardRegisterActivity.class.getSimpleName())) {
                        intent.removeExtra(ApplyCardActivity.class.getSimpleName());

                        title = getString(R.string.apply_card_06);
                        okStr = getString(R.string.alert_01);

                        confirmListener = (which, buttonType) -> {
                            viewModel.requestCardList();
                        };

                        f_2.a(MyCardActivity.this, title, okStr, confirmListener, false);

                    } else if (intent.hasExtra(InputCardIDPwdActivity.class.getSimpleName())) {
                        intent.removeExtra(InputCardIDPwdActivity.class.getSimpleName());
                        title = getResources().getString(R.string.personal_card_18);
                        String content = getResources().getString(R.string.personal_card_19);
                        okStr = getString(R.string.alert_01);

                        confirmListener = (which, buttonType) -> {
                            viewModel.requestCardList();
                        };

                        f_2.a(MyCardActivity.this, title, content, okStr, confirmListener);

                    } else if (intent.hasExtra(UserAuthenticationActivity.class.getSimpleName()) || intent.hasExtra(ChooseReceiptCollectionTypeActivity.class.getSimpleName())) {
                        intent.removeExtra(UserAuthenticationActivity.class.getSimpleName());
                        title = getResources().getString(R.string.personal_card_18);

                        String content = getResources().getString(R.string.personal_card_22);
                        okStr = getString(R.string.alert_01);

                        confirmListener = (which, buttonType) -> {
                            viewModel.requestCardList();
                        };

                        f_2.a(MyCardActivity.this, title, content, okStr, confirmListener);
                    }
                    break;
            }
        }
        // The key is cleared whatever the code was, so each outcome is shown once. The onResume
        // check that follows onNewIntent therefore finds no code.
        StateStore.getInstance().remove("CARD_SUCCEEDED");

    }

    public final void bindCardType(String cardType) {
        // Codes "3", "9", "0" or "1", and "6" each set a text, a style and a background. Any other
        // code returns before the layout is made visible, leaving its visibility unchanged.
        switch (cardType) {
            case "3":
                tvCardType.setText(R.string.receipt_search_004);
                tvCardType.setTextAppearance(MyCardActivity.this, R.style.font12_ffc107_bold);
                tvCardType.setBackground(ResourcesCompat.getDrawable(MyCardActivity.this.getResources(), R.drawable.shape_card_type_ffc107, null));
                break;
            case "9":
                tvCardType.setText(R.string.receipt_search_027);
                tvCardType.setTextAppearance(MyCardActivity.this, R.style.font12_950786_bold);
                tvCardType.setBackground(ResourcesCompat.getDrawable(MyCardActivity.this.getResources(), R.drawable.shape_card_type_950786, null));

                break;
            case "0":
            case "1":
                tvCardType.setText(R.string.receipt_search_003);
                tvCardType.setTextAppearance(MyCardActivity.this, R.style.font12_4286f5_bold);
                tvCardType.setBackground(ResourcesCompat.getDrawable(MyCardActivity.this.getResources(), R.drawable.shape_card_type_4286f5, null));
                break;
            case "6":
                tvCardType.setText(R.string.receipt_search_028);
                tvCardType.setTextAppearance(MyCardActivity.this, R.style.font12_1c2887_bold);
                tvCardType.setBackground(ResourcesCompat.getDrawable(MyCardActivity.this.getResources(), R.drawable.shape_card_type_1c2887, null));
                break;
            default:
                return;
        }
        cardTypeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A white status bar is the closed-menu state, and toggleDimOverlay darkens it while the
        // menu is open.
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent keeps returning the first intent because setIntent is not called, so the new
        // intent's result is checked here instead.
        checkCardResult(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a first launch the views, view model and observers are created here only when they
        // do not exist yet.
        if (isFirstLaunch() && viewModel == null) {
            initViews();
        }
        checkCardResult(getIntent());
    }

    public final void openReceiptList() {
        CardData CardData = new CardData(this);
        // The card's cardType is sent under CARD_GB, and the other card fields go through the
        // accessor.
        String corpCd = cardInfo.cardType;
        CardData.bundle.putString("CARD_GB", corpCd);
        CardData.accessor.setCardNo(cardInfo.cardNo);
        CardData.accessor.setCardCorpCd(cardInfo.cardCorpCode);
        CardData.accessor.setCardNickNm(cardInfo.cardNickname);
        CardData.accessor.setCardOrgNm(cardInfo.cardOrgName);

        // The amounts are passed through f_2.k together with the restrict flag last set by the
        // limit observer.
        String amount1 = f_2.k(amount);
        CardData.bundle.putString("APPR_SUM_AMT", amount1);
        CardData.bundle.putString("CARD_RESTLMT_YN", limitYN);

        String limit = f_2.k(limitAmount);
        CardData.bundle.putString("CARD_RESTLMT_AMT", limit);

        CardData.bundle.putString("PRVCD_REG_STS", cardInfo.privateRegStatus);
        CardData.bundle.putString("CARD_NM", cardInfo.cardName);
        CardData.bundle.putString("USE_HANDO", cardInfo.useHando);

        CardData.bundle.putString("LST_INQ_DT", cardInfo.lastInquiryDate);
        CardData.bundle.putString("OVRS_LST_INQ_DT", cardInfo.overseasLastInquiryDate);
        // The receipt mode is a static field on ReceiptListViewModel and is set before the receipt
        // screen starts.
        ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.CardReceipt;

        Intent intent = new Intent(getApplicationContext(), ReceiptListActivity.class);
        intent.putExtras(CardData.bundle);
        startActivity(intent);
    }

    public static void toggleDimOverlay(MyCardActivity activity, boolean display) {

        // The footer background is reset to transparent on every call. The footer is then shown or
        // hidden only if it is not already in that state, so a repeated call changes nothing else.
        activity.binding.footerContainer.setBackgroundColor(activity.getResources().getColor(R.color.transparent));

        if (display) {
            if (activity.binding.footerContainer.getVisibility() == View.GONE) {
                // Fade-in starts while the footer becomes visible at once. The tab container
                // appears, and the status bar turns dark.
                activity.animatorHelper.animatorSet = KeyboardUtil.createFadeInAnimator(activity.binding.footerContainer);
                activity.animatorHelper.startAnimation();
                activity.binding.footerContainer.setVisibility(View.VISIBLE);
                activity.binding.tabContainer.setVisibility(View.VISIBLE);
                activity.applyStatusBarColor(activity.getResources().getColor(R.color.color_99000000));
            }
        } else {
            if (activity.binding.footerContainer.getVisibility() == View.VISIBLE) {
                activity.animatorHelper.animatorSet = KeyboardUtil.createFadeOutAnimator(activity.binding.footerContainer);
                // On hide, the fade-out starts first and HidePanelTask runs 300 ms later, the same
                // value as animatorHelper.duration. The tab container and the status bar switch
                // right away.
                final Handler handler = AnimationStarter.start(activity.animatorHelper);
                handler.postDelayed(new HidePanelTask(activity), 300L);
                activity.applyStatusBarColor(activity.getResources().getColor(R.color.color_ffffff));
                activity.binding.tabContainer.setVisibility(View.GONE);
            }
        }
        // The right container's listener is replaced on every call, for both opening and closing.
        activity.binding.rightContainer.setOnClickListener(new MyCardClickListener(activity));

    }

    /** Observer of the card list that rebuilds the pager; its page callbacks reach the screen through activity. */
    public abstract class MyCardActivityPager implements Observer<CardInfoList> {
        public final MyCardActivity activity = MyCardActivity.this;
    }

    /** Observer of the Kakao link result that reloads the card list through activity. */
    public abstract class MyCardActivityRefresher implements Observer<RegStatus> {
        public final MyCardActivity activity = MyCardActivity.this;
    }

    /** Shows the loading dialog while the card view model is busy. */
    public final void prepareObservers() {
        observeLoading();
    }
}
