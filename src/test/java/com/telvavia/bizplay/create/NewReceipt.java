/*
 * Static helpers shared by the receipt-creation tests. They open the form with the receipt menu's
 * extras, let the main looper and background work run, tap views by their text, and chain the
 * add-photo dialog, the camera and the result hand-back. grant must be called before open or
 * camera, since both reach for the camera or storage while the screen starts. settle is called
 * after nearly every step, because replies, timers and dialogs arrive later on the looper.
 */
package com.telvavia.bizplay.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

import app.form.state.ApprovalData;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The new-receipt screen as the receipt menu opens it, and the photo a person attaches on it. */
final class NewReceipt {
    /**
     * Only static helpers; no instances.
     */
    private NewReceipt() {
    }

    /** The person allows the camera and the storage. */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The receipt menu's entry: "0" domestic, "1" overseas (ReceiptListMenuObserver's extras). */
    static CreateNewReceiptActivity open(String ovrsGb) throws Exception {
        ApprovalData data = new ApprovalData(RuntimeEnvironment.getApplication());
        // EDIT_YN "N" opens the form to create a receipt.
        data.getData().putString("EDIT_YN", "N");
        data.getData().putString("OVRS_GB", ovrsGb);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewReceiptActivity.class);
        intent.putExtras(data.getData());
        CreateNewReceiptActivity screen = Screens.open(intent);
        // Settling before returning lets the form's first loads and replies land.
        settle();
        return screen;
    }

    /** Lets time pass on the screen (timers, animations) while replies come back. */
    static void settle() throws InterruptedException {
        // Ten rounds give 2 s of looper time and about 0.5 s of real time; each round's sleep lets
        // background threads post their results before the next idle runs them.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** Taps the view under root that shows the text (the clickable row holding it). */
    static void tap(View root, String text) {
        View view = Screens.withText(root, text);
        // The walk climbs to the nearest clickable ancestor, stopping at the top view if none is
        // clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the add-photo button and then "사진 촬영" or "앨범에서 선택" in the dialog it opens. */
    static Intent choose(CreateNewReceiptActivity screen, int choice) throws Exception {
        screen.binding39.backButton.performClick();
        // Settling lets the photo dialog show before its window is searched.
        settle();
        tap(screen.cameraPopup.dialog.getWindow().getDecorView(), screen.getString(choice));
        // The intent the choice started is returned so the test can open it and hand its result
        // back.
        return Screens.next(screen);
    }

    /** The camera screen the intent starts, once its camera has started. */
    static CameraActivity camera(Intent intent) throws Exception {
        CameraActivity camera = Screens.open(intent);
        settle();
        return camera;
    }

    /** Takes a picture, turns it once and sends it back to the screen that asked for it. */
    static void takePicture(CreateNewReceiptActivity screen) throws Exception {
        Intent asked = choose(screen, R.string.photo_setting_camera);
        CameraActivity camera = camera(asked);
        camera.findViewById(R.id.shutter).performClick();
        settle();
        camera.findViewById(R.id.iv_rotate).performClick();
        settle();
        camera.findViewById(R.id.button_ok).performClick();
        // The camera's own result code and intent are delivered, just as the framework would.
        back(screen, asked, camera);
    }

    /** A finished screen's result handed to the screen that started it. */
    static void back(Activity screen, Intent asked, Activity done) throws InterruptedException {
        // receiveResult matches the result to the original request intent, so the screen's result
        // handler sees it.
        shadowOf(screen).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }
}
