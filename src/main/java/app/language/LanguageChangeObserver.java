/*
 * Turns the string events posted by LanguageViewModel into screen actions. A language code applies
 * that language to the activity by its numeric index. "LANG_CHANGED" moves on to the tutorial on a
 * first change, or to settings otherwise.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.language.ChangeLanguageActivity;

public class LanguageChangeObserver implements Observer {

    public final ChangeLanguageActivity activity;

    public LanguageChangeObserver(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The value is cast without a check, and a null string would throw at the switch.
        String lang = (String) o;

        // Traced mapping: LANG_KR applies index 0, LANG_EN 1, LANG_ZH 2, LANG_JP 3 and LANG_VN 4.
        // Any other string matches nothing and the event is ignored.
        int caseIndex = -1;
        switch(lang) {
            case "LANG_CHANGED": {
                caseIndex = 0;
                break;
            }
            case "LANG_EN": {
                caseIndex = 2;
                break;
            }
            case "LANG_JP": {
                caseIndex = 4;
                break;
            }
            case "LANG_KR": {
                caseIndex = 1;
                break;
            }
            case "LANG_VN": {
                caseIndex = 5;
                break;
            }
            case "LANG_ZH": {
                caseIndex = 3;
                break;
            }
        }

        if(caseIndex != 0) {
            if(caseIndex != 1) {
                if(caseIndex != 2) {
                    if(caseIndex != 3) {
                        if(caseIndex != 4) {
                            if(caseIndex == 5) {
                                ChangeLanguageActivity.applyLanguage(activity, 4);
                            }
                        }
                        else {
                            ChangeLanguageActivity.applyLanguage(activity, 3);
                        }
                    }
                    else {
                        ChangeLanguageActivity.applyLanguage(activity, 2);
                    }
                }
                else {
                    ChangeLanguageActivity.applyLanguage(activity, 1);
                }
            }
            else {
                ChangeLanguageActivity.applyLanguage(activity, 0);
            }
        }
        else {
            // isFirstChange is read when the event is delivered, so it must already hold the right
            // value by then.
            if(activity.isFirstChange) activity.goToTutorial();
            else activity.goToSettings();
        }
    }
}
