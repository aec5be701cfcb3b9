/*
 * Gson TypeToken that captures ArrayList<String> for parsing JSON string arrays; the activity
 * argument is ignored.
 */
package app.document.biztrip.receipt;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken(CreateBizTripDocumentActivity activity) {}
}
