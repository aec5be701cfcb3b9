/*
 * Binds a menu of six clickable rows, each of which calls a language-selection method on a
 * LanguageViewModel. The constructor maps eight views, clears their tags, builds one
 * PositionClickListener with a source id per row, and calls invalidateAll. executeBindings
 * attaches the listeners only on a full refresh, bit 0x2. onItemClicked switches on the source id
 * and reads the current model at click time, so setting a new model through setActionHandler needs
 * no new listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.ui.listener.PositionClickListener;
import app.language.LanguageViewModel;

public class SelectionMenuBinding extends TextItemBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the text in slot 7 has an id entry. Slots 0 to 6, the root and six rows, are found by
     * their binding tags, which gives the eight slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.big_text, 7);
    }
    /**
     * The constructor's invalidateAll replaces the initial -1 with 0x2. setActionHandler later ORs
     * in 0x1, which executeBindings does not act on because no view depends on the model.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.LinearLayout mboundView6;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener field holds a PositionClickListener built in the constructor. The field number
     * is not its source id; for example, mCallback1 is built with id 4.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback2;

    public SelectionMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private SelectionMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 5);
        mCallback4 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 6);
        // Called last, after all six listeners exist, so the first executeBindings has every one
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the refresh bit, which is the one executeBindings
                // checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 44 returns true after storing the handler; any other id returns false.
        if (44 == variableId) {
            setActionHandler((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(LanguageViewModel ActionHandler) {
        // mPresenter is inherited from TextItemBinding and is the field onItemClicked reads.
        this.mPresenter = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // The model is read once per click. A null model makes every case do nothing, and an id
        // outside 1 to 6 matches no case.
        LanguageViewModel presenter = mPresenter;

        switch(sourceId) {
            case 1: {
                if (presenter != null) {
                    presenter.selectKorean();
                }
            }
            break;
            case 2: {
                if (presenter != null) {
                    presenter.selectKorean();
                }
            }
            break;
            case 3: {
                if (presenter != null) {
                    presenter.selectJapanese();
                }
            }
            break;
            case 4: {
                if (presenter != null) {
                    presenter.selectChinese();
                }
            }
            break;
            case 5: {
                if (presenter != null) {
                    presenter.selectVietnamese();
                }
            }
            break;
            case 6: {
                if (presenter != null) {
                    presenter.selectOtherLanguage();
                }
            }
            break;
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: mboundView3 gets mCallback5 with id 3, which calls selectJapanese. mboundView4
        // gets mCallback1 with id 4, selectChinese. mboundView5 gets mCallback3 with id 5,
        // selectVietnamese. mboundView6 gets mCallback2 with id 6, selectOtherLanguage.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }
}
