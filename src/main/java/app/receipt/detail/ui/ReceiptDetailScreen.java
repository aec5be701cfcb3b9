/*
 * Builds one holder for the receipt detail screen's views. Each view comes from the layout binding
 * where the binding has it; otherwise the constructor creates a standalone view, so most fields
 * hold a view even when the binding lacks one. The nested section classes only group fields, and
 * the constructor fills them all in one pass. Several fields share one object: the manager
 * buttons, the picture views, the fold sections and the picker wheel. Changing a view through one
 * name therefore changes it through all of them.
 */
package app.receipt.detail.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CropLayoutBinding;
import app.databinding2.ReceiptDetailBinding;
import app.databinding2.ReceiptDetailBinding3;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * The parts of the receipt detail screen its helpers (observers, listeners) work on, grouped by
 * section. Parts that the screen's layout provides are taken from it (the summary group, the
 * receipt user list); the others are views of their own, created here, so every part can be
 * shown, hidden and filled the same way.
 */
public class ReceiptDetailScreen {

    /** Card and merchant block: header row, thumbnail, overseas rows. */
    public static class DetailSection {
        public TextView topLayout;
        /**
         * Each field is the binding's row when present, otherwise an empty LinearLayout or
         * TextView that the constructor adds to no parent.
         */
        public View thumbnailLayout, otherLayout, overseasLayout, overseasCurrencyLayout,
                overseasAmountLayout, overseasRateLayout, imageLayout, retryButton;
        /**
         * These are the same ImageView objects as imageSection.imageView and
         * imageSection.loadingView.
         */
        public ImageView thumbnailView, progressView;
    }

    public static class ManagerSection {
        /**
         * The constructor sets both fields to one TextView, so a click listener set through either
         * replaces one set through the other.
         */
        public TextView changeButton;
        public TextView managerButton;
    }

    public static class SummarySection {
        /**
         * The constructor gives these four fields standalone TextViews of their own; none is taken
         * from the layout.
         */
        public View feeView, countView, amountView, totalView;
    }

    public static class UsersSection {
        /**
         * Holds the layout's user list when the receipt user binding exists, otherwise a new
         * RecyclerView.
         */
        public RecyclerView usersList;
        public View usersEmpty;
    }

    public static class ThumbnailSection {
        /**
         * All three are standalone views created by the constructor, not taken from the layout.
         */
        public ImageView thumbnailImage;
        public View thumbnailLoading, thumbnailOverlay;
    }

    public static class ImageSection {
        /**
         * These are the same objects as detailLayout.thumbnailView, progressView and retryButton.
         */
        public ImageView imageView;
        public View loadingView, retryView;
    }

    /** A collapsible section: its header and its body. */
    public static class FoldSection {
        public LinearLayout authLayout, authBody, cardLayout, cardBody, remarkLayout, remarkBody,
                attachLayout, attachBody;
    }

    /** The collapsible sections of the additional (order/stay/insurance) information. */
    public static class ContentSection {
        /**
         * All four fields point at the one FoldSection that fold builds, so the auth, card, remark
         * and attach sections share their views.
         */
        public FoldSection authSection, cardSection, remarkSection, attachSection;
        public LinearLayout ownerLayout, ownerView;
    }

    /**
     * Taken from the binding as is, with no fallback, unlike the other parts.
     */
    public ReceiptDetailBinding groups;
    public DetailSection detailLayout = new DetailSection();
    public ManagerSection managerLayout = new ManagerSection();
    /**
     * Another name for managerLayout; both fields hold the same object.
     */
    public ManagerSection managerSection = managerLayout;
    public SummarySection summarySection = new SummarySection();
    public UsersSection usersSection = new UsersSection();
    public ThumbnailSection thumbnailSection = new ThumbnailSection();
    public ImageSection imageSection = new ImageSection();
    public ContentSection contentBinding = new ContentSection();

    public View contentLayout, infoLayout, footerLayout, stampLayout, draftLayout, menuLayout,
            bottomLayout, editLayout, editButtons, attachmentTitle, confirmButton;
    public TextView documentNoView, statusButton, actionButton, titleText;
    public RecyclerView detailList;
    public WheelPicker accountSelector, bankPager;

    /**
     * Takes the summary group, the item list, the body, footer, save button, picker wheel and the
     * receipt user list from the screen's binding.
     */
    public ReceiptDetailScreen(Context context, ReceiptDetailBinding3 layout) {
        this.groups = layout.sumBinding;
        // This is null when there is no receipt user binding; the users section replaces it below.
        RecyclerView usersList = layout.receiptUserBinding != null ? layout.receiptUserBinding.userList : null;
        DetailSection d = detailLayout;
        // The merchant's name opens its contact sheet.
        d.topLayout = layout.itemDetailBinding != null ? layout.itemDetailBinding.merchantText : new TextView(context);
        // The card receipt's rows and the other receipt's rows (its domestic supply and VAT, its
        // overseas amount and rate), which the screen shows by the receipt's kind.
        CropLayoutBinding body = layout.itemDetailBinding;
        // or() takes the binding's row when it exists. The fallback LinearLayout is built either
        // way, because Java evaluates both arguments before the call.
        d.thumbnailLayout = or(body == null ? null : body.mRootLayout, new LinearLayout(context));
        d.otherLayout = or(body == null ? null : body.layoutSixth, new LinearLayout(context));
        d.overseasLayout = or(body == null ? null : body.layoutFourth, new LinearLayout(context));
        d.overseasCurrencyLayout = or(body == null ? null : body.layoutFifth, new LinearLayout(context));
        d.overseasAmountLayout = or(body == null ? null : body.layoutThird, new LinearLayout(context));
        d.overseasRateLayout = or(body == null ? null : body.layoutSecond, new LinearLayout(context));
        // The receipt's picture: its area, the picture, its loading mark and its retry word.
        d.imageLayout = or(body == null ? null : body.layoutFirst, new LinearLayout(context));
        d.retryButton = or(body == null ? null : body.textView3, new TextView(context));
        // or() returns View, so the ImageView fields write the same choice out as a conditional; a
        // present binding with a null view also falls back.
        d.thumbnailView = body != null && body.mCropImageView != null ? body.mCropImageView : new ImageView(context);
        d.progressView = body != null && body.imageView != null ? body.imageView : new ImageView(context);

        // The receipt users' title opens the users' manager.
        managerLayout.changeButton = layout.receiptUserBinding != null ? layout.receiptUserBinding.titleText : new TextView(context);
        managerLayout.managerButton = managerLayout.changeButton;

        summarySection.feeView = new TextView(context);
        summarySection.countView = new TextView(context);
        summarySection.amountView = new TextView(context);
        summarySection.totalView = new TextView(context);

        // Uses usersList from above, or a new RecyclerView when the binding had none.
        usersSection.usersList = usersList != null ? usersList : new RecyclerView(context);
        // The empty-state view is always a new TextView here.
        usersSection.usersEmpty = new TextView(context);

        thumbnailSection.thumbnailImage = new ImageView(context);
        thumbnailSection.thumbnailLoading = new ImageView(context);
        thumbnailSection.thumbnailOverlay = new View(context);

        // These reuse the detail section's views rather than new ones, so showing the loading view
        // through either section shows the same ImageView.
        imageSection.imageView = d.thumbnailView;
        imageSection.loadingView = d.progressView;
        imageSection.retryView = d.retryButton;

        contentBinding.authSection = fold(context);
        contentBinding.cardSection = contentBinding.authSection;
        contentBinding.remarkSection = contentBinding.authSection;
        contentBinding.attachSection = contentBinding.authSection;
        contentBinding.ownerLayout = new LinearLayout(context);
        contentBinding.ownerView = new LinearLayout(context);

        // Uses the layout's body, or a new LinearLayout without one; the footer two lines below is
        // chosen the same way.
        contentLayout = or(layout.bodyLayout, new LinearLayout(context));
        infoLayout = new LinearLayout(context);
        footerLayout = or(layout.footerLayout, new LinearLayout(context));
        stampLayout = new LinearLayout(context);
        draftLayout = new LinearLayout(context);
        menuLayout = new LinearLayout(context);
        bottomLayout = new LinearLayout(context);
        editLayout = new LinearLayout(context);
        // This is the same object as footerLayout, so hiding the edit buttons hides the whole
        // footer.
        editButtons = footerLayout; // the close and save buttons
        attachmentTitle = new TextView(context);
        confirmButton = new TextView(context);
        // Taken from the binding's tvHoldsc when present, otherwise a new TextView.
        documentNoView = layout.tvHoldsc != null ? layout.tvHoldsc : new TextView(context);
        statusButton = new TextView(context);
        // Uses the binding's saveButton, otherwise a new TextView.
        actionButton = layout.saveButton != null ? layout.saveButton : new TextView(context);
        titleText = new TextView(context);
        // Uses the binding's scrlContent, otherwise a new RecyclerView.
        detailList = layout.scrlContent != null ? layout.scrlContent : new RecyclerView(context);
        accountSelector = layout.areaWheel != null ? layout.areaWheel : new WheelPicker(context);
        // This is the same WheelPicker as accountSelector, so data set through one name replaces
        // what was set through the other.
        bankPager = accountSelector;
    }

    /** The layout's view, or a view of its own when the layout has none. */
    public static View or(View view, View fallback) {
        // Example: or(null, fallback) returns fallback; or(row, fallback) returns row, and the
        // fallback is simply dropped.
        return view != null ? view : fallback;
    }

    public static FoldSection fold(Context context) {
        // Each call builds a fresh set of eight LinearLayouts, none attached to a parent; the
        // constructor calls it only once.
        FoldSection section = new FoldSection();
        section.authLayout = new LinearLayout(context);
        section.authBody = new LinearLayout(context);
        section.cardLayout = new LinearLayout(context);
        section.cardBody = new LinearLayout(context);
        section.remarkLayout = new LinearLayout(context);
        section.remarkBody = new LinearLayout(context);
        section.attachLayout = new LinearLayout(context);
        section.attachBody = new LinearLayout(context);
        return section;
    }
}
