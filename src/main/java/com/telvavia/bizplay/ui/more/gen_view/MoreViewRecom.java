/*
 * LinearLayout subclass whose two constructors only call the matching super constructors, adding
 * no children, state or behaviour.
 */
package com.telvavia.bizplay.ui.more.gen_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MoreViewRecom extends LinearLayout {

    public MoreViewRecom(Context context) {
        super(context);

    }

    public MoreViewRecom(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
