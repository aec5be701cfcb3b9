/*
 * Shows the card approval records attached to a document, and opens a receipt detail screen for
 * the record that is tapped. onCreate builds the view model, binds the layout, passes it the
 * launching intent's extras, sets up the toolbar and fills the adapter from
 * viewModel.parseReceipts(). A tap parses the records again and copies each field of the chosen
 * record into a ReceiptDetailIntentBuilder. It then adds fixed receipt and overseas keys to the
 * builder's bundle and starts ReceiptDetailActivity with that bundle as extras.
 */
package com.telvavia.bizplay.ui.document.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.databinding2.ListToolbarBinding;
import app.core.main.model.extras.ReceiptDetailIntentBuilder;
import app.receipt.card.CardApprovalRecord;
import app.document.list.AttachedReceiptAdapter;
import app.document.list.AttachedReceiptToolbarListener;
import app.document.list.AttachedReceiptViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class AttachedReceiptActivity extends BaseActivity {

    public AttachedReceiptAdapter adapter;
    public FlexibleToolBar toolBar;
    public AttachedReceiptViewModel viewModel;
    public ListToolbarBinding receiptBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new AttachedReceiptViewModel(getApplication());
        initBinding(R.layout.activity_attaced_receipt, this.viewModel, 62);
        // The cast reads the binding that initBinding just created, so it must come after that
        // call. The layout's binding must be a ListToolbarBinding, or the cast throws
        // ClassCastException.
        this.receiptBinding = (ListToolbarBinding) this.binding;
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        this.applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        Intent intent = getIntent();
        if (intent != null) {
            // The extras reach the view model before parseReceipts() fills the adapter further
            // down.
            this.viewModel.restoreFromBundle(intent.getExtras());
        }
        this.toolBar = this.receiptBinding.toolbar;
        this.toolBar.q();
        this.toolBar.setBackgroundColor(this.getResources().getColor(android.R.color.white));
        // The title's maximum length is set to the length of the title string itself, so the full
        // title fits within the limit.
        this.toolBar.setToolBarTitleMaxLength(this.getResources().getString(R.string.attached_receipt_title).length());
        this.toolBar.a(this.getResources().getString(R.string.attached_receipt_title), this.getResources().getColor(R.color.color_747474));
        this.toolBar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        this.toolBar.setOnToolBarClickListener(new AttachedReceiptToolbarListener(this));
        this.adapter = new AttachedReceiptAdapter();
        this.receiptBinding.listView.setAdapter(this.adapter);
        // The adapter's list is assigned after setAdapter. The click handler below parses the
        // records again instead of reading this list.
        this.adapter.receipts = this.viewModel.parseReceipts();
        this.receiptBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i indexes a fresh parseReceipts() result, so the code relies on that
                // result having the same order as the list the adapter shows.
                String str = ((CardApprovalRecord) AttachedReceiptActivity.this.viewModel.parseReceipts().get(i)).prvcdOvrsGb;
                CardApprovalRecord record = (CardApprovalRecord) AttachedReceiptActivity.this.viewModel.parseReceipts().get(i);
                ReceiptDetailIntentBuilder intent = new ReceiptDetailIntentBuilder(AttachedReceiptActivity.this);
                intent.accessor.setCardNo(record.cardNo);
                intent.accessor.setApprDt(record.apvDt);
                intent.accessor.setApprTm(record.apvTm);
                intent.accessor.setApprNo(record.apvNo);
                intent.accessor.setApprAmt(record.apvAmt);
                intent.accessor.setPrvcdOvrsGb(record.prvcdOvrsGb);
                intent.accessor.setMestNm(record.mestNm);
                intent.accessor.setMestBizNo(record.mestBizNo);
                intent.accessor.setMestTelNo(record.mestTelNo);
                intent.accessor.setMestAddr(record.mestAddr);
                intent.accessor.setMestReprNm(record.mestReprNm);
                intent.accessor.setVatAmt(record.vatAmt);
                intent.accessor.setCardCorpCd(record.cardCorpCd);
                intent.accessor.setSplyAmt(record.splyAmt);
                intent.accessor.setSvcAmt(record.svcAmt);
                intent.accessor.setApprStatus(record.apprStatus);
                intent.accessor.setCnclYn(record.apvCanYn);
                intent.accessor.setTaxTypeCd(record.taxTypeCd);
                intent.accessor.setMccNm(record.mccNm);
                intent.accessor.setMccCd(record.mccCd);
                intent.accessor.setCurrCd(record.currCd);
                intent.accessor.setOvrsAmt(record.ovrsTxAmt);
                intent.accessor.setUsageCd(record.tranKindCd);
                intent.accessor.setUsageNm(record.tranKindNm);
                intent.accessor.setSummary(record.summary);
                // Some keys go straight into the builder's bundle instead of through its accessor.
                // This one has the same fixed value for every tap.
                intent.bundle.putString("RECEIPT_TYPE", "3");
                intent.accessor.setRcptSeq(record.apprSeqNo);
                intent.accessor.setDocuNo(record.docNo);
                // OVRS_GB is "1" only when the currency code is non-empty and not KRW. For
                // example, "USD" gives "1", while "KRW" or "" gives "0". currCd must not be null
                // here, because equals is called on it.
                String string = !record.currCd.equals("KRW") && !record.currCd.equals("") ? "1" : "0";
                intent.bundle.putString("OVRS_GB", string);
                // From here down, each overseas purchase key is put as an empty string, so the
                // detail screen receives every one of these keys with no value.
                intent.bundle.putString("OVRS_CURR_CD", "");
                intent.bundle.putString("OVRS_TX_AMT", "");
                intent.bundle.putString("OVRS_PURCH_DT", "");
                intent.bundle.putString("RCPT_OVRS_CURR_CD", "");
                intent.bundle.putString("RCPT_OVRS_PURCH_AMT", "");
                intent.bundle.putString("PURCH_USD_AMT", "");
                intent.bundle.putString("PURCH_EXRATE", "");
                intent.bundle.putString("PURCH_AMT", "");
                intent.bundle.putString("PURCH_CONV_FEE", "");
                // The builder's bundle becomes the extras of an explicit intent for
                // ReceiptDetailActivity.
                Intent intent2 = new Intent(AttachedReceiptActivity.this, ReceiptDetailActivity.class);
                intent2.putExtras(intent.bundle);
                AttachedReceiptActivity.this.startActivity(intent2);
            }
        });
    }
}
