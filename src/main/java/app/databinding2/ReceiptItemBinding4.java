/*
 * Binds an attachment row whose five text views show an AttachmentItem's title, amount, date, memo
 * and status; each view is hidden when its text is null or empty. setItem stores the item, sets
 * bit 1 and requests a rebind. executeBindings takes the flags under the lock, reads the five
 * strings, works out each view's visibility, and applies text and visibility together. Setters and
 * the pass share the flags, so every access to them is synchronized.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.model.attachment.AttachmentItem;

public class ReceiptItemBinding4 extends ReceiptSelectBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the container at slot 6 is found by id. Slots 0 to 5, the root and the five texts, come
     * from binding tags, which the constructor clears once mapped.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ll_item, 6);
    }

    public long dirtyFlags = -1;
    public final LinearLayout itemLayout;

    public ReceiptItemBinding4(DataBindingComponent bindingComponent, View root) {
        // The 7 is the slot count, one past slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    // Resolves the layout's views once and hands them to the base class.
    private ReceiptItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.itemLayout = (LinearLayout) bindings[0];
        // The five text views belong to the base class and are read right after super returns, so
        // their tags can be cleared.
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.memoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Bits 1 and 2 mark the item or every binding as dirty; the higher bits record which branch each text took.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setItem that lands mid-pass is
        // therefore not lost: its bit 1 waits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentItem item = this.item;
        String nameValue = null;
        boolean nameHidden = true;
        String memoValue;
        String statusValue;
        int nameTextTextViewGONEGONE;
        int amountTextTextViewVISIBLEVISIBLE;
        int memoTextTextViewVISIBLEVISIBLE;
        int statusTextTextViewGONEGONE;
        String dateValue;
        String amountValue;
        boolean memoIsNull;
        boolean dateIsNull;
        boolean amountIsNull;
        boolean nameIsNull;
        boolean statusIsNull;
        boolean statusIsEmpty = false;
        boolean memoIsEmpty = false;
        boolean nameIsEmpty = false;
        boolean amountIsEmpty = false;
        boolean dateIsEmpty = false;
        int dateTextTextViewVISIBLEVISIBLE;
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves all five strings null, so every view ends up GONE with null text.
            if (item != null) {
                nameValue = item.title;
                amountValue = item.amountText;
                dateValue = item.dateText;
                memoValue = item.memoText;
                statusValue = item.statusText;
            } else {
                amountValue = null;
                dateValue = null;
                memoValue = null;
                statusValue = null;
            }

            nameIsNull = nameValue == null;
            amountIsNull = amountValue == null;
            dateIsNull = dateValue == null;
            memoIsNull = memoValue == null;
            statusIsNull = statusValue == null;

            // Each inner check repeats the outer mask test, so it passes here. The bit it sets
            // records whether the value was null.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (nameIsNull) ? 2_097_152L : 1_048_576L;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (amountIsNull) ? 32L : 16L;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (dateIsNull) ? 131_072L : 65_536L;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (memoIsNull) ? 8_192L : 4_096L;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (statusIsNull) ? 2_048L : 1_024L;
            }
        } else {
            amountValue = null;
            dateValue = null;
            memoValue = null;
            statusValue = null;
            nameIsNull = false;
            amountIsNull = false;
            dateIsNull = false;
            memoIsNull = false;
            statusIsNull = false;
        }

        // Emptiness is checked only when the value's non-null bit was set. A null value keeps
        // false here and is forced to empty further down.
        if ((dirtyFlags & 4_096) != 0) {
            if (memoValue != null) {
                memoIsEmpty = memoValue.isEmpty();
            } else {
                memoIsEmpty = false;
            }
        }

        if ((dirtyFlags & 1024) != 0) {
            if (statusValue != null) {
                statusIsEmpty = statusValue.isEmpty();
            } else {
                statusIsEmpty = false;
            }
        }

        if ((dirtyFlags & 1048576L) != 0) {
            if (nameValue != null) {
                nameIsEmpty = nameValue.isEmpty();
            } else {
                nameIsEmpty = false;
            }
        }

        if ((dirtyFlags & 16) != 0) {
            if (amountValue != null) {
                amountIsEmpty = amountValue.isEmpty();
            } else {
                amountIsEmpty = false;
            }
        }

        if ((dirtyFlags & 65536L) != 0) {
            if (dateValue != null) {
                dateIsEmpty = dateValue.isEmpty();
            } else {
                dateIsEmpty = false;
            }
        }

        // Null counts as empty for amount, status, memo and date. Name starts hidden, and only a
        // non-null title can clear that. For example, title "Taxi", amountText "" and dateText
        // null give name VISIBLE, amount GONE because it is empty, and date GONE because it is
        // null.
        if ((dirtyFlags & 3) != 0) {
            if (amountIsNull) {
                amountIsEmpty = true;
            }
            if (statusIsNull) {
                statusIsEmpty = true;
            }
            if (memoIsNull) {
                memoIsEmpty = true;
            }
            if (dateIsNull) {
                dateIsEmpty = true;
            }
            if (!nameIsNull) {
                nameHidden = nameIsEmpty;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (amountIsEmpty) ? 128 : 64;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (statusIsEmpty) ? 524_288 : 262_144;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (memoIsEmpty) ? 512 : 256;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (dateIsEmpty) ? 32_768 : 16_384;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (nameHidden) ? 8 : 4;
            }
            // GONE hides a view and frees its space, so hidden fields collapse the row instead of
            // leaving gaps.
            statusTextTextViewGONEGONE = statusIsEmpty ? View.GONE : View.VISIBLE;
            memoTextTextViewVISIBLEVISIBLE = memoIsEmpty ? View.GONE : View.VISIBLE;
            dateTextTextViewVISIBLEVISIBLE = dateIsEmpty ? View.GONE : View.VISIBLE;
            amountTextTextViewVISIBLEVISIBLE = amountIsEmpty ? View.GONE : View.VISIBLE;
            nameTextTextViewGONEGONE = nameHidden ? View.GONE : View.VISIBLE;
        } else {
            // Zero is View.VISIBLE, but these values are never applied, because the block below
            // needs the same dirty bits.
            nameTextTextViewGONEGONE = 0;
            amountTextTextViewVISIBLEVISIBLE = 0;
            memoTextTextViewVISIBLEVISIBLE = 0;
            statusTextTextViewGONEGONE = 0;
            dateTextTextViewVISIBLEVISIBLE = 0;
        }

        if ((dirtyFlags & 3) != 0) {
            // Each view gets its visibility and text in the same pass, so a row given a new item
            // keeps nothing of the previous item's text.
            this.nameText.setVisibility(nameTextTextViewGONEGONE);
            this.nameText.setText(nameValue);
            this.dateText.setText(dateValue);
            this.dateText.setVisibility(dateTextTextViewVISIBLEVISIBLE);
            this.amountText.setVisibility(amountTextTextViewVISIBLEVISIBLE);
            this.amountText.setText(amountValue);
            this.statusText.setVisibility(statusTextTextViewGONEGONE);
            this.statusText.setText(statusValue);
            this.memoText.setVisibility(memoTextTextViewVISIBLEVISIBLE);
            this.memoText.setText(memoValue);
        }
    }

    @Override
    public void setItem(AttachmentItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new item. The field is written first so the scheduled pass reads it.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean itemVar = true;
        // Only variable id 84, the one setItem notifies, is handled; any other id returns false.
        if (84 == variableId) {
            setItem((AttachmentItem) value);
        } else {
            itemVar = false;
        }
        return itemVar;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of ORing drops a pending bit 1. The pass still runs, because 2
            // passes the mask 3.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

}
