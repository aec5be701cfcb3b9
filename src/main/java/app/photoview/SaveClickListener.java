/*
 * Saves the pager's front page. It records the page index and drawing cache on the activity,
 * checks storage write permission on API level M and up, and calls saveImage when allowed.
 */
package app.photoview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;

/**
 * Save button handler: saves the page in front.
 */
public class SaveClickListener implements View.OnClickListener {

    public final PhotoPageTarget pageTarget;

    public SaveClickListener(PhotoPageTarget pageTarget) {
        this.pageTarget = pageTarget;
    }

    @Override
    public void onClick(View v) {
        // Stored before the permission check, so the activity already holds both values when this
        // returns early to ask for permission.
        pageTarget.adapter.activity.position = pageTarget.adapter.activity.binding33.viewPager.getCurrentItem();
        pageTarget.adapter.activity.bitmap = pageTarget.adapter.currentView.getDrawingCache();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PictureViewActivity activity = pageTarget.adapter.activity;
            boolean hasPermissions = true;
            // If the activity is null the check is skipped and hasPermissions stays true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        hasPermissions = false;
                        break;
                    }
                }
            }
            if (!hasPermissions) {
                // The answer arrives in the activity's permission callback; nothing is saved from
                // this click.
                ActivityCompat.requestPermissions(pageTarget.adapter.activity, permissions, 1111);
                return;
            }
        }

        // Below M there is no runtime check and saving runs directly.
        pageTarget.adapter.activity.saveImage(pageTarget.adapter.activity.bitmap,
                pageTarget.adapter.activity.position);
    }
}
