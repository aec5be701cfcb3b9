/*
 * Holds the language choice and nation code for the language screen. The select methods post a
 * language code on languageEvent. updateNationCode stores NATION_CD, then either posts
 * "LANG_CHANGED" at once or first sends BPCD_MBL_P005 and posts it from onSuccess.
 */
package app.language;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import app.net.service.TranClient;
import json.extra.ExtraJson;
import app.card.base.BaseViewModel;
import app.cache.StateStore;

import com.brilalin.sws.pref.PreferenceDelegator;

import org.json.JSONObject;

public class LanguageViewModel extends BaseViewModel implements TranClient.TranCallback {

    public Context context;
    public TranClient requester;
    /**
     * This carries both the LANG_ codes and LANG_CHANGED. LiveData's setValue must run on the main
     * thread, so the select and update methods must be called from it.
     */
    public MutableLiveData<String> languageEvent;
    public PreferenceDelegator preferences;

    public LanguageViewModel(Application app) {
        super(app);
        this.context = app;
        this.requester = new TranClient(app, this);

        this.mHandleLoading = new MutableLiveData<>();
        this.languageEvent = new MutableLiveData<>();
        new MutableLiveData<>();

        this.preferences = PreferenceDelegator.getInstance(context);
        StateStore.getInstance();
    }

    public void selectEnglish() {
        languageEvent.setValue("LANG_EN");
    }

    public void selectJapanese() {
        languageEvent.setValue("LANG_JP");
    }

    public void selectKorean() {
        languageEvent.setValue("LANG_KR");
    }

    public void selectVietnamese() {
        languageEvent.setValue("LANG_VN");
    }

    /** The first-run screen's remaining language button: English. */
    public void selectOtherLanguage() {
        selectEnglish();
    }

    public void selectChinese() {
        languageEvent.setValue("LANG_ZH");
    }

    public void updateNationCode(boolean useCache, boolean isFirst, String nationCode) {
        // NATION_CD is saved before either branch, so it is kept even when the request later
        // fails.
        preferences.put("NATION_CD", nationCode);

        if(!useCache) {
            try {
                // Only a first-run call shows loading; other calls send without it.
                mHandleLoading.setValue(isFirst);

                JSONObject object = new ExtraJson();
                // USE_INTT_ID is read from the same preference store that was just written.
                object.put("USE_INTT_ID", this.preferences.get("USE_INTT_ID"));
                object.put("NATION_CD", nationCode);

                requester.requestWithSession("BPCD_MBL_P005", object,true);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        else languageEvent.setValue("LANG_CHANGED");
    }

    @Override
    public void onSuccess(String s, Object o) {
        // LANG_CHANGED is posted only on success. onFailure only lowers loading, so no navigation
        // follows a failed request.
        languageEvent.setValue("LANG_CHANGED");
        mHandleLoading.setValue(false);
    }

    @Override
    public void onFailure(String s, Object o) {
        mHandleLoading.setValue(false);
    }

    public MutableLiveData<String> getLanguageEvent() {
        return languageEvent;
    }

    /**
     * Reads the platform's default shared preferences, not the PreferenceDelegator store, and
     * returns "" when no language has been saved.
     */
    public String getSelectedLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", "");
    }
}
