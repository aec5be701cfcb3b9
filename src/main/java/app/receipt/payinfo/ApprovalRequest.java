package app.receipt.payinfo;

import org.json.JSONObject;

// JSON body sent with the approval status request
public class ApprovalRequest extends JSONObject {
}
