/*
 * Gson target mapping the BASIC_DOCU_REC array to L017_RES_BASIC_DOCU_REC entries; the list stays
 * null when the key is absent.
 */
package app.approval;

import com.telvavia.bizplay.model.document.L017_RES_BASIC_DOCU_REC;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BasicDocumentList {

    @SerializedName("BASIC_DOCU_REC") public ArrayList<L017_RES_BASIC_DOCU_REC> basicDocuments;
}
