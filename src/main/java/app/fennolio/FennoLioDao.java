package app.fennolio;

import androidx.lifecycle.LiveData;

/**
 * Room DAO of the tb_cards table (card-site credentials kept per card). FennoLioDaoImpl is the
 * generated implementation; inserts, updates and deletes go through its adapters.
 */
public interface FennoLioDao {

    /** The row for this card company and card number, updated whenever tb_cards changes. */
    LiveData<FennoLioInfo> findByCorpAndCardNo(String corpCd, String cardNo);
}
