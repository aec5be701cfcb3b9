/*
 * Fills a card item view from a CardInfo. The card's corporation code selects a brand whose logo
 * and background resources style the card, and the card's names, user, nickname and number text
 * are written into labels through CardTextFormatter.setCardText. setCardInfo stores the model in
 * mViewModel and sets bit 0x1, invalidateAll sets bit 0x8, and executeBindings redraws every bound
 * view when either bit is present. The brand is held in the static CardTextFormatter.cardBrand,
 * which each pass reassigns right before reading it. The number label is hidden when the card
 * number is null or empty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.mycard.ui.CardPagerAdapter;
import app.card.mycard.ui.CardTextFormatter;
import app.card.CardInfo;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.NumberPickup;

public class CardItemBinding2 extends ReceiptDetailBaseBinding {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 14 to 28 are found by view id; slots 0 to 13 are filled from the views' binding tags.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card_root, 14);
		sViewsWithIds.put(R.id.ll_head, 15);
		sViewsWithIds.put(R.id.card_zero_text, 16);
		sViewsWithIds.put(R.id.card_item, 17);
		sViewsWithIds.put(R.id.chip, 18);
		sViewsWithIds.put(R.id.card_no, 19);
		sViewsWithIds.put(R.id.company, 20);
		sViewsWithIds.put(R.id.user, 21);
		sViewsWithIds.put(R.id.user_name, 22);
		sViewsWithIds.put(R.id.card_date, 23);
		sViewsWithIds.put(R.id.added_view, 24);
		sViewsWithIds.put(R.id.card_item_approve, 25);
		sViewsWithIds.put(R.id.tv_pending, 26);
		sViewsWithIds.put(R.id.tv_card_no, 27);
		sViewsWithIds.put(R.id.tv_card_no_number, 28);
	}

	/**
	 * Labels from slots 12, 13, 3, 7 and 9 that are not passed to the base class; executeBindings
	 * writes card text or the company name into them.
	 */
	public final TextView cardLabel;
	public final TextView cardNumberLabel;
	public final TextView pendingLabel;
	public final TextView companyLabel;
	public final TextView userLabel;

	/**
	 * Bit 0x1 is a new CardInfo and bit 0x8 a full rebind; executeBindings also sets bits 0x10 to
	 * 0x80 in its local copy while working out the number label's visibility.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
		// 29 slots, indexes 0 to 28.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
	}

	private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[24]
			, (NumberPickup) bindings[23]
			, (LinearLayout) bindings[17]
			, (LinearLayout) bindings[25]
			, (ImageView) bindings[2]
			, (NumberPickup) bindings[19]
			, (TextView) bindings[10]
			, (RelativeLayout) bindings[14]
			, (TextView) bindings[16]
			, (ImageView) bindings[18]
			, (TextView) bindings[20]
			, (LinearLayout) bindings[15]
			, (CardView) bindings[1]
			, (RelativeLayout) bindings[0]
			, (TextView) bindings[11]
			, (NumberPickup) bindings[27]
			, (TextView) bindings[28]
			, (TextView) bindings[8]
			, (TextView) bindings[26]
			, (TextView) bindings[4]
			, (TextView) bindings[5]
			, (TextView) bindings[6]
			, (TextView) bindings[21]
			, (TextView) bindings[22]
			);
		// Each view that executeBindings writes to has its binding tag cleared once the array is
		// filled.
		this.iconImage.setTag(null);
		this.label1.setTag(null);
		this.cardLabel = (TextView) bindings[12];
		this.cardLabel.setTag(null);
		this.cardNumberLabel = (TextView) bindings[13];
		this.cardNumberLabel.setTag(null);
		this.pendingLabel = (TextView) bindings[3];
		this.pendingLabel.setTag(null);
		this.companyLabel = (TextView) bindings[7];
		this.companyLabel.setTag(null);
		this.userLabel = (TextView) bindings[9];
		this.userLabel.setTag(null);
		this.cardView.setTag(null);
		this.layoutFifth.setTag(null);
		this.label4.setTag(null);
		this.label10.setTag(null);
		this.label9.setTag(null);
		this.label6.setTag(null);
		this.label8.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setCardInfo(CardInfo cardInfo) {
		// The model goes into the base-class field mViewModel, which executeBindings reads.
		this.mViewModel = cardInfo;
		synchronized(this) {
			// Changed under the lock executeBindings takes, so an update made during a pass stays
			// pending for the next one.
			mDirtyFlags |= 0x1L;
		}
		// 29 is the binding variable id of the card info
		notifyPropertyChanged(29);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Ids 99 and 33 are also accepted and reported as set, but only id 29 changes what is
		// drawn.
		if (29 == variableId) {
			setCardInfo((CardInfo) value);
		}
		else if (99 == variableId) {
			CardPagerAdapter.CardPagerViewHolder viewHolder = (CardPagerAdapter.CardPagerViewHolder) value;
		}
		else if (33 == variableId) {
			CardPagerAdapter adapter = (CardPagerAdapter) value;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Take and clear the bits together so a concurrent setter leaves its own bits for the
			// next pass.
			mDirtyFlags = 0;
		}

		CardInfo viewModel = this.mViewModel;

		String companyCode = null;
		String viewModelCardNumber = null;
		String viewModelCardNickname = null;
		String viewModelCardUser = null;
		String viewModelCardName = null;
		String viewModelCompanyName = null;

		// 0x9: card info changed or full rebind
		int jvmFlag = (int) ((dirtyFlags >> 0) & 0x9L);
		if (jvmFlag != 0) {
			// With a null model every string stays null and is passed on as null; the number label
			// is then hidden.
			if (viewModel != null) {
				companyCode = viewModel.cardCorpCode;
				viewModelCardNumber = viewModel.cardNo;
				viewModelCardNickname = viewModel.cardNickname;
				viewModelCardUser = viewModel.bizName;
				viewModelCardName = viewModel.cardName;
				viewModelCompanyName = viewModel.cardOrgName;
			}
			// flagEtcN chooses between bit 0x80 (no number) and bit 0x40 (a number); only 0x40
			// lets the empty-string test below run.
			boolean flagEtcN = viewModelCardNumber == null;

			if ((dirtyFlags & 0x9L) != 0) {
				if (flagEtcN) {
					dirtyFlags |= 0x80L;
				}
				else {
					dirtyFlags |= 0x40L;
				}
			}
		}
		boolean cardNumberEmpty = false;
		// Example: cardNo "" sets 0x40, so cardNumberEmpty becomes true; cardNo "1234" also sets
		// 0x40 but gives false; a null cardNo sets 0x80 and skips the test.
		if ((dirtyFlags & 0x40L) != 0) {
			if (viewModelCardNumber != null) {
				cardNumberEmpty = viewModelCardNumber.equals("");
			}
		}
		// 0 equals View.VISIBLE, the value kept when a non-empty number is present.
		int cardNumberVisibility = 0;
		int jvmFlag1 = (int) ((dirtyFlags >> 0) & 0x9L);
		if (jvmFlag1 != 0) {
			{
				// True when the number is null or empty, which hides the label; in the examples
				// above, null and "" give GONE and "1234" stays VISIBLE.
				boolean flagEtc = false;
				if (viewModelCardNumber == null) {
					flagEtc = true;
				}
				else if (cardNumberEmpty) {
					flagEtc = true;
				}
				if ((dirtyFlags & 0x9L) != 0) {
					if (flagEtc) {
						dirtyFlags |= 0x20L;
					}
					else {
						dirtyFlags |= 0x10L;
					}
				}
				if (flagEtc) {
					cardNumberVisibility = View.GONE;
				}
			}
		}
		if ((dirtyFlags & 0x9L) != 0) {
			// The brand found for the corporation code is stored in the shared static field and
			// read at once; a logoResId of 0 means there is no logo, so the icon is hidden.
			CardTextFormatter.cardBrand = b.h.l.f_2.j(companyCode);
			int logoResId = CardTextFormatter.cardBrand.logoResId;
			if (logoResId == 0) {
				this.iconImage.setVisibility(View.GONE);
			}
			else {
				this.iconImage.setVisibility(View.VISIBLE);
				this.iconImage.setImageResource(logoResId);
			}
			CardTextFormatter.setCardText(this.label1, this.label1.getResources().getString(R.string.my_card_38), companyCode, viewModelCardName);
			CardTextFormatter.setCardText(this.cardLabel, this.cardLabel.getResources().getString(R.string.my_card_39), companyCode, viewModelCardName);
			// cardNumberLabel gets the business name as its text, where the neighbouring labels
			// get string resources.
			CardTextFormatter.setCardText(this.cardNumberLabel, viewModelCardUser, companyCode, viewModelCardName);
			// without a brand logo the company name is shown as text
			CardTextFormatter.cardBrand = b.h.l.f_2.j(companyCode);
			if (CardTextFormatter.cardBrand.logoResId == 0) {
				this.pendingLabel.setVisibility(View.VISIBLE);
				this.pendingLabel.setText(viewModelCompanyName);
			}
			else {
				this.pendingLabel.setVisibility(View.GONE);
			}
			CardTextFormatter.setCardText(this.companyLabel, this.companyLabel.getResources().getString(R.string.my_card_36), companyCode, viewModelCardName);
			CardTextFormatter.setCardText(this.userLabel, this.userLabel.getResources().getString(R.string.my_card_37), companyCode, viewModelCardName);
			CardTextFormatter.cardBrand = b.h.l.f_2.j(companyCode);
			// The background comes from the brand looked up again for this card's code.
			this.cardView.setBackgroundResource(CardTextFormatter.cardBrand.backgroundResId);
			CardTextFormatter.setCardText(this.label4, viewModelCardNickname, companyCode, viewModelCardName);
			CardTextFormatter.setCardText(this.label10, viewModelCompanyName, companyCode, viewModelCardName);
			CardTextFormatter.setCardText(this.label9, viewModelCardUser, companyCode, viewModelCardName);
			CardTextFormatter.setCardText(this.label6, viewModelCardNickname, companyCode, viewModelCardName);
			// Visibility is applied before the text, using the value computed above.
			this.label8.setVisibility(cardNumberVisibility);
			CardTextFormatter.setCardText(this.label8, this.label8.getResources().getString(R.string.my_card_09), companyCode, viewModelCardName);
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

}
