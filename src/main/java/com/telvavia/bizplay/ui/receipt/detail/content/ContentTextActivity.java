/*
 * A full-screen editor for one text value. It prefills CONTENT or shows HINT, and applies the
 * length and number limits passed as MGMT_LMT_YN, MGMT_NUM_YN and MGMT_LMT_LEN. When toolbar side
 * 1 is clicked, it returns the text under TEXT_ITEM. About half a second after onCreate, the field
 * gets focus and the soft keyboard is forced open, and toolbar clicks hide the keyboard before the
 * screen closes. The view model's error LiveData is observed only to show failures in an alert
 * through handleResult.
 */
package com.telvavia.bizplay.ui.receipt.detail.content;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.model.receipt.TextPair;
import app.databinding2.EditToolbarBinding;
import app.receipt.detail.content.ContentTextWatcher;
import app.receipt.detail.content.ContentViewModel;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ContentTextActivity extends BaseActivity implements FlexibleToolBar.c_2 {

    public EditToolbarBinding binding41;
    public FlexibleToolBar toolBar;
    public ContentViewModel viewModel36;
    public InputMethodManager inputMethodManager;

    public String limitLength;
    public String limitYn;
    public String numberYn;
    /**
     * Stays 0, which means no length filter, unless MGMT_LMT_YN is Y.
     */
    public int maxLength = 0;
    public String contentText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel36 = new ContentViewModel(getApplication());
        applyStatusBarColor(getResources().getColor(R.color.color_e0e0e0));
        initBinding(R.layout.activity_content_text, viewModel36, 53);
        binding41 = (EditToolbarBinding) binding;
        observeLoading();

        toolBar = binding41.toolbar;
        toolBar.a(0,R.drawable.common_app_bar_main_back_icon_grey_00,0,0);
        toolBar.a(1, getResources().getString(R.string.receipt_detail_17),
                0,
                8);
        toolBar.b(1,
                1, 15, R.color.color_4286f5);
        toolBar.setOnToolBarClickListener(ContentTextActivity.this);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("TITLE");
            // TITLE must be present, since its length sets the toolbar's title limit.
            toolBar.setToolBarTitleMaxLength(title.length());
            toolBar.a(title, R.color.color_747474);

            String content  = intent.getStringExtra("CONTENT");
            // A non-empty CONTENT, such as the item already chosen on the list screen, is shown as
            // text instead of the hint.
            if(content != null && !content.isEmpty()){
                binding41.editText.setText(content);
            }else{
                String hint = intent.getStringExtra("HINT");
                binding41.editText.setHint(hint);
            }

            // All three extras are read as strings. MGMT_LMT_LEN holds the length as decimal text,
            // such as "20".
            limitYn = intent.getStringExtra("MGMT_LMT_YN");
            numberYn = intent.getStringExtra("MGMT_NUM_YN");
            limitLength = intent.getStringExtra("MGMT_LMT_LEN");


            // limitYn and numberYn must be non-null at this point. With limits on, MGMT_LMT_LEN is
            // parsed into maxLength, and a non-numeric value makes parseInt throw
            // NumberFormatException.
            if(limitYn.equals("Y")){
                if (limitYn.equals("Y")) {
                    maxLength = Integer.parseInt(limitLength);
                }
                if(numberYn.equals("Y")){
                    binding41.editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    // setInputType replaces the whole input type, so the field ends up with
                    // TYPE_CLASS_NUMBER, the numeric keyboard.
                    binding41.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // The ContentTextWatcher is attached only when limits are on; a field with only
                // the number flag gets none.
                binding41.editText.addTextChangedListener(new ContentTextWatcher(this));
            }else{
                if (numberYn.equals("Y")) {
                    binding41.editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    binding41.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }

            // The LengthFilter caps the text at maxLength characters, typed or pasted. For
            // example, "20" cuts a 25-character paste to 20. setFilters replaces any filters set
            // before.
            if (maxLength>0) {
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                binding41.editText.setFilters(FilterArray);
            }
        }

        // Only a TextPair with a non-empty title reaches handleResult, with subtitle passed as
        // tran and title as the message.
        viewModel36.getErrorLiveData().observe(this,new Observer() {
            @Override
            public void onChanged(Object object) {
                TextPair errorPair = (TextPair) object;
                if (errorPair != null && errorPair.title != null) {
                    if (!TextUtils.isEmpty(errorPair.title)) {
                        handleResult(errorPair.subtitle, errorPair.title);
                    }
                }
            }
        });

        // The Handler is created on the main thread in onCreate, so the runnable runs there 500 ms
        // later. Only then is inputMethodManager assigned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                c.b.a.a.a_2.a(binding41.editText);

                binding41.editText.requestFocus();

                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(binding41.editText,InputMethodManager.SHOW_FORCED);
            }
        },500L);

    }

    @Override
    public void a(int side, View view) {
        // 키보드 표시 전(500ms 지연)에 눌렸을 수 있음
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding41.editText.getWindowToken(), 0);
        }

        // Side 0 closes with no result set, so the caller receives RESULT_CANCELED and ignores it.
        // Side 1 returns the text with RESULT_OK, even when it is empty.
        switch (side){
            case 0:
                finish();
                break;
            case 1:
                Intent intent = new Intent();
                intent.putExtra("TEXT_ITEM", binding41.editText.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                b.h.l.f_2.a(ContentTextActivity.this,binding41.layout);
                break;
        }
    }

    /**
     * Shows the message of a failed request (tran is the transaction id) in an alert.
     */
    public void handleResult(String tran, String message) {
        b.h.l.f_2.a(this, message, getString(R.string.alert_01), null, true);
    }
}
