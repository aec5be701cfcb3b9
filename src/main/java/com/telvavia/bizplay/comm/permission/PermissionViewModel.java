/*
 * Holds the permission dialog's button events and checks which runtime permissions are granted.
 * The dialog calls onConfirmClicked or onCancelClicked, which set clickEvent, and observers read
 * it through getClickEvent. Every check goes through getDeniedPermissions, so a null or empty
 * array counts as fully granted.
 */
package com.telvavia.bizplay.comm.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and drives the permission dialog: its buttons post a Clickable
 * value that BaseActivity observes (CANCEL closes the dialog, CONFIRM also opens the app's
 * settings screen).
 */
public class PermissionViewModel extends BaseViewModel {

    /** Buttons of the permission dialog; BaseActivity switches on the ordinal. */
    public enum Clickable {
        CANCEL, CONFIRM
    }

    /**
     * LiveData.setValue must be called on the main thread, so the click methods must be called
     * from it too.
     */
    public MutableLiveData<Clickable> clickEvent = new MutableLiveData<>();

    public PermissionViewModel(Application application) {
        super(application);
        // Gives the inherited mHandleLoading and mErrorLiveData fields fresh instances for this
        // model.
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();
    }

    public LiveData<Clickable> getClickEvent() {
        return clickEvent;
    }

    public void onConfirmClicked() {
        clickEvent.setValue(Clickable.CONFIRM);
    }

    public void onCancelClicked() {
        clickEvent.setValue(Clickable.CANCEL);
    }

    /** True when every permission is granted. */
    public boolean hasPermissions(Activity activity, String[] permissions) {
        return getDeniedPermissions(activity, permissions).isEmpty();
    }

    /**
     * Returns the same result as hasPermissions.
     */
    public boolean hasAllPermissions(Activity activity, String[] permissions) {
        return hasPermissions(activity, permissions);
    }

    /** The permissions of the list that are not granted yet, in their given order. */
    public List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions == null) {
            return denied;
        }
        for (String permission : permissions) {
            // Each permission is checked on its own. A permission listed twice and not granted
            // appears twice in the result.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
