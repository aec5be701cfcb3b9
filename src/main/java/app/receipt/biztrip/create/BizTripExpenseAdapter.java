/*
 * Shows the days of a business trip as an expandable list, with one group row per day and that
 * day's selectable expense details as its children. A group row's arrow follows its expanded
 * state, and its right icon asks the ExpenseChangeListener to remove the group. Clicking a child
 * flips its selection and recomputes that day's amount from the group's selected details. The
 * result is written into the group's name, the list is redrawn, and the listener is told the total
 * changed. The groups list is stored as given, so the caller that built it sees every change made
 * here.
 */
package app.receipt.biztrip.create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.databinding2.CheckTextBinding;
import app.databinding2.ImageTextBinding;
import trip.config.TripConfigDetail;
import trip.config.TripConfigGroup;
import app.databinding.BindingInflater;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class BizTripExpenseAdapter extends BaseExpandableListAdapter {
    public ArrayList<TripConfigGroup> groups;
    public ExpenseChangeListener listener;
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return groups.get(i).details.size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public TripConfigDetail getChild(int i, int i1) {
        return groups.get(i).details.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    /**
     * Ids are plain positions that shift when a group is removed, so they are not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        ImageTextBinding binding = (ImageTextBinding) BindingInflater.inflate(viewGroup, R.layout.biztrip_dialy_expense_group_layout, viewGroup, false);
        binding.setVariable(58, getTripConfigGroup(groupPosition));
        binding.executePendingBindings();
        // Each call inflates a new row, so the arrow drawable is chosen from isExpanded on every
        // bind.
        binding.leftIcon.setImageResource(isExpanded ? R.drawable.arrow_close : R.drawable.arrow_expand);
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter itself does not change groups here; the listener does the removal.
                listener.onRemoveGroup(groupPosition);
            }
        });
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        CheckTextBinding binding = (CheckTextBinding) BindingInflater.inflate(viewGroup, R.layout.biztrip_dialy_expense_child_layout, viewGroup, false);
        TripConfigDetail detail = getChild(groupPosition, childPosition);

        binding.setVariable(48, detail);
        binding.executePendingBindings();
        // FIX details are drawn as radio buttons because selecting one clears the other selected
        // FIX details in its group; every other op code gets a check box.
        binding.checkBox.setButtonDrawable(detail.opCode.equalsIgnoreCase("FIX") ? R.drawable.selector_radio_button : R.drawable.selector_check_box);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TripConfigGroup parent = groups.get(groupPosition);
                TripConfigDetail detail = getChild(groupPosition, childPosition);
                // The selection is toggled before the loop, so the loop sees the new state of the
                // clicked detail.
                detail.setSelected(!detail.selected);
                ArrayList<TripConfigDetail> searchedItems = new ArrayList<>();
                Double total = 0.0;

                // a selected FIX item sets the starting amount; DIV and MUL items are applied before the others
                for (int i = 0; i < parent.details.size(); i++) {
                    TripConfigDetail item = parent.details.get(i);
                    if (item.selected) {
                        if (item.opCode.equalsIgnoreCase("FIX")) {
                            // When the clicked detail has just become a selected FIX, another
                            // selected FIX found here is deselected and the clicked amount becomes
                            // the start. This leaves a single FIX per group.
                            if (detail.selected && detail.opCode.equalsIgnoreCase("FIX") && i != childPosition) {
                                total = Double.parseDouble(detail.amount.trim());
                                getChild(groupPosition, i).setSelected(false);
                            } else {
                                total = Double.parseDouble(item.amount.trim());
                            }
                        } else {
                            if (item.opCode.equalsIgnoreCase("DIV") || item.opCode.equalsIgnoreCase("MUL")) {
                                // Inserting at index 0 puts DIV and MUL ahead of the rest, in
                                // reverse list order among themselves; SUB, ADD and any other code
                                // keep list order at the end.
                                searchedItems.add(0, item);
                            } else {
                                searchedItems.add(item);
                            }
                        }
                    }
                }
                // If no FIX is selected, or the FIX amount is zero, total is still 0 here and
                // groupCode becomes the starting amount. The view model fills groupCode with the
                // rate's base amount.
                if (total == 0) {
                    total = Double.parseDouble(parent.groupCode);
                }
                // Example: groupCode "100" with ADD 20 and MUL 1.5 selected gives searchedItems
                // [MUL, ADD], so 100 * 1.5 = 150, then + 20 = 170.
                for (int i = 0; i < searchedItems.size(); i++) {
                    Double amount = Double.parseDouble(searchedItems
                            .get(i).amount.trim());
                    // An op code other than these four matches no case and leaves total unchanged.
                    switch (searchedItems.get(i).opCode.toUpperCase()) {
                        case "DIV":
                            total /= amount;
                            break;
                        case "MUL":
                            total *= amount;
                            break;
                        case "SUB":
                            total -= amount;
                            break;
                        case "ADD":
                            total += amount;
                            break;
                    }
                }

                // The day's amount is kept as text in the group name, which the view model's
                // calculateTotal later parses and sums.
                parent.setName(String.valueOf(total));
                // Redraws the new name and any FIX detail deselected above before the listener
                // recomputes the overall total.
                notifyDataSetChanged();
                listener.onTotalChanged();
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report as not selectable; their taps are handled by the row click listener set
        // in getChildView.
        return false;
    }

    public TripConfigGroup getTripConfigGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public BizTripExpenseAdapter(ArrayList<TripConfigGroup> groups, ExpenseChangeListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    public interface ExpenseChangeListener {
        void onRemoveGroup(int groupPosition);
        void onTotalChanged();
    }
}
