/*
 * Holds the views of a screen built around a BizWebview, with a floating button, a toolbar, a
 * title text and several linear layouts, for a concrete subclass to bind. The constructor stores
 * the views under generic names and again under descriptive ones. Several of these names point to
 * the same object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.utils.BizWebview;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

public abstract class WebViewLayoutBinding extends ViewDataBinding {

    public final BizWebview mWebView;
    public final FloatingButton mFloatingButton;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    public final android.view.View dividerView;
    public final FlexibleToolBar toolbar;
    public final TextView titleText;

    // Names other screens read the same views by.
    public final LinearLayout approvalButton;
    public final LinearLayout approvalButtonLayout;
    public final TextView approvalButtonText;
    public final LinearLayout saveButtonLayout;
    public final LinearLayout cancelButtonLayout;
    public final LinearLayout topLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout contentLayout;
    public final FloatingButton floatingButton;
    public final BizWebview webView;
    public WebViewLayoutBinding(Object bindingComponent, View root, int localFieldCount, BizWebview webView, FloatingButton floatingButton, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout otherLayout, ImageView imageView, LinearLayout fifthLayout, LinearLayout lastLayout, android.view.View divider, FlexibleToolBar toolBar, TextView textView, TextView title) {
        super(bindingComponent, root, localFieldCount);
        // approvalButton and approvalButtonLayout are both firstLayout, and approvalButtonText and
        // titleText are both the title view. A change made through either name reaches the same
        // view.
        this.approvalButton = firstLayout;
        this.approvalButtonLayout = firstLayout;
        this.approvalButtonText = title;
        this.saveButtonLayout = secondLayout;
        this.cancelButtonLayout = thirdLayout;
        // topLayout is the fourth layout, contentLayout the fifth, and emptyLayout the last one,
        // which has no generic field of its own.
        this.topLayout = fourthLayout;
        this.emptyLayout = lastLayout;
        this.contentLayout = fifthLayout;
        this.floatingButton = floatingButton;
        this.webView = webView;
        // webView and mWebView, like floatingButton and mFloatingButton, hold the same objects.
        this.mWebView = webView;
        this.mFloatingButton = floatingButton;
        this.layoutFirst = firstLayout;
        this.layoutSecond = secondLayout;
        this.layoutThird = thirdLayout;
        this.layoutFourth = fourthLayout;
        this.layoutFifth = fifthLayout;
        this.dividerView = divider;
        this.toolbar = toolBar;
        this.titleText = title;
    }
}
