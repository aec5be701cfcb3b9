/*
 * Lists receipt users, one text row each, as the user's name followed by the phone number in
 * parentheses. The phone number is regrouped with dashes when its length and second character fit
 * a known pattern, and is otherwise shown as stored. setUsers must run before the list is
 * attached, because getItemCount reads users directly.
 */
package app.receipt.detail.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SingleTextBinding;

import common.build.outline.support.OutlineSupport;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;

import java.util.ArrayList;

public class ReceiptUserAdapter extends RecyclerView.Adapter {
    public ArrayList<RCPT_USER_REC> users;

    public class ReceiptUserViewHolder extends RecyclerView.ViewHolder {
        public SingleTextBinding binding;

        public ReceiptUserViewHolder(SingleTextBinding singleTextBinding) {
            super(singleTextBinding.getRoot());
            this.binding = singleTextBinding;
        }
    }

    public void setUsers(ArrayList<RCPT_USER_REC> arrayList) {
        this.users = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ReceiptUserViewHolder receiptUserViewHolder = (ReceiptUserViewHolder) holder;
        String str;
        StringBuilder sb;
        RCPT_USER_REC rcpt_user_rec = this.users.get(i);
        String phoneNumber = rcpt_user_rec.RCPT_USER_HPNO;
        // Spaces and dashes are removed before measuring, so a value like "02-123-4567" counts as
        // 9 characters.
        String replaceAll = phoneNumber.replaceAll(" ", "").replaceAll("-", "");
        int length = replaceAll.length();
        // Insert dashes into the phone number by its second digit and length.
        if (length >= 9 && !(length < 9 || length > 11)) {
            // The character at index 1 decides the grouping. "2" starts with a two-character
            // group, while "1" and every other value start with three characters and use the same
            // cut points.
            String substring = replaceAll.substring(1, 2);
            String separator = "-";
            if (substring.equals("1")) {
                // Length 10 cuts at indices 3 and 6 and appends substring(6, 10) last, giving
                // groups of 3, 3 and 4.
                if (length == 10) {
                    phoneNumber = OutlineSupport.concatWith(OutlineSupport.insertSeparator(replaceAll, 3, 6, OutlineSupport.normalize(OutlineSupport.concatWith(replaceAll.substring(0, 3), separator))), separator);
                    sb = new StringBuilder();
                    sb.append(phoneNumber);
                    str = replaceAll.substring(6, 10);
                    sb.append(str);
                    phoneNumber = sb.toString();
                } else if (length == 11) {
                    phoneNumber = OutlineSupport.concatWith(OutlineSupport.insertSeparator(replaceAll, 3, 7, OutlineSupport.normalize(OutlineSupport.concatWith(replaceAll.substring(0, 3), separator))), separator);
                    sb = new StringBuilder();
                    sb.append(phoneNumber);
                    str = replaceAll.substring(7, 11);
                    sb.append(str);
                    phoneNumber = sb.toString();
                }
            } else if (substring.equals("2")) {
                // Length 9 cuts at 2 and 5 up to 9, giving groups of 2, 3 and 4. Length 10 cuts at
                // 2 and 6, giving 2, 4 and 4, and length 11 stays unformatted.
                if (length == 9) {
                    phoneNumber = OutlineSupport.insertSeparator(replaceAll, 5, 9, OutlineSupport.normalize(OutlineSupport.concatWith(OutlineSupport.insertSeparator(replaceAll, 2, 5, OutlineSupport.normalize(OutlineSupport.concatWith(replaceAll.substring(0, 2), separator))), separator)));
                } else if (length == 10) {
                    phoneNumber = OutlineSupport.concatWith(OutlineSupport.insertSeparator(replaceAll, 2, 6, OutlineSupport.normalize(OutlineSupport.concatWith(replaceAll.substring(0, 2), separator))), separator);
                    sb = new StringBuilder();
                    sb.append(phoneNumber);
                    str = replaceAll.substring(6, 10);
                    sb.append(str);
                    phoneNumber = sb.toString();
                }
            } else if (length == 10) {
                phoneNumber = OutlineSupport.concatWith(OutlineSupport.insertSeparator(replaceAll, 3, 6, OutlineSupport.normalize(OutlineSupport.concatWith(replaceAll.substring(0, 3), separator))), separator);
                sb = new StringBuilder();
                sb.append(phoneNumber);
                str = replaceAll.substring(6, 10);
                sb.append(str);
                phoneNumber = sb.toString();
            } else if (length == 11) {
                phoneNumber = OutlineSupport.concatWith(OutlineSupport.insertSeparator(replaceAll, 3, 7, OutlineSupport.normalize(OutlineSupport.concatWith(replaceAll.substring(0, 3), separator))), separator);
                sb = new StringBuilder();
                sb.append(phoneNumber);
                str = replaceAll.substring(7, 11);
                sb.append(str);
                phoneNumber = sb.toString();
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(rcpt_user_rec.RCPT_USER_NM);
        sb2.append(" (");
        sb2.append(phoneNumber);
        sb2.append(")");
        receiptUserViewHolder.binding.textView.setText(sb2.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row inflates activity_receipt_manager_item, which must yield a SingleTextBinding
        // for the cast to hold.
        return new ReceiptUserViewHolder((SingleTextBinding) OutlineSupport.inflate(viewGroup, R.layout.activity_receipt_manager_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }
}
