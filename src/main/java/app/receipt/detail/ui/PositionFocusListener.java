/*
 * Refreshes the owning adapter's account picker for a fixed row position whenever that row's view
 * changes focus.
 */
package app.receipt.detail.ui;

import android.view.View;

/**
 * 포커스 변경 시 계정 선택 팝업을 갱신하는 리스너
 */
public class PositionFocusListener implements View.OnFocusChangeListener {

    public final ReceiptDetailAdapter owner;
    public final int position;

    public PositionFocusListener(ReceiptDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * isFocused is ignored, so both gaining and losing focus call showAccountPicker with false and
     * the stored position.
     */
    @Override
    public void onFocusChange(View view, boolean isFocused) {
        ((AccountPickerHandler)owner.pickerListener).showAccountPicker(false, this.position);
    }
}
