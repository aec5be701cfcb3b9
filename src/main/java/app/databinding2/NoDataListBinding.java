/*
 * Binds a notice list screen with a toolbar, a recycler view, a back image and a no-data layout.
 * HeaderModel is assigned straight to a RecyclerView.Adapter variable and becomes the recycler's
 * adapter. ListModel is only read when the root is clicked, to request notices again. Setters mark
 * separate dirty bits, and executeBindings uses them to redo only the adapter or, on a full
 * rebind, also the click listeners, which reach onItemClicked through PositionClickListener.
 */
package app.databinding2;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notice.list.HeaderModel;
import app.notice.list.ListModel;
import app.notice.list.NoticeDateUtil;
import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class NoDataListBinding extends RecyclerToolbarBinding implements PositionClickListener.ClickCallback {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the toolbar (3) and the no-data layout (4) are id-mapped. The back image (1) and the
     * recycler view (2) are found through binding tags, and the root is slot 0, giving five slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.llNoData, 4);
    }
    
    
    // views
    public final FrameLayout rootLayout;
    public final ImageView backImage;
    // listeners
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener retryClickListener;


    /**
     * Bit value 1 marks headerModel, 2 marks listModel and 8 marks a full rebind; executeBindings
     * tests the masks 9 (header or full) and 8.
     */
    public long dirtyFlags = -1L;

    
    public NoDataListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private NoDataListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (FlexibleToolBar) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
            this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 1);
        // Position 1 (above) is the back action and 2 is retry, matching the cases in
        // onItemClicked.
        retryClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // For ids 42, 31 and 47 a value of the wrong type throws ClassCastException, while null is
        // accepted; any other id returns false.
        if (42 == variableId) {
            setHeaderModel((HeaderModel) variable);
        }
        else if (31 == variableId) {
            setListModel((ListModel) variable);
        }
        else if (47 == variableId) {
            // the value is only type-checked, not stored
            NoticeDateUtil util = (NoticeDateUtil) variable;
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setHeaderModel(HeaderModel HeaderModel) {
       this.headerModel = HeaderModel;
       synchronized (this) {
           // With dirtyFlags 1 the mask 9 test passes and the adapter is replaced, while the mask
           // 8 test fails, so the listeners are not reattached.
           dirtyFlags |= 1;
       }
       notifyPropertyChanged(42);
       super.requestRebind();
   }

    @Override
    public void setListModel(ListModel ListModel) {
       this.listModel = ListModel;
       synchronized (this) {
           // Bit 2 is in neither mask 9 nor 8, so a new list model alone changes no view:
           // dirtyFlags 2 gives 2 & 9 = 0 and 2 & 8 = 0, and the model is simply read on the next
           // retry click.
           dirtyFlags |= 2;
       }
       notifyPropertyChanged(31);
       super.requestRebind();
   }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter recyclerViewAdapter = null;
        // Read outside the lock; a null header model is passed to setAdapter, which detaches the
        // current adapter.
        HeaderModel headerModel = this.headerModel;
        if ((dirtyFlags & 9) != 0) {
            // read headerModel
            recyclerViewAdapter = headerModel;
        }

        // Listeners are attached only on a full rebind (bit 8), which the constructor's
        // invalidateAll sets once.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(retryClickListener);
            this.backImage.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            this.recyclerView.setAdapter(recyclerViewAdapter);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // listModel != null
        boolean listModelJavaLangObjectNull = false;
        // listModel
        ListModel listModel = null;


        // The list model is captured once before the switch, so the retry branch uses one snapshot
        // even if setListModel runs meanwhile.
        listModel = this.listModel;
        // Event Listener
        switch(sourceId) {
            // Position 2 is wired to the root layout and calls the list model only when one is set;
            // a null model makes the click do nothing.
            case 2: {
                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {

                    listModel.requestNotices();
                }
            }
            break;
            // Position 1 is wired to the back image; the context is cast to Activity, so a view
            // whose context is not an Activity throws ClassCastException.
            case 1: {
                if(callbackArg_0 != null) {
                    callbackArg_0.getContext();
                    if((Activity) callbackArg_0.getContext() != null){
                        ((Activity) callbackArg_0.getContext()).onBackPressed();
                    }
                }
            }
            break;
        }
    }
}
