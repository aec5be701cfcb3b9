/*
 * Runs a receipt search screen: radio-button filters, a keyword box and start/end date fields
 * build a query in ReceiptSearchViewModel, and runSearch copies that query into
 * ReceiptListViewModel and asks it for a fresh inquiry whose sections feed an expandable list.
 * Tapping a receipt opens a create or detail screen. When the login view model allows it, checking
 * receipts collects them, and choosing a paper type then starts the document screen, whose results
 * can loop back through a resolution screen using request codes 4210 and 4192. String fields such
 * as addMoreReceipt, attachedFiles, rptNameComment, orgListSelect and itemRec carry state between
 * those round trips, and the static ReceiptListViewModel.receiptType is switched as the screen
 * changes mode. The floating button opens a menu dialog, and a captured image returned under
 * request code 9997 is uploaded, with onSuccess and onFailure as the upload callbacks.
 */
package com.telvavia.bizplay.ui.receipt.list;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.dialog.AlertDialogHolder;

import app.listview.ExpandableAdapterWrapper;
import app.upload.UploadClient;
import app.upload.UploadRequest;
import app.databinding2.ReceiptListBinding7;
import file.attachment.Attachment;
import app.form.state.ApprovalData;
import app.form.state.ResultData;
import app.model.file.FileInfo;
import app.receipt.card.CardApprovalRecord;
import app.login.handlers.LoginViewModel;
import app.receipt.ReceiptSection;
import app.receipt.listener.PaperTypeObserver;
import app.receipt.listener.ReceiptListAdapter;
import app.receipt.listener.ReceiptSearchClickListener;
import app.receipt.listener.ReceiptSearchEditorActionListener;
import app.receipt.listener.ReceiptSearchExpandClickListener;
import app.receipt.listener.ReceiptSearchFilterClickListener;
import app.receipt.listener.ReceiptSearchFuelCostObserver;
import app.receipt.listener.ReceiptSearchGroupExpandListener;
import app.receipt.listener.ReceiptSearchListObserver;
import app.receipt.listener.ReceiptSearchMenuObserver;
import app.receipt.listener.ReceiptSearchRefreshListener;
import app.receipt.listener.ReceiptSearchScrollListener;
import app.receipt.listener.ReceiptSearchSecondFilterClickListener;
import app.receipt.listener.ReceiptSearchSubmitClickListener;
import app.receipt.listener.ReceiptSearchViewModel;
import app.receipt.listener.SearchClickObserver;
import app.receipt.listener.SearchEnabledObserver;
import app.receipt.listener.SearchVisibilityObserver;
import app.receipt.menu.ReceiptSelectDialog;
import app.receipt.expensereport.ExpenseReportDialog;
import app.animation.AnimatorHelper;
import app.cache.StateStore;
import app.network.api.GsonUtil;
import app.util.KeyboardUtil;
import c.e.c.a0.a_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;
import com.telvavia.bizplay.comm.ui.BizEditText;
import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;
import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

import java.util.ArrayList;

/**
 * 영수증 리스트 검색 화면
 */
public class ReceiptSearchActivity
        extends BaseActivity
        implements FlexibleToolBar.OnToolBarClickListener,
        ReceiptListAdapter.OnReceiptActionListener,
        FloatingButton.OnFloatingButtonClickListener,
        RadioGroup.OnCheckedChangeListener,
        UploadClient.UploadCallback,
        ExpenseReportDialog.OnPaperSelectedListener {


    /**
     * Read by runSearch as it stands when the search runs, so whatever sets it must do so before
     * runSearch is called; the empty default means no keyword.
     */
    public String keyword = "";    // 키워드 검색 문자열

    /**
     * Heavier reset than clearSelection: it reloads, then drops the loaded records and the stored
     * query parameters, so the next inquiry starts from an empty list with no carried-over search.
     * onActivityResult uses it for the 4194, 4211 and 4168 result codes and for any code it does
     * not list.
     */
    public final void resetSearchState() {
        receiptListViewModel.resetAndReload();
        receiptListViewModel.clearRecords();
        receiptListViewModel.clearQueryParams();
    }

    /**
     * Lighter reset that keeps the current query and records but clears the selection and reloads
     * the records, used after most detail-screen results and after a document is created.
     */
    public final void clearSelection() {
        receiptListViewModel.resetSelection();
        receiptListViewModel.reloadRecords();
    }

    public ReceiptListBinding7 searchBinding;           // 데이터 바인딩 객체
    /**
     * Owns the loaded sections, the checked records, the running total and the query parameters;
     * this activity reads and writes it from list callbacks, activity results and the static
     * helpers below.
     */
    public ReceiptListViewModel receiptListViewModel;
    public FloatingGroupExpandableListView receiptListView;   // 리스트 뷰
    public LinearLayout                    searchFormLayout;
    public NestedScrollView                scrollView;
    public AppBarLayout appBarLayout;
    public FloatingButton                  floatingButton;
    /**
     * Despite the field name, it is bound in onCreate to the form's submit button and gets
     * ReceiptSearchSubmitClickListener.
     */
    public Button   resetButton;        // 검색 버튼
    public BizEditText                     keywordEdit;
    public LinearLayout                    bodyLayout;    // 메인 레이아웃


    public TextView                        startDateText; // 검색 시작 일자
    public TextView                        endDateText;   // 검색 종료 일자
    public TextView                 searchToggleText; // 검색 레이아웃 표시/숨김 버튼
    /**
     * Bound to the header divider and shown only while searching is disabled;
     * setSearchEnabled(false) makes it visible and setSearchEnabled(true) hides it again.
     */
    public View                     filterResetView;

    /**
     * These five groups all report to onCheckedChanged, which passes the checked button's child
     * position to a ReceiptSearchViewModel setter. The field names do not match the setters:
     * typeRadioGroup sets the status, statusRadioGroup sets the doc type and amountRadioGroup sets
     * the period.
     */
    public RadioGroup typeRadioGroup;
    public RadioGroup periodRadioGroup;
    public RadioGroup statusRadioGroup;
    public RadioGroup sortRadioGroup;
    public RadioGroup amountRadioGroup;
    public SwipeRefreshLayout              swipeRefreshLayout;

    public ReceiptListAdapter              receiptAdapter;

    public ReceiptSearchViewModel searchCondition;
    public ReceiptSelectViewModel receiptSelectViewModel;
    public ReceiptSelectDialog  dialogHolder;

    /**
     * The same list instance is handed to the adapter in onCreate and to
     * receiptListViewModel.setSections before clicks, checks and paper selection, so the adapter
     * and the view model work on one shared collection.
     */
    public ArrayList<ReceiptSection> selectedItems;

    public AnimatorHelper delayedRunner;                   // 지연 작업 진행
    /**
     * Used twice in hideSearchLayout: as the fade-out animator's duration and as the delay before
     * the body layout is set to GONE, so the view disappears when the fade ends. Changing it
     * changes both together.
     */
    public long                            hideDelayMillis = 500L; // 지연 시간
    public LoginViewModel                  accessChecker;

    /**
     * Set with messageText after document creation and detail-screen results; for result code 4165
     * and unlisted codes it is set back to false so no message is shown.
     */
    public boolean                         showMessage;    // 화면 메시지 표시 여부
    /**
     * Must stay non-null because equalsIgnoreCase is called on it when the document screen is
     * started; the 4210 result path turns a missing extra back into "N" for that reason.
     */
    public String addMoreReceipt = "N";
    /**
     * attachedFiles, receiptListAll, rptNameComment and orgListSelect are filled from the 4210
     * result and sent again with the next document-screen request, so the document's draft data
     * survives the round trip through the resolution screen.
     */
    public String attachedFiles;
    public String receiptListAll;
    public String messageText;
    public String rptNameComment;
    public String orgListSelect;
    public String itemRec = "";
    /**
     * Created in onCreate with this activity as its callback, so uploads started from the 9997
     * result land in onSuccess or onFailure below.
     */
    public UploadClient                    documentSaver;
    public Attachment                      attachmentInfo; // 첨부 정보


    /**
     * 검색 입력을 닫고 검색 레이아웃을 접는다
     *
     * @param activity 대상 화면
     * @param view     키보드를 내릴 뷰
     */
    public static void closeSearchForm(ReceiptSearchActivity activity, View view) {
        // The order matters here: focus is dropped first, then the collapsed title becomes the way
        // back into the form, the form is hidden, and the app bar and list interactions are
        // re-enabled before the keyboard is hidden.
        activity.keywordEdit.clearFocus();
        activity.searchToggleText.setVisibility(View.VISIBLE);
        activity.searchFormLayout.setVisibility(View.GONE);
        activity.setAppBarDraggable(true);
        activity.setSearchEnabled(true);
        KeyboardUtil.hideKeyboard(activity, view);
    }

    /**
     * 현재 검색 조건으로 리스트를 다시 조회한다
     *
     * @param activity 대상 화면
     */
    public static void runSearch(ReceiptSearchActivity activity) {
        // Records and old parameters are cleared before the new ones are set, so rows from the
        // previous query cannot mix with the new results. The true argument is passed to the same
        // inquiry call used after every activity result.
        activity.receiptListViewModel.clearRecords();
        activity.receiptListViewModel.clearQueryParams();
        activity.receiptListViewModel.setSearchParams(activity.keyword, activity.searchCondition.getStatus(),
                activity.searchCondition.getStartDate(), activity.searchCondition.getEndDate(),
                activity.searchCondition.getDocType(), activity.searchCondition.getSortKey(),
                activity.searchCondition.getPeriod());
        activity.receiptListViewModel.requestInquiry(true);
    }

    /**
     * Static helpers like this one and the two getters below give the separate listener and
     * observer classes access to this activity's private flow.
     */
    public static void collapseSearchLayout(ReceiptSearchActivity activity) {
        activity.hideSearchLayout();
    }

    /**
     * Returns the live shared list, not a copy, so changes made by the caller show up in the
     * adapter and the view model.
     */
    public static ArrayList getSelectedItems(ReceiptSearchActivity activity) {
        return activity.selectedItems;
    }

    public static ReceiptListAdapter getReceiptAdapter(ReceiptSearchActivity activity) {
        return activity.receiptAdapter;
    }

    public static void resetSearch(ReceiptSearchActivity activity) {
        activity.resetSearchState();
    }


    /**
     * 화면 생성 시 호출됨
     *
     * @param savedInstanceState 이전 상태 복원용 번들
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view models are created directly with the application rather than through a
        // provider, so they are rebuilt each time onCreate runs.
        receiptSelectViewModel = new ReceiptSelectViewModel(getApplication());
        receiptListViewModel = new ReceiptListViewModel(getApplication());
        searchCondition = new ReceiptSearchViewModel(getApplication());
        accessChecker = new LoginViewModel(getApplication());
        selectedItems = new ArrayList<>();
        dialogHolder = new ReceiptSelectDialog(this, receiptSelectViewModel);
        attachmentInfo = new Attachment();
        documentSaver = new UploadClient(getApplication(), this);

        applyStatusBarColor(this.getResources().getColor(R.color.color_ffffff));
        // The binding is created with receiptListViewModel as its variable, so the layout reads
        // list state from the same instance the activity changes.
        initBinding(R.layout.activity_receipt_list_search, receiptListViewModel, 75);
        observeLoading();

        // This static mode flag is shared beyond this screen; it is set to SearchReceipt here,
        // switched to ResolutionReceipt before the resolution screen opens, set back by
        // handleDocumentCreated, and set to OtherReceipt when the back button closes the screen.
        ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.SearchReceipt;

        // 오브젝트 정의
        searchBinding = (ReceiptListBinding7) binding;
        // All views below come from the binding, and several come from the included toolbar;
        // summaryText becomes the start date and titleText the end date.
        receiptListView = searchBinding.expandableList;
        bodyLayout = searchBinding.bodyLayout;

        keywordEdit = searchBinding.includedToolbar.optionsGroup.keywordEdit;
        searchToggleText = searchBinding.subtitleText;
        searchFormLayout = searchBinding.includedToolbar.footerLayout;
        scrollView = searchBinding.scrollView;
        appBarLayout = searchBinding.appBar;
        floatingButton = searchBinding.addButton;
        resetButton = searchBinding.includedToolbar.submitButton;
        filterResetView = searchBinding.headerDivider;

        startDateText = searchBinding.includedToolbar.summaryText;
        endDateText = searchBinding.includedToolbar.titleText;
        typeRadioGroup = searchBinding.includedToolbar.groupOne;
        periodRadioGroup = searchBinding.includedToolbar.groupFour;
        statusRadioGroup = searchBinding.includedToolbar.groupTwo;
        sortRadioGroup = searchBinding.includedToolbar.groupFive;
        amountRadioGroup = searchBinding.includedToolbar.groupThree;

        floatingButton.setOnFloatingButtonClickListener(this);

        // One listener serves all five groups, so onCheckedChanged tells them apart by the
        // sender's view id.
        typeRadioGroup.setOnCheckedChangeListener(this);
        periodRadioGroup.setOnCheckedChangeListener(this);
        statusRadioGroup.setOnCheckedChangeListener(this);
        sortRadioGroup.setOnCheckedChangeListener(this);
        amountRadioGroup.setOnCheckedChangeListener(this);


        // 지연 시간 설정
        this.delayedRunner = new AnimatorHelper(this);
        // Gives the fade helper the same delay that hideSearchLayout uses to hide the layout.
        delayedRunner.duration = hideDelayMillis;

        // 툴바 설정
        FlexibleToolBar toolbar = searchBinding.toolBar;
        toolbar.reset();
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.white));
        // The left button is reported as button id 0, which is the only id onToolBarClick handles.
        toolbar.setLeftButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolbar.setOnToolBarClickListener(this);

        floatingButton.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);
        scrollView.setNestedScrollingEnabled(true);

        // 날짜 범위 기본값 설정
        searchCondition.applyDateRange(1);

        // 이벤트 핸들러 설정
        keywordEdit.setOnEditorActionListener(new ReceiptSearchEditorActionListener(this));
        filterResetView.setOnClickListener(new ReceiptSearchClickListener(this));
        resetButton.setOnClickListener(new ReceiptSearchSubmitClickListener(this));
        searchToggleText.setOnClickListener(new ReceiptSearchExpandClickListener(this));

        // swipe 설정
        swipeRefreshLayout = searchBinding.refreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.color_0c419a);
        // Pull-to-refresh is handled by ReceiptSearchRefreshListener, which receives this
        // activity.
        swipeRefreshLayout.setOnRefreshListener(new ReceiptSearchRefreshListener(this));

        // adapter 생성
        receiptAdapter = new ReceiptListAdapter(this, selectedItems, this);   // 리스트 adapter 생성
        // The adapter starts with empty filter and override codes, so nothing is filtered on this
        // screen.
        receiptAdapter.filter = "";
        receiptAdapter.overrideCode = "";

        // The list view receives the wrapper, not the adapter itself; the adapter is still kept in
        // receiptAdapter so it can be notified and cleared directly.
        ExpandableAdapterWrapper wrapper = new ExpandableAdapterWrapper(receiptAdapter);
        receiptListView.setAdapter(wrapper);

        receiptListView.setOnTouchFloatingGroupListener(new ReceiptSearchGroupExpandListener(this));
        // Multi-select is allowed only when the login view model reports that the approval feature
        // is enabled; the same check in onCheckChanged decides whether a check selects a receipt
        // or opens the expense list.
        if (accessChecker.isPppApprovalEnabled()) {
            receiptAdapter.multiSelect = true;
        } else { 
            receiptAdapter.multiSelect = false;
        }

        // 리스트 데이터 변경 옵저버
        receiptListViewModel.getSectionsLiveData().observe(this, new ReceiptSearchListObserver(this));

        // Besides the list data, the view model's click, selection, reload and paper events are
        // each handled by a separate observer class that calls back into this activity.
        receiptListViewModel.getClickEvent().observe(this, new SearchClickObserver(this));

        receiptListViewModel.getSelectionState().observe(this, new SearchVisibilityObserver(this));

        receiptListViewModel.getReloadEvent().observe(this, new SearchEnabledObserver(this));

        receiptListViewModel.getPaperLiveData().observe(this, new PaperTypeObserver(this));
        // 리스트 스크롤에 따른 이벤트 관련 처리
        receiptListView.setOnScrollListener(new ReceiptSearchScrollListener(this));
        // One Bundle is shared by the route-data observer and the selected-menu observer, so data
        // one of them puts in it can be read by the other.
        Bundle bundle = new Bundle();

        receiptSelectViewModel.getRouteData().observe(this, new ReceiptSearchFuelCostObserver(this, bundle));

        receiptSelectViewModel.getSelectedMenu().observe(this, new ReceiptSearchMenuObserver(this, bundle));
        try {
            // The two date fields open the picker through separate listener classes;
            // showDatePicker tells start from end by comparing the view it receives.
            startDateText.setOnClickListener(new ReceiptSearchFilterClickListener(this));

            endDateText.setOnClickListener(new ReceiptSearchSecondFilterClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 플로팅 버튼 클릭
     *
     * @param view 버튼뷰
     */
    @Override
    public void onFloatingButtonClick(View view) {

        // The dialog is built in onCreate, so this only shows it; its menu choice comes back
        // through the selected-menu observer.
        dialogHolder.dialog.show();

    }

    /**
     * 검색 레이아웃 숨김
     */
    public final void hideSearchLayout() {
        // Runs only while the selection body is showing, so calling it again when the body is
        // already GONE does nothing.
        if (bodyLayout.getVisibility() == View.VISIBLE) {
            delayedRunner.animatorSet = KeyboardUtil.createFadeOutAnimator(bodyLayout);
            // The body is hidden only after the delay so the fade-out can finish first.
            delayedRunner.getHandler().postDelayed(() -> bodyLayout.setVisibility(View.GONE), hideDelayMillis);
            searchBinding.bottomDivider.setVisibility(View.GONE);
            searchBinding.addButton.setEnabled(true);
            scrollView.setNestedScrollingEnabled(true);
            // The adapter's selection, the checked counts and the checked sections are all cleared
            // so no leftover checks carry into the next selection.
            receiptAdapter.clearSelection();
            receiptListViewModel.clearCheckedCounts();
            receiptListViewModel.clearCheckedSections();
        }
    }

    /**
     * 문서 생성 성공 후 공통 처리
     *
     * @param isSuccess 성공 여부
     */
    public final void handleDocumentCreated(boolean isSuccess) {
        // 리시트 타입을 검색상태로 변경
        ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.SearchReceipt;

        // On false it only resets the mode flag; on true it closes selection mode, shows the
        // creation message, reloads and removes the success flag from StateStore so a later return
        // does not see it again.
        if (isSuccess) {
            hideSearchLayout();
            receiptListViewModel.resetSelection();
            receiptAdapter.notifyDataSetChanged();

            messageText = getString(R.string.receipt_message_06);
            showMessage = true;
            clearSelection();
            receiptListViewModel.requestInquiry(true);
            // The flag is set elsewhere and read in the 4210 result path; removing it here stops
            // the success handling from running twice.
            StateStore.getInstance().remove("CREATE_DOC_SUCCESS");
        }
    }


    /**
     * 액티비티 결과 처리
     *
     * @param requestCode 요청 코드
     * @param resultCode  결과 코드
     * @param data        결과 데이터
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so none of the state
        // below changes.
        if (resultCode != RESULT_OK) return;

        try {
            switch (requestCode) {
                // Request code 4169 is the one used when a receipt row opens the create or detail
                // screen.
                case 4169:
                    // 상세 화면에서 반환
                    if (resultCode == RESULT_OK) {
                        ResultData resultData = new ResultData(this, data);
                        showMessage = true;

                        // Each listed result code selects a message string. 4165 and unlisted
                        // codes show no message. Codes 4194, 4211, 4168 and unlisted codes also
                        // drop the current search through resetSearchState, while the others keep
                        // it and only clear the selection.
                        switch (resultData.result.getCode()) {
                            case 4160:
                                messageText = getString(R.string.receipt_message_01);
                                this.clearSelection();
                                break;
                            case 4161:
                                messageText = getString(R.string.receipt_message_02);
                                this.clearSelection();
                                break;
                            case 4162:
                                messageText = getString(R.string.receipt_message_04);
                                this.clearSelection();
                                break;
                            case 4163:
                                messageText = getString(R.string.receipt_message_03);
                                this.clearSelection();
                                break;
                            case 4164:
                                messageText = getString(R.string.receipt_message_05);
                                this.clearSelection();
                                break;
                            case 4165:
                                showMessage = false;
                                this.clearSelection();
                                break;
                            case 4166:
                                messageText = getString(R.string.receipt_message_07);
                                this.clearSelection();
                                break;
                            case 4194:
                            case 4211:
                                messageText = getString(R.string.receipt_message_09);
                                this.resetSearchState();
                                break;
                            case 4168:
                                messageText = getString(R.string.receipt_message_08);
                                this.resetSearchState();
                                break;
                            default:
                                showMessage = false;
                                this.resetSearchState();
                                break;
                        }
                        // Every 4169 result ends with a new inquiry, whichever reset ran above.
                        receiptListViewModel.requestInquiry(true);
                    }
                    break;
                // Request code 4192 is the resolution screen; its receipt list JSON is decoded so
                // the total can be rebuilt before the document screen opens.
                case 4192: {
                    // 영수증 결의 화면에서 반환
                    try {
                        receiptListAll = data.getStringExtra("RECEIPT_LIST_ALL");
                        ArrayList<CardApprovalRecord> createdReceiptList = (ArrayList<CardApprovalRecord>) GsonUtil.fromJson(receiptListAll,
                                new a_2<ArrayList<CardApprovalRecord>>() {
                                }.b);

                        Intent intent = new Intent(ReceiptSearchActivity.this, CreateBizTripDocumentActivity.class);
                        // The total is reset before summing so amounts from an earlier document
                        // are not added again; each returned record adds its amount once.
                        receiptListViewModel.resetTotal();
                        for (CardApprovalRecord receipt : createdReceiptList) {
                            receiptListViewModel.addAmount(receipt);
                        }
                        intent.putExtra("RCP_LIST", receiptListAll);
                        // The total is passed as a formatted string built from the view model's
                        // sum, not as a number.
                        intent.putExtra("TOTAL_AMOUNT", AlertDialogHolder.formatAmount(String.valueOf(receiptListViewModel.getTotalAmount())));
                        intent.putExtra("ATTACHED_FILES", attachedFiles);
                        intent.putExtra("ADD_MORE_RECEIPT", addMoreReceipt);
                        intent.putExtra("RPT_NAME_COMMENT", rptNameComment);
                        intent.putExtra("ORG_LIST_SELECT", orgListSelect);
                        // ITEM_REC is sent only when more receipts are being added, matching the
                        // case in which the 4210 result stored it.
                        if (addMoreReceipt.equalsIgnoreCase("Y")) {
                            intent.putExtra("ITEM_REC", itemRec);
                        }
                        // Starting with 4210 sends the document screen's result back into the next
                        // case, which can start 4192 again, so the two cases form a loop until the
                        // user stops adding receipts.
                        startActivityForResult(intent, 4210);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 4210: {
                    try {
                        addMoreReceipt = data.getStringExtra("ADD_MORE_RECEIPT");
                        // A missing extra becomes "N" so the equalsIgnoreCase calls on this field
                        // cannot fail.
                        addMoreReceipt = addMoreReceipt == null ? "N" : addMoreReceipt;
                        attachedFiles = data.getStringExtra("ATTACHED_FILES");
                        receiptListAll = data.getStringExtra("PRE_RECEIPT_LIST");
                        itemRec = data.getStringExtra("ITEM_REC");

                        rptNameComment = data.getStringExtra("RPT_NAME_COMMENT");
                        orgListSelect = data.getStringExtra("ORG_LIST_SELECT");
                        String apprLineSeqNo = data.getStringExtra("APPRLINE_SEQ_NO");

                        // Adding more receipts switches the static mode to ResolutionReceipt and
                        // opens the resolution screen with the current list, then leaves this case
                        // without checking the success flag.
                        if ("Y".equals(addMoreReceipt)) {
                            ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.ResolutionReceipt;
                            Intent goResolution = new Intent(this, ReceiptResolutionActivity.class);
                            goResolution.putExtra("RECEIPT_LIST_ALL", receiptListAll);
                            goResolution.putExtra("ADD_FROM_RCP_LIST", "Y");
                            startActivityForResult(goResolution, 4192);
                            break;
                        }
                        // When APPRLINE_SEQ_NO is "Y" the empty-document dialog is shown instead
                        // of the success handling.
                        if (apprLineSeqNo != null && apprLineSeqNo.equals("Y")) {
                            showEmptyDocumentDialog();
                            break;
                        }
                        // The success flag is read from the shared StateStore, not from the
                        // returned intent.
                        boolean ok = StateStore.getInstance().getString("CREATE_DOC_SUCCESS").equals("Y");
                        handleDocumentCreated(ok);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    break;
                }
                // Request code 9997 carries an image captured through AlertDialogHolder; the menu
                // dialog is dismissed and a loading dialog shown before the upload starts.
                case 9997: {
                    // 파일 업로드
                    dialogHolder.dialog.dismiss();
                    try {
                        showLoadingDialog();
                        // Channel, platform, institution and user ids for the upload come from
                        // StateStore.
                        String channelId = StateStore.getInstance().getString("CHNL_ID");
                        String platformId = StateStore.getInstance().getString("PTL_ID");
                        String institutionId = StateStore.getInstance().getString("USE_INTT_ID");
                        String userId = StateStore.getInstance().getString("USER_ID");

                        UploadRequest uploadRequest = new UploadRequest();
                        uploadRequest.channelId = channelId;
                        uploadRequest.platformId = platformId;
                        uploadRequest.institutionId = institutionId;
                        uploadRequest.userId = userId;
                        // The bitmap is converted to a file before uploading, and the static
                        // reference is set to null afterwards so a later upload cannot reuse the
                        // same capture.
                        uploadRequest.file = AlertDialogHolder.toFile(AlertDialogHolder.capturedBitmap);
                        uploadRequest.fileName = AlertDialogHolder.capturedFileName;
                        documentSaver.upload(uploadRequest);

                        AlertDialogHolder.capturedBitmap = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 리스트 아이템 클릭시
    @Override
    public void onChildClick(int groupIndex, int childIndex) {
        try {
            // Opening a receipt works only outside selection mode; while the selection body is
            // visible a row tap does nothing here.
            if (bodyLayout.getVisibility() == View.GONE) {
                // Sections are set again from the shared list before lookup so the group and child
                // indexes match the data the adapter is showing.
                receiptListViewModel.setSections(selectedItems);
                CardApprovalRecord clickedReceipt = receiptListViewModel.getRecord(groupIndex, childIndex);

                ApprovalData approvalData = new ApprovalData(this);
                approvalData.accessor.setCardNo(clickedReceipt.cardNo);
                approvalData.accessor.setApvDt(clickedReceipt.apvDt);
                approvalData.accessor.setApvSeq(clickedReceipt.apvSeq);
                approvalData.accessor.setApvTm(clickedReceipt.apvTm);
                approvalData.accessor.setApvNo(clickedReceipt.apvNo);
                approvalData.accessor.setApvAmt(clickedReceipt.apvAmt);
                approvalData.accessor.setApvCanYn(clickedReceipt.apvCanYn);
                approvalData.accessor.setApvCanDt(clickedReceipt.apvCanDt);
                approvalData.accessor.setMestNo(clickedReceipt.mestNo);
                approvalData.accessor.setMestNm(clickedReceipt.mestNm);
                approvalData.accessor.setMestBizNo(clickedReceipt.mestBizNo);
                approvalData.accessor.setRcptTxSts(clickedReceipt.rcptTxSts);
                approvalData.accessor.setCardCorpCdValue(clickedReceipt.cardCorpCd);
                approvalData.accessor.setCardNickNm(clickedReceipt.cardNickNm);
                approvalData.accessor.setRcptRfsSts(clickedReceipt.rcptRfsSts);
                approvalData.accessor.setApprSeqNo(clickedReceipt.apprSeqNo);

                approvalData.accessor.setInqGrp(clickedReceipt.inqGrp);

                approvalData.accessor.setEtcRegYn(clickedReceipt.etcRegYn);
                approvalData.accessor.setEtcImgYn(clickedReceipt.etcImgYn);
                approvalData.accessor.setEtcRcptImgUrl(clickedReceipt.etcRcptImgUrl);

                approvalData.accessor.setCurrCd(clickedReceipt.currCd);
                approvalData.accessor.setOvrsTxAmt(clickedReceipt.ovrsTxAmt);
                approvalData.accessor.setPppApprSts(clickedReceipt.pppApprSts);
                approvalData.accessor.setPppApprGb(clickedReceipt.pppApprGb);
                approvalData.accessor.setImgYn(clickedReceipt.imgYn);
                // RECEIPT_TYPE "2" marks the request as coming from the approval history list, as
                // the inline comment states.
                approvalData.bundle.putString("RECEIPT_TYPE", "2");  // 승인내역 조회 리스트
                approvalData.accessor.setDocNo(clickedReceipt.docNo);
                approvalData.accessor.setTxGb(clickedReceipt.txGb);
                // An other receipt's TX_SEQ, which the create and detail screens read, comes as its APV_SEQ.
                approvalData.bundle.putString("TX_SEQ", clickedReceipt.apvSeq);
                // OVRS_GB is "1" only for a currency code that is neither "KRW" nor empty, for
                // example "USD"; "KRW" or "" give "0".
                String ovrsGb = "0";            // 해외 구분
                if (!clickedReceipt.currCd.equals("KRW") && !clickedReceipt.currCd.equals(""))
                    ovrsGb = "1";
                approvalData.bundle.putString("OVRS_GB", ovrsGb);
                // The overseas purchase fields are sent as empty strings, and EDIT_YN and SAVE_YN
                // are both "Y".
                approvalData.bundle.putString("OVRS_CURR_CD", "");
                approvalData.bundle.putString("OVRS_TX_AMT", "");
                approvalData.bundle.putString("OVRS_PURCH_DT", "");
                approvalData.bundle.putString("RCPT_OVRS_CURR_CD", "");
                approvalData.bundle.putString("RCPT_OVRS_PURCH_AMT", "");
                approvalData.bundle.putString("PURCH_USD_AMT", "");
                approvalData.bundle.putString("PURCH_EXRATE", "");
                approvalData.bundle.putString("PURCH_AMT", "");
                approvalData.bundle.putString("PURCH_CONV_FEE", "");
                approvalData.bundle.putString("EDIT_YN", "Y");
                approvalData.bundle.putString("SAVE_YN", "Y");

                approvalData.accessor.setClsYn(clickedReceipt.clsYn);

                // The clicked record is kept in the view model and page selection is cleared, so
                // the state is ready when the 4169 result returns.
                receiptListViewModel.setPendingRecord(clickedReceipt);
                receiptListViewModel.setPageSelected(false);

                Intent nextIntent;
                // A receipt whose etcRegYn is "N" in any letter case opens the create screen; any
                // other value opens the detail screen.
                if (clickedReceipt.etcRegYn.equalsIgnoreCase("N"))
                    nextIntent = new Intent(this, CreateNewReceiptActivity.class);   // 영수증 추가
                else
                    nextIntent = new Intent(this, ReceiptDetailActivity.class); // 영수증 상세
                nextIntent.putExtras(approvalData.bundle);

                startActivityForResult(nextIntent, 4169);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 아이템 선택 변경
    @Override
    public void onCheckChanged(int groupIndex, int childIndex, boolean isChecked) {
        try {
            // Without the approval feature a check does not select anything and instead opens the
            // expense management list.
            if (!accessChecker.isPppApprovalEnabled()) {
                Intent intent = new Intent(this, ExpenseManagementListActivity.class);
                startActivity(intent);
            } else {
                // A checked row is added through toggleItem and an unchecked row through
                // removeItem, each followed by updateCheckState with the same flag, and selectPage
                // records the row's new state.
                receiptListViewModel.setSections(this.selectedItems);
                if (isChecked) {
                    receiptListViewModel.toggleItem(groupIndex, childIndex);
                    receiptListViewModel.updateCheckState(true);
                } else {
                    receiptListViewModel.removeItem(groupIndex, childIndex);
                    receiptListViewModel.updateCheckState(false);
                }
                receiptListViewModel.selectPage(groupIndex, childIndex, isChecked);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaperSelected(APPR_PAPER_RES_REC selectedPaper, int selectedNum) {
        Intent intent = new Intent(ReceiptSearchActivity.this, CreateBizTripDocumentActivity.class);

        // A selection number of 0 stores PAPER_SEQ_NO "101" and BIZ_TRIP_DOC "N"; any other number
        // stores the paper's own sequence number and "Y". PAPER_NM is taken from selectedPaper in
        // both cases.
        StateStore.getInstance().put("PAPER_SEQ_NO", selectedNum == 0 ? "101" : selectedPaper.paperSeqNo);
        StateStore.getInstance().put("PAPER_NM", selectedPaper.paperNm);
        StateStore.getInstance().put("BIZ_TRIP_DOC", selectedNum == 0 ? "N" : "Y");

        // The total is rebuilt from the checked records only, the same records sent as RCP_LIST
        // JSON.
        receiptListViewModel.resetTotal();
        for (CardApprovalRecord receipt : receiptListViewModel.getCheckedRecords()) {
            receiptListViewModel.addAmount(receipt);
        }

        intent.putExtra("TOTAL_AMOUNT", AlertDialogHolder.formatAmount(String.valueOf(receiptListViewModel.getTotalAmount())));
        intent.putExtra("RCP_LIST", GsonUtil.toJson(receiptListViewModel.getCheckedRecords()));
        intent.putExtra("ATTACHED_FILES", attachedFiles);
        intent.putExtra("ADD_MORE_RECEIPT", addMoreReceipt);    // 영수증 추가 등록 여부
        if (addMoreReceipt.equalsIgnoreCase("Y")) {
            intent.putExtra("ITEM_REC", itemRec);
        }
        // Uses 4210 like the resolution path, so the document screen's result comes back through
        // the same case.
        startActivityForResult(intent, 4210);   // 서류 등록하는 화면


        // After starting the next screen the shared list is handed back to the view model and the
        // adapter is redrawn.
        receiptListViewModel.setSections(this.selectedItems);
        receiptAdapter.notifyDataSetChanged();
    }

    /**
     * 툴바 버튼 클릭시
     *
     * @param buttonId 버튼 ID
     * @param button   버튼 View
     */
    @Override
    public void onToolBarClick(int buttonId, View button) {
        // Only the left back button, id 0, is handled; the mode flag is set to OtherReceipt before
        // the screen closes.
        if (buttonId == 0) {
            ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.OtherReceipt;
            finish();
        }
    }


    /**
     * 업로드 성공 처리
     *
     * @param result 결과 객체
     */
    @Override
    public void onSuccess(Object result) {
        try {
            // The upload result is read as FileInfo, and its image path is stored on
            // attachmentInfo and passed to the view model to request the receipt image.
            FileInfo fileInfo = GsonUtil.fromObject(result, FileInfo.class);
            attachmentInfo.imagePath = fileInfo.imagePath;
            receiptListViewModel.requestReceiptImage(attachmentInfo.imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 업로드 실패 처리
     *
     * @param reason 실패 원인
     */
    @Override
    public void onFailure(String reason) {
        // The loading dialog shown before the upload is hidden here, and the reason is shown in an
        // alert.
        hideLoadingDialog();

        AlertDialogHolder.showAlert(this, reason, getString(R.string.alert_01), null, true);
    }

    @Override
    public void onStatusClick(String reason) {
        int resId;

        // "0" and any unlisted reason show different "cannot create document" messages; "2" and
        // "3" return without any alert.
        switch (reason) {
            case "0":
                resId = R.string.comm_document_disable_create_01;
                break;
            case "2":
            case "3":
                return;
            default:
                resId = R.string.comm_document_disable_create_02;
        }

        AlertDialogHolder.showAlert(this, getString(resId), getString(R.string.alert_01), null, true);
    }

    /**
     * 날짜 선택 DatePickerDialog 시작일과 종료일 text 설정
     *
     * @param changedTextView 변경할 텍스트뷰
     */
    public final void showDatePicker(TextView changedTextView) {
        try {
            // Both date fields are expected to read as year.month.day; the text is split on the
            // dot and the three parts are parsed in that order.
            String[] selectedDate = new String[3];

            if (changedTextView.equals(startDateText)) {
                String startDate = startDateText.getText().toString();
                selectedDate = startDate.split("\\.");
            } else if (changedTextView.equals(endDateText)) {
                String endDate = endDateText.getText().toString();
                selectedDate = endDate.split("\\.");
            }

            // Text that is not in that form makes parsing fail, and the catch below skips the
            // dialog.
            int year = Integer.parseInt(selectedDate[0]);
            int month = Integer.parseInt(selectedDate[1]);
            int day = Integer.parseInt(selectedDate[2]);

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    String yearTemp = year + "";
                    // DatePicker months are zero-based, so one is added back; month index 2 with
                    // day 5 becomes "03" and "05" after padding, and the stored value is the year
                    // followed by "0305".
                    String monthTemp = (month + 1) + "";
                    String dayTemp = day + "";

                    if (monthTemp.length() < 2) {
                        monthTemp = "0" + monthTemp;
                    }
                    if (dayTemp.length() < 2) {
                        dayTemp = "0" + dayTemp;
                    }

                    // The compact date is stored in the search condition first, and the field then
                    // shows the condition's value formatted by KeyboardUtil.formatDate.
                    if (changedTextView.equals(startDateText)) {
                        searchCondition.setStartDate(yearTemp + monthTemp + dayTemp);
                        changedTextView.setText(KeyboardUtil.formatDate(searchCondition.getStartDate()));
                    } else if (changedTextView.equals(endDateText)) {
                        searchCondition.setEndDate(yearTemp + monthTemp + dayTemp);
                        changedTextView.setText(KeyboardUtil.formatDate(searchCondition.getEndDate()));
                    }
                }

            };

            // The parsed month is one-based, so one is subtracted to give the dialog its
            // zero-based month.
            new DatePickerDialog(this, dateSetListener, year, month - 1, day).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showEmptyDocumentDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is shown before its views are looked up, since findViewById on the dialog
        // works only once its content view exists.
        builder.setView(LayoutInflater.from(this).inflate(R.layout.create_doc_empty_dialog_info, null));
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.show();

        TextView tv_point1 = (TextView) dialog.findViewById(R.id.tv_point1);
        // The message is HTML-formatted, and tapping it opens a web page in a browser through
        // ACTION_VIEW.
        tv_point1.setText(Html.fromHtml(getString(R.string.create_document_05)));
        View yesBtn = dialog.findViewById(R.id.info_btn_yes);
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });

        tv_point1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.service.example"));
                startActivity(i);
            }
        });
    }

    public final void setSearchEnabled(boolean enable) {
        // Turning search on enables the floating button, adapter selection and nested scrolling of
        // both list and scroll view, and hides the divider view; turning it off does the reverse.
        floatingButton.setEnabled(enable);
        receiptAdapter.selectionEnabled = enable;
        receiptListView.setNestedScrollingEnabled(enable);
        scrollView.setNestedScrollingEnabled(enable);
        filterResetView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    public final void setAppBarDraggable(boolean draggable) {
        try {
            if (appBarLayout.getLayoutParams() != null) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                // A new behaviour whose drag callback returns the captured flag replaces the
                // current one, so each call overrides the previous setting.
                AppBarLayout.Behavior appBarLayoutBehaviour = new AppBarLayout.Behavior();
                appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return draggable;   // true 이면, 드래그 가능. false 이면, 드래그 불가능
                    }
                });
                ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(appBarLayoutBehaviour);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // 라디오 버튼 선택에 따라 검색 조건 변경
        try {
            // Each group passes the checked button's position among its children, not its view id,
            // so reordering the buttons in the layout changes the values sent to the search
            // condition.
            if (radioGroup.getId() == typeRadioGroup.getId()) {
                View statusButton = typeRadioGroup.findViewById(i);
                int typeLocation = typeRadioGroup.indexOfChild(statusButton);
                searchCondition.setStatus(typeLocation);
            }
            if (radioGroup.getId() == periodRadioGroup.getId()) {
                View statusButton = periodRadioGroup.findViewById(i);
                int periodLocation = periodRadioGroup.indexOfChild(statusButton);
                searchCondition.applyDateRange(periodLocation);
                // Choosing a period recalculates both dates and writes them back to the date
                // fields.
                startDateText.setText(KeyboardUtil.formatDate(searchCondition.getStartDate()));
                endDateText.setText(KeyboardUtil.formatDate(searchCondition.getEndDate()));
                // Integer division makes this true only for positions 6 and 7, which are the only
                // ones that show the options layout.
                if (periodLocation / 2 == 3) {
                    searchBinding.includedToolbar.optionsLayout.setVisibility(View.VISIBLE);
                } else
                    searchBinding.includedToolbar.optionsLayout.setVisibility(View.GONE);
            }
            if (radioGroup.getId() == statusRadioGroup.getId()) {
                View docTypeButton = statusRadioGroup.findViewById(i);
                int docTypeLocation = statusRadioGroup.indexOfChild(docTypeButton);
                searchCondition.setDocType(docTypeLocation);
            }

            if (radioGroup.getId() == sortRadioGroup.getId()) {
                View sortButton = sortRadioGroup.findViewById(i);
                int sortLocation = sortRadioGroup.indexOfChild(sortButton);
                searchCondition.setSortKey(sortLocation);
            }

            if (radioGroup.getId() == amountRadioGroup.getId()) {
                View amountButton = amountRadioGroup.findViewById(i);
                int amountLocation = amountRadioGroup.indexOfChild(amountButton);
                searchCondition.setPeriod(amountLocation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
