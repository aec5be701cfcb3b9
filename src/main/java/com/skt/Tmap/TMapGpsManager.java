/*
 * Checks whether the held Context implements LocationCallback; a failed cast throws, which the
 * method reports as false.
 */
package com.skt.Tmap;

import android.content.Context;

public class TMapGpsManager {
    public Context context;

    public boolean setLocationCallback() {
        try {
            LocationCallback listener = (LocationCallback)this.context;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public interface LocationCallback {
    }
}
