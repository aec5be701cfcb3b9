/*
 * Holds one receipt image URL, read by Gson from RCPT_IMG_URL.
 */
package app.receipt.request.detail;

import com.google.gson.annotations.SerializedName;

public class ReceiptImage {
    @SerializedName("RCPT_IMG_URL")
    public String imageUrl; // 영수증이미지URL
}
