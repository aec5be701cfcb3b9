/*
 * Builds and at once shows an untitled dialog anchored to the bottom of the screen, whose content
 * is a data-bound layout tied to the given PhotoViewModel. All the work happens in the
 * constructor. Any exception is logged, and it leaves dialog either null or created but not shown.
 */
package app.receipt.photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding2.PhotoItemBaseBinding;
import androidx.databinding.DataBindingUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.photo.PhotoViewModel;

/**
 * 사진 설정 다이얼로그.
 * PhotoViewModel 을 공유하며 다이얼로그 생성과 표시를 담당한다.
 */
public class PhotoSettingDialog {
    public Dialog dialog;

    public PhotoSettingDialog(Context context, PhotoViewModel viewModel) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            PhotoItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_photo_setting, null, false);
            binding.setViewModel(viewModel);
            // create dialog
            dialog = new Dialog(context, R.style.DialogTheme);
            // The title feature must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot()); // e() = root view
            // A transparent window background lets the layout's own shape show. Full width with
            // wrapped height makes the dialog a panel along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
