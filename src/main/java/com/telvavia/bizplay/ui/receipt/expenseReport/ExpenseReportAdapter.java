/*
 * Supplies rows for a list of expense report paper records, each showing a title, a subtitle and
 * an icon chosen by paper type. Rows are recycled through a ViewHolder stored as the root view's
 * tag. The row at selectedPosition gets a blue-stroked background and every other row a grey one.
 */
package com.telvavia.bizplay.ui.receipt.expenseReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.a.a.a_2;

import app.databinding2.ItemInfoBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;

import java.util.ArrayList;
import java.util.List;

public class ExpenseReportAdapter extends BaseAdapter {
    public Context context;
    /**
     * -1 highlights no row; any other value outlines the row at that position in getView.
     */
    public int selectedPosition = -1;
    public List<APPR_PAPER_RES_REC> items;

    public ExpenseReportAdapter(Context context2, ArrayList<APPR_PAPER_RES_REC> arrayList) {
        this.context = context2;
        // The passed list itself is kept, so getCount and getView see later changes made to it.
        this.items = arrayList;
        LayoutInflater layoutInflater = (LayoutInflater) context2.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id, so an id follows its position, not its record.
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // A new row is inflated only when no recycled view is given; otherwise the holder comes
        // back from the tag set here. Every field below is rewritten on each call so a recycled
        // row drops the previous row's values.
        if (view == null) {
            ItemInfoBinding itemInfoBinding = (ItemInfoBinding) a_2.a(viewGroup, R.layout.expense_report_item, viewGroup, false);
            viewHolder = new ViewHolder(itemInfoBinding);
            viewHolder.rootView = itemInfoBinding.getRoot();
            viewHolder.rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        APPR_PAPER_RES_REC app_paper_res_rec = (APPR_PAPER_RES_REC) this.items.get(i);
        viewHolder.titleView.setText(app_paper_res_rec.title);
        viewHolder.subtitleView.setText(app_paper_res_rec.subtitle);
        PAPER_TYPE paperType = app_paper_res_rec.paperType;
        // APPROVAL and TRAFFIC have their own icons; BIZ_TRIP, GASOLINE and a null type all fall
        // through to the briefcase.
        if (paperType == PAPER_TYPE.APPROVAL) {
            viewHolder.iconView.setImageResource(R.drawable.ic_approval);
        } else if (paperType != PAPER_TYPE.TRAFFIC) {
            viewHolder.iconView.setImageResource(R.drawable.ic_briefcase);
        } else {
            viewHolder.iconView.setImageResource(R.drawable.ic_receipt_1);
        }
        // Both branches set a background so a recycled row never keeps another row's highlight.
        if (this.selectedPosition == i) {
            viewHolder.container.setBackground(this.context.getResources().getDrawable(R.drawable.round_corner_blue_str_white_bg));
        } else {
            viewHolder.container.setBackground(this.context.getResources().getDrawable(R.drawable.round_corner_grey_str_white_bg));
        }
        return viewHolder.rootView;
    }

    /**
     * Holds the bound child views so a recycled row is filled without looking them up again.
     */
    public class ViewHolder {
        public LinearLayout container;
        public ImageView iconView;
        public View rootView;
        public TextView subtitleView;
        public TextView titleView;

        public ViewHolder(ItemInfoBinding itemInfoBinding) {
            this.rootView = itemInfoBinding.getRoot();
            this.titleView = itemInfoBinding.titleText;
            this.subtitleView = itemInfoBinding.descriptionText;
            this.container = itemInfoBinding.container;
            this.iconView = itemInfoBinding.icon;
        }
    }

    public enum PAPER_TYPE {
        APPROVAL,
        BIZ_TRIP,
        TRAFFIC,
        GASOLINE
    }
}
