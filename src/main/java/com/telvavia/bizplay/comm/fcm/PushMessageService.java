/*
 * Handles incoming Firebase messages: each is turned into a bundle and dropped when the IS_MAIN_ON
 * preference is "N"; otherwise "_d" supplies the display text. When another package seems to be in
 * front, a top-aligned toast is shown on the main thread. The parsed push data is then broadcast
 * within this package, and if "_d" exists a notification is posted that opens PushEmptyActivity.
 * buildPushData turns "_c" into a control code and a card number for both the broadcast and the
 * notification intent.
 */
package com.telvavia.bizplay.comm.fcm;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import b.h.e.f_2;

import app.form.state.TripData;
import app.notify.CustomToast;
import app.notify.NotificationHelper;

import com.telvavia.bizplay.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.util.List;
import java.util.StringTokenizer;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class PushMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            NotificationHelper nmh = new NotificationHelper(this);
            Bundle data = nmh.toBundle(message);

            String isMain = PreferenceDelegator.getInstance(this).getString("IS_MAIN_ON");
            String pushMsg = "PushMessageService Received : " + data.toString();

            if (isMain.equals("N")) {
                return;
            }

            // String.valueOf turns a missing "_d" into the text "null", so the toast can show
            // that, while the notification below is skipped by the containsKey check.
            String desc = String.valueOf(data.get("_d"));

            try {
                String packageName = this.getForegroundPackageName();
                // An empty name from getForegroundPackageName also differs from this package, so
                // the toast is shown in that case too.
                if (!packageName.equals(this.getPackageName())) {
                    // FirebaseMessagingService delivers messages on a background thread, so the
                    // toast is built and shown through a handler on the main looper.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast toast = new CustomToast(getApplicationContext());
                            View view = ((LayoutInflater) toast.context.getSystemService("layout_inflater"))
                                    .inflate(R.layout.comm_toast, null);
                            ((TextView) view.findViewById(R.id.tv_Message)).setText(desc);
                            toast.setGravity(Gravity.TOP, 0, 0);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(view);
                            toast.show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // setPackage limits delivery to this app's own receivers, and the broadcast is sent
            // whether or not "_d" exists.
            Intent ntc = new Intent("SERVICE_PUSHING");
            ntc.setPackage(this.getPackageName());
            // buildPushData needs "_c" with at least two "|"-separated tokens; otherwise it
            // throws, the outer catch ends handling, and neither the broadcast nor the
            // notification is sent.
            ntc.putExtras(this.buildPushData(data).bundle);
            this.getApplicationContext().sendBroadcast(ntc);

            if(data.containsKey("_d")) {
                String title = getResources().getString(R.string.app_name);

                Intent intent = new Intent(getApplicationContext(), PushEmptyActivity.class);
                intent.putExtras(buildPushData(data).bundle);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the latest
                // push replaces its extras.
                PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT); // targetSdk 31+ requires a mutability flag
                try {
                    f_2 notificationBuilder = nmh.buildNotification(title, desc, pIntent);
                    // The fixed id 1001 makes each new notification replace the previous one.
                    nmh.getManager().notify(1001 , notificationBuilder.a() );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first task from getAppTasks and returns its top activity's package, or an empty
     * string when there is no activity manager, no task, or no activity in that task.
     */
    public final String getForegroundPackageName() {
        String packageName = "";
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);

        if (activityManager != null) {
            List<ActivityManager.AppTask> runningTasks = activityManager.getAppTasks();

            if (runningTasks.size() > 0 && runningTasks.get(0).getTaskInfo().numActivities > 0) {
                packageName = runningTasks.get(0).getTaskInfo().topActivity.getPackageName();
            }
        }
        return packageName;
    }

    /** Push 메시지 정보를 계산하며, "|" 이 기준으로 분리한다
     */
    public final TripData buildPushData( Bundle data ){
        // Example: a "_c" of "A01 | 1234 | X" gives CONTROL_CD "A01" and CARD_NO "1234"; tokens
        // after the second are ignored.
        String controlCd = "";
        String cardNo = "";
        String displayMessage = "";

        // With null data, all three values stay empty strings.
        if (data != null) {
            controlCd = data.getString("_c");
            displayMessage = data.getString("_d");

            StringTokenizer token = new StringTokenizer(controlCd, "|");
            controlCd = token.nextToken().trim();
            cardNo = token.nextToken().trim();
        }

        TripData intent = new TripData( this );
        intent.bundle.putString( "CARD_NO", 		cardNo 		);
        intent.bundle.putString( "CONTROL_CD", 	controlCd 	);
        intent.bundle.putString( "DISPLAY_MESSAGE", 	displayMessage 	);

        return intent;
    }
}
