/*
 * Lists card approval records in sections so the user can check the ones to attach, then hands
 * them to CreateBizTripDocumentActivity under request code 4210. onCheckChanged keeps the view
 * model's checked set, remainingReceipts and the create button in step. An "ADD_FROM_RCP_LIST"
 * extra of "Y" returns the incoming "RECEIPT_LIST_ALL" JSON on back. When addMoreReceipt is "Y",
 * back reopens the document screen and marks "BACK_RECEIPT_RESOLUTION" in StateStore, a key
 * onDestroy removes. onActivityResult either passes an approval-line result up or rebuilds the
 * check marks.
 */
package com.telvavia.bizplay.ui.receipt.list;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.ReceiptListBinding2;
import app.receipt.card.CardApprovalRecord;
import app.receipt.ReceiptSection;
import app.receipt.listener.DismissClickListener;
import app.receipt.listener.ReceiptDocDialogCloseListener;
import app.receipt.listener.ReceiptListAdapter;
import app.receipt.listener.ResolutionClickObserver;
import app.receipt.listener.ResolutionListObserver;
import app.receipt.listener.ResolutionRefreshListener;
import app.receipt.listener.ResolutionScrollListener;
import app.cache.StateStore;
import app.network.api.GsonUtil;

import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;
import com.google.gson.reflect.TypeToken;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;
import java.util.Iterator;

public class ReceiptResolutionActivity extends BaseActivity implements FlexibleToolBar.c_2, ReceiptListAdapter.OnReceiptActionListener {

    public ArrayList<ReceiptSection> groups;
    public ReceiptListBinding2 binding;
    public ReceiptListViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public ReceiptListAdapter adapter;
    public ExpandableListView listView;
    public ArrayList<CardApprovalRecord> selectedRecords, remainingReceipts; // 카드내역 선택용 그룹, 선택된 내역 그룹 (문서작성시 사용)
    /**
     * Most of these hold values the document screen returns in onActivityResult, kept until
     * openDocumentList sends them back. itemRecord, rptNameComment and orgListSelect start empty.
     */
    public String savedReceiptList, addMoreReceipt, attachedFiles, preReceiptList, itemRecord, rptNameComment, orgListSelect;
    /**
     * Raw JSON from the "RECEIPT_LIST_ALL" extra, handed back unchanged when leaving in
     * add-from-list mode.
     */
    public String receiptListAll;
    public boolean isAnimated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts as "N", so isAddMoreReceipt is false and openDocumentList's equals calls have a
        // non-null value until a result replaces it.
        addMoreReceipt = "N";
        itemRecord = ""; rptNameComment = ""; orgListSelect = "";

        viewModel = new ReceiptListViewModel(getApplication());
        // The inquiry kind is the shared static; this screen always lists card approvals to pick
        // (INQ_CD 1), also when reached from the document list, which sets no kind.
        ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.ResolutionReceipt;

        groups = new ArrayList<>();
        selectedRecords = new ArrayList<>();
        remainingReceipts = new ArrayList<>();
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        initBinding(R.layout.activity_receipt_resolution, viewModel, 75);
        observeLoading();

        Intent intent = getIntent();
        // A "Y" in the "ANIMATION" extra picks the slide-from-left pair of transitions, and
        // anything else picks the slide-from-right pair.
        if(intent != null && "Y".equals(intent.getStringExtra("ANIMATION")) ) overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        else                                                                 overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        binding = (ReceiptListBinding2) super.binding;
        FlexibleToolBar toolBar = binding.toolbar;
        toolBar.setOnToolBarClickListener(this);
        toolBar.setToolBarTitleMaxLength(20);
        toolBar.setToolBarTitle(getString(R.string.receipt_resolution_01));
        toolBar.q();
        toolBar.setBackgroundColor(getResources().getColor(android.R.color.white));
        toolBar.a(0, R.drawable.common_app_bar_main_back_icon_grey_00, 0, 0);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.color_0c419a);
        refreshLayout.setOnRefreshListener(new ResolutionRefreshListener(ReceiptResolutionActivity.this));

        adapter = new ReceiptListAdapter(this, groups, this);

        adapter.filter = "";
        adapter.overrideCode = "";

        listView = binding.expandList;
        listView.setAdapter(adapter);
        viewModel.requestInquiry(true);

        viewModel.getSectionsLiveData().observe(ReceiptResolutionActivity.this, new ResolutionListObserver(ReceiptResolutionActivity.this));
        viewModel.getClickEvent().observe(ReceiptResolutionActivity.this, new ResolutionClickObserver(ReceiptResolutionActivity.this));
        listView.setOnScrollListener(new ResolutionScrollListener(this));

        // In add-from-list mode remainingReceipts is replaced by the records parsed from
        // "RECEIPT_LIST_ALL". When the extra is missing it stays the empty list made above.
        if (isAddFromRcpList()) {

            receiptListAll = getIntent().getStringExtra("RECEIPT_LIST_ALL");
            if (receiptListAll != null) remainingReceipts = GsonUtil.fromJson(receiptListAll, new TypeToken<ArrayList<CardApprovalRecord>>() {}.getType());
        }

        // Pull-to-refresh is turned off in both add modes, and any running refresh indicator is
        // stopped.
        if(isAddFromRcpList() || isAddMoreReceipt()) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStatusClick(String string) {

    }

    @Override
    public void onChildClick(int viewType, int position) {
    }

    /**
     * Toolbar callback in which action 0 is the back icon placed at index 0. It follows
     * onBackPressed's three branches, except that the plain branch uses finish() instead of
     * finishAffinity(). The add-more branch returns early, so this screen stays open beneath the
     * reopened document screen.
     */
    @Override
    public void a(int action, View v) {
        if (action == 0) {
            if (isAddFromRcpList()) {
                Intent intent = new Intent();
                intent.putExtra("RECEIPT_LIST_ALL", receiptListAll);
                intent.putExtra("ANIMATION", "ANIMATION");
                setResult(RESULT_OK, intent);
            } else if (isAddMoreReceipt()) {
                openDocumentList(preReceiptList);
                StateStore.getInstance().put("BACK_RECEIPT_RESOLUTION", "Y");
                return;
            }else {
                viewModel.resetTotal();
            }
            finish();
        }
    }

    /**
     * Called by the adapter on each check change and by updateSelection when restoring; viewType
     * and child identify the record. The current groups are handed to the view model before it
     * toggles or removes anything.
     */
    @Override
    public void onCheckChanged(int viewType, int child, boolean isChecked) {
        try {
            String log = ">>>g:: " + viewType + " c:: " + child;

            viewModel.setSections(groups);
            if(isChecked) {
                //체크 항목 추가
                viewModel.toggleItem(viewType, child);

                viewModel.updateCheckState(true);

            }else {
                //체크 해제하는 경우
                for (CardApprovalRecord items : viewModel.getCheckedRecords()) {
                    if (items.viewType == viewType && items.groupIndex == child) {
                        Iterator<CardApprovalRecord> iterator = remainingReceipts.iterator();
                        while (iterator.hasNext()) {
                            if (items.apvNo.equalsIgnoreCase(iterator.next().apvNo)) {
                                iterator.remove();
                            }
                        }
                    }
                }

                //체크 항목 제거
                viewModel.removeItem(viewType, child);
                viewModel.updateCheckState(false);

            }

            // The button is enabled when at least one record is checked. In add-from-list mode it
            // also stays enabled while remainingReceipts is non-empty, so with 0 checked and 2
            // remaining it is still enabled.
            if(viewModel.getCheckedCount() > 0) binding.createButton.setEnabled(true);
            else                  binding.createButton.setEnabled(false);

            if(isAddFromRcpList() && ( remainingReceipts.isEmpty() == false) ) {
                binding.createButton.setEnabled(true);
            }

        }catch (Exception e) {
            // Failures are only printed, and the button keeps its previous state.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4210 is the request code openDocumentList uses. When the result carries
        // "APPRLINE_SEQ_NO", a non-empty value is passed up as this screen's result and the screen
        // closes. An empty value shows an information dialog, and the screen stays open.
        if (resultCode == RESULT_OK && requestCode == 4210) {
             if (data.getStringExtra("APPRLINE_SEQ_NO") != null) {
                 String SeqNo = data.getStringExtra("APPRLINE_SEQ_NO");
                 if (SeqNo != null && SeqNo.isEmpty() == false) {
                     setResult(RESULT_OK, data);
                     finish();
                 }else {
                     AlertDialog.Builder builder = new AlertDialog.Builder(ReceiptResolutionActivity.this);

                     View viewInflated = LayoutInflater.from(ReceiptResolutionActivity.this).inflate(R.layout.create_doc_empty_dialog_info, null);
                     builder.setView(viewInflated);
                     builder.setCancelable(true);

                     AlertDialog dialog = builder.create();

                     dialog.show();

                     TextView textView = dialog.findViewById(R.id.tv_point1);;
                     textView.setText(Html.fromHtml(getString(R.string.create_document_05)));

                     View button = dialog.findViewById(R.id.info_btn_yes); //"예" 버튼
                     button.setOnClickListener(new DismissClickListener(this, dialog));

                     TextView goTask = dialog.findViewById(R.id.tv_point1);
                     goTask.setOnClickListener(new ReceiptDocDialogCloseListener(this));
                 }

                 addMoreReceipt = data.getStringExtra("ADD_MORE_RECEIPT");

             } else {
                 // Otherwise the returned values are kept for the next openDocumentList call, and
                 // the check marks are rebuilt.
                 addMoreReceipt = data.getStringExtra("ADD_MORE_RECEIPT");

                 attachedFiles = data.getStringExtra("ATTACHED_FILES");
                 preReceiptList = data.getStringExtra("PRE_RECEIPT_LIST");

                 itemRecord = data.getStringExtra("ITEM_REC");
                 rptNameComment = data.getStringExtra("RPT_NAME_COMMENT");
                 orgListSelect = data.getStringExtra("ORG_LIST_SELECT");

                 // The check marks are rebuilt in a fixed order. First everything handed over
                 // earlier is unchecked. Next the screen checks either the "PRE_RECEIPT_LIST"
                 // records in add-more mode or savedReceiptList, with the slide direction
                 // following the mode. Last the "REMOVED_POSITION" records are unchecked. A null
                 // parse result skips that step.
                 updateSelection(selectedRecords, false);
                 if (addMoreReceipt.equalsIgnoreCase("Y")) {
                     overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                     ArrayList<CardApprovalRecord> items = GsonUtil.fromJson(preReceiptList, new TypeToken<ArrayList<CardApprovalRecord>>() {}.getType());
                     if (items != null) updateSelection(items, true);
                 }
                 else {
                     overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                     ArrayList<CardApprovalRecord> Appitems = GsonUtil.fromJson(savedReceiptList, new TypeToken<ArrayList<CardApprovalRecord>>() {}.getType());
                     if (Appitems != null) updateSelection(Appitems, true);
                 }

                 ArrayList<CardApprovalRecord> removedItems = GsonUtil.fromJson(data.getStringExtra("REMOVED_POSITION"), new TypeToken<ArrayList<CardApprovalRecord>>() {
                 }.getType());
                 if (removedItems != null) updateSelection(removedItems, false);
             }

        }
    }

    /**
     * Applies one checked state to each record in the list through onCheckChanged. It then copies
     * selected and transCost from the list's records onto records in the first section with the
     * same apvNo, and redraws the adapter. The copy pass runs over the whole list after each
     * record, so a list of 3 records runs it 3 times. If groups is empty, groups.get(0) throws
     * into the inner catch, yet the check changes and redraw still happen. An exception escaping
     * to the outer catch stops the remaining records.
     */
    public final void updateSelection(ArrayList<CardApprovalRecord> temporaryList, boolean isSelected) {
        try {
            for(CardApprovalRecord data : temporaryList ){
                boolean isChecked = isSelected ? true : false;
                onCheckChanged(data.viewType, data.groupIndex, isChecked);


                try {
                    ArrayList<CardApprovalRecord> groupItems = groups.get(0).items;

                    for (int i = 0; i < temporaryList.size(); i++) {
                       CardApprovalRecord targetItem = temporaryList.get(i);

                        for (int k = 0; k < groupItems.size(); k++) {
                            if (targetItem.apvNo.equals(groupItems.get(k).apvNo)) {
                                groups.get(0).items.get(k).selected = targetItem.selected;
                                groups.get(0).items.get(k).transCost = targetItem.transCost;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * There are three exits. Add-from-list mode returns RESULT_OK with the unchanged
     * "RECEIPT_LIST_ALL" JSON. Add-more mode reopens the document screen with preReceiptList
     * instead of closing. Otherwise the total is reset and finishAffinity closes this screen
     * together with the activities below it in the task.
     */
    @Override
    public void onBackPressed() {

        if (isAddFromRcpList()) {

            Intent intent = new Intent();
            intent.putExtra("RECEIPT_LIST_ALL", receiptListAll);
            intent.putExtra("ANIMATION", "ANIMATION");
            setResult(RESULT_OK, intent);
            finish();
        } else if (isAddMoreReceipt()) {
            openDocumentList(preReceiptList);
            StateStore.getInstance().put("BACK_RECEIPT_RESOLUTION", "Y");
        } else {
            viewModel.resetTotal();
            finishAffinity();
        }
    }

    /**
     * Starts the document screen for request 4210. Records checked now are added to
     * selectedRecords, which onActivityResult unchecks first when rebuilding. The total is reset
     * and rebuilt only from the records parsed from recList, then formatted by f_2.k for
     * "TOTAL_AMOUNT". recList must parse to a list, because the result is iterated without a null
     * check.
     */
    public final void openDocumentList(String recList) {

        if (addMoreReceipt.equals("Y")) {
            StateStore.getInstance().put("BACK_RECEIPT_RESOLUTION", "Y");
        }
        selectedRecords.addAll(viewModel.getCheckedRecords());

        Intent intent = new Intent(ReceiptResolutionActivity.this, CreateBizTripDocumentActivity.class);
        intent.putExtra("RCP_LIST", recList);

        viewModel.resetTotal();
        ArrayList<CardApprovalRecord> items = GsonUtil.fromJson(recList, new TypeToken<ArrayList<CardApprovalRecord>>(){}.getType());
        for(CardApprovalRecord item : items ) {
            viewModel.addAmount(item);
        }

        intent.putExtra("TOTAL_AMOUNT", f_2.k(String.valueOf(viewModel.getTotalAmount())));
        if(isAnimated) intent.putExtra("ANIMATION", (!addMoreReceipt.equals("N")) ? "Y" : "N");
        intent.putExtra("ATTACHED_FILES", attachedFiles);
        intent.putExtra("ADD_MORE_RECEIPT", addMoreReceipt);
        intent.putExtra("RPT_NAME_COMMENT", rptNameComment);
        intent.putExtra("ORG_LIST_SELECT", orgListSelect);
        intent.putExtra("ANIMATION", "");
        // "ITEM_REC" is sent only in add-more mode.
        if(isAddMoreReceipt()) intent.putExtra("ITEM_REC", itemRecord);
        startActivityForResult(intent, 4210);
    }

    /**
     * Compares ignoring case, so "y" counts. A null value, which a result without
     * "ADD_MORE_RECEIPT" leaves behind, counts as false.
     */
    public final boolean isAddMoreReceipt() {
        if (addMoreReceipt != null && addMoreReceipt.equalsIgnoreCase("Y")) return true;

        return false;
    }

    /**
     * Read from the intent on each call. Unlike isAddMoreReceipt it compares case-sensitively, so
     * "Y" is true but "y" is false, and a missing extra is false.
     */
    public final boolean isAddFromRcpList() {
        String add_receipt = getIntent().getStringExtra("ADD_FROM_RCP_LIST");
        if (add_receipt == null) return false;
        return add_receipt.equals("Y");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the back marker when this screen is destroyed, so it does not remain in
        // StateStore after the screen is gone.
        StateStore.getInstance().remove("BACK_RECEIPT_RESOLUTION");
    }
}
