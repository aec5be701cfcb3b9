/*
 * Tests per-diem receipts on the create form. Trip.create opens it for a category, Trip.choose
 * sets area and type, Trip.pickDate sets the end and exchange dates, and tvTotalAmount is read
 * after each step. submitted confirms and waits for the form to close; the stored receipt is then
 * read from the backend replacement through Receipts.etc and found again on the other-receipt list
 * through listed. Dates are counted from today, the form's own start day.
 */
package com.telvavia.bizplay.biztrip;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import backend.Receipts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Per-diem receipts: rate times days, in won or converted at the chosen day's rate, stored and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateBizTripReceiptActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    static Calendar daysFromToday(int days) {
        // Today plus the given days; negative values go back.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    static String ymd(Calendar day) {
        // Locale.ROOT keeps the digits independent of the default locale, matching the stored
        // yyyyMMdd values.
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime());
    }

    /** Whether the other-receipt list, opened from the main screen, shows a receipt of this merchant. */
    static boolean listed(String merchant) throws Exception {
        MainActivity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // openOtherReceiptList starts the list activity; Screens.next takes that intent so it can
        // be opened.
        main.openOtherReceiptList();
        ReceiptListActivity list = Screens.open(Screens.next(main));
        // Records load from the replacement after the list opens, so this waits up to about ten
        // seconds for a matching mestNm.
        return Waits.until(() -> list.viewModel.records.stream().anyMatch(r -> merchant.equals(r.mestNm)));
    }

    CreateBizTripReceiptActivity submitted(CreateBizTripReceiptActivity form) throws Exception {
        assertTrue(form.binding.btnConfirm.isEnabled());
        form.binding.btnConfirm.performClick();
        // The form finishing marks the save as done; a timeout fails the test.
        assertTrue(Waits.until(form::isFinishing));
        return form;
    }

    @Test
    public void domesticPerDiemIsRateTimesDaysAndIsListed() throws Exception {
        CreateBizTripReceiptActivity form = Trip.create("국내 출장 일비");
        Trip.choose(form, form.binding.llArea, "서울");
        Trip.choose(form, form.binding.llType, "사원");
        // One day at the 서울 사원 rate is 40,000 KRW.
        assertTrue(Waits.until(() -> form.binding.tvTotalAmount.getText().toString().equals("40,000 KRW")));
        Trip.pickDate(form, form.binding.tvEndDate, daysFromToday(2));
        // An end two days out counts three days, both ends included: 3 × 40,000 = 120,000.
        assertEquals("120,000 KRW", form.binding.tvTotalAmount.getText().toString());
        // lunch provided on the first day takes its amount off that day
        form.binding.listDailyExpense.expandGroup(0);
        // The first day's lunch share comes off: 120,000 − 110,000 = 10,000.
        Trip.tap(form, "중식 제공");
        assertEquals("110,000 KRW", form.binding.tvTotalAmount.getText().toString());
        submitted(form);

        JsonObject stored = Receipts.etc(server).get(0).getAsJsonObject();
        assertEquals("9", stored.get("RCPT_GB").getAsString());
        // The merchant name joins kind, area and type with hyphens.
        assertEquals("국내출장-서울-사원", stored.get("MEST_NM").getAsString());
        // TX_AMT is parsed as a number, so 110000 and 110000.0 both pass.
        assertEquals(110000.0, Double.parseDouble(stored.get("TX_AMT").getAsString()), 0);
        assertEquals("KRW", stored.get("CURR_CD").getAsString());
        assertEquals(ymd(daysFromToday(0)), stored.get("STR_DT").getAsString());
        assertEquals(ymd(daysFromToday(2)), stored.get("END_DT").getAsString());
        assertTrue(listed("국내출장-서울-사원"));
    }

    @Test
    public void overseasPerDiemIsConvertedAtTheChosenDaysRate() throws Exception {
        CreateBizTripReceiptActivity form = Trip.create("해외 출장 일비");
        Trip.choose(form, form.binding.llArea, "미국");
        Trip.choose(form, form.binding.llType, "사원");
        // An end one day out makes two days.
        Trip.pickDate(form, form.binding.tvEndDate, daysFromToday(1));
        Calendar rateDay = Calendar.getInstance();
        rateDay.set(2026, Calendar.DECEMBER, 5);
        Trip.pickDate(form, form.binding.tvExchangeDate, rateDay);
        // The rate is the chosen day's, fetched after the pick, hence the wait.
        assertTrue(Waits.until(() -> form.binding.tvExchangeRate.getText().toString().equals("USD 1,450.2")));
        // 160 USD over two days is 80 a day.
        assertEquals("160 USD", form.binding.tvTotalAmount.getText().toString());
        submitted(form);

        JsonObject stored = Receipts.etc(server).get(0).getAsJsonObject();
        assertEquals("USD", stored.get("CURR_CD").getAsString());
        // FX_RATE is stored with two decimals, though the screen shows 1,450.2.
        assertEquals("1450.20", stored.get("FX_RATE").getAsString());
        assertEquals(160.0, Double.parseDouble(stored.get("OVRS_TX_AMT").getAsString()), 0);
        // 160 dollars at 1,450.20 won, cut to whole won
        assertEquals("232032", stored.get("TX_AMT").getAsString());
        assertTrue(listed("해외출장-미국-사원"));
    }
}
