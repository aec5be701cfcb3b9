/*
 * Fills a list of L017 basic documents, each row showing number and name with a checkbox that
 * mirrors the record's checked flag. With a non-empty keyword, the first case-insensitive match is
 * wrapped in bold colored HTML and rendered with Html.fromHtml.
 */
package app.document.list;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding2.CheckItemBindingBase;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.L017_RES_BASIC_DOCU_REC;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileDocumentAdapter extends BaseAdapter {
    public String keyword;
    public ArrayList<L017_RES_BASIC_DOCU_REC> documents = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return documents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckItemBindingBase binding = (CheckItemBindingBase) c.b.a.a.a_2.a(parent, R.layout.file_attach_item, parent, false);

        L017_RES_BASIC_DOCU_REC data = documents.get(position);

        binding.titleText.setText(data.basicDocuNo.concat(" ").concat(data.basicDocuName));
        binding.checkBox.setChecked(data.checked);

        if (keyword != null && !"".equals(keyword)) {
            String strMatch = "";
            // The highlighted title joins number and name without the space of the plain title:
            // keyword "ab" on "D1" and "Abc" searches "D1Abc", matches "Ab" and wraps it.
            String strData = data.basicDocuNo + data.basicDocuName;
            // the keyword is matched literally, ignoring case
            Matcher m = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(strData);
            if (m.find()) {
                strMatch = m.group(0);
            }
            // With no match strMatch is empty, so the empty pattern matches at the start and only
            // empty tags go before the text; quoteReplacement keeps a dollar sign or backslash
            // literal.
            binding.titleText.setText(Html.fromHtml((data.basicDocuNo + data.basicDocuName).replaceFirst(Pattern.quote(strMatch), Matcher.quoteReplacement("<b><font color = '" + b.h.l.f_2.c(parent.getContext()) + "'>" + strMatch + "</font></b>"))));
        } else {
            binding.titleText.setText(data.basicDocuNo.concat(" ").concat(data.basicDocuName));
        }

        return binding.getRoot();
    }
}
