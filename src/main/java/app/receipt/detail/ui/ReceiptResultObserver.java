/*
 * Reacts to a TextPair delivered to onChanged. An empty title means subtitle carries a result
 * code, and an empty subtitle means title carries a message. A result code either refreshes data
 * on the activity (account names, list items, a detail reload) or stores a numeric code in a
 * ResultData bundle, sets RESULT_OK and finishes the activity. When both fields are empty, the
 * code "" matches no case; a null pair or two non-empty fields fall through both branches and
 * nothing happens.
 */
package app.receipt.detail.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import b.h.l.f_2;
import app.form.state.ResultData;
import app.model.receipt.TextPair;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import java.util.ArrayList;

/**
 * 처리 결과를 전달받는 옵저버.
 * <p>
 * 결과 코드에 따라 화면 종료(setResult/finish)나 목록 갱신 같은 후속 동작을 처리한다.
 */
public class ReceiptResultObserver implements Observer {

    public final ReceiptDetailActivity activity;

    public ReceiptResultObserver(ReceiptDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onChanged(Object value) {
        // value must be a TextPair or null, or the cast throws ClassCastException.
        TextPair pair = (TextPair) value;
        // 1. 결과 처리시
        if (pair != null && "".equals(pair.title)) {

            Intent ii = new Intent();
            // Built for every code, but only the branches that call setResultCd put its bundle
            // into the intent.
            ResultData data = new ResultData(activity);

            String resultCd = pair.subtitle;
            switch (resultCd) {
                // Fills a fresh name list from viewModel.accountList in list order and hands it to
                // accountSelector.
                case "BPCD_MBL_L006":
                    activity.accountNames = new ArrayList<>();
                    for (int i = 0; i < activity.viewModel.accountList.size(); i++) {
                        ReceiptDetailActivity.getAccountNames(activity).add(activity.viewModel.accountList.get(i).accountName);
                    }

                    activity.binding.accountSelector.setData(ReceiptDetailActivity.getAccountNames(activity));
                    break;

                case "BPCD_MBL_R004":
                    // 목록 전체 갱신
                    if (null != activity.adapter && activity.adapter.getItemCount() != 0) {
                        int count = activity.adapter.getItemCount();
                        activity.adapter.notifyItemRangeChanged(0, count);
                    }
                    break;

                case "BPCD_MBL_D004": {
                    // Reloads only when the view model reports that a refresh is needed.
                    if (activity.viewModel.needsRefresh()) {
                        ReceiptDetailActivity.refreshDetail(activity);
                    }
                    break;
                }

                case "BPCD_MBL_C005":
                case "BPCD_EXCP_C001": {
                    // approveType "1" yields 4160 and "2" or "3" yields 4163; any other type
                    // returns the bundle with no code set.
                    if (activity.viewModel.getApproveType().equals("1")) {
                        data.accessor.setResultCd(4160);
                        ii.putExtras(data.bundle);

                    } else if (activity.viewModel.getApproveType().equals("2") || activity.viewModel.getApproveType().equals("3")) {
                        data.accessor.setResultCd(4163);
                        ii.putExtras(data.bundle);
                    } else {
                        ii.putExtras(data.bundle);
                    }

                    activity.setResult(Activity.RESULT_OK, ii);
                    activity.finish();

                    break;
                }

                case "BPCD_MBL_C006":
                case "BPCD_EXCP_C002":
                    // Uses the same 4160 as approve type 1 above, whatever the approve type.
                    data.accessor.setResultCd(4160);
                    ii.putExtras(data.bundle);

                    activity.setResult(Activity.RESULT_OK, ii);
                    activity.finish();

                    break;

                case "BPCD_MBL_U001":
                case "BPCD_EXCP_U001": {
                    data.accessor.setResultCd(4161);
                    ii.putExtras(data.bundle);

                    activity.setResult(Activity.RESULT_OK, ii);
                    activity.finish();

                    break;
                }

                case "BPCD_MBL_U002": {
                    data.accessor.setResultCd(4162);
                    ii.putExtras(data.bundle);

                    activity.setResult(Activity.RESULT_OK, ii);
                    activity.finish();

                    break;
                }

                case "BPCD_MBL_D001":
                case "BPCD_MBL_D002": {
                    // 결과 코드 없이 종료
                    activity.setResult(Activity.RESULT_OK, ii);
                    activity.finish();

                    break;
                }

                case "BPCD_MBL_U004": {
                    data.accessor.setResultCd(4166);
                    ii.putExtras(data.bundle);

                    activity.setResult(Activity.RESULT_OK, ii);
                    activity.finish();

                    break;
                }
            }
        }
        // 2. 오류가 발생시..
        else if(pair != null && pair.subtitle.equals("")) {
            // Reached when the title is non-empty and the subtitle is empty; the title is passed
            // to f_2.a together with the alert_01 string.
            f_2.a(activity, pair.title, activity.getString(R.string.alert_01), null, true);
        }
    }
}
