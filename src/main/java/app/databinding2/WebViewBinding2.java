/*
 * Abstract binding that holds a web view and a toolbar as final fields, plus a settable reference
 * to a ReceiptTransportationDetailActivity.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.utils.BizWebview;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportationDetailActivity;

public abstract class WebViewBinding2 extends ViewDataBinding {
  // fields
  public final BizWebview webView;
  public final FlexibleToolBar toolbar;

  public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , BizWebview webView, FlexibleToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.toolbar = toolbar;
  }

    /** The screen that handles the layout's clicks (layout variable "activity"). */
    public ReceiptTransportationDetailActivity activity;

    /**
     * Only stores the activity: no dirty flag is set and no rebind is requested by this method.
     */
    public void setActivity(ReceiptTransportationDetailActivity activity) {
        this.activity = activity;
    }
}
