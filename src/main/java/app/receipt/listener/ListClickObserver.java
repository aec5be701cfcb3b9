/*
 * Reacts to click events sent as ReceiptListViewModel.ClickType values on the receipt list screen.
 * It branches on the enum ordinal: it either rebuilds the sections and clears the selection,
 * requests approvals, or resets the filters and re-runs the inquiry.
 */
package app.receipt.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;

public class ListClickObserver implements Observer {
    public final ReceiptListActivity activity;

    public ListClickObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ReceiptListViewModel.ClickType clickType = (ReceiptListViewModel.ClickType) value;
        // The branch is chosen by ordinal position, so reordering the enum constants changes which
        // branch runs; ordinals above 2 do nothing.
        switch (clickType.ordinal()) {
            case 0:
                // Sections are set before the selection reset and the adapter refresh, so the
                // redraw uses the new sections.
                activity.viewModel.setSections(ReceiptListActivity.getSections(activity));
                activity.viewModel.resetSelection();
                ReceiptListActivity.getAdapter(activity).notifyDataSetChanged();
                break;
            case 1:
                activity.viewModel.requestApprovals(true);
                break;
            case 2:
                ReceiptListActivity.resetFilters(activity);
                // The second argument is "Y" only when the radio group is visible and
                // radio_document1 is checked; a hidden group always sends "N".
                activity.viewModel.requestInquiry(true, activity.radioGroup.getVisibility() == View.VISIBLE &&
                        activity.radioGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");
                break;
        }
    }
}
