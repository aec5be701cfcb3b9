/*
 * Click listener that reopens the search form. It shows the form layout, hides the toggle text,
 * resets the search state and expands the app bar. It also shows the toolbar options group and
 * submit button, then disables app bar dragging and search.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchExpandClickListener implements View.OnClickListener {

    public final ReceiptSearchActivity activity;

    public ReceiptSearchExpandClickListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchFormLayout.setVisibility(View.VISIBLE);
        activity.searchToggleText.setVisibility(View.GONE);
        activity.resetSearchState();
        activity.appBarLayout.setExpanded(true);
        activity.searchBinding.includedToolbar.optionsGroup.getRoot().setVisibility(View.VISIBLE);
        activity.searchBinding.includedToolbar.submitButton.setVisibility(View.VISIBLE);
        activity.setAppBarDraggable(false);

        activity.setSearchEnabled(false);
    }
}
