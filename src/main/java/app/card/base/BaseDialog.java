/*
 * Dialog base that keeps its constructor's context and, as public fields left unset here, a
 * binding, view model, lifecycle owner, alert and loading dialog.
 */
package app.card.base;

import android.app.Dialog;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.comm.alert.CommAlertDialog;
import app.loading.LoadingDialog;

import androidx.lifecycle.LifecycleOwner;

public class BaseDialog<T extends ViewDataBinding, V extends BaseViewModel> extends Dialog {

    /**
     * Left null here; LoadingObserver creates it on the first show request.
     */
    public LoadingDialog timer;
    public LifecycleOwner lifecycleOwner;
    public CommAlertDialog callback;
    public Context context;
    public ViewDataBinding binding;
    public BaseViewModel viewModel;

    public BaseDialog(Context context) {
        super(context);
        this.context=context;

    }

}
