/*
 * Handles the new-customer toolbar: index 0 runs back handling, index 1 builds a create request
 * from the form fields and passes it to the view model, and any other index does nothing. The
 * request carries the customer fields at top level and one contact-person record inside a
 * CUST_MAGR_REC array.
 */
package app.receipt.detail.expenseacct;

import android.view.View;

import app.receipt.detail.ReceiptPayload;
import app.receipt.detail.ReceiptQuery;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.CreateNewCustomerActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import org.json.JSONArray;
import org.json.JSONException;

public class CreateCustomerToolbarListener implements FlexibleToolBar.OnToolBarClickListener {

        public final CreateNewCustomerActivity activity;

        public CreateCustomerToolbarListener(CreateNewCustomerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onToolBarClick(int index, View view) {
            if (index == 0) {
                activity.onBackPressed();
            } else if (index == 1) {
                try {
                    // inputD is the only required field; if it is blank after trimming, nothing is
                    // sent and the screen stays as it is.
                    if (!activity.getBinding().inputD.getText().toString().trim().isEmpty()) {
                        ReceiptQuery body = new ReceiptQuery();

                        body.put("CUST_NM", activity.getBinding().inputD.getText().toString().trim());
                        body.put("BIZ_NO", activity.getBinding().inputA.getText().toString().trim());

                        // The code and memo fields are always sent as empty strings.
                        body.put("CUST_CD", "");
                        body.put("CUST_ERP_CD", activity.getBinding().inputC.getText().toString().trim());
                        body.put("CUST_MEMO", "");

                        ReceiptPayload item = new ReceiptPayload();

                        item.put("MAGR_NM", activity.getBinding().inputF.getText().toString().trim());
                        item.put("CLPH_NO", activity.getBinding().inputB.getText().toString().trim());
                        item.put("TEL_NO", activity.getBinding().inputG.getText().toString().trim());
                        item.put("MAGR_ERP_CD", activity.getBinding().inputE.getText().toString().trim());
                        item.put("MAGR_MEMO", "");

                        JSONArray array = new JSONArray();

                        array.put(item);

                        // The card fields are not set here; createCustomer adds CARD_CORP_CD and
                        // CARD_NO before sending.
                        body.put("CUST_MAGR_REC", array);

                        activity.getViewModel().createCustomer(body);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
