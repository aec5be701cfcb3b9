/*
 * Database connector that opens receipt.db during construction, so the repository can query it
 * through this helper straight away.
 */
package receipt.contact;

import android.content.Context;

import app.db.DatabaseConnector;

public class ReceiptDbHelper extends DatabaseConnector
{
    public ReceiptDbHelper(Context context)
    {
        super(context);

        String[] Receipt_INQUIRY_Head = {"INQ_NEXT_CARD_NO", "INQ_NEXT_APV_NO", "INQ_NEXT_APV_TM",
                        "INQ_NEXT_APV_DT",
                        "INQ_ITRN_SUB_ROWCOUNT", "INQ_NEXT_APV_SEQ", "INQ_ITRN_SUB",
                        "TRAN_CNT", "PAGE_NO"};

        openDatabase("receipt.db");
    }
}
