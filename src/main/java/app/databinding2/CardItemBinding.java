/*
 * Keeps a card row's icon, label, toggle label and button as final fields set at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

	public final ImageView cardIcon;
	public final TextView cardLabel;
	public final TextView cardToggle;
	public final Button addPIc;

	/**
	 * cardLabel holds the view passed as pageLabel, and addPIc holds the Button passed as
	 * backButton.
	 */
	public CardItemBinding(Object component, View root, int index, ImageView iconView, LinearLayout scrollView, TextView pageLabel, TextView toggleLabel, Button backButton) {
		super(component, root, index);
		this.cardIcon = iconView;
		this.cardLabel = pageLabel;
		this.cardToggle = toggleLabel;
		this.addPIc = backButton;
	}

}
