/*
 * Stores, changes and reads support contact rows in the SupportContacts table of a Room database;
 * each row holds an Id, a name, an ISO code, three messenger fields and phones. The constructor
 * builds two insert adapters that differ only in conflict handling (replace or ignore), a
 * delete-by-Id adapter, an update-by-Id adapter and a shared delete-all statement. Each write
 * method wraps one of these in a transaction of its own. loadData and getByIsoCode run queries and
 * map each cursor row back into a SupportContactsEntity through its seven-argument constructor. A
 * contact with Id 0 is written with a NULL Id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SupportContactsDao_Impl implements SupportContactsDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by both insert overloads: a clash on a key replaces the stored row.
   */
  private final EntityInsertionAdapter<SupportContactsEntity> __insertionAdapterOfSupportContactsEntity;

  /**
   * Binds exactly like the adapter above but uses OR IGNORE, and only insertListIgnore uses it. A
   * clashing row is skipped and the stored one is kept.
   */
  private final EntityInsertionAdapter<SupportContactsEntity> __insertionAdapterOfSupportContactsEntity_1;

  /**
   * Deletes by Id alone; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<SupportContactsEntity> __deletionAdapterOfSupportContactsEntity;

  /**
   * Rewrites every column of the row whose Id matches the entity's Id.
   */
  private final EntityDeletionOrUpdateAdapter<SupportContactsEntity> __updateAdapterOfSupportContactsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SupportContactsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds Id as a number even when it is 0; the nullif in the query turns that 0 into NULL. The
    // six text fields follow at positions 2 to 7, with null bound as SQL NULL.
    this.__insertionAdapterOfSupportContactsEntity = new EntityInsertionAdapter<SupportContactsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final SupportContactsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIsoCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsoCode());
        }
        if (value.getTelegram() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelegram());
        }
        if (value.getViber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getViber());
        }
        if (value.getWhatsapp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatsapp());
        }
        if (value.getPhones() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhones());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) gives NULL for an Id of 0 and the Id itself otherwise. When Id is an
        // integer primary key, an entity with Id 0 gets a key chosen by SQLite, while an entity
        // with Id 7 writes or replaces the row with Id 7.
        return "INSERT OR REPLACE INTO `SupportContacts` (`Id`,`name`,`isoCode`,`telegram`,`viber`,`whatsapp`,`phones`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    // Position for position, the binding matches the replace adapter; only the conflict clause in
    // createQuery differs.
    this.__insertionAdapterOfSupportContactsEntity_1 = new EntityInsertionAdapter<SupportContactsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final SupportContactsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIsoCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsoCode());
        }
        if (value.getTelegram() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelegram());
        }
        if (value.getViber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getViber());
        }
        if (value.getWhatsapp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatsapp());
        }
        if (value.getPhones() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhones());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SupportContacts` (`Id`,`name`,`isoCode`,`telegram`,`viber`,`whatsapp`,`phones`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    // Binds only the Id to the single placeholder. An Id with no stored row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfSupportContactsEntity = new EntityDeletionOrUpdateAdapter<SupportContactsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final SupportContactsEntity value) {
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `SupportContacts` WHERE `Id` = ?";
      }
    };
    this.__updateAdapterOfSupportContactsEntity = new EntityDeletionOrUpdateAdapter<SupportContactsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final SupportContactsEntity value) {
        // Position 1 sets the Id column itself. It is the same value as the WHERE key at position
        // 8, so this adapter never changes a row's Id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIsoCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsoCode());
        }
        if (value.getTelegram() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelegram());
        }
        if (value.getViber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getViber());
        }
        if (value.getWhatsapp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatsapp());
        }
        if (value.getPhones() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhones());
        }
        // Fills the WHERE placeholder. An Id with no stored row updates nothing and does not
        // insert one.
        stmt.bindLong(8, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. The surrounding
        // transaction in update is then ended without success.
        return "UPDATE OR ABORT `SupportContacts` SET `Id` = ?,`name` = ?,`isoCode` = ?,`telegram` = ?,`viber` = ?,`whatsapp` = ?,`phones` = ? WHERE `Id` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SupportContacts";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SupportContactsEntity contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single write runs in its own transaction, so it commits or rolls back on its own.
      __insertionAdapterOfSupportContactsEntity.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SupportContactsEntity> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If any row throws, for example the fourth of ten,
      // none of the ten stay written.
      __insertionAdapterOfSupportContactsEntity.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends SupportContactsEntity> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, rows that clash on a key are dropped without an error. For an input of 5
      // contacts where 2 match stored rows by key, 3 rows are added and the 2 stored rows stay
      // unchanged.
      __insertionAdapterOfSupportContactsEntity_1.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SupportContactsEntity contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete once; this method does not return its affected-row count.
      __deletionAdapterOfSupportContactsEntity.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SupportContactsEntity> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete for each entity inside the one transaction. If any delete
      // throws, the deletes done before it are rolled back as well.
      __deletionAdapterOfSupportContactsEntity.handleMultiple(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SupportContactsEntity contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only an existing row with the same Id changes; a contact that was never stored is not
      // added.
      __updateAdapterOfSupportContactsEntity.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SupportContactsEntity> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within the shared transaction. An abort on any one of them
      // also rolls back the updates made before it.
      __updateAdapterOfSupportContactsEntity.handleMultiple(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the shared statement is returned even if the delete or the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<SupportContactsEntity> loadData() {
    // In ascending order SQLite sorts NULL before any text, so contacts without a name come first.
    final String _sql = "SELECT * FROM SupportContacts ORDER BY name";
    // Borrows a pooled query object that takes zero arguments; the finally block releases it along
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A column missing from the
      // result throws here instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
      final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram");
      final int _cursorIndexOfViber = CursorUtil.getColumnIndexOrThrow(_cursor, "viber");
      final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
      // Sized to the row count, so the list does not need to grow while it is filled.
      final List<SupportContactsEntity> _result = new ArrayList<SupportContactsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SupportContactsEntity _item;
        final int _tmpId;
        // Id is read as an int to match the entity constructor.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each text column is checked for NULL first, so a NULL in the table stays null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIsoCode;
        if (_cursor.isNull(_cursorIndexOfIsoCode)) {
          _tmpIsoCode = null;
        } else {
          _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
        }
        final String _tmpTelegram;
        if (_cursor.isNull(_cursorIndexOfTelegram)) {
          _tmpTelegram = null;
        } else {
          _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
        }
        final String _tmpViber;
        if (_cursor.isNull(_cursorIndexOfViber)) {
          _tmpViber = null;
        } else {
          _tmpViber = _cursor.getString(_cursorIndexOfViber);
        }
        final String _tmpWhatsapp;
        if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
          _tmpWhatsapp = null;
        } else {
          _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
        }
        final String _tmpPhones;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmpPhones = null;
        } else {
          _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
        }
        // The argument order is Id, name, isoCode, telegram, viber, whatsapp, phones, the same
        // order in which the columns were read. Since all six trailing values are strings,
        // swapping two of them would still compile but put values into the wrong fields.
        _item = new SupportContactsEntity(_tmpId,_tmpName,_tmpIsoCode,_tmpTelegram,_tmpViber,_tmpWhatsapp,_tmpPhones);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws partway through the
      // rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SupportContactsEntity getByIsoCode(final String isoCode) {
    final String _sql = "SELECT * FROM SupportContacts WHERE isoCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null isoCode is bound as NULL. Because isoCode = NULL is never true in SQL, a null
    // argument always makes this method return null.
    if (isoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isoCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
      final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram");
      final int _cursorIndexOfViber = CursorUtil.getColumnIndexOrThrow(_cursor, "viber");
      final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
      final SupportContactsEntity _result;
      // Only the first row is used. The query has no ORDER BY, so when several rows share an
      // isoCode, which one comes back is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIsoCode;
        if (_cursor.isNull(_cursorIndexOfIsoCode)) {
          _tmpIsoCode = null;
        } else {
          _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
        }
        final String _tmpTelegram;
        if (_cursor.isNull(_cursorIndexOfTelegram)) {
          _tmpTelegram = null;
        } else {
          _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
        }
        final String _tmpViber;
        if (_cursor.isNull(_cursorIndexOfViber)) {
          _tmpViber = null;
        } else {
          _tmpViber = _cursor.getString(_cursorIndexOfViber);
        }
        final String _tmpWhatsapp;
        if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
          _tmpWhatsapp = null;
        } else {
          _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
        }
        final String _tmpPhones;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmpPhones = null;
        } else {
          _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
        }
        _result = new SupportContactsEntity(_tmpId,_tmpName,_tmpIsoCode,_tmpTelegram,_tmpViber,_tmpWhatsapp,_tmpPhones);
      } else {
        // When no row matches, the method returns null rather than throwing, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is a number or text that binds directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
