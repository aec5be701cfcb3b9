/*
 * Helpers for the trip screens that act by visible text. tap finds a view showing the text, climbs
 * to its nearest clickable ancestor and clicks it. create goes through the type list to the create
 * form, choose runs one single-select round and returns its result to the form with receiveResult,
 * and pickDate works the date dialog and its follow-up confirmation. Each step ends by idling the
 * main looper or waiting out the loading dialog, so the next step sees the screen's reaction.
 */
package com.telvavia.bizplay.biztrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.create.item.BizTripSingleSelectActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.type.BizTripReceiptTypeListActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/** The person's steps on the trip screens: a type from the list, a choice on the single-select list, a date. */
final class Trip {
    private Trip() {
    }

    /** Taps the row (or button) that shows the text, as a finger would: the nearest clickable view. */
    static void tap(Activity activity, String text) throws InterruptedException {
        // Waits up to about ten seconds for the text to appear.
        Waits.until(() -> Screens.withText(activity.getWindow().getDecorView(), text) != null);
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        // Text inside a row is often not clickable itself; the walk stops at the first clickable
        // ancestor or at the root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the main looper once so the click's reaction has happened before returning.
        Waits.until(() -> true);
    }

    /** The type list as the new-receipt menu opens it, the type chosen, and the create screen it opens. */
    static CreateBizTripReceiptActivity create(String type) throws Exception {
        // Opened with no extras, the menu path, which lists categories.
        BizTripReceiptTypeListActivity list = Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), BizTripReceiptTypeListActivity.class));
        tap(list, type);
        list.activityBinding.mConfirmButton.performClick();
        // Confirming starts the form, and Screens.next takes that intent.
        CreateBizTripReceiptActivity form = Screens.open(Screens.next(list));
        loaded(form);
        return form;
    }

    /** Waits, as the person does, while the screen loads what it shows (a choice: what depends on it) under its loading dialog. */
    static void loaded(com.telvavia.bizplay.ui.base.BaseActivity screen) throws InterruptedException {
        // No loading dialog, or one no longer showing, counts as loaded; after about ten seconds
        // this returns without failing.
        Waits.until(() -> screen.loadingDialog == null || !screen.loadingDialog.isDialogShowing());
    }

    /** Opens the single-select list the create screen started, picks the value and hands the result back. */
    static BizTripSingleSelectActivity choose(CreateBizTripReceiptActivity form, View row, String value) throws Exception {
        row.performClick();
        Intent request = Screens.next(form);
        BizTripSingleSelectActivity select = Screens.open(request);
        tap(select, value);
        select.activityBinding.confirmButton.performClick();
        // Hands the select screen's own code and intent back together with the request intent that
        // started it.
        shadowOf(form).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        loaded(form);
        return select;
    }

    /** Picks a day on the date dialog the field opens, then answers the confirmation. */
    static void pickDate(CreateBizTripReceiptActivity form, View field, Calendar day) throws Exception {
        field.performClick();
        // The date dialog is the newest one; DatePicker months are zero-based like Calendar's, so
        // the day passes through unchanged.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DATE));
        // btnSet applies the date, and a confirmation alert follows that is answered with its
        // positive button.
        picker.findViewById(R.id.btnSet).performClick();
        // Lets the alert come up before it is looked up.
        Waits.until(() -> true);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> true);
    }
}
