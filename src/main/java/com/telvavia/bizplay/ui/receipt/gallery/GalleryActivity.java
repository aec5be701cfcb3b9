/*
 * Lets the user pick photos from a grid, optionally narrowed to one folder through a popup list.
 * onCreate builds the view model, the grid adapter and the toolbar, and hands the activity itself
 * to the observers of the photo and folder-name lists and to the toolbar listener, which reach
 * back into its public fields. The launching intent supplies the multi-pick flag and the pick
 * limit, and it must carry an action or the screen finishes at once. Grid taps toggle an entry's
 * enabled flag and its overlay within the limit. showFolderPopup groups allPhotos by each entry's
 * key to match folderNames, so both lists should be filled before it is built.
 */
package com.telvavia.bizplay.ui.receipt.gallery;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GridToolbarBinding;
import app.model.form.FormEntry;
import app.receipt.gallery.ui.FolderAdapter;
import app.receipt.gallery.ui.GalleryAdapter;
import app.receipt.gallery.ui.GalleryListObserver;
import app.receipt.gallery.ui.GalleryToolBarListener;
import app.receipt.gallery.ui.GalleryViewModel;
import app.receipt.gallery.ui.PickedListObserver;

import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {

    public Handler handler;
    public GalleryViewModel viewModel;

    public GridToolbarBinding galleryBinding;
    public GalleryAdapter adapter;

    public ListPopupWindow folderPopup;
    public LinearLayout dimLayout;
    public FlexibleToolBar toolBar;

    public ArrayList<FormEntry> allPhotos;
    public ArrayList<ArrayList<FormEntry>> folderPhotos;
    public ArrayList<String> folderNames;

    /**
     * Reads the pick limit from the intent each time it is called, falling back to 10 when the
     * extra is absent.
     */
    public static int getMaxPick(GalleryActivity activity) {
        return activity.getIntent().getIntExtra("ACTION_MAX_PICK", 10);
    }

    public final boolean isMultiPick() {
        return getIntent().getBooleanExtra("ACTION_MULTI", false);
    }

    /*get photos in selected folder*/
    public final ArrayList<FormEntry> getPhotosInFolder(String _folderPath) {
        // Scans every photo and keeps those whose key matches the path ignoring case, so
        // "/DCIM/Camera" also matches "/dcim/camera". It returns a new list, empty when nothing
        // matches.
        ArrayList<FormEntry> photosInFolder = new ArrayList<>();
        for (int i = 0; i < allPhotos.size(); i++) {
            if (allPhotos.get(i).key.equalsIgnoreCase(_folderPath))
                photosInFolder.add(allPhotos.get(i));
        }
        return photosInFolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new GalleryViewModel(getApplication());
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        // The binding created here is stored by the base class and cast on the next line, so the
        // layout must generate a GridToolbarBinding.
        initBinding(R.layout.activity_gallery, viewModel, 15);
        galleryBinding = (GridToolbarBinding) binding;
        folderNames = new ArrayList<>();
        // The first folder entry is the all-photos label, which the popup later maps to allPhotos
        // instead of filtering by path.
        folderNames.add(getResources().getString(R.string.gallery_03));
        handler = new Handler();
        adapter = new GalleryAdapter(this, isMultiPick());

        allPhotos = new ArrayList<>();

        dimLayout = (LinearLayout) findViewById(R.id.bac_dim_layout);

        GridView gridView = galleryBinding.gridView;
        // An empty StateListDrawable removes the grid's default press highlight, because the tap
        // listener shows selection with its own overlay views.
        gridView.setSelector(new StateListDrawable());
        gridView.setFastScrollEnabled(true);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(itemClickListener);


        viewModel.getPhotos().observe(this, new GalleryListObserver(this));
        viewModel.getFolderNames().observe(this, new PickedListObserver(this));

        toolBar = galleryBinding.toolbar;

        toolBar.setTitle(getResources().getString(R.string.gallery_03), getResources().getColor(R.color.color_747474));
        toolBar.setTitleIcon(0, R.drawable.arrow_expand, true);
        toolBar.addImageButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.addTextButton(0, getString(R.string.gallery_01), 0, 40);
        toolBar.addTextButton(1, getString(R.string.gallery_02), 0, 20);

        toolBar.setOnToolBarClickListener(new GalleryToolBarListener(this));

        // Setup above still runs before this check, so a launch without an action ends the
        // activity after its views are built.
        if (getIntent().getAction() == null) {
            finish();
        }
    }

    /* on gallery item click listener*/
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            String alertMessage;
            new StringBuilder(">>>>>>>>>>>>>>>> item click :: ").append(adapter.getSelectedItems().size()).toString();
            // A limit of exactly 1 uses a fixed message; any other limit is formatted into the
            // message, e.g. "10" with the default.
            if (getMaxPick(GalleryActivity.this) == 1)
                alertMessage = getString(R.string.receipt_create_45);
            else
                alertMessage = getString(R.string.receipt_detail_22, getMaxPick(GalleryActivity.this));

            // Only an unselected tap can exceed the limit: with a limit of 10 and 10 items already
            // selected, tapping a new photo passes alertMessage to f_2.a and returns, while
            // tapping a selected one falls through and deselects it.
            if (!adapter.items.get(position).enabled && adapter.getSelectedItems().size() >= getMaxPick(GalleryActivity.this)) {
                f_2.a(GalleryActivity.this, alertMessage, getString(R.string.alert_01), null, true);
                return;
            }
            GalleryAdapter galleryAdapter = adapter;
            // In multi-select mode the selectedItems list is kept in step with each item's enabled
            // flag; in single-select mode only the flag is flipped.
            if (galleryAdapter.multiSelect) {
                if (galleryAdapter.items.get(position).enabled) {
                    galleryAdapter.items.get(position).enabled = false;
                    galleryAdapter.selectedItems.remove(galleryAdapter.items.get(position));
                } else {
                    galleryAdapter.items.get(position).enabled = true;
                    galleryAdapter.selectedItems.add(galleryAdapter.items.get(position));
                }
            } else if (galleryAdapter.items.get(position).enabled) {
                galleryAdapter.items.get(position).enabled = false;
            } else {
                galleryAdapter.items.get(position).enabled = true;
            }
            // The tapped cell's tag holds its view holder, so the overlay and check mark are
            // updated in place without rebinding the adapter.
            if (galleryAdapter.items.get(position).enabled) {
                ((GalleryAdapter.GalleryItemViewHolder) view.getTag()).binding.selectedOverlay.setVisibility(View.VISIBLE);
                ((GalleryAdapter.GalleryItemViewHolder) view.getTag()).binding.selectedCheck.setVisibility(View.VISIBLE);
            } else {
                ((GalleryAdapter.GalleryItemViewHolder) view.getTag()).binding.selectedOverlay.setVisibility(View.GONE);
                ((GalleryAdapter.GalleryItemViewHolder) view.getTag()).binding.selectedCheck.setVisibility(View.GONE);
            }
        }
    };

    /*set up popup-window*/
    public void showFolderPopup() {
        folderPopup = new ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle, 0);
        folderPopup.setAnchorView(toolBar); // the popup window position anchor
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        folderPopup.setWidth(displayMetrics.widthPixels);
        // More than six folders cap the height at the screen height minus 680 pixels; otherwise
        // each folder gets 78dp, e.g. three folders at density 2.0 give 3 × 156 = 468 pixels.
        if (folderNames.size() > 6) {
            folderPopup.setHeight(displayMetrics.heightPixels - 680);

        } else {
            folderPopup.setHeight((folderNames.size() * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78, getResources().getDisplayMetrics())));

        }
        folderPopup.setModal(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        folderPopup.setBackgroundDrawable(colorDrawable);
        folderPopup.setAnimationStyle(R.style.Animation);

        View folderView = getLayoutInflater().inflate(R.layout.comm_choose_photo_folder, null);

        RecyclerView folderList = (RecyclerView) folderView.findViewById(R.id.exp_folder_list_view);

        folderPhotos = new ArrayList<>();

        // Builds folderPhotos in the same order as folderNames so index i of one matches index i
        // of the other for the FolderAdapter. The all-photos label reuses the allPhotos list
        // itself rather than a filtered copy.
        for (int i = 0; i < folderNames.size(); i++) {

            if (folderNames.get(i).equals(getString(R.string.gallery_03))) {
                folderPhotos.add(allPhotos);
            } else {
                ArrayList<FormEntry> fol = getPhotosInFolder(folderNames.get(i));
                folderPhotos.add(fol);
            }
        }
        // Orientation 1 is vertical, so folders are stacked top to bottom.
        folderList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        final FolderAdapter folderAdapter = new FolderAdapter(GalleryActivity.this, folderPhotos);
        folderList.setAdapter(folderAdapter);
        //setting folder list view as the popup window's prompt view
        folderPopup.setPromptView(folderView);
        //listener on popup window item click
        folderAdapter.listener = new FolderAdapter.FolderSelectListener() {
            @Override
            public void onSelect(String folder) {
                // The all-photos label shows every photo; any other key is a folder path.
                boolean all = folder.equals(getString(R.string.gallery_03));
                adapter.replaceItems(all ? allPhotos : getPhotosInFolder(folder));
                // Other folders are titled by their last path segment, e.g. "/storage/DCIM/Camera"
                // becomes "Camera".
                toolBar.setTitle(all ? getString(R.string.gallery_03) : folder.substring(folder.lastIndexOf('/') + 1),
                        getResources().getColor(R.color.color_747474));
                folderPopup.dismiss();
            }
        };
        //set on dismiss state listener
        PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one after a folder is chosen, so the dim
                // layer never outlives the popup.
                dimLayout.setVisibility(View.GONE);
            }
        };
        folderPopup.setOnDismissListener(dismissListener);
    }

    /**
     * Static accessor giving helper classes outside the activity the toolbar built in onCreate.
     */
    public static FlexibleToolBar getToolBar(GalleryActivity activity) {
        return activity.toolBar;
    }

}
