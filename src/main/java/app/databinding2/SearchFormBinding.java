/*
 * Abstract binding base that keeps final references to a form's views: three buttons, two inputs,
 * two frames, an image, several layouts, two RecyclerViews, a toolbar, text views and two plain
 * views. A subclass constructor passes the views in, and they are read through these fields
 * afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class SearchFormBinding extends ViewDataBinding {
	// Names other screens read the same views by.
	public final LinearLayout mLayoutAttach;
	/**
	 * Many arguments share a type, so a swapped order still compiles. Field letters do not follow
	 * parameter letters, so go by the assignments below when tracing which view a field holds.
	 */
	public SearchFormBinding(Object bindingComponent, View root, int localFieldCount, Button buttonA, Button buttonB, Button buttonC, EditText InputA, EditText InputB, FrameLayout frameA, FrameLayout frameB, ImageView searchIcon, LinearLayout LayoutA, LinearLayout LayoutB, LinearLayout LayoutC, LinearLayout LayoutD, LinearLayout LayoutE, LinearLayout LayoutF, LinearLayout LayoutG, LinearLayout LayoutH, LinearLayout LayoutI, LinearLayout LayoutJ, RecyclerView RecyclerViewA, RecyclerView RecyclerViewB, FlexibleToolBar toolbar, TextView textViewB, TextView textViewC, TextView textViewD, TextView textViewE, TextView textViewF, TextView textViewG, View LiningA, View margin, View LiningB) {
		// localFieldCount is handed to ViewDataBinding unchanged.
		super(bindingComponent, root, localFieldCount);
		// mLayoutAttach and mLayoutB both receive LayoutB, so both name the same view.
		this.mLayoutAttach = LayoutB;
		mButtonA = buttonA;
		mButtonB = buttonB;
		mButtonC = buttonC;
		mInputA = InputA;
		mInputB = InputB;
		mFrameA = frameA;
		mFrameB = frameB;
		mImageView = searchIcon;
		mLayoutA = LayoutA;
		mLayoutB = LayoutB;
		mLayoutC = LayoutC;
		mLayoutD = LayoutG;
		mListA = RecyclerViewA;
		mListB = RecyclerViewB;
		mToolbar = toolbar;
		mTextA = textViewC;
		mTextB = textViewE;
		mTextC = textViewF;
		mTextD = textViewG;
		mDividerA = LiningA;
		mDividerB = LiningB;
	}

	public final Button mButtonA;
	public final Button mButtonB;
	public final Button mButtonC;
	public final EditText mInputA;
	public final EditText mInputB;
	public final FrameLayout mFrameA;
	public final FrameLayout mFrameB;
	public final ImageView mImageView;
	public final LinearLayout mLayoutA;
	public final LinearLayout mLayoutB;
	public final LinearLayout mLayoutC;
	public final LinearLayout mLayoutD;
	public final RecyclerView mListA;
	public final RecyclerView mListB;
	public final FlexibleToolBar mToolbar;
	public final TextView mTextA;
	public final TextView mTextB;
	public final TextView mTextC;
	public final TextView mTextD;
	public final View mDividerA;
	public final View mDividerB;
}
