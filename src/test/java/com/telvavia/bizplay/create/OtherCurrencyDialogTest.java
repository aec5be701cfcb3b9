/*
 * Drives the new-receipt screen's currency spinner through its free-entry dialog and checks what
 * the screen keeps. type() selects the spinner's last entry, lets the screen settle so the dialog
 * appears, fills the code field, presses OK and settles again. The test calls it twice on one
 * screen, so the second call sees the list as the first left it. A known code sets the view
 * model's code, number and rate and the spinner's label. An unknown one raises an alert and leaves
 * both the list and the chosen currency as they were.
 */
package com.telvavia.bizplay.create;

import android.app.Dialog;
import android.widget.EditText;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The currency typed by its code: a known one joins the list with its rate, an unknown one is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherCurrencyDialogTest extends WithBackend {

    static void type(CreateNewReceiptActivity screen, String code) throws Exception {
        // The list's last entry, "직접 입력", opens the dialog.
        screen.binding39.statusSpinner.setSelection(screen.bizItems.size() - 1);
        // The selection's listener must run before getLatestDialog is read, or the dialog would
        // not exist yet.
        NewReceipt.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_iso)).setText(code);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Settling again lets the OK handling finish before the caller asserts on the screen.
        NewReceipt.settle();
    }

    @Test
    public void typedCodeJoinsTheListWithItsRateAndAnUnknownOneIsRefused() throws Exception {
        Screens.signIn("kim01", "pass1234");
        CreateNewReceiptActivity screen = NewReceipt.open("1");
        // The code is typed in lower case; the asserts below show it stored as "GBP" with number
        // 826.
        type(screen, "gbp");
        assertEquals("GBP", screen.receiptViewModel.currCd);
        assertEquals("826", screen.receiptViewModel.currNo);
        assertEquals("GBP (pound sterling)", screen.binding39.statusSpinner.getSelectedItem());
        assertEquals("1845.7", screen.receiptViewModel.fxRate);
        // A currency found this way has its rate typed by the person.
        assertTrue(screen.binding39.firstEdit.isEnabled());

        // The list size is taken before the refused code, so the later assert can show the list
        // did not grow.
        int listed = screen.bizItems.size();
        type(screen, "xyz");
        assertEquals("'XYZ' is not a currency code we know.", Screens.message(Screens.alert()));
        assertEquals(listed, screen.bizItems.size());
        assertEquals("GBP", screen.receiptViewModel.currCd);
    }
}
