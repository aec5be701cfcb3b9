/*
 * One test walks three dialogs of the new-receipt form, each opened by clicking a line and read
 * through ShadowDialog.getLatestDialog. The date picker takes a past day, then a future day is
 * refused with an info popup while the earlier date stays. The business-unit list then sets the
 * name on the form and keeps the unit's number in preferences. Each dialog's effect is checked on
 * the screen's view models or views after NewReceipt.settle.
 */
package com.telvavia.bizplay.create;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

import com.brilalin.sws.pref.PreferenceDelegator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The date-time, business-unit and info dialogs of the new-receipt screen set their value on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest extends WithBackend {

    @Test
    public void dateAndBusinessUnitAreSetAndAFutureMomentIsRefused() throws Exception {
        // A signed-in user is needed for the business units to load.
        Screens.signIn("kim01", "pass1234");
        CreateNewReceiptActivity screen = NewReceipt.open("0");

        // The date line opens ReceiptDateTimeDialog; a day in the past is taken.
        screen.binding39.hintText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Days are counted from today, so the test holds whenever it runs.
        day.add(Calendar.DATE, -3);
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        picker.findViewById(R.id.btnSet).performClick();
        NewReceipt.settle();
        // txDate holds the picked day as yyyyMMdd.
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(day.getTime()), screen.receiptViewModel.txDate);

        // A day ahead is refused with PopupInfoDialog and the date stays.
        screen.binding39.hintText.performClick();
        picker = ShadowDialog.getLatestDialog();
        // −3 + 10 puts the day seven days ahead.
        day.add(Calendar.DATE, 10);
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        picker.findViewById(R.id.btnSet).performClick();
        NewReceipt.settle();
        // The latest dialog is now the info popup, not the picker.
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.popup_03), ((TextView) info.findViewById(R.id.tv_message)).getText().toString());
        // Moving back 10 days returns to the earlier past day, which must still be the receipt's
        // date.
        day.add(Calendar.DATE, -10);
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(day.getTime()), screen.receiptViewModel.txDate);

        // The business line opens SelectUseDialog; the unit picked is kept for the next receipts.
        screen.binding39.titleText.performClick();
        NewReceipt.settle();
        Dialog units = ShadowDialog.getLatestDialog();
        ListView list = units.findViewById(R.id.lvdata);
        ((RadioButton) list.getAdapter().getView(0, null, list).findViewById(R.id.btnskRadio)).performClick();
        // The selection takes effect only once the dialog's confirm text is tapped.
        NewReceipt.tap(units.getWindow().getDecorView(), screen.getString(R.string.alert_01));
        NewReceipt.settle();
        assertEquals("Hanbit Trading Seoul", screen.binding39.titleText.getText().toString());
        // The chosen unit's business number is read back from the preferences under A014_2_BIZ_NO.
        assertEquals("1208812345", PreferenceDelegator.a(screen).c("A014_2_BIZ_NO"));
    }
}
