/*
 * Concrete database for the single tb_cards table. createOpenHelper delegates to a, which builds a
 * callback that creates, drops and checks the table, then asks the configuration's factory for the
 * helper. clearAllTables empties the table. d supplies the invalidation tracker, and cardDao
 * builds the DAO lazily.
 */
package com.telvavia.bizplay.db;

import android.content.Context;
import android.database.Cursor;

import app.fennolio.FennoLioDao;
import app.fennolio.FennoLioDaoImpl;

import b.s.f_2;
import b.s.h_2;
import b.u.a.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FennoLioInfoDatabase_Impl extends FennoLioInfoDatabase {
  // volatile lets cardDao read the field without locking once the DAO exists.
  public volatile FennoLioDao _fennoLioDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The configuration is wrapped and handed to a, which builds the actual helper.
    return a(new b.s.a_2(configuration));
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread; the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_cards`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it committed or not, so freed pages are
      // checkpointed back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  public c_2 a(b.s.a_2 configuration) {
    final h_2 _openCallback = new h_2(configuration, new h_2.a_2(1) {
      @Override
      public void a(b.u.a.b_2 _db) {
        // Creates tb_cards with an autoincrement id and eight nullable TEXT columns. IF NOT EXISTS
        // makes a repeat run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `module` TEXT, `card_corp_cd` TEXT, `card_no` TEXT, `reg_id` TEXT, `reg_pwd` TEXT, `cert_name` TEXT, `cert_pwd` TEXT, `cert_exp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that follows the callback in the constructor call below,
        // under the fixed row id 42; INSERT OR REPLACE keeps a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '598c4a97e377f42518264cbc0c56a9e4')");
      }

      @Override
      public void b(b.u.a.b_2 _db) {
        // Drops the table, then tells every registered database callback about the destructive
        // migration with the wrapped database.
        _db.execSQL("DROP TABLE IF EXISTS `tb_cards`");
        if (FennoLioInfoDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FennoLioInfoDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FennoLioInfoDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db.database);
          }
        }
      }

      // Intentionally empty; no work is done in this step.
      @Override
      public void c(b.u.a.b_2 _db) {
      }

      @Override
      public void d(b.u.a.b_2 _db) {
        // Drop the FTS content sync triggers
        java.util.List<String> triggerNames = new java.util.ArrayList<String>();
        // Trigger names are collected first and dropped afterwards, so the cursor is closed before
        // any schema change.
        try (Cursor cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
          while(cursor.moveToNext()) {
            triggerNames.add(cursor.getString(0));
          }
        }
        for (String trigger : triggerNames) {
          // Only triggers with the room_fts_content_sync_ prefix are dropped; other triggers are
          // kept.
          if (trigger.startsWith("room_fts_content_sync_")){
            _db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
          }
        }
      }

      @Override
      public h_2.b_2 e(b.u.a.b_2 _db) {
        // The expected schema: id is the only non-null column and the only primary key column, at
        // position 1. No column has a default.
        final HashMap<String, b.s.p.c_2.a_2> _columnsTbCards = new HashMap<String, b.s.p.c_2.a_2>(9);
        _columnsTbCards.put("id", new b.s.p.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTbCards.put("module", new b.s.p.c_2.a_2("module", "TEXT", false, 0, null, 1));
        _columnsTbCards.put("card_corp_cd", new b.s.p.c_2.a_2("card_corp_cd", "TEXT", false, 0, null, 1));
        _columnsTbCards.put("card_no", new b.s.p.c_2.a_2("card_no", "TEXT", false, 0, null, 1));
        _columnsTbCards.put("reg_id", new b.s.p.c_2.a_2("reg_id", "TEXT", false, 0, null, 1));
        _columnsTbCards.put("reg_pwd", new b.s.p.c_2.a_2("reg_pwd", "TEXT", false, 0, null, 1));
        _columnsTbCards.put("cert_name", new b.s.p.c_2.a_2("cert_name", "TEXT", false, 0, null, 1));
        _columnsTbCards.put("cert_pwd", new b.s.p.c_2.a_2("cert_pwd", "TEXT", false, 0, null, 1));
        _columnsTbCards.put("cert_exp", new b.s.p.c_2.a_2("cert_exp", "TEXT", false, 0, null, 1));
        final HashSet<b.s.p.c_2.b_2> _foreignKeysTbCards = new HashSet<b.s.p.c_2.b_2>(0);
        final HashSet<b.s.p.c_2.d_2> _indicesTbCards = new HashSet<b.s.p.c_2.d_2>(0);
        final b.s.p.c_2 _infoTbCards = new b.s.p.c_2("tb_cards", _columnsTbCards, _foreignKeysTbCards, _indicesTbCards);

        // Read the existing columns of the table
        final Map<String, b.s.p.c_2.a_2> _existingColumns = new HashMap<String, b.s.p.c_2.a_2>();
        final Cursor _columnCursor = _db.query("PRAGMA table_info(`tb_cards`)");
        try {
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new b.s.p.c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Read the existing foreign keys of the table
        final Set<b.s.p.c_2.b_2> _existingForeignKeys = new HashSet<b.s.p.c_2.b_2>();
        final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`tb_cards`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          final List<b.s.p.c_2.c_3> _mappings = b.s.p.c_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeyCursor.moveToPosition(_i);
            // A foreign key spanning several columns has one row per column. Only the row with seq
            // 0 starts a key, and all mappings with the same id supply its from and to columns.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final List<String> _fromColumns = new ArrayList<String>();
              final List<String> _toColumns = new ArrayList<String>();
              for (b.s.p.c_2.c_3 _mapping : _mappings) {
                if (_mapping.a == _id) {
                  _fromColumns.add(_mapping.c);
                  _toColumns.add(_mapping.d);
                }
              }
              _existingForeignKeys.add(new b.s.p.c_2.b_2(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                      _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Read the existing indices of the table; null when they cannot be read
        HashSet<b.s.p.c_2.d_2> _existingIndices = null;
        final Cursor _indexCursor = _db.query("PRAGMA index_list(`tb_cards`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<b.s.p.c_2.d_2>();
            while (_indexCursor.moveToNext()) {
              // Only indexes with origin "c" are compared, which are those made by CREATE INDEX.
              // Indexes created for UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final b.s.p.c_2.d_2 _index = b.s.p.c_2.a(_db, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              if (_index == null) {
                // If any index cannot be read, the whole set becomes null rather than a partial
                // set.
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indexCursor.close();
        }

        final b.s.p.c_2 _existingTbCards = new b.s.p.c_2("tb_cards", _existingColumns, _existingForeignKeys, _existingIndices);
        // Compares the expected and found descriptions. On a mismatch the result is false, with a
        // message listing both.
        if (!_infoTbCards.equals(_existingTbCards)) {
          return new h_2.b_2(false, "tb_cards(com.telvavia.bizplay.db.FennoLioInfo).\n"
                  + " Expected:\n" + _infoTbCards + "\n"
                  + " Found:\n" + _existingTbCards);
        }
        return new h_2.b_2(true, null);
      }
    }, "598c4a97e377f42518264cbc0c56a9e4", "d5dfc915c3edebe64fb5b3ff640d2519");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2.b_2 _sqliteConfig = new c_2.b_2(_context, _name, _openCallback);
    final c_2 _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    return d();
  }

  public f_2 d() {
    // No shadow tables and no views; the tracker watches only tb_cards.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "tb_cards");
  }

  @Override
  public FennoLioDao cardDao() {
    if (_fennoLioDao != null) {
      return _fennoLioDao;
    } else {
      // Double-checked locking: the DAO is built at most once, and later calls take the lock-free
      // path above.
      synchronized(this) {
        if(_fennoLioDao == null) {
          _fennoLioDao = new FennoLioDaoImpl(this);
        }
        return _fennoLioDao;
      }
    }
  }
}
