/*
 * Shows a language picker and saves the chosen language. The boolean "first_change" intent extra
 * selects one of two layouts: a first-run screen, where the static applyLanguage picks a language,
 * or a settings-style screen with a toolbar and radio group, where the radio group records the
 * choice. Either way, a choice is an index into langList, and confirmLanguage turns it into a
 * confirmation dialog. Confirming applies the locale and sends the pair's second value to the view
 * model, while cancelling restores the language captured in currentLang. goToSettings and
 * goToTutorial are the exits that start the next screen and finish this one.
 */
package com.telvavia.bizplay.ui.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import app.util.dialog.AlertDialogHolder;

import app.comm.alert.DialogButtonListener;
import app.databinding2.RadioToolbarBinding;
import app.databinding2.TextItemBinding;
import app.text.StringPair;
import app.language.LanguageChangeObserver;
import app.language.LanguageViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.setting.SettingActivity;
import com.telvavia.bizplay.ui.tutorial.TutorialActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

public class ChangeLanguageActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Only one of these two bindings is set, matching the layout chosen in onCreate; in first-run
     * mode activityBinding stays null.
     */
    public RadioToolbarBinding activityBinding;
    public TextItemBinding firstChangeBinding;

    public LanguageViewModel languageViewModel;

    /**
     * Position in langList, 0 to 4, in the order ko, en, zh, ja, vi; the radio handlers and
     * applyLanguage must use the same order.
     */
    public int selectedLangIndex;

    public ArrayList<StringPair> langList;

    /**
     * Copied from the "first_change" extra; it is forwarded to updateNationCode and decides
     * whether a cancel touches the radio group.
     */
    public boolean isFirstChange;

    /**
     * Language read once at creation, so a cancelled dialog can return to it even after a
     * candidate locale was applied.
     */
    public String currentLang;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangeLanguageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        languageViewModel = new LanguageViewModel(getApplication());
        Intent intent = getIntent();

        if (intent != null) {
            // A missing intent or a missing extra both give false, which selects the full picker
            // layout.
            isFirstChange = intent.getBooleanExtra("first_change", false);
            if (intent.getBooleanExtra("first_change", false)) {
                initBinding(R.layout.first_change_lang, languageViewModel, 44);
                firstChangeBinding = (TextItemBinding) binding;

                firstChangeBinding.titleText.setText(Html.fromHtml(getString(R.string.language_09)));
            } else {
                initBinding(R.layout.activity_langauge, languageViewModel, 44);
                activityBinding = (RadioToolbarBinding) binding;
                setupToolBar();
                setupViews();
            }
        } else {
            initBinding(R.layout.activity_langauge, languageViewModel, 44);
            activityBinding = (RadioToolbarBinding) binding;
            setupToolBar();
            setupViews();
        }

        observeLoading();
        // The add order fixes each language's index. A pair's first is the code passed to
        // applyLocale, and its second is the value passed to updateNationCode; for "ko" the second
        // is empty.
        langList = new ArrayList<>();

        StringPair stringPair = new StringPair();
        String locale = getResources().getString(R.string.language_01);
        stringPair.first = "ko";
        stringPair.second = "";
        langList.add(stringPair);

        stringPair = new StringPair();
        locale = getResources().getString(R.string.language_02);
        stringPair.first = "en";
        stringPair.second = "840";
        langList.add(stringPair);

        stringPair = new StringPair();
        locale = getResources().getString(R.string.language_03);
        stringPair.first = "zh";
        stringPair.second = "156";
        langList.add(stringPair);

        stringPair = new StringPair();
        locale = getResources().getString(R.string.language_04);
        stringPair.first = "ja";
        stringPair.second = "392";
        langList.add(stringPair);

        stringPair = new StringPair();
        locale = getResources().getString(R.string.language_05);
        stringPair.first = "vi";
        stringPair.second = "704";
        langList.add(stringPair);

        // Captured after langList is built but before any dialog, so it always holds the language
        // in use when the screen opened.
        currentLang = AlertDialogHolder.getLanguage((Context) this);

        languageViewModel.getLanguageEvent().observe(this, new LanguageChangeObserver(this));
    }

    public final void setupToolBar() {
        FlexibleToolBar toolBar = activityBinding.toolbar;

        // The length limit is set to the title's own length, so the limit follows whichever
        // translation is loaded.
        toolBar.setToolBarTitleMaxLength(getResources().getString(R.string.language_07).length());
        toolBar.setToolBarTitle(getResources().getString(R.string.language_07));
        toolBar.setToolBarItems(
                0,
                R.drawable.back_g,
                0,
                0
        );
        toolBar.setOnToolBarClickListener(this);
    }

    public final void setupViews() {
        activityBinding.container.setOnClickListener(this);

        selectLanguageRadio(languageViewModel.getSelectedLanguage());


        activityBinding.radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onToolBarClick(int itemRes, View itemView) {
        // Only the item reported with resource 0 and view id 1 acts as the back button; other
        // toolbar clicks are ignored.
        if (itemRes == 0 && itemView.getId() == 1) {
            onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Checks the radio for a language code and sets the matching langList index, so "zh" checks
     * fifthRadio and sets index 2. Any code not listed changes neither the radio nor the index.
     */
    public final void selectLanguageRadio(String language) {

        switch (language) {
            case "ko":
                activityBinding.thirdRadio.setChecked(true);
                selectedLangIndex = 0;
                break;
            case "en":
                activityBinding.firstRadio.setChecked(true);
                selectedLangIndex = 1;
                break;
            case "ja":
                activityBinding.secondRadio.setChecked(true);
                selectedLangIndex = 3;
                break;
            case "zh":
                activityBinding.fifthRadio.setChecked(true); // rbZH
                selectedLangIndex = 2;
                break;
            case "vi":
                activityBinding.fourthRadio.setChecked(true); // rbVN
                selectedLangIndex = 4;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps selectedLangIndex in step with the checked radio id; ids not listed leave the
        // previous index.
        switch (checkedId) {
            case R.id.rbKR:
                selectedLangIndex = 0;
                break;
            case R.id.rbEN:
                selectedLangIndex = 1;
                break;
            case R.id.rbZH:
                selectedLangIndex = 2;
                break;
            case R.id.rbJP:
                selectedLangIndex = 3;
                break;
            case R.id.rbVN:
                selectedLangIndex = 4;
                break;
        }

    }

    @Override
    public void onClick(View v) {

        // Clicks on any other view are ignored, so nothing is saved until save_change is pressed.
        if (v.getId() == R.id.save_change) {
            confirmLanguage(selectedLangIndex);
        }
    }

    /**
     * Builds the confirmation dialog in the candidate language by reading its strings through a
     * locale-applied context. For example, index 3 gives "ja", so the title and buttons appear in
     * Japanese before the user confirms.
     */
    public final void confirmLanguage(int selected) {
        final int position = selected;
        String message = "########## Pre_lang " + langList.get(position).second;

        Context localeContext = AlertDialogHolder.applyLocale(this, langList.get(position).first);
        String langTitle = localeContext.getResources().getString(R.string.language_08);
        String contentText = localeContext.getResources().getString(R.string.alert_15);
        String confirmText = localeContext.getResources().getString(R.string.alert_14);

        AlertDialogHolder.showDialog(this, langTitle, contentText, confirmText, new DialogButtonListener() {
            @Override
            public void onButtonClick(int which, DlgAlert.DIALOG_BTN dialogBtn) {
                // Only RIGHT_BTN counts as confirmation; any other button follows the cancel path.
                if (dialogBtn.equals(DlgAlert.DIALOG_BTN.RIGHT_BTN)) {
                    // Confirmed: apply the chosen locale and save the selection
                    AlertDialogHolder.applyLocale(ChangeLanguageActivity.this, langList.get(position).first);
                    languageViewModel.updateNationCode(isFirstChange, true, langList.get(position).second);
                } else {
                    // In first-run mode there is no radio group (activityBinding is null), so the
                    // radio is reset only on the settings layout.
                    if (!isFirstChange) {
                        selectLanguageRadio(currentLang);
                    }
                    // Reapplies currentLang so the locale ends as it was before the dialog opened.
                    AlertDialogHolder.applyLocale(ChangeLanguageActivity.this, currentLang);
                }
            }
        }, false);
    }

    /** A language button of the first-run screen: picks that language and asks to confirm it. */
    public static void applyLanguage(ChangeLanguageActivity activity, int index) {
        // The index must be 0 to 4 because confirmLanguage uses it to look up langList.
        activity.selectedLangIndex = index;
        activity.confirmLanguage(index);
    }

    public final void goToSettings() {
        Intent buttonIntent = SettingActivity.createIntent(ChangeLanguageActivity.this);
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing settings screen in the back stack instead
        // of stacking a new one.
        buttonIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(buttonIntent);
        finish();
    }

    public final void goToTutorial() {
        Intent intent = new Intent(ChangeLanguageActivity.this, TutorialActivity.class);
        // These flags bring the tutorial up as the root of a fresh or reset task, clearing
        // whatever was above it, before this screen finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        finish();
    }

}
