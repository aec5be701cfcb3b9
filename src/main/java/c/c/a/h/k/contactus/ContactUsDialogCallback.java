/*
 * Sends the contact-us inquiry when the user confirms the alert dialog, using the text now in the
 * activity's search input.
 */
package c.c.a.h.k.contactus;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.more.contact_us.ContactUsActivity;

public class ContactUsDialogCallback implements DialogButtonListener {

    public final ContactUsActivity.ParentHolder parent;

    public ContactUsDialogCallback(ContactUsActivity.ParentHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onButtonClick(int index, DlgAlert.DIALOG_BTN buttonType) {
        // Only the right button acts. Any other button just lets the dialog close.
        if(buttonType.equals(DlgAlert.DIALOG_BTN.RIGHT_BTN)){
            ContactUsActivity activity = this.parent.getActivity();
            activity.viewModel.sendInquiry(true, activity.binding.searchInput.getText().toString());
        }
    }
}
