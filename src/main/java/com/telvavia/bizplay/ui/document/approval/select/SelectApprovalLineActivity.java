/*
 * Lets the user pick an approval line for a document and returns it, with that line's approvers,
 * to the calling screen. onCreate wires the binding, adapter and click listeners. It then fills
 * the view model's line-list data from the list passed in the intent, or loads the document by its
 * paper sequence number when no list was passed. requestApprovers fetches one line's approvers
 * with a BPAP_MBL_L004 request and swaps them into the adapter at that position. The index fields
 * are shared with helper listeners through public fields and static setters, and onBackPressed and
 * onActivityResult read them to choose the line that is returned.
 */
package com.telvavia.bizplay.ui.document.approval.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatorHelper;
import app.approval.ApprovalDocList;
import app.approval.ApprovalSearchJson;
import app.approval.ApprovalSelfList;
import app.approval.lineselect.ApprovalLineAdapter;
import app.approval.lineselect.BackClickListener;
import app.approval.lineselect.EditLineListener;
import app.approval.lineselect.HideLinePanelRunnable;
import app.approval.lineselect.LineListObserver;
import app.approval.lineselect.LineRemovedObserver;
import app.approval.lineselect.SubmitLineClickListener;
import app.approval.lineselect.ToggleLinePanelClickListener;
import app.approval.request.ApprovalRequestViewModel;
import app.cache.StateStore;
import util.anim.AnimationStarter;
import app.databinding2.ApprovalBindingBase;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.BPAP_L002_RES;
import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectApprovalLineActivity extends BaseActivity {

    /**
     * currentIndex chooses the line whose approvers are returned; onActivityResult copies
     * savedIndex into it and onBackPressed copies pendingIndex into it.
     */
    public int currentIndex, savedIndex, pendingIndex;
    public LinearLayout listLayout;
    public boolean approvalUpdated, changed;
    /** A line was just deleted, so the list is reloaded without restoring the earlier choice. */
    public boolean removed;
    public RecyclerView recyclerView;
    public ApprovalBindingBase approvalBinding;
    public String paperSeqNo;
    public ApprovalRequestViewModel approvalViewModel;
    public ApprovalDocList selectedLine;
    public AnimatorHelper delayedRunner;
    public BPAP_L002_RES inquiry;
    public ApprovalLineAdapter adapter;
    public BPAP_L003_REC approvalLine;


    /**
     * Acts only while the panel is visible. It runs the animator built for listLayout through
     * delayedRunner, posts a HideLinePanelRunnable 300 ms later, and hides tempDeleteView at once.
     */
    public static void hideDeleteLayout (SelectApprovalLineActivity activity) {
        if (activity.listLayout.getVisibility() == View.VISIBLE) {
            activity.delayedRunner.animatorSet = KeyboardUtil.createFadeInAnimator (activity.listLayout);
            AnimationStarter.start(activity.delayedRunner).postDelayed(new HideLinePanelRunnable(activity), 300L);
            activity.approvalBinding.tempDeleteView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        approvalViewModel = new ApprovalRequestViewModel(getApplication());
        initBinding(R.layout.activity_select_approval_line, approvalViewModel, 24);

        approvalBinding = (ApprovalBindingBase) binding; approvalBinding.setActivity(this);
        listLayout = approvalBinding.deleteLayout;
        delayedRunner = new AnimatorHelper(this);
        // Matches the 300 ms delay that hideDeleteLayout posts before hiding the panel.
        delayedRunner.duration = 300L;

        observeLoading();

        adapter = new ApprovalLineAdapter(this);
        recyclerView = approvalBinding.approvalList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        recyclerView.setAdapter (adapter);

        adapter.listener = new EditLineListener(this);

        approvalBinding.createButton.setOnClickListener(new SubmitLineClickListener(this));
        approvalBinding.backButton.setOnClickListener(new BackClickListener(this));
        approvalBinding.deleteApprovalText.setOnClickListener(new ToggleLinePanelClickListener(this));

        // A missing extra becomes an empty record, so later reads of its fields and
        // finishWithResult do not meet null here.
        approvalLine = getIntent().getParcelableExtra ("APPROVAL_LINE");
        if (this.approvalLine == null) {
            this.approvalLine = new BPAP_L003_REC();
        }

        // Cache store에서 가져오기
        paperSeqNo = emptyIfNull(StateStore.getInstance().getString ("PAPER_SEQ_NO"));

        selectedLine = new ApprovalDocList();
        // docs takes the extra as is. The list is published straight to the view model only when
        // the extra was present; otherwise the document is loaded by paperSeqNo.
        ArrayList<BPAP_L003_REC> lineList = getIntent().getParcelableArrayListExtra("APPROVAL_LINE_LIST");
        selectedLine.docs = lineList;
        if (lineList != null) {
            approvalViewModel.getLineListData().setValue(selectedLine);
        } else {
            approvalViewModel.loadDocument(this.paperSeqNo);
        }

        // requestApprovers reads inquiry.conditionalMarkUseYn, so an empty record stands in when
        // the extra is absent.
        this.inquiry = getIntent().getParcelableExtra ("INQUIRY");
        if (this.inquiry == null) {
            this.inquiry = new BPAP_L002_RES();
        }

        // Registered after the data may already be set; LiveData hands its latest value to a newly
        // active observer, so a list set above still reaches LineListObserver.
        approvalViewModel.getLineListData().observe (this, new LineListObserver(this));
        // D001 (the line removed) answers on the list-refresh data.
        approvalViewModel.getListRefreshData().observe (this, new LineRemovedObserver(this));
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    public static int setPendingIndex (SelectApprovalLineActivity activity, int pendingIndex) {
        activity.pendingIndex = pendingIndex;
        return activity.pendingIndex;
    }

    public static boolean setChanged (SelectApprovalLineActivity activity, boolean changed) {
        activity.changed = changed;
        return activity.changed;
    }

    public static ApprovalDocList getSelectedLine (SelectApprovalLineActivity activity) {
        return activity.selectedLine;
    }

    /**
     * Returns the result with RESULT_OK even when reached through back, so the caller
     * always gets the current line list and approvers.
     */
    public final void finishWithResult (ArrayList<BPAP_L003_REC> arrayList) {
        // PAYMENT_LINE_LIST holds the approvers the adapter keeps for currentIndex.
        Intent intent = new Intent();
        intent.putExtra ("APPROVAL_LINE", this.approvalLine);
        intent.putParcelableArrayListExtra ("APPROVAL_LINE_LIST", arrayList);
        intent.putParcelableArrayListExtra ("PAYMENT_LINE_LIST", adapter.getApproverList(this.currentIndex));

        // The two usage flags are added only when both the approver-list and the line-list data
        // hold values; otherwise the result carries neither.
        if (approvalViewModel.getApproverListData().getValue() != null && approvalViewModel.getLineListData().getValue() != null) {
            intent.putExtra ("RECENT_APPRLINE_USE_YN", emptyIfNull(((ApprovalDocList) approvalViewModel.getLineListData().getValue()).recentApprLineUseYn));
            intent.putExtra ("SELF_APPR_USE_YN", emptyIfNull(((ApprovalSelfList) approvalViewModel.getApproverListData().getValue()).selfApprUseYn));
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);

        // Only a successful result for request code 4224 that carries data is handled.
        if (resultCode == RESULT_OK && requestCode == 4224 && data != null) {
            // True only for "Y" in any case; a missing extra becomes "" and so counts as not
            // updated.
            approvalUpdated = "Y".equalsIgnoreCase(emptyIfNull(data.getStringExtra ("UPDATE_APPROVAL")));

            if (approvalUpdated) {
                ArrayList<BPAP_L003_REC> lines = data.getParcelableArrayListExtra ("APPROVAL_LINE_LIST");
                // The chosen line is read from the current list before the new list below replaces
                // it.
                currentIndex = savedIndex;
                this.approvalLine = (BPAP_L003_REC) approvalViewModel.getLineList ().get(currentIndex);
                approvalViewModel.setLoading(true);

                this.selectedLine = new ApprovalDocList();
                this.selectedLine.docs = lines;
                // Carries recentApprLineUseYn over from the current data so replacing the list
                // keeps the flag, or uses "" when there is no data yet.
                this.selectedLine.recentApprLineUseYn = approvalViewModel.getLineListData().getValue() != null ? ((ApprovalDocList) approvalViewModel.getLineListData().getValue()).recentApprLineUseYn : "";
                approvalViewModel.getLineListData().setValue(this.selectedLine);
            }
        }
    }

    /**
     * Sends the line's sequence number, the paper sequence number and the line's user id. Loading
     * is turned on only after the request is queued, and both callbacks turn it off.
     */
    public final void requestApprovers (int position, BPAP_L003_REC approvalLine) {
        try {
            TranClient client = new TranClient (getApplication(), new TranClient.TranCallback() {
                @Override
                public void onSuccess (String type, Object response) {

                    // Responses of any other type are ignored and leave loading on.
                    if ("BPAP_MBL_L004".equalsIgnoreCase(type)) {
                        approvalViewModel.setLoading(false);
                        ApprovalSelfList selfList = GsonUtil.fromObject(response, ApprovalSelfList.class);
                        if (selfList != null) {
                            for (BPAP_L004_REC record : selfList.records) {
                                // The line is marked when a record has markYn "Y", or has
                                // conditionalMarkYn "Y" while the inquiry's conditionalMarkUseYn
                                // is "Y". For example, records N/N then N/Y with the inquiry at
                                // "Y" mark it on the second record. The loop stops at the first
                                // match, and nothing here sets marked back to false.
                                if ("Y".equalsIgnoreCase(SelectApprovalLineActivity.this.emptyIfNull(record.markYn)) || ("Y".equalsIgnoreCase(
                                    SelectApprovalLineActivity.this.emptyIfNull(record.conditionalMarkYn)) && "Y".equalsIgnoreCase(inquiry.conditionalMarkUseYn))) {
                                    approvalLine.marked = true;
                                    break;
                                }
                            }

                            // Replace the approvers shown for this line
                            ArrayList<ArrayList<BPAP_L004_REC>> approverLists = adapter.approverLists;
                            // A position outside the adapter's lists leaves them untouched, though
                            // the mark above is still applied.
                            if (approverLists != null && position < approverLists.size()) {
                                adapter.approverLists.set(position, selfList.records);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailure (String type, Object response) {

                    approvalViewModel.setLoading(false);
                }
            });

            JSONObject source = new ApprovalSearchJson();
            source.put ("APPRLINE_SEQ_NO", emptyIfNull(approvalLine.apprlineSeqNo));
            source.put ("PAPER_SEQ_NO", emptyIfNull(paperSeqNo));
            source.put ("USER_ID", emptyIfNull(approvalLine.userId));

            // If building or sending the request throws, the exception is only printed and
            // setLoading(true) is skipped.
            client.requestWithTarget ("BPAP_MBL_L004", source, 0);
            approvalViewModel.setLoading(true);

        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onBackPressed () {
        // The line at pendingIndex is taken only when that index lies inside the list; otherwise
        // the previous approvalLine is kept.
        currentIndex = pendingIndex;

        if (approvalViewModel.getLineList().size() > currentIndex) {
            approvalLine = (BPAP_L003_REC) approvalViewModel.getLineList ().get(currentIndex);
        }

        // With no lines left, the kept line's status is blanked and every approver list is
        // cleared, so an empty selection is returned.
        if (approvalViewModel.getLineList().isEmpty()) {
            approvalLine.status = "";
            ArrayList<ArrayList<BPAP_L004_REC>> approverLists = adapter.approverLists;
            if (approverLists != null) {
                approverLists.clear();
                adapter.notifyDataSetChanged();
            }
        }

        finishWithResult(approvalViewModel.getLineList ());
        // After finishWithResult, the press is passed on to the dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
