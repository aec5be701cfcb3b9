/*
 * Backs an expandable list of card approvals that can be attached as receipts. Each group is one
 * item, and its single child row repeats the same item with more detail. Selection lives in the
 * static selectedAttachments list, which the confirm listener and data observer also read and
 * rewrite. In single-select mode it holds at most one item and a radio button shows the choice.
 * Otherwise checkboxes toggle membership together with each item's checked flag. Group titles can
 * highlight the first case-insensitive match of searchKeyword.
 */
package receipt.multiselect;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import b.h.l.f_2;

import app.databinding2.RadioOptionBinding2;
import app.databinding2.ReceiptSelectBinding;
import app.form.state.ApprovalData;
import app.model.attachment.AttachmentItem;

import common.build.outline.support.OutlineSupport;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.AnimatedExpandableListView;
import com.telvavia.bizplay.model.receipt.detail.item.ATT_RCPT_REC;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiSelectAdapter extends AnimatedExpandableListView.ExpandableBaseAdapter {

    /**
     * Static, so the selection is shared by every adapter instance and outlives any one activity
     * until something clears it.
     */
    public static List<AttachmentItem> selectedAttachments = new ArrayList<>();
    public Context context;
    public List<AttachmentItem> items;
    public AnimatedExpandableListView listView;
    public String searchKeyword;
    public boolean singleSelect;

    public MultiSelectAdapter(Context context, AnimatedExpandableListView listView, ApprovalData dataset) {
        this.context = context;
        this.listView = listView;
        Bundle bundle = dataset.accessor.getBaseData().bundle;
        // Single select is on only when the bundle has the key and its value is true. A missing
        // key means multi-select.
        boolean SINGLESELECT = bundle.containsKey("SINGLE_SELECT") && bundle.getBoolean("SINGLE_SELECT");
        this.singleSelect = SINGLESELECT;
    }

    @Override
    public View getChildContentView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child position is ignored, because each group's detail row shows its own group item.
        final AttachmentItem item = (AttachmentItem) items.get(groupPosition);
        ReceiptSelectBinding binding;
        View view = convertView;
        // A new row is inflated only when there is no recycled view, and the binding is kept in
        // the tag so recycled rows can rebind.
        if(view == null) {
            binding = (ReceiptSelectBinding) OutlineSupport.inflate(parent,R.layout.item_orig_doc_sub_item,parent,false);
            binding.setItem(item);
            binding.executePendingBindings();
            view = binding.getRoot();
            view.setTag(binding);
        }
        else
            binding = (ReceiptSelectBinding) view.getTag();

        binding.setItem(item);
        binding.executePendingBindings();

        return view;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (AttachmentItem)items.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return (AttachmentItem)items.get(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final AttachmentItem item = (AttachmentItem) items.get(groupPosition);
        View view;
        RadioOptionBinding2 binding;
        if(convertView == null) {
            binding = (RadioOptionBinding2) OutlineSupport.inflate(parent,R.layout.item_orig_doc,parent,false);
            binding.setItem(item);
            binding.executePendingBindings();
            view = binding.getRoot();
            view.setTag(binding);
        }
        else
        {
            view = convertView;
            binding = (RadioOptionBinding2) view.getTag();
        }
        // Exactly one of the radio button and the checkbox is visible, depending on the mode.
        binding.radioButton.setVisibility(singleSelect ? View.VISIBLE : View.GONE);
        binding.checkBox.setVisibility(singleSelect ? View.GONE : View.VISIBLE);

        if (singleSelect) {
            // Only the first selected entry counts in single-select mode. With nothing selected,
            // the radio's previous checked state is left as it was.
            if (selectedAttachments.size() > 0)
                binding.radioButton.setChecked(item.equals(selectedAttachments.get(0)));
        }
        else {
            binding.checkBox.setTag(groupPosition);
            binding.checkBox.setChecked(item.checked);
        }

        // Tapping the content area only expands or collapses the group. Selection is handled on
        // the root layout.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listView.isGroupExpanded(groupPosition)) { // Collapse list item
                    listView.collapseGroupAnimated(groupPosition);
                } else { // Expand List Item
                    listView.expandGroupAnimated(groupPosition);
                }
            }
        });
        // Single select replaces the whole selection with this item. Multi select adds or removes
        // it and keeps item.checked in step, so the checkbox state and list membership agree.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (singleSelect) {
                    selectedAttachments.clear();
                    selectedAttachments.add(item);
                }
                else
                {
                    if(item.checked)
                    {
                        selectedAttachments.remove(item);
                        item.checked=false;
                    }
                    else
                    {
                        selectedAttachments.add(item);
                        item.checked=true;
                    }
                }
                // A full redraw is needed so other rows' radio buttons uncheck after a
                // single-select change.
                notifyDataSetChanged();
            }
        });
        //Search highlight
        if(searchKeyword != null) {
            String formattedText = "";
            if(!"".equals(searchKeyword))
            {
                // The keyword is quoted before it is compiled, so characters such as '.' or
                // '(' in it match as plain text.
                Pattern searchPattern = Pattern.compile(Pattern.quote(searchKeyword), Pattern.CASE_INSENSITIVE);
                // The match keeps the title's own casing. For example, keyword "caf" in "Cafe
                // Latte" yields "Caf", so the result reads bold "Caf" plus "e Latte".
                Matcher searchMatcher = searchPattern.matcher(item.title);

                // With no match, formattedText stays "", so replaceFirst inserts an empty bold
                // span at the start and the visible title is unchanged.
                if (searchMatcher.find())
                    formattedText = searchMatcher.group(0);

                // Only the first match is wrapped in bold colored HTML. The matched text is quoted
                // again for replaceFirst.
                binding.subtitleText.setText(Html.fromHtml(item.title.replaceFirst(Pattern.quote(formattedText), "<b><font color = '" + f_2.c(context) + "'>" + Matcher.quoteReplacement(formattedText) + "</font></b>")));
            }
            else //Search keyword is empty
                binding.subtitleText.setText(item.title);
        }
        else
            binding.subtitleText.setText(item.title);

        return view;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so they change whenever items are replaced or reordered.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


    /**
     * Builds new records on every call, mapping apvDt to itemName, cardNo to itemNo and apvSeq to
     * attSeq. Callers get copies, not the selected items.
     */
    public ArrayList<ATT_RCPT_REC> getSelectedRecords() {
        ArrayList<ATT_RCPT_REC> records = new ArrayList<>();
        for(int counter = 0;counter < selectedAttachments.size();counter++)
        {
            ATT_RCPT_REC att_rcpt_rec = new ATT_RCPT_REC();
            AttachmentItem selected = selectedAttachments.get(counter);
            att_rcpt_rec.itemName = selected.apvDt;
            att_rcpt_rec.itemNo = selected.cardNo;
            att_rcpt_rec.attSeq = selected.apvSeq;
            records.add(att_rcpt_rec);

        }
        return records;
    }
}
