/*
 * Listens for keys on a view and, whenever the delete key arrives, sets the activity's
 * skipNextFormat flag, then lets the key continue to the view's normal handling.
 */
package app.receipt.detail.expenseacct;

import android.view.KeyEvent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.CreateNewCustomerActivity;

public class CreateCustomerBackspaceListener implements View.OnKeyListener {

        public final CreateNewCustomerActivity activity;

        public CreateCustomerBackspaceListener(CreateNewCustomerActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                activity.skipNextFormat = true;
            }

            // Returning false leaves the event unconsumed, so the view still performs the deletion
            // after the flag is set.
            return false;
        }
    }
