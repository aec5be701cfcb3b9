package app.approval.line;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CheckableRowBinding;

import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.ApprovalLineItem;

import common.util.BindingHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for the approval line RecyclerView in the AddApprovalLineActivity.
 */
public class ApprovalLineAdapter extends RecyclerView.Adapter {
    /**
     * The context of the adapter.
     */
    public final Context context;
    /**
     * The items in the approval line.
     */
    public ArrayList<ApprovalLineItem> items;
    /**
     * The view type of the approval line.
     */
    public int viewType;
    /**
     * The keyword used for searching in the approval line.
     */
    public String keyword;
    /**
     * The listener for the item check events.
     */
    public OnItemCheckedListener listener;

    /**
     * Constructor for the ApprovalLineAdapter.
     * @param context The context of the adapter.
     */
    public ApprovalLineAdapter(Context context) {
        // The list stays null until set; getItemCount and getItems treat null as empty.
        this.context = context;
    }

    /**
     * Returns an empty string if the given string is null or empty, otherwise returns the string itself.
     *
     * @param str The string to be checked.
     * @return An empty string if the given string is null or empty, otherwise the string itself.
     */
    public static String emptyIfNull(String str) {
        // Check if the string is null or empty
        if (TextUtils.isEmpty(str)) {
            // If the string is null or empty, return an empty string
            return "";
        }
        // If the string is not null or empty, return the string itself
        return str;
    }

    /**
     * Checks if two ApprovalLineItems are the same.
     *
     * @param first  The first ApprovalLineItem.
     * @param second The second ApprovalLineItem.
     * @return True if the two ApprovalLineItems are the same, false otherwise.
     */
    public static boolean isSameApproval(ApprovalLineItem first, ApprovalLineItem second) {
        /*
          Compare each field of the two ApprovalLineItems.
          If all fields are the same, return true.
          Otherwise, return false.
         */
        return emptyIfNull(first.companyId).equalsIgnoreCase(emptyIfNull(second.companyId)) &&
                emptyIfNull(first.userId).equalsIgnoreCase(emptyIfNull(second.userId)) &&
                emptyIfNull(first.deptName).equalsIgnoreCase(emptyIfNull(second.deptName)) &&
                emptyIfNull(first.parentDeptCode).equalsIgnoreCase(emptyIfNull(second.parentDeptCode)) &&
                emptyIfNull(first.deptPath).equalsIgnoreCase(emptyIfNull(second.deptPath)) &&
                emptyIfNull(first.deptLevel).equalsIgnoreCase(emptyIfNull(second.deptLevel)) &&
                emptyIfNull(first.sortOrder).equalsIgnoreCase(emptyIfNull(second.sortOrder)) &&
                emptyIfNull(first.deptCode).equalsIgnoreCase(emptyIfNull(second.deptCode));
    }

    /**
     * Checks if two ApprovalLineItems have the same detail fields.
     *
     * @param a The first ApprovalLineItem.
     * @param b The second ApprovalLineItem.
     * @return True if the detail fields of the two ApprovalLineItems are the same, false otherwise.
     */
    public static boolean isSameApprovalDetail(ApprovalLineItem a, ApprovalLineItem b) {
        // Compare each field of the two ApprovalLineItems
        return emptyIfNull(a.companyId).equalsIgnoreCase(emptyIfNull(b.companyId)) &&
                emptyIfNull(a.employeeNo).equalsIgnoreCase(emptyIfNull(b.employeeNo)) &&
                emptyIfNull(a.loginId).equalsIgnoreCase(emptyIfNull(b.loginId)) &&
                emptyIfNull(a.userName).equalsIgnoreCase(emptyIfNull(b.userName)) &&
                emptyIfNull(a.userAlias).equalsIgnoreCase(emptyIfNull(b.userAlias)) &&
                emptyIfNull(a.positionName).equalsIgnoreCase(emptyIfNull(b.positionName)) &&
                emptyIfNull(a.email).equalsIgnoreCase(emptyIfNull(b.email)) &&
                emptyIfNull(a.rankName).equalsIgnoreCase(emptyIfNull(b.rankName)) &&
                emptyIfNull(a.phoneNumber).equalsIgnoreCase(emptyIfNull(b.phoneNumber)) &&
                emptyIfNull(a.mobileNumber).equalsIgnoreCase(emptyIfNull(b.mobileNumber)) &&
                emptyIfNull(a.userId).equalsIgnoreCase(emptyIfNull(b.userId)) &&
                emptyIfNull(a.deptCode).equalsIgnoreCase(emptyIfNull(b.deptCode)) &&
                emptyIfNull(a.deptName).equalsIgnoreCase(emptyIfNull(b.deptName)) &&
                emptyIfNull(a.officeName).equalsIgnoreCase(emptyIfNull(b.officeName)) &&
                emptyIfNull(a.companyName).equalsIgnoreCase(emptyIfNull(b.companyName));
    }

    /**
     * Sets the items for the approval line adapter.
     *
     * @param items The items to be set.
     */
    public void setItems(ArrayList<ApprovalLineItem> items) {
        // The list is kept by reference, so outside changes show after the next refresh.
        this.items = items;
        notifyDataSetChanged(); // Notify that the data set has changed
    }

    /**
     * Returns the number of items in the approval line adapter.
     *
     * @return The number of items.
     */
    @Override
    public int getItemCount() {
        // Return 0 if items are null, otherwise return the size of the items list
        return items != null ? items.size() : 0;
    }

    /**
     * Called when binding a ViewHolder to a new item.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the item.
     * @param position The adapter's position of the item within the adapter's dataset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast always holds.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Recycling is off because department rows add views to the holder's layout; reused
        // holders would pile them up.
        itemHolder.setIsRecyclable(false);
        // Any failure while binding is only printed, leaving the row partly bound.
        try {
            ApprovalLineItem item = items.get(position);
            itemHolder.binding.rowLayout.setVisibility(View.VISIBLE);
            // View types 0 and 2 show people; view type 1 shows the department tree.
            if (viewType != 1) {
                //dept 제외
                itemHolder.binding.detailLayout.setVisibility(View.GONE);
                itemHolder.binding.rowLayout.setVisibility(View.VISIBLE);
                itemHolder.binding.divider.setVisibility(View.VISIBLE);

                // A name with alias reads "Name(Alias)"; without alias only the name shows.
                if (TextUtils.isEmpty(item.userAlias)) {
                    itemHolder.binding.valueText.setText(item.userName);
                } else {
                    itemHolder.binding.valueText
                            .setText(item.userName.concat("(").concat(item.userAlias).concat(")"));
                }

                // Rank and department read "Rank | Dept"; either one alone shows by itself, and
                // neither gives empty text.
                if (!TextUtils.isEmpty(item.rankName) && !TextUtils.isEmpty(item.deptName)) {
                    itemHolder.binding.titleText.setText(item.rankName.concat(" | ").concat(item.deptName));
                } else if (TextUtils.isEmpty(item.deptName) && !TextUtils.isEmpty(item.rankName)) {
                    itemHolder.binding.titleText.setText(item.rankName);
                } else {
                    itemHolder.binding.titleText.setText(item.deptName);
                }
                // Set before the new listener so restoring the state does not report a change.
                itemHolder.binding.checkBox.setChecked(item.checked);
                // An empty title is hidden so the row does not keep a blank line.
                itemHolder.binding.titleText.setVisibility(itemHolder.binding.titleText.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

                // A new listener each bind ties the box to this row's item and position.
                itemHolder.binding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, item, position));

                itemHolder.binding.getRoot().setOnClickListener(new ItemRowClickListener(this, itemHolder));

                // Highlighting runs after the text is set, since it rebuilds the text from it.
                if (keyword != null) {
                    highlightText(itemHolder.binding.valueText, itemHolder.binding.valueText.getText().toString(), keyword);
                    highlightText(itemHolder.binding.titleText, itemHolder.binding.titleText.getText().toString(), keyword);
                }
            } else {
                itemHolder.binding.detailLayout.setVisibility(View.VISIBLE);
                itemHolder.binding.rowLayout.setVisibility(View.GONE);
                itemHolder.binding.divider.setVisibility(View.GONE);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Inflated without a parent; it is attached to the detail layout below.
                LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.layout_approval_child_item, null);

                LinearLayout parent = ll.findViewById(R.id.ln_parent);
                LinearLayout child = ll.findViewById(R.id.ln_child);
                LinearLayout grandchild = ll.findViewById(R.id.ln_grandchild);

                TextView parentName = ll.findViewById(R.id.tv_name_parent);
                TextView childName = ll.findViewById(R.id.tv_name_child);
                TextView grandchildName = ll.findViewById(R.id.tv_name_grandchild);

                // Level "0" shows the parent row, "1" the child row, and any other level the
                // grandchild row.
                if ("0".equalsIgnoreCase(item.deptLevel)) {
                    parentName.setText(item.deptName);

                    child.setVisibility(View.GONE);
                    grandchild.setVisibility(View.GONE);
                    parent.setVisibility(View.VISIBLE);
                } else if ("1".equalsIgnoreCase(item.deptLevel)) {
                    child.setVisibility(View.VISIBLE);
                    parent.setVisibility(View.GONE);
                    grandchild.setVisibility(View.GONE);

                    childName.setText(item.deptName);
                } else {
                    parent.setVisibility(View.GONE);
                    child.setVisibility(View.GONE);
                    grandchild.setVisibility(View.VISIBLE);

                    grandchildName.setText(item.deptName);
                }
                // Each bind adds a new view, which is why recycling is off.
                itemHolder.binding.detailLayout.addView(ll);

                // row views
                View dividerV = ll.findViewById(R.id.v_horizon);
                // Only top-level departments get the separator above them.
                dividerV.setVisibility("0".equalsIgnoreCase(item.deptLevel) ? View.VISIBLE : View.GONE);

                // The first row never shows the separator.
                if (position == 0) {
                    dividerV.setVisibility(View.GONE);
                }

                // Only the last row shows the bottom line.
                ll.findViewById(R.id.v_bottom)
                        .setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);

                // An empty keyword is skipped here, unlike the people branch which only skips
                // null.
                if (!TextUtils.isEmpty(keyword)) {
                    highlightText(parentName, parentName.getText().toString(), keyword);
                    highlightText(childName, childName.getText().toString(), keyword);
                    highlightText(grandchildName, grandchildName.getText().toString(), keyword);
                }

                // parent row
                CheckBox cb = ll.findViewById(R.id.chk_parent);
                // All three rows are wired though only one is visible, so the visible one works
                // whichever level it is.
                parent.setOnClickListener(new ParentRowClickListener(this, cb));
                cb.setChecked(item.checked);
                cb.setOnCheckedChangeListener(new ParentCheckListener(this, item, position));

                // child row
                cb = ll.findViewById(R.id.chk_child);
                child.setOnClickListener(new ChildRowClickListener(this, cb));
                cb.setChecked(item.checked);
                cb.setOnCheckedChangeListener(new ChildCheckListener(this, item, position));

                // grandchild row
                cb = ll.findViewById(R.id.chk_grandchild);
                grandchild.setOnClickListener(new GrandchildRowClickListener(this, cb));
                cb.setChecked(item.checked);
                cb.setOnCheckedChangeListener(new GrandchildCheckListener(this, item, position));
            }
        } catch (Exception e) {
            // The row stays as far as it was bound.
            e.printStackTrace();
        }
    }

    /**
     * Creates a new ViewHolder for an item view.
     *
     * @param parent   The ViewGroup that the new View will be added to.
     * @param viewType The view type of the new View.
     * @return The newly created ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new binding instance for the item view
        CheckableRowBinding binding = (CheckableRowBinding) BindingHelper.inflate(parent, R.layout.add_approval_item, parent, false);
        // Create a new ViewHolder instance with the binding instance
        return new ItemViewHolder(binding);

    }

    /**
     * Sets the view type for the adapter.
     *
     * @param viewType The view type to be set.
     */
    public void setViewType(int viewType) {
        /**
         * Sets the view type for the adapter.
         * Notify that the data set has changed.
         */
        this.viewType = viewType;
        // A full refresh is needed because each row's layout depends on the view type.
        notifyDataSetChanged();
    }

    /**
     * Returns a list of approval line items.
     *
     * @return A list of approval line items. If no items have been set, an empty list is returned.
     */
    public ArrayList<ApprovalLineItem> getItems() {
        // If no items have been set, return a new empty ArrayList
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Highlights the parts of the given text that match the given keyword.
     *
     * @param tv      The TextView to which the highlighted text will be applied.
     * @param text    The text to be highlighted.
     * @param keyword The keyword to be matched and highlighted in the text.
     */
    public final void highlightText(TextView tv, String text, String keyword) {
        // Create a pattern using the literal keyword and case insensitive flag
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        // Match the pattern against the text
        Matcher matcher = pattern.matcher(text);
        // If a match is found
        String find = matcher.find() ? matcher.group(0) : "";
        // Create a new text with the matched keyword bolded and colored
        String replace = "<b><font color = '" + f_2.c(context)
                + "'>" + find + "</font></b>";
        // Replace the matched keyword in the text with the bolded and colored keyword
        tv.setText(Html.fromHtml(text.replaceFirst(Pattern.quote(find), Matcher.quoteReplacement(replace))));
    }

    /**
     * The interface for the OnItemCheckedListener.
     */
    public interface OnItemCheckedListener {
    }

    /**
     * ViewHolder for the approval line items.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding instance of the checkable row binding.
         */
        public final CheckableRowBinding binding;

        /**
         * Constructor for the ItemViewHolder.
         *
         * @param binding The binding instance of the checkable row binding.
         */
        public ItemViewHolder(CheckableRowBinding binding) {
            // Call the super constructor with the root view of the binding instance
            super(binding.getRoot());

            // Store the binding instance for later use
            this.binding = binding;
        }
    }
}
