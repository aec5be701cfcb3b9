/*
 * Loads the basic document list with transaction code BPCD_MBL_L017 and publishes it through
 * LiveData. Reply documents whose basicDocuNo appears in the docs list are marked checked and
 * gathered into the selection. The constructor starts an empty search at once, so a request is
 * already running when the view model exists. search turns loading on and sends the request.
 * onSuccess then sets responseData, posts the marked list to docsLiveData and the selection to
 * selectedDocsLiveData, and turns loading off. updateSelection keeps selectedDocs and its LiveData
 * in step with each document's checked flag.
 */
package app.document.list;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.approval.ApprovalUpdateJson;
import app.approval.BasicDocumentList;
import app.card.base.BaseViewModel;
import app.net.service.TranClient;
import app.network.api.GsonUtil;

import com.telvavia.bizplay.model.document.L017_RES_BASIC_DOCU_REC;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * View model that loads the basic document list and tracks the selected documents.
 */
public class BasicDocSearchViewModel extends BaseViewModel implements TranClient.TranCallback {

    /**
     * Documents to mark as selected in each reply, matched by basicDocuNo; written through setDocs
     * and read through getDocs in onSuccess.
     */
    public ArrayList<L017_RES_BASIC_DOCU_REC> docs;
    public TranClient requestManager;
    public MutableLiveData<ArrayList<L017_RES_BASIC_DOCU_REC>> docsLiveData;
    public MutableLiveData<ArrayList<L017_RES_BASIC_DOCU_REC>> selectedDocsLiveData;
    /**
     * Changed in place by updateSelection and onSuccess, and this same instance is posted each
     * time, so observers always receive the same list object.
     */
    public ArrayList<L017_RES_BASIC_DOCU_REC> selectedDocs;
    public MutableLiveData<BasicDocumentList> responseData;

    public BasicDocSearchViewModel(Application application) {
        super(application);

        requestManager = new TranClient(application, this);
        mHandleLoading = new MutableLiveData<>();
        docsLiveData = new MutableLiveData<>();
        selectedDocsLiveData = new MutableLiveData<>();
        selectedDocs = new ArrayList<>();
        responseData = new MutableLiveData<>();
        // Runs after every field is set, because search needs mHandleLoading and requestManager;
        // the empty type and word are sent as they are.
        search("","");

    }

    /**
     * Requests the basic document list for the given inquiry type and word.
     */
    public void search(String INQ_GB, String INQ_WORD){
        try {
            mHandleLoading.setValue(true);
            JSONObject jObj = new ApprovalUpdateJson();
            jObj.put("INQ_GB", INQ_GB);
            jObj.put("INQ_WORD", INQ_WORD);
            jObj.put("START_DT", "");
            jObj.put("END_DT", "");
            // The reply comes back to this object's onSuccess or onFailure with this same code as
            // its key.
            requestManager.requestWithSession("BPCD_MBL_L017", jObj,true);

        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }


    public ArrayList<L017_RES_BASIC_DOCU_REC> getDocs(){

        return docs;
    }

    public void setDocs(ArrayList<L017_RES_BASIC_DOCU_REC> docs){

        this.docs = docs;
    }

    /**
     * Adds the document to the selection or removes it, depending on its checked flag.
     *
     * @param doc
     */
    public void updateSelection(L017_RES_BASIC_DOCU_REC doc){

        // The caller sets checked first. A checked document is appended even if already present,
        // so two calls with checked true leave two entries. Removing a document that was never
        // added changes nothing.
        if(doc.checked)
            selectedDocs.add(doc);
        else
            selectedDocs.remove(doc);
        selectedDocsLiveData.setValue(selectedDocs);

    }

    @Override
    public void onSuccess(String key, Object object) {

        try {
            switch (key) {
                case "BPCD_MBL_L017": {
                    BasicDocumentList basicDocumentList = GsonUtil.fromJson(object, BasicDocumentList.class);
                    responseData.setValue(basicDocumentList);
                    String text = (getDocs().size())+ " size";
                    boolean selectionCleared = false;
                    // Compares every reply document with every entry of getDocs by basicDocuNo.
                    // For example, with three reply documents and docs holding the numbers of the
                    // second and third, both get checked true and selectedDocs ends as [second,
                    // third].
                    for(int i=0; i<responseData.getValue().basicDocuments.size(); i++)
                    {
                        for(int j=0; j<getDocs().size(); j++)
                        {
                            L017_RES_BASIC_DOCU_REC selecteddoc = getDocs().get(j);
                            if(responseData.getValue().basicDocuments.get(i).basicDocuNo.equals( selecteddoc.basicDocuNo))
                            {
                                //exists
                                basicDocumentList.basicDocuments.get(i).checked = true;
                                // The selection is cleared on the first match only, so after the
                                // loop it holds every matched document.
                                if(!selectionCleared) {
                                    selectedDocs.clear();
                                    selectionCleared = true;
                                }
                                // Posts selectedDocsLiveData once per match, so observers can see
                                // partial selections before the loop finishes.
                                updateSelection(basicDocumentList.basicDocuments.get(i));
                            }
                        }
                    }

                    // Posted after the marking loop, so observers see the checked flags already
                    // set.
                    docsLiveData.setValue(basicDocumentList.basicDocuments);

                    break;
                }
            }
            // Reached for any key, but only when nothing above threw; an exception jumps past it
            // to the catch.
            mHandleLoading.setValue(false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(String key, Object object) {

    }

    public MutableLiveData<ArrayList<L017_RES_BASIC_DOCU_REC>> getDocsLiveData() {
        return docsLiveData;
    }

    public MutableLiveData<ArrayList<L017_RES_BASIC_DOCU_REC>> getSelectedDocsLiveData() {
        return selectedDocsLiveData;
    }
}
