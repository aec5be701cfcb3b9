/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package app.approval.linedrag;

public interface LineDragListener {
}
