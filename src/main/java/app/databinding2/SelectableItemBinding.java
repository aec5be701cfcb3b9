/*
 * Binds a selectable attachment row whose title and subtitle come from an AttachmentItem. setItem
 * stores the item, sets flag 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * takes the flags, and when either bit is present it copies the texts and hides the title when it
 * is null or empty. The item, titleText and subtitleText fields come from RadioOptionBinding2, and
 * dirtyFlags is guarded by this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.model.attachment.AttachmentItem;

public class SelectableItemBinding extends RadioOptionBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are mapped by id. Slots 1 and 2, the title and subtitle, are filled by
        // mapBindings from the views' own binding tags, which is why those tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.ll_checkbox, 3);
        sViewsWithIds.put(R.id.radio_button, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.ll_item, 6);
    }

    public final LinearLayout rootLayout3;
    public long dirtyFlags = -1L;
    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the two bound text views at 1 and 2, and the four mapped
        // views at 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // views are looked up once by mapBindings and handed in here
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: checkbox 5, checkbox layout 3, item layout 6,
        // radio 4, then text views 2 and 1.
        super(bindingComponent, root, 0, (CheckBox) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (RadioButton) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // titleText and subtitleText carry binding tags because their content is bound, so those
        // tags are cleared like the root's.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; executeBindings checks mask 0x3, so this bit alone
                // is enough to refresh the texts.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 routes through setItem, so the item, the dirty bit and the change notification are
        // all applied together.
        if (2 == variableId) {
            setItem((AttachmentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(AttachmentItem item) {
        this.item = item;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id, 2, that setVariable accepts, so listeners for that property are told
        // of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String subtitle = null;
        boolean titleEmpty = false;
        boolean stringNullTitleEmpty = false;
        int titleEmptyViewGONEViewVISIBLE = 0;
        // Reads the item once into a local, so a concurrent setItem cannot change it partway
        // through this pass.
        AttachmentItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves title and subtitle null; the title is then hidden and both
                // texts are set to null.
                if (item != null) {
                    // read item.title
                    title = item.title;
                    // read item.subtitle
                    subtitle = item.subtitle;
                }


                // read (item.title) == null
                stringNullTitleEmpty = (title) == (null);
            // Bits 0x10 and 0x20 are set only on the local copy and record whether the title was
            // non-null.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringNullTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

            // isEmpty is called only on the non-null branch, which avoids a NullPointerException.
            if ((dirtyFlags & 0x10L) != 0 && title != null) {
                // read (item.title).isEmpty()
                titleEmpty = title.isEmpty();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(stringNullTitleEmpty) {
                    // Treats a null title the same as an empty one.
                    titleEmpty = true;
            }
            // Bits 0x4 and 0x8 record the empty result on the local copy and are not read again in
            // this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read titleEmpty ? View.GONE : View.VISIBLE
                titleEmptyViewGONEViewVISIBLE = ((titleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((0x3L & dirtyFlags) != 0) {

                // Visibility is applied before the text; a null title is set as text and shows as
                // blank.
                this.titleText.setVisibility(titleEmptyViewGONEViewVISIBLE);
                this.titleText.setText(title);
                this.subtitleText.setText(subtitle);
        }
    }
}
