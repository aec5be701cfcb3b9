/*
 * Shows the selectable items as an expandable list: each ReceiptItemGroup is a header and its
 * childItems are radio rows. getChildView picks the top and description texts by the item's
 * concrete type. When keyword is set, it bolds and colours the first case-insensitive match in
 * each text. Tapping a row goes through clickListener to the activity's view model, which records
 * the selection, and then enables the confirm button only if a selection exists. Ids are plain
 * positions and are declared unstable.
 */
package app.receipt.detail.content;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.databinding2.RadioItemBindingBase;
import app.databinding2.SingleTextBindingBase;
import receipt.detail.group.ReceiptItemGroup;

import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.API_ITEM_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_ADDN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.CAR_MAGR_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity.ChildClickHandler;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentSelectionAdapter extends BaseExpandableListAdapter {

    /**
     * Search text to highlight. When null or empty, both texts are shown plain.
     */
    public String keyword;
    /**
     * The owner replaces this list and then notifies the adapter. The adapter renders whatever
     * list it holds.
     */
    public ArrayList<ReceiptItemGroup> groups = new ArrayList<>();
    /**
     * Must be a ChildClickHandler, because row taps cast to it to reach the activity; any other
     * implementation throws ClassCastException.
     */
    public ChildClickListener clickListener;

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).childItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).childItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int chidPosition) {
        return chidPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates a new binding on every call and ignores the recycled view, so each row is built
     * from scratch.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean lastChild, View view, final ViewGroup parent) {
        final ChildItem item = this.groups.get(groupPosition).childItems.get(childPosition);

        RadioItemBindingBase binding = (RadioItemBindingBase) c.b.a.a.a_2.a(parent, R.layout.content_selection_child_item_layout, parent, false);
        // The radio button mirrors item.checked, which the view model sets, so on screen it
        // changes only when rows are rebuilt.
        binding.radioButton.setChecked(item.checked);
        // Row tap: the view model marks this child selected, then the confirm button is enabled
        // only if a selected item exists afterwards.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChildClickHandler) ContentSelectionAdapter.this.clickListener).activity.contentViewModel.selectItem(groupPosition, childPosition);

                ((ChildClickHandler) ContentSelectionAdapter.this.clickListener).activity.listBinding.confirmButton.setEnabled(((ChildClickHandler) ContentSelectionAdapter.this.clickListener).activity.contentViewModel.getSelectedItem() != null);
            }
        });

        String topText;
        String descText = "";
        String name = "";
        String memo = "";
        // By default the top text is the item name and there is no description. Each of the three
        // record types below supplies its own memo as the description.
        topText = item.getItemName();
        if (item instanceof BP_ADDN_REC) {
            descText = ((BP_ADDN_REC) item).addnMemo;
            name = descText;
        } else if (item instanceof API_ITEM_REC) {
            descText = ((API_ITEM_REC) item).apiMemo;
            name = descText;
        } else if (item instanceof CAR_MAGR_REC) {
            descText = ((CAR_MAGR_REC) item).carMemo;
            name = descText;
            // For car records, the top text is the item number instead of the name.
            topText = item.itemNo;
        }
        // Hides the description when the memo is null or empty. For an item of none of the three
        // types, name stays empty, so the description is hidden.
        binding.nameText.setVisibility((name == null || descText.isEmpty()) ? View.GONE : View.VISIBLE);
        if (this.keyword == null || TextUtils.isEmpty(this.keyword)) {
            binding.nameText.setText(name);
            binding.memoText.setText(topText);
        } else {
            // the typed keyword is matched as plain text, not as a regular expression
            Pattern p = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
            // Only the first match is highlighted. With keyword "ab" and top text "xAbyab", find()
            // returns "Ab", and replaceFirst wraps exactly that text in bold coloured markup,
            // leaving the later "ab" plain.
            Matcher m = p.matcher(topText);
            // Stays empty when nothing matches. Replacing an empty pattern then inserts an empty
            // tag pair at the start, so the visible text is unchanged.
            String topMatch = "";
            if (m.find()) {
                topMatch = m.group(0);
            }
            // Both the match and the replacement are quoted, so regex symbols and "$" in the text
            // are taken literally.
            binding.memoText.setText(Html.fromHtml(topText.replaceFirst(Pattern.quote(topMatch),
                    Matcher.quoteReplacement(c.b.a.a.a_2.a("<b><font color = '").append(f_2.c(parent.getContext())).append("'>").append(topMatch).append("</font></b>").toString()))));
            // The description uses the same pattern. memo stays empty when nothing matches, with
            // the same harmless result as above.
            if (name != null) {
                m = p.matcher(name);
                if (m.find()) {
                    memo = m.group(0);
                }
                // The result is parsed as HTML, so angle brackets or entities in the memo act as
                // markup.
                binding.nameText.setText(Html.fromHtml(descText.replaceFirst(Pattern.quote(memo),
                        Matcher.quoteReplacement(c.b.a.a.a_2.a("<b><font color = '").append(f_2.c(parent.getContext())).append("'>").append(memo).append("</font></b>").toString()))));
            }
        }

        return binding.getRoot();
    }

    /**
     * Every row is selectable; the row's own click listener does the actual selection.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Header shows the group's title and is also inflated anew on each call.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        SingleTextBindingBase binding = (SingleTextBindingBase) c.b.a.a.a_2.a(parent, R.layout.expense_item_selection_group_layout, parent, false);
        binding.titleText.setText(this.groups.get(groupPosition).title);
        return binding.getRoot();
    }

    /** Row actions of the list: a row tapped, and "write it myself" chosen. */
    public interface ChildClickListener {
        void onChildClick(int groupPosition, int childPosition);

        void writingButton();
    }
}
