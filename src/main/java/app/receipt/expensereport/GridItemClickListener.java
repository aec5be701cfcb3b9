/*
 * Records a tapped grid position as the dialog's selection, redraws the adapter with the new
 * selectedPosition, and enables the confirm button with the positive background.
 */
package app.receipt.expensereport;

import android.view.View;
import android.widget.AdapterView;

import com.telvavia.bizplay.R;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final ExpenseReportDialog dialog;

    public GridItemClickListener(ExpenseReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both the dialog and the adapter keep the position; the dialog's copy is the one onClick
        // reports.
        dialog.selectedIndex = position;
        dialog.adapter.selectedPosition = position;
        dialog.adapter.notifyDataSetChanged();
        dialog.confirmButton.setEnabled(true);
        dialog.confirmButton.setBackground(dialog.context.getResources().getDrawable(R.drawable.bg_round_shape_pos));
    }
}
