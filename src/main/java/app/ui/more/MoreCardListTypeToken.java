/*
 * Captures the generic type ArrayList<AppInfo> as a TypeToken subclass for Gson, and the activity
 * argument is not stored.
 */
package app.ui.more;

import app.config2.AppInfo;

import com.telvavia.bizplay.ui.more.MoreActivity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for ArrayList<AppInfo>
 */
public class MoreCardListTypeToken extends TypeToken<ArrayList<AppInfo>>{
    public MoreCardListTypeToken(MoreActivity moreActivity) {
    }
}
