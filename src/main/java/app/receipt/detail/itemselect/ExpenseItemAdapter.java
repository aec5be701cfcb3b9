/*
 * Feeds an expandable list of receipt item groups, where each group is a header and each child is
 * an expense item row. Rows show either a radio button (selectMode) or a check box, and the item's
 * checked flag sets their state. Every click on a row, its selector or its status box goes through
 * listener, which is cast to the activity's ItemClickHandler, so that field must hold one before
 * any row is clicked. When searchKeyword is set, the matched text in the item name, and in the ERP
 * code for filter codes 18, 19 and 20, is wrapped in bold coloured HTML.
 */
package app.receipt.detail.itemselect;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.databinding2.OptionsBaseBinding;
import app.databinding2.SingleTextBindingBase;
import receipt.detail.group.ReceiptItemGroup;

import b.h.l.f_2;

import c.b.a.a.a_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;
import com.telvavia.bizplay.ui.receipt.detail.expense.ExpenseItemSelectionActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpenseItemAdapter extends BaseExpandableListAdapter {
    /**
     * Text being searched for; null or empty shows rows as plain text with no highlighting.
     */
    public String searchKeyword = "";
    /**
     * Compared against "18", "19" and "20"; only those values make rows show the ERP code label.
     */
    public String filterCode = "";
    /**
     * True shows a radio button on each row and false shows a check box; it is read each time a
     * row is built.
     */
    public boolean selectMode = false;
    /**
     * Must be an ExpenseItemSelectionActivity.ItemClickHandler, because every row click casts it
     * to that type.
     */
    public ChildClickCallback listener;

    /**
     * Groups in display order; the positions passed to callbacks index into this list and into
     * each group's childItems.
     */
    public ArrayList<ReceiptItemGroup> groups = new ArrayList<>();

    /** Told which row was picked, by group and child position. */
    public interface ChildClickCallback {
        void onChildClick(int group, int child);
    }

    @Override public int getGroupCount() {
        return groups.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).childItems.size();
    }

    @Override public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Children are stored as a broader type and cast here, so every entry in childItems must be an
     * ITEM_REC.
     */
    @Override public ITEM_REC getChild(int groupPosition, int childPosition) {
        return (ITEM_REC) groups.get(groupPosition).childItems.get(childPosition);
    }

    @Override public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are only positions and hasStableIds reports false, so the list cannot follow a row
     * across data changes.
     */
    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public boolean hasStableIds() {
        return false;
    }

    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        SingleTextBindingBase binding = (SingleTextBindingBase) a_2.a(parent, R.layout.expense_item_selection_group_layout, parent, false);
        String title = groups.get(groupPosition).title;
        binding.titleText.setText(title);

        return binding.getRoot();
    }

    @Override public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        final ITEM_REC child = getChild(groupPosition, childPosition);

        final OptionsBaseBinding binding = (OptionsBaseBinding) a_2.a(parent, R.layout.expense_item_selection_child_layout, parent, false);

        // Only one selector is visible; both report the same positions to listener.
        if (selectMode) {
            binding.radioButton.setVisibility(View.VISIBLE);
            binding.checkBox2.setVisibility(View.GONE);
            binding.radioButton.setChecked(child.checked);
            binding.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ((ExpenseItemSelectionActivity.ItemClickHandler) listener).onChildClick(groupPosition, childPosition);
                }
            });
        } else {
            binding.checkBox2.setVisibility(View.VISIBLE);
            binding.radioButton.setVisibility(View.GONE);
            binding.checkBox2.setChecked(child.checked);
            binding.checkBox2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ((ExpenseItemSelectionActivity.ItemClickHandler) listener).onChildClick(groupPosition, childPosition);
                }
            });
        }

        binding.checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((ExpenseItemSelectionActivity.ItemClickHandler) listener).onChildClick(groupPosition, childPosition);
            }
        });
        // A tap anywhere on the row reports items whose lowItemYn is not "Y" (case-insensitive) to
        // listener at once.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // items with lower levels open a nested selection screen unless direct selection is on
                if (child.lowItemYn.equalsIgnoreCase("Y")) {
                    ExpenseItemSelectionActivity.ItemClickHandler handler = (ExpenseItemSelectionActivity.ItemClickHandler) listener;
                    ExpenseItemSelectionActivity activity = handler.getActivity();
                    if (activity.directSelect) {
                        handler.onChildClick(groupPosition, childPosition);
                    } else {
                        // The extras pass the whole item list and the current selections, so the
                        // nested screen starts from the same state; the single-select flag carries
                        // over too.
                        ChildItem selected = activity.adapter.getChild(groupPosition, childPosition);
                        Intent intent = new Intent(activity, ExpenseItemSelectionActivity.class);
                        intent.putExtra("HIGH_ITEM_NO", selected.itemNo);
                        intent.putExtra("TITLE", activity.title);
                        intent.putExtra("ALL_LIST", activity.viewModel.getAllItems());
                        intent.putExtra("ITEM_CD", activity.itemCode);
                        intent.putExtra("SELECTED_LIST", activity.viewModel.getSelectedItems());
                        intent.putExtra("IS_SINGLE_SELECT", activity.singleSelect);
                        // The nested screen's reply is matched by request code 4136.
                        activity.startActivityForResult(intent, 4136);
                    }
                } else {
                    ((ExpenseItemSelectionActivity.ItemClickHandler) listener).onChildClick(groupPosition, childPosition);
                }
            }
        });

        // checkBox1 is checked when itemNoBkGb is "0". A tap asks the view model to begin toggling
        // that status for this row instead of changing the item here.
        binding.checkBox1.setChecked(child.itemNoBkGb.equals("0"));
        binding.checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((ExpenseItemSelectionActivity.ItemClickHandler) listener).getActivity().viewModel.beginStatusToggle(groupPosition, childPosition);
            }
        });

        // Any exception while filling the labels is printed below, and the row is still returned
        // with whatever was set so far.
        try {
            if (searchKeyword == null || searchKeyword.isEmpty()) {
                binding.label3.setText(child.getItemName());
                binding.label2.setText(child.memo);
                // For other filter codes, label1 keeps its state from the layout.
                if ("18".equals(filterCode) || "19".equals(filterCode) || "20".equals(filterCode)) {
                    if (child.erpCd != null && !TextUtils.isEmpty(child.erpCd)) {
                        binding.label1.setText(child.erpCd);
                        binding.label1.setVisibility(View.VISIBLE);
                    } else {
                        binding.label1.setVisibility(View.GONE);
                    }
                }
            } else {
                // The keyword is matched as literal text, ignoring case.
                Pattern codePattern = Pattern.compile(Pattern.quote(searchKeyword), Pattern.CASE_INSENSITIVE);
                // For example, the keyword "tax" and the name "Taxi fare" find "Tax", so label3
                // becomes "<b><font color=...>Tax</font></b>i fare".
                Matcher itemMatcher = codePattern.matcher(child.getItemName());
                // a field without a match keeps the previous match text
                String matched = itemMatcher.find() ? itemMatcher.group(0) : "";
                // With no match, matched is empty and the empty pattern matches at position 0.
                // Only an empty bold span is added in front, so the name reads unchanged.
                String colorStr = "<font color = '" + ((f_2) null).c(parent.getContext()) + "'>" + matched + "</font>";
                // The matched text is quoted so replaceFirst treats it literally.
                binding.label3.setText(Html.fromHtml(child.getItemName().replaceFirst(Pattern.quote(matched), Matcher.quoteReplacement("<b>" + colorStr + "</b>"))));

                if (child.memo != null) {
                    Matcher memoMatcher = codePattern.matcher(child.memo);
                    if (memoMatcher.find()) {
                        // matched changes only when the memo matches; otherwise the name's match
                        // text is searched for in the memo.
                        matched = memoMatcher.group(0);
                    }
                    String humanNameStr = "<font color = '" + ((f_2) null).c(parent.getContext()) + "'>" + matched + "</font>";

                    binding.label2.setText(Html.fromHtml(child.memo.replaceFirst(Pattern.quote(matched), Matcher.quoteReplacement("<b>" + humanNameStr + "</b>"))));
                }

                if ("18".equals(filterCode) || "19".equals(filterCode) || "20".equals(filterCode)) {
                    // Unlike the plain branch, this branch leaves label1's visibility unchanged.
                    if (child.erpCd != null) {
                        Matcher erpMatcher = codePattern.matcher(child.erpCd);
                        if (erpMatcher.find()) {
                            matched = erpMatcher.group(0);
                        }
                        String erpCdStr = "<font color = '" + ((f_2) null).c(parent.getContext()) + "'>" + matched + "</font>";
                        binding.label1.setText(Html.fromHtml(child.erpCd.replaceFirst(Pattern.quote(matched), Matcher.quoteReplacement("<b>" + erpCdStr + "</b>"))));
                    }
                }
            }

            // The icon marks items that have lower levels, and only outside a search. INVISIBLE
            // keeps its space, so the row layout does not shift.
            if (child.lowItemYn.equalsIgnoreCase("y") && TextUtils.isEmpty(searchKeyword)) {
                binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                binding.iconImage.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the try block, so label2 ends as the plain memo, or empty and hidden
        // when there is no memo, whatever was set above.
        if (child.memo != null && !TextUtils.isEmpty(child.memo)) {
            binding.label2.setText(child.memo);
            binding.label2.setVisibility(View.VISIBLE);
        } else {
            binding.label2.setText("");
            binding.label2.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Applies to rows as getChildView next builds them.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
