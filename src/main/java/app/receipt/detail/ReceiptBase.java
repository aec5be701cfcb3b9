package app.receipt.detail;

/**
 * Empty class with no fields or methods of its own.
 */
public class ReceiptBase {
}
