/*
 * Shows a full-screen dialog that explains the permissions being requested and cannot be cancelled
 * by the user. It inflates the permission layout through data binding, binds the caller's view
 * model and detail text, then makes one text view visible for each recognised permission in the
 * list.
 */
package app.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.PermissionBaseBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;

import java.util.List;

public class PermissionDialog extends Dialog
{
    public PermissionDialog(Context context, List<String> permissions, String detail, PermissionViewModel viewModel) {
        super(context);

        PermissionBaseBinding binding;

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding  =  DataBindingUtil.inflate(inflater, R.layout.comm_permission_dialog, null, false);
            binding.setViewModel(viewModel);
            binding.detailText1.setText(detail);

            // requestFeature must run before setContentView, or Android throws; that exception
            // would be caught below, leaving the dialog without content.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Neither the back key nor an outside touch closes it, so it must be dismissed in
            // code.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(binding.getRoot());

            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 권한 단독요청에 따라 필요한 요청사항만 visible 로 처리한다.
            for (String perm : permissions) {
                TextView view = null;

                // READ_CONTACTS, CAMERA, READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE each reveal
                // one view. Any other permission is ignored, and a duplicate only sets the same
                // view visible again.
                switch (perm) {
                    case Manifest.permission.READ_CONTACTS :
                        view = binding.titleText;
                        break;
                    case Manifest.permission.CAMERA :
                        view = binding.messageText;
                        break;
                    case Manifest.permission.READ_PHONE_STATE :
                        view = binding.detailText2;
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE :
                        view = binding.detailText3;
                        break;
                    default:
                        break;
                }

                if (view != null) view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
