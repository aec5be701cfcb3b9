/*
 * Screen opened from a push notification tap: it stores the push extras on BizApplication, starts
 * IntroActivity with FLAG_ACTIVITY_CLEAR_TOP when at most one activity is counted, then finishes;
 * an exception during these steps is shown in an error dialog.
 */
package com.telvavia.bizplay.comm.fcm;

import android.content.Intent;
import android.os.Bundle;

import app.form.state.TripData;

import com.telvavia.bizplay.comm.BizApplication;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.intro.IntroActivity;
import com.telvavia.bizplay.comm.alert.DlgAlert;

public class PushEmptyActivity extends BaseActivity {

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // The extras are stored on the application before any navigation, so they outlive this
        // activity once it finishes.
        TripData intent  = new TripData( this, this.getIntent() );
        ((BizApplication)getApplication()).setPushExtras(intent.bundle);

        try {
            if ( getActivityCount() <= 1 ) {
                Intent i = new Intent(this, IntroActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity( i );
            }
            finish();
        }
        catch( Exception e ) {
            DlgAlert.showError(this, "오류가 발생하였습니다", e );
        }
    }
}
