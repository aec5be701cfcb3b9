/*
 * Expandable list adapter for choosing one item from grouped options, with optional keyword
 * highlighting. Each group row shows its title. Each child row shows a radio button for the
 * current choice, a checkbox from the item's flag, the name in label3 and the code in label2,
 * while category 09 puts the remark in label2 and the code in label1. Row and checkbox taps reach
 * the activity through callback, which must be the activity's SelectionEventHandler. group_list,
 * keyword and categoryCode are set from outside and take effect on the next notifyDataSetChanged.
 */
package app.receipt.selection;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.databinding.BindingInflater;

import app.databinding2.OptionsBaseBinding;
import app.databinding2.SingleTextBindingBase;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BGT_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BSNS_DSNC_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;

import support.ui.ColorHolder;

import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.regex.Matcher;

public class SelectionListAdapter extends BaseExpandableListAdapter {


    /**
     * Marker interface; callback is cast to the activity's SelectionEventHandler on every click,
     * so any other implementation throws ClassCastException.
     */
    public interface SelectionCallback {}
    public SelectionCallback callback;
    /**
     * Null or empty means no highlighting; the search watcher sets it trimmed.
     */
    public String keyword;
    public String categoryCode = "";

    /**
     * Replaced as a whole by the search watcher; every position passed to this adapter indexes
     * into it.
     */
    public ArrayList<ReceiptItemGroup> group_list = new ArrayList<>();

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Positions index straight into group_list, so they are only valid until the list is
        // replaced and the adapter notified.
        return group_list.get(groupPosition).childItems.get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosititon) {
        // Ids are plain positions and hasStableIds is false, so ids shift whenever the list is
        // filtered.
        return childPosititon;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, final ViewGroup parent) {


        ChildItem childObj = group_list.get(groupPosition).childItems.get(childPosition);
        // Inflates a fresh row on every call and ignores the recycled view, so each bind starts
        // from the layout's default text and visibility.
        OptionsBaseBinding binding = (OptionsBaseBinding) BindingInflater.inflate(parent, R.layout.expense_item_selection_child_layout, parent, false);

        // Single choice uses the radio button, so the second checkbox is hidden.
        binding.radioButton.setVisibility(View.VISIBLE);
        binding.checkBox2.setVisibility(View.GONE);

        //라디오 버튼 선택, 취소 상태 반영
        binding.radioButton.setChecked(childObj.checked);

        // Records the tapped group and child on the activity, selects it in the view model, then
        // enables confirm only if the view model now reports a selected item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleSelectionActivity.SelectionEventHandler handler = (SingleSelectionActivity.SelectionEventHandler) callback;
                SingleSelectionActivity activity = handler.activity;
                activity.expandedCount = groupPosition;
                activity.selectedCount = childPosition;
                activity.viewModel.selectItem(groupPosition, childPosition);

                final ChildItem selected = activity.viewModel.getSelectedItem();
                activity.itemSelectionBinding.confirmButton.setEnabled(selected != null);
            }
        });

        String rmrkText = "";
        String codeText = "";
        String nameText = "";
        boolean checked = false;
        // Only these two record types fill the code, remark and checkbox; any other ChildItem
        // keeps an empty code and remark and an unchecked checkbox. A flag value of "0" means
        // checked.
        if(childObj instanceof BSNS_DSNC_REC) {
            BSNS_DSNC_REC item = (BSNS_DSNC_REC) childObj;
            checked = item.bsnsDsncBkGb.equals("0");
            codeText = item.bsnsDsncErpCd;
            rmrkText = item.bsnsRmrk;
            rmrkText = item.bsnsRmrk != null ? item.bsnsRmrk : "";
        }
        else if(childObj instanceof BGT_DVSN_REC){
            BGT_DVSN_REC item = (BGT_DVSN_REC) childObj;
            checked = item.bgtDvsnBkGb.equals("0");
            codeText = item.bgtDvsnErpCd;
            codeText = item.bgtDvsnErpCd != null ? item.bgtDvsnErpCd : "";
        }

        // A null code from the first branch becomes empty here, so the isEmpty and replaceFirst
        // calls below never see null; an empty code hides label2.
        codeText = codeText != null ? codeText : "";
        if(TextUtils.isEmpty(codeText)) {
            binding.label2.setVisibility(View.GONE);
        }
        else {
            binding.label2.setVisibility(View.VISIBLE);
        }

        // Category 09 shows the remark in label2 even when the code is empty, and hides label1
        // when there is no code.
        if((categoryCode != null && "09".equals(categoryCode))){
            binding.label2.setText(rmrkText);
            binding.label2.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(codeText)) {
                binding.label1.setVisibility(View.GONE);
            }
            else {
                binding.label1.setVisibility(View.VISIBLE);
            }
        }

        binding.checkBox1.setChecked(checked);
        binding.checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleSelectionActivity.SelectionEventHandler handler = (SingleSelectionActivity.SelectionEventHandler) callback;
                // Only tells the view model to toggle; the checkbox has already flipped itself and
                // the row is not redrawn here.
                handler.activity.viewModel.toggleItem(groupPosition, childPosition);
            }
        });

        // keyword is matched as literal text; if anything below throws, the catch leaves the
        // labels with whatever text they had.
        String regex = "";
        if(keyword != null && !keyword.equals("")) {
            try {
                // Pattern.quote makes the keyword literal, so a dot or bracket matches itself, and
                // CASE_INSENSITIVE lets "ab" find "AB".
                java.util.regex.Pattern regexPattern = java.util.regex.Pattern.compile(Pattern.quote(keyword),
                        Pattern.CASE_INSENSITIVE);
                java.util.regex.Matcher regexMatcher = regexPattern.matcher(childObj.getItemName());

                if (regexMatcher.find()) {
                    // group(0) keeps the case found in the name: keyword "ab" on name "xABy" gives
                    // "AB", which is then wrapped in bold colored markup. With no match, regex
                    // stays empty and replaceFirst only inserts an empty tag pair at the start.
                    regex = regexMatcher.group(0);
                }
                nameText = childObj.getItemName();
                // Html.fromHtml renders the wrapped match in bold with the color from ColorHolder;
                // quoteReplacement keeps any dollar sign or backslash in the inserted text
                // literal.
                binding.label3.setText(Html.fromHtml(nameText.replaceFirst(Pattern.quote(regex),
                        Matcher.quoteReplacement("<b><font color = '" + ColorHolder.getColor(parent.getContext()) + "'>" + regex + "</font></b>"))));

                regexPattern = java.util.regex.Pattern.compile(Pattern.quote(keyword),
                        Pattern.CASE_INSENSITIVE);
                regexMatcher = regexPattern.matcher(codeText);

                // If the code has no match, regex still holds the name's match, which cannot occur
                // in the code either, so replaceFirst leaves the code plain.
                if (regexMatcher.find()) {
                    regex = regexMatcher.group(0);
                }
                binding.label2.setText(Html.fromHtml(codeText.replaceFirst(Pattern.quote(regex),
                        Matcher.quoteReplacement("<b><font color = '" + ColorHolder.getColor(parent.getContext()) + "'>" + regex + "</font></b>"))));

                if(categoryCode != null && categoryCode.equals("09")) {
                    // category 09 shows the code in label1 and the remark in label2
                    if (regexMatcher.find()) {
                        regex = regexMatcher.group(0);
                    }
                    binding.label1.setText(Html.fromHtml(codeText.replaceFirst(Pattern.quote(regex),
                            Matcher.quoteReplacement("<b><font color = '" + ColorHolder.getColor(parent.getContext()) + "'>" + regex + "</font></b>"))));

                    regexPattern = java.util.regex.Pattern.compile(Pattern.quote(keyword),
                            Pattern.CASE_INSENSITIVE);
                    regexMatcher = regexPattern.matcher(rmrkText);

                    if (regexMatcher.find()) {
                        regex = regexMatcher.group(0);
                    }
                    // Overwrites label2, replacing the highlighted code set above with the
                    // highlighted remark.
                    binding.label2.setText(Html.fromHtml(rmrkText.replaceFirst(Pattern.quote(regex),
                            Matcher.quoteReplacement("<b><font color = '" + ColorHolder.getColor(parent.getContext()) + "'>" + regex + "</font></b>"))));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            binding.label3.setText(childObj.getItemName());
            binding.label2.setText(codeText);
            // Outside category 09, label1 shows the remark and label2 the code.
            binding.label1.setText(rmrkText);

            if(categoryCode != null && categoryCode.equals("09")){
                // category 09 shows the remark in label2 and the code in label1
                binding.label2.setText(rmrkText);
                binding.label1.setText(codeText);
                // Without a keyword, an empty code hides label1 only in category 09.
                if(codeText.isEmpty()) binding.label1.setVisibility(View.GONE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group_list.get(groupPosition).childItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group_list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return group_list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpandedped, View view, ViewGroup parent) {
        // Group rows are also inflated fresh and show only the title; the expanded flag is
        // ignored, since GroupClickIgnorer keeps groups from collapsing.
        SingleTextBindingBase binding = (SingleTextBindingBase) BindingInflater.inflate(parent, R.layout.expense_item_selection_group_layout, parent, false);
        binding.titleText.setText(group_list.get(groupPosition).title);
        return binding.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Every child is selectable; row taps are handled by the click listener set in
        // getChildView.
        return true;
    }
}
