/*
 * Compound view that inflates a grid layout into itself and fills its GridView from a
 * CommMoreAdapter built over the labels and imageIds arrays. A tap on a cell forwards that cell's
 * position as a menu index to the listener stored by setOnGridViewClickListener.
 */
package com.telvavia.bizplay.ui.more.gen_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.ui.more.MoreViewListener;

import c.c.a.h.k.grid.CommMoreAdapter;

import com.telvavia.bizplay.R;

public class MoreView extends LinearLayout {

    public interface OnGridViewClickListener
    {
        void onMenuSelected(int index);
    }

    public OnGridViewClickListener listener;
    /**
     * Holds one image id against four labels; the adapter receives both arrays as they stand.
     */
    public int[] imageIds = new int[]{ R.drawable.ic_faq
    };

    /**
     * Field initializers run before initView in the constructor body, so the adapter sees these
     * strings; only the first entry has text.
     */
    public final String[] labels = new String[]{
            getResources().getString(R.string.view_more_20),
            "",
            "",
            ""
    };

    public MoreView(Context context) {
        super(context);
        initView(context);
    }

    public MoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout is added to this view and v is this view, so
        // findViewById searches the inflated children.
        View v = inflater.inflate(R.layout.comm_more_view_option, this, true);
        final CommMoreAdapter adapter = new CommMoreAdapter(context, labels , imageIds);
        final GridView moreView = (GridView) v.findViewById(R.id.gv_main_view);
        moreView.setAdapter(adapter);

        moreView.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            // arg2 is the tapped cell's position; the listener must be set before the first tap.
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                ((MoreViewListener)MoreView.this.listener).onMenuSelected(arg2);
            }
        });
    }

    public void setImage(int[] ids)
    {
        // Replaces only the field; the adapter built in initView was given the earlier array.
        imageIds = ids;
    }

    public void setOnGridViewClickListener(OnGridViewClickListener listener)
    {
        this.listener = listener;
    }

}
