/*
 * Receives the loaded receipt sections and switches between the empty view and the content layout.
 * It then replaces the activity's sections, hands them to the view model, refreshes the adapter
 * and expands every group.
 */
package app.receipt.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import java.util.ArrayList;

public class ReceiptListObserver implements Observer {
    public final ReceiptListActivity activity;

    public ReceiptListObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList data = (ArrayList) value;
        if (data.size() == 0) {
            activity.binding.emptyView.setVisibility(View.VISIBLE);
            activity.binding.contentLayout.setVisibility(View.GONE);
        } else {
            activity.binding.emptyView.setVisibility(View.GONE);
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
        }

        ReceiptListActivity.onReceiptsLoaded(activity);
        // Clearing before addAll keeps the shared sections list from building up results across
        // loads.
        activity.sections.clear();
        activity.sections.addAll(data);
        activity.viewModel.setSections(activity.sections);
        activity.adapter.notifyDataSetChanged();

        // Expansion comes after the adapter refresh, so the loop uses the group count for the new
        // data.
        for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
            activity.listView.expandGroup(i);
        }
    }
}
