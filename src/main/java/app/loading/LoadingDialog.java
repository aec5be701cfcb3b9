/*
 * Shows a full-screen loading dialog with a transparent background and the loading_gif drawable,
 * built once and reused. show posts its work to the UI thread of the Activity passed in. hide and
 * isDialogShowing act on the current dialog directly.
 */
package app.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import c.d.a.b_2;

import com.telvavia.bizplay.R;

public class LoadingDialog {
    public Context context;
    public Dialog dialog;

    /**
     * show casts the context to Activity, so any other Context type fails with ClassCastException.
     */
    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is built or shown while the Activity is finishing.
                if (!((Activity)context).isFinishing()) {
                    if (dialog == null) {  //다이얼로그가 이미 생성된 경우는 새로 만들 필요가 없음
                        View loadingBarView = LayoutInflater.from(context).inflate(R.layout.comm_loading, null);
                        ImageView imgLoading = loadingBarView.findViewById(R.id.img_loading);
                        b_2.c(context).a(R.drawable.loading_gif).a(imgLoading);
                        dialog = new Dialog(context);
                        // Window features must be requested before setContentView adds content, so
                        // this call stays ahead of it.
                        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(loadingBarView);
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    dialog.show();
                }
            }
        });
    }

    public void hide() {
        // If hide is called from another thread before show's runnable has run, it finds no dialog
        // yet and does nothing.
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}
