/*
 * Fills an AdapterView with the receipts list, one row per CardApprovalRecord, and getView does
 * not use convertView. Each row shows the merchant name, the approved amount inside the
 * attached_receipt_02 text, the approval date through DateFormats style 2, the transaction kind
 * and the card organisation inside the attached_receipt_03 text.
 */
package app.document.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding2.InfoTextBinding;
import app.receipt.card.CardApprovalRecord;
import app.ui.DateFormats;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class AttachedReceiptAdapter extends BaseAdapter {
    public ArrayList<CardApprovalRecord> receipts = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return receipts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return receipts.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoTextBinding binding = (InfoTextBinding) c.b.a.a.a_2.a(parent, R.layout.attached_receipt_layout, parent, false);
        CardApprovalRecord data = receipts.get(position);
        binding.valueText.setText(data.mestNm);
        binding.titleText.setText(parent.getResources().getString(R.string.attached_receipt_02, b.h.l.f_2.l(data.apvAmt)));
        binding.subtitleText.setText(DateFormats.format(parent.getContext(), data.apvDt, 2));
        // The view names do not match their content: amountText holds the transaction kind and
        // dateText the card organisation text.
        binding.amountText.setText(data.tranKindNm);
        binding.dateText.setText(parent.getResources().getString(R.string.attached_receipt_03, data.cardOrgNm));
        return binding.getRoot();
    }
}
