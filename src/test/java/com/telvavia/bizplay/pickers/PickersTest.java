/*
 * Robolectric tests that open each receipt-detail picker with Pick.picker's extras plus the extras
 * that picker needs, drive it as a person would and check what it hands back through setResult.
 * Each test signs in first, waits with Waits.until for the screen's view model to fill, and reads
 * server.data to see what a tap stored on the backend, such as favourites or customers. Where one
 * screen starts another, the started intent is opened with Screens.open and the child's result is
 * handed back through the shadow's receiveResult.
 */
package com.telvavia.bizplay.pickers;

import android.app.Activity;
import android.content.Intent;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentTextActivity;
import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.expense.ExpenseItemSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.expense_acct.CreateNewCustomerActivity;
import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;
import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;
import com.telvavia.bizplay.ui.receipt.detail.period.PeriodUseActivity;
import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BSNS_DSNC_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;
import com.telvavia.bizplay.R;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.DatePicker;

import com.google.gson.JsonArray;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receipt detail's pickers (jobs 7.1-7.11), opened with the extras the detail gives, against the replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest extends WithBackend {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each picker opens for the same signed-in user as
        // Pick.picker's receipt.
        Screens.signIn("kim01", "pass1234");
    }

    /** 7.1: the additional codes (row 10: L009), narrowed by a search, one picked. */
    @Test
    public void contentSelectionSearchesAndPicks() throws Exception {
        Intent intent = Pick.picker(ContentSelectionActivity.class);
        intent.putExtra("TITLE", "Project");
        intent.putExtra("ITEM_NO", "");
        intent.putExtra("ITEM_NM", "");
        intent.putExtra("API_KEY", "BPCD_MBL_L009");
        ContentSelectionActivity screen = Screens.open(intent);
        // The screen fills its list asynchronously, so the count of three is waited for rather
        // than read at once.
        assertTrue(Waits.until(() -> screen.contentViewModel.items.size() == 3));

        Pick.search(screen.searchEdit, "beta");
        // Lower-case beta still keeps Project Beta, so the search ignores case; only that one row
        // remains.
        assertTrue(Waits.until(() -> screen.contentViewModel.items.size() == 1));
        // Id 0 makes tap climb from the text to the row's clickable view, so the pick goes through
        // the row's own click handler.
        Pick.tap(screen.listView, "Project Beta", 0);
        screen.listBinding.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        ChildItem picked = Pick.result(screen).getParcelableExtra("SELECTED_ITEM");
        // SELECTED_ITEM comes back as one ChildItem carrying both the number and the name.
        assertEquals("A02", picked.itemNo);
        assertEquals("Project Beta", picked.getItemName());
    }

    /** 7.2: free text within the row's limit comes back; typing past the limit is cut by the screen. */
    @Test
    public void contentTextKeepsToItsLimit() throws Exception {
        Intent intent = Pick.picker(ContentTextActivity.class);
        intent.putExtra("TITLE", "Memo");
        intent.putExtra("CONTENT", "");
        intent.putExtra("HINT", "Type a memo");
        intent.putExtra("MGMT_LMT_YN", "Y");
        intent.putExtra("MGMT_NUM_YN", "N");
        // With MGMT_LMT_YN at Y the length in MGMT_LMT_LEN applies, here five characters.
        intent.putExtra("MGMT_LMT_LEN", "5");
        ContentTextActivity screen = Screens.open(intent);
        screen.binding41.editText.setText("");
        screen.binding41.editText.append("회의비용정산");
        // Appending six characters to the emptied field keeps only the first five, matching
        // MGMT_LMT_LEN of 5.
        assertEquals("회의비용정", screen.binding41.editText.getText().toString());
        screen.a(1, null);
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        // The returned TEXT_ITEM equals the cut text, so the limit holds for what is handed back
        // and not only for what is shown.
        assertEquals("회의비용정", Pick.result(screen).getStringExtra("TEXT_ITEM"));
    }

    /** 7.3: the company's employees (L007), two picked as chips, returned in SELECTED_LIST. */
    @Test
    public void employeeSelectionPicksSeveral() throws Exception {
        EmployeeSelectionActivity screen = Screens.open(employees());
        assertTrue(Waits.until(() -> screen.employeeViewModel.allItems.size() == 4));
        // Ticking chk_check in two rows keeps both because IS_SINGLE_SELECT is false; each pick
        // adds one chip to selectedItemsLayout.
        Pick.tap(screen.listView, "Lee Jiyoung", R.id.chk_check);
        Pick.tap(screen.listView, "Park Jisoo", R.id.chk_check);
        assertEquals(2, screen.selectedItemsLayout.getChildCount());
        screen.selectionBinding.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        ArrayList<BP_EMPL_REC> picked = Pick.result(screen).getParcelableArrayListExtra("SELECTED_LIST");
        assertEquals(2, picked.size());
        // The list comes back as Lee Jiyoung's E002, then Park Jisoo's E004, the number the
        // favourite test ties to Park Jisoo.
        assertEquals("E002", picked.get(0).itemNo);
        assertEquals("E004", picked.get(1).itemNo);
    }

    /**
     * A new intent on each call, so opening the picker twice, as the favourite test does, starts
     * both screens from the same extras.
     */
    static Intent employees() {
        Intent intent = Pick.picker(EmployeeSelectionActivity.class);
        intent.putExtra("TITLE", "Attendees");
        intent.putExtra("ITEM_CD", "13");
        intent.putExtra("IS_SINGLE_SELECT", false);
        return intent;
    }

    /** P006: a favourite toggled on a list is kept by the replacement and shown when the list opens again. */
    @Test
    public void favouriteToggledIsShownAgain() throws Exception {
        EmployeeSelectionActivity screen = Screens.open(employees());
        assertTrue(Waits.until(() -> screen.employeeViewModel.allItems.size() == 4));
        Pick.tap(screen.listView, "Park Jisoo", R.id.chk_bookmark);
        // The test keeps this array and later waits on its size, so it relies on the backend
        // changing this same array object.
        JsonArray favourites = server.data.getAsJsonArray("favourites");
        assertTrue(Waits.until(() -> favourites.size() == 1));
        assertEquals("E004", favourites.get(0).getAsJsonObject().get("ENTR_CD").getAsString());

        // A second screen loads the list again, so the checks below see what the backend stored
        // rather than the first screen's state.
        EmployeeSelectionActivity again = Screens.open(employees());
        assertTrue(Waits.until(() -> again.employeeViewModel.allItems.size() == 4));
        assertEquals(1, again.employeeViewModel.usedItems.size());
        assertEquals("0", again.employeeViewModel.usedItems.get(0).usageFlag);
        // The row is rebuilt from the adapter, so its ticked bookmark box reflects the reloaded
        // favourite.
        assertTrue(((CheckBox) Pick.row(again.listView, "Park Jisoo").findViewById(R.id.chk_bookmark)).isChecked());

        // Tapping the same bookmark again removes the favourite, emptying the stored array.
        Pick.tap(again.listView, "Park Jisoo", R.id.chk_bookmark);
        assertTrue(Waits.until(() -> favourites.size() == 0));
    }

    /** 7.4: expense items in two levels (L012): a parent opens its lower items, one is picked and handed up. */
    @Test
    public void expenseItemsInTwoLevels() throws Exception {
        Intent intent = Pick.picker(ExpenseItemSelectionActivity.class);
        intent.putExtra("TITLE", "Partner");
        intent.putExtra("ITEM_CD", "18");
        // The picker starts from an empty SELECTED_LIST, and IS_SINGLE_SELECT true means one item
        // is handed back.
        intent.putExtra("SELECTED_LIST", new ArrayList<ITEM_REC>());
        intent.putExtra("IS_SINGLE_SELECT", true);
        ExpenseItemSelectionActivity top = Screens.open(intent);
        // allItems holds all four items of both levels once loaded.
        assertTrue(Waits.until(() -> top.viewModel.allItems.size() == 4));
        assertEquals(2, top.viewModel.displayItems.size()); // the upper level only

        Pick.tap(top.itemBinding.listView, "Partners", 0);
        // Tapping a parent starts another ExpenseItemSelectionActivity instead of picking;
        // Screens.next returns that started intent, whose HIGH_ITEM_NO names the parent P100.
        Intent lower = Screens.next(top);
        assertEquals("P100", lower.getStringExtra("HIGH_ITEM_NO"));
        ExpenseItemSelectionActivity sub = Screens.open(lower);
        // The lower screen shows only the two items under P100.
        assertEquals(2, sub.viewModel.displayItems.size());
        Pick.tap(sub.itemBinding.listView, "Partner Busan", 0);
        sub.itemBinding.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(sub));

        // The child's result is handed back with the very intent top started, so the shadow can
        // match it to top's request; top then finishes by itself with the lower item in
        // SELECTED_LIST.
        shadowOf(top).receiveResult(lower, Activity.RESULT_OK, Pick.result(sub));
        assertEquals(Activity.RESULT_OK, Pick.resultCode(top));
        ArrayList<ITEM_REC> picked = Pick.result(top).getParcelableArrayListExtra("SELECTED_LIST");
        assertEquals("P120", picked.get(0).itemNo);
    }

    /** 7.5: the usages (L004) grouped, narrowed by a search, one picked; a favourite goes to P006. */
    @Test
    public void usagePicked() throws Exception {
        // The usage picker opens with Pick.picker's extras alone and waits for its five records.
        UsageSelectListActivity screen = Screens.open(Pick.picker(UsageSelectListActivity.class));
        assertTrue(Waits.until(() -> screen.viewModel.allRecords != null && screen.viewModel.allRecords.size() == 5));
        android.widget.EditText search = screen.usageSelectBinding.searchBinding.searchEditText;
        // The text is set without ENTER and the looper idled, so the list narrows on the change
        // itself; lower-case fuel keeps the Fuel row and drops Meals.
        search.setText("fuel");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Pick.rowOrNull(screen.usageSelectBinding.mExpandableList, "Meals"));

        // The star is the first visible CheckBox in the Fuel row; clicking it stores one favourite
        // on the backend.
        CheckBox star = Pick.find(Pick.row(screen.usageSelectBinding.mExpandableList, "Fuel"), CheckBox.class);
        star.performClick();
        assertTrue(Waits.until(() -> server.data.getAsJsonArray("favourites").size() == 1));
        // The pick is a separate tap on the row's ll_item, after the star.
        Pick.tap(screen.usageSelectBinding.mExpandableList, "Fuel", R.id.ll_item);
        screen.usageSelectBinding.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        // Code and name come back as two plain string extras rather than one parcelable.
        assertEquals("05", Pick.result(screen).getStringExtra("TRAN_KIND_CD"));
        assertEquals("Fuel", Pick.result(screen).getStringExtra("TRAN_KIND_NM"));
    }

    /** The customer picker, one customer to pick. */
    static Intent customerPicker() {
        // No ITEM_CD is set for the customer picker; IS_SINGLE_SELECT true keeps it to one
        // customer.
        Intent intent = Pick.picker(ExpenseAcctSelectActivity.class);
        intent.putExtra("TITLE", "Customer");
        intent.putExtra("IS_SINGLE_SELECT", true);
        return intent;
    }

    /** 7.6 + 7.7: a new customer is created (C003), listed (L010) and picked, its radio filled at once. */
    @Test
    public void customerCreatedThenPicked() throws Exception {
        Intent intent = customerPicker();
        ExpenseAcctSelectActivity screen = Screens.open(intent);
        assertTrue(Waits.until(() -> screen.viewModel.customerList != null && screen.viewModel.customerList.size() == 5));
        // The list footer starts the create form; Screens.next returns that intent, which is
        // needed again to hand the form's result back.
        screen.listBinding.mFooter.performClick();
        Intent create = Screens.next(screen);
        CreateNewCustomerActivity form = Screens.open(create);
        form.getBinding().inputD.setText("Sejong Print");
        form.getBinding().inputA.setText("3058867890");
        form.getBinding().inputF.setText("Moon Gayoung");
        form.getBinding().inputB.setText("01012120000");
        // The save is driven straight through CreateCustomerToolbarListener with 1; the form
        // finishes asynchronously, so isFinishing is waited for.
        new app.receipt.detail.expenseacct.CreateCustomerToolbarListener(form).onToolBarClick(1, null);
        assertTrue(Waits.until(form::isFinishing));
        assertEquals(Activity.RESULT_OK, Pick.resultCode(form));

        // After the form's result is handed back the new customer is in the list, so tapping it
        // succeeds.
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK, Pick.result(form));
        Pick.tap(screen.listBinding.mListView, "Sejong Print", 0);
        // The row is rebuilt after the tap, so the checked radio shows the selection the screen
        // keeps, not only the state of the tapped view.
        assertTrue(((android.widget.RadioButton) Pick.row(screen.listBinding.mListView, "Sejong Print").findViewById(R.id.radioParent)).isChecked());
        screen.listBinding.mActionButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        ArrayList<BP_CUST_REC> picked = Pick.result(screen).getParcelableArrayListExtra("SELECTED_LIST");
        assertEquals("Sejong Print", picked.get(0).getCustName());

        // Reopening with the same intent reloads from the backend; the count must rise from the
        // five at the start to seven.
        ExpenseAcctSelectActivity again = Screens.open(intent);
        assertTrue(Waits.until(() -> again.viewModel.customerList != null && again.viewModel.customerList.size() == 7));
    }

    /** The customer picker names what it holds: the starred customers (P006) under 즐겨찾기, and a search for customers. */
    @Test
    public void customerPickerSaysFavouritesAndCustomers() throws Exception {
        Intent intent = customerPicker();
        ExpenseAcctSelectActivity screen = Screens.open(intent);
        assertTrue(Waits.until(() -> screen.viewModel.customerList != null && screen.viewModel.customerList.size() == 5));
        // The first visible CheckBox in the Mirae Foods row is its star; one favourite must be
        // stored before reopening.
        Pick.find(Pick.row(screen.listBinding.mListView, "Mirae Foods"), CheckBox.class).performClick();
        assertTrue(Waits.until(() -> server.data.getAsJsonArray("favourites").size() == 1));

        ExpenseAcctSelectActivity again = Screens.open(intent);
        // On reopening, the stored favourite gives the list a second section, whose header is then
        // found as a row.
        assertTrue(Waits.until(() -> again.viewModel.sections.size() == 2));
        assertNotNull(Pick.rowOrNull(again.listBinding.mListView, "즐겨찾기"));
        // The hint is compared as a whole string, so any change to the screen's hint text fails
        // here.
        assertEquals("거래처 검색", again.listBinding.mInclude.searchEdit.getHint().toString());
    }

    /** 7.8: the payee accounts of the receipt's customer (L011), one picked. */
    @Test
    public void payAccountPicked() throws Exception {
        Intent intent = Pick.picker(PayAcctSelectActivity.class);
        intent.putExtra("ITEM_CD", "26");
        intent.putExtra("TITLE", "Pay to");
        // BP_CUST_REC goes in as a plain String array holding the customer number, not as a
        // parcelable record.
        intent.putExtra("BP_CUST_REC", new String[]{"C002"});
        PayAcctSelectActivity screen = Screens.open(intent);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the screen asks after 500 ms
        // Once the clock has passed the delay, the two accounts of that customer load.
        assertTrue(Waits.until(() -> screen.acctViewModel.accounts != null && screen.acctViewModel.accounts.size() == 2));
        // Tapping ll_item in the Mirae Foods row selects that account; registerButton then returns
        // it.
        Pick.tap(screen.acctBinding.listView, "Mirae Foods", R.id.ll_item);
        screen.acctBinding.registerButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        L011_RES_CUST_ACCT_REC picked = Pick.result(screen).getParcelableExtra("SELECTED_ITEM");
        assertEquals("00412345678", picked.itemNo);
        // Both itemNo and entrCd come from the same picked account record.
        assertEquals("2208854321", picked.entrCd);
    }

    /** 7.10: a date-only period; the end date changed on the picker comes back. */
    @Test
    public void periodPicked() throws Exception {
        Intent intent = Pick.picker(PeriodUseActivity.class);
        intent.putExtra("TITLE", "Period");
        intent.putExtra("START_DATE", "20261201");
        intent.putExtra("END_DATE", "20261203");
        // START_END_DATE_ONLY has the screen deal in dates only.
        intent.putExtra("DATE_OR_TIME", "START_END_DATE_ONLY");
        PeriodUseActivity screen = Screens.open(intent);
        // layoutFourth opens the date dialog for the end date; ShadowDialog returns the dialog
        // shown last.
        screen.periodBinding.layoutFourth.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(2026, 11, 5);
        // DatePicker months count from zero, so updateDate with month 11 sets the twelfth month
        // and day 5, which reads back as 20261205; btnSet applies it to the screen.
        picker.findViewById(R.id.btnSet).performClick();
        // onToolBarClick(1, null) hands both dates back; only the changed end date moves,
        // START_DATE stays 20261201.
        screen.onToolBarClick(1, null);
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        assertEquals("20261201", Pick.result(screen).getStringExtra("START_DATE"));
        // startsWith allows further characters after the eight-digit date in END_DATE.
        assertTrue(Pick.result(screen).getStringExtra("END_DATE").startsWith("20261205"));
    }

    /** 7.11: one business division from the detail's list, with a bookmark sent to P006. */
    @Test
    public void singleSelectionPicks() throws Exception {
        // The list is built in the test and passed as ALL_LIST, so the picker shows exactly these
        // two divisions.
        ArrayList<BSNS_DSNC_REC> all = new ArrayList<>();
        for (String[] d : new String[][]{{"B1", "Domestic sales"}, {"B2", "Export"}}) {
            BSNS_DSNC_REC r = new BSNS_DSNC_REC();
            r.itemNo = d[0];
            r.itemName = d[1];
            r.bsnsDsncBkGb = "1";
            all.add(r);
        }
        Intent intent = Pick.picker(SingleSelectionActivity.class);
        intent.putExtra("TITLE", "Division");
        intent.putExtra("ITEM_CD", "09");
        intent.putExtra("ITEM_NO", "");
        intent.putExtra("ITEM_NM", "");
        intent.putParcelableArrayListExtra("ALL_LIST", all);
        SingleSelectionActivity screen = Screens.open(intent);
        // Starring Export sends a favourite whose ITEM_CD is the picker's 09 from the intent.
        Pick.tap(screen.expandableList, "Export", R.id.chk_bookmark);
        assertTrue(Waits.until(() -> server.data.getAsJsonArray("favourites").size() == 1));
        assertEquals("09", server.data.getAsJsonArray("favourites").get(0).getAsJsonObject().get("ITEM_CD").getAsString());
        // the screen takes the reply (its bookmarks group comes first) before the person taps on: a row built from the
        // list as it was would select by the old places
        assertTrue(Waits.until(() -> screen.expandableList.getExpandableListAdapter().getGroupCount() == 2));
        // The tap comes only after the regrouped adapter is in place, so id 0 climbs within a row
        // built from the current list.
        Pick.tap(screen.expandableList, "Domestic sales", 0);
        screen.itemSelectionBinding.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        ChildItem picked = Pick.result(screen).getParcelableExtra("SELECTED_ITEM");
        // B1 shows the selection followed the row's record and not an earlier position.
        assertEquals("B1", picked.itemNo);
    }

    /** C003 refuses a second customer with a registered business number; the form stays open with the reply's message. */
    @Test
    public void customerWithRegisteredBusinessNumberRefused() throws Exception {
        // The form is opened alone with Pick.picker's extras only; just inputD and inputA are
        // filled.
        CreateNewCustomerActivity form = Screens.open(Pick.picker(CreateNewCustomerActivity.class));
        form.getBinding().inputD.setText("Daehan Logistics 2");
        form.getBinding().inputA.setText("1058812345");
        new app.receipt.detail.expenseacct.CreateCustomerToolbarListener(form).onToolBarClick(1, null);
        // The refusal shows as an alert whose message holds the backend's reply.
        assertTrue(Screens.message(Screens.alert()).contains("registered already"));
        assertTrue(!form.isFinishing());
        // The backend's customers array still holds two entries, so nothing was added.
        assertEquals(2, server.data.getAsJsonObject("codes").getAsJsonArray("customers").size());
    }
}
