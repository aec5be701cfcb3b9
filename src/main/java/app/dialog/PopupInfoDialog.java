/*
 * Info popup with one message and a close button; it shows itself in the constructor, so callers
 * set messageView text right after creating it, as the date dialogs do.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvavia.bizplay.R;

public class PopupInfoDialog extends Dialog implements View.OnClickListener {
    public TextView messageView;

    public PopupInfoDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, as Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_info);
        messageView = (TextView) findViewById(R.id.tv_message);
        Button bt_close = (Button) findViewById(R.id.button_close);
        bt_close.setOnClickListener(this);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touching outside does not close it; the close button does.
        super.setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_close:
                dismiss();
                break;
        }
    }
}
