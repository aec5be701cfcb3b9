/*
 * Lets the user pick a content item from a grouped, searchable expandable list, or write a free
 * text instead. onCreate builds the view model and binding, wires the list, search box and confirm
 * button to listener classes, and reads the title, API key and optional MGMT_VALIDATE_ITEM record
 * from the intent. It then reacts to view-model events, refilling the adapter with the filtered
 * groups and expanding them on list loads. Row taps reach the view model through ChildClickHandler
 * and childClickListener, and the confirm button is kept enabled only while the view model reports
 * a selected item. Free text is typed in ContentTextActivity under request code 4178, and
 * onActivityResult wraps it into a ChildItem that becomes this screen's result.
 */
package com.telvavia.bizplay.ui.receipt.detail.content;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import app.model.receipt.TextPair;
import app.databinding2.ExpandableListBinding;
import app.receipt.detail.content.AddTextClickListener;
import app.receipt.detail.content.ContentSelectionAdapter;
import app.receipt.detail.content.ContentSelectionViewModel;
import app.receipt.detail.content.GroupClickListener;
import app.receipt.detail.content.SearchKeyListener;
import app.receipt.detail.content.SearchTextWatcher;
import app.receipt.detail.content.SelectConfirmListener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.usage.r003.MGMT_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ContentSelectionActivity extends BaseActivity implements FlexibleToolBar.c_2 {
    public ContentSelectionViewModel contentViewModel;
    public ExpandableListBinding listBinding;
    public FlexibleToolBar toolBar;
    public ExpandableListView listView;
    public ContentSelectionAdapter adapter;
    public EditText searchEdit;
    /**
     * Read from the API_KEY extra; it falls back to the empty string when that extra is absent.
     */
    public String apiKey;
    /**
     * Null unless the intent carried MGMT_VALIDATE_ITEM; when set, its limit and number flags are
     * forwarded to the text screen in writingButton.
     */
    public MGMT_REC mgmtRec;
    public boolean hasLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        contentViewModel = new ContentSelectionViewModel(getApplication());
        // The layout is bound with this view model before the binding field is cast, so listBinding
        // is only valid after this call.
        initBinding(R.layout.activity_content_selection, contentViewModel, 68);
        listBinding = (ExpandableListBinding) binding;
        observeLoading();
        setContext(this);

        // 툴바 초기화
        toolBar = listBinding.toolBar;
        toolBar.a(0,
                R.drawable.common_app_bar_main_back_icon_grey_00,
                0,
                0);
        toolBar.setOnToolBarClickListener(ContentSelectionActivity.this);
        b.h.l.f_2.a(this, listBinding.rightLayout);

        listView = listBinding.expandableList;
        adapter = new ContentSelectionAdapter();
        // childClickListener is a field initializer, so it already exists when onCreate runs. The
        // handler forwards every row action to it.
        adapter.clickListener = new ChildClickHandler(this);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new GroupClickListener(this));

        searchEdit = listBinding.headerBinding.searchInput;
        searchEdit.setOnKeyListener(new SearchKeyListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        listBinding.confirmButton.setOnClickListener(new SelectConfirmListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            apiKey = intent.getExtras().getString("API_KEY", "");
            String title = intent.getStringExtra("TITLE");
            // TITLE is a required extra here, because its length is read before the title is set.
            toolBar.setToolBarTitleMaxLength(title.length());
            toolBar.setToolBarTitle(title);
            // The view model receives the whole extras bundle and takes its own arguments from it.
            contentViewModel.loadArguments(intent.getExtras());


            if (intent.hasExtra("MGMT_VALIDATE_ITEM")) {
                mgmtRec = intent.getParcelableExtra("MGMT_VALIDATE_ITEM");
                // Direct input is offered only when directInputYn is Y, compared ignoring case.
                // The left layout is then shown, and its click goes to AddTextClickListener with
                // the same title.
                if (mgmtRec != null && mgmtRec.directInputYn.equalsIgnoreCase("Y")) {
                    listBinding.leftLayout.setVisibility(View.VISIBLE);
                    listBinding.leftLayout.setOnClickListener(new AddTextClickListener(this, title));
                }

            }
        }
        // The confirm button starts disabled while the view model holds no selected item; the list
        // events below evaluate it again.
        if (contentViewModel.getSelectedItem() == null) {
            listBinding.confirmButton.setEnabled(false);
        }

        // The error LiveData carries both errors and list events as a TextPair. A non-empty title
        // is an error and is ignored here; otherwise subtitle names the event.
        contentViewModel.getErrorLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                TextPair errorPair = (TextPair) object;
                if (errorPair != null && errorPair.title != null) {
                    if (!TextUtils.isEmpty(errorPair.title)) {
                        return;
                    }
                }
                switch (errorPair.subtitle) {
                    case "BPCD_MBL_L008":
                    case "BPCD_MBL_L009":
                    case "BPCD_MBL_L013":
                    case "BPCD_MBL_L014":
                    case "LIST_ITEM":
                        // The four transaction codes and LIST_ITEM all mean the list data changed.
                        // The adapter takes the filtered groups and redraws, every group is
                        // expanded, and the confirm button follows the current selection.
                        adapter.groups = contentViewModel.getFilteredGroups();
                        adapter.notifyDataSetChanged();
                        expandAllGroups(ContentSelectionActivity.this);

                        if(contentViewModel.getSelectedItem() == null){
                            listBinding.confirmButton.setEnabled(false);
                        }else{
                            listBinding.confirmButton.setEnabled(true);
                        }
                        break;
                    // SELECTED_ITEM only redraws the rows and keeps the current groups.
                    case "SELECTED_ITEM":
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the text screen started in writingButton under 4178 is handled here, and only when
        // it finished with RESULT_OK and data.
        if (requestCode == 4178 && resultCode == RESULT_OK && data != null) {
            String textValue = data.getStringExtra("TEXT_ITEM");

            // The typed text becomes a ChildItem whose itemNo is empty. It is returned under
            // SELECTED_ITEM and this screen closes at once, so typed text never goes through the
            // confirm button.
            ChildItem item = new ChildItem();
            item.itemName = textValue;
            item.itemNo = "";

            Intent resultIntent = new Intent();
            resultIntent.putExtra("SELECTED_ITEM", item);

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Static helper for the observer, which passes the activity explicitly. It expands groups 0 to
     * getGroupCount()-1, so after a reload with three groups, all three are open.
     */
    public static void expandAllGroups(ContentSelectionActivity activity){
        for(int i =0;i < activity.adapter.getGroupCount();i++){
            activity.listView.expandGroup(i);
        }
    }

    /**
     * Toolbar callback. Side 0 acts like the back key, and any other side is ignored.
     */
    @Override
    public void a(int side, View view) {
        if (side == 0) {
            onBackPressed();
        }
    }

    /**
     * 항목 선택 , 직접 작성 화면 전환
     */

    public ContentSelectionAdapter.ChildClickListener childClickListener = new ContentSelectionAdapter.ChildClickListener() {
        @Override
        public void onChildClick(int groupPosition, int childPosition) {
            // toggleChild changes the selection in the view model, and the button state is then
            // read back from getSelectedItem. A tap that clears the selection therefore disables
            // confirm.
            contentViewModel.toggleChild(groupPosition, childPosition);
            if (contentViewModel.getSelectedItem() == null) {
                listBinding.confirmButton.setEnabled(false);
            } else {
                listBinding.confirmButton.setEnabled(true);
            }
        }

        @Override
        public void writingButton() {

            // Opens the text screen with a fixed title and hint. The name of an existing selection
            // is sent as CONTENT, and ContentTextActivity shows the hint only when CONTENT is null
            // or empty.
            Intent contentIntent = new Intent(ContentSelectionActivity.this, ContentTextActivity.class);
            contentIntent.putExtra("TITLE", "내용");
            contentIntent.putExtra("HINT", "내용을 입력해 주세요");
            if (contentViewModel.getSelectedItem() != null) {
                contentIntent.putExtra("CONTENT", contentViewModel.getSelectedItem().itemName);
            }
            // The length and number limits come from mgmtRec; without it, none of the MGMT extras
            // are sent.
            if (mgmtRec != null) {
                contentIntent.putExtra("MGMT_LMT_YN", mgmtRec.limitYn);
                contentIntent.putExtra("MGMT_NUM_YN", mgmtRec.numberYn);
                contentIntent.putExtra("MGMT_LMT_LEN", mgmtRec.limitLength);
            }
            // This request code must match the 4178 check in onActivityResult, or the typed text
            // is never returned.
            startActivityForResult(contentIntent, 4178);

        }
    };

    /**
     * The adapter's row listener: carries this screen, whose view model and confirm button the
     * rows update, and hands the row actions to childClickListener.
     */
    public static class ChildClickHandler implements ContentSelectionAdapter.ChildClickListener {
        public final ContentSelectionActivity activity;

        public ChildClickHandler(ContentSelectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChildClick(int groupPosition, int childPosition) {
            // childClickListener is read at call time, so the row uses whatever listener the
            // activity holds when it is tapped.
            activity.childClickListener.onChildClick(groupPosition, childPosition);
        }

        @Override
        public void writingButton() {
            activity.childClickListener.writingButton();
        }
    }
}
