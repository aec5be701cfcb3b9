/*
 * Turns service broadcasts into dialogs and screen changes, and gives subclasses shared helpers
 * for data binding, loading indicators, runtime permissions and keyboard hiding. onResume
 * registers three app-only receivers for "SERVICE_MESSAGE", "SERVICE_PUSHING" and
 * "SERVICE_DISMISS", which call back onServiceMessage, onPushReceived and onDismissDialog; onPause
 * unregisters them. These paths share the alertDialog field: push handling shows nothing while it
 * is set, and button handlers and onDismissDialog set it back to null. Permissions go from
 * checkPermissions to either the system prompt (request code 0) or showPermissionDialog, whose
 * settings button returns through onActivityResult with code 1, and outcomes reach
 * permissionCallback. initBinding or setViewModel must run before observeLoading or setContext,
 * because both read viewModel.
 */
package com.telvavia.bizplay.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import b.h.l.f_2;

import app.comm.alert.CommAlertDialog;
import app.comm.alert.DialogButtonListener;
import app.notify.NotificationHelper;
import app.loading.LoadingDialog;
import app.permission.PermissionDialog;
import app.permission.PermissionResultListener;
import app.form.state.ExpenseData;
import app.form.state.TripData;
import app.card.base.BaseViewModel;
import app.cache.StateStore;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.comm.fcm.PushBroadcastReceiver;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.comm.receiver.MessageBroadcastReceiver;
import com.telvavia.bizplay.comm.tran.DismissDialogReceiver;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.telvavia.bizplay.ui.intro.IntroActivity;
import com.telvavia.bizplay.ui.login.LoginActivity;
import com.telvavia.bizplay.ui.notice.list.NoticeListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 공통 Activity : LiveData 관찰, 서비스로부터 전달된 브로드캐스트(메시지/푸시/다이얼로그 닫기) 처리, 에러 메시지 처리
 */
public class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends AppCompatActivity implements MessageBroadcastReceiver.OnServiceMessageListener,
        PushBroadcastReceiver.OnPushListener, DismissDialogReceiver.OnDismissListener {

    public ViewDataBinding binding;
    public PermissionResultListener permissionCallback;
    public RefreshListener refreshListener;
    /**
     * null means no alert is tracked; onPushReceived returns early while this is non-null.
     */
    public CommAlertDialog alertDialog;
    public LoadingDialog loadingDialog;
    public PermissionViewModel permissionViewModel;
    public PermissionDialog permissionDialog;
    /**
     * Kept by checkPermissions so that showPermissionDialog can later read the "SMS" extra as the
     * dialog title.
     */
    public Intent requestIntent;
    public BaseViewModel viewModel;

    /**
     * Permissions still missing at the last checkPermissions call; onActivityResult checks them
     * again after the settings screen returns.
     */
    public String[] requestedPermissions;
    /**
     * Set from each service message and read later by the error dialog's button handler to choose
     * where to go.
     */
    public String transactionCode;

    /**
     * The three receivers are created again on every onResume and removed in onPause.
     */
    public MessageBroadcastReceiver messageReceiver;
    public PushBroadcastReceiver pushReceiver;
    public DismissDialogReceiver dismissReceiver;

    @Override
    public void onServiceMessage(Intent intent) {
        // Any exception while reading the message or building the dialog is printed and dropped,
        // and then no dialog appears.
        try {
            // The loading dialog is hidden first, so an error reply ends a pending wait.
            hideLoadingDialog();

            ExpenseData expense = new ExpenseData(this, intent);

            transactionCode = expense.getRequestTrand();
            String AP_ERROR_CD = expense.getErrorCode();
            String ERROR_NM = errorCodeMessage(AP_ERROR_CD);
            // Falls back to the server's error name when errorCodeMessage has no text for the
            // code. For example, "T003" shows the time-out string, while an unmapped code gives ""
            // and so expense.getErrorName() is shown.
            String ERROR_NM_filter = ERROR_NM.equals("") ? expense.getErrorName() : ERROR_NM;

            showErrorDialog(expense.getErrorCode(), ERROR_NM_filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPushReceived(Intent intent) {
        TripData trip = new TripData(this, intent);

        // Acts only while the first app task reports at least one activity; a count of 0 (no task
        // found) ignores the push.
        if (getActivityCount() > 0) {
            String C_CD = trip.getControlCode();
            // Control code "04" gets a one-button alert. Any other code gets a two-button alert in
            // which only the right button leads anywhere.
            if (C_CD.equals("04")) {
                // While an alert is tracked, this push is dropped rather than stacking a second
                // dialog.
                if (alertDialog != null) return;

                alertDialog = f_2.a(this, trip.getDisplayMessage(), getString(R.string.alert_01),
                        new DialogButtonListener() {
                            @Override
                            public void onButtonClick(int button_id, DlgAlert.DIALOG_BTN dialog_btn) {
                                // With no "REFRESH" value stored, the tap cancels notification id
                                // 1001, opens NoticeListActivity with the push's extras and clears
                                // alertDialog. Otherwise it calls refreshListener, which must have
                                // been set through setRefreshListener.
                                if (StateStore.getInstance().getString("REFRESH").isEmpty()) {
                                    NotificationHelper notify = new NotificationHelper(BaseActivity.this);
                                    notify.getManager().cancel(1001);

                                    Intent intent = new Intent(BaseActivity.this, NoticeListActivity.class);
                                    intent.putExtras(trip.getBundle());
                                    startActivity(intent);

                                    alertDialog = null;
                                } else {
                                    refreshListener.onRefresh();
                                }
                            }
                        }, false);
            } else {
                if (alertDialog != null) return;

                alertDialog = f_2.a(this, trip.getDisplayMessage(), getString(R.string.alert_02),
                        getString(R.string.alert_01),
                        new DialogButtonListener() {
                            @Override
                            public void onButtonClick(int button_id, DlgAlert.DIALOG_BTN dialog_btn) {
                                // Only the right button acts; the other button closes the dialog
                                // and resets alertDialog.
                                if (dialog_btn.equals(DlgAlert.DIALOG_BTN.RIGHT_BTN)) {
                                    // Same choice as the one-button alert: the notice list when no
                                    // "REFRESH" value is stored, the refresh callback otherwise.
                                    if (StateStore.getInstance().getString("REFRESH").isEmpty()) {
                                        NotificationHelper notify = new NotificationHelper(BaseActivity.this);
                                        notify.getManager().cancel(1001);

                                        Intent intent = new Intent(BaseActivity.this, NoticeListActivity.class);
                                        intent.putExtras(trip.getBundle());
                                        startActivity(intent);

                                        alertDialog = null;
                                    } else {
                                        refreshListener.onRefresh();
                                    }
                                } else {
                                    alertDialog = null;
                                }
                            }
                        }, false);
            }
        }
    }

    @Override
    public void onDismissDialog(Intent intent) {
        // The loading dialog is shown before the alert closes, so a dismiss broadcast swaps the
        // alert for a wait indicator; alertDialog is cleared even when nothing was showing.
        showLoadingDialog();
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        alertDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the system recreated this activity. Instead of restoring
        // it, the app restarts at IntroActivity with NEW_TASK|CLEAR_TOP and this instance
        // finishes.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, IntroActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the receivers here means service broadcasts reach the activity only between
        // onResume and onPause.
        unregisterReceiver(messageReceiver);
        unregisterReceiver(pushReceiver);
        unregisterReceiver(dismissReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        messageReceiver = new MessageBroadcastReceiver(this);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(messageReceiver, new IntentFilter("SERVICE_MESSAGE"),
                Context.RECEIVER_NOT_EXPORTED);

        pushReceiver = new PushBroadcastReceiver(this);
        registerReceiver(pushReceiver, new IntentFilter("SERVICE_PUSHING"),
                Context.RECEIVER_NOT_EXPORTED);

        dismissReceiver = new DismissDialogReceiver(this);
        registerReceiver(dismissReceiver, new IntentFilter("SERVICE_DISMISS"),
                Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 기본 상태바 테마 적용
     */
    public void applyStatusBarColor(int color) {
        // Colors other than white pass through unchanged. On API 23 and up, white keeps its value
        // and the decor view gets the light-status-bar flag; setSystemUiVisibility replaces any
        // other visibility flags set there. Below 23, white (HSV value 1.0) is scaled to value
        // 0.8, which gives a light gray.
        Window window;
        // version 23 부터 밝은 상태바 아이콘을 사용할 수 있음
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 기본 배경 색상인 white color 사용을 위함
            if (color == Color.WHITE) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            window = getWindow();

        } else {
            // M 버전보다 낮을 경우 white color 를 20% tone 다운시킴
            if (color == Color.WHITE) {
                window = getWindow();
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv); // convert the existingColor RGB to HSV coordinates
                hsv[2] *= 0.8f; // value 20% (tone down)
                color = Color.HSVToColor(hsv); // set color with the new HSV values
            } else {
                window = getWindow();
            }
        }

        window.setStatusBarColor(color);
    }

    /**
     * getAppTasks needs API 21, which is why the NewApi lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    public int getActivityCount() {
        // Reads only the first app task's activity count, and returns 0 when the service or the
        // task list is unavailable.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && !am.getAppTasks().isEmpty())
            return am.getAppTasks().get(0).getTaskInfo().numActivities;
        return 0;
    }

    public String emptyIfNull(String text) {
        // Maps both null and "" to "", so callers can concatenate the result without a null check.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public void setContext(Context context) {
        // viewModel must already be set by initBinding or setViewModel.
        viewModel.mContext = context;
    }

    /**
     * ViewDataBinding
     */
    public void initBinding(int layoutId, BaseViewModel vm, int bindingId) {
        // layoutId must be a data-binding layout that declares a variable with id bindingId, so
        // that vm is bound into it.
        binding = DataBindingUtil.setContentView(this, layoutId);
        viewModel = vm;
        binding.setVariable(bindingId, viewModel);
    }

    /**
     * Alert Dialog = Error
     */
    public void showErrorDialog(final String errorCode, final String errorName) {
        alertDialog = f_2.a(this, errorName, getString(R.string.alert_01),
                new DialogButtonListener() {
                    @Override
                    public void onButtonClick(int button_id, DlgAlert.DIALOG_BTN dialog_btn_type) {
                        // alertDialog is cleared first, so a new alert can be tracked whichever
                        // branch follows.
                        alertDialog = null;
                        // On tap, for transactions other than "MG_DATA" and "BPCD_MBL_P001", codes
                        // "M_2001" and "M_2002" restart at IntroActivity in a cleared task and
                        // finish; any other code only closes the alert. "BPCD_MBL_P001" opens
                        // LoginActivity and finishes only when at most one activity is counted.
                        // "MG_DATA" always finishes this activity.
                        if (!transactionCode.equals("MG_DATA")
                                && !transactionCode.equals("BPCD_MBL_P001")) {
                            switch (errorCode) {
                                case "M_2001":
                                case "M_2002":
                                    Intent introIntent = new Intent(BaseActivity.this, IntroActivity.class);
                                    introIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(introIntent);
                                    break;
                                default:
                                    // return skips the finish() below, so this screen stays open.
                                    return;
                            }
                        } else if (transactionCode.equals("BPCD_MBL_P001")) {
                            // With other activities counted in the task, the alert just closes and
                            // nothing else happens.
                            if (getActivityCount() > 1)
                                return;

                            Intent introIntent = new Intent(BaseActivity.this, LoginActivity.class);
                            introIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(introIntent);
                        }
                        finish();
                    }
                }, true);
    }

    /**
     * Alert Dialog = AP Error
     */
    public final String errorCodeMessage(String code) {
        // "T001", "T004" and "A999" share the processing-error text, "T005" gives no-connection
        // and "T003" gives time-out. Any other code returns "", which onServiceMessage reads as
        // having no local text. A null code makes the string switch throw NullPointerException.
        String message = "";
        switch (code) {
            case "T001":
            case "T004":
            case "A999":
                message = message + getString(R.string.comm_error_during_processing);
                break;
            case "T005":
                message = message + getString(R.string.comm_error_no_connection);
                break;
            case "T003":
                message = message + getString(R.string.comm_error_time_out);
                break;
        }
        return message;
    }

    /**
     * Called instead of opening the notice list when a "REFRESH" value is stored.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource and service lookup of this activity goes through the context returned by
        // f_2.g.
        super.attachBaseContext(f_2.g(newBase));
    }

    /**
     * Loading Dialog
     */
    public void showLoadingDialog() {
        // The dialog is created on first use and the same instance is reused afterwards.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);

        loadingDialog.show();
    }

    /**
     * Loading Dialog - Hide
     */
    public void hideLoadingDialog() {
        // Does nothing when no loading dialog has been created or it is not showing.
        if (loadingDialog != null && loadingDialog.isDialogShowing())
            loadingDialog.hide();
    }

    /**
     * ViewModel - 로딩 상태 관찰
     */
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void observeLoading() {
        // Each emitted value is cast to Boolean, so it must be a non-null Boolean: true shows the
        // loading dialog and false hides it.
        viewModel.getHandleLoading().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                if ((Boolean) value)
                    showLoadingDialog();
                else
                    hideLoadingDialog();
            }
        });
    }

    /**
     * Permission
     */
    public void setPermissionCallback(PermissionResultListener permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public void checkPermissions(Intent requestIntent) {
        // A new PermissionViewModel is created per call, and the result handlers below use that
        // instance.
        permissionViewModel = new PermissionViewModel(getApplication());
        try {
            this.requestIntent = requestIntent;

            ArrayList<String> requestArray = new ArrayList<>();
            // The "PER" extra must be a String[] of permission names; any other type leaves the
            // list empty, and nothing is requested.
            Serializable permissionInformation = this.requestIntent.getSerializableExtra("PER");
            if (permissionInformation instanceof String[]) {
                for (String permission : (String[]) permissionInformation)
                    if (ContextCompat.checkSelfPermission(this, permission.toString())
                            != PackageManager.PERMISSION_GRANTED)
                        requestArray.add(permission.toString());
            }
            requestedPermissions = requestArray.toArray(new String[requestArray.size()]);
            // When every permission is already granted, nothing is requested and
            // permissionCallback is not called. If a rationale is due for the first missing
            // permission, the custom dialog lists all missing ones instead of the system prompt;
            // for example, with CAMERA denied before, ["CAMERA", "LOCATION"] opens the dialog with
            // both.
            if (!requestArray.isEmpty()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, requestArray.get(0)))
                    showPermissionDialog(requestArray);
                else
                    ActivityCompat.requestPermissions(this, requestArray.toArray(new String[requestArray.size()]), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // Code 0 comes from checkPermissions and code 4214 from requestCameraPermission.
            switch (requestCode) {
                case 0: // Check Permission
                    // Any permission still denied reopens the custom dialog, listing only those; a
                    // full grant reports RESULT_OK.
                    if (!permissionViewModel.hasAllPermissions(this, permissions))
                        showPermissionDialog(permissionViewModel.getDeniedPermissions(this, permissions));
                    else
                        permissionCallback.onResult(Activity.RESULT_OK);
                    break;
                case 4214: // Request Camera Permission
                    // Only the first entry is checked: the result is RESULT_OK only when it is
                    // CAMERA and granted, otherwise RESULT_CANCELED. Empty result arrays throw,
                    // and the catch below absorbs it.
                    if (!Manifest.permission.CAMERA.equals(permissions[0]) || grantResults[0] == PackageManager.PERMISSION_DENIED)
                        permissionCallback.onResult(Activity.RESULT_CANCELED);
                    else
                        permissionCallback.onResult(Activity.RESULT_OK);
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the app-settings screen opened from showPermissionDialog. On return, if all
        // permissions are now granted, RESULT_OK is reported; otherwise the old dialog is closed
        // and a new one lists those still denied.
        if (requestCode == 1) {
            if (requestedPermissions != null) {
                if (permissionViewModel.hasAllPermissions(this, requestedPermissions))
                    permissionCallback.onResult(Activity.RESULT_OK);
                else {
                    permissionDialog.dismiss();
                    showPermissionDialog(permissionViewModel.getDeniedPermissions(this, requestedPermissions));
                }
            }
        }
    }

    public void goToMyCard(String step) {
        // The step is stored under "CARD_SUCCEEDED" in StateStore and the receipt type is set on a
        // static field before MyCardActivity starts.
        StateStore.getInstance().put("CARD_SUCCEEDED", step);

        ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.CardReceipt;
        Class thisClass = getClass();

        Intent intent = new Intent(this, MyCardActivity.class);
        // The caller's simple class name is both key and value; for example, a subclass
        // FooActivity adds the extra "FooActivity" with the value "FooActivity".
        intent.putExtra(thisClass.getSimpleName(), thisClass.getSimpleName());
        // CLEAR_TOP with SINGLE_TOP reuses an existing MyCardActivity in the task and closes the
        // activities above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public final void showPermissionDialog(final List<String> requestArray) {
        // The new instance is shared by the dialog and by the click observer below, and
        // runOnUiThread lets any thread call this method.
        permissionViewModel = new PermissionViewModel(getApplication());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown while the activity is finishing, because the dialog would have
                // no live window to attach to.
                if (isFinishing())
                    return;

                // checkPermissions must have run first, since the title comes from the intent it
                // stored.
                String title = requestIntent.getStringExtra("SMS");

                permissionDialog = new PermissionDialog(BaseActivity.this,
                        requestArray, title, permissionViewModel);
                permissionDialog.show();
                permissionViewModel.getClickEvent().observe(BaseActivity.this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        // Clicks are told apart by enum position: 0 only closes the dialog, while
                        // 1 closes it and opens this app's settings page with request code 1 for
                        // onActivityResult.
                        int ordinal = ((PermissionViewModel.Clickable) value).ordinal();
                        if (ordinal == 0) {
                            permissionDialog.dismiss();
                        } else if (ordinal == 1) {
                            permissionDialog.dismiss();

                            // 앱 상세 설정 화면으로 이동
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1);
                        }
                    }
                });
            }
        });
    }

    public boolean hasCameraPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    public void requestCameraPermission() {
        // Requests only when CAMERA is not yet granted; if it is already granted, no result
        // callback arrives.
        if (!hasCameraPermission())
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 4214);
    }

    /**
     * EditText 이외 뷰 touch시 소프트 키보드 내리기
     */
    @SuppressLint("ClickableViewAccessibility")
    public void hideKeyboardOnTouch(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        try {
            // Every view except EditText and ScrollView gets a listener that hides the keyboard;
            // returning false leaves the touch to the view's own handling.
            if (!(view instanceof EditText)
                    && !(view instanceof ScrollView)) {

                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }
                });
            }

            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {
                // Recursing into each child lets one call on the root cover the whole tree; a
                // ScrollView gets no listener, but its children are still visited.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    hideKeyboardOnTouch(innerView);
                }
            }
        } catch (Exception e) {
            // If an exception is thrown, the views not yet visited in this subtree get no
            // listener.
            e.printStackTrace();
        }
    }

}
