/*
 * Shows an approval request dialog filled from values read by key, such as ERP_APPR_CD, APPR_SUBJ,
 * APPR_DOCU_REC and LIST_RES. These fill ApprovalDocViewModel with receipts, subject, content,
 * attachment URL, document name and voucher documents; when the BIZ_TRIP_DOC flag in StateStore is
 * Y, they also supply the paper sequence number and trip items. Unless the ERP approval code is
 * 01, the first approval line of the L015_RES is drawn as numbered rows, and its users and
 * sequence number go to the view model. The L015 result then opens an organization dialog through
 * ApprovalDialogFragmentObserver. The C001 and message results store CREATE_DOC_SUCCESS, set
 * RESULT_OK and finish. The loading flag shows or hides a LoadingDialog.
 */
package app.ui.approval;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import b.m.a.b_2;

import app.approval.ApprovalItem;
import app.cache.StateStore;
import app.databinding2.ApprovalDialogBinding;
import app.loading.LoadingDialog;
import app.network.api.GsonUtil;

import c.e.c.a0.a_2;
import c.e.c.j_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.L015_RES;
import com.telvavia.bizplay.model.document.L015_RES_APPRL_REC;
import com.telvavia.bizplay.model.document.L018_RES;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * ApprovalDialogFragment is class for display Approval dialog.
 * it basically extend from DialogFragment.
 */

public class ApprovalDialogFragment extends b_2 {

    /**
     * Set only when the code is not 01. The completion observers read its first approval line and
     * leave out the APPRLINE_SEQ_NO extra when it is null.
     */
    public L015_RES approvalRes;
    public ApprovalDialogBinding binding;
    public ApprovalDocViewModel viewModel;
    public LoadingDialog loadingDialog;

    /**
     * Row container for the approval line; renderApprovalLine empties and refills it.
     */
    public LinearLayout container;
    /**
     * Passed unchanged to each OrganizationDialog that the observer creates; no code here changes
     * it.
     */
    public int index = 0;
    public String erpApprCode = "";
    public String paperSeqNo = "";
    /**
     * Starts empty, so if the try block throws before the StateStore read, the reject button takes
     * the card receipt branch.
     */
    public String bizTripDocFlag ="";

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(n()), R.layout.request_approval_dialog, null, false);
        viewModel = new ApprovalDocViewModel(g().getApplication());
        binding.setDialogPresenter(viewModel);

        View view = binding.getRoot();

        this.container = binding.contentLayout;

        try {
            // All reads below share one try block, so the first failure skips every later setter,
            // including the voucher documents.
            erpApprCode = l().getString("ERP_APPR_CD");

            bizTripDocFlag = StateStore.getInstance().getString("BIZ_TRIP_DOC");

            viewModel.setCardReceiptRaw( l().getString("LIST_SELECTED"));
            viewModel.setContent(l().getString("APPR_CONT"));
            viewModel.setSubject(l().getString("APPR_SUBJ"));
            viewModel.onWarning(l().getString( "ADDN_FILE_URL"));
            viewModel.onInfo(l().getString("BASIC_DOCU_NM"));
            paperSeqNo = l().getString("PAPER_SEQ_NO");
            // A missing PAPER_SEQ_NO becomes empty, so onNotify and requestApprovalDetail do not
            // receive null.
            paperSeqNo = paperSeqNo != null ? paperSeqNo : "";
            // Trip items are parsed only when the flag is exactly Y, while the reject button
            // compares it ignoring case.
            if(bizTripDocFlag.equals("Y")) {

                viewModel.onNotify(paperSeqNo);

                Type type = new a_2<ArrayList<ApprovalItem>>(){}.b;

                ArrayList<ApprovalItem>ap = GsonUtil.fromJson(
                        l().getString("ITEM_REC"), type);

                viewModel.setTripItems(ap);
            }

            Type type = new a_2<ArrayList<ExtraAPPR_DOCU_REC>>(){}.b;

            ArrayList<ExtraAPPR_DOCU_REC> rec = new j_2().a(
                    l().getString("APPR_DOCU_REC"), type);
            viewModel.setVoucherDocs(rec);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // ERP apprCode 01 carries an L018_RES; otherwise the approval line is shown.
        if("01".equals(erpApprCode)) {
          L018_RES costCenterRec = l().getParcelable("LIST_RES");
        }
        else {
            approvalRes = l().getParcelable("LIST_RES");
            if (this.container.getChildCount() > 0) {
                this.container.removeAllViews();
            }

            if (approvalRes != null) {
                // Only the first approval line is used, so it must exist whenever approvalRes is
                // set.
                renderApprovalLine(approvalRes.apprLineRecs.get(0));

                viewModel.setApprLines(approvalRes.apprLineRecs.get(0).apprLineUserRecs);
                viewModel.setApprlineSeqNo(approvalRes.apprLineRecs.get(0).apprLineSeqNo);
            }

        }


        viewModel.getL015Result().observe(G(),
                new ApprovalDialogFragmentObserver(this));

        // Dismisses the dialog, marks document creation as done and returns the first line's
        // sequence number to the activity when approvalRes is set.
        viewModel.getC001Result().observe(G(), lineSeqNo -> {

            StateStore.getInstance().put("CREATE_DOC_SUCCESS", "Y");

            a(false,false);
            Intent intent = new Intent();
            if (approvalRes != null) {
                intent.putExtra("APPRLINE_SEQ_NO",
                        approvalRes.apprLineRecs.get(0).apprLineSeqNo);
            }

            g().setResult(Activity.RESULT_OK, intent);
            g().finish();
        });

        // The LoadingDialog is created on the first true and reused after that. false only hides
        // it while it is showing, and does nothing before any true.
        viewModel.getHandleLoading().observe(G(), loading -> {
            if (loading) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(n());
                }
                loadingDialog.show();
            }
            else {
                if (loadingDialog != null) {
                    if (loadingDialog.isDialogShowing()) {
                        loadingDialog.hide();
                    }
                }
            }
        });

        // Runs the same completion steps as the C001 observer, but is registered with this rather
        // than G().
        this.viewModel.getMessageData().observe(this, s -> {
            StateStore.getInstance().put("CREATE_DOC_SUCCESS", "Y");

            a(false, false);
            Intent intent = new Intent();
            if (approvalRes != null) {
                intent.putExtra("APPRLINE_SEQ_NO",
                        approvalRes.apprLineRecs.get(0).apprLineSeqNo);
            }

            g().setResult(Activity.RESULT_OK, intent);
            g().finish();
        });

        binding.approveButton.setOnClickListener(v -> a(false, false));

        // Submits a trip draft when the flag is Y in any case, otherwise the card receipts.
        binding.rejectButton.setOnClickListener(v -> {
            if(bizTripDocFlag.equalsIgnoreCase("Y")) {
                viewModel.submitTripDraft();
            }
            else {
                viewModel.submitCardReceipts();
            }
        });

        binding.buttonLayout.setOnClickListener(v -> {

            // Always requests with type 0 and the paper sequence number read above, which is empty
            // if none was given.
            viewModel.requestApprovalDetail("0",paperSeqNo);

        });

        return view;
    }

    public final void renderApprovalLine(L015_RES_APPRL_REC apprlineSeqNo) {
        // One numbered row per approval line user; types "1" and "2" show a name with the value in parentheses.

        if (this.container.getChildCount() > 0) {
            this.container.removeAllViews();
        }
        // A null line leaves the container empty.
        if (apprlineSeqNo != null) {
            binding.invalidateAll();
            binding.setApprovalInfo(apprlineSeqNo);

            for(int i = 0; i < apprlineSeqNo.apprLineUserRecs.size(); i++) {
                String apprType = "";

                LinearLayout itemRoot = (LinearLayout)View.inflate(n(),
                        R.layout.request_approval_item, null);
                ((TextView) itemRoot.findViewById(R.id.tv_index)).setText((i + 1) + "");

                // Type 1 shows the user name and type 2 the department name, each followed by the
                // position name; any other type gives an empty title. For example, a type 2 user
                // in department Sales with position Manager shows "Sales  (Manager)".
                if("1".equals(apprlineSeqNo.apprLineUserRecs.get(i).apprUserGb)) {
                    apprType = apprlineSeqNo.apprLineUserRecs.get(i).apprUserName +
                            "  (" + apprlineSeqNo.apprLineUserRecs.get(i).apprUserPosName + ")";
                }
                else if("2".equals((apprlineSeqNo.apprLineUserRecs.get(i).apprUserGb))) {
                    apprType = apprlineSeqNo.apprLineUserRecs.get(i).deptName +
                            "  (" + apprlineSeqNo.apprLineUserRecs.get(i).apprUserPosName + ")";
                }


                ((TextView)itemRoot.findViewById(R.id.tv_title)).setText(apprType);

                this.container.addView(itemRoot);
            }
        }
    }

    @Override
    public void m0() {
        super.m0();

        Dialog dialog = f0;
        // Window settings are skipped when no Dialog is present.
        if (dialog != null) {
            // Full width, wrapped height and vertical centering; the background colour below has
            // alpha 0, so it is fully transparent.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }
}
