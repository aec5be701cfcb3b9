/*
 * Lets the user pick documents from a searchable list and hand the picks to a callback. Tapping a
 * row toggles it in BasicDocSelectViewModel, and the save button passes getSelectedItems() to the
 * static selectionListener, if one is set, and then finishes. Results arrive as events on the view
 * model's error LiveData, as a TextPair with an empty title. Subtitle "BPCD_MBL_L017" points the
 * adapter at the loaded documents or shows an empty state, and "ITEM_CLICKED" only redraws. Typing
 * sets a local query, Enter runs a search, and the searchPending flag makes a later clearing of
 * the field run search again.
 */
package com.telvavia.bizplay.ui.document.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import app.databinding2.ToolbarListBinding3;
import app.model.receipt.TextPair;
import app.document.list.BasicDocSelectViewModel;
import app.document.list.FileDocumentAdapter;
import app.core.main.ui.document.list.FileDocumentListCopyToolbarListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.List;

public class FileDocumentListCopyActivity extends BaseActivity {

    /**
     * Becomes true after an Enter search with text, and is reset once clearing the field has run
     * search("", "") again.
     */
    public boolean searchPending;
    public EditText searchEditText;
    /**
     * The field is static, so every instance shares it and it outlives any single screen. It must
     * be set before save is pressed, or the selection is not delivered.
     */
    public static OnSelectionListener selectionListener;
    public FileDocumentAdapter adapter;
    public BasicDocSelectViewModel viewModel;
    public String title;
    public FlexibleToolBar toolBar;
    public ToolbarListBinding3 listBinding;
    public ListView listView;

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
        this.viewModel = new BasicDocSelectViewModel(getApplication());
        this.initBinding(R.layout.activity_file_document_list, this.viewModel, 76);
        this.observeLoading();
        this.listBinding = (ToolbarListBinding3) this.binding;
        this.applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        this.searchEditText = this.listBinding.searchEdit;
        this.listView = this.listBinding.listView;
        this.adapter = new FileDocumentAdapter();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The view model receives only the row position, so its document list must have
                // the same order as the adapter's list.
                FileDocumentListCopyActivity.this.viewModel.toggleSelection(i);
            }
        });
        this.listBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnSelectionListener listener = FileDocumentListCopyActivity.selectionListener;
                if (listener != null) {
                    // With no listener set, the selection is dropped and the screen just closes.
                    listener.onSelected(FileDocumentListCopyActivity.this.viewModel.getSelectedItems());
                }
                FileDocumentListCopyActivity.this.finish();
            }
        });
        this.viewModel.getErrorLiveData().observe(this, new Observer<TextPair>() {
            @Override
            public void onChanged(TextPair textPair) {
                // Only events with an empty title are handled; a null pair or a pair with a title
                // is ignored.
                if (textPair != null && textPair.title.isEmpty()) {
                    String str = textPair.subtitle;
                    // c keeps this value for any other subtitle, so neither branch below runs.
                    char c = 65535;
                    int hashCode = str.hashCode();
                    // The hash is only a quick first test; equals confirms the subtitle before c
                    // is set.
                    if (hashCode != 791770498) {
                        if (hashCode == 1740206811 && str.equals("ITEM_CLICKED")) {
                            c = 1;
                        }
                    } else if (str.equals("BPCD_MBL_L017")) {
                        c = 0;
                    }
                    if (c == 0) {
                        // A non-empty result shows the list; an empty one hides it and shows
                        // titleText in its place.
                        if (FileDocumentListCopyActivity.this.viewModel.getDocs().size() > 0) {
                            FileDocumentListCopyActivity.this.adapter.documents = FileDocumentListCopyActivity.this.viewModel.getDocs();
                            FileDocumentListCopyActivity.this.adapter.notifyDataSetChanged();
                            FileDocumentListCopyActivity.this.listBinding.layoutSecond.setVisibility(View.VISIBLE);
                            FileDocumentListCopyActivity.this.listBinding.titleText.setVisibility(View.GONE);
                            return;
                        }
                        FileDocumentListCopyActivity.this.listBinding.layoutSecond.setVisibility(View.GONE);
                        FileDocumentListCopyActivity.this.listBinding.titleText.setVisibility(View.VISIBLE);
                    } else if (c == 1) {
                        // A click event only redraws the rows the adapter already holds.
                        FileDocumentListCopyActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        this.searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only Enter on key-down triggers a search; everything else goes on to the default
                // handling.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                // Enter on an empty field is consumed but starts no search.
                if (!FileDocumentListCopyActivity.this.searchEditText.getText().toString().isEmpty()) {
                    FileDocumentListCopyActivity.this.searchPending = true;
                    // The local query is cleared and the typed text goes to search instead, while
                    // the adapter keeps that text as its highlight keyword.
                    FileDocumentListCopyActivity.this.viewModel.setQuery("");
                    FileDocumentListCopyActivity.this.adapter.keyword = FileDocumentListCopyActivity.this.searchEditText.getText().toString();
                    FileDocumentListCopyActivity.this.viewModel.search("1", FileDocumentListCopyActivity.this.searchEditText.getText().toString());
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
                if (charSequence.length() == 0) {
                    FileDocumentListCopyActivity.this.adapter.keyword = "";
                    FileDocumentListCopyActivity.this.viewModel.setQuery("");
                    // search("", "") runs only when an Enter search has happened since the field
                    // was last cleared. Its return skips the adapter refresh below.
                    if (FileDocumentListCopyActivity.this.searchPending) {
                        FileDocumentListCopyActivity.this.viewModel.search("", "");
                        FileDocumentListCopyActivity.this.searchPending = false;
                        return;
                    }
                } else {
                    // The query and the keyword both use the trimmed text, so "abc " and "abc"
                    // give the same filter.
                    FileDocumentListCopyActivity.this.viewModel.setQuery(charSequence.toString().trim());
                    FileDocumentListCopyActivity.this.adapter.keyword = charSequence.toString().trim();
                }
                FileDocumentListCopyActivity.this.adapter.documents = FileDocumentListCopyActivity.this.viewModel.getDocs();
                FileDocumentListCopyActivity.this.adapter.notifyDataSetChanged();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            this.title = intent.getStringExtra("TITLE");
            this.viewModel.restoreState(intent.getExtras());
        }
        this.toolBar = this.listBinding.toolBar;
        // title comes from the TITLE extra and its length is read directly, so the launching
        // intent must carry TITLE.
        this.toolBar.setToolBarTitleMaxLength(this.title.length());
        this.toolBar.a(this.title, getResources().getColor(R.color.color_747474));
        this.toolBar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        this.toolBar.setOnToolBarClickListener(new FileDocumentListCopyToolbarListener(this));
        // The first load runs last, after the extras are restored into the view model and every
        // listener is registered.
        this.viewModel.search("", "");
    }

    public interface OnSelectionListener {
        void onSelected(List<ExtraAPPR_DOCU_REC> list);
    }
}
