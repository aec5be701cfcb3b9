/*
 * Shows card-approval receipts in expandable sections, in one of two modes that
 * ReceiptListViewModel.takeReceiptType() picks in onCreate: one card's receipts (CardReceipt) or
 * other receipts (OtherReceipt). onCreate builds the views, hands this activity to separate
 * listener and observer objects on the ViewModel LiveData, and starts the first inquiry. Tapping a
 * row opens the create or detail screen with request 4169. Checking rows and picking a paper opens
 * the business-trip document screen with request 4210, and its result can loop through
 * ReceiptResolutionActivity (4192) to add more receipts. Result handlers queue a message in
 * message/messagePending, and onReceiptsLoaded shows it once the next load finishes.
 */
package com.telvavia.bizplay.ui.receipt.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.h.l.f_2;

import c.b.a.a.AnimationRunner;
import app.comm.alert.CommAlertDialog;
import app.listview.ExpandableAdapterWrapper;
import app.model.TextBlock;
import app.upload.UploadClient;
import app.upload.UploadRequest;
import app.databinding2.ReceiptListBinding5;
import app.form.state.ApprovalData;
import app.form.state.CardData;
import app.form.state.ResultData;
import file.attachment.Attachment;
import app.receipt.card.CardApprovalRecord;
import app.model.file.FileInfo;
import app.login.handlers.LoginViewModel;
import app.receipt.ReceiptSection;
import app.receipt.expensereport.ExpenseReportDialog;
import app.receipt.listener.ListClickObserver;
import app.receipt.listener.ListVisibilityObserver;
import app.receipt.listener.ReceiptFilterClickListener;
import app.receipt.listener.ReceiptListAdapter;
import app.receipt.listener.ReceiptListBizTripObserver;
import app.receipt.listener.ReceiptListDeleteObserver;
import app.receipt.listener.ReceiptListFuelCostObserver;
import app.receipt.listener.ReceiptListGroupExpandListener;
import app.receipt.listener.ReceiptListMenuObserver;
import app.receipt.listener.ReceiptListObserver;
import app.receipt.listener.ReceiptListRefreshListener;
import app.receipt.listener.ReceiptListRefreshObserver;
import app.receipt.listener.ReceiptListScrollListener;
import app.receipt.listener.ReceiptListSearchOpenListener;
import app.receipt.listener.ReceiptListValidationObserver;
import app.receipt.listener.ReceiptSubmitClickListener;
import app.receipt.menu.ReceiptSelectDialog;
import c.e.b.u.e_2;
import app.animation.AnimatorHelper;
import app.network.api.GsonUtil;
import app.cache.StateStore;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;
import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

import java.util.ArrayList;

public class ReceiptListActivity extends BaseActivity implements
        FlexibleToolBar.OnToolBarClickListener,
        ReceiptListAdapter.OnReceiptActionListener,
        FloatingButton.OnFloatingButtonClickListener,
        RadioGroup.OnCheckedChangeListener,
        UploadClient.UploadCallback,
        ExpenseReportDialog.OnPaperSelectedListener {

    public ReceiptListBinding5 binding;
    public ReceiptListViewModel viewModel;
    public ReceiptSelectViewModel selectViewModel;
    public LoginViewModel loginViewModel;
    public FloatingGroupExpandableListView listView;
    public ReceiptListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ImageButton backButton;
    /**
     * Created in onCreate and passed to the adapter, so adapter and activity share one list
     * instance. It is given to viewModel.setSections before every group/child lookup, so positions
     * are resolved against the sections currently on screen.
     */
    public ArrayList<ReceiptSection> sections;
    public LinearLayout filterLayout;
    /**
     * Read once in onCreate from ReceiptListViewModel.takeReceiptType(). onChildClick uses it to
     * choose, field by field, between card values and the record's own values.
     */
    public ReceiptListViewModel.ReceiptType receiptType;
    public TextView sumText;
    public AppBarLayout appBar;
    public FloatingButton floatingButton;
    public NestedScrollView scrollView;
    public RadioGroup radioGroup;

    /**
     * Card style from the TextBlock looked up by cardCode. If no TextBlock is found, all three
     * stay 0: the colours are transparent and the toolbar shows the override code as text instead
     * of a logo.
     */
    public int bgColor, textColor, iconRes;
    public ReceiptSelectDialog receiptSelectDialog;
    public UploadClient uploadClient;
    public Attachment attachment;
    public AnimatorHelper animatorHelper;
    /**
     * Text queued by onActivityResult or onDocCreateResult. It is shown and cleared by
     * onReceiptsLoaded only while messagePending is true.
     */
    public String message;
    public boolean messagePending;
    /**
     * Card code of the card being viewed. In CardReceipt mode onChildClick sends it in place of
     * each record's card corp code.
     */
    public String cardCode;
    /**
     * These four values come back from the business-trip document screen (request 4210).
     * openBizTripDocument sends them back to that screen when it is reopened.
     */
    public String attachedFiles;
    public String receiptListJson;
    public String rptNameComment;
    public String orgListSelect;
    public CommAlertDialog loadingDialog;
    /**
     * Only "Y", in any case, switches on add-more mode. It is overwritten by the 4210 result and
     * can become null there; isAddMoreReceipt treats null as off.
     */
    public String addMoreReceipt = "N";
    /**
     * Sent as ITEM_REC only while isAddMoreReceipt() is true.
     */
    public String itemRecord = "";   // 추가 항목리스트 정보

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectViewModel = new ReceiptSelectViewModel(getApplication());
        viewModel = new ReceiptListViewModel(getApplication());
        loginViewModel = new LoginViewModel(getApplication());
        new PermissionViewModel(getApplication());

        sections = new ArrayList<>();
        receiptSelectDialog = new ReceiptSelectDialog(this, selectViewModel);
        attachment = new Attachment();
        // Upload results come back to this activity through onSuccess and onFailure.
        uploadClient = new UploadClient(getApplication(), this);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        // 75: 레이아웃의 viewModel 바인딩 변수 ID
        initBinding(R.layout.activity_receipt_list, viewModel, 75);
        observeLoading();
        setContext(this);

        // super.binding is only set by initBinding above, so this cast and every field taken from
        // the binding must come after that call.
        binding = (ReceiptListBinding5) super.binding;
        listView = binding.listView;
        filterLayout = binding.filterLayout;
        sumText = binding.sumText;
        scrollView = binding.scrollView;
        appBar = binding.appBar;
        floatingButton = binding.floatingButton;
        radioGroup = binding.radioGroup;
        backButton = binding.backButton;

        floatingButton.setOnFloatingButtonClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);

        // The shared comm_alert_dialog layout is set up to show only its loading part: the alert
        // section is hidden, the loading section is shown, and it carries the receipt_list_20
        // text. The dialog cannot be cancelled by back or an outside touch.
        String loadingMessage = getString(R.string.receipt_list_20);

        View loadingDialogView = LayoutInflater.from(this).inflate(R.layout.comm_alert_dialog, null);
        f_2.j = new CommAlertDialog(this, loadingDialogView);
        f_2.j.setCancelable(false);
        f_2.j.setCanceledOnTouchOutside(false);

        TextView ocr_loading_message = loadingDialogView.findViewById(R.id.tv_loading_message);
        ocr_loading_message.setText(loadingMessage);

        LinearLayout ln_alert = loadingDialogView.findViewById(R.id.ln_alert);
        ln_alert.setVisibility(View.GONE);

        LinearLayout ln_alert_loading = loadingDialogView.findViewById(R.id.ln_alert_loading);
        ln_alert_loading.setVisibility(View.VISIBLE);

        ImageView iv_loading_gif = loadingDialogView.findViewById(R.id.iv_loading);
        // Loads the animated loading drawable into the dialog's image view, with
        // DiskCacheStrategy.ALL for caching.
        c.d.a.b_2.c(this).a(Integer.valueOf(R.drawable.loading_gif)).a(DiskCacheStrategy.ALL)
                .a(new DrawableImageViewTarget(iv_loading_gif));

        loadingDialog = f_2.j;

        animatorHelper = new AnimatorHelper(this);
        // 500 ms matches the postDelayed delay in hideFilterLayout, so the filter layout is set
        // GONE as the animation ends.
        animatorHelper.duration = 500L;

        // The app bar starts collapsed. onReceiptsLoaded collapses it again after a
        // pull-to-refresh.
        appBar.setExpanded(false);

        binding.toolbar.setVisibility(View.VISIBLE);
        sumText.setOnClickListener(new ReceiptListSearchOpenListener(this));

        swipeRefresh = binding.swipeRefresh;
        swipeRefresh.setColorSchemeResources(R.color.color_0c419a);
        swipeRefresh.setOnRefreshListener(new ReceiptListRefreshListener(this));

        // The third argument makes this activity the adapter's action listener, which receives
        // onChildClick, onCheckChanged and onStatusClick.
        adapter = new ReceiptListAdapter(this, sections, this);
        ExpandableAdapterWrapper wrapper = new ExpandableAdapterWrapper(adapter);
        listView.setAdapter(wrapper);
        listView.setOnTouchFloatingGroupListener(new ReceiptListGroupExpandListener(this));

        // Each observer is built with this activity, so it can reach the public fields and the
        // static helpers further down.
        viewModel.getSectionsLiveData().observe(this, new ReceiptListObserver(this));
        viewModel.getClickEvent().observe(this, new ListClickObserver(this));
        viewModel.getSelectionState().observe(this, new ListVisibilityObserver(this));
        viewModel.getReloadEvent().observe(this, new ReceiptListRefreshObserver(this));
        viewModel.getPaperLiveData().observe(this, new ReceiptListBizTripObserver(this));
        viewModel.flagLiveData.observe(this, new ReceiptListDeleteObserver(this));
        viewModel.getErrorLiveData().observe(this, new ReceiptListValidationObserver(this));

        // Any exception during mode setup is only printed. The screen is then left partly
        // configured, but the scroll listener and menu observers below are still attached.
        try {
            FlexibleToolBar toolbar = binding.toolbar;

            toolbar.reset();
            toolbar.setOnToolBarClickListener(this);

            receiptType = ReceiptListViewModel.takeReceiptType();
            switch (receiptType) {
                case CardReceipt: {
                    CardData cardData = new CardData(this, getIntent());
                    cardCode = cardData.params.getCardCode();

                    // If the lookup fails, bgColor, textColor and iconRes keep their previous
                    // values, which are 0 on first creation.
                    TextBlock textBlock = f_2.j(cardCode);
                    if (textBlock != null) {
                        bgColor = Color.parseColor(textBlock.bgColor);
                        textColor = Color.parseColor(textBlock.fontColor);
                        iconRes = textBlock.logoRes;
                    }

                    String title;
                    // An empty or null nickname gives just the date text from index 12. Otherwise
                    // the nickname is cut to 12 characters plus "...": "Corporate Travel Card" (21
                    // chars) becomes "Corporate Tr...", then "  |  " and the same date slice are
                    // appended.
                    if (cardData.params.getCardNickName() == null || cardData.params.getCardNickName().equals("")) {
                        title = cardData.params.getDateText().substring(12);
                    } else {
                        String nickname = cardData.params.getCardNickName();
                        if (nickname.length() > 12) {
                            nickname = nickname.substring(0, 12) + "...";
                        }
                        title = nickname + "  |  " + cardData.params.getDateText().substring(12);
                    }

                    toolbar.setToolBarTitle("");
                    // The grey back icon is used on the two light backgrounds, color_ffffff and
                    // color_f7da13. Every other card colour gets the white back icon.
                    int icon = bgColor == ContextCompat.getColor(this, R.color.color_ffffff) || bgColor == ContextCompat.getColor(this, R.color.color_f7da13) ?
                            R.drawable.app_bar_main_back_icon_grey : R.drawable.back_w;
                    toolbar.setItemIcon(0, icon, 0, 0);
                    // iconRes 0 means no logo was found, so item 0 shows the card's override code
                    // as text. Otherwise item 0's icon is set a second time, to the card logo.
                    if (iconRes == 0) {
                        toolbar.setItemText(0, cardData.params.getOverrideCode(), 0, 0);
                    } else {
                        toolbar.setItemIcon(0, iconRes, 0, 0);
                    }

                    toolbar.setItemText(1, title, 0, 20);

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    // GradientDrawable takes x/y radius pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners. This rounds only the top two corners
                    // by 36 px.
                    drawable.setCornerRadii(new float[]{
                            36, 36,
                            36, 36,
                            0, 0,
                            0, 0});
                    drawable.setColor(bgColor);
                    toolbar.setBackground(drawable);
                    toolbar.setItemTextStyle(1, 1, 14, textColor);

                    adapter.filter = cardData.params.getReceiptType();
                    adapter.overrideCode = cardData.params.getOverrideCode();
                    viewModel.setInquiryCard(cardData.params.getReceiptType(), cardData.params.getDateText(), cardData.params.getCardCode());
                    // The second argument is "Y" only when the radio group is visible and
                    // radio_document1 is checked. Its visibility is only changed further down, so
                    // this first request sees the layout's initial state.
                    viewModel.requestInquiry(true, radioGroup.getVisibility() == View.VISIBLE && radioGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");

                    floatingButton.setVisibility(View.GONE);
                    scrollView.setNestedScrollingEnabled(false);
                    // Fills the footer from intent extras: the approved total, the remaining
                    // limit, and a "Y"/other flag that decides whether the limit is shown.
                    updateSummary(cardData.getExtra("APPR_SUM_AMT"), cardData.getExtra("CARD_RESTLMT_AMT"), cardData.getExtra("CARD_RESTLMT_YN"));

                    // Only receipt type "3" shows the list header, which submits through
                    // ReceiptSubmitClickListener. A RESULT_OK for request 4215 clicks this header
                    // again.
                    if (cardData.params.getReceiptType().equals("3")) {
                        binding.listHeader.setVisibility(View.VISIBLE);
                        binding.listHeader.setOnClickListener(new ReceiptSubmitClickListener(this, cardData));
                    }

                    // 개인카드 등록 상태에 따른 화면 구성
                    String prvcdRegSts = cardData.getExtra("PRVCD_REG_STS");
                    // The literal comes first, so a missing (null) status goes to the else branch
                    // instead of throwing. The radio group needs both an API card code and receipt
                    // type "3".
                    if ("1".equalsIgnoreCase(prvcdRegSts) || "2".equalsIgnoreCase(prvcdRegSts)) {
                        if (viewModel.isApiCode(cardData.params.getCardCode()) && cardData.params.getReceiptType().equals("3")) {
                            radioGroup.setVisibility(View.VISIBLE);
                        } else {
                            radioGroup.setVisibility(View.GONE);
                        }
                        binding.backButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.backButton.setVisibility(View.GONE);
                        binding.listHeader.setVisibility(View.GONE);
                    }

                    backButton.setOnClickListener(new ReceiptFilterClickListener(this, cardData));
                    break;
                }

                // Other receipts use a plain white toolbar, no adapter filter or override code, a
                // visible floating button and nested scrolling.
                case OtherReceipt: {
                    toolbar.reset();
                    toolbar.setBackgroundColor(getResources().getColor(android.R.color.white));
                    toolbar.setItemIcon(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);

                    adapter.filter = "";
                    adapter.overrideCode = "";
                    viewModel.requestInquiry(true, radioGroup.getVisibility() == View.VISIBLE && radioGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");

                    floatingButton.setVisibility(View.VISIBLE);
                    appBar.setVisibility(View.VISIBLE);
                    scrollView.setNestedScrollingEnabled(true);

                    // Row checkboxes act as multi-select only when PPP approval is enabled.
                    // Otherwise onCheckChanged opens the expense management list instead.
                    if (!loginViewModel.isPppApprovalEnabled()) {
                        adapter.multiSelect = false;
                    } else {
                        adapter.multiSelect = true;
                    }

                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView.setOnScrollListener(new ReceiptListScrollListener(this));

        // Both selectViewModel observers get the same Bundle instance, so values one of them puts
        // in it are visible to the other.
        Bundle bundle = new Bundle();
        selectViewModel.getRouteData().observe(this, new ReceiptListFuelCostObserver(this, bundle));
        selectViewModel.getSelectedMenu().observe(this, new ReceiptListMenuObserver(this, bundle));
    }

    /**
     * Makes a snackbar with empty text and then restyles its text view: the message with a blue
     * done icon on the left and a custom background. Any styling failure is printed and no
     * snackbar is shown.
     */
    public static void showDoneSnackbar(ReceiptListActivity activity, String message) {
        View view = activity.binding.rootLayout;
        try {
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(view, "", 0);
            FrameLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.container_snackbar));
            Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_done_blue, null);
            TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
            textView.setText(message);
            // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL. Below, unit 1 is
            // TypedValue.COMPLEX_UNIT_DIP (15 dp text), and -2 is WRAP_CONTENT for both
            // dimensions.
            textView.setGravity(8388627);
            textView.setCompoundDrawablePadding(14);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setTextSize(1, 15.0F);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_0c419a));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(f_2.a(15.0F, activity), f_2.a(3.0F, activity), f_2.a(15.0F, activity),
                    f_2.a(3.0F, activity));
            textView.setLayoutParams(params);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after receipts arrive. If the load came from pull-to-refresh, it also stops the
     * spinner, turns off clear-on-load, collapses the app bar and leaves selection mode. The
     * loading indicator is always hidden.
     */
    public static void onReceiptsLoaded(ReceiptListActivity activity) {
        if (activity.swipeRefresh.isRefreshing()) {
            activity.swipeRefresh.setRefreshing(false);
            activity.viewModel.setClearOnLoad(false);
            activity.appBar.setExpanded(false);
            activity.hideFilterLayout();
        }
        activity.viewModel.hideLoading();
        // The flag is cleared before the message is shown, so each queued message appears once,
        // after the reload that the result handler started.
        if (activity.messagePending) {
            activity.messagePending = false;
            String message = activity.message;
            f_2.a(activity, activity.binding.rootLayout, message);
        }
    }

    public static ArrayList getSections(ReceiptListActivity context) {
        return context.sections;
    }

    public static ReceiptListAdapter getAdapter(ReceiptListActivity context) {
        return context.adapter;
    }

    /**
     * In add-more mode, back does not leave the screen. It reopens the business-trip document with
     * the receipt list last returned, and the total is not recomputed first.
     */
    @Override
    public void onBackPressed() {
        if (isAddMoreReceipt()) {
            openBizTripDocument(receiptListJson);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFloatingButtonClick(View v) {
        // The dialog's choices come back through the selectViewModel route and menu observers
        // registered at the end of onCreate.
        receiptSelectDialog.dialog.show();
    }

    @Override
    public void onChildClick(int group, int child) {
        try {
            // Rows open only while filterLayout is GONE. hideFilterLayout is the path in this
            // class that sets it GONE; while the layout is visible, taps do nothing.
            if (filterLayout.getVisibility() == View.GONE) {
                viewModel.setSections(sections);

                CardApprovalRecord record = viewModel.getRecord(group, child);

                ApprovalData data = new ApprovalData(this);
                data.params.setCardNo(record.cardNo);
                data.params.setApvDt(record.apvDt);
                data.params.setApvSeq(record.apvSeq);
                data.params.setApvTm(record.apvTm);
                data.params.setApvNo(record.apvNo);
                data.params.setApvAmt(record.apvAmt);
                data.params.setApvCanYn(record.apvCanYn);
                data.params.setApvCanDt(record.apvCanDt);
                data.params.setMestNo(record.mestNo);
                data.params.setMestNm(record.mestNm);
                data.params.setMestBizNo(record.mestBizNo);
                data.params.setRcptTxSts(record.rcptTxSts);
                // In CardReceipt mode the screen's cardCode, RECEIPT_TYPE "1", an empty docNo and
                // the ViewModel's inquiry code replace record values. Other receipts use the
                // record's own card corp code, doc number and txGb, with RECEIPT_TYPE "2".
                data.params.setCardCorpCdValue(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? cardCode : record.cardCorpCd);
                data.params.setCardNickNm(record.cardNickNm);
                data.params.setRcptRfsSts(record.rcptRfsSts);
                data.params.setApprSeqNo(record.apprSeqNo);
                data.params.setInqGrp(record.inqGrp);
                data.params.setEtcRegYn(record.etcRegYn);
                data.params.setEtcImgYn(record.etcImgYn);
                data.params.setEtcRcptImgUrl(record.etcRcptImgUrl);
                data.params.setCurrCd(record.currCd);
                data.params.setOvrsTxAmt(record.ovrsTxAmt);
                data.params.setPppApprSts(record.pppApprSts);
                data.params.setPppApprGb(record.pppApprGb);
                data.params.setImgYn(record.imgYn);
                data.bundle.putString("RECEIPT_TYPE", receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? "1" : "2");
                data.params.setDocNo(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? "" : record.docNo);
                data.params.setTxGb(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? viewModel.getInqCd() : record.txGb);
                // An other receipt's TX_SEQ, which the create and detail screens read, comes as its APV_SEQ.
                data.bundle.putString("TX_SEQ", record.apvSeq);
                // Card receipts take the overseas flag from invertFlag(prvcdOvrsGb). Other
                // receipts compute it from the currency: currCd "KRW" or "" gives "0", and "USD"
                // gives "1". The overseas amount and currency fields that follow are empty strings
                // for other receipts.
                data.params.setOvrsGb(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? viewModel.invertFlag(record.prvcdOvrsGb) : (record.currCd.equals("KRW") || record.currCd.equals("") ? "0" : "1"));
                data.params.setOvrsCurrCd(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.ovrsCurrCd : "");
                // This setter runs after the setOvrsTxAmt call above, so its value is the one
                // sent.
                data.params.setOvrsTxAmt(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.ovrsTxAmt : "");
                data.params.setOvrsPurchDt(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.ovrsPurchDt : "");
                data.params.setRcptOvrsCurrCd(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.rcptOvrsCurrCd : "");
                data.params.setRcptOvrsPurchAmt(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.rcptOvrsPurchAmt : "");
                data.params.setPurchUsdAmt(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.purchUsdAmt : "");
                data.params.setPurchExrate(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.purchExrate : "");
                data.params.setPurchAmt(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.purchAmt : "");
                data.params.setPurchConvFee(receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt) ? record.purchConvFee : "");
                data.bundle.putString("EDIT_YN", "Y");
                data.bundle.putString("SAVE_YN", "Y");
                data.params.setClsYn(record.clsYn);

                // The tapped record is kept in the ViewModel and page selection is cleared before
                // leaving the screen.
                viewModel.setPendingRecord(record);
                viewModel.setPageSelected(false);

                Intent intent = null;
                // An other receipt whose etcRegYn is "N" (in any case) opens the create screen.
                // Every other row, including all card receipts, opens the detail screen.
                if (!receiptType.equals(ReceiptListViewModel.ReceiptType.CardReceipt)) {
                    if (record.etcRegYn.equalsIgnoreCase("N")) {
                        intent = new Intent(this, CreateNewReceiptActivity.class);
                    } else {
                        intent = new Intent(this, ReceiptDetailActivity.class);
                    }
                } else {
                    intent = new Intent(this, ReceiptDetailActivity.class);
                }
                intent.putExtras(data.bundle);
                // The result comes back to onActivityResult under 4169, where its result code
                // picks the message and the reload.
                startActivityForResult(intent, 4169);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckChanged(int group, int child, boolean checked) {
        try {
            // Without PPP approval, a checkbox only opens the expense management list. It returns
            // before any selection state is touched.
            if (!loginViewModel.isPppApprovalEnabled()) {
                Intent intent;
                intent = new Intent(this, ExpenseManagementListActivity.class);
                startActivity(intent);

                return;
            }

            // Checking adds the item and unchecking removes it, each followed by updateCheckState.
            // selectPage then gets the same position and flag.
            viewModel.setSections(sections);

            if (checked) {
                viewModel.toggleItem(group, child);
                viewModel.updateCheckState(true);
            } else {
                viewModel.removeItem(group, child);
                viewModel.updateCheckState(false);
            }

            viewModel.selectPage(group, child, checked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // Changing the document radio button clears all filters and records, then runs a fresh
            // inquiry with the "Y"/"N" flag taken from the new selection.
            if (group.getId() == radioGroup.getId()) {
                resetFilters();
                viewModel.requestInquiry(true, radioGroup.getVisibility() == View.VISIBLE && radioGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToolBarClick(int position, View view) {
        // Item 0 is the back icon or card logo slot, and tapping it closes the screen. Other
        // positions are ignored.
        if (position == 0) {
            finish();
        }
    }

    public static void resetFilters(ReceiptListActivity context) {
        context.resetFilters();
    }

    /**
     * Full reset: resets the filter and reloads, then clears the records and the query parameters.
     * It is used for result codes 4168, 4194, 4211 and unknown codes.
     */
    public final void resetFilters() {
        viewModel.resetAndReload();
        viewModel.clearRecords();
        viewModel.clearQueryParams();
    }

    /**
     * Does nothing unless the filter layout is showing. It runs the animation built by e_2.b, sets
     * the layout GONE 500 ms later, and puts back the divider, floating button and nested
     * scrolling. It also clears the check state in both the adapter and the ViewModel.
     */
    public final void hideFilterLayout() {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            animatorHelper.animation = e_2.b(filterLayout);
            AnimationRunner.run(animatorHelper).postDelayed(new Runnable() {
                @Override
                public void run() {
                    filterLayout.setVisibility(View.GONE);
                }
            }, 500L);

            binding.divider.setVisibility(View.GONE);
            binding.floatingButton.setEnabled(true);
            scrollView.setNestedScrollingEnabled(true);

            adapter.clearSelection();
            viewModel.clearCheckedCounts();

            viewModel.clearCheckedSections();
        }
    }

    public static void hideFilterLayout(ReceiptListActivity context) {
        context.hideFilterLayout();
    }

    /**
     * Lighter than resetFilters. Selection is reset and records reloaded, and the query parameters
     * are kept. It is used for result codes 4160–4166.
     */
    public final void refreshFilterValues() {
        viewModel.resetSelection();
        viewModel.reloadRecords();
    }

    public final void onDocCreateResult(boolean docCreated) {
        // The static receipt type is set back to OtherReceipt whether or not a document was
        // created. This undoes the ResolutionReceipt value set on the add-more path.
        ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.OtherReceipt;
        if (docCreated) {
            hideFilterLayout();
            viewModel.resetSelection();
            adapter.notifyDataSetChanged();
            message = getString(R.string.receipt_message_06);
            messagePending = true;
            refreshFilterValues();
            viewModel.requestInquiry(true, (radioGroup.getVisibility() == View.VISIBLE && radioGroup.getCheckedRadioButtonId() == R.id.radio_document1) ? "Y" : "N");
            // The stored success flag is removed, so a later 4210 result without a new document
            // does not read the old "Y".
            StateStore.getInstance().remove("CREATE_DOC_SUCCESS");
        }
    }

    /**
     * Called only in CardReceipt mode, after bgColor and textColor are set, so the footer takes
     * the card colours. With useLimit "Y" the remaining limit is shown in titleText and
     * emptyLayout is made visible; with any other value emptyLayout is hidden.
     */
    @SuppressLint("SetTextI18n")
    public final void updateSummary(String totalAmount, String totalRemain, String useLimit) {
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setBackgroundColor(bgColor);

        binding.totalText.setText(String.format(getString(R.string.comm_currency), totalAmount));
        binding.totalText.setTextColor(textColor);

        binding.feeText.setTextColor(textColor);
        binding.dateText.setTextColor(textColor);
        binding.countText.setTextColor(textColor);
        binding.noteText.setTextColor(textColor);

        if (useLimit.equals("Y")) {
            binding.titleText.setText(String.format(getString(R.string.comm_currency), totalRemain));
            binding.titleText.setTextColor(textColor);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive and null-safe, because the 4210 result can set addMoreReceipt to null.
     */
    public final boolean isAddMoreReceipt() {
        String addMoreReceipt = this.addMoreReceipt;
        return addMoreReceipt != null && addMoreReceipt.equalsIgnoreCase("Y");
    }

    @Override
    public void onPaperSelected(APPR_PAPER_RES_REC paperResRec, int position) {
        Intent intent = new Intent(this, CreateBizTripDocumentActivity.class);
        // Position 0 stores paper sequence "101" and BIZ_TRIP_DOC "N". Any other position stores
        // the selected paper's own sequence number and "Y".
        StateStore.getInstance().put("PAPER_SEQ_NO", position == 0 ? "101" : paperResRec.paperSeqNo);
        StateStore.getInstance().put("PAPER_NM", paperResRec.paperNm);
        StateStore.getInstance().put("BIZ_TRIP_DOC", position == 0 ? "N" : "Y");

        // The total is rebuilt from scratch over the checked records. For example, checked amounts
        // 3,000 and 7,000 give 10,000, which goes to the document screen as TOTAL_AMOUNT.
        viewModel.resetTotal();
        for (CardApprovalRecord element : viewModel.getCheckedRecords()) {
            viewModel.addAmount(element);
        }
        intent.putExtra("TOTAL_AMOUNT", f_2.k(String.valueOf(viewModel.getTotalAmount())));
        intent.putExtra("RCP_LIST", GsonUtil.toJson(viewModel.getCheckedRecords()));

        intent.putExtra("ATTACHED_FILES", attachedFiles);
        intent.putExtra("ADD_MORE_RECEIPT", addMoreReceipt);
        if (isAddMoreReceipt()) {
            intent.putExtra("ITEM_REC", itemRecord);
        }
        startActivityForResult(intent, 4210);
        // The shared section list is handed back to the ViewModel and the list redrawn right after
        // launching the document screen.
        viewModel.setSections(sections);

        adapter.notifyDataSetChanged();
    }

    /**
     * Reopens the document screen with state from an earlier 4210 result. TOTAL_AMOUNT uses
     * whatever total the ViewModel holds, so the 4192 handler sums the returned receipts before
     * calling this.
     */
    public final void openBizTripDocument(String rcplist) {
        Intent intent = new Intent(this, CreateBizTripDocumentActivity.class);
        intent.putExtra("RCP_LIST", rcplist);
        intent.putExtra("TOTAL_AMOUNT", f_2.k(String.valueOf(viewModel.getTotalAmount())));
        intent.putExtra("ATTACHED_FILES", attachedFiles);
        intent.putExtra("ADD_MORE_RECEIPT", addMoreReceipt);
        intent.putExtra("ANIMATION", "ANIMATION");
        intent.putExtra("RPT_NAME_COMMENT", rptNameComment);
        intent.putExtra("ORG_LIST_SELECT", orgListSelect);

        if (isAddMoreReceipt()) {
            intent.putExtra("ITEM_REC", itemRecord);
        }

        startActivityForResult(intent, 4210);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4169: {
                try {
                    if (resultCode == RESULT_OK) {

                        ResultData resultData = new ResultData(this, data);
                        messagePending = true;
                        // Every RESULT_OK from the create or detail screen queues a message,
                        // except 4165 and unknown codes. For example, 4161 queues
                        // receipt_message_02 and calls refreshFilterValues. After the inquiry
                        // below loads, onReceiptsLoaded shows the message. 4167 falls to default.
                        switch (resultData.params.getResultCode()) {
                            case 4160:
                                message = getString(R.string.receipt_message_01);
                                refreshFilterValues();
                                break;
                            case 4161:
                                message = getString(R.string.receipt_message_02);
                                refreshFilterValues();
                                break;
                            case 4162:
                                message = getString(R.string.receipt_message_04);
                                refreshFilterValues();
                                break;
                            case 4163:
                                message = getString(R.string.receipt_message_03);
                                refreshFilterValues();
                                break;
                            case 4164:
                                message = getString(R.string.receipt_message_05);
                                refreshFilterValues();
                                break;
                            case 4165:
                                messagePending = false;
                                refreshFilterValues();
                                break;
                            case 4166:
                                message = getString(R.string.receipt_message_07);
                                refreshFilterValues();
                                break;
                            case 4168:
                                message = getString(R.string.receipt_message_08);
                                resetFilters();
                                break;
                            case 4194:
                            case 4211:
                                message = getString(R.string.receipt_message_09);
                                resetFilters();
                                break;
                            default:
                                messagePending = false;
                                resetFilters();
                                break;
                        }

                        // Runs after every RESULT_OK result code, on top of the refresh or reset
                        // chosen above.
                        viewModel.requestInquiry(true, (radioGroup.getVisibility() == View.VISIBLE && radioGroup.getCheckedRadioButtonId() == R.id.radio_document1) ? "Y" : "N");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 4192: {
                try {
                    if (resultCode == RESULT_OK) {
                        // The resolution screen returns the full receipt list as JSON. Its amounts
                        // are summed into the ViewModel total before the document screen is
                        // reopened with the same list re-serialized.
                        receiptListJson = data.getStringExtra("RECEIPT_LIST_ALL");

                        ArrayList<CardApprovalRecord> receiptList = (ArrayList<CardApprovalRecord>) GsonUtil.fromJson(receiptListJson,
                                new TypeToken<ArrayList<CardApprovalRecord>>() {}.getType());

                        viewModel.resetTotal();
                        for (CardApprovalRecord element : receiptList) {
                            viewModel.addAmount(element);
                        }
                        openBizTripDocument(GsonUtil.toJson(receiptList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4215: {
                try {
                    if (resultCode == RESULT_OK) {
                        // Repeats the submit action of the list header, which is only visible for
                        // receipt type "3".
                        binding.listHeader.performClick();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4210: {

                try {
                    if (resultCode == RESULT_OK) {
                        String apprLineSeqNo = data.getStringExtra("APPRLINE_SEQ_NO");
                        // The document screen's return values replace the stored state, and any of
                        // them can be null if the extra is missing.
                        addMoreReceipt = data.getStringExtra("ADD_MORE_RECEIPT");
                        attachedFiles = data.getStringExtra("ATTACHED_FILES");
                        receiptListJson = data.getStringExtra("PRE_RECEIPT_LIST");
                        itemRecord = data.getStringExtra("ITEM_REC");
                        rptNameComment = data.getStringExtra("RPT_NAME_COMMENT");
                        orgListSelect = data.getStringExtra("ORG_LIST_SELECT");
                        // Add-more mode switches the static type to ResolutionReceipt and opens
                        // the resolution screen. Its 4192 result reopens the document screen,
                        // which can lead back here.
                        if ("Y".equals(addMoreReceipt)) {

                            ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.ResolutionReceipt;
                            Intent intent = new Intent(this, ReceiptResolutionActivity.class);
                            intent.putExtra("RECEIPT_LIST_ALL", receiptListJson);
                            intent.putExtra("ADD_FROM_RCP_LIST", "Y");
                            intent.putExtra("ANIMATION", "ANIMATION");

                            startActivityForResult(intent, 4192);
                        } else {

                            // An APPRLINE_SEQ_NO of "Y" shows the empty-document info dialog
                            // instead of checking for a created document.
                            if (apprLineSeqNo != null && apprLineSeqNo.equals("Y")) {
                                showEmptyDialog();
                            } else {
                                String docSuccess = StateStore.getInstance().getString("CREATE_DOC_SUCCESS");
                                onDocCreateResult(docSuccess.equals("Y"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 9997: {
                if (resultCode == RESULT_OK) {
                    try {
                        // RESULT_OK for 9997 closes the receipt menu and shows the loading dialog,
                        // then uploads the captured image.
                        receiptSelectDialog.dialog.dismiss();

                        showLoadingDialog();

                        // The channel, portal, institution and user ids come from StateStore.
                        String chnlId = StateStore.getInstance().getString("CHNL_ID");
                        String ptlId = StateStore.getInstance().getString("PTL_ID");
                        String userInttId = StateStore.getInstance().getString("USE_INTT_ID");
                        String userId = StateStore.getInstance().getString("USER_ID");
                        UploadRequest uploadRequest = new UploadRequest();
                        uploadRequest.channelId = chnlId;
                        uploadRequest.ptlId = ptlId;
                        uploadRequest.useInttId = userInttId;
                        uploadRequest.userId = userId;

                        // The photo CameraActivity left in AlertDialogHolder is read for the upload
                        // and then set to null, so the same file cannot be sent twice.
                        uploadRequest.file = f_2.a(AlertDialogHolder.capturedBitmap);
                        uploadRequest.fileName = AlertDialogHolder.capturedFileName;
                        uploadClient.upload(uploadRequest);

                        // The bitmap is released after upload() is called; the file name field is
                        // left as it is.
                        AlertDialogHolder.capturedBitmap = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(final Object data) {
        try {
            // The upload response is parsed into FileInfo. Its image path is kept in attachment
            // and passed to the ViewModel to fetch the receipt image. Parse errors are only
            // printed.
            FileInfo fileInfo = GsonUtil.fromJson(data, FileInfo.class);
            attachment.imagePath = fileInfo.imagePath;
            viewModel.requestReceiptImage(attachment.imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
        // Closes the loading dialog opened for the 9997 upload and reports the failure text under
        // the alert_01 title.
        hideLoadingDialog();
        f_2.a(this, message, getString(R.string.alert_01), null, true);
    }

    /**
     * The views are looked up after show(), when the dialog's content view is in place. The yes
     * button only dismisses. Tapping the HTML guide text sends an ACTION_VIEW intent for a web
     * page.
     */
    public final void showEmptyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ReceiptListActivity.this);
        LayoutInflater inflater = LayoutInflater.from(ReceiptListActivity.this);
        View dialogView = inflater.inflate(R.layout.create_doc_empty_dialog_info, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        TextView guide = alertDialog.findViewById(R.id.tv_point1);
        guide.setText(Html.fromHtml(getString(R.string.create_document_05)));

        alertDialog.findViewById(R.id.info_btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.findViewById(R.id.tv_point1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse("https://www.company.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStatusClick(String exceptionCode) {
        // Code "0" gives comm_document_disable_create_01. Codes "2" and "3" show nothing. Every
        // other code, including an empty one, gives comm_document_disable_create_02.
        int message = 0;
        switch (exceptionCode) {
            case "0":
                message = R.string.comm_document_disable_create_01;
                break;
            case "2":
            case "3":
                return;
            default:
                message = R.string.comm_document_disable_create_02;
                break;
        }
        f_2.a(this, getString(message), getString(R.string.alert_01), null, true);
    }

}
