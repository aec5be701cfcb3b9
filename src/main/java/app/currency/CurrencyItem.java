/*
 * Pairs a label and note with an app.model.currency.CurrencyList detail, offering getters for the
 * label and detail only.
 */
package app.currency;

import app.model.currency.CurrencyList;

public class CurrencyItem {
    public String label;
    public CurrencyList detail;
    public String note;

    public String getLabel() {
        return label;
    }

    public CurrencyList getDetail() {
        return detail;
    }
}
