/*
 * Runs a server-side contact search when Enter is pressed in the activity's search field and hides
 * the selected-contact layout while the results are shown.
 */
package app.receipt.contact.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;

public class SearchKeyListener implements View.OnKeyListener {
    public final ReceiptListContactActivity activity;

    public SearchKeyListener(ReceiptListContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is handled. Other keys, and Enter's key-up, return false so
        // the view still processes them.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.searchQuery = activity.searchInput.getText().toString().trim();
            // A blank query still consumes the Enter key but starts no search.
            if (TextUtils.isEmpty(activity.searchQuery))
                return true;
            activity.searchEnabled = true;
            // With sending set to true, filterContacts shows the server's results as returned
            // instead of filtering them locally.
            activity.viewModel.setSending(true);
            activity.adapter.searchWord = activity.searchQuery;
            activity.viewModel.setSearchWord(activity.searchQuery);
            activity.viewModel.requestSearch();
            activity.selectedLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
