/*
 * Stores a company-card registration layout's views, most under two or three field names, so
 * screens written against either naming reach the same objects. Nothing is bound or updated here.
 * The constructor only assigns arguments to fields, and every field is final, so the mapping is
 * fixed once the binding exists.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.CompanyCardView;

public abstract class CompanyCardRegistrationBinding extends ViewDataBinding {

	public final Button btnCancel;
	public final Button btnRegister;
	public final EditText edtCardName;
	public final EditText edtCardNumber;
	public final EditText edtEmail;
	public final EditText edtInstallment;
	public final EditText edtLimit;
	public final EditText edtName;
	public final CompanyCardView menuView;
	public final ImageView menuBack;
	public final ImageView menuFront;
	public final ImageView menuIcon;
	public final ImageView menuPhoto;
	public final ImageView menuQr;
	public final LinearLayout section01;
	public final LinearLayout section02;
	public final LinearLayout section03;
	public final LinearLayout section04;
	public final LinearLayout section05;
	public final LinearLayout section06;
	public final LinearLayout section07;
	public final RelativeLayout titleLayout;
	public final TextView tvCardName;
	public final TextView tvCardNumber;
	public final TextView tvLimit;
	public final TextView tvPhone;

	// Names other screens read the same views by.
	public final EditText nameEdit;
	public final EditText phoneEdit;
	public final EditText emailEdit;
	public final EditText companyEdit;
	public final EditText firstInput;
	public final EditText lastInput;
	public final EditText addressEdit;
	public final EditText memoEdit;
	public final LinearLayout aliasToggle;
	public final LinearLayout lnCardAlias;
	public final LinearLayout cardNumberToggle;
	public final LinearLayout lnCardNumber;
	public final LinearLayout cardCorpToggle;
	public final LinearLayout lnCardCompany;
	public final LinearLayout section5;
	public final LinearLayout section7;
	public final LinearLayout lnLimit;
	public final LinearLayout lnCamera;
	public final ImageView ivScanCamera;
	public final ImageView backImage;
	public final ImageView logoImage;
	public final ImageView frontImage;
	public final ImageView photoImage;
	public final CompanyCardView cardView;
	public final Button cancelButton;
	public final Button registerButton;
	public final TextView cardCorpNameText;
	public final TextView errorText;
	public final TextView cardNumberLastDigits;
	public final TextView titleText;
	public final TextView labelText;
	public final LinearLayout headerTitle;
	public final RelativeLayout overlayLayout;
	public CompanyCardRegistrationBinding(Object component, View root, int index, Button button, Button createButton, EditText cardNameEdit,
											 EditText cardNumberEdit, EditText cardExpiryEdit, EditText cardLimitEdit, EditText cardTypeEdit,
											 EditText memoEdit,
											 CompanyCardView cardView, ImageView iconFront, ImageView iconBack, ImageView iconPhoto,
											 ImageView iconLogo,
											 ImageView selectImg, LinearLayout scrollContainer, LinearLayout section01Layout, LinearLayout section02Layout,
											 LinearLayout section03Layout, LinearLayout section04Layout, LinearLayout section05Layout, LinearLayout section06Layout, LinearLayout section07Layout,
											 LinearLayout section08Layout,
											 RelativeLayout cardSection, TextView labelCardName, TextView label, TextView labelCardExpiry, TextView labelCardType) {
		super(component, root, index);
		// One EditText can back several fields. cardNameEdit fills nameEdit, firstInput and
		// edtCardName; cardLimitEdit fills companyEdit, lastInput and edtInstallment; cardTypeEdit
		// fills addressEdit and edtLimit.
		this.nameEdit = cardNameEdit;
		this.phoneEdit = cardNumberEdit;
		this.emailEdit = cardExpiryEdit;
		this.companyEdit = cardLimitEdit;
		this.firstInput = cardNameEdit;
		this.lastInput = cardLimitEdit;
		this.addressEdit = cardTypeEdit;
		this.memoEdit = memoEdit;
		// Layout aliases follow the argument, not the number in the field name. For example,
		// hiding lnCardNumber also hides cardNumberToggle and section04, because all three hold
		// section05Layout; section04Layout is stored only as section7.
		this.aliasToggle = section02Layout;
		this.lnCardAlias = section02Layout;
		this.cardNumberToggle = section05Layout;
		this.lnCardNumber = section05Layout;
		this.cardCorpToggle = section03Layout;
		this.lnCardCompany = section03Layout;
		this.section5 = section06Layout;
		this.section7 = section04Layout;
		this.lnLimit = section07Layout;
		this.lnCamera = section01Layout;
		this.ivScanCamera = selectImg;
		this.backImage = iconBack;
		this.logoImage = iconLogo;
		this.frontImage = iconFront;
		this.photoImage = iconPhoto;
		this.cardView = cardView;
		this.cancelButton = button;
		this.registerButton = createButton;
		// labelCardType backs cardCorpNameText, errorText and tvPhone, so text written through any
		// of them appears in the same view.
		this.cardCorpNameText = labelCardType;
		this.errorText = labelCardType;
		// labelCardExpiry is both cardNumberLastDigits and tvLimit, and label is both labelText
		// and tvCardNumber.
		this.cardNumberLastDigits = labelCardExpiry;
		this.titleText = labelCardName;
		this.labelText = label;
		// scrollContainer is kept only as headerTitle, and cardSection is kept as both
		// overlayLayout and titleLayout.
		this.headerTitle = scrollContainer;
		this.overlayLayout = cardSection;
		this.btnCancel = button;
		this.btnRegister = createButton;
		this.edtCardName = cardNameEdit;
		this.edtCardNumber = cardNumberEdit;
		this.edtEmail = cardExpiryEdit;
		this.edtInstallment = cardLimitEdit;
		this.edtLimit = cardTypeEdit;
		this.edtName = memoEdit;
		this.menuView = cardView;
		// The menu images cross over: menuBack holds iconFront, menuFront holds iconBack, menuIcon
		// holds iconPhoto and menuPhoto holds iconLogo. frontImage, backImage, photoImage and
		// logoImage match their arguments.
		this.menuBack = iconFront;
		this.menuFront = iconBack;
		this.menuIcon = iconPhoto;
		this.menuPhoto = iconLogo;
		this.menuQr = selectImg;
		this.section01 = section01Layout;
		this.section02 = section02Layout;
		this.section03 = section03Layout;
		// From here the numbered fields shift by one: section04 to section07 hold section05Layout
		// to section08Layout. section08Layout is reachable through section07 and no other field.
		this.section04 = section05Layout;
		this.section05 = section06Layout;
		this.section06 = section07Layout;
		this.section07 = section08Layout;
		this.titleLayout = cardSection;
		this.tvCardName = labelCardName;
		this.tvCardNumber = label;
		this.tvLimit = labelCardExpiry;
		this.tvPhone = labelCardType;
	}

}
