package app.receipt.detail.ui;

import android.os.Bundle;

import app.cache.StateStore;
import app.form.state.ApprovalData;

/**
 * Read-only views of the receipt detail screen's state for its helpers: the receipt row the list
 * opened the screen with (statuses, kinds, document number), the edit setting, the signed-in
 * user's kind and role, and the select request handed to the picker screens.
 */
public class ReceiptDetailState {

    /** The list row of the receipt, as sent in the screen's extras. */
    public static class ReceiptRequest {
        public final Detail detail;

        public ReceiptRequest(ApprovalData data) {
            this.detail = new Detail(data);
        }
    }

    public static class Detail {
        public final ApprovalData data;
        public final Owner owner;

        public Detail(ApprovalData data) {
            this.data = data;
            this.owner = new Owner(data);
        }

        /** Receipt processing status (RCPT_TX_STS): "2" = in an expense document. */
        public String getRequestStatus() { return data.getString("RCPT_TX_STS"); }

        /** Approval kind of the document (PPP_APPR_GB): "1" approval line, "2" own approval. */
        public String getReceiptType() { return data.getString("PPP_APPR_GB"); }

        /** Approval status of the document (PPP_APPR_STS): "2" submitted, "4" returned, "9" done. */
        public String getRefusalStatus() { return data.getString("PPP_APPR_STS"); }

        /** Receipt kind, which the lists hand on as TX_GB: "8" = other (non-card) receipt. */
        public String getCardKind() { return data.getString("TX_GB"); }

        public String getDeductionYn() { return data.getString("DEDCT_YN"); }

        /** Currency of an overseas purchase, used when the receipt itself has none. */
        public String getCurrencyFallback() { return data.getString("OVRS_CURR_CD"); }

        /** Whether the receipt has an image (IMG_YN). */
        public String getMemberYn() { return data.getString("IMG_YN"); }

        /** Whether an other receipt has an image (ETC_IMG_YN). */
        public String getCanUseYn() { return data.getString("ETC_IMG_YN"); }

        /** "0" while the receipt image is ready; other values mean it is still being prepared. */
        public String getAutoPayYn() {
            String value = data.getString("IMG_PRCS_STS");
            return value.isEmpty() ? "0" : value;
        }

        public String getBuyYn() { return data.getString("BUY_YN"); }

        /** Approval side (APV_CAN_YN): "B" = cancellation, shown as a negative amount. */
        public String getSideCode() { return data.getString("APV_CAN_YN"); }

        /** The merchant's business number as the list row hands it on, for a detail that has none. */
        public String getOwnerName() { return data.getString("MEST_BIZ_NO"); }
    }

    /** Any field of the list row, by its key. */
    public static class Owner {
        public final ApprovalData data;

        public Owner(ApprovalData data) {
            this.data = data;
        }

        public String getFieldValue(String key) {
            return data.getString(key);
        }
    }

    /** How the receipt is edited. */
    public static class RequestInfo {
        public final SettingData settingData;

        public RequestInfo(ApprovalData data) {
            this.settingData = new SettingData(data);
        }
    }

    public static class SettingData {
        public final ApprovalData data;

        public SettingData(ApprovalData data) {
            this.data = data;
        }

        /** "0": an other receipt, edited on the create screen; "1": edited in place. */
        public String getEditType() {
            return "2".equals(data.accessor.getReceiptType()) ? "0" : "1";
        }
    }

    /** The signed-in user. */
    public static class EmployeeInfo {
        public final LoginInfo loginInfo = new LoginInfo();
    }

    public static class LoginInfo {
        /** User kind (USER_DVSN_CD of the session): "0" = an ordinary card user. */
        public String getUserType() {
            return nz(StateStore.getInstance().getString("USER_DVSN_CD"));
        }

        /** User role (USER_AUTH_CD of the session): "0", "1" and "6" submit for themselves. */
        public String getUserRole() {
            return nz(StateStore.getInstance().getString("USER_AUTH_CD"));
        }
    }

    /** Extras handed to the picker screens: the receipt's card and the current usage. */
    public static class SelectRequest {
        public final ApprovalData data;
        public final SelectInfo requestInfo;

        public SelectRequest(ApprovalData data) {
            this.data = data;
            this.requestInfo = new SelectInfo(data);
        }

        public Bundle toBundle() {
            return new Bundle(data.bundle);
        }
    }

    public static class SelectInfo {
        public final ApprovalData data;

        public SelectInfo(ApprovalData data) {
            this.data = data;
        }

        public void setUsageName(String name) { data.accessor.setTranKindNm(name); }

        public void setUsageCode(String code) { data.accessor.setTranKindCd(code); }

        public String getCardCorpCd() { return data.accessor.getCardCorpCd(); }

        public String getCardNo() { return data.accessor.getCardNo(); }

        public void setTitle(String title) { data.accessor.setTitle(title); }

        public void setSingleSelect(boolean single) { data.accessor.setSingleSelect(single); }
    }

    public static String nz(String value) {
        return value == null ? "" : value;
    }
}
