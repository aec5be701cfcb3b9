/*
 * Shows or hides three menu layouts of the receipt selection dialog from a map of
 * ReceiptSelectViewModel.Menu keys to Boolean flags. ReceiptSelectDialog registers it only after
 * creating its binding, so holder.binding is set before any change arrives.
 */
package app.receipt.menu;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;

import java.util.Map;

/**
 * 메뉴 활성화 상태가 변경될 때 각 레이아웃 표시 여부를 업데이트한다.
 */
public class MenuVisibilityObserver implements Observer {
    public final ReceiptSelectDialog holder;

    /**
     * @param holder 메뉴 뷰를 갖는 다이얼로그 홀더
     */
    public MenuVisibilityObserver(ReceiptSelectDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(Object enabledMap) {
        Map menuVisibility = (Map) enabledMap;
        if (menuVisibility != null) {
            try {
                // Travel drives layoutSixth, Traffic drives layoutFifth and Gasoline drives
                // layoutSecond. A missing key unboxes null and throws, so the catch logs it and
                // the layouts after it keep their old state.
                holder.binding.layoutSixth.setVisibility((Boolean) menuVisibility.get(ReceiptSelectViewModel.Menu.Travel) ? View.VISIBLE : View.GONE);
                holder.binding.layoutFifth.setVisibility((Boolean) menuVisibility.get(ReceiptSelectViewModel.Menu.Traffic) ? View.VISIBLE : View.GONE);
                holder.binding.layoutSecond.setVisibility((Boolean) menuVisibility.get(ReceiptSelectViewModel.Menu.Gasoline) ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
