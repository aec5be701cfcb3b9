/*
 * Maps rows of the tb_cards table to FennoLioInfo objects and back. The constructor builds one
 * statement holder per write, each pairing its SQL text with a binder that copies entity fields
 * into numbered placeholders. findByCorpAndCardNo binds its two arguments, wraps cursor reading in
 * a Callable, checks the table name against the database's invalidation tracker, and returns the
 * LiveData built from them. FennoLioRepository reaches into the public fields here to run inserts,
 * updates and deletes inside its own transactions, so these fields have to stay public and keep
 * their types.
 */
package app.fennolio;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import b.s.b_2;
import b.s.c_2;
import b.s.e_2;
import b.s.f_2;
import b.s.i_2;
import b.s.m;

import java.util.Locale;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FennoLioDaoImpl implements FennoLioDao {
    // The database shared by every adapter and by the query; the repository also begins and ends
    // transactions on it directly.
    public final RoomDatabase __db;
    public final c_2<FennoLioInfo> __insertionAdapterOfFennoLioInfo;
    public final b_2<FennoLioInfo> __deletionAdapterOfFennoLioInfo;
    public final b_2<FennoLioInfo> __updateAdapterOfFennoLioInfo;

    public FennoLioDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFennoLioInfo = new c_2<FennoLioInfo>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id: a new
                // FennoLioInfo() keeps the int default 0, is stored with the next free id, and
                // never collides with an existing row.
                return "INSERT OR ABORT INTO `tb_cards` (`id`,`module`,`card_corp_cd`,`card_no`,`reg_id`,`reg_pwd`,`cert_name`,`cert_pwd`,`cert_exp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(b.u.a.f_2 stmt, FennoLioInfo value) {
                // Placeholder numbers follow the column list in c(): 1 is id and 9 is cert_exp, so
                // adding a column means changing both the SQL and this binding order.
                stmt.bindLong(1, value.id);
                // The same null check repeats for each String column, so a null field is stored as
                // SQL NULL.
                if (value.module == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.module);
                }
                if (value.cardCorpCd == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.cardCorpCd);
                }
                if (value.cardNo == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.cardNo);
                }
                if (value.regId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.regId);
                }
                if (value.regPwd == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.regPwd);
                }
                if (value.certName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.certName);
                }
                if (value.certPwd == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.certPwd);
                }
                if (value.certExp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.certExp);
                }
            }
        };
        this.__deletionAdapterOfFennoLioInfo = new b_2<FennoLioInfo>(__db) {
            @Override
            public String c() {
                // Rows are matched by id alone; the other fields of the passed entity play no
                // part, and an id that matches no row deletes nothing.
                return "DELETE FROM `tb_cards` WHERE `id` = ?";
            }

            @Override
            public void a(b.u.a.f_2 stmt, FennoLioInfo value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfFennoLioInfo = new b_2<FennoLioInfo>(__db) {
            @Override
            public String c() {
                // id appears twice: once in the SET list (placeholder 1) and once in the WHERE
                // clause (placeholder 10). Both take value.id, so an update never changes a row's
                // key, and an entity whose id is absent from the table updates nothing.
                return "UPDATE OR ABORT `tb_cards` SET `id` = ?,`module` = ?,`card_corp_cd` = ?,`card_no` = ?,`reg_id` = ?,`reg_pwd` = ?,`cert_name` = ?,`cert_pwd` = ?,`cert_exp` = ? WHERE `id` = ?";
            }

            @Override
            public void a(b.u.a.f_2 stmt, FennoLioInfo value) {
                stmt.bindLong(1, value.id);
                if (value.module == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.module);
                }
                if (value.cardCorpCd == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.cardCorpCd);
                }
                if (value.cardNo == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.cardNo);
                }
                if (value.regId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.regId);
                }
                if (value.regPwd == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.regPwd);
                }
                if (value.certName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.certName);
                }
                if (value.certPwd == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.certPwd);
                }
                if (value.certExp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.certExp);
                }
                // Placeholder 10 is the WHERE id, bound after the nine SET values.
                stmt.bindLong(10, value.id);
            }
        };
        new m(__db) {
            @Override
            public String c() {
                // No WHERE clause, so this statement clears every row of tb_cards.
                final String _query = "DELETE FROM tb_cards";
                return _query;
            }
        };
    }

    // Builds a LiveData whose value is the first row matching both the card company code and the
    // card number, or null when none matches.
    public LiveData<FennoLioInfo> findByCorpAndCardNo(String corpCd, String cardNo) {
        final String _sql = "SELECT * FROM tb_cards WHERE card_corp_cd = ? AND card_no = ?";
        final i_2 _statement = i_2.a(_sql, 2);
        int _argIndex = 1;
        // A null argument binds NULL, and `card_corp_cd = NULL` is never true in SQL, so a null
        // corpCd or cardNo always gives a null result.
        if (corpCd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, corpCd);
        }
        _argIndex = 2;
        if (cardNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cardNo);
        }
        f_2 _tracker = (f_2) __db.getInvalidationTracker();
        String[] _tableNames = {"tb_cards"};
        // call() runs the query again on each invocation. finalize() runs only when the Callable
        // is garbage collected, so the statement stays bound for as long as the LiveData keeps
        // this Callable.
        Callable<FennoLioInfo> _computeFunction = new Callable<FennoLioInfo>() {
            @Override
            public void finalize() {
                _statement.c();
            }

            @Override
            public FennoLioInfo call() throws Exception {
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    // Column positions are looked up by name before any row is read, so the order
                    // of columns returned by SELECT * does not matter.
                    final int _cursorIndexOfId = b.h.l.f_2.a(_cursor, "id");
                    final int _cursorIndexOfModule = b.h.l.f_2.a(_cursor, "module");
                    final int _cursorIndexOfCardCorpCd = b.h.l.f_2.a(_cursor, "card_corp_cd");
                    final int _cursorIndexOfCardNo = b.h.l.f_2.a(_cursor, "card_no");
                    final int _cursorIndexOfRegId = b.h.l.f_2.a(_cursor, "reg_id");
                    final int _cursorIndexOfRegPwd = b.h.l.f_2.a(_cursor, "reg_pwd");
                    final int _cursorIndexOfCertName = b.h.l.f_2.a(_cursor, "cert_name");
                    final int _cursorIndexOfCertPwd = b.h.l.f_2.a(_cursor, "cert_pwd");
                    final int _cursorIndexOfCertExp = b.h.l.f_2.a(_cursor, "cert_exp");
                    final FennoLioInfo _result;
                    // Only the first row is read: if several rows share a company code and card
                    // number, the rest are ignored, and an empty cursor yields null.
                    if(_cursor.moveToFirst()) {
                        _result = new FennoLioInfo();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        _result.setModule(_cursor.getString(_cursorIndexOfModule));
                        _result.setCardCorpCd(_cursor.getString(_cursorIndexOfCardCorpCd));
                        _result.setCardNo(_cursor.getString(_cursorIndexOfCardNo));
                        _result.regId = _cursor.getString(_cursorIndexOfRegId);
                        _result.regPwd = _cursor.getString(_cursorIndexOfRegPwd);
                        _result.certName = _cursor.getString(_cursorIndexOfCertName);
                        _result.certPwd = _cursor.getString(_cursorIndexOfCertPwd);
                        _result.certExp = _cursor.getString(_cursorIndexOfCertExp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when reading a column throws.
                    _cursor.close();
                }
            }
        };
        e_2 _liveDataContainer = _tracker.i;
        // Each resolved name must be a key of _tracker.a in lower case. Locale.US keeps the
        // lowercasing independent of the device locale; for example, the Turkish dotless i would
        // otherwise change "ID"-style names.
        String[] _resolvedNames = _tracker.b(_tableNames);
        // every observed table has to be known to the tracker
        for (String _name : _resolvedNames) {
            if (!_tracker.a.containsKey(_name.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + _name);
            }
        }
        return _liveDataContainer.a(_resolvedNames, false, _computeFunction);
    }
}
