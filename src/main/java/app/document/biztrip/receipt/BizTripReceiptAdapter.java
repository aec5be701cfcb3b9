/*
 * RecyclerView adapter that shows the card receipts attached to a business-trip document, one row
 * per receipt. Each row shows the merchant, a signed amount, the date, a card label, an icon
 * colored by transaction kind and a cost-category memo. Binding a row creates click listeners that
 * capture its position and call back into the adapter to remove the receipt, open its detail
 * screen or report the position through selectListener. openReceiptDetail reads from the view
 * model's live list rather than from receipts, so the two must hold the same items in the same
 * order. Both listener fields must be set before rows are tapped.
 */
package app.document.biztrip.receipt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.BizTripCost;
import app.util.dialog.AlertDialogHolder;
import app.databinding2.InfoGridBinding;
import app.form.state.ApprovalData;
import app.receipt.card.CardApprovalRecord;
import app.ui.DateFormats;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import java.util.ArrayList;

public class BizTripReceiptAdapter extends RecyclerView.Adapter {

    /**
     * Receives row positions from the selection-layout tap, and from the body tap while
     * selectionMode is on. Must be non-null by then.
     */
    public ItemSelectListener selectListener;
    public ItemDeleteListener deleteListener;
    /**
     * When true, rows that have no cost category show the placeholder memo in color_e63e41 instead
     * of grey.
     */
    public boolean highlightErrors;
    /**
     * Read at click time by ReceiptItemClickListener. When it is false, binding also hides
     * layoutFirst.
     */
    public boolean selectionMode;
    public Context context;
    /**
     * Backing list for the rows. setReceipts replaces it, and ReceiptRemoveClickListener removes
     * items from it in place.
     */
    public ArrayList<CardApprovalRecord> receipts;
    public CreateBizTripViewModel viewModel;


    public BizTripReceiptAdapter(Context context, CreateBizTripViewModel viewModel) {
        this.context = context;
        this.receipts = new ArrayList<>();
        this.viewModel = viewModel;
    }

    /**
     * Stores the caller's list object itself and then redraws every row.
     */
    public void setReceipts(ArrayList<CardApprovalRecord> receipts) {
        this.receipts = receipts;
        notifyDataSetChanged();
    }

    /**
     * Stores the chosen cost category and the checked flag on the receipt at position. A full
     * refresh then redraws the memo and enabled state. Throws for a position outside receipts.
     */
    public void updateItemStatus(int position, BizTripCost model, boolean isChecked) {
        receipts.get(position).transCost = model;
        receipts.get(position).selected = isChecked;
        notifyDataSetChanged();
    }


    /**
     * Copies the receipt's approval fields into ApprovalData's builder and bundle, then starts
     * ReceiptDetailActivity with that bundle. Any failure, such as a null live value or an
     * out-of-range position, is caught and printed, so the tap then does nothing.
     */
    public final void openReceiptDetail(int position) {
        try {
            CardApprovalRecord receipt = (CardApprovalRecord) ((ArrayList) viewModel.getReceiptListLiveData().getValue()).get(position);
            ApprovalData data = new ApprovalData(context);
            data.builder.setCardNo(receipt.cardNo);
            data.builder.setApvDt(receipt.apvDt);
            data.builder.setApvSeq(receipt.apvSeq);
            data.builder.setApvTm(receipt.apvTm);
            data.builder.setApvNo(receipt.apvNo);
            data.builder.setApvAmt(receipt.apvAmt);
            data.builder.setApvCanYn(receipt.apvCanYn);
            data.builder.setApvCanDt(receipt.apvCanDt);
            data.builder.setMestNo(receipt.mestNo);
            data.builder.setMestNm(receipt.mestNm);
            data.builder.setMestBizNo(receipt.mestBizNo);
            data.builder.setRcptTxSts(receipt.rcptTxSts);
            data.builder.setCardCorpCd(receipt.cardCorpCd);
            data.builder.setCardNickNm(receipt.cardNickNm);
            data.builder.setRcptRfsSts(receipt.rcptRfsSts);
            data.builder.setApprSeqNo(receipt.apprSeqNo);
            data.builder.setInqGrp(receipt.inqGrp);
            data.builder.setEtcRegYn(receipt.etcRegYn);
            data.builder.setEtcImgYn(receipt.etcImgYn);
            data.builder.setEtcRcptImgUrl(receipt.etcRcptImgUrl);
            data.builder.setCurrCd(receipt.currCd);
            data.builder.setOvrsTxAmt(receipt.ovrsTxAmt);
            data.builder.setPppApprSts(receipt.pppApprSts);
            data.builder.setPppApprGb(receipt.pppApprGb);
            data.builder.setImgYn(receipt.imgYn);
            data.bundle.putString("RECEIPT_TYPE", "3");
            data.builder.setDetailCode(receipt.inqGrp);
            data.builder.setTxGb(receipt.txGb);
            // The overseas purchase keys are put as empty strings, so the detail screen receives
            // the keys with no values.
            data.bundle.putString("OVRS_GB", "");
            data.bundle.putString("OVRS_CURR_CD", "");
            data.bundle.putString("OVRS_TX_AMT", "");
            data.bundle.putString("OVRS_PURCH_DT", "");
            data.bundle.putString("RCPT_OVRS_CURR_CD", "");
            data.bundle.putString("RCPT_OVRS_PURCH_AMT", "");
            data.bundle.putString("PURCH_USD_AMT", "");
            data.bundle.putString("PURCH_EXRATE", "");
            data.bundle.putString("PURCH_AMT", "");
            data.bundle.putString("PURCH_CONV_FEE", "");
            data.builder.setClsYn(receipt.clsYn);
            Intent intent = new Intent(context, ReceiptDetailActivity.class);
            intent.putExtras(data.bundle);
            context.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        InfoGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attached_biztrip_receipt_layout, parent, false);
        return new ReceiptViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReceiptViewHolder viewHolder = (ReceiptViewHolder) holder;
        CardApprovalRecord receipt = receipts.get(position);
        viewHolder.binding.amountText.setText(receipt.mestNm);
        // An apvCanYn of "B", in any case, shows the amount in color_ff4c4f with a leading minus,
        // so apvAmt "5000" is shown as "-" followed by the formatted amount. apvCanYn must not be
        // null here.
        if (receipt.apvCanYn.equalsIgnoreCase("B")) {
            viewHolder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4c4f));
            viewHolder.binding.nameText.setText(context.getResources().getString(R.string.attached_receipt_02, "-" + AlertDialogHolder.formatAmount(receipt.apvAmt)));
        }
        else {
            viewHolder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_747474));
            viewHolder.binding.nameText.setText(context.getResources().getString(R.string.attached_receipt_02, AlertDialogHolder.formatAmount(receipt.apvAmt)));
        }
        viewHolder.binding.valueText.setText(DateFormats.formatLocalizedDateTime(context, receipt.apvDt, 2));
        viewHolder.binding.statusText.setText(receipt.getTranKindNm());
        StringBuilder builder = new StringBuilder();
        String cardNo = receipt.cardNo;
        // Card label: when cardOrgNm is empty and txGb is "0", the receipt_list_17 string is used;
        // otherwise cardOrgNm is used as it is.
        builder.append(receipt.cardOrgNm.isEmpty() && receipt.txGb.equals("0") ? context.getString(R.string.receipt_list_17) : receipt.cardOrgNm);
        // Appends the last four digits only for card numbers longer than four characters and a
        // txGb other than "0" or "8". For example, cardNo "1234567890123456" with txGb "1" gives
        // the label followed by " 3456".
        if (cardNo.length() > 4 && !receipt.txGb.equals("0") && !receipt.txGb.equals("8")) {
            builder.append(" ");
            builder.append(cardNo.substring(cardNo.length() - 4));
        }
        viewHolder.binding.dateText.setText(context.getString(R.string.attached_receipt_03, builder.toString()));
        if (!selectionMode) {
            viewHolder.binding.layoutFirst.setVisibility(View.GONE);
        }
        // Compares by reference with the last element, so the divider is hidden on the final row.
        if (receipt == receipts.get(getItemCount() - 1)) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        }
        ImageView imageView = viewHolder.binding.iconView;
        Context context = this.context;
        // Any txGb outside the five listed cases keeps color_f69020. A null txGb makes the string
        // switch throw, which is caught, so the default color stays.
        int color = R.color.color_f69020;
        try {
            switch (receipt.txGb) {
                case "1":
                    color = R.color.color_4286f5;
                    break;
                case "0":
                    color = R.color.color_00a17d;
                    break;
                case "6":
                    color = R.color.color_1c2887;
                    break;
                case "3":
                    color = R.color.color_ffde0d;
                    break;
                case "8":
                    color = R.color.color_73db2c;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageView.setBackground(AlertDialogHolder.getDrawable(context, color));
        // The listeners capture the position at bind time. After a removal the whole list is
        // refreshed, so each row is rebound with its new index.
        viewHolder.binding.layoutSecond.setOnClickListener(new ReceiptRemoveClickListener(this, position, receipt));
        viewHolder.binding.layoutThird.setOnClickListener(new ReceiptOpenClickListener(this, position));
        // The memo starts as the BIZTRIP_015 prompt in grey, or in the error color when
        // highlightErrors is set. A receipt with a cost category overrides both with the category
        // name in color_282828.
        viewHolder.binding.memoText.setText(context.getString(R.string.BIZTRIP_015));
        viewHolder.binding.memoText.setTextColor(context.getResources().getColor(R.color.color_808080));
        if (highlightErrors) {
            viewHolder.binding.memoText.setTextColor(context.getResources().getColor(R.color.color_e63e41));
        }
        if (receipts.get(position).transCost != null) {
            viewHolder.binding.memoText.setText(receipt.transCost.bizTripCostName);
            // The selection layout is enabled only while the receipt is marked selected.
            viewHolder.binding.layoutFirst.setEnabled(receipt.isSelected());
            viewHolder.binding.memoText.setTextColor(context.getResources().getColor(R.color.color_282828));
        }
        viewHolder.binding.layoutFourth.setOnClickListener(new ReceiptItemClickListener(this, position));
        viewHolder.binding.layoutFirst.setOnClickListener(new ReceiptSelectClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Treats a null list, which setReceipts accepts, as empty.
        return receipts != null ? receipts.size() : 0;
    }

    /**
     * Implemented by the screen so it can react to removals. The default body does nothing.
     */
    public interface ItemDeleteListener {
        /** Called after a receipt was removed from the list; the list itself is already updated. */
        default void onReceiptDelete() {
        }
    }

    /**
     * Receives the adapter position of the row that was tapped for selection.
     */
    public interface ItemSelectListener {
        void onResult(int position);
    }

    /**
     * Keeps the row binding so onBindViewHolder can set views directly.
     */
    public static class ReceiptViewHolder extends RecyclerView.ViewHolder {
        public final InfoGridBinding binding;

        public ReceiptViewHolder(InfoGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
