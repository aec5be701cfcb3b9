/*
 * Forwards each observed Integer, such as the index findSelectedName posts, to
 * ProfileActivity.setSelectedIndex; a null value throws NullPointerException at intValue.
 */
package app.ui.profile.listener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.profile.ProfileActivity;

public class UserCountObserver implements Observer {

    public final ProfileActivity activity;

    public UserCountObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Integer count = (Integer) data;
        ProfileActivity.setSelectedIndex(activity, count.intValue());
    }

}
