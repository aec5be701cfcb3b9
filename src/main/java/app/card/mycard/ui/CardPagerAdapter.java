/*
 * Supplies the ViewPager2 pages, one per CardInfo in the list given to the constructor. Binding a
 * page first lays out the card face by type, then hands the card and holder to the data binding
 * and applies it at once. Type "0" cards show a fixed masked number in label5, coloured from the
 * brand lookup. Other types show the card pickers, and type "6" swaps the number picker for name
 * labels filled from the stored USER_NM value. Any exception while laying out or binding is
 * printed, and the page keeps whatever it showed before.
 */
package app.card.mycard.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.card.CardInfo;
import app.cache.StateStore;
import app.databinding2.ReceiptDetailBaseBinding;
import app.model.TextBlock;

import com.telvavia.bizplay.R;

import java.util.List;

public class CardPagerAdapter extends RecyclerView.Adapter<CardPagerAdapter.CardPagerViewHolder> {

    public List<CardInfo> cards;
    public Context context;

    /**
     * cards must not be null, since getItemCount calls size without a check.
     */
    public CardPagerAdapter(List<CardInfo> cards, ViewPager2 pager, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @NonNull
    @Override
    public CardPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiptDetailBaseBinding binding = (ReceiptDetailBaseBinding) c.b.a.a.a_2.a(parent, R.layout.my_card_list_items, parent, false);

        binding.setVariable(33, this);

        return new CardPagerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CardPagerViewHolder holder, int position) {
        holder.bindCard(cards.get(position));
        // Runs again after bindCard, so pending bindings are applied even when bindCard stopped
        // early on an exception.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class CardPagerViewHolder extends RecyclerView.ViewHolder {
        public ReceiptDetailBaseBinding binding;

        public CardPagerViewHolder(@NonNull ReceiptDetailBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            LinearLayout topLayout = binding.layoutFirst;
            LinearLayout bottomLayout = binding.layoutFourth;
            LinearLayout middleLayout = binding.layoutSecond;
        }

        private void setCardDetails(CardInfo info) {
            try {
                // A null cardType makes equals throw; the catch below prints it and the page keeps
                // its earlier state.
                if( !info.cardType.equals("0") ) {
                    binding.layoutThird.setVisibility(View.VISIBLE);

                    binding.pickerSecond.setCardType(info.cardCorpCode);
                    binding.pickerSecond.setCardNumber(context, info.cardNo);

                    binding.pickerFirst.setCardType(info.cardCorpCode);
                    binding.pickerFirst.setCardTerm(context, info.expiryTerm);

                    binding.pickerThird.setVisibility(View.VISIBLE);
                    binding.layoutSecond.setVisibility(View.GONE);
                    binding.label5.setVisibility(View.GONE);

                    // Type "6" hides the number picker and its icon and shows labels 11, 3, 12 and
                    // 2, with label12 set from the string stored under USER_NM.
                    if( info.cardType.equals("6") ) {
                        binding.pickerSecond.setVisibility(View.GONE);
                        binding.iconImage2.setVisibility(View.GONE);

                        binding.label11.setVisibility(View.VISIBLE);
                        binding.label3.setVisibility(View.VISIBLE);
                        binding.label12.setVisibility(View.VISIBLE);
                        binding.label12.setText(StateStore.getInstance().getString("USER_NM"));
                        binding.label2.setVisibility(View.VISIBLE);
                    } else {
                        // Both inner branches set the same six views, so a recycled page rebound
                        // between type "6" and another non-"0" type keeps no leftover visibility.
                        binding.label2.setVisibility(View.GONE);
                        binding.pickerSecond.setVisibility(View.VISIBLE);
                        binding.iconImage2.setVisibility(View.VISIBLE);

                        binding.label11.setVisibility(View.GONE);
                        binding.label3.setVisibility(View.GONE);
                        binding.label12.setVisibility(View.GONE);
                    }
                } else {
                    binding.pickerThird.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSecond.setVisibility(View.VISIBLE);
                    binding.label2.setVisibility(View.GONE);
                    binding.label5.setVisibility(View.VISIBLE);
                    // A fixed placeholder shown for every type "0" card, not built from the card's
                    // own number.
                    String strNumber = "0000 - \u2022\u2022\u2022\u2022 - \u2022\u2022\u2022\u2022 - 0000";

                    binding.label5.setText(HtmlCompat.fromHtml(strNumber, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    TextBlock cardBrand = b.h.l.f_2.j(info.cardCorpCode);
                    // On a null lookup the colours stay as they were; a brand whose text is not a
                    // colour parseColor accepts throws, and the catch below prints it.
                    if( cardBrand != null ) {
                        binding.label5.setTextColor(Color.parseColor(cardBrand.text));
                        binding.label7.setTextColor(Color.parseColor(cardBrand.text));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void bindCard(CardInfo card) {
            try {
                setCardDetails(card);

                getAdapterPosition();

                binding.setVariable(29, card);
                binding.setVariable(99, this);
                binding.executePendingBindings();

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
