/*
 * Abstract data-binding base for a layout with a toolbar and a web view; the constructor forwards
 * the binding component, root view and observed-field count to ViewDataBinding and stores both
 * views as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    // views
    public final com.brilalin.sws.ui.FlexibleToolBar toolBar;

    public final com.telvavia.bizplay.comm.utils.BizWebview webView;

    public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount,
                              com.brilalin.sws.ui.FlexibleToolBar toolBar,
                              com.telvavia.bizplay.comm.utils.BizWebview webView) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.toolBar = toolBar;
        this.webView = webView;
    }
}
