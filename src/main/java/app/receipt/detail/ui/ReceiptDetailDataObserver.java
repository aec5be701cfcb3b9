/*
 * Builds the detail list when data arrives, taking the map's first key as the menu records and its
 * first value as the items. Each emission creates a new ReceiptDetailAdapter, fills it with
 * activity and view-model state, and gives it five listeners. The adapter is then attached to the
 * detail RecyclerView, after which the footer and edit mode are applied.
 */
package app.receipt.detail.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailViewModel;

import java.util.ArrayList;
import java.util.Map;

public class ReceiptDetailDataObserver implements Observer {
    public final ReceiptDetailActivity activity;

    public ReceiptDetailDataObserver(ReceiptDetailActivity receiptDetailActivity) {
        this.activity = receiptDetailActivity;
    }

    @Override
    public void onChanged(Object o1) {
        Map map = (Map) o1;
        this.activity.binding.contentLayout.setVisibility(View.VISIBLE);
        // Only the first entry is read; an empty map makes iterator().next() throw
        // NoSuchElementException.
        ArrayList next = (ArrayList) map.keySet().iterator().next();
        final ArrayList next2 = (ArrayList) map.values().iterator().next();
        this.activity.adapter = new ReceiptDetailAdapter(this.activity);
        ReceiptDetailAdapter receiptDetailAdapter = this.activity.adapter;
        receiptDetailAdapter.items = next2;
        receiptDetailAdapter.menuRecords = next;
        receiptDetailAdapter.notifyDataSetChanged();
        this.activity.adapter.filterState = this.activity.filterState;
        this.activity.adapter.setSelections(this.activity.viewModel.selections);
        this.activity.adapter.editMode = this.activity.editMode;
        ReceiptDetailViewModel viewModel = this.activity.viewModel;
        this.activity.adapter.showTotal = viewModel.showTotal;
        this.activity.adapter.detail = viewModel.getDetail();
        // The click listener holds the same item list that the adapter shows.
        this.activity.adapter.itemClickCallback = new ReceiptDetailItemClickListener(this, next2);
        this.activity.adapter.actionListener = new ReceiptActionHandler(this.activity);
        this.activity.adapter.pickerListener = new AccountPickerHandler(this.activity);
        this.activity.adapter.changeListener = new ReceiptItemChangeHandler(this.activity);
        this.activity.adapter.viewListener = new ReceiptViewHandler(this.activity);
        RecyclerView recyclerView = this.activity.binding.detailList;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter is set only after all its fields and listeners are assigned, so rows are
        // first bound with them in place.
        recyclerView.setAdapter(this.activity.adapter);
        // The attach button and footer are shown only when the card id is non-empty and items
        // exist; otherwise their visibility is left as it was.
        if (!(this.activity.viewModel.info.cardId == null || this.activity.viewModel.info.cardId.isEmpty()) && this.activity.viewModel.getItems().size() > 0) {
            this.activity.attachButton.setVisibility(View.VISIBLE);
            this.activity.binding.footerLayout.setVisibility(View.VISIBLE);
        }
        if (this.activity.editMode) {
            this.activity.enterEditMode();
        }
    }
}
