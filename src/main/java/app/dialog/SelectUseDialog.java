/*
 * Shows a list of usages in an alert and reports the confirmed row through PickerViewModel. The
 * adapter is given the starting position. The result observer reacts to PRESS_OK by publishing
 * selectedPosition with selectIndex, then closes the dialog on both OK and NO and resets the
 * result to WAITING.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.card.receipt.ReceiptSelectAdapter;
import app.comm.alert.CommAlertDialog;
import app.databinding2.ButtonListBinding;
import app.model.usage.KeyValue;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class SelectUseDialog {
    /**
     * Holds -1 until the constructor copies position in; it tracks the row chosen in the list.
     */
    public int selectedPosition = -1;
    public int initialPosition = -1;
    public ButtonListBinding binding;

    public SelectUseDialog(Context context, ArrayList<KeyValue> usages, int position, LifecycleOwner lifecycleOwner, final PickerViewModel viewModel) {

        try {

            this.selectedPosition = position;
            this.initialPosition = position;
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_select_use, null, false);
            binding.setModel(viewModel);
            View view = binding.getRoot();
            final CommAlertDialog dialog = new CommAlertDialog(context, view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            // An observer is added per dialog on the owner; once a dialog is closed its observer
            // returns early, so older dialogs ignore later results.
            viewModel.getResultEvent().observe(lifecycleOwner, new Observer() {
                @Override
                public void onChanged(Object o) {
                    String event = (String) o;
                    if (!dialog.isShowing()) {
                        return;
                    }
                    // No break ends the OK case, so it falls into PRESS_NO and also dismisses and
                    // resets. WAITING matches no case.
                    switch (event) {
                        case "PRESS_OK": {
                            try {
                                // OK publishes the row picked last (the adapter writes it into
                                // selectedPosition), which becomes the dialog's initial one.
                                initialPosition = selectedPosition;
                                viewModel.selectIndex(selectedPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        case "PRESS_NO": {
                            dialog.dismiss();
                            // postValue delivers later; by then this dialog is not showing, so its
                            // own observer returns early.
                            viewModel.resultEvent.postValue("WAITING");

                        }
                    }
                }
            });

            ListView listView = (ListView)view.findViewById(R.id.lvdata);
            final ReceiptSelectAdapter adapter = new ReceiptSelectAdapter(context, usages, this.selectedPosition);
            adapter.listener = new ReceiptSelectHolder(SelectUseDialog.this);
            listView.setAdapter(adapter);
            b.h.l.f_2.a(listView, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * binding is null if inflation failed in the constructor.
     */
    public void setTitle(String title){
        this.binding.titleText.setText(title);
    }
}
