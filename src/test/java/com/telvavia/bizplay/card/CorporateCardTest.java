/*
 * Drives the corporate card registration screens under Robolectric, signed in as kim01 before each
 * test, and checks each screen's next Intent and what the backend stored. The static helpers open
 * a screen, read the class of the next started screen, tap a view by its visible text, press an
 * alert's right button, and pick a date then a time in the period dialogs. The end-period tests
 * depend on applyFromAppointedStart having already set the start, because the ApplyCard screen
 * compares the end with that start. Results are checked against the backend's card records through
 * Cards.card, with kim() as the user key.
 */
package com.telvavia.bizplay.card;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import backend.Cards;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.ApplyCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.StartDateApplyCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.card_scanner.CardScannerActivity;
import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.select_card.SelectCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.select_card.SelectCorporationCardActivity;
import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Corporate card registration (13.2-13.6, 13.8): the choices, the number typed or scanned, the period, C001. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CorporateCardTest extends WithBackend {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each screen opens in a signed-in session for the same user
        // whose cards the assertions look up.
        Screens.signIn("kim01", "pass1234");
    }

    static <T extends Activity> T open(Class<T> type) throws Exception {
        // Builds an explicit Intent on the test application for the given screen class and lets
        // Screens.open start it, returning the typed activity.
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static String nextScreen(Activity activity) throws Exception {
        // Screens.next gives the Intent the activity started last, or null when it started none.
        Intent next = Screens.next(activity);
        // A null Intent gives null rather than failing, so assertEquals reports that no screen was
        // started instead of throwing a NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Presses the right button of the app's alert in front. */
    static void confirm() throws Exception {
        // Only the right button is pressed, so every test that calls this goes down the dialog's
        // confirming branch.
        Screens.press(Screens.alert(), R.id.btn_right);
    }

    @Test
    public void selectCardOpensCorporateOrPersonal() throws Exception {
        SelectCardActivity select = open(SelectCardActivity.class);
        // Both buttons are clicked on the same SelectCard instance, and each nextScreen call reads
        // only the screen started by the click just before it.
        select.binding.corporationButton.performClick();
        assertEquals(SelectCorporationCardActivity.class.getName(), nextScreen(select));
        select.binding.personalButton.performClick();
        assertEquals(PersonalCardActivity.class.getName(), nextScreen(select));
    }

    /** The heading above the two choices is neither of them, and the title (the corporate path's too) does not say 개인카드. */
    @Test
    public void selectCardHeadingAndTitleNameNeitherKind() throws Exception {
        SelectCardActivity select = open(SelectCardActivity.class);
        String personal = select.getString(R.string.personal_card_12);
        String heading = select.binding.amountText.getText().toString();
        // The heading must differ from both choice labels, the personal string and corp_card_03,
        // so it cannot repeat either button.
        assertFalse(heading.equals(personal) || heading.equals(select.getString(R.string.corp_card_03)));
        assertFalse(select.binding.toolBar.getToolBarTitle().contains(personal));
    }

    /** Taps the view that shows the text, as a finger does: the clickable view holding it takes the tap. */
    static void tap(Activity activity, String text) {
        // Searches the whole decor view for the view showing this exact text.
        android.view.View view = Screens.withText(activity.getWindow().getDecorView(), text);
        // The text is often in a TextView inside a clickable row, so the loop climbs parents until
        // it reaches the clickable one and clicks that, as a real touch would.
        while (!view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
    }

    /** The choices are told and tapped by their words. */
    @Test
    public void selectCorporationCardByWhetherTheNumberIsKnown() throws Exception {
        SelectCorporationCardActivity select = open(SelectCorporationCardActivity.class);
        tap(select, "카드 번호를 알고 있습니다");
        assertEquals(CorporationCardActivity.class.getName(), nextScreen(select));
        // The second tap goes to the same screen, and the Intent it starts replaces the first one
        // as the next started screen.
        tap(select, "카드 번호를 모릅니다");
        Intent next = Screens.next(select);
        assertEquals(StartDateApplyCardActivity.class.getName(), next.getComponent().getClassName());
        // The unknown-number path still puts a CARD_NO extra, but with no digits, so the
        // start-date screen gets no number to carry on.
        assertEquals("", next.getStringExtra("CARD_NO"));
    }

    @Test
    public void corporationCardTakesTheFourPartsOnly() throws Exception {
        CorporationCardActivity screen = open(CorporationCardActivity.class);
        // the four parts under their word
        assertTrue(Screens.withText(screen.getWindow().getDecorView(), "카드 번호").getBottom() <= screen.binding6.idInput.getTop());
        // The four inputs take the number's four-digit groups from left to right.
        screen.binding6.idInput.setText("4518");
        screen.binding6.passwordInput.setText("4200");
        screen.binding6.cardInput.setText("3344");
        // With three of the four parts filled the confirm button stays disabled, so it is enabled
        // only once the fourth part is in.
        assertFalse(screen.binding6.confirmButton.isEnabled());
        screen.binding6.confirmInput.setText("5566");
        assertTrue(screen.binding6.confirmButton.isEnabled());
        screen.binding6.confirmButton.performClick();
        Intent next = Screens.next(screen);
        assertEquals(StartDateApplyCardActivity.class.getName(), next.getComponent().getClassName());
        // The four parts are joined in order with no separator: 4518 + 4200 + 3344 + 5566 gives
        // 4518420033445566.
        assertEquals("4518420033445566", next.getStringExtra("CARD_NO"));
    }

    /** The scanner gets card.io's result as the device gives it, and the number fills the four parts. */
    @Test
    public void scannedNumberFillsTheFourParts() throws Exception {
        // The camera permission is granted first, so the image tap goes on to start the scanner
        // rather than stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        CorporationCardActivity screen = open(CorporationCardActivity.class);
        screen.binding6.imageView.performClick();
        // The corporation screen starts the scanner for a result, and the test keeps that request
        // so it can answer it later.
        ShadowActivity.IntentForResult toScanner = shadowOf(screen).getNextStartedActivityForResult();
        CardScannerActivity scanner = Screens.open(toScanner.intent);
        ShadowActivity.IntentForResult toCardIO = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), toCardIO.intent.getComponent().getClassName());
        Intent scanned = new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4518420077778888", 12, 2029, null, null, null));
        // Hands card.io's result to the scanner as the system would, with the RESULT_CARD_INFO
        // code and a CreditCard in EXTRA_SCAN_RESULT.
        shadowOf(scanner).receiveResult(toCardIO.intent, CardIOActivity.RESULT_CARD_INFO, scanned);
        assertTrue(scanner.isFinishing());
        // Whatever result code and Intent the scanner set before finishing are passed back to the
        // corporation screen unchanged.
        shadowOf(screen).receiveResult(toScanner.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // cardInput holds the third group: 4518420077778888 splits into 4518, 4200, 7777 and 8888,
        // so it shows 7777.
        assertEquals("7777", screen.binding6.cardInput.getText().toString());
        assertEquals("4518420077778888", screen.viewModel5.cardNumber.getValue());
    }

    /** Picks a date and a time in the date-then-time dialogs the period rows open. */
    static void pick(android.view.View row, int year, int month, int day, int hour, int minute) {
        // A period row opens a DatePickerDialog, and confirming it leads on to a TimePickerDialog.
        row.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in java.util.Calendar, so 0 is January and 11 is December.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the date confirmation posted, so the time dialog
        // exists before getLatestDialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the time confirmation reach the screen before the caller asserts
        // anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The end's screen, after an appointed start of 2025.01.05 09:30. */
    ApplyCardActivity applyFromAppointedStart() throws Exception {
        // The start screen is opened with the full card number, as the known-number path sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartDateApplyCardActivity.class).putExtra("CARD_NO", "4518420033445566");
        StartDateApplyCardActivity start = Screens.open(intent);
        // Picking 2025, 0, 5, 9, 30 in the second row gives an appointed start of 2025-01-05
        // 09:30.
        pick(((app.databinding2.RadioOptionBinding) start.mBinding).lnSecond, 2025, 0, 5, 9, 30);
        start.mBinding.confirmButton.performClick();
        // The start screen's confirm starts ApplyCard, and that Intent is opened so the end can be
        // chosen on it.
        ApplyCardActivity apply = Screens.open(Screens.next(start));
        return apply;
    }

    /** An appointed start and end, then C001 (TX_GB 1): back on MyCard the card is listed. */
    @Test
    public void appliedCardShowsOnMyCard() throws Exception {
        ApplyCardActivity apply = applyFromAppointedStart();
        // The end year is next year, so the end falls after both the appointed start and the
        // present time.
        int endYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
        // Month 11, day 31 at 18:00 is 31 December of endYear, so END_DT is expected to be endYear
        // followed by 1231.
        pick(((app.databinding2.RadioOptionBinding) apply.mBinding).lnSecond, endYear, 11, 31, 18, 0);
        apply.mBinding.confirmButton.performClick();
        // The confirm alert must be accepted before the C001 request goes out and MyCard is
        // started.
        confirm();
        Intent myCard = Screens.next(apply);
        assertEquals(MyCardActivity.class.getName(), myCard.getComponent().getClassName());
        JsonObject card = Cards.card(server, kim(), "", "4518420033445566");
        // The start pick is stored as START_DT 20250105 and START_TM 0930, the date and time each
        // zero-padded.
        assertEquals("20250105", card.get("START_DT").getAsString());
        assertEquals("0930", card.get("START_TM").getAsString());
        assertEquals(endYear + "1231", card.get("END_DT").getAsString());
        // Opens the MyCard Intent the flow produced and waits for its list, so the new card is
        // looked for among the loaded cards.
        MyCardActivity shown = MyCardTest.openWith(myCard);
        assertTrue(MyCardTest.numbers(shown).contains("4518420033445566"));
    }

    /** An end before the appointed start is refused with a message that says so (popup_09), and only 확인. */
    @Test
    public void endBeforeTheStartIsRefused() throws Exception {
        ApplyCardActivity apply = applyFromAppointedStart();
        // Picking 2025-01-04 18:00 as the end puts it before the 09:30 start on 2025-01-05, so the
        // screen shows an alert instead of accepting it.
        pick(((app.databinding2.RadioOptionBinding) apply.mBinding).lnSecond, 2025, 0, 4, 18, 0);
        assertEquals("시작 일시는 종료 일시나 현재 시각보다 늦을 수 없습니다.", Screens.message(Screens.alert()));
    }

    @Test
    public void cardRegisterSendsTheNumberWithItsPeriod() throws Exception {
        CardRegisterActivity screen = open(CardRegisterActivity.class);
        screen.binding.inputFirst.setText("9490");
        screen.binding.inputSecond.setText("1200");
        screen.binding.inputThird.setText("3400");
        screen.binding.inputFourth.setText("5600");
        // Submitting asks for confirmation first, and nothing is sent until confirm presses the
        // alert's right button.
        screen.binding.buttonSubmit.performClick();
        confirm();
        assertEquals(MyCardActivity.class.getName(), nextScreen(screen));
        // The registered card is looked up under corp code 30000001 together with its joined
        // number, 9490 + 1200 + 3400 + 5600.
        JsonObject card = Cards.card(server, kim(), "30000001", "9490120034005600");
        assertNotNull(card);
        assertEquals("1", card.get("CARD_GB").getAsString());
    }

    /** CardRegister's period rows are told and tapped by their words: the start's appointed date opens the date picker. */
    @Test
    public void cardRegisterPeriodIsChosenByItsWords() throws Exception {
        CardRegisterActivity screen = open(CardRegisterActivity.class);
        // The caption's bottom edge must be at or above the top of groupSecond, so the caption
        // sits above the period rows.
        assertTrue(Screens.withText(screen.getWindow().getDecorView(), "시작").getBottom() <= screen.binding.groupSecond.getTop());
        tap(screen, "날짜를 선택해 주세요");
        // Tapping the date prompt opens a DatePickerDialog directly, with no other dialog before
        // it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void numberOfNoKnownCompanyIsRefused() throws Exception {
        CardRegisterActivity screen = open(CardRegisterActivity.class);
        // 1111 2222 3333 4444 is used as a number that matches no card company.
        screen.binding.inputFirst.setText("1111");
        screen.binding.inputSecond.setText("2222");
        screen.binding.inputThird.setText("3333");
        screen.binding.inputFourth.setText("4444");
        screen.binding.buttonSubmit.performClick();
        // The refusal comes after the confirmation is accepted, shown as a second alert whose
        // message is read here.
        confirm();
        Dialog error = Screens.alert();
        assertEquals("This card number is not a corporate card of a known card company.", Screens.message(error));
        // A refused number leaves no card record behind for the user.
        assertEquals(null, Cards.card(server, kim(), "", "1111222233334444"));
    }

    JsonObject kim() {
        // The object carries only USER_ID, which is all Cards.card is given to identify the card's
        // owner.
        JsonObject user = new JsonObject();
        user.addProperty("USER_ID", "kim01");
        return user;
    }
}
