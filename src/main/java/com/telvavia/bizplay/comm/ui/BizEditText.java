/*
 * Edit text that drops its focus when the back key is released before the input method handles it.
 */
package com.telvavia.bizplay.comm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that gives up its focus when the back key closes the soft keyboard, so the cursor
 * and focus highlight don't linger.
 */
public class BizEditText extends AppCompatEditText {

    public BizEditText(Context context) {
        super(context);
    }

    public BizEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BizEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the key before the input method. Focus is cleared only on the release,
        // and the super call still passes the key on, so the keyboard handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
