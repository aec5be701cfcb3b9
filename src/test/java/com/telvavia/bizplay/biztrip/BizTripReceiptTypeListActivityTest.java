/*
 * Tests the trip receipt type list on its two ways in. Opened with no extras, as the new-receipt
 * menu does, it lists categories and leads through Trip.create to the create form. Opened by
 * fromDocument with a cost code and a period in SettingsData extras, it lists the backend
 * replacement's cost types for that period and returns the chosen one as a result. A document
 * without a period gets the replacement's error as an alert and an empty list.
 */
package com.telvavia.bizplay.biztrip;

import android.app.Activity;
import android.content.Intent;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;
import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.type.BizTripReceiptTypeListActivity;

import app.form.state.SettingsData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trip receipt types: the categories from the new-receipt menu, the cost types of a document's period. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BizTripReceiptTypeListActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    /** The list as the business-trip document opens it for one of its receipts. */
    BizTripReceiptTypeListActivity fromDocument(String costCode, String start, String end) throws Exception {
        // SettingsData builds the extras bundle the document screen sends; dates are yyyyMMdd
        // strings, and empty ones are passed on as they are.
        SettingsData request = new SettingsData(RuntimeEnvironment.getApplication());
        request.setBizTripDoc(costCode);
        request.setStartDate(start);
        request.setEndDate(end);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizTripReceiptTypeListActivity.class);
        intent.putExtras(request.getBundle());
        return Screens.open(intent);
    }

    /**
     * Category names in adapter order, so a whole list can be compared in one assertion.
     */
    static List<String> names(BizTripReceiptTypeListActivity list) {
        List<String> names = new ArrayList<>();
        for (BIZ_TRIP_CTG_REC type : list.adapter.receiptTypes) {
            names.add(type.ctgName);
        }
        return names;
    }

    @Test
    public void menuTypeOpensTheFormForThatCategory() throws Exception {
        // Through the menu path the tapped name picks category T02, marked overseas, and the form
        // takes the name as its title.
        CreateBizTripReceiptActivity form = Trip.create("해외 출장 일비");
        assertEquals("T02", form.viewModel.category.ctgCode);
        assertEquals("Y", form.viewModel.category.overseasYn);
        assertEquals("해외 출장 일비", form.binding.titleText.getText().toString());
    }

    @Test
    public void documentPeriodListsItsCostTypesAndReturnsTheChosenOne() throws Exception {
        BizTripReceiptTypeListActivity list = fromDocument("C02", "20261210", "20261212");
        // The types come from the replacement's reply after the screen opens, so the list is empty
        // until then.
        assertTrue(Waits.until(() -> list.adapter.receiptTypes.size() > 0));
        // 식비 applied only in 2025.
        assertEquals(List.of("일비", "숙박비", "교통비"), names(list));
        // the document's cost type is chosen already
        assertTrue(list.activityBinding.mConfirmButton.isEnabled());
        // The tap changes the choice from the document's own C02 to 교통비.
        Trip.tap(list, "교통비");
        list.activityBinding.mConfirmButton.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The choice comes back as a parcel under BIZ_TRIP_RCT_TYPE; 교통비 has code C03.
        BIZ_TRIP_CTG_REC chosen = shadowOf(list).getResultIntent().getParcelableExtra("BIZ_TRIP_RCT_TYPE");
        assertEquals("C03", chosen.ctgCode);
    }

    @Test
    public void documentWithoutPeriodIsAnsweredWithTheReplacementsMessage() throws Exception {
        // Empty start and end dates are still sent; the replacement's refusal comes back as the
        // app's alert with its text unchanged, and nothing is listed.
        BizTripReceiptTypeListActivity list = fromDocument("RCP_BIZ_TRIP_DOC", "", "");
        assertEquals("The trip period is missing: ST_DATE must be a date (yyyyMMdd).", Screens.message(Screens.alert()));
        assertTrue(list.adapter.receiptTypes.isEmpty());
    }
}
