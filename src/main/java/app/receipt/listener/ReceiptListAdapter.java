/*
 * Binds receipt sections as expandable groups and card-approval records as their child rows,
 * styling each child row by the current receipt type from ReceiptListViewModel.getReceiptType().
 * Each group row gets a selection checkbox. Each child row gets the date, card label, amount,
 * status badge, indicator colour and an optional receipt image. getChildView stores the row being
 * bound in the shared fields holder, rowLayout, indicator and statusText. The helpers
 * setStatusLabel, setIndicatorColor, setRowColor and loadImage write to those fields, so they only
 * make sense while that row is being bound. User actions go out through OnReceiptActionListener,
 * followed by notifyDataSetChanged so every row is rebound from the updated data.
 */
package app.receipt.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding2.CheckBoxTextBinding;
import app.databinding2.CropBinding;
import app.receipt.ReceiptSection;
import app.receipt.card.CardApprovalRecord;
import app.ui.DateFormats;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ReceiptListAdapter extends BaseExpandableListAdapter {

    // 상태 변화 콜백 인터페이스
    public interface OnReceiptActionListener {
        /**
         * childPosition is -1 when the change comes from a group header checkbox rather than from
         * a child row.
         */
        void onCheckChanged(int groupPosition, int childPosition, boolean isChecked);
        /**
         * Receives the record's rcptTxSts when a row with a visible checkbox is clicked but
         * ReceiptListViewModel.isSelectable rejects the record.
         */
        void onStatusClick(String rcptTxSts);
        /**
         * Called for a row click only while that row's select checkbox is hidden.
         */
        void onChildClick(int groupPosition, int childPosition);
    }

    public Context context;
    public ArrayList<ReceiptSection> groups;

    /**
     * When non-empty, this code replaces each record's txGb in choosing the indicator colour. It
     * must not be null, because getChildView calls isEmpty on it.
     */
    public String filter;
    /**
     * When not equal to "", this text replaces the card organisation in every payment label. It is
     * compared with equals, so it must not be null.
     */
    public String overrideCode;

    /**
     * Overwritten on every child bind, so after a bind it refers to that row's views; the same
     * holds for indicator and statusText.
     */
    public RelativeLayout rowLayout;
    public ImageView indicator;

    /**
     * Holder of the child row most recently bound; loadImage starts its load for this holder's
     * row, and the load callbacks write into that row.
     */
    public ReceiptListAdapter.ViewHolder holder;
    public TextView statusText;
    public ReceiptListAdapter.OnReceiptActionListener listener;

    /*
     * Constructor
     * @param context
     * @param headerList group List
     */
    public ReceiptListAdapter(Context context, ArrayList<ReceiptSection> headerList, OnReceiptActionListener listener) {
        this.context = context;
        this.groups = headerList;
        this.listener = listener;
    }

    /** Group pointer **/
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /** Getting Child Data **/
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    /** Getting Group Count **/
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Getting Child Count
     **/
    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    /** Getting group ID **/
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /** Getting child ID **/
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Getting group View
     * 새로운 data로 각 group view을 set
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,  View convertView, ViewGroup parent) {

        final ReceiptSection section = groups.get(groupPosition);
        // A fresh holder is built on each call and is replaced by the recycled view's tag when one
        // exists.
        ViewHolder holder = new ReceiptListAdapter.ViewHolder();
        try {
            // A section with an empty name gets a bare untagged View. Because that view has no
            // tag, if it is later recycled the null-tag check below inflates a proper header
            // instead of casting it.
            if (section.name.isEmpty()) {
                holder.root = new View(context);
                return holder.root;
            }

            if (convertView == null || convertView.getTag() == null) {

                LayoutInflater inflater = LayoutInflater.from(parent.getContext()); // set inflater
                CheckBoxTextBinding groupBinding = DataBindingUtil.inflate(inflater, R.layout.receipt_group_layout, parent, false);
                holder.setBinding(groupBinding);
                holder.root = groupBinding.getRoot();
                holder.root.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TextView provider = holder.groupBinding.labelText; // get listview parent data name tag
            CheckBox cb = holder.groupBinding.checkBox;

            String name = section.name;
            try {
                // "0000" maps to a fixed string resource. Any other four-character name is
                // prefixed with "20" before date formatting, so "2403" is passed as "202403". If
                // formatting throws, the raw name is shown.
                if (name.equals("0000")) {
                    name = context.getResources().getString(R.string.receipt_list_07);
                } else if (name.length() == 4) {
                    name = DateFormats.formatLocalizedDate(context, "20" + name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            provider.setText(name); // set listview parent data name
            cb.setChecked(section.selected); // check selected check box
            // The listener is reattached on every bind, so it always captures this bind's section
            // and groupPosition rather than those of an earlier section shown in the same recycled
            // view.
            cb.setOnClickListener(new View.OnClickListener() { // CheckBox Click event
                @Override
                public void onClick(View arg0) {
                    if (!selectionEnabled) {
                        return;
                    }
                    boolean checked = false;
                    // With multiSelect the section's flag toggles and the new state is reported.
                    // Otherwise the flag is always cleared and false is reported.
                    if (multiSelect) {
                        if(section.selected) {
                            section.selected = false;
                        } else {
                            section.selected = true;
                            checked = true;
                        }
                    } else {
                        section.selected = false;
                    }
                    listener.onCheckChanged(groupPosition, -1, checked);
                    notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder.root;
    }

    /**
     * Child Item View Cneck Box event define
     */
    @Override
    @SuppressLint("SetTextI18n")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Copied to finals so the anonymous click listeners below can capture the positions.
        final int gp = groupPosition;
        final int cp = childPosition;
        final CardApprovalRecord record = (CardApprovalRecord) getChild(groupPosition, childPosition);

        // Assigned to the field rather than a local because loadImage reads the field to find this
        // row's image views.
        holder = new ReceiptListAdapter.ViewHolder();
        try {
            // Unlike the group path, only null is checked here; a recycled child view is assumed
            // to carry a ViewHolder tag holding a childBinding.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                CropBinding binding = DataBindingUtil.inflate(inflater, R.layout.receipt_child_layout, parent, false);
                holder.setBinding(binding);
                holder.root = binding.getRoot();
                holder.root.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Pointing the shared fields at this row before any styling lets applyStatusStyle,
            // applyStatusColor and applyStatusBadge reach its views.
            rowLayout = holder.childBinding.rootLayout;
            indicator = holder.childBinding.rotateView;
            statusText = holder.childBinding.statusText;

            TextView amountText = holder.childBinding.dateText;
            final CheckBox selectCheckBox = holder.childBinding.selectCheckBox;
            TextView categoryText = holder.childBinding.categoryText;
            TextView countText = holder.childBinding.countText;

            categoryText.setText(record.mestNm); // set merchant name
            amountText.setText(String.format(this.context.getString(R.string.comm_currency), b.h.l.f_2.k(record.apvAmt))); // set price
            countText.setText(record.tranKindNm.isEmpty() ? "" : record.tranKindNm);
            countText.setVisibility(ReceiptListViewModel.getReceiptType().equals(ReceiptListViewModel.ReceiptType.ResolutionReceipt) ? View.GONE : View.VISIBLE);   //분할결제 제외

            // Visibility follows the long-click flag here, but the CardReceipt and
            // ResolutionReceipt branches below force the checkbox visible.
            selectCheckBox.setVisibility(record.longClicked ? View.VISIBLE : View.GONE);
            selectCheckBox.setChecked(record.isChecked());
            selectCheckBox.setEnabled(record.isEnabled());
            // The status label is hidden first because the view may be recycled from a row that
            // showed one; applyStatusStyle and applyStatusBadge may show it again.
            statusText.setVisibility(View.GONE);;
            applyStatusStyle(amountText, record.rcptTxSts);
            applyStatusColor(filter.isEmpty() ? record.txGb : filter);

            // An eight-character apvDt goes through formatDate. Any other length is shown raw with
            // the day name appended. The label uses overrideCode if set, else the receipt_list_17
            // string when txGb is "0", else cardOrgNm. formatPaymentLabel then appends the last
            // four card digits.
            if (record.apvDt.length() == 8) {
                String strDate = formatDate(record.apvDt);
                String strTranKind = formatSubtitle(formatPaymentLabel(
                        overrideCode.equals("") ? record.txGb.equals("0") ? this.context.getString(R.string.receipt_list_17) : record.cardOrgNm : overrideCode,
                        record.cardNo));
                holder.getChildBinding().amountText.setText(strDate);
                holder.getChildBinding().memoText.setText(" | " + strTranKind);
            } else {
                holder.getChildBinding().amountText.setText(record.apvDt + "(" + record.dayName + ")");
            }

            // Each branch rewrites the date and memo set above, differing only in when the card
            // number is dropped. CardReceipt drops it for txGb "8"; OtherReceipt and SearchReceipt
            // drop it for txGb "8" or "0".
            switch (ReceiptListViewModel.getReceiptType()) {
                case CardReceipt :
                    if (record.apvDt.length() == 8) {
                        String strDate = formatDate(record.apvDt);
                        String strTranKind = formatSubtitle(formatPaymentLabel(
                                overrideCode.equals("") ? record.txGb.equals("0") ? this.context.getString(R.string.receipt_list_17) : record.cardOrgNm : overrideCode,
                                record.txGb.equals("8") ? "" : record.cardNo));
                        holder.getChildBinding().amountText.setText(strDate);
                        holder.getChildBinding().memoText.setText(" | " + strTranKind);
                    } else {
                        holder.getChildBinding().amountText.setText(record.apvDt + "(" + record.dayName + ")");
                    }
                    holder.getChildBinding().memoText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    selectCheckBox.setVisibility(View.VISIBLE);
                    break;
                case OtherReceipt :
                case SearchReceipt :
                    if (record.apvDt.length() == 8) {
                        String strDate = formatDate(record.apvDt);
                        String strTranKind = formatSubtitle(formatPaymentLabel(
                                overrideCode.equals("") ? record.txGb.equals("0") ? this.context.getString(R.string.receipt_list_17) : record.cardOrgNm : overrideCode,
                                record.txGb.equals("8")
                                || record.txGb.equals("0") == true ? "" : record.cardNo));
                        holder.getChildBinding().amountText.setText(strDate);
                        holder.getChildBinding().memoText.setText(" | " + strTranKind);
                    } else {
                        holder.getChildBinding().amountText.setText(record.apvDt + "(" + record.dayName + ")");
                    }

                    // A record whose imgYn is "Y", in any letter case, gets a photo icon on the
                    // right of the memo; others have their drawables cleared because the view may
                    // be recycled.
                    if (!record.imgYn.equalsIgnoreCase("Y")) {
                        holder.getChildBinding().memoText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    } else {
                        holder.getChildBinding().memoText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_photo_s,0);
                    }

                    // These visibilities are reset on every bind because the etc-image case below
                    // swaps footer and content layouts on a recycled row.
                    amountText.setVisibility(View.VISIBLE);
                    holder.getChildBinding().footerLayout.setVisibility(View.VISIBLE);
                    holder.getChildBinding().contentLayout.setVisibility(View.GONE);
                    holder.getChildBinding().nameText.setVisibility(View.GONE);

                    // New centred parameters are applied each time, so a recycled row that had TOP
                    // gravity from the etc-image case goes back to centre.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    holder.getChildBinding().overlayView.setLayoutParams(params);

                    // The approval badge is evaluated only for rcptTxSts "1". It may replace the
                    // label chosen by applyStatusStyle.
                    if (record.rcptTxSts.equals("1")) {
                        applyStatusBadge(record.pppApprSts, record.pppApprGb);
                    }

                    // For txGb "8", apvCanYn "B" shows a red negative amount; the minus sign is
                    // added only if the formatted text lacks one. Any other apvCanYn value sets
                    // grey amount and count colours.
                    switch(record.txGb) {
                        case "8" :
                            if (record.apvCanYn.equalsIgnoreCase("B")) {
                                String str = String.format(this.context.getString(R.string.comm_currency), b.h.l.f_2.k(record.apvAmt));
                                amountText.setText(str.startsWith("-") ? str : "-" + String.format(this.context.getString(R.string.comm_currency), b.h.l.f_2.k(record.apvAmt)));
                                amountText.setTextColor(ContextCompat.getColor(this.context, R.color.color_ff4c4f));
                                countText.setText("");
                            } else {
                                amountText.setTextColor(ContextCompat.getColor(this.context, R.color.color_747474));
                                countText.setTextColor(ContextCompat.getColor(this.context, R.color.color_a3a3a3));
                            }

                            // A txGb "8" record whose etcRegYn is not "Y" but whose etcImgYn is
                            // "Y" switches to the image layout. It hides the amount and footer,
                            // pins the overlay to the top and loads etcRcptImgUrl.
                            if (!record.etcRegYn.equalsIgnoreCase("Y") && record.etcImgYn.equalsIgnoreCase("Y")) {
                                categoryText.setText(context.getString(R.string.receipt_list_08));
                                amountText.setVisibility(View.GONE);
                                holder.getChildBinding().memoText.setText("");
                                holder.getChildBinding().footerLayout.setVisibility(View.GONE);
                                holder.getChildBinding().contentLayout.setVisibility(View.VISIBLE);
                                holder.getChildBinding().nameText.setVisibility(View.VISIBLE);
                                params.gravity = Gravity.TOP;
                                holder.getChildBinding().overlayView.setLayoutParams(params);
                                loadImage(record.etcRcptImgUrl);
                            }
                            break;
                        // For txGb "1" with apvCanYn "B", the minus sign is prefixed directly and
                        // the count text becomes receipt_list_16 in red.
                        case "1" :
                            if (record.apvCanYn.equalsIgnoreCase("B")) {
                                String str = "-" + String.format(this.context.getString(R.string.comm_currency), b.h.l.f_2.k(record.apvAmt));
                                amountText.setText(str.startsWith("-") ? str : "-" + String.format(this.context.getString(R.string.comm_currency), b.h.l.f_2.k(record.apvAmt)));
                                amountText.setTextColor(ContextCompat.getColor(this.context, R.color.color_ff4c4f));
                                countText.setText(this.context.getString(R.string.receipt_list_16));
                                countText.setTextColor(ContextCompat.getColor(this.context, R.color.color_ff4c4f));
                            } else {
                                amountText.setTextColor(ContextCompat.getColor(this.context, R.color.color_747474));
                                countText.setTextColor(ContextCompat.getColor(this.context, R.color.color_a3a3a3));
                            }
                            break;
                    }

                    // A long click asks the listener to flip the selection and then rebinds. The
                    // checkbox itself is not changed here; its new state comes from
                    // record.isChecked() on the rebind. The event is consumed even when the record
                    // is not selectable.
                    rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if(!selectionEnabled) {
                                return false;
                            }
                            if(ReceiptListViewModel.isSelectable(record)) {
                                if(selectCheckBox.isChecked()) {
                                    listener.onCheckChanged(gp, cp, false);
                                } else {
                                    listener.onCheckChanged(gp, cp, true);
                                }
                                notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
                    break;
                // Split-payment rows always show the checkbox. When prvcdOvrsGb is "2", the amount
                // shows the overseas value and currency code. apvCanYn "B" then overwrites it with
                // a red negative local amount.
                case ResolutionReceipt :    //분할결제
                    holder.getChildBinding().memoText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    selectCheckBox.setVisibility(View.VISIBLE);
                    if (record.prvcdOvrsGb.equals("2")) {
                        amountText.setText(b.h.l.f_2.k(record.ovrsTxAmt) + " " + record.ovrsCurrCd);
                    }
                    if (record.apvCanYn.equalsIgnoreCase("B")) {
                        String str = String.format(this.context.getString(R.string.comm_currency), b.h.l.f_2.k(record.apvAmt));
                        amountText.setText(str.startsWith("-") ? str : "-" + String.format(this.context.getString(R.string.comm_currency), b.h.l.f_2.k(record.apvAmt)));
                        amountText.setTextColor(ContextCompat.getColor(this.context, R.color.color_ff4c4f));
                        countText.setText(this.context.getString(R.string.receipt_list_16));
                        countText.setTextColor(ContextCompat.getColor(this.context, R.color.color_ff4c4f));
                    } else {
                        amountText.setTextColor(ContextCompat.getColor(this.context, R.color.color_747474));
                        countText.setTextColor(ContextCompat.getColor(this.context, R.color.color_a3a3a3));
                    }
                    break;
            }

            // Applied after applyStatusStyle, so a closed record's grey background wins over the
            // status colour.
            if (record.getClsYn() != null && record.getClsYn().equals("Y")) {
                rowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.color_f5f5f5));
            }

            selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time onClick runs the CheckBox has already toggled itself, so
                    // isChecked() is the new state that is reported.
                    listener.onCheckChanged(gp, cp, selectCheckBox.isChecked());
                    notifyDataSetChanged();
                }
            });

            /**
             * Child Item Click event define
             */
            rowLayout.setOnClickListener(new View.OnClickListener() { // Child Row Click
                @Override
                public void onClick(View arg0) {
                    // When selection is disabled, row clicks do nothing at all, not even
                    // onChildClick.
                    if (!selectionEnabled) return;

                    // With the checkbox shown, a selectable record toggles and reports its
                    // selection, and any other record reports its status. With the checkbox
                    // hidden, the click is forwarded as a plain child click.
                    if(selectCheckBox.getVisibility() == View.VISIBLE) {
                        if(ReceiptListViewModel.isSelectable(record)) {
                            selectCheckBox.setChecked(selectCheckBox.isChecked() ? false : true);
                            listener.onCheckChanged(gp, cp, selectCheckBox.isChecked()); // check삭제 다중 선택
                        } else {
                            listener.onStatusClick(record.rcptTxSts);
                        }
                    } else {
                        listener.onChildClick(gp, cp);
                    }
                    notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder.root;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves child clicks to the OnClickListener on rowLayout instead of the
        // list's own child-click handling.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Gates the group checkbox, the row long click and the row click; the child checkbox's own
     * click listener ignores it.
     */
    public boolean selectionEnabled = true;

    /**
     * Read by the group checkbox listener: true lets a header toggle, false makes every header
     * click clear its section.
     */
    public boolean multiSelect = true;

    /**
     * Only the group flags are cleared; children keep their state, and the caller must call
     * notifyDataSetChanged to redraw.
     */
    public void clearSelection() {
        for (int i = 0; i < getGroupCount(); i++) {
            groups.get(i).selected = false;
        }
    }

    public final String formatDate(String date) {
        return String.format(context.getString(R.string.receipt_list_05)
                , DateFormats.formatLocalizedDateTime(context, date, 2));
    }
    public final String formatSubtitle(String code) {
        return String.format(context.getString(R.string.receipt_list_06)
                , code);
    }

    /**
     * Only the last four characters of cardNo are kept, so cardNo must be empty or at least four
     * long. For example, org "Card" and cardNo "1234567812345678" give "Card 5678", while a null
     * or empty org gives just "5678".
     */
    public final String formatPaymentLabel(String org, String cardNo) {
        String cardNumber = cardNo.isEmpty() ? cardNo : cardNo.substring(cardNo.length() - 4);
        String label = org == null || org.isEmpty() ? "" : org + " ";

        return label + cardNumber;
    }


    /**
     * The colour arguments are resource ids resolved here. An empty text hides the label, and any
     * other text shows it on the row currently held in statusText.
     */
    public final void setStatusLabel(String text, int textColor, int strokeColor, int fillColor) {
        if(text.equals(""))
            statusText.setVisibility(View.GONE);
        else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(text);
            statusText.setTextColor(ContextCompat.getColor(this.context, textColor));
            statusText.setBackground(b.h.l.f_2.a(this.context, strokeColor, fillColor));
        }
    }

    public final void setIndicatorColor(int color) {
        indicator.setBackground(b.h.l.f_2.b(this.context, color));
    }

    public final void setRowColor(int color) {
        rowLayout.setBackgroundColor(ContextCompat.getColor(this.context, color));
    }

    /**
     * Status "1" and "3" give a white row; "3" also shows receipt_list_14 in grey. Status "2"
     * gives a white row and the receipt_list_15 label in red. Any other value tints the row
     * color_f6f9ff and hides the label.
     */
    public final void applyStatusStyle(TextView amountText, String status) {
        switch(status) {
            case "1" :
                setRowColor(R.color.color_ffffff);
                break;
            case "2" :
                setRowColor(R.color.color_ffffff);
                setStatusLabel(this.context.getString(R.string.receipt_list_15), R.color.color_ff4c4f, R.color.color_ff4c4f, R.color.color_ffffff);
                amountText.setPaintFlags(amountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case "3" :
                setRowColor(R.color.color_ffffff);
                setStatusLabel(this.context.getString(R.string.receipt_list_14), R.color.color_979797, R.color.color_979797, R.color.color_ffffff);
                break;
            default :
                setRowColor(R.color.color_f6f9ff);
                setStatusLabel("", 0,0,0);
        }
        amountText.setPaintFlags(0);
    }

    /**
     * Maps the transaction type to the colour of the current row's indicator, with color_f69020
     * for any unlisted code. A null txType makes the switch throw, which is caught here.
     */
    public final void applyStatusColor(String txType) {
        try {
            switch(txType) {
                case "0" :
                    setIndicatorColor(R.color.color_00a17d);
                    break;
                case "1" :
                    setIndicatorColor(R.color.color_4286f5);
                    break;
                case "3" :
                    setIndicatorColor(R.color.color_ffde0d);
                    break;
                case "6" :
                    setIndicatorColor(R.color.color_1c2887);
                    break;
                case "8" :
                    setIndicatorColor(R.color.color_73db2c);
                    break;
                default :
                    setIndicatorColor(R.color.color_f69020);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pppApprSts "1" with type "4" shows receipt_list_13. Status "2" with type "2" shows
     * receipt_list_11, and with type "9" shows receipt_list_10 as white text on a blue fill.
     * Status "8" returns without touching the label. Every other combination hides the label.
     */
    public final void applyStatusBadge(String status, String statusType) { //문자열 비교
        switch(status) {
            case "1" :
                if("4".equals(statusType)) {
                    setStatusLabel(this.context.getString(R.string.receipt_list_13), R.color.color_ff4c4f, R.color.color_ff4c4f, R.color.color_ffffff);
                    return;
                }
                break;

            case "2" :
                switch(statusType) {
                    case "2" :
                        setStatusLabel(this.context.getString(R.string.receipt_list_11), R.color.color_4286f5, R.color.color_4286f5, R.color.color_ffffff);
                        return;
                    case "9" :
                        setStatusLabel(this.context.getString(R.string.receipt_list_10), R.color.color_ffffff, R.color.color_4286f5, R.color.color_4286f5);
                        return;
                }
                break;

            case "8" :
                return;
        }
        setStatusLabel("", 0, 0, 0);
    }

    /**
     * Holder
     */
    public class ViewHolder {
        /**
         * One holder serves either a group row or a child row; only the binding matching the
         * inflated layout is set, and the other stays null.
         */
        public View root;
        public CheckBoxTextBinding groupBinding;  //Group
        public CropBinding childBinding;  //Item

        /**
         * Group rows use this overload; it also makes root the binding's root so the caller's
         * extra root assignment is redundant but harmless.
         */
        public final void setBinding(CheckBoxTextBinding groupBinding) {
            this.root = groupBinding.getRoot();
            this.groupBinding = groupBinding;
        }

        public final void setBinding(CropBinding childBinding) {
            this.root = childBinding.getRoot();
            this.childBinding = childBinding;
        }

        private CropBinding getChildBinding() {
            return this.childBinding;
        }
    }

    /**
     * Relies on the holder field, so it must be called during getChildView after that field points
     * at the current row. The loading drawable is first sent to thumbnailView. A second request
     * for ImgUrl then targets cropImageView with the failure drawable and DiskCacheStrategy.ALL.
     */
    public final void loadImage(String ImgUrl) {
        try {
            c.d.a.b_2.c(context).a(R.drawable.loading)
                .a(new DrawableImageViewTarget(holder.childBinding.thumbnailView));
            c.d.a.g_2 request = c.d.a.b_2.c(context).f();
            request.G = ImgUrl;
            request.M = true;
            request.H = null;
            // The holder is passed by value so the callbacks still reach this row after the holder
            // field moves on to the next bound child.
            request.a(loadListener(holder));
            request.a(R.drawable.thumbnail_img_pic_fail).a(DiskCacheStrategy.ALL)
                .a(holder.childBinding.cropImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks hide the loading thumbnail. Returning false lets the request continue its
     * normal handling of the target. On failure the failure drawable is also set on cropImageView
     * directly.
     */
    private RequestListener<Drawable> loadListener(final ViewHolder holder) {
        return new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            holder.childBinding.thumbnailView.setVisibility(View.GONE);
            holder.childBinding.cropImageView.setImageResource(R.drawable.thumbnail_img_pic_fail);
            return false;
        }
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            holder.childBinding.thumbnailView.setVisibility(View.GONE);
            return false;
        }
    };
    }
}
