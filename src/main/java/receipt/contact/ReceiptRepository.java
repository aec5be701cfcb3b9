/*
 * Caches card approval inquiry paging state in a SQLite receipt table. Each row records where the
 * next page of an inquiry starts plus that page's items as JSON text, numbered in insertion order.
 * getReceipts rebuilds CardInquiryResponse objects from the rows, and findPage maps an approval
 * number to its 1-based page. The helper supplies the database handle, cursor and content values,
 * and each operation opens the connection first.
 */
package receipt.contact;

import android.content.Context;

import app.db.CacheDatabase;
import app.receipt.card.CardApprovalRecord;
import app.receipt.card.CardInquiryResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReceiptRepository
{

    public ReceiptDbHelper helper;

    public CacheDatabase connection;

    /**
     * Construction errors are printed rather than thrown, so the repository can exist with helper
     * or connection left null.
     */
    public ReceiptRepository(final Context context)
    {
        try
        {
            helper = new ReceiptDbHelper(context);

            // ID is an autoincrement key, and every other column is stored as text.
            final String createReceipt = "CREATE TABLE receipt(ID INTEGER PRIMARY KEY AUTOINCREMENT " +
                    ",INQ_NEXT_CARD_NO VARCHAR(255) " +
                    ",INQ_NEXT_APV_SEQ VARCHAR(255) " +
                    ",INQ_NEXT_APV_NO VARCHAR(255) " +
                    ",INQ_NEXT_APV_TM VARCHAR(255)" +
                    ",INQ_NEXT_APV_DT VARCHAR(255) " +
                    ",INQ_ITRN_SUB_ROWCOUNT VARCHAR(255) " +
                    ",INQ_ITRN_SUB VARCHAR(255) " +
                    ",TRAN_CNT VARCHAR(255) " +
                    ",PAGE_NO VARCHAR(255)" +
                    ");";

            connection = new CacheDatabase(context, createReceipt, "receipt");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void close()
    {
        connection.openHelper.close();
    }

    public long insertReceipt(String INQ_NEXT_CARD_NO, String INQ_NEXT_APV_SEQ,
                              String INQ_NEXT_APV_NO, String INQ_NEXT_APV_TM,
                              String INQ_NEXT_APV_DT, String INQ_ITRN_SUB)
                    throws JSONException
    {
        // Page is the current row count plus one; with two rows stored the new row gets PAGE_NO 3.
        // getReceipts closes the open helper, so the connection is opened again next.
        int page = getReceipts().size() + 1;

        connection.open("receipt.db");

        // INQ_ITRN_SUB must hold JSON array text because getReceipts parses it with JSONArray;
        // TRAN_CNT and INQ_ITRN_SUB_ROWCOUNT are not written here.
        helper.values.put("INQ_NEXT_CARD_NO", INQ_NEXT_CARD_NO);
        helper.values.put("INQ_NEXT_APV_SEQ", INQ_NEXT_APV_SEQ);
        helper.values.put("INQ_NEXT_APV_NO", INQ_NEXT_APV_NO);
        helper.values.put("INQ_NEXT_APV_TM", INQ_NEXT_APV_TM);
        helper.values.put("INQ_NEXT_APV_DT", INQ_NEXT_APV_DT);
        helper.values.put("INQ_ITRN_SUB", INQ_ITRN_SUB);
        helper.values.put("PAGE_NO", String.valueOf(page));

        if (helper.values != null)
        {
            helper.database.insert("receipt", null, helper.values);
        }

        return 1;

    }

    /**
     * Walks the cursor from the first row and reads each column by name, so column order in the
     * schema does not matter; an empty table yields an empty list.
     */
    public ArrayList<CardInquiryResponse> getReceipts() throws JSONException
    {
        ArrayList<CardInquiryResponse> response = new ArrayList<>();
        CardInquiryResponse inquiry = null;

        connection.open("receipt.db");

        String getReceipt = " SELECT * FROM receipt";

        helper.cursor = helper.database.rawQuery(getReceipt, null);

        helper.cursor.moveToFirst();

        for (int i = 0; i < helper.cursor.getCount(); i++)
        {
            inquiry = new CardInquiryResponse();

            int index0 = helper.cursor.getColumnIndexOrThrow("PAGE_NO");
            String PAGE_NO = helper.cursor.getString(index0);

            int index1 = helper.cursor.getColumnIndexOrThrow("INQ_NEXT_CARD_NO");
            String INQ_NEXT_CARD_NO = helper.cursor.getString(index1);
            inquiry.nextCardNo = INQ_NEXT_CARD_NO;

            int index2 = helper.cursor.getColumnIndexOrThrow("INQ_NEXT_APV_SEQ");
            String INQ_NEXT_APV_SEQ = helper.cursor.getString(index2);
            inquiry.nextApvSeq = INQ_NEXT_APV_SEQ;

            int index3 = helper.cursor.getColumnIndexOrThrow("INQ_NEXT_APV_NO");
            String INQ_NEXT_APV_NO = helper.cursor.getString(index3);
            inquiry.nextApvNo = INQ_NEXT_APV_NO;

            int index4 = helper.cursor.getColumnIndexOrThrow("INQ_NEXT_APV_TM");
            String INQ_NEXT_APV_TM = helper.cursor.getString(index4);
            inquiry.nextApvTm = INQ_NEXT_APV_TM;

            int index5 = helper.cursor.getColumnIndexOrThrow("INQ_NEXT_APV_DT");
            String INQ_NEXT_APV_DT = helper.cursor.getString(index5);
            inquiry.nextApvDt = INQ_NEXT_APV_DT;


            int index6 = helper.cursor.getColumnIndexOrThrow("INQ_ITRN_SUB");
            String INQ_ITRN_SUB = helper.cursor.getString(index6);
            // Throws JSONException if the stored text is not a JSON array.
            inquiry.list = new JSONArray(INQ_ITRN_SUB);

            int index7 = helper.cursor.getColumnIndexOrThrow("TRAN_CNT");
            String TRAN_CNT = helper.cursor.getString(index7);

            response.add(inquiry);
            helper.cursor.moveToNext();
        }

        // The next database call must open the connection again.
        connection.openHelper.close();

        return response;
    }

    /**
     * Removes every row but keeps the table, so the next insert numbers its page from 1 again.
     */
    public long deleteAll()
    {
        connection.open("receipt.db");

        String deleteAll = "delete from " +
                "receipt";

        helper.database.execSQL(deleteAll);

        return 1;
    }

    // page (1-based) holding the given approval number; page 1 if it is not found
    public int findPage(String apvNo, List<CardApprovalRecord> items, int size)
    {
        // found stays 0 when nothing matches, which maps a missing number to page 1. With size 10,
        // a match at index 23 gives 23/10 + 1 = 3. size must be positive.
        int index = 0;
        int found = 0;

        for (CardApprovalRecord i : items)
        {
            if (apvNo.equals(i.apvNo))
            {
                found = index;
                break;
            }

            index = index + 1;
        }

        return (found / size) + 1;
    }
}
