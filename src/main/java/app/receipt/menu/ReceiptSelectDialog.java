/*
 * Builds the receipt-type selection dialog from a data-bound layout, binding both the view model
 * and this dialog object as layout variables. It then asks the view model to load its data and
 * starts watching menu visibility. The context passed in must be a LifecycleOwner, because it is
 * cast to one for observing.
 */
package app.receipt.menu;

import android.content.Context;
import android.view.LayoutInflater;

import app.comm.alert.CommAlertDialog;
import app.databinding2.ReceiptSelectBinding2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;

/**
 * 영수증 선택 화면 다이얼로그.
 * 메뉴 데이터 관찰 설정과 다이얼로그 초기화를 담당한다.
 */
public class ReceiptSelectDialog {
    public Context context;
    public CommAlertDialog dialog;
    public app.databinding2.ReceiptSelectBinding2 binding;
    public ReceiptSelectViewModel viewModel;

    public ReceiptSelectDialog(Context context, ReceiptSelectViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        // inflate dialog
        if (dialog == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout is inflated without a parent, and its root view is then handed to
            // CommAlertDialog as the dialog's content.
            binding = DataBindingUtil.inflate(inflater, R.layout.activity_receipt_select_item, null, false);
            binding.setReceiptSelectViewModel(this.viewModel);
            binding.setViewModel(this);
            dialog = new CommAlertDialog(context, binding.getRoot());
            // Both the back press and a touch outside the dialog dismiss it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        // request ui data
        this.viewModel.requestRouteData();

        // 메뉴 활성 상태에 따라 각 레이아웃 표시 여부 설정
        this.viewModel.getMenuVisibility().observe((LifecycleOwner) context, new MenuVisibilityObserver(this));
    }
}
