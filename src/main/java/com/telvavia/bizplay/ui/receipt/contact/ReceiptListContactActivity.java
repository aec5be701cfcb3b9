/*
 * A contact picker for receipt users that combines search, multi-select, a strip of chips for the
 * selected names, and a result list of RCPT_USER_REC. A row tap goes from the adapter through
 * ContactSelectionListener into selectionListener, which toggles the contact in the view model and
 * enables the action button only while the selection is not empty. The view model reports actions
 * through getErrorLiveData as a TextPair with an empty title, and its subtitle chooses the step.
 * The steps are: refresh the filtered list, return the result, remove a chip, or add a chip for
 * the newest selection. Intent arguments are loaded after the observer is registered, and then the
 * first search is requested.
 */
package com.telvavia.bizplay.ui.receipt.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.receipt.TextPair;
import app.databinding2.SearchListBindingBase;
import app.receipt.contact.ui.ListRefreshDelayRunnable;
import app.receipt.contact.ui.ListRefreshRunnable;
import app.receipt.contact.ui.ReceiptContactAdapter;
import app.receipt.contact.ui.ReceiptContactViewModel;
import app.receipt.contact.ui.RemoveItemClickListener;
import app.receipt.contact.ui.ScrollRunnable;
import app.receipt.contact.ui.SearchKeyListener;
import app.receipt.contact.ui.SearchTextWatcher;
import app.receipt.contact.ui.SubmitClickListener;
import app.receipt.contact.ui.ToolBarClickListener;

import b.h.l.f_2;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;

import java.util.ArrayList;

public class ReceiptListContactActivity extends BaseActivity {
    public EditText searchInput;
    public RecyclerView contactList;
    public LinearLayout selectedLayout;
    public LinearLayout selectedContainer;
    public SearchListBindingBase activityBinding;
    public boolean searchEnabled;
    public String searchQuery;
    // ViewModel
    public ReceiptContactViewModel viewModel;
    // Adapter
    public ReceiptContactAdapter adapter;

    /**
     * This is the one place where a toggle turns into button state. A null selection list counts
     * as empty. For example, with 1 selected, toggling it off leaves 0 and disables the button.
     */
    public ReceiptContactAdapter.SelectionListener selectionListener
            = new ReceiptContactAdapter.SelectionListener() {
        @Override
        public void onSelectionChanged(int index) {
            viewModel.toggleSelection(index);
            if (viewModel.getSelectedContacts() == null || viewModel.getSelectedContacts().size() == 0) {
                activityBinding.actionButton.setEnabled(false);
            }
            else {
                activityBinding.actionButton.setEnabled(true);
            }
        }
    };

    /**
     * Each contact maps to a user record with its name, phone number and item number, in the same
     * order. An empty list gives an empty list, and contacts must not be null.
     */
    public final ArrayList<RCPT_USER_REC> toUserRecords(final ArrayList<BP_EMPL_REC> contacts) {
        ArrayList<RCPT_USER_REC> users = new ArrayList<>();

        for (int i = 0;i < contacts.size();i ++) {
            final RCPT_USER_REC user = new RCPT_USER_REC();
            user.RCPT_USER_NM = contacts.get(i).getItemName();
            user.RCPT_USER_HPNO = contacts.get(i).clphNo;
            user.RCPT_USER_NO = contacts.get(i).itemNo;
            users.add(user);
        }
        return users;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel 생성
        this.viewModel = new ReceiptContactViewModel(getApplication());
        // databinding 생성
        this.initBinding(R.layout.activity_receipt_list_contact, this.viewModel, 107);
        // The cast depends on initBinding having set this.binding.
        this.activityBinding = (SearchListBindingBase) this.binding;

        // status bar color
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        this.observeLoading();

        // initialize tool bar features
        activityBinding.toolbar.q();
        activityBinding.toolbar.setBackgroundColor(getResources().getColor(android.R.color.white));
        activityBinding.toolbar.setToolBarTitleMaxLength(getString(R.string.receipt_add_manager_01).length());
        activityBinding.toolbar.setToolBarTitle(getString(R.string.receipt_add_manager_01));
        activityBinding.toolbar.a(0, R.drawable.common_app_bar_main_back_icon_grey_00, 0, 0);
        activityBinding.toolbar.setOnToolBarClickListener(new ToolBarClickListener(this));
        f_2.a(this, activityBinding.selectedLayout);
        // selectedLayout is the whole chip strip, which is shown or hidden. selectedContainer
        // holds one child view per chip, in selection order.
        selectedLayout = activityBinding.currentItemLayout;
        selectedContainer = activityBinding.selectedListLayout;
        // init search bar
        LinearLayout tabSearch = activityBinding.tabSearch.tabLayout;
        contactList = activityBinding.contactList;
        // 리스트 추가
        adapter = new ReceiptContactAdapter();
        // The adapter reports taps through this wrapper, which forwards them to selectionListener.
        adapter.listener = new ContactSelectionListener(this);
        contactList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        contactList.setAdapter(adapter);
        // 입력창
        searchInput = activityBinding.tabSearch.searchInput;
        searchInput.setHint(R.string.receipt_add_manager_02);
        searchInput.setTextColor(getResources().getColor(R.color.color_000000));
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // 버튼
        if (viewModel.getSelectedContacts() == null || viewModel.getSelectedContacts().size() == 0) {
            activityBinding.actionButton.setEnabled(false);
        }
        activityBinding.actionButton.setOnClickListener(new SubmitClickListener(this));

        this.viewModel.getErrorLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                TextPair data = (TextPair) value;
                // Only a value with an empty title is treated as an action. A null value or one
                // with a title is ignored by this observer.
                if (data != null && data.title.isEmpty()) {
                    switch (data.subtitle) {
                        case "BPCD_MBL_L007": {
                            // The adapter's list is replaced by the view model's filtered contacts
                            // and then fully redrawn.
                            adapter.contacts = viewModel.filterContacts();
                            adapter.notifyDataSetChanged();
                        } break;
                        case "BPCD_MBL_C004": {
                            // 결과 리턴
                            final Intent intent = new Intent();
                            // The selected contacts are converted in selection order and returned
                            // with RESULT_OK.
                            intent.putParcelableArrayListExtra("RCPT_USER_LIST", toUserRecords(viewModel.getSelectedContacts()));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } break;
                        case "ACTION_REMOVE": {
                            // item remove
                            final int index = viewModel.getSelectedIndex();
                            selectedContainer.removeViewAt(index);
                            selectedContainer.invalidate();
                            // When the last chip goes, the whole strip is hidden.
                            if (viewModel.getSelectedContacts().size() == 0) {
                                selectedLayout.setVisibility(View.GONE);
                            }
                            // The list refresh is posted on contactList, so it runs on a later
                            // turn of the UI message loop, after the chip change.
                            contactList.post(new ListRefreshDelayRunnable(new ContactListRefresher(ReceiptListContactActivity.this)));
                        } break;
                        case "ACTION_CREATE": {
                            // item add
                            final BP_EMPL_REC selected = (BP_EMPL_REC)
                                    viewModel.getSelectedContacts().get(viewModel.getSelectedContacts().size() - 1);
                            if (selectedLayout.getVisibility() != View.VISIBLE) {
                                selectedLayout.setVisibility(View.VISIBLE);
                            }
                            // user 등록
                            View itemLayout = LayoutInflater.from(ReceiptListContactActivity.this).inflate(R.layout.expense_selected_item_layout, null);
                            LinearLayout itemSelectedLayout = itemLayout.findViewById(R.id.ll_participant_select_item);
                            TextView name = itemLayout.findViewById(R.id.tv_name);
                            name.setText(selected.getItemName());
                            // Tapping the chip removes it. The chip's own view is passed so its
                            // index can be found later.
                            itemSelectedLayout.setOnClickListener(new RemoveItemClickListener(ReceiptListContactActivity.this, itemLayout));
                            selectedContainer.addView(itemLayout);
                            final HorizontalScrollView scrollView = activityBinding.scrollView;
                            if (scrollView != null) {
                                // Scrolling is posted, so it runs on a later turn of the UI loop,
                                // after addView has queued the new chip.
                                scrollView.post(new ScrollRunnable(ReceiptListContactActivity.this, scrollView));
                            }
                            contactList.post(new ListRefreshRunnable(new ContactListRefresher(ReceiptListContactActivity.this)));
                        } break;
                    }
                }
            }
        });

        // 인수 읽기
        Intent intent = getIntent();
        if (intent != null) {
            // Arguments are loaded after the observer is registered, so results the view model
            // posts reach the switch above.
            viewModel.loadArguments(intent.getExtras());
        }

        viewModel.requestSearch();
    }

    // 리스트 설정
    public void removeItemInSelectListLayout(View view) {
        // The view model entry is removed first, while the view is still a child, because
        // indexOfChild returns -1 after removeView. That is why the index has to be read before
        // the view is removed.
        viewModel.removeSelectedAt(selectedContainer.indexOfChild(view));
        adapter.notifyDataSetChanged();
        selectedContainer.removeView(view);
        // An empty selection hides the strip and disables the button, which mirrors what
        // selectionListener does on a row toggle.
        if (viewModel.getSelectedContacts().size() == 0) {
            selectedLayout.setVisibility(View.GONE);
            activityBinding.actionButton.setEnabled(false);
        }
    }


    /** The adapter's row listener: a tapped contact is toggled through selectionListener. */
    public static class ContactSelectionListener implements ReceiptContactAdapter.SelectionListener {
        public final ReceiptListContactActivity activity;

        public ContactSelectionListener(ReceiptListContactActivity activity) {
            this.activity = activity;
        }

        /**
         * onSelect takes the same path as a row toggle.
         */
        public void onSelect(int position) {
            onSelectionChanged(position);
        }

        @Override
        public void onSelectionChanged(int index) {
            // This delegates to the activity's listener, so the toggle and button logic lives in
            // one place.
            activity.selectionListener.onSelectionChanged(index);
        }
    }

    /** Gives the list refresh tasks this screen, whose adapter they redraw. */
    public static class ContactListRefresher {
        public final ReceiptListContactActivity activity;

        public ContactListRefresher(ReceiptListContactActivity activity) {
            this.activity = activity;
        }
    }
}
