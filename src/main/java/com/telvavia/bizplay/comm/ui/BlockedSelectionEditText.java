/*
 * Edit text that blocks selecting, copying and pasting. Long press, the selection and insertion
 * action menus, the text context menu and suggestions are all switched off, and onSelectionChanged
 * moves any cursor or selection back to the end of the text.
 */
package com.telvavia.bizplay.comm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for card numbers and the like: text can't be selected, copied or pasted, and the
 * cursor always stays at the end.
 */
public class BlockedSelectionEditText extends AppCompatEditText {

    public BlockedSelectionEditText(Context context) {
        super(context);
        init();
    }

    public BlockedSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockedSelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setLongClickable(false);
        setTextIsSelectable(false);
        // One callback serves both action menus. Returning false from onCreateActionMode stops the
        // action mode from starting, so no copy or paste bar appears.
        ActionMode.Callback blocked = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(blocked);
        setCustomInsertionActionModeCallback(blocked);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Anything other than a caret at the end is replaced. setSelection calls this method again
        // with both ends at the length, and that call reaches super. Example: tapping between the
        // second and third digit of 1234 moves the caret back to index 4.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every menu id means cut, copy, paste and select all never run.
        return false;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
