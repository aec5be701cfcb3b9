/*
 * Binds a login form. mapBindings fills twelve slots: the root and four buttons in slots 0 to 4,
 * found through their binding tags, and seven id-mapped views in slots 5 to 11. The constructor
 * builds four PositionClickListener objects that call back into onItemClicked with source ids 1 to
 * 4, and executeBindings attaches them to the buttons on the first rebind. Each click goes to the
 * LoginViewModel stored by setViewModel, which is read at click time. The click becomes either a
 * login call with the text of the two edit fields or a postError call with an action name.
 */
package app.databinding2;

import android.view.View;

import app.ui.listener.PositionClickListener;

public class LoginBinding extends FormScreenBinding implements PositionClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 5 because slots 1 to 4 belong to views that mapBindings finds by their
        // binding tags rather than by id.
        viewsWithIds.put(com.telvavia.bizplay.R.id.toolbar, 5);
        viewsWithIds.put(com.telvavia.bizplay.R.id.sv_login, 6);
        viewsWithIds.put(com.telvavia.bizplay.R.id.etID, 7);
        viewsWithIds.put(com.telvavia.bizplay.R.id.iv_clear_id, 8);
        viewsWithIds.put(com.telvavia.bizplay.R.id.fl_auto_false, 9);
        viewsWithIds.put(com.telvavia.bizplay.R.id.etPWD, 10);
        viewsWithIds.put(com.telvavia.bizplay.R.id.switch_visibility, 11);
    }
    // listeners
    public final View.OnClickListener findPwdListener;
    public final View.OnClickListener signUpListener;
    public final View.OnClickListener loginListener;
    public final View.OnClickListener findIdListener;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, the tagged buttons at 1 to 4 and the id-mapped views at 5
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each slot is cast to the
        // type declared for its position.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[1]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[10]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ScrollView) bindings[6]
                , (android.widget.CheckBox) bindings[11]
                , (com.brilalin.sws.ui.FlexibleToolBar) bindings[5]
        );
        // Resets the tags of the root and the four buttons, which are the views mapBindings found
        // by tag.
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.searchButton.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        findPwdListener  = new PositionClickListener(this,  3);
        // These source ids choose the branch in onItemClicked (3 find password, 4 sign up, 1
        // login, 2 find id), so they must stay in step with its cases.
        signUpListener  = new PositionClickListener(this,  4);
        loginListener  = new PositionClickListener(this,  1);
        findIdListener  = new PositionClickListener(this,  2);
        // Called last so that every listener exists before the first rebind attaches it;
        // dirtyFlags goes from all ones to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one that makes executeBindings attach the click listeners; bit
                // 0x1 is left for view model changes.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 39 is accepted, the same id that setViewModel announces; any other id
        // returns false and is ignored.
        if (39 == variableId) {
            // The cast throws ClassCastException if the value is not a LoginViewModel.
            setViewModel((app.login.handlers.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.login.handlers.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets the view model flag, which executeBindings does not act on; clicks read
            // this.viewModel directly, so a new value takes effect without a rebind.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 39 that the view model changed.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while this pass runs sets a
        // new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only when 0x2 is pending, that is after invalidateAll, and not after
        // setViewModel alone, which sets only 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            // Buttons and listeners pair up as follows: cancelButton gets find password,
            // confirmButton find id, deleteButton login, and searchButton sign up.
            this.cancelButton.setOnClickListener(findPwdListener);
            this.confirmButton.setOnClickListener(findIdListener);
            this.deleteButton.setOnClickListener(loginListener);
            this.searchButton.setOnClickListener(signUpListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , View item) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.login.handlers.LoginViewModel viewModel = this.viewModel;

        // Clicks that arrive before a view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sourceId is the id given to PositionClickListener in the constructor, and an id
            // outside 1 to 4 matches no case and does nothing.
            switch(sourceId) {
                case 3: {
                    // viewModel.postError("ACTION_FIND_PWD")
                    viewModel.postError("ACTION_FIND_PWD");
                    break;
                }
                case 4: {
                    // viewModel.postError("ACTION_SIGN_UP")
                    viewModel.postError("ACTION_SIGN_UP");
                    break;
                }
                // Login needs both edit fields and their text to be non-null; if any of them is
                // null, the click is dropped with no error.
                case 1: {
                    // nameEdit != null
                    boolean nameEditJavaLangObjectNull = false;
                    // nameEdit
                    android.widget.EditText nameEdit = this.nameEdit;

                    nameEditJavaLangObjectNull = (nameEdit) != (null);
                    if (nameEditJavaLangObjectNull) {
                        // nameEdit.getText()
                        android.text.Editable nameEditGetText = null;
                        nameEditGetText = nameEdit.getText();

                        // nameEdit.getText() != null
                        boolean nameEditGetTextJavaLangObjectNull = false;
                        // nameEdit.getText().toString()
                        java.lang.String nameEditGetTextToString = null;
                        nameEditGetTextJavaLangObjectNull = (nameEdit.getText()) != (null);
                        if (nameEditGetTextJavaLangObjectNull) {
                            nameEditGetTextToString = nameEdit.getText().toString();
                            // contentEdit != null
                            boolean contentEditJavaLangObjectNull = false;
                            // contentEdit
                            android.widget.EditText contentEdit = this.contentEdit;

                            contentEditJavaLangObjectNull = (contentEdit) != (null);
                            if (contentEditJavaLangObjectNull) {
                                // contentEdit.getText()
                                android.text.Editable contentEditGetText = null;
                                contentEditGetText = contentEdit.getText();

                                // contentEdit.getText() != null
                                boolean contentEditGetTextJavaLangObjectNull = false;
                                // contentEdit.getText().toString()
                                java.lang.String contentEditGetTextToString = null;
                                contentEditGetTextJavaLangObjectNull = (contentEdit.getText()) != (null);
                                if (contentEditGetTextJavaLangObjectNull) {
                                    contentEditGetTextToString = contentEdit.getText().toString();

                                    // For example, typing user1 and secret calls login("user1",
                                    // "secret"); empty fields pass two empty strings.
                                    viewModel.login(nameEditGetTextToString, contentEditGetTextToString);
                                }
                            }
                        }
                    }
                    break;
                }
                // Find id, like find password and sign up, is reported through postError with an
                // action name rather than through a method of its own.
                case 2: {
                    // viewModel.postError("ACTION_FIND_ID")
                    viewModel.postError("ACTION_FIND_ID");
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
