/*
 * Shows the order-detail records of one ApprovalDetail in a RecyclerView, using one of two layouts
 * chosen by the isAccommodation flag given at construction. onCreateViewHolder inflates the layout
 * for that flag. The ViewHolder constructor looks up only that layout's views, and
 * onBindViewHolder fills only those views, so all three steps must see the same flag. Each row
 * reads the OrderInfo at its own position in data.ordrDetlRecs, and the row count is the size of
 * that list.
 */
package app.receipt.detail.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b.h.l.f_2;

import app.ui.DateFormats;
import app.receipt.detail.ApprovalDetail;
import app.receipt.detail.OrderInfo;

import com.telvavia.bizplay.R;

public class ReceiptItemAdapter extends RecyclerView.Adapter {

    /**
     * Picks both the layout and the binding branch. If it changes after holders exist, those
     * holders still lack lookups for the other branch's views.
     */
    public boolean isAccommodation = true;

    /**
     * Source of rows. The adapter reads ordrDetlRecs on every count and bind, so that list must
     * not be null.
     */
    public ApprovalDetail data;
    /**
     * Used to load string resources and to format dates while binding.
     */
    public Context context;

    public ReceiptItemAdapter(Context context, ApprovalDetail data, boolean isAccommodation) {
        this.data = data;
        this.isAccommodation = isAccommodation;
        this.context = context;
    }

    /**
     * Binds one row. The position indexes ordrDetlRecs directly, and the branch taken must match
     * the layout chosen in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder itemHolder = (ViewHolder) holder;
        final OrderInfo item = data.ordrDetlRecs.get(position);
        if (isAccommodation) {
            // Hides the divider on the first and last rows.
            if ((position == 0 || position == data.ordrDetlRecs.size() - 1))
                itemHolder.divider.setVisibility(View.GONE);

            // Start line: rail_way_01 is formatted with ordrItem3 and the clock time of ordrItem5,
            // then parsed as HTML, so any markup in the resource or in the values is rendered
            // rather than shown.
            itemHolder.receiptStart.setText(Html.fromHtml(String.format(context.getString(R.string.rail_way_01),
                    item.ordrItem3, DateFormats.formatClockTime(item.ordrItem5))));

            // ordrItem1 appears both here and, below, as the reservation date.
            itemHolder.date.setText(DateFormats.formatDotDate(item.ordrItem1));

            // End line uses the same format, with ordrItem4 and the clock time of ordrItem6.
            itemHolder.receiptEnd.setText(Html.fromHtml(String.format(context.getString(R.string.rail_way_01),
                    item.ordrItem4, DateFormats.formatClockTime(item.ordrItem6))));

            itemHolder.reserveDate.setText(DateFormats.formatDotDate(item.ordrItem1));
            // The user comes from the detail record, not the row, so every row shows the same
            // value.
            itemHolder.user.setText(data.adtnItem2);

            itemHolder.trainType.setText(item.ordrItem12);
            // Joins fields in the order 14, 16, 15: with ordrItem14 = A, ordrItem16 = B and
            // ordrItem15 = C the text is "A | B | C". concat throws if any of them is null.
            itemHolder.reservationDetail.setText(item.ordrItem14.concat(" | ").concat(item.ordrItem16).concat(" | ").concat(item.ordrItem15));
            // Two formatted parts joined by " | ": rail_way_04 filled with ordrItem11, and
            // rail_way_05 filled with ordrItem13.
            itemHolder.reservationSub.setText(String.format(context.getResources().getString(R.string.rail_way_04), item.ordrItem11).concat(" | ").
                    concat(String.format(context.getResources().getString(R.string.rail_way_05), item.ordrItem13)));

            itemHolder.ticketNumber.setText(item.ordrItem7);
        } else {
            c.b.a.a.a_2.a(" >>>>>>>>>>>>>> :: ").append(DateFormats.formatDateTimeLocalized(context, item.ordrItem1)).toString();
            String result = (DateFormats.formatDateTimeLocalized(context, item.ordrItem1.concat("0000")).split(" ").length > 3 ? DateFormats.formatDateTimeLocalized(context, item.ordrItem1.concat("0000")).split(" ")[0].concat(new StringBuilder().append(" ").append(DateFormats.formatDateTimeLocalized(context, item.ordrItem1.concat("0000")).split(" ")[1]).toString()) + new StringBuilder().append(" ").append(DateFormats.formatDateTimeLocalized(context, item.ordrItem1.concat("0000")).split(" ")[2]).toString() : DateFormats.formatDateTimeLocalized(context, item.ordrItem1.concat("0000")).split(" ")[0] + new StringBuilder().append(" ").append(DateFormats.formatDateTimeLocalized(context, item.ordrItem1.concat("0000")).split(" ")[1]).toString());
            // Source line: ordrItem12 and ordrItem3, then the clock time of ordrItem5 in
            // parentheses with no space before it.
            itemHolder.srcName.setText(item.ordrItem12 + " " + item.ordrItem3 + "(" + DateFormats.formatClockTime(item.ordrItem5) + ")");
            // Destination line: ordrItem4, then the clock time of ordrItem6 in parentheses, this
            // time after a space.
            itemHolder.desName.setText(item.ordrItem4 + " (" + DateFormats.formatClockTime(item.ordrItem6) + ")");
            itemHolder.itemDate.setText(DateFormats.formatLocalizedDateTime(context, item.ordrItem1, 6));
            // Price text is the comm_currency resource, formatted with the result of f_2.l applied
            // to ordrAmt.
            itemHolder.itemPrice.setText(context.getResources().getString(R.string.comm_currency, f_2.l(item.ordrAmt)));
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return isAccommodation ? new ViewHolder(inflater.inflate(R.layout.activity_receipt_detail_accommodation_01_item, parent, false)) :
                new ViewHolder(inflater.inflate(R.layout.activity_receipt_railroad_show_less, parent, false));
    }

    /**
     * One row per order-detail record.
     */
    @Override
    public int getItemCount() {
        return data.ordrDetlRecs.size();
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's isAccommodation.
     * Fields belonging to the other layout stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView reservationSub;
        public TextView receiptStart;
        public TextView date;
        public TextView receiptEnd;
        public TextView reserveDate;
        public TextView ticketNumber;
        public TextView reservationDetail;
        public TextView trainType;
        public TextView user;
        public ImageView divider;

        /**
         * The following four fields are used only by the non-accommodation layout.
         */
        public TextView srcName;
        public TextView desName;
        public TextView itemDate;
        public TextView itemPrice;

        public ViewHolder(View view) {
            super(view);
            if (isAccommodation) {
                reservationSub = view.findViewById(R.id.tv_reservation_detail_sub);
                receiptStart = view.findViewById(R.id.tv_receipt_start);
                date = view.findViewById(R.id.tv_date);
                receiptEnd = view.findViewById(R.id.tv_receipt_end);
                TextView paymentAmount = view.findViewById(R.id.tv_payment_amount);
                reserveDate = view.findViewById(R.id.tv_reserve_date);
                ticketNumber = view.findViewById(R.id.tv_ticket_number);
                reservationDetail = view.findViewById(R.id.tv_reservation_detail);
                trainType = view.findViewById(R.id.tv_train_type);
                user = view.findViewById(R.id.tv_user);
                divider = view.findViewById(R.id.ll_divider);
            } else {
                srcName = view.findViewById(R.id.tv_item_detail_src_name);
                desName = view.findViewById(R.id.tv_item_detail_des_name);
                itemDate = view.findViewById(R.id.tv_date_item_1);
                itemPrice = view.findViewById(R.id.tv_item_price);
            }
        }
    }

}
