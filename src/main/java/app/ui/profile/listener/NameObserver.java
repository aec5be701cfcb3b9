package app.ui.profile.listener;

import android.annotation.SuppressLint;

import b.o.o;

import com.telvavia.bizplay.ui.profile.ProfileActivity;

public class NameObserver implements o {

    public final ProfileActivity activity;

    public NameObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(Object data) {
        String name = (String) data;
        // Shows the name in parentheses; a null name shows as "(null)".
        activity.binding.businessName.setText("(" + name + ")");
        activity.updateCompanyImage();
    }

}
