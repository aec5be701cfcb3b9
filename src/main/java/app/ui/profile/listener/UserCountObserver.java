package app.ui.profile.listener;

import b.o.o;

import com.telvavia.bizplay.ui.profile.ProfileActivity;

public class UserCountObserver implements o {

    public final ProfileActivity activity;

    public UserCountObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object data) {
        // Unboxing throws if a null value is posted.
        Integer count = (Integer) data;
        ProfileActivity.setSelectedIndex(activity, count.intValue());
    }

}
