/*
 * Shows one banner in a pager page: a loading image stays on top until Glide loads the banner
 * image, and then it is hidden. A tap on the banner image picks a target from the banner's web
 * address and its authYn flag. That target is either an outside store link or
 * NewPopupWebviewActivity opened with a SERVICE extra.
 */
package c.c.a.h.k.banner;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.config2.BannerInfo;
import app.databinding2.ImagePairBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class BannerFragment extends Fragment {
    /**
     * Set only through the one-argument constructor and read on every view creation and every
     * click.
     */
    public BannerInfo banner;

    /**
     * A fragment built this way, as the framework does when it recreates a fragment, has no banner
     * and shows no view.
     */
    public BannerFragment() {
    }

    public BannerFragment(BannerInfo banner) {
        this.banner = banner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no banner there is nothing to bind, so the page shows no view.
        if (banner == null) {
            return null;
        }

        final ImagePairBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_slide_banner, container, false);

        // The loading drawable goes in firstImage and acts as a placeholder that sits over
        // secondImage.
        Glide.with(binding.firstImage).load(R.drawable.loading).into(new DrawableImageViewTarget(binding.firstImage));

        Glide.with(binding.secondImage)
                .load(banner.bannerImgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The placeholder is hidden only on success, so a failed load leaves the
                        // loading image showing. Returning false lets Glide still put the drawable
                        // into the target.
                        binding.firstImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(new DrawableImageViewTarget(binding.secondImage));

        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent popupWeb = new Intent(getContext(), NewPopupWebviewActivity.class);
                // A null or empty web address makes the tap do nothing.
                if (banner.bannerWebUrl != null && !banner.bannerWebUrl.isEmpty()) {
                    // A banner pointing at this fixed auth address sends only the service key,
                    // with no URL extra.
                    if (banner.bannerWebUrl.equals(app.config.AppConstants.server("https://asp-channeling.goodchoice.kr/bizplay/auth"))) {
                        popupWeb.putExtra("SERVICE", "GOOD_CHOICE_URL");
                    } else {
                        // Store links open through ACTION_VIEW outside the popup web view, and the
                        // method returns before the popup starts.
                        if (banner.bannerWebUrl.startsWith("market://details") || banner.bannerWebUrl.startsWith("https://play.google.com/store/apps/")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.bannerWebUrl)));
                            return;
                        }
                        // With authYn "Y" in any case, the URL travels in WEB_URL under the
                        // WEB_URL_PARAM service. Otherwise the URL itself is the SERVICE value.
                        if ("Y".equalsIgnoreCase(banner.authYn)) {
                            popupWeb.putExtra("SERVICE", "WEB_URL_PARAM");
                            popupWeb.putExtra("WEB_URL", banner.bannerWebUrl);
                        } else {
                            popupWeb.putExtra("SERVICE", banner.bannerWebUrl);
                        }
                    }
                    startActivity(popupWeb);
                    return;
                }
                return;
            }
        });
        return binding.getRoot();
    }
}
