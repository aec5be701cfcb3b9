/*
 * Lets a usage list row pass the tapped record back to the list's owner, which decides what
 * toggling does.
 */
package app.receipt.favorite;

import com.telvavia.bizplay.model.receipt.detail.L004_TRAN_KIND_REC;

/**
 * Receives the favourite toggle of a usage (transaction kind) row in the usage list.
 */
public interface UsageGroupListener {
    void toggleFavorite(L004_TRAN_KIND_REC clickedRecord);
}
