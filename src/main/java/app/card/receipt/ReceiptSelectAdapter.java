/*
 * Adapter for a single-choice list of KeyValue items drawn as radio rows, where selectedPosition
 * marks the checked row. Tapping a row's radio button stores its position both here and in the
 * owning dialog reached through the listener, then redraws the list so only that row is checked
 * and highlighted.
 */
package app.card.receipt;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import app.dialog.ReceiptSelectHolder;
import app.model.usage.KeyValue;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class ReceiptSelectAdapter extends BaseAdapter {
    public interface SelectListener {
    }

    public ArrayList<KeyValue> items;
    public LayoutInflater inflater = null;
    public int selectedPosition;
    public SelectListener listener = null;

    public ReceiptSelectAdapter(Context context, ArrayList<KeyValue> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the KeyValue at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so every row property below is set again on each call rather than
            // only when inflating.
            convertView = inflater.inflate(R.layout.sk_receipt_select_row, null);
        }
        RadioButton btnRadio = convertView.findViewById(R.id.btnskRadio);
        btnRadio.setChecked(position == selectedPosition);
        // The tag carries this row's position into the click handler, because a recycled button
        // may since have been bound to another row.
        btnRadio.setTag(position);
        Log.d(">>>>>>" ,"getView tag position : " + position);

        btnRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiptSelectAdapter.this.selectedPosition = (int) v.getTag();

                // hand the new selection to the owning dialog
                ((ReceiptSelectHolder)listener).outer.selectedPosition = ReceiptSelectAdapter.this.selectedPosition;

                Log.d(">>>>>>" ,"onClick list item : " + v.getTag());
                // Rebinds the visible rows so the previous choice is unchecked and recolored.
                notifyDataSetChanged();
            }
        });

        btnRadio.setTextColor(parent.getResources().getColor(position == selectedPosition ? R.color.color_0b3d93 : R.color.color_6d6e73));
        btnRadio.setText(items.get(position).value);

        return convertView;
    }

}
