/*
 * Supplies an expandable list with groups of usage records and inflates a fresh binding for each
 * group and child row. Three specially titled groups show as short headers with no arrow, and
 * other groups show as taller rows with an arrow. Each child row shows a radio button whose
 * checked state is derived from the three selected fields, plus a checkbox and the item name with
 * the search match highlighted. Tapping a child row rewrites those fields, stores the record as
 * the activity's selected record through the ListItemListener, and redraws the list so that only
 * the matching row stays checked.
 */
package app.receipt.favorite;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.databinding.BindingInflater;
import app.databinding2.IconLabelBinding;
import app.databinding2.TranKindBinding;
import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L004_TRAN_KIND_REC;
import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;
import receipt.detail.group.ReceiptItemGroup;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UsageExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Text to highlight in child item names; when null or empty, names are shown unchanged.
     */
    public String searchPattern;
    /**
     * Must be a ListItemListener before any child row is tapped, because the click handler casts
     * it to reach the activity.
     */
    public ItemClickListener itemListener;
    public ArrayList<ReceiptItemGroup> groups;
    /**
     * A row is checked only when its groupIndex, kindIndex and content type all equal these
     * fields. Because the kind starts at -1, no row starts checked unless its kindIndex is -1.
     */
    public int selectedGroupCode = 0, selectedKindCode = -1, selectedContType = 0;
    public UsageGroupListener groupListener;

    /**
     * Declares no methods, so the click handler casts the listener to ListItemListener to act on a
     * tap.
     */
    public interface ItemClickListener {
    }

    public UsageExpandableAdapter() {
        this.groups = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPos) {
        return this.groups.get(groupPos).childItems.size();
    }

    @Override
    public Object getGroup(int groupPos) {
        return this.groups.get(groupPos);
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        return this.groups.get(groupPos).childItems.get(childPos);
    }

    @Override
    public long getGroupId(int groupPos) {
        return groupPos;
    }

    /**
     * Child ids are the child position alone, so the first child of each group gets id 0.
     */
    @Override
    public long getChildId(int groupPos, int childPos) {
        return childPos;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {
        ReceiptItemGroup group = this.groups.get(groupPos);
        // A new view is inflated on every call and convertView is never reused.
        final IconLabelBinding binding = (IconLabelBinding) BindingInflater.inflate(parent, R.layout.activity_usage_group, parent, false);
        binding.label.setText(group.title);
        binding.icon.setBackgroundResource(isExpanded ? R.drawable.arrow_close : R.drawable.arrow_expand);
        LinearLayout.LayoutParams params;
        // Groups titled by usage_select_006, 003 or 004 become 40dp headers with no arrow and no
        // click listener, and all others get the arrow and a 67dp row. At a display density of
        // 2.0, for example, these are 80px and 134px.
        if (group.title.equals(parent.getContext().getResources().getString(R.string.usage_select_006)) || group.title.equals(parent.getContext().getResources().getString(R.string.usage_select_003)) || group.title.equals(parent.getContext().getResources().getString(R.string.usage_select_004))) {
            binding.icon.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(null);
            params = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, parent.getContext().getResources().getDisplayMetrics());
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            params = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, parent.getContext().getResources().getDisplayMetrics());
        }
        params.weight = -1.0f;
        binding.container.setLayoutParams(params);
        return binding.getRoot();
    }

    @Override
    public View getChildView(final int groupPos, final int childPos, boolean isLastChild, View convertView, final ViewGroup parent) {
        final TranKindBinding binding = (TranKindBinding) ((BindingInflater) null).inflate(parent, R.layout.activity_usage_item, parent, false);
        // Any exception while filling the row is printed, and the partly bound row is still
        // returned.
        try {
            final ReceiptItemGroup group = this.groups.get(groupPos);
            final L004_TRAN_KIND_REC record = (L004_TRAN_KIND_REC) getChild(groupPos, childPos);
            binding.setTranKind(record);
            binding.setItemViewModel(this);
            // Group and child positions are stored as tags on the radio button; the CONT_TYPE tag
            // set below is read back when the row is tapped.
            binding.radioButton.setTag(R.id.GROUP_POSITION, Integer.valueOf(groupPos));
            binding.radioButton.setTag(R.id.CHILD_POSITION, Integer.valueOf(childPos));
            boolean ASSET_CONT_GB;
            // Rows in the usage_select_006 group use content type 0 and all other rows use 1. A
            // record listed in both groups is therefore checked only in the group whose type
            // equals selectedContType.
            if (group.title.equals(parent.getContext().getResources().getString(R.string.usage_select_006))) {
                binding.radioButton.setTag(R.id.CONT_TYPE, 0);
                ASSET_CONT_GB = this.selectedGroupCode == record.groupIndex && selectedKindCode == record.kindIndex && selectedContType == 0;
                binding.radioButton.setChecked(ASSET_CONT_GB);
            } else {
                binding.radioButton.setTag(R.id.CONT_TYPE, 1);
                ASSET_CONT_GB = this.selectedGroupCode == record.groupIndex && selectedKindCode == record.kindIndex && selectedContType == 1;
                binding.radioButton.setChecked(ASSET_CONT_GB);
            }
            binding.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the tapped row's indexes and type, then calls notifyDataSetChanged so
                    // that getChildView checks every visible row against them again.
                    selectedGroupCode = record.groupIndex;
                    selectedKindCode = record.kindIndex;
                    // The tag holds an Integer, which is unboxed here to 0 or 1.
                    selectedContType = (int) binding.radioButton.getTag(R.id.CONT_TYPE);
                    ((ListItemListener) itemListener).activity.viewModel.setSelectedRecord((L004_TRAN_KIND_REC) UsageSelectListActivity.getListAdapter(((ListItemListener) itemListener).activity).getChild(groupPos, childPos));
                    UsageSelectListActivity.getListAdapter(((ListItemListener) itemListener).activity).notifyDataSetChanged();
                    ((ListItemListener) itemListener).activity.setConfirmEnabled(((ListItemListener) itemListener).activity.viewModel.getSelectedRecord() == null);
                }
            });
            // The checkbox is checked when bookKindGb is "0", and it is hidden for rows in the
            // usage_select_006 group.
            binding.checkBox.setChecked(record.bookKindGb.equals("0"));
            if (group.title.equals(parent.getContext().getResources().getString(R.string.usage_select_006))) {
                binding.checkBox.setVisibility(View.GONE);
            } else {
                binding.checkBox.setVisibility(View.VISIBLE);
            }
            if (this.searchPattern == null || this.searchPattern.isEmpty()) {
                binding.textSecond.setText(record.getItemName());
            } else {
                String value;
                // Pattern.quote makes the search text literal, so characters such as "." or "("
                // match only themselves, and matching ignores case.
                Matcher matcher = Pattern.compile(Pattern.quote(this.searchPattern), Pattern.CASE_INSENSITIVE).matcher(record.getItemName());
                if (matcher.find()) {
                    value = matcher.group(0);
                } else {
                    value = "";
                }
                // The first match is wrapped in bold, colored font tags and rendered as HTML,
                // keeping the name's own letter case. For example, a search for "ab" on "xABy"
                // gives "x<b><font…>AB</font></b>y". With no match the value is empty, so empty
                // tags go at the start and the name shows unhighlighted.
                binding.textSecond.setText(Html.fromHtml(record.getItemName().replaceFirst(Pattern.quote(value), Matcher.quoteReplacement("<b><font color = '" + ((f_2) null).b(parent.getContext()) + "'>" + value + "</font></b>"))));
            }
            // A null or empty memo hides the first text line instead of leaving a blank gap.
            if (record.memo == null || record.memo.isEmpty()) {
                binding.textFirst.setText("");
                binding.textFirst.setVisibility(View.GONE);
            } else {
                binding.textFirst.setText(record.memo);
                binding.textFirst.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        // Every child reports itself selectable, so the list delivers clicks on it.
        return true;
    }
}
