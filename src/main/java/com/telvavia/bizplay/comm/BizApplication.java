/*
 * Application that holds the latest push extras in pushExtras and routes contexts through f_2: the
 * base context is swapped for f_2.g's result before attaching, and on each configuration change
 * the default locale's language goes to f_2.b, whose result is passed to f_2.d.
 */
package com.telvavia.bizplay.comm;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import b.h.l.f_2;

import java.util.Locale;

public class BizApplication extends Application {
    public Bundle pushExtras = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String langCode = Locale.getDefault().getLanguage();
        String ctxCountry = f_2.b(this, langCode);
        f_2.d(this, ctxCountry);
    }

    public Bundle getPushExtras() {
        return pushExtras;
    }

    public void setPushExtras(Bundle pushExtras) {
        this.pushExtras = pushExtras;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Context context = f_2.g(newBase);
        super.attachBaseContext(context);
    }
}
