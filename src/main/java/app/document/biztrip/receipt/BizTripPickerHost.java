/*
 * Holds the biztrip document activity so that picker callbacks, such as DatePickedListener, can
 * reach its item adapter.
 */
package app.document.biztrip.receipt;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

public class BizTripPickerHost implements DocumentInputAdapter.SelectionListener {
    public final CreateBizTripDocumentActivity activity;

    public BizTripPickerHost(CreateBizTripDocumentActivity activity) {
        this.activity = activity;
    }
}
