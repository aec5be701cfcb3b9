/*
 * Observes a Boolean value and mirrors it onto the submit button, enabling or disabling it and
 * switching its background between two color resources.
 */
package app.receipt.create.listeners;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ButtonStateObserver implements Observer {

	private final CreateNewReceiptActivity activity;

	@Override
	public void onChanged(Object data) {
		// The cast expects a Boolean; a null value would fail on unboxing in the calls below.
		Boolean isEnabled = (Boolean) data;
		activity.binding39.submitButton.setEnabled(isEnabled);
		// true picks color_0b3d93 and false picks color_979797, so the color follows the enabled
		// state.
		activity.binding39.submitButton.setBackgroundColor(isEnabled ?
				activity.getResources().getColor(R.color.color_0b3d93) :
				activity.getResources().getColor(R.color.color_979797));
	}

	public ButtonStateObserver(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
