/*
 * Reacts to the create-customer result pair. It always finishes the activity, but first returns
 * the view model's customer list as an OK result under BP_CUST_REC when the pair's title is empty
 * and that list is non-empty.
 */
package app.receipt.detail.expenseacct;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.model.receipt.TextPair;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.CreateNewCustomerActivity;

public class CreateCustomerResultObserver implements Observer<Object> {

        public final CreateNewCustomerActivity activity;

        public CreateCustomerResultObserver(CreateNewCustomerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(Object value) {
            // An empty title marks success, because CreateCustomerViewModel.onSuccess clears the
            // title while onFailure fills it with the error text.
            if (((TextPair)value).title.isEmpty() && !activity.getViewModel().getCustomers().isEmpty()) {
                Intent result = new Intent();

                result.putParcelableArrayListExtra("BP_CUST_REC", activity.getViewModel().getCustomers());

                activity.setResult(Activity.RESULT_OK, result);
            }

            activity.finish();
        }
    }
