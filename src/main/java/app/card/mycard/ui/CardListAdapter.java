/*
 * Fills a RecyclerView with one row per CardInfo in the public cards list. No constructor sets the
 * fields, so cards and context must be assigned before rows bind. Each holder takes its layout
 * sections from the binding once. bindCard then fills the card pickers, hands the card and holder
 * to the binding, and hides the divider on the last row only. Errors during binding are printed,
 * not rethrown.
 */
package app.card.mycard.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.card.CardInfo;
import app.databinding2.ReceiptDetailBaseBinding;

import com.telvavia.bizplay.R;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardListViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and nothing binds.
     */
    public List<CardInfo> cards;
    /**
     * Passed to the pickers when they show the card number and expiry term.
     */
    public Context context;
    public int layoutMode;
    public CardPlaceholder listener;

    @NonNull
    @Override
    public CardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        ReceiptDetailBaseBinding binding = (ReceiptDetailBaseBinding) c.b.a.a.a_2.a(parent, R.layout.my_card_list_items, parent, false);

        binding.setVariable(33, this);

        return new CardListViewHolder(binding, null);
    }

    @Override
    public void onBindViewHolder(@NonNull CardListViewHolder holder, int position) {
        holder.bindCard(cards.get(position));
    }

    @Override
    public int getItemCount() {
        if( cards != null ) return cards.size();
        return 0;
    }

    public class CardListViewHolder extends RecyclerView.ViewHolder {
        public ReceiptDetailBaseBinding binding;
        public LinearLayout topLayout;
        public LinearLayout middleLayout;
        public LinearLayout bottomLayout;
        public View divider;

        /**
         * Adapter position, refreshed on each bind and compared with the item count to decide the
         * divider.
         */
        public int position;
        public CardInfo card;

        public CardListViewHolder(@NonNull ReceiptDetailBaseBinding binding, EmptyDialogListener emptyListener) {
            super(binding.getRoot());

            this.binding = binding;

            divider = binding.divider;
            topLayout = binding.layoutFirst;
            bottomLayout = binding.layoutFourth;
            middleLayout = binding.layoutSecond;
        }

        /**
         * The corp code sets the type on both pickers, then the second shows the number and the
         * first the expiry term; a failure is printed and bindCard carries on.
         */
        private void setCardDetails(CardInfo info) {
            try {
                binding.pickerSecond.setCardType(info.cardCorpCode);
                binding.pickerSecond.setCardNumber(context, info.cardNo);

                binding.pickerFirst.setCardType(info.cardCorpCode);
                binding.pickerFirst.setCardTerm(context, info.expiryTerm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void bindCard(CardInfo card) {
            try {

                setCardDetails(card);

                this.card = card;
                // Example: with 5 cards the row at position 4 hides its divider and rows 0 to 3
                // show it.
                position = getAdapterPosition();

                binding.setVariable(29, card);
                binding.setVariable(99, this);
                // Applies both variables now rather than on the next frame, so a recycled row
                // shows the new card at once.
                binding.executePendingBindings();

                if( position == getItemCount() - 1 )
                    divider.setVisibility(View.GONE);
                else
                    divider.setVisibility(View.VISIBLE);

                // listener is never assigned, so binding always ends in a NullPointerException caught below
                throw null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
