package app.receipt.detail.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailViewModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds the detail list from a map whose first entry's key is the menu records and whose value is
 * the items.
 */
public class ReceiptDetailDataObserver implements b.o.o {
    public final ReceiptDetailActivity activity;

    public ReceiptDetailDataObserver(ReceiptDetailActivity receiptDetailActivity) {
        this.activity = receiptDetailActivity;
    }

    @Override
    public void a(Object o1) {
        Map map = (Map) o1;
        this.activity.binding.contentLayout.setVisibility(View.VISIBLE);
        // Only the first map entry is read. An empty map throws NoSuchElementException.
        ArrayList next = (ArrayList) map.keySet().iterator().next();
        final ArrayList next2 = (ArrayList) map.values().iterator().next();
        // A new adapter replaces the old one on every emission, so all settings and listeners
        // below are assigned again.
        this.activity.adapter = new ReceiptDetailAdapter(this.activity);
        ReceiptDetailAdapter receiptDetailAdapter = this.activity.adapter;
        receiptDetailAdapter.items = next2;
        receiptDetailAdapter.menuRecords = next;
        // Notifies the adapter that its data changed after items and menu records are set.
        receiptDetailAdapter.notifyDataSetChanged();
        ReceiptDetailActivity receiptDetailActivity = this.activity;
        receiptDetailActivity.adapter.filterState = receiptDetailActivity.filterState;
        ReceiptDetailActivity receiptDetailActivity2 = this.activity;
        receiptDetailActivity2.adapter.setSelections(receiptDetailActivity2.viewModel.selections);
        ReceiptDetailActivity receiptDetailActivity3 = this.activity;
        receiptDetailActivity3.adapter.editMode = receiptDetailActivity3.editMode;
        ReceiptDetailViewModel viewModel = receiptDetailActivity3.viewModel;
        receiptDetailActivity3.adapter.showTotal = viewModel.showTotal;
        receiptDetailActivity3.adapter.detail = viewModel.getDetail();
        // The click listener keeps the same item list that was given to the adapter.
        this.activity.adapter.itemClickCallback = new ReceiptDetailItemClickListener(this, next2);
        ReceiptDetailActivity receiptDetailActivity5 = this.activity;
        receiptDetailActivity5.adapter.actionListener = new ReceiptActionHandler(receiptDetailActivity5);
        ReceiptDetailActivity receiptDetailActivity6 = this.activity;
        receiptDetailActivity6.adapter.pickerListener = new AccountPickerHandler(receiptDetailActivity6);
        ReceiptDetailActivity receiptDetailActivity7 = this.activity;
        receiptDetailActivity7.adapter.changeListener = new ReceiptItemChangeHandler(receiptDetailActivity7);
        ReceiptDetailActivity receiptDetailActivity8 = this.activity;
        receiptDetailActivity8.adapter.viewListener = new ReceiptViewHandler(receiptDetailActivity8);
        RecyclerView recyclerView = this.activity.binding.detailList;
        // Nested scrolling is turned off so the list scrolls with the page that holds it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(this.activity.adapter);
        ReceiptDetailActivity receiptDetailActivity9 = this.activity;
        // The attach button and footer are shown only with a non-empty card id and at least one
        // item. They are not hidden here otherwise.
        if (!(receiptDetailActivity9.viewModel.info.cardId == null || receiptDetailActivity9.viewModel.info.cardId.isEmpty()) && this.activity.viewModel.getItems().size() > 0) {
            this.activity.attachButton.setVisibility(0);
            this.activity.binding.footerLayout.setVisibility(0);
        }
        ReceiptDetailActivity receiptDetailActivity10 = this.activity;
        // Edit mode is entered after the adapter is attached, so it acts on the new adapter.
        if (receiptDetailActivity10.editMode) {
            receiptDetailActivity10.enterEditMode();
        }
    }
}
