/*
 * Drives the screen that requests an electronic approval for a document, or edits a saved approval
 * line when started with EDIT_APPROVAL set to "Y". onCreate reads the intent extras and a stored
 * paper number, builds the approver list with drag support, and hands each LiveData of
 * ApprovalRequestViewModel to an observer object; those observers and the listener classes call
 * back through the public fields and static helpers below. Header and footer overlays fade in and
 * out, and their dimmed background is applied after the fade. Results from the line and approver
 * pickers come back through onActivityResult and are pushed into the same LiveData, so they reach
 * the list through the registered observers.
 */
package com.telvavia.bizplay.ui.document.approval.request;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comm.alert.CommAlertDialog;
import app.databinding2.ListBindingBase;
import app.databinding2.ListBinding;
import app.approval.ApprovalDocList;
import app.approval.ApprovalItem;
import app.approval.ApprovalSelfList;
import app.receipt.card.CardApprovalRecord;
import app.approval.request.AddApprovalLineClickListener;
import app.approval.request.AddApprovalLineFloatingClickListener;
import app.approval.request.ApprovalCheckObserver;
import app.approval.request.ApprovalClickListener;
import app.approval.request.ApprovalItemCallbackListener;
import app.approval.request.ApprovalItemListTypeToken;
import app.approval.request.ApprovalLineCallbackListener;
import app.approval.request.ApprovalLineObserver;
import app.approval.request.ApprovalLineTypeToken;
import app.approval.request.ApprovalRequestViewModel;
import app.approval.request.ApprovalStateObserver;
import app.approval.request.ApprovalTextToggleListener;
import app.approval.request.ApprovalTextWatcher;
import app.approval.request.BackPressClickListener;
import app.approval.request.DocCreatedFlagObserver;
import app.approval.request.DocCreatedObserver;
import app.approval.request.EmptyClickListener;
import app.approval.request.ExtraApprovalDocTypeToken;
import app.approval.request.PaymentLineObserver;
import app.approval.request.RefreshApprovalStateListener;
import app.approval.request.RemoveApprovalLineClickListener;
import app.approval.request.RequestApprovalAdapter;
import app.approval.request.SaveApprovalClickListener;
import app.approval.request.SelectApprovalLineClickListener;
import app.approval.request.SubmitApprovalClickListener;
import app.approval.request.ToggleApprovalOptionClickListener;
import app.approval.request.TriggerCheckboxClickListener;
import app.approval.linedrag.ItemMoveCallback;
import app.approval.typepicker.ApprovalType;
import app.approval.typepicker.ApprovalTypeAdapter;
import app.approval.typepicker.ApprovalTypeSelectListener;
import app.util.KeyboardUtil;
import app.animation.AnimatorHelper;
import app.cache.StateStore;
import app.network.api.GsonUtil;
import util.anim.AnimationStarter;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;
import com.telvavia.bizplay.model.document.ApprovalLineItem;
import com.telvavia.bizplay.model.document.BPAP_L002_RES;
import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 전자결재 신청 액티비티이다.
 */
public class RequestApprovalActivity extends BaseActivity {

    public ApprovalRequestViewModel viewModel;
    public FrameLayout headerFrame;
    public FrameLayout footerFrame;
    public TextView titleText;
    public Button deleteButton;
    public ListBindingBase binding;
    public RequestApprovalAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public ItemMoveCallback itemMoveCallback;
    public AnimatorHelper animatorHelper;
    /**
     * Set once in onCreate from the EDIT_APPROVAL extra. It picks between the line-editing layout
     * and the request layout, and it changes the footer labels and the add-button rule in
     * updateButtons.
     */
    public boolean isEditMode; //결재신청편집여부
    /**
     * Read from StateStore in onCreate, with null turned into an empty string; used to load the
     * document and stamped on every added approver.
     */
    public String paperSeqNo;
    public boolean isAnimated;
    public String subject;
    public String content;
    /**
     * Never null after onCreate: an empty BPAP_L003_REC stands in when no line was passed, so
     * reads of lineName, companyId and the like need no null check.
     */
    public BPAP_L003_REC approvalLine;
    public boolean isSubmitted;
    public ArrayList<BPAP_L004_REC> paymentLineList;
    public ArrayList<ExtraAPPR_DOCU_REC> attachedFiles;
    public ArrayList<CardApprovalRecord> selectedReceipts;
    public ArrayList<ApprovalItem> itemRecords;
    public boolean isBizTrip;
    public BPAP_L002_RES inquiry;
    /**
     * Set once the user picks a line through onActivityResult; from then on setAmountText shows
     * its text as given, with no fallback label.
     */
    public boolean isLineChanged;

    /**
     * Each call replaces the edit button's listener, so only the most recently requested position
     * is removed when the header's button is tapped.
     */
    public static void bindRemoveButton(RequestApprovalActivity instance, final int position) {

        //결재라인 편집 헤더이면 삭제버튼 처리
        instance.setHeaderVisible(true);
        instance.binding.editButton.setOnClickListener(new RemoveApprovalLineClickListener(instance, position));
    }

    public static void loadApprovalLine(RequestApprovalActivity instance) {
        // Reloads through the view model using the current line and the paper number. Results
        // arrive through the LiveData observers registered in onCreate, not through a return
        // value.
        instance.viewModel.loadApprovalLine(instance.approvalLine, instance.paperSeqNo);
    }

    /**
     * Runs each time countText is tapped in edit mode. It opens the footer first, and
     * setFooterVisible fills searchEdit with the line name, then wires the footer's controls.
     */
    public static void bindListeners(RequestApprovalActivity instance) {

        instance.setFooterVisible(true);

        instance.binding.selectAllCheckBox.setOnCheckedChangeListener(new ApprovalTextToggleListener(instance));

        instance.binding.actionText.setOnClickListener(new TriggerCheckboxClickListener(instance));

        instance.binding.rowLayoutThree.setOnClickListener(new EmptyClickListener(instance));

        instance.binding.searchEdit.addTextChangedListener(new ApprovalTextWatcher(instance));

        instance.binding.saveButton.setOnClickListener(new SaveApprovalClickListener(instance));

        instance.footerFrame.setOnClickListener(new ToggleApprovalOptionClickListener(instance));
    }

    /**
     * Lists five approval types whose ids 1 to 5 carry the labels approval_select_02 to
     * approval_select_06, and marks the one matching the current row's kind. The chosen label is
     * mapped back to a code before it is stored on the row.
     */
    public final void showApprovalTypeDialog(final int position) {

        ArrayList<ApprovalType> approvalTypeList = new ArrayList<>();
        approvalTypeList.add(new ApprovalType(1, getString(R.string.approval_select_02)));
        approvalTypeList.add(new ApprovalType(2, getString(R.string.approval_select_03)));
        approvalTypeList.add(new ApprovalType(3, getString(R.string.approval_select_04)));
        approvalTypeList.add(new ApprovalType(4, getString(R.string.approval_select_05)));
        approvalTypeList.add(new ApprovalType(5, getString(R.string.approval_select_06)));

        // 현재 결재자의 결재유형을 선택 상태로 표시함.
        for (ApprovalType type : approvalTypeList) {
            // The match is a case-insensitive comparison of labels, so a row whose kind label
            // matches none of the five strings opens the dialog with nothing marked.
            type.selected = type.typeName.equalsIgnoreCase(adapter.getApprovalTypeLabel(adapter.getItems().get(position).apprLineKind));
        }

        ApprovalTypeSelectListener dialogListener = new ApprovalTypeSelectListener() {
            @Override
            public void onTypeSelected(int which, String typeName) {
                RequestApprovalAdapter typeAdapter = RequestApprovalActivity.this.adapter;

                // 선택한 결재유형 문구를 유형 번호로 바꾼다.
                if (typeName.equals(typeAdapter.context.getString(R.string.approval_select_01))) {
                    typeName = "1";
                } else if (typeName.equals(typeAdapter.context.getString(R.string.approval_select_02))) {
                    typeName = "2";
                } else if (typeName.equals(typeAdapter.context.getString(R.string.approval_select_03))) {
                    typeName = "3";
                } else if (typeName.equals(typeAdapter.context.getString(R.string.approval_select_04))) {
                    typeName = "4";
                } else if (typeName.equals(typeAdapter.context.getString(R.string.approval_select_05))) {
                    typeName = "5";
                } else if (typeName.equals(typeAdapter.context.getString(R.string.approval_select_06))) {
                    typeName = "6";
                }

                // The position was captured when the dialog opened, so it is checked again here in
                // case the list shrank while the dialog was showing.
                if (position < typeAdapter.items.size()) {
                    typeAdapter.items.get(position).apprLineKind = typeAdapter.getApprovalTypeCode(typeName);
                    typeAdapter.notifyDataSetChanged();
                }
            }
        };

        final CommAlertDialog dialog;

        // Inflated with no parent, because CommAlertDialog receives the root view directly.
        final ListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(RequestApprovalActivity.this), R.layout.edit_approval_type_dialog, null, false);

        dialog = new CommAlertDialog(RequestApprovalActivity.this, dialogBinding.getRoot());

        ApprovalTypeAdapter listAdapter = new ApprovalTypeAdapter(approvalTypeList, dialog, dialogListener);
        dialogBinding.listView.setAdapter(listAdapter);

        // getWindow() can return null for a dialog, so gravity is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        }

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        viewModel = new ApprovalRequestViewModel(this.getApplication());

        // The subclass field binding hides the base class's field, so the next line copies and
        // casts the base binding to reach the typed views of this layout.
        initBinding(R.layout.activity_request_approval, viewModel, 6);

        binding = (ListBindingBase) super.binding;
        binding.setActivity(this);

        observeLoading();

        headerFrame = binding.headerFrame;
        footerFrame = binding.footerFrame;
        titleText = binding.titleText;
        deleteButton = binding.deleteButton;

        adapter = new RequestApprovalAdapter(RequestApprovalActivity.this);

        binding.rowLayoutTwo.setOnClickListener(new ApprovalClickListener(this));

        binding.statusText.setOnClickListener(new RefreshApprovalStateListener(this));

        //기본정보 전자결재선
        binding.rowLayoutFour.setOnClickListener(new SelectApprovalLineClickListener(this));

        deleteButton.setOnClickListener(new SubmitApprovalClickListener(this));

        // 결재 추가 버튼
        binding.addButton.setOnFloatingButtonClickListener(new AddApprovalLineFloatingClickListener(this));

        // 신청 타이틀 영역 클릭
        binding.rowLayoutOne.setOnClickListener(new AddApprovalLineClickListener(this));

        String title = getString(R.string.approval_04);
        titleText.setText(emptyIfNull(title));

        binding.closeButton.setOnClickListener(new BackPressClickListener(this));

        // 목록 리스트를 표출함.
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(RequestApprovalActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        itemMoveCallback = new ItemMoveCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemMoveCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Dragging and swiping start off. setEditMode(true) turns dragging on, and nothing in this
        // class turns swiping on.
        itemMoveCallback.dragEnabled = false;
        itemMoveCallback.swipeEnabled = false;

        adapter.lineSource = new ApprovalLineCallbackListener(this);
        adapter.actionListener = new ApprovalItemCallbackListener(this);

        animatorHelper = new AnimatorHelper(RequestApprovalActivity.this);
        // Matches the 300 ms delays in setHeaderVisible and setFooterVisible, so the work posted
        // after a fade runs as the fade ends.
        animatorHelper.duration = 300L;

        // ViewModel과 Activity를 옵저버 패턴으로 연결 처리함.
        viewModel.getLineListData().observe(this, new ApprovalLineObserver(this));
        viewModel.getApproverListData().observe(this, new PaymentLineObserver(this));
        viewModel.getListRefreshData().observe(this, new ApprovalCheckObserver(this));
        viewModel.getReloadData().observe(this, new ApprovalStateObserver(this));
        viewModel.getOpinionData().observe(this, new DocCreatedObserver(this));
        // The trip document's AP.C001 answers on the draft-saved data.
        viewModel.getDraftSavedData().observe(this, new DocCreatedFlagObserver(this));

        String edit_approval = emptyIfNull(getIntent().getStringExtra("EDIT_APPROVAL"));
        // A missing extra becomes an empty string, so only "Y" or "y" turns on edit mode. isNew is
        // always the opposite of isEditMode.
        isEditMode = edit_approval.length() > 0 && edit_approval.equalsIgnoreCase("Y");
        isNew = !isEditMode;

        approvalLine = getIntent().getParcelableExtra("APPROVAL_LINE");
        // Checked before the empty fallback is assigned, so preselected is true only when the
        // caller really passed a line.
        preselected = approvalLine != null;
        if (approvalLine == null) approvalLine = new BPAP_L003_REC();

        paymentLineList = getIntent().getParcelableArrayListExtra("PAYMENT_LINE_LIST");
        if (paymentLineList == null) paymentLineList = new ArrayList<>();

        paperSeqNo = emptyIfNull(StateStore.getInstance().getString("PAPER_SEQ_NO"));

        subject = emptyIfNull(getIntent().getStringExtra("APPR_SUBJ"));
        content = emptyIfNull(getIntent().getStringExtra("APPR_CONT"));
        // The three Gson lists use the same pattern. A missing extra is parsed as an empty string,
        // and the null check that follows makes sure each list is non-null afterward.
        attachedFiles = (ArrayList<ExtraAPPR_DOCU_REC>) GsonUtil.fromJson(emptyIfNull(getIntent().getStringExtra("ATTACHED_FILES")), new ExtraApprovalDocTypeToken(this).getType());
        if (attachedFiles == null) attachedFiles = new ArrayList<>();

        selectedReceipts = (ArrayList<CardApprovalRecord>) GsonUtil.fromJson(emptyIfNull(getIntent().getStringExtra("LIST_SELECTED")), new ApprovalItemListTypeToken(this).getType());
        if (selectedReceipts == null) selectedReceipts = new ArrayList<>();

        itemRecords = (ArrayList<ApprovalItem>) GsonUtil.fromJson(emptyIfNull(getIntent().getStringExtra("ITEM_REC")), new ApprovalLineTypeToken(this).getType());
        if (itemRecords == null) itemRecords = new ArrayList<>();

        inquiry = getIntent().getParcelableExtra("INQUIRY");
        if (inquiry == null) inquiry = new BPAP_L002_RES();

        // The adapter gets the inquiry before any approvers load; it is an empty BPAP_L002_RES
        // when the extra is absent.
        adapter.approvalInfo = inquiry;
        adapter.notifyDataSetChanged();

        // The constant is on the left because String.equalsIgnoreCase(null) returns false, so a
        // missing flag means not a trip document.
        isBizTrip = "Y".equalsIgnoreCase(StateStore.getInstance().getString("BIZ_TRIP_DOC"));

        //결재편집시 결재라인 제목을 표출한다.
        String displayTitle = isEditMode ? emptyIfNull(approvalLine.lineName) : getString(R.string.approval_04);
        titleText.setText(emptyIfNull(displayTitle));

        binding.closeButton.setOnClickListener(new BackPressClickListener(this));

        //이 함수를 호출하지 않으면 키보드가 올라올때 하단영역이 키보드만큼 올라가지 않는다.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //결재편집인경우 편집영역만 보인다.
        if (isEditMode) {
            // Replaces the ADJUST_RESIZE mode set just above, so edit mode pans the window when
            // the keyboard opens instead of resizing it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            binding.deleteButton.setVisibility(View.GONE);
            setEditMode(true);

            //기존 결재자 설정
            ApprovalSelfList response = new ApprovalSelfList();
            response.selfApprUseYn = "";
            response.records = paymentLineList;

            // In edit mode the approvers come from the caller's PAYMENT_LINE_LIST through the
            // approver LiveData, so no document is loaded. selfApprUseYn stays empty.
            viewModel.getApproverListData().setValue(response);
        }

        else {
            // 문서번호를 이용하여 문서를 조회함.
            viewModel.loadDocument(paperSeqNo);

            binding.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: with isLineChanged false and an empty text, the approval_05 label is shown and
     * rowLayoutFour is hidden. With isLineChanged true, the same input leaves the view blank and
     * still hidden. Nothing here makes rowLayoutFour visible again.
     */
    public static void setAmountText(RequestApprovalActivity instance, final String AmountText) {
        //결재자 데이터가 변경되었으면 전달된 텍스트를 그대로 표출한다.
        if (instance.isLineChanged)
            instance.binding.amountText.setText(instance.emptyIfNull(AmountText));
        else {
            instance.binding.amountText.setText(TextUtils.isEmpty(AmountText) ? instance.getString(R.string.approval_05) : AmountText);
        }

        //신청금액이 없으면 결재라인을 선택하는 텍스트뷰를 표출하지 않는다.
        if (TextUtils.isEmpty(AmountText)) {
            instance.binding.rowLayoutFour.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the line-editing layout and the request layout. It also sets the adapter's
     * editable flag and drag permission, then ends with updateButtons, which decides the add
     * button's visibility last.
     */
    public final void setEditMode(boolean isEdit) {

        if (isEdit) {  // 편집모드임

            deleteButton.setVisibility(View.GONE);

            binding.rowLayoutFour.setVisibility(View.GONE);
            binding.rowLayoutTwo.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.VISIBLE);
            binding.countText.setVisibility(View.VISIBLE);

            adapter.editable = true;
            adapter.notifyDataSetChanged();

            itemMoveCallback.dragEnabled = true;

            // Tapping the count text in edit mode opens the footer and wires its controls through
            // bindListeners.
            binding.countText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindListeners(RequestApprovalActivity.this);
                }
            });
        } else {
            deleteButton.setVisibility(View.VISIBLE);

            binding.rowLayoutFour.setVisibility(View.VISIBLE);
            binding.rowLayoutTwo.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.GONE);
            // Hidden here, but updateButtons recomputes it right after. Because countText is now
            // GONE, it stays hidden unless isEditMode is set.
            binding.addButton.setVisibility(View.GONE);
            binding.countText.setVisibility(View.GONE);

            adapter.editable = false;
            adapter.notifyDataSetChanged();

            itemMoveCallback.dragEnabled = false;
        }

        updateButtons();
    }

    /**
     * The static wrappers below give the listener and observer classes access to instance methods
     * and fields.
     */
    public static void applyEditMode(RequestApprovalActivity instance, boolean isEdit) {
        instance.setEditMode(isEdit);
    }

    public static boolean wasSubmitted(RequestApprovalActivity instance) {
        return instance.isSubmitted;
    }

    public static void showHeader(RequestApprovalActivity instance, boolean isVisible) {
        instance.setHeaderVisible(isVisible);
    }

    /**
     * Acts only when the visibility actually changes. On show, the frame becomes visible at once
     * and the dim background and status bar colour follow after 300 ms. On hide, the colours reset
     * at once and the frame becomes GONE after the 300 ms fade.
     */
    public final void setHeaderVisible(boolean isVisible) {

        // The background is cleared on every call so the frame fades in without a dim layer until
        // the delayed step adds it.
        headerFrame.setBackgroundColor(getResources().getColor(R.color.transparent));

        if (isVisible) {

            if (headerFrame.getVisibility() == View.GONE) {

                animatorHelper.animatorSet = KeyboardUtil.createFadeInAnimator(headerFrame);

                AnimationStarter.start(animatorHelper).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        headerFrame.setBackgroundColor(getResources().getColor(R.color.color_8C000000));

                        applyStatusBarColor(getResources().getColor(R.color.color_8C000000));
                    }
                }, 300L);

                headerFrame.setVisibility(View.VISIBLE);
            }
        } else {
            if (headerFrame.getVisibility() == View.VISIBLE) {
                animatorHelper.animatorSet = KeyboardUtil.createFadeOutAnimator(headerFrame);

                AnimationStarter.start(animatorHelper).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        headerFrame.setVisibility(View.GONE);
                    }
                }, 300L);

                applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
                headerFrame.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }

        // Both close targets are wired again on each call. Tapping either one hides the header,
        // and when the header is already hidden the call only resets the background.
        binding.headerCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHeaderVisible(false);
            }
        });

        binding.headerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHeaderVisible(false);
            }
        });
    }

    public static void showFooter(RequestApprovalActivity instance, boolean isVisible) {
        instance.setFooterVisible(isVisible);
    }

    /**
     * Follows the same fade and timing pattern as setHeaderVisible. On every call it also copies
     * the current line name into searchEdit, and in edit mode it swaps in the editing subtitle and
     * action labels.
     */
    public final void setFooterVisible(boolean isVisible) {

        footerFrame.setBackgroundColor(getResources().getColor(R.color.transparent));

        //결재 편집시 제목을 바꾸어 준다.
        binding.searchEdit.setText(approvalLine.lineName);
        if (isEditMode) {
            binding.subtitleText.setText(getString(R.string.approval_27));
            binding.actionText.setText(getString(R.string.approval_28));
        }

        if (isVisible) {

            if (footerFrame.getVisibility() == View.GONE) {

                animatorHelper.animatorSet = KeyboardUtil.createFadeInAnimator(footerFrame);

                AnimationStarter.start(animatorHelper).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerFrame.setBackgroundColor(getResources().getColor(R.color.color_8C000000));
                        applyStatusBarColor(getResources().getColor(R.color.color_8C000000));
                    }
                }, 300L);

                footerFrame.setVisibility(View.VISIBLE);
            }
        } else {
            if (footerFrame.getVisibility() == View.VISIBLE) {

                animatorHelper.animatorSet = KeyboardUtil.createFadeOutAnimator(footerFrame);

                AnimationStarter.start(animatorHelper).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerFrame.setVisibility(View.GONE);
                    }
                }, 300L);

                applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

                footerFrame.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            // The select-all box is cleared on every hide request, even when the footer was
            // already gone.
            binding.selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Returns the value it stores so a caller can set the flag and test it in one expression.
     */
    public static boolean setAnimated(RequestApprovalActivity instance, boolean animated) {
        instance.isAnimated = animated;
        return animated;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            View focusView = getCurrentFocus();

            if (focusView instanceof EditText) {

                Rect rect = new Rect();
                // Global coordinates are used so the rectangle can be compared with getRawX and
                // getRawY, which are measured in screen space.
                focusView.getGlobalVisibleRect(rect);

                //터치한 순간의 xy좌표 값이 포커스 되어 있는 View의 외부에 있을 경우에 실행되는 구문 입니다.
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {

                    focusView.clearFocus();

                    KeyboardUtil.hideKeyboard(RequestApprovalActivity.this, focusView);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, as is any result other than RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Replaces the whole line. Each missing extra becomes an empty object or list, and
                // both LiveData values are set so their observers redraw the line list and the
                // approvers.
                case 0x00001079: {

                    if (data == null)
                        return;

                    //결재라인 다시 세팅
                    BPAP_L003_REC approvalLine = data.getParcelableExtra("APPROVAL_LINE");
                    ArrayList approvalDocList = data.getParcelableArrayListExtra("APPROVAL_LINE_LIST");
                    ArrayList<BPAP_L004_REC> paymentList = data.getParcelableArrayListExtra("PAYMENT_LINE_LIST");
                    String self_appr_use_yn = data.getStringExtra("SELF_APPR_USE_YN");
                    String recentlyUsed = data.getStringExtra("RECENT_APPRLINE_USE_YN");

                    if (approvalLine == null) approvalLine = new BPAP_L003_REC();
                    if (approvalDocList == null) approvalDocList = new ArrayList<>();
                    if (paymentList == null) paymentList = new ArrayList<>();

                    this.approvalLine = approvalLine;
                    // After this, setAmountText no longer swaps an empty text for the approval_05
                    // label.
                    isLineChanged = true;

                    //결재라인
                    ApprovalDocList response = new ApprovalDocList();
                    response.docs = approvalDocList;
                    response.recentApprLineUseYn = emptyIfNull(recentlyUsed);

                    viewModel.getLineListData().setValue(response);

                    //결재자
                    ApprovalSelfList result = new ApprovalSelfList();
                    result.selfApprUseYn = emptyIfNull(self_appr_use_yn);
                    result.records = paymentList;

                    viewModel.getApproverListData().setValue(result);

                }
                break;

                // 0x00001081 equals 4225, the request code used by startAdditionalApprovalLine.
                // The picked people are appended after a copy of the current approvers.
                case 0x00001081: {

                    if (data == null)
                        return;

                    ArrayList<ApprovalLineItem> paymentList = data.getParcelableArrayListExtra("PAYMENT_LINE_LIST");
                    // A missing list ends the handling here, so neither the approvers nor the
                    // buttons change.
                    if (paymentList == null) return;

                    ArrayList<BPAP_L004_REC> resultList = new ArrayList<>(viewModel.getApproverList());
                    // Numbering starts from the current approver count, so with 3 existing
                    // approvers the first added one gets seq "3" and orderNo "4", the next
                    // seq "4" and orderNo "5".
                    int index = viewModel.getApproverList().size();

                    for (ApprovalLineItem item : paymentList) {

                        BPAP_L004_REC response = new BPAP_L004_REC();

                        response.companyId = approvalLine.companyId;
                        response.userId = approvalLine.userId;
                        response.lineId = approvalLine.lineId;
                        response.seq = index + "";
                        response.apprUserGb = item.memberType;
                        response.apprOrd = (index + 1) + "";
                        response.apprUserId = item.memberId;
                        response.processCode = "0";
                        // A member type of "1" is shown by its department name, which also fills
                        // apprUserDeptNm. Any other type uses the person's name and an empty
                        // department.
                        response.apprUserNm = "1".equalsIgnoreCase(item.memberType) ? item.deptName : item.userName;
                        response.apprUserPosNm = item.positionName;
                        response.groupName = item.groupName;
                        response.apprUserDeptNm = "1".equalsIgnoreCase(item.memberType) ? item.deptName : "";
                        response.approvalTypeName = "결재";
                        // Every added approver starts with kind "2", processCode "0" and no
                        // opinion, date or status. The kind can be changed later through
                        // showApprovalTypeDialog.
                        response.apprLineKind = "2";
                        response.opinion = "";
                        response.paperSeqNo = paperSeqNo;
                        response.approvalStatus = "";
                        response.userNo = item.userNo;
                        response.approvalDate = "";
                        response.approvalTime = "";

                        resultList.add(response);
                        index++;
                    }

                    //기존 결재자와 신규 결재자를 합친다.
                    ApprovalSelfList response = new ApprovalSelfList();

                    // selfApprUseYn is filled only once a line list has arrived; otherwise it is
                    // left as the new ApprovalSelfList sets it.
                    if (viewModel.getLineListData().getValue() != null)
                        response.selfApprUseYn = viewModel.getSelectedId();

                    response.records = resultList;
                    viewModel.getApproverListData().setValue(response);

                    // This runs as soon as the LiveData value is set. If the adapter has not yet
                    // received the new rows, the counts here can still reflect the old list.
                    updateButtons();
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Recomputes the submit button, the empty-list row and the add button from the adapter's item
     * count. Run it after any change to the list or to the visibility of countText.
     */
    public final void updateButtons() {

        //결재자 리스트가 없다면 결재신청 불가다.
        deleteButton.setEnabled(adapter.getItems().size() != 0);

        //결재자 없음 텍스트뷰는 아이템이 없을때만 표출한다.
        binding.rowLayoutFive.setVisibility(adapter.getItems().size() == 0 ? View.VISIBLE : View.GONE);
        // Outside edit mode, the add button shows only when countText is visible and the list has
        // items. For example, countText GONE hides it for any count, and countText visible with
        // three items shows it.
        binding.addButton.setVisibility(binding.countText.getVisibility() == View.VISIBLE ? (binding.rowLayoutFive.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE) : View.GONE);

        //결재자 편집에서 결재자 없음 텍스트뷰가 표출되어 있을 경우 추가버튼은 보이지 않는다.
        if (isEditMode)
            binding.addButton.setVisibility(binding.rowLayoutFive.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // ---- state and helpers used by the listener and observer classes ----

    /** A document is being requested (not a saved line being edited). */
    public boolean isNew;
    /** A saved line is being stored: the lines are reloaded and, once the approvers are back, returned to the caller. */
    public boolean pendingSave;
    /** The caller passed the line to use, so the default line is not picked automatically. */
    public boolean preselected;

    /**
     * Returns pendingSave as it stands.
     */
    public static boolean isTripMode(RequestApprovalActivity instance) {
        return instance.pendingSave;
    }

    /** Loads the approvers of the current line. */
    public static void selectFirstLine(RequestApprovalActivity instance) {
        loadApprovalLine(instance);
    }

    /** Shows the name of the chosen line in the line row. */
    public static void showReceiptName(RequestApprovalActivity instance, String lineName) {
        setAmountText(instance, lineName);
    }

    /** Allows or locks editing (drag, delete, add) of the approver rows; a line opened for editing stays editable. */
    public static void setEditable(RequestApprovalActivity instance, boolean editable) {
        // The OR keeps the rows editable whenever isEditMode is set, so passing false only locks
        // them in request mode.
        instance.adapter.editable = editable || instance.isEditMode;
        instance.adapter.notifyDataSetChanged();
    }

    /**
     * Delegates to setEditMode, which ends with updateButtons.
     */
    public static void onRequestClick(RequestApprovalActivity instance, boolean isEdit) {
        instance.setEditMode(isEdit);
    }

    public static void toggleOption(RequestApprovalActivity instance, boolean isVisible) {
        instance.setFooterVisible(isVisible);
    }

    /** Opens the approver search to add approvers to the line (the row position is where the user asked for it). */
    public static void startAdditionalApprovalLine(RequestApprovalActivity instance, int position) {
        Intent intent = new Intent(instance, AddApprovalLineActivity.class);
        intent.putExtra("POSITION", position);
        // 4225 is the same value as the 0x00001081 case in onActivityResult, where the returned
        // PAYMENT_LINE_LIST is appended. POSITION is sent but is not read back there.
        instance.startActivityForResult(intent, 4225);
    }

    /** Asks to remove the approver at position (the header's confirm button removes it). */
    public final void deleteLine(int position) {
        // Nothing is removed yet: this only shows the header and binds its edit button to a
        // removal of this position.
        bindRemoveButton(this, position);
    }
}
