/*
 * Binds contact records to checkable RecyclerView rows and highlights the current search word in
 * each text field. The owning screen sets contacts and searchWord directly and must call
 * notifyDataSetChanged after replacing them. Each bind attaches fresh click listeners to the
 * checkbox and to the row, and both forward the row's position to listener.
 */
package app.receipt.contact.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.h.l.f_2;
import androidx.databinding.DataBindingUtil;

import app.databinding2.TextCheckBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReceiptContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The click listeners cast this field to ReceiptListContactActivity.ContactSelectionListener,
     * so it must hold one of those before any row is clicked.
     */
    public SelectionListener listener;
    public String searchWord;
    public ArrayList<BP_EMPL_REC> contacts = new ArrayList<>();

    public ReceiptContactAdapter() {
        searchWord = "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ContactViewHolder viewHolder = (ContactViewHolder) holder;
        final BP_EMPL_REC contact = contacts.get(position);
        // Show checked or not.
        viewHolder.binding.checkBox.setChecked(contact.checked);
        // Show highlights
        String highlightTextColor;
        // A null or empty word takes the plain-text branch below. Any other word is quoted, so
        // characters such as '.' or '*' match literally, and it is matched case-insensitively.
        if (searchWord != null && !searchWord.isEmpty()) {
            String patternKey = "";
            Pattern pattern = Pattern.compile(Pattern.quote(searchWord), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(contact.getItemName());
            // group(0) keeps the text's own casing, so the replace below finds that exact span.
            // Example: the word "kim" in "Kim Lee" gives patternKey "Kim", and only "Kim" is
            // wrapped in b and font tags while " Lee" stays as it is. If nothing matches,
            // patternKey stays empty, and the empty pattern inserts an empty highlight at the
            // start, so the visible text is unchanged.
            if (matcher.find())
                patternKey = matcher.group(0);
            String bElement = "<b>";
            highlightTextColor = f_2.c(viewHolder.itemView.getContext());
            String bElement2 = "</b>";
            String patternKey2 = bElement + "<font color = '" + highlightTextColor + "'>" + patternKey + "</font>" + bElement2;
            // quoteReplacement stops a '$' or '\' in the matched text from being read as a group
            // reference; only the first occurrence is wrapped.
            String contactName = contact.getItemName().replaceFirst(Pattern.quote(patternKey), Matcher.quoteReplacement(patternKey2));

            viewHolder.binding.secondText.setText(Html.fromHtml(contactName));
            Matcher matcher1 = pattern.matcher(contact.subtitle);
            if (matcher1.find())
                patternKey = matcher1.group(0);
            patternKey2 = "<b>" + "<font color = '" + f_2.c(viewHolder.itemView.getContext()) + "'>" + patternKey + "</font>" + "</b>";
            contactName = contact.subtitle.replaceFirst(Pattern.quote(patternKey), Matcher.quoteReplacement(patternKey2));
            viewHolder.binding.firstText.setText(Html.fromHtml(contactName));

            // The division and job fields are shown with a " | " prefix, or as empty text when
            // null. The prefix itself is part of the searched text.
            Matcher detail = pattern.matcher(contact.dvsnNm != null ? " | " + contact.dvsnNm : "");
            if (detail.find())
                patternKey = detail.group(0);
            contactName = (contact.dvsnNm != null ? " | " + contact.dvsnNm : "").replaceFirst(Pattern.quote(patternKey), Matcher.quoteReplacement("<b>" + "<font color = '" + f_2.c(viewHolder.itemView.getContext()) + "'>" + patternKey + "</font>" + "</b>"));
            viewHolder.binding.fourthText.setText(Html.fromHtml(contactName));

            Matcher detail2Matcher = pattern.matcher(contact.jbclNm != null ? " | " + contact.jbclNm : "");
            if (detail2Matcher.find())
                patternKey = detail2Matcher.group(0);

            contactName = (contact.jbclNm != null ? " | " + contact.jbclNm : "").replaceFirst(Pattern.quote(patternKey), Matcher.quoteReplacement("<b>" + "<font color = '" + f_2.c(viewHolder.itemView.getContext()) + "'>" + patternKey + "</font>" + "</b>"));
            viewHolder.binding.thirdText.setText(Html.fromHtml(contactName));
        } else {
            // Plain setText here also drops highlight spans left by an earlier bind of this
            // recycled holder.
            viewHolder.binding.secondText.setText(contact.getItemName());
            viewHolder.binding.firstText.setText(contact.subtitle);
            viewHolder.binding.fourthText.setText(contact.dvsnNm != null ? " | " + contact.dvsnNm : "");
            viewHolder.binding.thirdText.setText(contact.jbclNm != null ? " | " + contact.jbclNm : "");
        }

        // Both listeners capture the position and contact of this bind; each rebind replaces them
        // with a new pair.
        viewHolder.binding.checkBox.setOnClickListener(new SelectContactClickListener(this, position, contact, viewHolder));
        viewHolder.binding.layout.setOnClickListener(new SelectCheckClickListener(this, position, contact, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        // Inflated against parent without attaching, so the row gets the RecyclerView's layout
        // params; there is a single view type.
        TextCheckBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.receipt_list_contact_items, parent, false);
        return new ContactViewHolder(binding, null);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /** Told the position of a contact whose selection was toggled. */
    public interface SelectionListener {
        void onSelectionChanged(int index);
    }

    /**
     * Keeps the data binding so onBindViewHolder reaches the row's views without findViewById
     * lookups.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextCheckBinding binding;

       public ContactViewHolder(TextCheckBinding binding, final SelectContactClickListener selectClickListener) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
