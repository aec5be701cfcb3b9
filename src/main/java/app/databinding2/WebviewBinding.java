/*
 * Declares a screen built around a BizWebview with header, body and footer texts; the outer
 * LinearLayout container is its one public view field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.utils.BizWebview;

public abstract class WebviewBinding extends ViewDataBinding {

    // views

    public final LinearLayout container;

    /**
     * Subclasses pass the layout's views in this fixed order, from the default icon through to the
     * web view.
     */
    public WebviewBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView defaultIcon
        , LinearLayout container
        , FrameLayout customContainer
        , TextView headerTitle
        , TextView headerBtn1
        , TextView headerBtn2
        , TextView bodyTitle
        , TextView bodyBtn1
        , TextView bodyBtn2
        , TextView footerTitle
        , TextView footerBtn1
        , TextView footerBtn2
        , TextView okBtn
        , ImageView customFooterImg
        , BizWebview webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
