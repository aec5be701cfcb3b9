/*
 * Binds a screen layout to a MallViewModel and creates two click listeners. The constructor
 * gathers twenty views into an array, passes seventeen of them to MoreBindingBase and keeps two
 * menu layouts and a message text itself. invalidateAll and setViewModel mark bits in a dirty mask
 * under the object's lock and request a rebind. executeBindings consumes the mask, attaches the
 * listeners on bit 0x2 and copies the view model's prefUserId into messageText on either bit.
 * Clicks come back through onItemClicked, which calls openProfile or openContact by listener
 * number.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.more.gen_view.MoreView;
import com.telvavia.bizplay.ui.more.gen_view.MoreViewRecom;
import com.brilalin.sws.ui.FlexibleToolBar;

public class MoreBinding extends MoreBindingBase implements app.ui.listener.PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its array slot; for instance the view with id tv_user_nm lands in
        // bindings[12] and becomes userNameText.
        viewsWithIds.put(R.id.more_toolbar, 4);
        viewsWithIds.put(R.id.logo, 5);
        viewsWithIds.put(R.id.cv_default_profile, 6);
        viewsWithIds.put(R.id.lbLogo, 7);
        viewsWithIds.put(R.id.cv_profile, 8);
        viewsWithIds.put(R.id.imgLogo, 9);
        viewsWithIds.put(R.id.cv_loading, 10);
        viewsWithIds.put(R.id.iv_loading, 11);
        viewsWithIds.put(R.id.tv_user_nm, 12);
        viewsWithIds.put(R.id.tv_bsnn_nm, 13);
        viewsWithIds.put(R.id.image_next, 14);
        viewsWithIds.put(R.id.more_view, 15);
        viewsWithIds.put(R.id.more_view1, 16);
        viewsWithIds.put(R.id.slide_banner_wrapper, 17);
        viewsWithIds.put(R.id.slide_banner, 18);
        viewsWithIds.put(R.id.slide_banner_dots, 19);
    }

    // views
    public final android.widget.RelativeLayout menuLayoutOne;

    public final android.widget.RelativeLayout menuLayoutTwo;

    public final android.widget.TextView messageText;

    // listeners
    public final android.view.View.OnClickListener clickListener;
    public final android.view.View.OnClickListener clickListenerTwo;

    public MoreBinding(DataBindingComponent component, android.view.View root) {
        // Twenty slots, indices 0 to 19, are the highest slot in viewsWithIds plus one.
        this(component, root, mapBindings(component, root, 20, includes, viewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private MoreBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
        (ImageView) bindings[3],
        (CardView) bindings[6],
        (CardView) bindings[10],
        (CardView) bindings[8],
        (ImageView) bindings[14],
        (ImageView) bindings[9],
        (ImageView) bindings[11],
        (TextView) bindings[7],
        (FrameLayout) bindings[5],
        (FlexibleToolBar) bindings[4],
        (MoreView) bindings[15],
        (MoreViewRecom) bindings[16],
        (ViewPager) bindings[18],
        (LinearLayout) bindings[19],
        (RelativeLayout) bindings[17],
        (TextView) bindings[13],
        (TextView) bindings[12]);

        // views
        this.logoImage.setTag(null);

        // Indices 0 to 3 have no entry in viewsWithIds; these four views are found through layout
        // tags, which are cleared once each view is assigned.
        this.menuLayoutOne = (RelativeLayout) bindings[0];
        this.menuLayoutOne.setTag(null);

        this.menuLayoutTwo = (RelativeLayout) bindings[1];
        this.menuLayoutTwo.setTag(null);

        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);

        setRootTag(root);

        // listeners
        clickListener = new app.ui.listener.PositionClickListener(this, 2);
        // The numbers match the cases in onItemClicked: clickListener, built with 2, goes on
        // logoImage and pairs with case 2 (openContact); clickListenerTwo, built with 1, goes on
        // menuLayoutTwo and pairs with case 1 (openProfile).
        clickListenerTwo = new app.ui.listener.PositionClickListener(this, 1);

        // Replaces the initial -1 in dirtyFlags with 0x2, so the first pass both attaches the
        // listeners and sets the message text.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setViewModel's bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Stays null when no view model is set, and messageText is then given null.
        String prefUserId = null;

        app.ui.more.MallViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both bits: after setViewModel alone the flags are 0x1 and 0x1 & 0x3 is
        // 1, so the text refreshes; after invalidateAll they are 0x2 and it refreshes too.
        if (((dirtyFlags & 0x3L) != 0)) {
            {
                if ((viewModel != null)) {
                    prefUserId = viewModel.prefUserId;
                }
            }
        }

        // events
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set, so setViewModel alone (0x1 & 0x2 is 0) leaves the
            // listeners as they are.
            this.logoImage.setOnClickListener(this.clickListener);
            this.menuLayoutTwo.setOnClickListener(this.clickListenerTwo);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // prefUserId is a plain field read once per pass, and onFieldChange tracks nothing, so
            // a later change to it shows only after setViewModel or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, prefUserId);
        }
    }

    @Override
    public final void onItemClicked(int previous, android.view.View isCheck) {
        // Positions other than 1 and 2 match no case and do nothing; a null view model also makes
        // a click a no-op.
        switch(previous) {
            case 0x1: {
                app.ui.more.MallViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.openProfile();
                }
                break;
            }
            case 0x2: {
                app.ui.more.MallViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.openContact();
                }
                break;
            }
        }
    }

    public void setViewModel(app.ui.more.MallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // Only id 112, the one setViewModel reports, is accepted; other ids return false with no
        // change, and a non-MallViewModel value throws ClassCastException at the cast.
        if (112 == variableId) {
            setViewModel((app.ui.more.MallViewModel) variable);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops a pending 0x1, yet the 0x3 mask in executeBindings still
                // refreshes the text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
