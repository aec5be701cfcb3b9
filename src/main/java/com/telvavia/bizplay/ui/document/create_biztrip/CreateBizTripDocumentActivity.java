/*
 * Builds a business-trip expense document from the receipts passed in by the previous screen, then
 * sends it for approval. onCreate sets up the binding and view model. initObserver reads the
 * receipt JSON and total from the intent, and initItems restores or requests the form items and
 * attachments. initAdapters and initToggle register the LiveData observers that update receipt
 * rows, hints, attachments and the approval flow. Child screens report back through
 * onActivityResult by request code, with selectedPosition naming the row to update; leaving goes
 * through finishWithResult, which hands the caller enough state to reopen this screen as it was.
 */
package com.telvavia.bizplay.ui.document.create_biztrip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import b.h.l.f_2;

import app.approval.ApprovalItem;
import app.permission.PermissionResultListener;
import app.databinding2.SearchFormBinding;
import app.approval.BizTripCost;
import app.approval.ApprovalDocList;
import app.approval.BizTripCostList;
import app.approval.request.ApprovalRequestViewModel;
import app.document.biztrip.receipt.BizTripReceiptAdapter;
import app.document.biztrip.receipt.CreateBizTripViewModel;
import app.document.biztrip.receipt.DocumentInputAdapter;
import app.document.biztrip.receipt.DocumentItemListTypeToken;
import app.document.biztrip.receipt.StringListTypeToken;
import app.document.biztrip.receipt.ExtraApprDocuTypeToken;
import app.document.biztrip.receipt.BizTripPickerHost;
import app.document.biztrip.receipt.BizTripSubmitEnabler;
import app.document.biztrip.receipt.BizTripFocusClickListener;
import app.document.biztrip.receipt.BizTripToolbarBackListener;
import app.document.biztrip.receipt.EmptyPopupResultCallback;
import app.document.biztrip.receipt.ActivityToggleClickListener;
import app.document.biztrip.receipt.DelayedRefreshClickListener;
import app.document.biztrip.receipt.SimpleActivityClickListener;
import app.receipt.card.CardApprovalRecord;
import app.model.pair.TextPair;
import app.model.file.FileInfo;
import app.form.state.SettingsData;
import app.ui.approval.ApprovalDialogFragment;
import app.animation.AnimatorHelper;
import app.network.api.GsonUtil;
import app.cache.StateStore;
import lib.common.core.codec.Base64Encoder;
import util.anim.AnimationStarter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.model.document.BPAP_L002_RES;
import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.model.document.L015_RES;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;
import com.telvavia.bizplay.ui.document.list.AttachedReceiptActivity;
import com.telvavia.bizplay.ui.document.list.FileDocumentListCopyActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.type.BizTripReceiptTypeListActivity;
import com.telvavia.bizplay.ui.receipt.detail.period.PeriodUseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * 출장 서류 양식을 작성하는 화면
 * 구성: 영수증 목록, 양식 항목 입력, 첨부 파일 관리, 결재선 선택, 상신
 */
public class CreateBizTripDocumentActivity extends BaseActivity implements View.OnClickListener, PermissionResultListener {

    /** 화면 바인딩 */
    public SearchFormBinding binding;
    /** 화면 뷰모델 */
    public CreateBizTripViewModel viewModel;

    /**
     * Loads the saved approval lines for a trip paper when the send button is pressed; its
     * line-list observer in initAdapters decides between the setup overlay and
     * RequestApprovalActivity.
     */
    public ApprovalRequestViewModel templateViewModel;

    /** 총경비 금액 */
    public String totalAmount = "";
    /** 출장 시작일 */
    public String startDate = "";
    /** 출장 종료일 */
    public String endDate = "";
    /** 영수증 JSON 데이터 */
    public String receiptJson;
    /** 첨부된 파일 정보 JSON */
    public String attachedFiles = "";
    /** 추가 영수증 조회 여부 */
    public String addMoreReceipt = "N";
    /** 첨부된 영수증 레코드 목록 */
    public ArrayList<CardApprovalRecord> receiptList;
    /** 양식 항목 어댑터 */
    public DocumentInputAdapter itemAdapter;
    /** 영수증 목록 어댑터 */
    public BizTripReceiptAdapter receiptAdapter;
    /** 양식 번호 */
    public String paperSeqNo;
    /** 파일 권한 뷰모델 */
    public PermissionViewModel permissionViewModel3;
    /** 첨부된 문서 목록 */
    public ArrayList<ExtraAPPR_DOCU_REC> attachedDocuments;
    /** 추가 데이터를 담는 번들 */
    public Bundle extras;
    /** 조직 선택 목록 JSON */
    public String orgListSelect;
    /** 현재 선택된 항목 위치 (팝업/선택 결과 처리용) */
    public int selectedPosition;
    /** 애니메이션 헬퍼 */
    public AnimatorHelper animationHelper;


    @Override
    /**
     * 액티비티 생성 초기화
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar starts white; setLoadingOverlay darkens it while the overlay is shown and
        // restores white when it hides.
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        viewModel = new CreateBizTripViewModel(getApplication());
        initBinding(R.layout.activity_create_biztrip_document, viewModel, 14);
        // The base class creates the binding in initBinding, so it is cast here to this screen's
        // binding type; every init step below depends on it.
        binding = (SearchFormBinding) super.binding;

        // View 초기화
        observeLoading();
        // The order matters: initObserver fills receiptList and creates attachedDocuments and
        // extras, initItems hands receiptList to the receipt adapter and builds itemAdapter, and
        // initAdapters then attaches listeners to both adapters.
        initToolBar();
        initObserver();
        initToggle();
        initItems();
        initAdapters();


    }

    /**
     * Creates the shared lists, helper view models and animation helper, picks the entry
     * animation, shows or hides the section used only by paper 101, and parses the receipt list
     * and total from the intent into the view model.
     */
    private void initObserver() {
        viewModel.getMessageLiveData().observe(this, new EmptyPopupResultCallback(this));

        receiptList = new ArrayList<>();
        // 첨부된 영수증 목록
        ArrayList<CardApprovalRecord> attachedReceipt = new ArrayList<>();
        ArrayList<Object> requestResultList = new ArrayList<>();
        ExtraAPPR_DOCU_REC docuRec = new ExtraAPPR_DOCU_REC();
        permissionViewModel3 = new PermissionViewModel(getApplication());
        templateViewModel = new ApprovalRequestViewModel(getApplication());

        attachedDocuments = new ArrayList<>();
        extras = new Bundle();

        animationHelper = new AnimatorHelper(this);
        // 300 ms matches the postDelayed delay in setLoadingOverlay, so the background change
        // lands as the overlay animation ends.
        animationHelper.DURATION = 300L;

        binding.mLayoutD.setOnClickListener(new BizTripFocusClickListener(this));


        // 이전 화면에서 선택한 값
        Intent intent = getIntent();
        receiptJson = intent.getStringExtra("RCP_LIST");
        totalAmount = intent.getStringExtra("TOTAL_AMOUNT");

        // 문서 작성 화면 진입 애니메이션
        if ("ANIMATION".equals(intent.getStringExtra("ANIMATION")) || "Y".equals(intent.getStringExtra("ANIMATION"))) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        String mServiceCheck = StateStore.getInstance().getString("BACK_RECEIPT_RESOLUTION");

        // When the state store holds Y for this key, the left-side slide is forced regardless of
        // the extra above.
        if (mServiceCheck.equals("Y")) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        // 양식 번호, 양식 표시 이름
        paperSeqNo = StateStore.getInstance().getString("PAPER_SEQ_NO");
        // Defaults to paper 101 when no paper number is stored; only paper 101 shows mLayoutA and
        // its divider.
        paperSeqNo = paperSeqNo == null ? "101" : paperSeqNo;
        String docu_name = StateStore.getInstance().getString("PAPER_NM");
        if ("101".equalsIgnoreCase(paperSeqNo)) {
            binding.mLayoutA.setVisibility(View.VISIBLE);
            binding.mDividerB.setVisibility(View.VISIBLE);
        } else {
            binding.mLayoutA.setVisibility(View.GONE);
            binding.mDividerB.setVisibility(View.GONE);
        }

        // An empty stored paper name falls back to a fixed string resource for the heading.
        binding.mTextD.setText(docu_name.isEmpty() ? getString(R.string.document_13) : docu_name);

        // The result-text observer is registered later in initToggle; LiveData still delivers this
        // latest value once that observer becomes active, filling the amount text and title hint.
        viewModel.resultTextLiveData.setValue(totalAmount);

        // 리스트 붙이기
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<CardApprovalRecord>>() {
        }.getType();
        // Gson returns null for a null or empty JSON string, so the check below keeps receiptList
        // non-null for the adapter and the count.
        receiptList = gson.fromJson(receiptJson, type);

        if (receiptList == null) {
            receiptList = new ArrayList<>();
        }

        // Posting the list drives the receipt-list observer in initToggle, which sets the receipt
        // count text and the content hint.
        viewModel.receiptListLiveData.setValue(receiptList);

        viewModel.text = totalAmount;
        viewModel.count = receiptList.size();


    }

    /**
     * Sets up both lists. In add-more mode (ADD_MORE_RECEIPT = Y) the form items, organisation
     * JSON, title and content come back from the extras written by finishWithResult. Otherwise the
     * paper is fetched from the server by paperSeqNo.
     */
    private void initItems() {
        binding.mListA.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        receiptAdapter = new BizTripReceiptAdapter(CreateBizTripDocumentActivity.this, viewModel);
        binding.mListA.setAdapter(receiptAdapter);

        receiptAdapter.setReceipts(receiptList);
        receiptAdapter.selectionMode = false;
        binding.mImageView.setOnClickListener(this);
        itemAdapter = new DocumentInputAdapter(this);

        // Any non-empty ADD_MORE_RECEIPT value is kept as given; a missing or empty value means N.
        if (getIntent().getStringExtra("ADD_MORE_RECEIPT") != null && !getIntent().getStringExtra("ADD_MORE_RECEIPT").isEmpty()) {
            addMoreReceipt = getIntent().getStringExtra("ADD_MORE_RECEIPT");
        } else {
            addMoreReceipt = "N";
        }

        binding.mListB.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.mListB.setAdapter(itemAdapter);
        // Starts a top slide for mListB's next layout change inside its parent, so items filled in
        // below appear with that animation.
        Transition transition = new Slide(Gravity.TOP);
        transition.addTarget(binding.mListB);
        ViewGroup sceneRoot = (ViewGroup) binding.mListB.getParent();
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
        // Becomes true as soon as any of the three saved extras is missing, so a partly restored
        // form is fetched again from the server.
        boolean requestRequired = false;
        if (addMoreReceipt.equalsIgnoreCase("Y")) {
            if (getIntent().getExtras() != null) {
                String itemRec = getIntent().getExtras().getString("ITEM_REC");
                if (itemRec != null && !itemRec.isEmpty()) {
                    Type listType = new DocumentItemListTypeToken(this).getType();
                    ArrayList<ApprovalItem> docu_info_rec = (ArrayList<ApprovalItem>) GsonUtil.fromJson(itemRec, listType);
                    // The second argument is always true here, since this branch only runs in
                    // add-more mode.
                    itemAdapter.setItems(docu_info_rec, "Y".equals(addMoreReceipt)); // 새로운 아이템 넣기
                } else {
                    requestRequired = true;
                }
                orgListSelect = (getIntent().getExtras().getString("ORG_LIST_SELECT"));
                if (orgListSelect == null || orgListSelect.isEmpty()) {
                    requestRequired = true;
                }
                // 제목 내용
                String rptNameComment = getIntent().getExtras().getString("RPT_NAME_COMMENT");
                if (rptNameComment != null && !rptNameComment.isEmpty()) {

                    Type listType = new StringListTypeToken(this).getType();
                    ArrayList<String> data = (ArrayList<String>) GsonUtil.fromJson(rptNameComment, listType);

                    // RPT_NAME_COMMENT is the list built in finishWithResult: index 0 is the title
                    // (mInputB) and index 1 the content (mInputA).
                    for (int i = 0; i < data.size(); i++) {

                        binding.mInputB.setText(data.get(0));
                        binding.mInputA.setText(data.get(1));

                    }
                } else {
                    requestRequired = true;
                }

                // 이전 화면에서 받은 값이 하나라도 없으면 양식을 다시 요청한다
                if (requestRequired && !paperSeqNo.isEmpty()) {
                    viewModel.requestPaper(paperSeqNo);
                }
            }

        }


        // Row picks and input changes in the form list reach this activity through listener
        // objects built with it.
        itemAdapter.selectionListener = new BizTripPickerHost(this);

        itemAdapter.inputListener = new BizTripSubmitEnabler(this);


        // In add-more mode, attachments come back from the ATTACHED_FILES JSON, and the attachment
        // section is hidden when that JSON gives nothing or an empty list.
        if (addMoreReceipt.equalsIgnoreCase("Y")) {
            Type listType = new ExtraApprDocuTypeToken(this).getType();
            String dataAttatchedFiles = getIntent().getStringExtra("ATTACHED_FILES");
            ArrayList<ExtraAPPR_DOCU_REC> e015_res_doc_info_rec = (ArrayList<ExtraAPPR_DOCU_REC>) GsonUtil.fromJson(dataAttatchedFiles, listType);

            if (e015_res_doc_info_rec != null) {
                addDocuments(e015_res_doc_info_rec);
                if (e015_res_doc_info_rec.size() == 0) {
                    binding.mLayoutAttach.setVisibility(View.GONE);
                }
            } else {
                binding.mLayoutAttach.setVisibility(View.GONE);
            }

        } else {

            // On a first visit no attachments exist yet, so the attachment row container starts
            // empty.
            binding.mLayoutB.removeAllViews();

        }

        // addMoreReceipt 값이 N이고 paperSeqNo 값이 들어왔을때
        if (addMoreReceipt.equalsIgnoreCase("N") && !paperSeqNo.isEmpty()) {
            viewModel.requestPaper(paperSeqNo);
        }
    }

    /**
     * Registers the receipt-row listeners and the observers for the paper, the cost matching and
     * the approval-line responses; it relies on receiptAdapter and itemAdapter from initItems.
     */
    private void initAdapters() {
        receiptAdapter.selectListener = new BizTripReceiptAdapter.ItemSelectListener() {
            /**
             * 리스트에서 영수증 항목을 선택하면 화면을 전환한다
             * @param position 선택한 영수증의 리스트 순서
             */
            @Override
            public void onResult(int position) {

                // Opens the receipt type list with the row's current cost code, or
                // RCP_BIZ_TRIP_DOC when no type is assigned yet; the chosen type returns as
                // request 4194.
                BizTripCost bizTripCost = receiptAdapter.receipts.get(position).transCost;

                SettingsData request = new SettingsData(CreateBizTripDocumentActivity.this);
                request.setBizTripDoc(bizTripCost != null ? bizTripCost.bizTripCostCode : "RCP_BIZ_TRIP_DOC");

                request.setStartDate(startDate);
                request.setEndDate(endDate);

                Intent setting = new Intent(CreateBizTripDocumentActivity.this, BizTripReceiptTypeListActivity.class);
                setting.putExtras(request.getBundle());
                startActivityForResult(setting, 4194);
                // Set right after launching, which is early enough because the result is delivered
                // later through onActivityResult, where case 4194 reads it.
                selectedPosition = position;
            }
        };

        receiptAdapter.deleteListener = new BizTripReceiptAdapter.ItemDeleteListener() {

        };


        // 출장서류 구분 조회
        viewModel.getCategoryLiveData().observe(this, new Observer<ArrayList<BIZ_TRIP_CTG_REC>>() {

            @Override
            public void onChanged(ArrayList<BIZ_TRIP_CTG_REC> bizTripCtgRecs) {


            }
        });
        // 출장서류 양식 조회 결과
        viewModel.getPaperLiveData().observe(this, new Observer<BPAP_L002_RES>() {

            @Override
            public void onChanged(BPAP_L002_RES bpap_l002_res) {
                if (bpap_l002_res != null) {
                    // Fills the form items and keeps their JSON in orgListSelect, which
                    // finishWithResult returns to the caller as ORG_LIST_SELECT.
                    itemAdapter.setItems(bpap_l002_res.itemList, "Y".equals(addMoreReceipt)); // 새로운 아이템 넣기
                    orgListSelect = GsonUtil.toJson((bpap_l002_res.itemList));

                }
            }

        });


        viewModel.setListener(new CreateBizTripViewModel.ItemSelectListener() {
        });

        viewModel.getOtherLiveData().observe(this, new Observer<BizTripCostList>() {

            @Override
            public void onChanged(BizTripCostList resultDataSet) {

                // Each returned cost is given to the first receipt whose mestNm, up to its first
                // "-", equals the cost name ignoring case. Example: a receipt named
                // "Taxi-Downtown" takes the cost named "taxi". The break means each cost updates
                // at most one receipt.
                ArrayList<CardApprovalRecord> cardApprovalRecords = viewModel.getReceiptListLiveData().getValue();

                if (cardApprovalRecords != null) {

                    for (BizTripCost bizTripCost : resultDataSet.costs) {
                        for (int i = 0; i < cardApprovalRecords.size(); i++) {
                            if (cardApprovalRecords.get(i).mestNm.split("-")[0].equalsIgnoreCase(bizTripCost.bizTripCostName)) {
                                receiptAdapter.updateItemStatus(i, bizTripCost, false);
                                // Re-serialised so the attached-receipt screen opened from onClick
                                // sees the new receipt types.
                                receiptJson = GsonUtil.toJson(receiptAdapter.receipts);
                                break;
                            }
                        }
                    }


                }


            }
        });


        // BPAP_L003_CREP 응답
        templateViewModel.getLineListData().observe(this, new Observer<ApprovalDocList>() {



            @Override
            public void onChanged(ApprovalDocList bpap_l003_crep) {

                // Loading, turned on by the send button, is cleared first. Only a non-null empty
                // list shows the overlay; a null list, like a non-empty one, goes straight to
                // openRequestApproval.
                viewModel.setLoading(false);
                ArrayList<BPAP_L003_REC> e = bpap_l003_crep.docs;
                if (e != null && e.isEmpty()) {
                    CreateBizTripDocumentActivity activity = CreateBizTripDocumentActivity.this;
                    SearchFormBinding binding = activity.binding;
                    boolean show = true;
                    activity.setLoadingOverlay(show);
                    // The overlay's buttons and background are given listener objects built with
                    // the activity each time the overlay is shown.
                    binding.mButtonA.setOnClickListener(new ActivityToggleClickListener(activity));
                    binding.mButtonB.setOnClickListener(new DelayedRefreshClickListener(activity));
                    binding.mFrameB.setOnClickListener(new SimpleActivityClickListener(activity));
                } else {

                    openRequestApproval();

                }
            }
        });
    }

    /**
     * Sends the current form to the approval request screen as request 4216. An empty title or
     * content falls back to its hint, which the observers fill from the receipts and total. An OK
     * result from that screen closes this one in onActivityResult.
     */
    public final void openRequestApproval() {
        Intent intent = new Intent(this, RequestApprovalActivity.class);
        intent.putExtra("ERP_APPR_CD", viewModel.erpApprovalCode);
        intent.putExtra("LIST_SELECTED", GsonUtil.toJson(receiptAdapter.receipts));

        String apprSubj = binding.mInputB.getText().toString().equals("") ? binding.mInputB.getHint().toString() : binding.mInputB.getText().toString();

        intent.putExtra("APPR_SUBJ", apprSubj);

        String apprCont = binding.mInputA.getText().toString().equals("") ? binding.mInputA.getHint().toString() : binding.mInputA.getText().toString();

        intent.putExtra("APPR_CONT", apprCont);
        intent.putExtra("APPR_DOCU_REC", GsonUtil.toJson(attachedDocuments));
        intent.putExtra("ITEM_REC", GsonUtil.toJson(itemAdapter.items));
        // This is the last paper response, which is null when the paper was never requested, as in
        // add-more mode with all extras restored.
        intent.putExtra("INQUIRY", (Parcelable) viewModel.getPaperLiveData().getValue());
        startActivityForResult(intent, 4216);
    }


    /**
     * Wires the attach, add-receipt and receipt-count clicks, then observes the ERP inquiry,
     * upload results, errors, the receipt list and the total text.
     */
    private void initToggle() {
        binding.mFrameA.setOnClickListener(this);
        binding.mButtonC.setOnClickListener(this);
        // The receipt count row opens the attached receipts (handled in onClick).
        findViewById(R.id.ll_show_receipt_attached).setOnClickListener(this);
        // ERP 호출 옵저버

        viewModel.getInquiryResultLiveData().observe(CreateBizTripDocumentActivity.this, new Observer<L015_RES>() {

            @Override
            public void onChanged(L015_RES l015_res) {



                // Shows ApprovalDialogFragment with the same payload as openRequestApproval plus
                // the inquiry response and paper number. Any earlier "dialog" fragment is removed
                // in the same transaction, and the back-stack entry lets back dismiss it.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null); // Add the fragment transaction to the back stack
                // Create and show the dialog fragment
                ApprovalDialogFragment bottomSheetFragment = new ApprovalDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ERP_APPR_CD", viewModel.erpApprovalCode );
                bundle.putParcelable("LIST_RES", l015_res);
                bundle.putString("LIST_SELECTED", GsonUtil.toJson(receiptAdapter.receipts));
                String apprSubj = binding.mInputB.getText().toString().equals("") ? binding.mInputB.getHint().toString() : binding.mInputB.getText().toString();

                bundle.putString("APPR_SUBJ", apprSubj);

                String apprCont = binding.mInputA.getText().toString().equals("") ? binding.mInputA.getHint().toString() : binding.mInputA.getText().toString();

                bundle.putString("APPR_CONT", apprCont);
                bundle.putString("APPR_DOCU_REC", GsonUtil.toJson(attachedDocuments));
                bundle.putString("PAPER_SEQ_NO", paperSeqNo);
                bundle.putString("ITEM_REC", GsonUtil.toJson(itemAdapter.items));

                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(ft, "dialog");
            }
        });

        // 파일 업로드 결과를 첨부 문서 목록에 추가한다
        viewModel.getResultLiveData().observe(this, new Observer<FileInfo>() {
            @Override
            public void onChanged(FileInfo clip) {
                // Each uploaded file becomes an attachment of kind "2"; addDocuments keeps kind
                // "2" entries when the picked document list replaces the others.
                ExtraAPPR_DOCU_REC e015_res_doc_info_rec = new ExtraAPPR_DOCU_REC();
                e015_res_doc_info_rec.basicDocuNo = clip.docuNo;
                e015_res_doc_info_rec.basicDocuName = clip.fileName;
                e015_res_doc_info_rec.addnKind = "2";
                e015_res_doc_info_rec.addnFileUrl = clip.imagePath;
                e015_res_doc_info_rec.fileIdntId = clip.fileIdentId;

                attachedDocuments.add(e015_res_doc_info_rec);
                showAttachedDocuments(attachedDocuments);
            }
        });

        viewModel.getErrorLiveData2().observe(this, new Observer() {
            @Override
            public void onChanged(Object result) {
                // Values posted here must be Strings, because this raw Observer casts them before
                // showing a toast.
                String message = (String) result;
                Toast.makeText(CreateBizTripDocumentActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

        // 사용영수증 리스트
        viewModel.getReceiptListLiveData().observe(this, new Observer<ArrayList<CardApprovalRecord>>() {
            @Override
            public void onChanged(ArrayList<CardApprovalRecord> baseRecs) {

                // With 3 receipts, the hint names the first receipt's mestNm and "2" for the
                // others (size - 1); with 1 it names only that receipt; an empty list shows a
                // count of 0 and a generic hint.
                if (baseRecs.size() > 0) {
                    receiptAdapter.setReceipts(baseRecs);
                    binding.mTextA.setText(String.format(getResources().getString(R.string.comm_receipt_02), baseRecs.size()));

                    if (baseRecs.size() > 1) {
                        binding.mInputA.setHint(String.format(getResources().getString(R.string.document_16), baseRecs.get(0).mestNm, baseRecs.size() - 1 + ""));
                    } else {
                        binding.mInputA.setHint(String.format(getResources().getString(R.string.document_15), baseRecs.get(0).mestNm));
                    }

                } else {
                    binding.mTextA.setText(String.format(getResources().getString(R.string.comm_receipt_02), 0));
                    binding.mInputA.setHint(getResources().getString(R.string.document_12));


                }
            }
        });

        viewModel.getResultTextLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String targetText) {
                // The total fills the amount text, and the title hint is built from the receipt
                // count and this total.
                binding.mTextC.setText(String.format(getResources().getString(R.string.attached_receipt_02), targetText));

                 if (viewModel.getReceiptListLiveData().getValue() != null) {
                     binding.mInputB.setHint(String.format(getResources().getString(R.string.document_14),viewModel.getReceiptListLiveData().getValue().size() + "", targetText + ""));

                 }else {
                     binding.mInputB.setHint(String.format(getResources().getString(R.string.document_14), targetText + "", 0 + ""));

                 }
            }
        });
    }

    private void initToolBar() {
        FlexibleToolBar toolbar = binding.mToolbar;
        toolbar.setToolBarTitleMaxLength(getString(R.string.document_01).length());
        toolbar.setToolBarTitle(getString(R.string.document_01), R.color.color_747474);
        toolbar.setToolBarIcons(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolbar.setOnToolBarClickListener(new BizTripToolbarBackListener(this));
    }

    /**
     * Replaces attachedDocuments with copies of the given records marked attachType "1". Uploaded
     * files (type "2") keep their type, file URL and file id, and are kept in the list.
     */
    public final void addDocuments(List<ExtraAPPR_DOCU_REC> e015ResDocInfoRec) {
        // Uploads are set aside before the list is cleared, so replacing the picked documents
        // never drops files uploaded on this screen.
        ArrayList<ExtraAPPR_DOCU_REC> uploads = new ArrayList<>();
        for (ExtraAPPR_DOCU_REC d : attachedDocuments) {
            if ("2".equals(d.addnKind)) uploads.add(d);
        }
        attachedDocuments.clear();
        for (int j = 0; j < e015ResDocInfoRec.size(); j++) {
            ExtraAPPR_DOCU_REC e = new ExtraAPPR_DOCU_REC();
            e.basicDocuNo = e015ResDocInfoRec.get(j).basicDocuNo;
            e.basicDocuCont = e015ResDocInfoRec.get(j).basicDocuCont;
            e.basicDocuName = e015ResDocInfoRec.get(j).basicDocuName;
            // Any kind other than "2" becomes "1", so documents picked from the list are stored as
            // kind 1.
            e.addnKind = "2".equals(e015ResDocInfoRec.get(j).addnKind) ? "2" : "1";
            e.addnFileUrl = e015ResDocInfoRec.get(j).addnFileUrl;
            e.fileIdntId = e015ResDocInfoRec.get(j).fileIdntId;
            e.apprSeqNo = e015ResDocInfoRec.get(j).apprSeqNo;
            e.formSeqNo = e015ResDocInfoRec.get(j).formSeqNo;

            // attachedDocuments.contains(e) : 이미 있는 값인지 확인한다
            if (!attachedDocuments.contains(e) || !e.basicDocuNo.equals("")) {
                attachedDocuments.add(e); // 새로운 아이템 넣기
            }
        }

        // An upload saved above is added back unless the new list already brought a kind "2" entry
        // with the same fileIdntId. Example: upload with id 5, new list holds kind "2" id 5, so it
        // is not added twice.
        for (ExtraAPPR_DOCU_REC u : uploads) {
            boolean present = false;
            for (ExtraAPPR_DOCU_REC d : attachedDocuments) {
                if ("2".equals(d.addnKind) && Objects.equals(d.fileIdntId, u.fileIdntId)) present = true;
            }
            if (!present) attachedDocuments.add(u);
        }

        showAttachedDocuments(attachedDocuments);

        // Overwrites the display-order JSON that showAttachedDocuments just wrote, leaving
        // attachedFiles in list order.
        attachedFiles = GsonUtil.toJson(attachedDocuments);

    }

    /**
     * 원본 문서 목록 화면으로 이동한다
     * @param type 이동할 화면의 제목
     */
    public final void openDocumentList(String type) {


            // 파일 선택 listener 부여
            Intent intent = new Intent(this, FileDocumentListCopyActivity.class);
            // The selection listener is a static field on FileDocumentListCopyActivity, set before
            // launch; the picked documents replace the current ones through addDocuments. The
            // current attachments are passed in so that screen receives the existing selection.
            FileDocumentListCopyActivity.selectionListener = new FileDocumentListCopyActivity.OnSelectionListener() {
                @Override
                public void onSelected(List<ExtraAPPR_DOCU_REC> e015_res_doc_info_rec) {
                    String key = "" + e015_res_doc_info_rec.size();
                    addDocuments(e015_res_doc_info_rec);
                }
            };
            intent.putExtra("TITLE", type);
            intent.putParcelableArrayListExtra("L017_RES_BASIC_SELECTED", attachedDocuments);
            startActivity(intent);


    }

    /**
     * 첨부 문서 목록을 화면에 표시한다
     * @param e015ResDocInfoRec 첨부한 문서 정보 목록
     */
    public void showAttachedDocuments(ArrayList<ExtraAPPR_DOCU_REC> e015ResDocInfoRec) {

        // The count uses the argument's size, while the rows below come from attachedDocuments;
        // both callers in this file pass attachedDocuments itself.
        updateDocumentCount(e015ResDocInfoRec.size());

        binding.mLayoutB.removeAllViews();

        ArrayList<ExtraAPPR_DOCU_REC> vouchers = new ArrayList();
        ArrayList<ExtraAPPR_DOCU_REC> doc_info_rec_temp = new ArrayList();

        // 문서 번호가 있는 문서를 목록 뒤로 보낸다
        for (int k = 0; k < attachedDocuments.size(); k++) {
            if(attachedDocuments.get(k).basicDocuNo != null && !attachedDocuments.get(k).basicDocuNo.equals("")) {
                vouchers.add(attachedDocuments.get(k));
            }else {
                doc_info_rec_temp.add(attachedDocuments.get(k));
            }
        }

        if (vouchers.size() > 0) {
            doc_info_rec_temp.addAll(vouchers);
        }

        // attachedFiles holds this display order until something rewrites it.
        attachedFiles = GsonUtil.toJson(doc_info_rec_temp);

        for (int i = 0; i < doc_info_rec_temp.size(); i++) {
            final int position = i;

            @SuppressLint("InflateParams") View  view = View.inflate(getApplicationContext(), R.layout.r017_item, null);
            TextView file_name = view.findViewById(R.id.tv_file_nm);
            String doc_add_infor = doc_info_rec_temp.get(position).basicDocuName.concat(" ").concat(doc_info_rec_temp.get(position).basicDocuCont);
            file_name.setText(doc_add_infor);

            binding.mLayoutB.addView(view);

            // The display list is a local snapshot that is never changed afterwards, so each row's
            // position keeps naming the same record even after earlier rows are deleted.
            view.findViewById(R.id.iv_delete_doc).setOnClickListener(new DeleteDocClickListener(this, doc_info_rec_temp, position, view));

        }
    }

    /**
     * 클릭한 뷰에 따라 파일 첨부, 영수증 보기, 영수증 추가, 상신을 처리한다
     * @param v 버튼/아이템 등 클릭한 뷰
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_clip:
                // A bottom sheet with two choices: pick from the original document list, or attach
                // a file from the device.
                final Dialog dig = new Dialog(CreateBizTripDocumentActivity.this,
                        R.style.DialogTheme);
                dig.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dig.setContentView(R.layout.activity_choose_file_setting);
                dig.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dig.getWindow().setGravity(Gravity.BOTTOM);
                dig.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dig.show();

                final TextView originalView = dig.findViewById(R.id.tv_original_document);
                originalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDocumentList(originalView.getText().toString());
                        dig.dismiss();
                    }
                });

                final TextView fileAttachment = dig.findViewById(R.id.tv_file_attachment);
                fileAttachment
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without storage write permission, the base class is asked to
                                // request it and this activity becomes the callback; onResult
                                // opens the picker when it is granted, and the sheet stays open
                                // meanwhile.
                                if (!permissionViewModel3
                                        .hasPermissions(CreateBizTripDocumentActivity.this,
                                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                    Intent checkPermInfo = new Intent();
                                    checkPermInfo.putExtra("PER",
                                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                                    checkPermInfo.putExtra("SMS",
                                            getString(R.string.perm_0_9));
                                    checkPermissions(checkPermInfo);
                                    setPermissionCallback(CreateBizTripDocumentActivity.this);
                                } else {
                                    openFilePicker();
                                    dig.dismiss();
                                }


                            }

                        });
                break;
            case R.id.ll_show_receipt_attached:
                Intent intent = new Intent(CreateBizTripDocumentActivity.this, AttachedReceiptActivity.class);
                // receiptJson carries the latest receipt types, since case 4194 and the
                // cost-matching observer rewrite it.
                intent.putExtra("RECEIPT_LIST", receiptJson);
                intent.putExtra("TOTAL_AMOUNT", totalAmount);
                startActivity(intent);
                break;
            case R.id.iv_add_doc:
                // Returning Y tells the caller the user left to add receipts, along with the saved
                // form so this screen can be reopened in restore mode.
                addMoreReceipt = "Y";
                finishWithResult();
                break;
            case R.id.button_send:

                // A trip paper asks for its saved approval lines (AP.L003): with lines it opens
                // RequestApprovalActivity, without them the overlay offers to set one up. Other
                // documents ask for the lines of CD.L015, whose result opens the
                // ApprovalDialogFragment in initToggle.
                if ("Y".equalsIgnoreCase(StateStore.getInstance().getString("BIZ_TRIP_DOC"))) {
                    viewModel.setLoading(true);
                    templateViewModel.loadDocument(paperSeqNo);
                } else {
                    viewModel.requestInquiry("1", paperSeqNo);
                }

                break;
        }
    }

    /**
     * Allows any MIME type and several files at once; the choice returns as request 7, holding
     * either ClipData for several files or getData for one.
     */
    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); // Set to */* to select any type of file
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // Enable multiple file selection
        startActivityForResult(intent, 7);
    }

    @Override
    public void onBackPressed() {
        // The add-more flag is reset and selections are cleared before finishWithResult packs its
        // extras, so back reports N to the caller.
        addMoreReceipt = "N";
        viewModel.clearSelectedItems();
        finishWithResult();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // 1. 선택한 파일 Uri에서 bytes를 읽어 encode 후 파일 업로드 요청
        // 2. 업로드 결과는 viewmodel result 콜백으로 첨부 문서에 반영
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled; a cancelled child screen leaves all state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    if (intent != null) {
                        try {
                            ArrayList<TextPair> dataInfoList = new ArrayList<>();
                            // Handle multiple file selection
                            if (intent.getClipData() != null) {
                                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                                    Uri fileUri = intent.getClipData().getItemAt(i).getUri();

                                    // Get the file name from the URI
                                    String fileNameInfor = getFileName(fileUri);

                                    // Get the file object using the file name and path
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), fileNameInfor);
                                    InputStream inputStream = getContentResolver().openInputStream(fileUri);

                                    byte[] bytes = readAllBytes(inputStream);

                                    String encoded = Base64Encoder.encode(bytes);

                                    TextPair data = new TextPair();
                                    data.first = encoded;
                                    data.second = file.getName();
                                    dataInfoList.add(data);
                                }
                            } else { // Handle single file selection
                                Uri fileUri = intent.getData();
                                String fileName = getFileName(fileUri);
                                // Get the file object using the file name and path
                                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName);

                                InputStream inputStream = getContentResolver().openInputStream(fileUri);

                                byte[] bytes = readAllBytes(inputStream);

                                String encoded = Base64Encoder.encode(bytes);

                                TextPair data = new TextPair();
                                data.first = encoded;
                                data.second = file.getName();
                                dataInfoList.add(data);

                            }

                            // The view model uploads the list; each upload result comes back
                            // through the FileInfo observer in initToggle.
                            viewModel.setItems(dataInfoList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;

                case 4194:
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            BIZ_TRIP_CTG_REC tempData = extras.getParcelable("BIZ_TRIP_RCT_TYPE");
                            if (tempData != null) {

                                BizTripCost bizTripCost = new BizTripCost();
                                bizTripCost.bizTripCostName = tempData.bizTripCtgName;
                                bizTripCost.bizTripCostCode = tempData.ctgCode;

                                // The chosen category becomes the cost of the receipt at
                                // selectedPosition; the third argument is true here and false for
                                // server-side matches.
                                receiptAdapter.updateItemStatus(selectedPosition, bizTripCost, true);
                                receiptJson = GsonUtil.toJson(receiptAdapter.receipts);
                            }
                        }
                    }
                    break;
                case 4200:
                    if (intent == null) return;
                    String startDate = intent.hasExtra("START_DATE") ? intent.getStringExtra("START_DATE") : "";
                    String endDate = intent.hasExtra("END_DATE") ? intent.getStringExtra("END_DATE") : "";
                    // The row value becomes the two returned dates joined by " ~ "; a missing
                    // extra becomes an empty string before conversion.
                    itemAdapter.setItemValue(selectedPosition, f_2.b(f_2.m(startDate)) + " ~ " + f_2.b(f_2.m(endDate)));
                    break;
                case 4201:
                    if (intent == null) return;
                    itemAdapter.setItemValue(selectedPosition, intent.getStringExtra("TEXT_ITEM"));
                    break;
                case 4208:
                    if (intent == null) return;
                    ChildItem childItem = intent.getParcelableExtra("SELECTED_ITEM");
                    itemAdapter.setItemValue(selectedPosition, childItem.getItemName());
                    break;
                case 4209:
                    if (intent == null) return;
                    ArrayList<BP_EMPL_REC> selectedItem = intent.getParcelableArrayListExtra("SELECTED_LIST");
                    if (selectedItem == null) return;
                    // Names are joined with commas and the trailing comma is cut off: [A, B] gives
                    // "A,B".
                    StringBuilder key = new StringBuilder();
                    for (BP_EMPL_REC item :
                            selectedItem) {
                        key.append( item.getEmployeeName()).append(",");
                    }
                    itemAdapter.setItemValue(selectedPosition, key.substring(0, key.length() - 1));
                    int resultCode2 = intent.getIntExtra("RESULT_CD", 0);

                    // Result code 12 also stores the selected employee records on the item and
                    // refreshes the list.
                    if (resultCode2 == 12) {
                        itemAdapter.items.get(selectedPosition).employees = selectedItem;
                        itemAdapter.notifyDataSetChanged();
                    }

                    break;
                case 4216:

                    // Once the approval request succeeds, this screen returns OK with
                    // APPRLINE_SEQ_NO set to N and closes.
                    Intent intent2 = new Intent();
                    intent2.putExtra("APPRLINE_SEQ_NO", "N");
                    setResult(RESULT_OK, intent2);
                    finish();

                    break;
            }
        }
    }

    /**
     * Packs the screen state for the caller. ANIMATION and ADD_MORE_RECEIPT carry the same flag,
     * and the receipts, attachments, title, content, organisation JSON and form items let
     * initItems rebuild the form on return.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ANIMATION", addMoreReceipt);

        intent.putExtra("ATTACHED_FILES", attachedFiles);
        intent.putExtra("ADD_MORE_RECEIPT", addMoreReceipt); // 사용자가 추가적으로 영수증 첨부하러 왔는지 여부

        intent.putExtra("PRE_RECEIPT_LIST", GsonUtil.toJson(viewModel.getReceiptListLiveData().getValue()));

        if (viewModel.getSelectedItems() != null) {
            intent.putExtra("REMOVED_POSITION", GsonUtil.toJson(viewModel.getSelectedItems()));
        }

        ArrayList<String> rptNameComment = new ArrayList<>();
        rptNameComment.add(binding.mInputB.getText().toString());
        rptNameComment.add(binding.mInputA.getText().toString());
        intent.putExtra("RPT_NAME_COMMENT", GsonUtil.toJson(rptNameComment));
        intent.putExtra("ORG_LIST_SELECT", orgListSelect);

        // ITEM_REC 추가
        String itemRec = GsonUtil.toJson(itemAdapter.items);
        // ITEM_REC goes through the extras bundle created in initObserver and merged into the
        // intent last.
        extras.putString("ITEM_REC", itemRec);
        intent.putExtras(extras);
        // Cleared after its JSON has been written, so the next visit starts with no selection.
        viewModel.getSelectedItems().clear();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the period picker, whose result returns as request 4200. Example: "10:00 ~ 12:30"
     * loses colons and spaces to become "1000~1230", then is split on '-' or '~' into ["1000",
     * "1230"]. A value with no separator makes get(1) throw, which is caught, and the picker opens
     * without date extras.
     */
    public final void openPeriodPicker(String title , String dateOrTime, String value) {
        Intent intent=new Intent(this, PeriodUseActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("DATE_OR_TIME", dateOrTime);
        if (!value.isEmpty()) {
            try {
                String sanitizedInput = value.replaceAll(":", "").replaceAll("\\s", "");

                // Split the sanitized input into an array of date parts
                String[] dateParts = sanitizedInput.split("[-~]");
                List<String> dateArray = new ArrayList<>(Arrays.asList(dateParts));

                // Complete the date array with the current date
                if (sanitizedInput.equals("START_END_TIME_ONLY")) {
                    Calendar calendar = Calendar.getInstance();
                    for (int i = 0; i < dateArray.size(); i++) {
                        dateArray.set(i, calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH) + calendar.get(Calendar.DATE) + dateArray.get(i));
                    }
                }

                intent.putExtra("START_DATE", dateArray.get(0));
                intent.putExtra("END_DATE", dateArray.get(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            intent.putExtra("START_DATE", "");
            intent.putExtra("END_DATE", "");
        }
        startActivityForResult(intent, 4200);

    }

    /**
     * For content URIs, the DISPLAY_NAME column is preferred; otherwise, or when the query yields
     * nothing, the last path segment is used, so "/x/y/report.pdf" gives "report.pdf".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        result = cursor.getString(displayNameIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    @Override
    public void onResult(int resultCode) {
        // Permission callback set in onClick: granted opens the file picker, and a denial does
        // nothing.
        if(resultCode == RESULT_OK) {
            openFilePicker();
        }else if(resultCode == RESULT_CANCELED) {
            // 권한이 거부되면 현재 화면을 그대로 유지한다

        }
    }

    @Override
    public void showErrorDialog(String title, String message) {

        // Resets the add-more flag so a later finishWithResult after an error reports N.
        addMoreReceipt = "N";
        super.showErrorDialog(title, message);
    }

    public byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;

        // Reads in 1 KB chunks until read returns -1 and buffers the whole stream in memory.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }

        return outputStream.toByteArray();
    }

    /**
     * mFrameB is the dim overlay. Showing acts only when it is GONE: it becomes visible at once,
     * stays transparent while the animation runs, and darkens together with the status bar after
     * 300 ms. Hiding acts only when it is VISIBLE: colours reset at once and the view goes GONE
     * after 300 ms. A call in the current state does nothing.
     */
    public final void setLoadingOverlay(boolean visible) {
        binding.mFrameB.setBackgroundColor(getResources().getColor(R.color.transparent));
        if (visible) {
            if (binding.mFrameB.getVisibility() == View.GONE) {
                animationHelper.animatorSet = c.e.b.u.e_2.a(binding.mFrameB);
                AnimationStarter.start(animationHelper).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.mFrameB.setBackgroundColor(getResources().getColor(R.color.color_99000000));
                        applyStatusBarColor(getResources().getColor(R.color.color_99000000));
                    }
                }, 300L);
                binding.mFrameB.setVisibility(View.VISIBLE);

            }
        } else {
            if(binding.mFrameB.getVisibility() == View.VISIBLE) {
                animationHelper.animatorSet = c.e.b.u.e_2.b(binding.mFrameB);
                AnimationStarter.start(animationHelper).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.mFrameB.setVisibility(View.GONE);
                    }
                }, 300L);
                applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
                binding.mFrameB.setBackgroundColor(getResources().getColor(R.color.transparent));

            }
        }




    }


    public final void updateDocumentCount(int count) {
        // Zero or a negative count hides the count section; a positive count shows it with the
        // formatted number.
        if (count > 0) {
            binding.mLayoutC.setVisibility(View.VISIBLE);
            binding.mTextB.setVisibility(View.VISIBLE);
            String format = getString(R.string.attached_receipt_05);
            binding.mTextB.setText(String.format(format, count));
        } else {
            binding.mLayoutC.setVisibility(View.GONE);
            binding.mTextB.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // if the user touches the screen, but the touch is not on the edit box it will remove the focus and
        // the cursor on the edit box will also be removed
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The touch point is in raw screen coordinates, matching the global visible rect
                // of the focused field.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    c.e.b.u.e_2.a(this, v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static entry points to these members, so code holding only an activity reference can call
     * them.
     */
    public static void setLoadingOverlayStatic(CreateBizTripDocumentActivity activity, boolean visible) {
        activity.setLoadingOverlay(visible);
    }

    public static void startApprovalStatic(CreateBizTripDocumentActivity activity) {
        activity.openRequestApproval();
    }

    public static void setSelectedPositionStatic(CreateBizTripDocumentActivity activity, int position) {
        activity.selectedPosition = position;
    }

    public static void openPeriodPickerStatic(CreateBizTripDocumentActivity activity, String title, String dateOrTime, String value) {
        activity.openPeriodPicker(title, dateOrTime, value);
    }
}
