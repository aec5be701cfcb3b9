/*
 * Declares the base binding for the web-view screen; its constructor takes a web view and a
 * toolbar but only forwards the binding component, root and field count to ViewDataBinding, with
 * no fields declared.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.utils.BizWebview;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class WebViewToolbarBinding extends ViewDataBinding {

    public WebViewToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , BizWebview bizWebview, FlexibleToolBar commToolbar) {
        super(bindingComponent, root, localFieldCount);
    }

}
