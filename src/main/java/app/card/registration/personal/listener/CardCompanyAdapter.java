/*
 * Supplies the rows of a card-company list, where each row shows the company name and a logo that
 * loads asynchronously while a loading image is visible. setCards must run before rows are drawn.
 * It tags every card with a bundled drawable id, stored in the card's position field and chosen
 * from its corp code, and then replaces the list. getView picks each row's logo source: the card's
 * image URL if set, otherwise that bundled drawable. Each row's holder remembers its newest load
 * target, so callbacks from an older request on a recycled row are ignored.
 */
package app.card.registration.personal.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.card.CardCorpInfo;
import app.databinding2.TwoImageBinding;

import com.telvavia.bizplay.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.ArrayList;

public class CardCompanyAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList<CardCorpInfo> items = new ArrayList<>();

    /**
     * Maps each card's corp code to a bundled logo drawable and writes the id into card.position.
     * A card with an empty or unlisted code gets 0, which getView later treats as having no
     * bundled logo. The passed list is kept as the adapter's list rather than copied.
     */
    public void setCards(ArrayList<CardCorpInfo> cards) {
        for(CardCorpInfo card : cards){
            int drawableRes = 0;
            if (!TextUtils.isEmpty(card.cardCorpCode)){
                switch (card.cardCorpCode){
                    case "30000001":
                        drawableRes = R.drawable.kb_card;
                        break;
                    case "30000002":
                        drawableRes = R.drawable.hyundai_card;
                        break;
                    case "30000003":
                        drawableRes = R.drawable.samsung_card;
                        break;
                    case "30000006":
                        drawableRes = R.drawable.bc_card;
                        break;
                    case "30000008":
                        drawableRes = R.drawable.shinhan_card;
                        break;
                    case "30000015":
                        drawableRes = R.drawable.hana_card;
                        break;
                    case "30000016":
                        drawableRes = R.drawable.citi_card;
                        break;
                    case "30000017":
                        drawableRes = R.drawable.lotte_card;
                        break;
                    case "30000018":
                        drawableRes = R.drawable.woori_card;
                        break;
                    case "30000021":
                        drawableRes = R.drawable.nh_card;
                        break;

                    case "30000012":
                        drawableRes = R.drawable.kj_card;
                        break;
                    case "30000013":
                        drawableRes = R.drawable.sh_card;
                        break;
                    case "30000014":
                        drawableRes = R.drawable.jb_card;
                        break;

                    case "30000020":
                        drawableRes = R.drawable.kdb_card;
                        break;
                    case "90000001":
                        drawableRes = R.drawable.tmoney_card;
                }
            }
            // This runs for every card, so a card whose code matches no case is reset to 0 even if
            // position held another value before.
            card.position = drawableRes;
        }

        items = cards;
        notifyDataSetChanged();
    }

    public CardCompanyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // items is public and could be set to null directly; in that case the list shows no rows
        // instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CardCorpInfo card = items.get(i);
        final ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag, so a recycled view hands back its bindings without another lookup.
        if (view == null) {
            TwoImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_company, viewGroup, false);
            holder = new ViewHolder(binding);
            holder.root = binding.getRoot();
            holder.root.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.binding.companyName.setText(TextUtils.isEmpty(card.cardOrgName) ? "" : card.cardOrgName);

        // loadingImage stays visible while the logo request below is pending; both the ready and
        // the failed callbacks of the target hide it again.
        c.d.a.b_2.c(context)
                .a(Integer.valueOf(R.drawable.loading))
                .a(DiskCacheStrategy.ALL)
                .a(new DrawableImageViewTarget(holder.binding.loadingImage));
        holder.binding.loadingImage.setVisibility(View.VISIBLE);

        // Each call creates a fresh target. Its ready and failed callbacks first compare
        // themselves with holder.currentTarget, so a request started for a row's earlier card
        // cannot change the images after the view has been reused for another card.
        final CustomTarget target = new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                if (holder.currentTarget != this) {
                    return;
                }
                holder.binding.companyLogo.setImageDrawable((Drawable) resource);
                holder.binding.companyLogo.setVisibility(View.VISIBLE);
                holder.binding.loadingImage.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                if (holder.currentTarget != this) {
                    return;
                }
                // On failure both images are hidden, leaving only the company name in the row.
                holder.binding.loadingImage.setVisibility(View.GONE);
                holder.binding.companyLogo.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        // This must be set before the request starts, so the identity check in the callbacks sees
        // this target as current.
        holder.currentTarget = target;
        c.d.a.g_2 requestBuilder = c.d.a.b_2.c(context).f();
        // image url first, then the bundled card drawable, else an empty model
        requestBuilder.G = TextUtils.isEmpty(card.imageUrl) ? (card.position == 0 ? "" : card.position) : card.imageUrl;
        requestBuilder.M = true;
        // For example, a card with an empty imageUrl whose code was "30000008" uses the
        // shinhan_card drawable id as its model. An empty imageUrl with an unlisted code leaves
        // position at 0, and the empty string is used instead.
        requestBuilder.a(target);

        return holder.root;
    }

    public static class ViewHolder {
        public View root;
        public TwoImageBinding binding;
        /**
         * This is the target of the newest logo request for this row; all older targets compare
         * unequal and drop their results.
         */
        private CustomTarget currentTarget;

        public ViewHolder(TwoImageBinding binding) {
            this.binding = binding;
            this.root = binding.getRoot();
        }
    }

}
