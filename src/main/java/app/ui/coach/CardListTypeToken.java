/*
 * Captures the generic type ArrayList<PopupInfo> as a TypeToken subclass for Gson, and the
 * activity passed to the constructor is not stored.
 */
package app.ui.coach;

import app.config2.PopupInfo;

import com.telvavia.bizplay.ui.main.MainActivity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for ArrayList<PopupInfo>
 */
public class CardListTypeToken extends TypeToken<ArrayList<PopupInfo>>{
    public CardListTypeToken(MainActivity mainActivity) {
    }
}
