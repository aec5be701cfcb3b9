/*
 * Loads, edits and posts back the alert and time-limit settings for a settings screen. sendRequest
 * with BPCD_MBL_R011 fetches them, and onSuccess parses them into the shared settings object. It
 * then fills blank fields with defaults derived from the two calendars and publishes switch
 * states, the period label and the formatted times through LiveData. The switch setters and
 * updateTime change settings and mirror switch state into preferences, and sendRequest with
 * BPCD_MBL_P004 sends the current values. settings stays null until a BPCD_MBL_R011 result
 * arrives, so the setters, updateTime and buildPeriodLabel need that load first.
 */
package app.setting.notify;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import app.model.card.CardDetailJson;
import app.model.card.CardLimitInfo;
import app.model.card.CardListJson;
import app.net.service.TranClient;
import app.net.service.TranClient.TranCallback;
import app.card.base.BaseViewModel;
import app.network.api.GsonUtil;

import androidx.lifecycle.MutableLiveData;

import com.telvavia.bizplay.R;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class NotificationSettingViewModel extends BaseViewModel implements TranCallback {

    /**
     * Built with this object as its callback, so responses arrive in onSuccess and onFailure.
     */
    public TranClient requestManager;
    public PreferenceDelegator pref;
    /**
     * Start and end of the limit window. Both begin at the current time, and applyTimeString later
     * changes only hour, minute and AM/PM, so comparing their millis compares time of day on the
     * same date.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;

    public MutableLiveData<String> startLive = new MutableLiveData<>();
    public MutableLiveData<String> endLive = new MutableLiveData<>();

    /**
     * These alias startLive and endLive, so observers of either see the same values.
     */
    public LiveData<String> startText = startLive;
    public LiveData<String> endText = endLive;

    /**
     * Static, so every instance shares them; onSuccess copies the loaded AM/PM codes here.
     */
    public static String startAmPm = "";
    public static String endAmPm = "";

    public MutableLiveData<String> titleLive;
    public MutableLiveData<String> historyLive;

    /**
     * Null until the first BPCD_MBL_R011 success replaces it with the parsed response.
     */
    public CardLimitInfo settings;

    public MutableLiveData<Boolean> mainOnLive;
    public MutableLiveData<Boolean> historyOnLive;
    public MutableLiveData<Boolean> notiOnLive;
    public MutableLiveData<Boolean> limitOnLive;
    public MutableLiveData<Boolean> recommendOnLive;

    /**
     * Read by refreshSwitches, where true keeps the main switch on even when the statuses are off;
     * both start false.
     */
    public boolean notiEnabled;
    public boolean limitEnabled;

    public NotificationSettingViewModel(Application application) {
        super(application);

        this.requestManager = new TranClient(application, this);
        this.mHandleLoading = new MutableLiveData<>();
        this.titleLive = new MutableLiveData<>();
        this.historyLive = new MutableLiveData<>();
        this.pref = PreferenceDelegator.getInstance(application);
        new MutableLiveData<>();

        this.startCalendar = Calendar.getInstance();
        this.endCalendar = Calendar.getInstance();

        this.mainOnLive = new MutableLiveData<>();
        this.historyOnLive = new MutableLiveData<>();
        this.notiOnLive = new MutableLiveData<>();
        this.limitOnLive = new MutableLiveData<>();
        this.recommendOnLive = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Builds the body for the given trade code and sends it with the session; any other code
     * returns without a request. Exceptions are printed and swallowed, so the caller gets no
     * failure signal.
     */
    public void sendRequest(String tranCode, boolean showLoading) {
        try {
            JSONObject json = null;
            switch (tranCode) {
                case "BPCD_MBL_R011":
                    mHandleLoading.setValue(showLoading);

                    json = new CardDetailJson();
                    Date date = new Date(System.currentTimeMillis());
                    // The inquiry date is the device's current date as eight digits in yyyyMMdd
                    // form.
                    json.put("INQ_DT", new SimpleDateFormat("yyyyMMdd").format(date));
                    break;

                case "BPCD_MBL_P004":
                    mHandleLoading.setValue(showLoading);
                    json = new CardListJson();

                    // Without loaded settings there is nothing to post, so the method returns
                    // before sending.
                    if (this.settings == null) return;
                    json.put("NOTI_STS", this.settings.notiStatus);
                    json.put("LIMIT_STS", this.settings.limitStatus);
                    json.put("LIMIT_END_GB", this.settings.limitEndGb);
                    json.put("LIMIT_STRT_AMPM", this.settings.limitStartAmpm);
                    json.put("LIMIT_STRT_TM", this.settings.limitStartTime);
                    json.put("LIMIT_END_AMPM", this.settings.limitEndAmpm);
                    json.put("LIMIT_END_TM", this.settings.limitEndTime);
                    json.put("NRST_INPUT_YN", this.settings.nearInputYn);
                    break;

                default:
                    return;
            }
            requestManager.requestWithSession(tranCode, json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String tranCode, Object retData) {
        // Cleared first for every trade code, including BPCD_MBL_P004, whose result is otherwise
        // ignored.
        mHandleLoading.setValue(false);

        try {
            switch (tranCode) {
                case "BPCD_MBL_R011":

                    this.settings = GsonUtil.fromJson(retData, CardLimitInfo.class);

                    // Blank or null status fields default to "N", which also keeps the equals
                    // calls in refreshSwitches off null.
                    if (TextUtils.isEmpty(this.settings.notiStatus)) {
                        this.settings.notiStatus = "N";
                    }

                    if (TextUtils.isEmpty(this.settings.limitStatus)) {
                        this.settings.limitStatus = "N";
                    }

                    // A blank AM/PM code is "0" when the start calendar's text contains the
                    // view_more_10 label, which formatTimeWithPeriod uses for AM, else "1". These
                    // values match Calendar.AM and Calendar.PM, which applyTimeString expects.
                    if (TextUtils.isEmpty(this.settings.limitStartAmpm))
                        this.settings.limitStartAmpm = formatTimeWithPeriod(this.startCalendar).contains(this.mContext.getString(R.string.view_more_10)) ? "0" : "1";

                    if (TextUtils.isEmpty(this.settings.limitStartTime)) {
                        // For 14:05 the default is "0205", with PM code "1" from the step above.
                        this.settings.limitStartTime = formatTime(this.startCalendar);
                    }

                    // Provisional only; it is recomputed once the calendars are set below.
                    if (TextUtils.isEmpty(this.settings.limitEndGb))
                        this.settings.limitEndGb = (this.endCalendar.getTimeInMillis() > this.startCalendar.getTimeInMillis()) ? "0" : "1";

                    if (TextUtils.isEmpty(this.settings.limitEndAmpm))
                        this.settings.limitEndAmpm = formatTimeWithPeriod(this.endCalendar).contains(this.mContext.getString(R.string.view_more_10)) ? "0" : "1";

                    if (TextUtils.isEmpty(this.settings.limitEndTime)) {
                        this.settings.limitEndTime = formatTime(this.endCalendar);
                    }

                    // Blank turns history off through setHistoryOn and "Y" in any case turns it
                    // on. Any other value leaves historyOnLive and SHOW_HISTORY as they were.
                    if (TextUtils.isEmpty(this.settings.nearInputYn)) {
                        this.settings.nearInputYn = "N";
                        this.setHistoryOn(false);
                    } else if (!TextUtils.isEmpty(this.settings.nearInputYn) && "Y".equalsIgnoreCase(this.settings.nearInputYn)) {
                        this.setHistoryOn(true);
                    }

                    startAmPm = this.settings.limitStartAmpm;
                    endAmPm = this.settings.limitEndAmpm;

                    this.refreshSwitches();

                    // Moves both calendars to the stored times, then sets limitEndGb to "0" when
                    // end is later than start, else "1". For example, start 2200 with code 1 and
                    // end 0600 with code 0 give "1".
                    applyTimeString(startCalendar, this.settings.limitStartTime, this.settings.limitStartAmpm);
                    applyTimeString(endCalendar, this.settings.limitEndTime, this.settings.limitEndAmpm);
                    this.settings.limitEndGb = (this.endCalendar.getTimeInMillis() > this.startCalendar.getTimeInMillis()) ? "0" : "1";

                    historyLive.setValue(this.buildPeriodLabel());

                    startLive.setValue(this.formatTimeWithPeriod(this.startCalendar));
                    endLive.setValue(this.formatTimeWithPeriod(this.endCalendar));

                    startText = startLive;
                    endText = endLive;

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tranCode, Object retData) {
        // Only the loading flag is reset; settings and the switch LiveData keep their values.
        mHandleLoading.setValue(false);
    }

    /**
     * Only a four-character raw value is applied, and any other length leaves the calendar
     * untouched. Calendar.HOUR runs from 0 to 11, so "12" from the hh format becomes 0: "1230"
     * with code "1" gives 12:30 PM. Non-numeric parts throw NumberFormatException.
     */
    public final void applyTimeString(Calendar cal, String raw, String amPmLabel) {
        if (raw.length() == 4) {
            String hourStr = raw.substring(0, 2);
            String minStr = raw.substring(2, 4);
            cal.set(Calendar.HOUR, Integer.parseInt(hourStr.equals("12") ? "00" : hourStr));
            cal.set(Calendar.MINUTE, Integer.parseInt(minStr));
            cal.set(Calendar.AM_PM, Integer.parseInt(amPmLabel));
        }
    }

    // 설정 값용: "hhmm"
    public final String formatTime(Calendar calendar) {
        // hh runs from 01 to 12, so noon and midnight both start with "12" and only the AM/PM code
        // tells them apart.
        return new SimpleDateFormat("hhmm", Locale.getDefault()).format(calendar.getTime());
    }

    // UI 표시용: "hh:mm" + 오전/오후
    public String formatTimeWithPeriod(Calendar calendar) {
        // For 14:05 the result is the view_more_11 text followed by " 02:05".
        String timeStr = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(calendar.getTime());
        boolean isAm = calendar.get(Calendar.AM_PM) == Calendar.AM;

        String amPm = isAm
                ? this.mContext.getString(R.string.view_more_10)
                : this.mContext.getString(R.string.view_more_11);

        return amPm + " " + timeStr;
    }

    /**
     * The start fields are chosen by reference equality with startCalendar, and any other calendar
     * updates the end fields.
     */
    public void updateTime(Calendar calendar) {
        if (calendar == startCalendar) {
            this.settings.limitStartAmpm = this.formatTimeWithPeriod(calendar).contains(this.mContext.getString(R.string.view_more_10)) ? "0" : "1";
            this.settings.limitStartTime = this.formatTime(calendar);
        } else {
            this.settings.limitEndAmpm = this.formatTimeWithPeriod(calendar).contains(this.mContext.getString(R.string.view_more_10)) ? "0" : "1";
            this.settings.limitEndTime = this.formatTime(calendar);
        }
    }

    /**
     * Stored only in preferences; isRecommendOn reads the same key.
     */
    public void setRecommendOn(boolean checked) {
        pref.put("IS_RECOMMAND_ON", checked ? "Y" : "N");
    }

    /**
     * Sets notiStatus and returns the resulting main state, which is also written to mainOnLive
     * and IS_MAIN_ON. Unchecking with realTime true keeps main on, so (false, true) returns true
     * and (false, false) returns false.
     */
    public boolean setNotiOn(boolean checked, boolean realTime) {

        String message = "###### Real time : " + checked + "----" + realTime;

        if (checked) {
            this.settings.notiStatus = "Y";
            mainOnLive.setValue(true);
            pref.put("IS_MAIN_ON", "Y");
            return true;
        } else {

            this.settings.notiStatus = "N";
            if (realTime) {
                mainOnLive.setValue(true);
                pref.put("IS_MAIN_ON", "Y");
                return true;
            }

            mainOnLive.setValue(false);
            pref.put("IS_MAIN_ON", "N");
            return false;
        }
    }

    /**
     * Same rules as setNotiOn, applied to limitStatus with timeOut in place of realTime.
     */
    public boolean setLimitOn(boolean checked, boolean timeOut) {

        String message = "###### TimeOut : " + checked + "----" + timeOut;

        if (checked) {
            this.settings.limitStatus = "Y";
            mainOnLive.setValue(true);
            pref.put("IS_MAIN_ON", "Y");
            return true;
        } else {
            this.settings.limitStatus = "N";
            if (timeOut) {
                mainOnLive.setValue(true);
                pref.put("IS_MAIN_ON", "Y");
                return true;
            }
            mainOnLive.setValue(false);
            pref.put("IS_MAIN_ON", "N");
            return false;
        }
    }

    public boolean setHistoryOn(boolean checked) {
        settings.nearInputYn = checked ? "Y" : "N";
        historyOnLive.setValue(checked);
        pref.put("SHOW_HISTORY", checked ? "Y" : "N");
        return checked;
    }

    /**
     * Changes both statuses and IS_MAIN_ON but posts to no LiveData; refreshSwitches brings the
     * switch LiveData in line.
     */
    public boolean setAllOn(boolean checked) {
        this.settings.notiStatus = checked ? "Y" : "N";
        this.settings.limitStatus = checked ? "Y" : "N";
        pref.put("IS_MAIN_ON", checked ? "Y" : "N");
        return checked;
    }

    /**
     * The limit block runs second and writes IS_MAIN_ON and mainOnLive again, keeping main on when
     * either block turns it on.
     */
    public void refreshSwitches() {
        // recommendOnLive follows notiStatus.
        boolean realOn = this.settings.notiStatus.equals("Y");

        if (realOn) {
            recommendOnLive.setValue(true);
            mainOnLive.setValue(true);
            pref.put("IS_MAIN_ON", "Y");
        } else {
            recommendOnLive.setValue(false);
            if (notiEnabled) {
                pref.put("IS_MAIN_ON", "Y");
                mainOnLive.setValue(true);
            } else {
                pref.put("IS_MAIN_ON", "N");
                mainOnLive.setValue(false);
            }
        }

        boolean timeOn = this.settings.limitStatus.equals("Y");

        // notiOnLive follows limitStatus, not notiStatus.
        if (timeOn) {
            notiOnLive.setValue(true);
            mainOnLive.setValue(true);
            limitOnLive.setValue(true);
            pref.put("IS_MAIN_ON", "Y");
        } else {
            notiOnLive.setValue(false);
            limitOnLive.setValue(false);

            // With both statuses "N" and both flags false, main ends off; setting notiEnabled
            // alone makes both blocks write "Y".
            if (limitEnabled || realOn || notiEnabled) {
                pref.put("IS_MAIN_ON", "Y");
                mainOnLive.setValue(true);
            } else {
                pref.put("IS_MAIN_ON", "N");
                mainOnLive.setValue(false);
            }
        }
    }

    /**
     * Each track method posts a fixed screen code to titleLive for its observers.
     */
    public void trackPaySetting() {
        this.titleLive.setValue("BIPLE_PAY");
    }

    public void trackTimeOut() {
        this.titleLive.setValue("T_OUT");
    }

    public void trackNoti() {
        this.titleLive.setValue("NOTI");
    }

    public void trackRecm() {
        this.titleLive.setValue("RECM");
    }

    public void trackSttm() {
        this.titleLive.setValue("STTM");
    }

    public void trackEntm() {
        this.titleLive.setValue("ENTM");
    }

    public void trackRltm() {
        this.titleLive.setValue("RLTM");
    }

    public void trackLang() {
        this.titleLive.setValue("LANG");
    }

    public void trackRetrieval() {
        this.titleLive.setValue("RETRIEVAL");
    }

    // Click handlers of the settings layout (SettingBinding slots 1-9), see SettingActivity.
    public void onVibrateClick() { trackRltm(); }
    public void onSoundClick() { trackTimeOut(); }
    public void onEnableClick() { trackNoti(); }
    public void onNightClick() { trackRecm(); }
    public void onRepeatClick() { trackRetrieval(); }
    public void onFooterClick() { trackLang(); }
    public void onContainerClick() { trackPaySetting(); }
    public void onTimePickerRowClick() { trackSttm(); }
    public void onTimePicker1RowClick() { trackEntm(); }

    /**
     * Recomputes limitEndGb as a side effect. It returns the view_more_12 text when end is not
     * after start and the view_more_13 text otherwise, each with a trailing space.
     */
    public String buildPeriodLabel() {
        this.settings.limitEndGb = (this.endCalendar.getTimeInMillis() > this.startCalendar.getTimeInMillis()) ? "0" : "1";

        return (this.settings.limitEndGb.equals("1") ? this.mContext.getString(R.string.view_more_12) : this.mContext.getString(R.string.view_more_13)) + " ";
    }

    public MutableLiveData<String> getTitleLive() {
        return titleLive;
    }

    public LiveData<String> getHistoryText() {
        return historyLive;
    }

    /**
     * Defaults to true when the key was never written; any stored value other than "Y" reads as
     * false.
     */
    public boolean isRecommendOn() {
        if (!pref.contains("IS_RECOMMAND_ON")) return true;
        return "Y".equals(pref.get("IS_RECOMMAND_ON"));
    }
}
