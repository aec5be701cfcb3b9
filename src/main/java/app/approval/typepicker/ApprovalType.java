/*
 * One approval type row: typeId, typeName and a selected flag that stays false until
 * ApprovalTypeAdapter marks it.
 */
package app.approval.typepicker;

public class ApprovalType {
    public int typeId;
    public String typeName;
    public boolean selected;

    public ApprovalType(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }
}
