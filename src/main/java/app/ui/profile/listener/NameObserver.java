/*
 * Shows a business name in parentheses on the profile screen, for example "ABC" becomes "(ABC)",
 * then has the activity refresh the company image.
 */
package app.ui.profile.listener;

import android.annotation.SuppressLint;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.profile.ProfileActivity;

public class NameObserver implements Observer {

    public final ProfileActivity activity;

    public NameObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onChanged(Object data) {
        String name = (String) data;
        // String concatenation turns a null name into "(null)".
        activity.binding.businessName.setText("(" + name + ")");
        activity.updateCompanyImage();
    }

}
