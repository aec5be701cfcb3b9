/*
 * Menu callback that, for any selected position, calls b.h.l.f_2.a with the activity, four string
 * resources, a button listener and false; that listener sends the view model request
 * "BPCD_MBL_D002" only when the button at position 1 is pressed.
 */
package app.receipt.create.listeners;

import app.comm.alert.DialogButtonListener;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.brilalin.sws.ui.FlexibleMenu;

public class ReceiptMenuHandler implements FlexibleMenu.a_2 {

	private final CreateNewReceiptActivity activity;

	@Override
	public void a(int position) {
		b.h.l.f_2.a(activity, activity.getString(R.string.popup_01), activity.getString(R.string.receipt_menu_11),
				activity.getString(R.string.receipt_list_15),
				activity.getString(R.string.popup_19),
				new DialogButtonListener() {
					@Override
					public void onButtonClick(int position, DlgAlert.DIALOG_BTN dlgAlert$DIALOG_BTN) {

						// This position is the dialog button index and shadows the menu position;
						// index 1 sends the request and every other button does nothing.
						if (position == 1) {
							activity.receiptViewModel.requestByCode("BPCD_MBL_D002", true);
						}
					}
				},
				false);
	}

	public ReceiptMenuHandler(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
