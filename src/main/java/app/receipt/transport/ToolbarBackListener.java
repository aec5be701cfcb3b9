/*
 * Handles toolbar clicks on the transport receipt screen. Position 0 finishes the activity, and
 * every other position is ignored.
 */
package app.receipt.transport;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

/**
 * 툴바 뒤로가기 버튼 클릭 처리
 */
public class ToolbarBackListener implements FlexibleToolBar.c_2 {
    public final ReceiptTransportActivity activity;

    public ToolbarBackListener(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, View view) {
        switch (position) {
            case 0:
                activity.finish();
                break;
        }
    }
}
