/*
 * Callback that receives the typeId and typeName of the chosen approval type.
 */
package app.approval.typepicker;

public interface ApprovalTypeSelectListener {
    void onTypeSelected(int code, String typeName);
}
