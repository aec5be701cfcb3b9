/*
 * Receives the approval list from LiveData and rebuilds the payment-info list with it. Each change
 * stores the list on the activity, creates a new adapter over that same list reference and sets it
 * on the recycler view. A vertical linear layout manager is added only the first time, when none
 * is set yet.
 */
package app.receipt.payinfo;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.detail.pay_info.PaymentInfoActivity;

import java.util.ArrayList;

public class ApprovalObserver implements Observer {
    public final PaymentInfoActivity activity;

    public ApprovalObserver(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Unchecked cast: this observer must only watch LiveData holding an ArrayList of
        // ApprovalLine, or it throws ClassCastException.
        ArrayList<ApprovalLine> approvals = (ArrayList<ApprovalLine>) o;

        activity.items = new ArrayList<>();

        activity.items = approvals;

        activity.adapter = new ApprovalAdapter( activity.items,activity);
        if (activity.infoBinding.recyclerView.getLayoutManager() == null) {
            activity.infoBinding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        }
        activity.infoBinding.recyclerView.setAdapter(activity.adapter);
    }
}
