/*
 * Passes a single int result code in a Bundle: every setter writes RESULT_CD and every getter
 * reads it, returning 0 when it is unset. The extras field copies the bundle reference at
 * construction, so it no longer matches if bundle is reassigned later.
 */
package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ResultData extends BaseData {
    public ResultAccessor accessor = new ResultAccessor();
    /** The same accessor under the names screens reach it by. */
    public ResultAccessor params = accessor;
    public ResultAccessor result = accessor;
    public ResultAccessor writer = accessor;
    /** The bundle, ready for Intent.putExtras. */
    public Bundle extras = bundle;

    public class ResultAccessor {
        public ResultAccessor() {
        }

        public int getResultCd() {
            return ResultData.this.bundle.getInt(BaseData.KEY_RESULT_CD);
        }

        public int getResultCode() {
            return getResultCd();
        }

        public int getCode() {
            return getResultCd();
        }

        public void setResultCode(int resultCode) {
            setResultCd(resultCode);
        }

        public void setCode(int code) {
            setResultCd(code);
        }

        public void setRequestCode(int requestCode) {
            // Stored under RESULT_CD too, so it replaces any result code set before. For example,
            // setResultCode(1) followed by setRequestCode(2) makes getCode() return 2.
            setResultCd(requestCode);
        }

        public void setResultCd(int resultCd) {
            ResultData.this.bundle.putInt(BaseData.KEY_RESULT_CD, resultCd);
        }
    }

    public ResultData(Context context) {
        super(context);
    }

    public ResultData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
