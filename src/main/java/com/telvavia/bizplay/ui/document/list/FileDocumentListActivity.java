/*
 * Lets the user browse basic documents, narrow them by typing or by an Enter-key search, and close
 * the screen with a save button. onCreate reads the title and a preselected list from the intent
 * and then keeps three lists. allDocuments is refilled in place from the view model's docs
 * LiveData, and selectedDocuments is refilled from its selected-docs LiveData. filteredDocuments
 * is rebuilt on each keystroke. The inner DocumentListAdapter draws whichever list its contents
 * field points at and bolds the first case-insensitive match of its keyword, while Enter empties
 * allDocuments and asks the view model to search.
 */
package com.telvavia.bizplay.ui.document.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import b.h.l.f_2;

import app.databinding2.CheckItemBindingBase;
import app.databinding2.ToolbarListBinding3;
import app.document.list.BasicDocSearchViewModel;
import app.document.list.FileDocumentListToolbarListener;
import app.ui.HangulMatcher;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.L017_RES_BASIC_DOCU_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileDocumentListActivity extends BaseActivity {

    public String stateKey;
    public BasicDocSearchViewModel viewModel;
    public ToolbarListBinding3 listBinding;

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
        this.viewModel = new BasicDocSearchViewModel(getApplication());
        this.applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        this.initBinding(R.layout.activity_file_document_list, this.viewModel, 76);
        // this.binding is set by initBinding, so the cast must come after that call.
        this.listBinding = (ToolbarListBinding3) this.binding;
        f_2.a(this, this.listBinding.layoutFirst);
        this.listBinding.setModel(this.viewModel);
        this.listBinding.executePendingBindings();
        this.observeLoading();
        Intent intent = getIntent();
        ToolbarListBinding3 binding = this.listBinding;
        if (intent != null) {
            this.stateKey = intent.getStringExtra("TITLE");
            // The size of the intent's list is taken directly, so the launching intent must carry
            // L017_RES_BASIC_SELECTED, or size() throws NullPointerException.
            this.selectedDocuments = intent.getParcelableArrayListExtra("L017_RES_BASIC_SELECTED");
            String str = "" + this.selectedDocuments.size();
            // The view model receives the intent's list object itself. A few lines down,
            // selectedDocuments is pointed at a new empty list, so from then on it holds only what
            // the selected-docs observer copies in.
            this.viewModel.setDocs(this.selectedDocuments);
        }
        FlexibleToolBar flexibleToolBar = this.listBinding.toolBar;
        // stateKey holds the TITLE extra and becomes the toolbar title. It stays null when there
        // is no intent.
        flexibleToolBar.a(this.stateKey, getResources().getColor(R.color.color_747474));
        flexibleToolBar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        flexibleToolBar.setOnToolBarClickListener(new FileDocumentListToolbarListener(this));
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        this.listView = binding.listView;
        this.saveButton = binding.saveButton;
        this.searchEditText = binding.searchEdit;
        this.filteredDocuments = new ArrayList<>();
        this.allDocuments = new ArrayList<>();
        this.selectedDocuments = new ArrayList<>();
        this.adapter = new DocumentListAdapter(this);
        // contents refers to the allDocuments object itself. The docs observer's in-place clear
        // and addAll therefore show up in the list without contents being reassigned.
        this.adapter.contents = this.allDocuments;
        this.listView.setAdapter(this.adapter);

        this.viewModel.getDocsLiveData().observe(this, new Observer<ArrayList<L017_RES_BASIC_DOCU_REC>>() {
            @Override
            public void onChanged(ArrayList<L017_RES_BASIC_DOCU_REC> arrayList) {
                // The list is refilled in place instead of being replaced, so the adapter and the
                // filter loop keep pointing at the same object.
                FileDocumentListActivity.this.allDocuments.clear();
                FileDocumentListActivity.this.allDocuments.addAll(arrayList);
                FileDocumentListActivity.this.adapter.notifyDataSetChanged();
            }
        });
        this.viewModel.getSelectedDocsLiveData().observe(this, new Observer<ArrayList<L017_RES_BASIC_DOCU_REC>>() {
            @Override
            public void onChanged(ArrayList<L017_RES_BASIC_DOCU_REC> arrayList) {
                String str = arrayList.size() + " size";
                // The elements are copied into the activity's own list, replacing whatever it held
                // before.
                FileDocumentListActivity.this.selectedDocuments.clear();
                FileDocumentListActivity.this.selectedDocuments.addAll(arrayList);
                FileDocumentListActivity.this.adapter.notifyDataSetChanged();
            }
        });
        this.searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only key-down events are handled; up events return false and go on to the
                // default handling.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // The list is cleared before the search so old rows do not mix with the new
                // results, and shown again in place of a typed filter's rows (the list view is
                // told, as its count changed); every key-down is consumed even when it is not Enter.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    FileDocumentListActivity.this.allDocuments.clear();
                    FileDocumentListActivity.this.adapter.contents = FileDocumentListActivity.this.allDocuments;
                    FileDocumentListActivity.this.adapter.notifyDataSetChanged();
                    // The full typed text is passed untrimmed here, unlike the trimmed query the
                    // filter below uses.
                    FileDocumentListActivity.this.viewModel.search("1", FileDocumentListActivity.this.searchEditText.getText().toString());
                }
                return true;
            }
        });
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // An empty field restores the full list and clears the keyword, so getView draws
                // plain titles.
                if (charSequence.length() == 0) {
                    FileDocumentListActivity.this.adapter.contents = FileDocumentListActivity.this.allDocuments;
                    FileDocumentListActivity.this.adapter.keyword = "";
                } else {
                    FileDocumentListActivity.this.filteredDocuments.clear();
                    // Filtering runs only over documents already in allDocuments. The name and the
                    // query are both lowercased, and the query is also trimmed, before
                    // HangulMatcher.matchesChosung decides whether they match.
                    for (int i4 = 0; i4 < FileDocumentListActivity.this.allDocuments.size(); i4++) {
                        if (HangulMatcher.matchesChosung(FileDocumentListActivity.this.allDocuments.get(i4).basicDocuName.toLowerCase(), charSequence.toString().toLowerCase().trim())) {
                            FileDocumentListActivity.this.filteredDocuments.add(FileDocumentListActivity.this.allDocuments.get(i4));
                        }
                    }
                    String str = "" + FileDocumentListActivity.this.filteredDocuments.size();
                    FileDocumentListActivity.this.adapter.contents = FileDocumentListActivity.this.filteredDocuments;
                    // The highlight keyword is the untrimmed text, while matching used the trimmed
                    // text. For example, typing "Tax " filters with "tax", but getView looks for
                    // "Tax " to bold.
                    FileDocumentListActivity.this.adapter.keyword = charSequence.toString();
                }
                // Both branches end here, so the list redraws after every change, including a
                // change back to an empty field.
                FileDocumentListActivity.this.adapter.notifyDataSetChanged();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = "" + FileDocumentListActivity.this.selectedDocuments.size();
                // Closes the screen without setting a result.
                FileDocumentListActivity.this.finish();
            }
        });
    }

    public ListView listView;
    public Button saveButton;
    public EditText searchEditText;
    public ArrayList<L017_RES_BASIC_DOCU_REC> filteredDocuments;
    public ArrayList<L017_RES_BASIC_DOCU_REC> allDocuments;
    public ArrayList<L017_RES_BASIC_DOCU_REC> selectedDocuments;
    public DocumentListAdapter adapter;

    /**
     * Draws rows from contents, which must be assigned before the list view calls getCount.
     * Whether keyword is set decides if getView draws plain or highlighted titles.
     */
    public class DocumentListAdapter extends BaseAdapter {
        public List<L017_RES_BASIC_DOCU_REC> contents;
        public String keyword;

        public DocumentListAdapter(Context context) {
        }

        @Override
        public int getCount() {
            return this.contents.size();
        }

        @Override
        public Object getItem(int i) {
            return this.contents;
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions, so a row's id changes when the list is filtered.
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            String str;
            // A new row is inflated only when there is no view to reuse. Its ViewHolder is stored
            // as the root view's tag and read back for recycled rows.
            if (view == null) {
                CheckItemBindingBase checkItemBindingBase = (CheckItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.file_attach_item, viewGroup, false);
                viewHolder = new ViewHolder(checkItemBindingBase);
                viewHolder.rootView = checkItemBindingBase.getRoot();
                viewHolder.rootView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            String str2 = this.contents.get(i).basicDocuNo;
            L017_RES_BASIC_DOCU_REC l017_res_basic_docu_rec = this.contents.get(i);
            if (this.keyword == null || "".equals(this.keyword)) {
                // The title is the document number followed directly by the document name, with no
                // separator.
                viewHolder.binding.titleText.setText(str2 + l017_res_basic_docu_rec.basicDocuName);
            } else {
                String formatSuffix = l017_res_basic_docu_rec.basicDocuNo + l017_res_basic_docu_rec.basicDocuName;
                // The keyword and the matched text are treated as literal text, not as regex syntax
                Matcher matcher = Pattern.compile(Pattern.quote(this.keyword), 2).matcher(formatSuffix);
                // The flag 2 above is Pattern.CASE_INSENSITIVE. For example, keyword "re" on
                // "A01Receipt" finds "Re", spelled as it appears in the title. With no match, str
                // stays empty.
                if (matcher.find()) {
                    str = matcher.group(0);
                } else {
                    str = "";
                }
                TextView textView = viewHolder.binding.titleText;
                StringBuilder sb = new StringBuilder();
                sb.append("<b><font color = '");
                sb.append(f_2.c(FileDocumentListActivity.this.getApplicationContext()));
                sb.append("'>");
                sb.append(str);
                sb.append("</font></b>");
                // replaceFirst swaps only the first occurrence, and quoting keeps regex
                // characters, $ and backslash literal. For example, "A01Receipt" becomes
                // "A01<b><font ...>Re</font></b>ceipt" before Html.fromHtml renders it. An empty
                // str matches at index 0, so an empty bold tag lands at the start and the text
                // reads as plain.
                textView.setText(Html.fromHtml(formatSuffix.replaceFirst(Pattern.quote(str), Matcher.quoteReplacement(sb.toString()))));
            }
            return viewHolder.rootView;
        }

        /**
         * Holds a row's root view and its binding so that recycled rows can reuse them.
         */
        public class ViewHolder {
            public View rootView;
            public CheckItemBindingBase binding;

            public ViewHolder(CheckItemBindingBase checkItemBindingBase) {
                this.rootView = checkItemBindingBase.getRoot();
                this.binding = checkItemBindingBase;
            }
        }
    }
}
