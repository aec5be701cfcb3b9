/*
 * Opens the full picture screen for the first attachment. That attachment alone goes into a new
 * list stored in the static field b.h.l.f_2.m. A PhotoData is built for the activity with position
 * 1, and PictureViewActivity starts with its bundle and a shared-element transition from the
 * header image named "detail:header:image".
 */
package app.receipt.detail.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;

import app.form.state.PhotoData;

import java.util.ArrayList;

public class ReceiptImageClickListener implements View.OnClickListener{
    public final ReceiptDetailViewUpdater owner;

    public ReceiptImageClickListener(ReceiptDetailViewUpdater owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PhotoData photo = new PhotoData(owner.activity);
        photo.params.setPosition(1);

        ArrayList attachments = new ArrayList<>();
        attachments.add(owner.activity.viewModel.getAttachments().get(0));
        // The list reaches the picture screen through this static field rather than through the
        // intent extras.
        b.h.l.f_2.m = attachments;

        ActivityOptionsCompat transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(owner.activity,
                owner.activity.binding.imageSection.imageView, "detail:header:image");
        Intent intent = new Intent(owner.activity, PictureViewActivity.class);
        intent.putExtras(photo.bundle);
        ContextCompat.startActivity(owner.activity, intent, transitionOptions.toBundle());
    }

}
