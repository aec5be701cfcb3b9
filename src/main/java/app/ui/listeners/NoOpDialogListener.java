/*
 * Dialog click listener with an empty body, so it adds no behavior to any button.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface,
                        int i) {

    }
}
