/*
 * Feeds an expandable list of employee or item records grouped under titled headers. The screen
 * replaces the public groups list and searchWord, then calls notifyDataSetChanged. Each child row
 * shows a radio button in single-select mode or a checkbox otherwise, plus a usage checkbox unless
 * hidden. Every click is passed with its group and child positions to the ChildClickListener.
 * While searchWord is non-empty, the first case-insensitive match in the name and subtitle is
 * drawn bold and coloured.
 */
package app.receipt.detail.employee;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.databinding2.OptionsBaseBinding;
import app.databinding2.SingleTextBindingBase;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmployeeListAdapter extends BaseExpandableListAdapter {
    /**
     * True shows a radio button per row instead of a checkbox. What a click does is left to the
     * listener.
     */
    public boolean singleSelect;
    /**
     * Hides only the usage checkbox; the selection control still shows.
     */
    public boolean hideCheckbox;

    /**
     * Text to highlight. Null or empty shows names and subtitles as plain text.
     */
    public String searchWord;
    public ArrayList<ReceiptItemGroup> groups;
    /**
     * Called for every row, selection and usage click without a null check, so it must be set
     * before rows are tapped.
     */
    public ChildClickListener listener;

    public EmployeeListAdapter() {
        groups = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).childItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public BP_EMPL_REC getChild(int groupPosition, int childPosition) {
        // Each group's children are cast to BP_EMPL_REC, so only such records may be placed in
        // groups.
        return (BP_EMPL_REC) groups.get(groupPosition).childItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, and these shift whenever a search rebuilds groups, so they are
     * reported as unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call; convertView is not reused.
        SingleTextBindingBase binding = (SingleTextBindingBase) c.b.a.a.a_2.a(parent, R.layout.expense_item_selection_group_layout, parent, false);
        binding.titleText.setText(groups.get(groupPosition).title);

        return binding.getRoot();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BP_EMPL_REC child = getChild(groupPosition, childPosition);
        OptionsBaseBinding binding = (OptionsBaseBinding) c.b.a.a.a_2.a(parent, R.layout.expense_item_selection_child_layout, parent, false);

        // 사용 선택 여부 checkbox
        if (hideCheckbox) binding.usageCheckBox.setVisibility(View.GONE);

        if (singleSelect) {
            binding.radioButton.setVisibility(View.VISIBLE);
            binding.checkBox.setVisibility(View.GONE);
            binding.radioButton.setChecked(child.checked);
            binding.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChildClick(groupPosition, childPosition);
                }
            });
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.radioButton.setVisibility(View.GONE);
            binding.checkBox.setChecked(child.checked);
            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChildClick(groupPosition, childPosition);
                }
            });
        }

        // Tapping anywhere on the row acts the same as tapping its radio button or checkbox.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildClick(groupPosition, childPosition);
            }
        });

        // A usageFlag of "0" marks the record as used and checks the box; any other value leaves
        // it unchecked.
        binding.usageCheckBox.setChecked(child.usageFlag.equals("0"));
        binding.usageCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUsageClick(groupPosition, childPosition);
            }
        });

        // The subtitle view is hidden for a null or empty subtitle, whether or not a search is
        // active.
        binding.subtitleText.setVisibility((child.subtitle == null || child.subtitle.equals("")) ? View.GONE : View.VISIBLE);
        if (searchWord != null && !searchWord.isEmpty()) {
            // Pattern.quote makes the search word literal, so a dot or bracket matches itself. For
            // example, "kim" finds "Kim" in "Kim Minsu", and that text keeps its original case
            // inside the bold font tag.
            Pattern pattern = Pattern.compile(Pattern.quote(searchWord), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(child.getItemName());
            String targetString = "";
            // With no match targetString stays empty. Replacing an empty pattern inserts an empty
            // bold tag at the start, so the name shows unchanged.
            if (matcher.find()) targetString = matcher.group(0);
            binding.nameText.setText(Html.fromHtml(child.getItemName().replaceFirst(Pattern.quote(targetString), Matcher.quoteReplacement("<b><font color = '" + ((b.h.l.f_2) null).c(parent.getContext()) + "'>" + targetString + "</font></b>"))));

            // 부제목에서 찾지 못하면 이름에서 찾은 문자열을 그대로 사용
            if (child.subtitle != null) {
                matcher = pattern.matcher(child.subtitle);
                if (matcher.find()) targetString = matcher.group(0);
                binding.subtitleText.setText(Html.fromHtml(child.subtitle.replaceFirst(Pattern.quote(targetString), Matcher.quoteReplacement("<b><font color = '" + ((b.h.l.f_2) null).c(parent.getContext()) + "'>" + targetString + "</font></b>"))));
            }
        } else {
            binding.nameText.setText(child.getItemName());
            binding.subtitleText.setText(child.subtitle);
        }
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * onChildClick covers the row, radio button and checkbox; onUsageClick covers only the usage
     * checkbox.
     */
    public interface ChildClickListener {
        void onChildClick(int groupPosition, int childPosition);

        void onUsageClick(int groupPosition, int childPosition);
    }
}
