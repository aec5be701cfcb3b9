/*
 * Binds a contact row whose name text shows the view model's bsnnName and whose action area calls
 * showAlert on that model when tapped. The constructor maps seven views, clears their tags and
 * calls invalidateAll. setContactItem stores the model and marks bit 0x1, and invalidateAll marks
 * bit 0x2. executeBindings later reads and clears these bits under the lock to decide which views
 * to update. The click handler reads the current model at click time, so replacing the model needs
 * no new listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.ui.listener.PositionClickListener;
import c.c.a.h.k.contactus.ContactUsViewModel;

public class ContactBinding extends SearchToolbarBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 6 of the bindings array come from these view ids. Slots 0 to 2 are found without
     * this table, which gives the seven slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contact_toolbar, 3);
        sViewsWithIds.put(R.id.contact_body, 4);
        sViewsWithIds.put(R.id.show_user, 5);
        sViewsWithIds.put(R.id.edt_contact, 6);
    }
    /**
     * The -1 start value is replaced by 0x2 when the constructor calls invalidateAll. After that,
     * bit 0x1 marks a new model and bit 0x2 a full refresh.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener mCallback11;

    public final android.widget.TextView nameText;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout actionLayout;
    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.brilalin.sws.ui.FlexibleToolBar) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.nameText = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.actionLayout = (android.widget.LinearLayout) bindings[2];
        // Clears the tags these views were located by, now that they are held in fields.
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new PositionClickListener(this, 1);
        // mCallback11 exists by this point, so the full refresh requested here attaches it. Later
        // refreshes re-attach the same instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites the flags instead of ORing into them, so a pending 0x1 is folded into
        // the full refresh. 0x2 alone still passes the 0x3 mask and rebinds the name.
        synchronized(this) {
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
        // Only variable id 71 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (71 == variableId) {
            setContactItem((ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactItem(ContactUsViewModel ContactItem) {
        // mViewModel is inherited from SearchToolbarBinding. executeBindings reads it again after
        // taking the flags, so the latest model set before the bind is the one shown.
        this.mViewModel = ContactItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so with no model set the tap does nothing.
        ContactUsViewModel contactItem = mViewModel;
        if (contactItem != null) {
            contactItem.showAlert();
        }
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock. A setter that runs during this bind
        // therefore marks a fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactUsViewModel contactItem = mViewModel;
        java.lang.String contactItemBsnnName = null;

        // Example: after only setContactItem the flags are 0x1, so the name is set from bsnnName
        // but the listener is not re-attached. A null model sets the name text to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (contactItem != null) {
                    contactItemBsnnName = contactItem.bsnnName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, contactItemBsnnName);
        }
        // The listener does not depend on the model, so it is attached only when bit 0x2 from
        // invalidateAll is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionLayout.setOnClickListener(mCallback11);
        }
    }
}
