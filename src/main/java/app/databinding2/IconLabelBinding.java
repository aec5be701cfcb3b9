/*
 * Keeps an icon-and-label row's image, container and text as final fields, each reachable under
 * two names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

	public final ImageView imgIcon;
	public final LinearLayout rootLayout;
	public final TextView tvLabel;

	// Names other screens read the same views by.
	public final LinearLayout container;
	public final ImageView icon;
	public final TextView label;
	/**
	 * container and rootLayout share one LinearLayout, icon and imgIcon one ImageView, and label
	 * and tvLabel one TextView.
	 */
	public IconLabelBinding(Object component, View root, int index, ImageView imageView, LinearLayout linearLayout, TextView textView) {
		super(component, root, index);
		this.container = linearLayout;
		this.icon = imageView;
		this.label = textView;
		this.imgIcon = imageView;
		this.rootLayout = linearLayout;
		this.tvLabel = textView;
	}

}
