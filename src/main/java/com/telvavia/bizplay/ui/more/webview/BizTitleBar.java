/*
 * Title bar inflated from common_title_bar that shows one of several header layouts chosen by a
 * string type code. The constructor reads the "Type" and "title" attributes, with a null
 * namespace, and applies the type before the title, because setTitleBarType picks the TextView
 * that titleView points at and setTitle does nothing while titleView is null. setOnClickListener
 * hands one listener to every button and the refresh frame across all layouts, so callers tell
 * clicks apart by view id.
 */
package com.telvavia.bizplay.ui.more.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.b.a.a.a_2;

import com.telvavia.bizplay.R;

public class BizTitleBar extends RelativeLayout {
    public Context context;
    /**
     * Starts as "10", but no layout is applied until setTitleBarType gets a non-null code, so a
     * bar without a Type attribute reports "10" while its views keep the layout file's own
     * visibilities and titleView stays null.
     */
    public String type = "10";
    /**
     * Assigned only by the numbered cases of setTitleBarType; null until one of them runs.
     */
    public TextView titleView;


    public BizTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated with a null root, then added with full width and wrap-content height, so these
        // params are the ones the child gets.
        addView(View.inflate(this.context, R.layout.common_title_bar, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The type must come first so titleView is set when the title arrives; attribute names are
        // case-sensitive, "Type" with a capital T.
        setTitleBarType(attrs.getAttributeValue(null, "Type"));
        setTitle(attrs.getAttributeValue(null, "title"));
    }

    public String getType(){
        return type;
    }

    /**
     * Overrides View's method, so the listener goes to the inner buttons rather than the bar
     * itself; every listed id must exist in common_title_bar, or findViewById returns null and the
     * call throws.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener){
        findViewById(R.id.iv_title1_left).setOnClickListener(onClickListener);
        findViewById(R.id.iv_title1_left_home).setOnClickListener(onClickListener);
        findViewById(R.id.iv_title2_left).setOnClickListener(onClickListener);
        findViewById(R.id.iv_title2_right).setOnClickListener(onClickListener);
        findViewById(R.id.tv_title2_right).setOnClickListener(onClickListener);
        findViewById(R.id.iv_title3_right1).setOnClickListener(onClickListener);
        findViewById(R.id.iv_title3_right2).setOnClickListener(onClickListener);
        findViewById(R.id.iv_title3_right3).setOnClickListener(onClickListener);
        findViewById(R.id.iv_title4_right4).setOnClickListener(onClickListener);
        findViewById(R.id.fl_refresh).setOnClickListener(onClickListener);
        findViewById(R.id.iv_right_btn).setOnClickListener(onClickListener);
    }

    public void setTitle(String title){
        // Ignored until a type has picked titleView.
        if(titleView == null)
            return;
        // A null or empty title clears the text instead of keeping the old one.
        if(title != null && !"".equals(title))
            titleView.setText(title);
        else
            titleView.setText("");
    }

    public void setTitleBarType(String type){
        // A null code leaves the stored type and all views unchanged.
        if(type == null)
            return;

        // Any non-null code is stored, even one no case matches, so getType can return a code that
        // changed nothing.
        this.type = type;

        // Cases "1", "2", "11", "12" and "13" point titleView at tv_title1_title, "3" to "5" at
        // tv_title2_title, and "6" to "10" at tv_title3_title.
        switch(type){
            case "1":
                a_2.a(this, R.id.rl_title_1, View.VISIBLE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.GONE, R.id.iv_title1_left, View.VISIBLE);
                // INVISIBLE keeps the button's space in the row, unlike GONE.
                findViewById(R.id.iv_right_btn).setVisibility(INVISIBLE);
                titleView = findViewById(R.id.tv_title1_title);
                break;
            case "2":
                a_2.a(this, R.id.rl_title_1, View.VISIBLE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.GONE, R.id.iv_title1_left, View.INVISIBLE);
                // Case "2" matches "1" except for the value passed for iv_title1_left.
                findViewById(R.id.iv_right_btn).setVisibility(INVISIBLE);
                titleView = findViewById(R.id.tv_title1_title);
                break;
            case "3":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.VISIBLE);
                a_2.a(this, R.id.rl_title_3, View.GONE, R.id.tv_title2_right, View.GONE);
                // iv_title2_right is made VISIBLE only in case "3"; cases "4" and "5" set it GONE.
                findViewById(R.id.iv_title2_right).setVisibility(VISIBLE);
                titleView = findViewById(R.id.tv_title2_title);
                break;
            case "4":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.VISIBLE);
                a_2.a(this, R.id.rl_title_3, View.GONE, R.id.tv_title2_right, View.VISIBLE);
                findViewById(R.id.iv_title2_right).setVisibility(View.GONE);
                titleView = findViewById(R.id.tv_title2_title);
                break;
            case "5":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.VISIBLE);
                a_2.a(this, R.id.rl_title_3, View.GONE, R.id.tv_title2_right, View.GONE);
                findViewById(R.id.iv_title2_right).setVisibility(View.GONE);

                titleView = findViewById(R.id.tv_title2_title);
                break;
            case "6":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.VISIBLE, R.id.iv_title3_right1, View.VISIBLE);
                findViewById(R.id.iv_title3_right2).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_title4_right4).setVisibility(View.GONE);
                titleView = findViewById(R.id.tv_title3_title);
                break;
            case "7":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.VISIBLE, R.id.iv_title3_right1, View.GONE);
                a_2.a(this, R.id.iv_title3_right2, View.GONE, R.id.iv_title3_right1, View.GONE);
                findViewById(R.id.iv_title3_right3).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_title4_right4).setVisibility(View.GONE);
                titleView = findViewById(R.id.tv_title3_title);
                break;
            case "8":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.VISIBLE, R.id.iv_title3_right1, View.GONE);
                // Case "8" differs from "7" in iv_title3_right3: it is passed with GONE here,
                // while "7" sets it VISIBLE directly.
                a_2.a(this, R.id.iv_title3_right2, View.GONE, R.id.iv_title3_right3, View.GONE);
                findViewById(R.id.iv_title4_right4).setVisibility(View.GONE);
                titleView = findViewById(R.id.tv_title3_title);
                break;
            case "9":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.GONE);
                // Case "9" matches "6" except that iv_title3_right1 is passed with GONE instead of
                // VISIBLE.
                a_2.a(this, R.id.rl_title_3, View.VISIBLE, R.id.iv_title3_right1, View.GONE);
                findViewById(R.id.iv_title3_right2).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_title4_right4).setVisibility(View.GONE);
                titleView = findViewById(R.id.tv_title3_title);
                break;
            case "10":
                a_2.a(this, R.id.rl_title_1, View.GONE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.VISIBLE, R.id.iv_title3_right1, View.GONE);
                a_2.a(this, R.id.iv_title3_right2, View.GONE, R.id.iv_title3_right1, View.GONE);
                a_2.a(this, R.id.iv_title3_right3, View.VISIBLE, R.id.iv_title4_right4, View.VISIBLE);
                titleView = findViewById(R.id.tv_title3_title);
                break;
            case "11":
                a_2.a(this, R.id.rl_title_1, View.VISIBLE, R.id.rl_title_2, View.GONE);
                // Case "11" sets rl_title_3, iv_title1_left and iv_right_btn directly, making the
                // left and right buttons VISIBLE.
                findViewById(R.id.rl_title_3).setVisibility(GONE);
                findViewById(R.id.iv_title1_left).setVisibility(VISIBLE);
                findViewById(R.id.iv_right_btn).setVisibility(VISIBLE);
                titleView = findViewById(R.id.tv_title1_title);
                break;
            case "12":
                a_2.a(this, R.id.rl_title_1, View.VISIBLE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.GONE, R.id.iv_title1_left, View.INVISIBLE);
                // Cases "12" and "13" differ only here: iv_title1_left_home is VISIBLE in "12" and
                // INVISIBLE in "13"; no other case touches it, so a later code leaves it as one of
                // these set it.
                findViewById(R.id.iv_title1_left_home).setVisibility(VISIBLE);
                findViewById(R.id.iv_right_btn).setVisibility(VISIBLE);
                titleView = findViewById(R.id.tv_title1_title);
                break;
            case "13":
                a_2.a(this, R.id.rl_title_1, View.VISIBLE, R.id.rl_title_2, View.GONE);
                a_2.a(this, R.id.rl_title_3, View.GONE, R.id.iv_title1_left, View.INVISIBLE);
                findViewById(R.id.iv_title1_left_home).setVisibility(INVISIBLE);
                findViewById(R.id.iv_right_btn).setVisibility(VISIBLE);
                titleView = findViewById(R.id.tv_title1_title);
                break;
            // Unknown codes change no view and leave titleView as it was.
            default:
                break;
        }
    }

}
