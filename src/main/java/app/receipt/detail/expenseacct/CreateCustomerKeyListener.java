/*
 * Sets the activity's skipNextFormat flag each time the delete key reaches the attached view, and
 * never consumes the key, so normal editing still happens.
 */
package app.receipt.detail.expenseacct;

import android.view.KeyEvent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.CreateNewCustomerActivity;

public class CreateCustomerKeyListener implements View.OnKeyListener {

        public final CreateNewCustomerActivity activity;

        public CreateCustomerKeyListener(CreateNewCustomerActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The action is not checked, so both the press and the release of delete set the flag.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                activity.skipNextFormat = true;
            }

            return false;
        }
    }
