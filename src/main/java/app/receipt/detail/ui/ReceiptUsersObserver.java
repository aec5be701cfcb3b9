/*
 * Shows the receipt users list whenever a new list arrives, unless the activity's userMode is "8",
 * in which case it only hides the empty-users view.
 */
package app.receipt.detail.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import java.util.ArrayList;

public class ReceiptUsersObserver implements Observer {
    public final ReceiptDetailActivity activity;

    public ReceiptUsersObserver(ReceiptDetailActivity receiptDetailActivity) {
        this.activity = receiptDetailActivity;
    }

    @Override
    public void onChanged(Object o1) {
        ArrayList arrayList = (ArrayList) o1;
        if (!this.activity.userMode.equals("8")) {
            // Each emission builds a new adapter and layout manager, replacing whatever the list
            // showed before.
            ReceiptUserAdapter receiptUserAdapter = new ReceiptUserAdapter();
            receiptUserAdapter.setUsers(arrayList);
            ReceiptDetailActivity receiptDetailActivity = this.activity;
            RecyclerView recyclerView = receiptDetailActivity.binding.usersSection.usersList;
            recyclerView.setLayoutManager(new LinearLayoutManager(receiptDetailActivity));
            recyclerView.setAdapter(receiptUserAdapter);
            return;
        }
        // With userMode "8" no adapter is attached, so the users list stays as it was.
        this.activity.binding.usersSection.usersEmpty.setVisibility(View.GONE);
    }
}
