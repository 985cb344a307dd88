/*
 * Maps ContactsEntity objects onto the Contacts table for ContactsDao. Writes use an INSERT OR
 * REPLACE adapter, an UPDATE OR REPLACE adapter keyed on ExtID and a reusable clear statement,
 * each inside its own blocking transaction that commits only when the statement returns normally.
 * Reads come in two kinds: getAll and getById return Flows that Room re-runs whenever a committed
 * write invalidates the Contacts table, while getContactsByPoint and getNotSendContacts run once
 * on the calling thread. Every read maps rows by column name, with seven string columns and Sent
 * as a nullable Integer.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity;

/**
 * Room implementation of ContactsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl implements ContactsDao {
  // Database that supplies connections and transactions, and whose invalidation tracker drives
  // both Flows.
  private final RoomDatabase __db;

  // Shared by insert, insertList and insertContactsList, so all three replace a stored row with a
  // clashing key rather than fail; the old row is deleted and the new one written in full.
  private final EntityInsertionAdapter<ContactsEntity> __insertionAdapterOfContactsEntity;

  // Update adapter used by update; it rewrites every column of the row found by ExtID.
  private final EntityDeletionOrUpdateAdapter<ContactsEntity> __updateAdapterOfContactsEntity;

  // Reusable statement that empties the table; acquire hands out a compiled statement and release
  // returns it for later calls.
  private final SharedSQLiteStatement __preparedStmtOfClearContactsTable;

  public ContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsEntity = new EntityInsertionAdapter<ContactsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the bind positions below: 1 ExtID, 2 TtExtId, 3 FIO, 4 Position, 5
        // Phone, 6 Email, 7 Comments, 8 Sent.
        return "INSERT OR REPLACE INTO `Contacts` (`ExtID`,`TtExtId`,`FIO`,`Position`,`Phone`,`Email`,`Comments`,`Sent`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContactsEntity entity) {
        // Each null property is bound as SQL NULL; the others are bound as text at their column's
        // position.
        if (entity.getExtID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getExtID());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTtExtId());
        }
        if (entity.getFio() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFio());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPosition());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEmail());
        }
        if (entity.getComments() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getComments());
        }
        // Sent is a nullable Integer widened to long for bindLong; null binds NULL, which stays
        // distinct from 0 when getNotSendContacts filters on Sent = 0.
        if (entity.getSent() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSent());
        }
      }
    };
    this.__updateAdapterOfContactsEntity = new EntityDeletionOrUpdateAdapter<ContactsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ExtID is both set and used as the WHERE key, both from the same entity, so the key never
        // changes. An entity whose ExtID is not stored is not inserted, and OR REPLACE resolves
        // any constraint clash by deleting the conflicting row.
        return "UPDATE OR REPLACE `Contacts` SET `ExtID` = ?,`TtExtId` = ?,`FIO` = ?,`Position` = ?,`Phone` = ?,`Email` = ?,`Comments` = ?,`Sent` = ? WHERE `ExtID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContactsEntity entity) {
        if (entity.getExtID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getExtID());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTtExtId());
        }
        if (entity.getFio() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFio());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPosition());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEmail());
        }
        if (entity.getComments() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getComments());
        }
        if (entity.getSent() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSent());
        }
        // Parameter 9 is the WHERE key; a null ExtID gives ExtID = NULL, which matches no row.
        if (entity.getExtID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExtID());
        }
      }
    };
    this.__preparedStmtOfClearContactsTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Contacts";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<ContactsEntity>> getAll() {
    final String _sql = "SELECT * FROM Contacts";
    // It has no parameters, so one pooled query object serves every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // createFlow runs call() when collected and again after each committed write that invalidates
    // Contacts, such as insert, update or clearContactsTable; false means the read is not wrapped
    // in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Contacts"}, new Callable<List<ContactsEntity>>() {
      @Override
      public List<ContactsEntity> call() throws Exception {
        // The cursor is read directly, without a copy or a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are looked up by name, so SELECT * column order does not matter; a negative
            // index means the column is absent and the field becomes null, as for a stored NULL.
            final int _cursorIndexOfItemExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
            final String _item_extID;
            if (_cursorIndexOfItemExtID < 0 || _cursor.isNull(_cursorIndexOfItemExtID)) {
              _item_extID = null;
            } else {
              _item_extID = _cursor.getString(_cursorIndexOfItemExtID);
            }
            final int _cursorIndexOfItemTtExtId = CursorUtil.getColumnIndex(_cursor, "TtExtId");
            final String _item_ttExtId;
            if (_cursorIndexOfItemTtExtId < 0 || _cursor.isNull(_cursorIndexOfItemTtExtId)) {
              _item_ttExtId = null;
            } else {
              _item_ttExtId = _cursor.getString(_cursorIndexOfItemTtExtId);
            }
            final int _cursorIndexOfItemFio = CursorUtil.getColumnIndex(_cursor, "FIO");
            final String _item_fio;
            if (_cursorIndexOfItemFio < 0 || _cursor.isNull(_cursorIndexOfItemFio)) {
              _item_fio = null;
            } else {
              _item_fio = _cursor.getString(_cursorIndexOfItemFio);
            }
            final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndex(_cursor, "Position");
            final String _item_position;
            if (_cursorIndexOfItemPosition < 0 || _cursor.isNull(_cursorIndexOfItemPosition)) {
              _item_position = null;
            } else {
              _item_position = _cursor.getString(_cursorIndexOfItemPosition);
            }
            final int _cursorIndexOfItemPhone = CursorUtil.getColumnIndex(_cursor, "Phone");
            final String _item_phone;
            if (_cursorIndexOfItemPhone < 0 || _cursor.isNull(_cursorIndexOfItemPhone)) {
              _item_phone = null;
            } else {
              _item_phone = _cursor.getString(_cursorIndexOfItemPhone);
            }
            final int _cursorIndexOfItemEmail = CursorUtil.getColumnIndex(_cursor, "Email");
            final String _item_email;
            if (_cursorIndexOfItemEmail < 0 || _cursor.isNull(_cursorIndexOfItemEmail)) {
              _item_email = null;
            } else {
              _item_email = _cursor.getString(_cursorIndexOfItemEmail);
            }
            final int _cursorIndexOfItemComments = CursorUtil.getColumnIndex(_cursor, "Comments");
            final String _item_comments;
            if (_cursorIndexOfItemComments < 0 || _cursor.isNull(_cursorIndexOfItemComments)) {
              _item_comments = null;
            } else {
              _item_comments = _cursor.getString(_cursorIndexOfItemComments);
            }
            // Sent is read with getInt and boxed, so a stored NULL stays null instead of turning
            // into 0.
            final int _cursorIndexOfItemSent = CursorUtil.getColumnIndex(_cursor, "Sent");
            final Integer _item_sent;
            if (_cursorIndexOfItemSent < 0 || _cursor.isNull(_cursorIndexOfItemSent)) {
              _item_sent = null;
            } else {
              _item_sent = _cursor.getInt(_cursorIndexOfItemSent);
            }
            // Arguments must follow ContactsEntity's constructor order, which here matches the
            // column list.
            final ContactsEntity _item = new ContactsEntity(_item_extID, _item_ttExtId, _item_fio, _item_position, _item_phone, _item_email, _item_comments, _item_sent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the query object stays alive for the next
          // one.
          _cursor.close();
        }
      }

      // The query is released only when the Callable is garbage-collected, because the Flow may
      // call it again at any time while collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final ContactsEntity entity) {
    // Throws if the caller sits in the coroutine context of a suspending Room transaction that
    // this thread does not hold, so blocking access cannot bypass it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the written row; on a clash REPLACE deletes
      // the old row first, so the id belongs to the new row.
      final long _result = __insertionAdapterOfContactsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally, and endTransaction commits because success
      // was already marked.
      return _result;
    } finally {
      // If insertAndReturnId threw, success was never marked, so this rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ContactsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing row rolls back every row written
      // before it; an empty list writes nothing.
      __insertionAdapterOfContactsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is dropped here, so the caller cannot tell
      // whether any ExtID matched.
      __updateAdapterOfContactsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearContactsTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement returns
    // to its holder even if the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearContactsTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete returns normally; otherwise endTransaction rolls back and the
        // table keeps its rows.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearContactsTable.release(_stmt);
    }
  }

  @Override
  public List<ContactsEntity> getContactsByPoint(final String pointOfSaleExtId) {
    // A one-shot filtered read; unlike getAll it does not see later changes.
    final String _sql = "SELECT * FROM Contacts WHERE TtExtId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pointOfSaleExtId binds NULL, and TtExtId = NULL is never true, so the result is an
    // empty list.
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex++;
    // Checked here rather than inside a Callable because this read runs directly on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // Rows come back in no guaranteed order, since the query has no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping below works as in getAll: by column name, with absent columns and NULLs both
      // read as null.
      final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
        final String _item_extID;
        if (_cursorIndexOfItemExtID < 0 || _cursor.isNull(_cursorIndexOfItemExtID)) {
          _item_extID = null;
        } else {
          _item_extID = _cursor.getString(_cursorIndexOfItemExtID);
        }
        final int _cursorIndexOfItemTtExtId = CursorUtil.getColumnIndex(_cursor, "TtExtId");
        final String _item_ttExtId;
        if (_cursorIndexOfItemTtExtId < 0 || _cursor.isNull(_cursorIndexOfItemTtExtId)) {
          _item_ttExtId = null;
        } else {
          _item_ttExtId = _cursor.getString(_cursorIndexOfItemTtExtId);
        }
        final int _cursorIndexOfItemFio = CursorUtil.getColumnIndex(_cursor, "FIO");
        final String _item_fio;
        if (_cursorIndexOfItemFio < 0 || _cursor.isNull(_cursorIndexOfItemFio)) {
          _item_fio = null;
        } else {
          _item_fio = _cursor.getString(_cursorIndexOfItemFio);
        }
        final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndex(_cursor, "Position");
        final String _item_position;
        if (_cursorIndexOfItemPosition < 0 || _cursor.isNull(_cursorIndexOfItemPosition)) {
          _item_position = null;
        } else {
          _item_position = _cursor.getString(_cursorIndexOfItemPosition);
        }
        final int _cursorIndexOfItemPhone = CursorUtil.getColumnIndex(_cursor, "Phone");
        final String _item_phone;
        if (_cursorIndexOfItemPhone < 0 || _cursor.isNull(_cursorIndexOfItemPhone)) {
          _item_phone = null;
        } else {
          _item_phone = _cursor.getString(_cursorIndexOfItemPhone);
        }
        final int _cursorIndexOfItemEmail = CursorUtil.getColumnIndex(_cursor, "Email");
        final String _item_email;
        if (_cursorIndexOfItemEmail < 0 || _cursor.isNull(_cursorIndexOfItemEmail)) {
          _item_email = null;
        } else {
          _item_email = _cursor.getString(_cursorIndexOfItemEmail);
        }
        final int _cursorIndexOfItemComments = CursorUtil.getColumnIndex(_cursor, "Comments");
        final String _item_comments;
        if (_cursorIndexOfItemComments < 0 || _cursor.isNull(_cursorIndexOfItemComments)) {
          _item_comments = null;
        } else {
          _item_comments = _cursor.getString(_cursorIndexOfItemComments);
        }
        final int _cursorIndexOfItemSent = CursorUtil.getColumnIndex(_cursor, "Sent");
        final Integer _item_sent;
        if (_cursorIndexOfItemSent < 0 || _cursor.isNull(_cursorIndexOfItemSent)) {
          _item_sent = null;
        } else {
          _item_sent = _cursor.getInt(_cursorIndexOfItemSent);
        }
        final ContactsEntity _item = new ContactsEntity(_item_extID, _item_ttExtId, _item_fio, _item_position, _item_phone, _item_email, _item_comments, _item_sent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed here, as nothing reuses the query after
      // this call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactsEntity> getNotSendContacts() {
    // Equality with 0 excludes rows whose Sent is NULL as well as nonzero ones: rows with Sent 0,
    // 1 and NULL return only the row with 0.
    final String _sql = "SELECT * FROM Contacts WHERE Sent =0";
    // The literal 0 is part of the SQL, so the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // Same one-shot pattern as getContactsByPoint, so the result reflects the table at this moment
    // only.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
        final String _item_extID;
        if (_cursorIndexOfItemExtID < 0 || _cursor.isNull(_cursorIndexOfItemExtID)) {
          _item_extID = null;
        } else {
          _item_extID = _cursor.getString(_cursorIndexOfItemExtID);
        }
        final int _cursorIndexOfItemTtExtId = CursorUtil.getColumnIndex(_cursor, "TtExtId");
        final String _item_ttExtId;
        if (_cursorIndexOfItemTtExtId < 0 || _cursor.isNull(_cursorIndexOfItemTtExtId)) {
          _item_ttExtId = null;
        } else {
          _item_ttExtId = _cursor.getString(_cursorIndexOfItemTtExtId);
        }
        final int _cursorIndexOfItemFio = CursorUtil.getColumnIndex(_cursor, "FIO");
        final String _item_fio;
        if (_cursorIndexOfItemFio < 0 || _cursor.isNull(_cursorIndexOfItemFio)) {
          _item_fio = null;
        } else {
          _item_fio = _cursor.getString(_cursorIndexOfItemFio);
        }
        final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndex(_cursor, "Position");
        final String _item_position;
        if (_cursorIndexOfItemPosition < 0 || _cursor.isNull(_cursorIndexOfItemPosition)) {
          _item_position = null;
        } else {
          _item_position = _cursor.getString(_cursorIndexOfItemPosition);
        }
        final int _cursorIndexOfItemPhone = CursorUtil.getColumnIndex(_cursor, "Phone");
        final String _item_phone;
        if (_cursorIndexOfItemPhone < 0 || _cursor.isNull(_cursorIndexOfItemPhone)) {
          _item_phone = null;
        } else {
          _item_phone = _cursor.getString(_cursorIndexOfItemPhone);
        }
        final int _cursorIndexOfItemEmail = CursorUtil.getColumnIndex(_cursor, "Email");
        final String _item_email;
        if (_cursorIndexOfItemEmail < 0 || _cursor.isNull(_cursorIndexOfItemEmail)) {
          _item_email = null;
        } else {
          _item_email = _cursor.getString(_cursorIndexOfItemEmail);
        }
        final int _cursorIndexOfItemComments = CursorUtil.getColumnIndex(_cursor, "Comments");
        final String _item_comments;
        if (_cursorIndexOfItemComments < 0 || _cursor.isNull(_cursorIndexOfItemComments)) {
          _item_comments = null;
        } else {
          _item_comments = _cursor.getString(_cursorIndexOfItemComments);
        }
        final int _cursorIndexOfItemSent = CursorUtil.getColumnIndex(_cursor, "Sent");
        final Integer _item_sent;
        if (_cursorIndexOfItemSent < 0 || _cursor.isNull(_cursorIndexOfItemSent)) {
          _item_sent = null;
        } else {
          _item_sent = _cursor.getInt(_cursorIndexOfItemSent);
        }
        final ContactsEntity _item = new ContactsEntity(_item_extID, _item_ttExtId, _item_fio, _item_position, _item_phone, _item_email, _item_comments, _item_sent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<ContactsEntity> getById(final String id) {
    final String _sql = "SELECT * FROM Contacts WHERE ExtID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the Flow emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    // Re-runs after any committed change to Contacts, not only to this row, so collectors may
    // receive an equal entity more than once.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Contacts"}, new Callable<ContactsEntity>() {
      @Override
      public ContactsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ContactsEntity _result;
          // Only the first row is mapped; when nothing matches, including after the row is
          // deleted, the Flow emits null.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRowExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
            final String _row_extID;
            if (_cursorIndexOfRowExtID < 0 || _cursor.isNull(_cursorIndexOfRowExtID)) {
              _row_extID = null;
            } else {
              _row_extID = _cursor.getString(_cursorIndexOfRowExtID);
            }
            final int _cursorIndexOfRowTtExtId = CursorUtil.getColumnIndex(_cursor, "TtExtId");
            final String _row_ttExtId;
            if (_cursorIndexOfRowTtExtId < 0 || _cursor.isNull(_cursorIndexOfRowTtExtId)) {
              _row_ttExtId = null;
            } else {
              _row_ttExtId = _cursor.getString(_cursorIndexOfRowTtExtId);
            }
            final int _cursorIndexOfRowFio = CursorUtil.getColumnIndex(_cursor, "FIO");
            final String _row_fio;
            if (_cursorIndexOfRowFio < 0 || _cursor.isNull(_cursorIndexOfRowFio)) {
              _row_fio = null;
            } else {
              _row_fio = _cursor.getString(_cursorIndexOfRowFio);
            }
            final int _cursorIndexOfRowPosition = CursorUtil.getColumnIndex(_cursor, "Position");
            final String _row_position;
            if (_cursorIndexOfRowPosition < 0 || _cursor.isNull(_cursorIndexOfRowPosition)) {
              _row_position = null;
            } else {
              _row_position = _cursor.getString(_cursorIndexOfRowPosition);
            }
            final int _cursorIndexOfRowPhone = CursorUtil.getColumnIndex(_cursor, "Phone");
            final String _row_phone;
            if (_cursorIndexOfRowPhone < 0 || _cursor.isNull(_cursorIndexOfRowPhone)) {
              _row_phone = null;
            } else {
              _row_phone = _cursor.getString(_cursorIndexOfRowPhone);
            }
            final int _cursorIndexOfRowEmail = CursorUtil.getColumnIndex(_cursor, "Email");
            final String _row_email;
            if (_cursorIndexOfRowEmail < 0 || _cursor.isNull(_cursorIndexOfRowEmail)) {
              _row_email = null;
            } else {
              _row_email = _cursor.getString(_cursorIndexOfRowEmail);
            }
            final int _cursorIndexOfRowComments = CursorUtil.getColumnIndex(_cursor, "Comments");
            final String _row_comments;
            if (_cursorIndexOfRowComments < 0 || _cursor.isNull(_cursorIndexOfRowComments)) {
              _row_comments = null;
            } else {
              _row_comments = _cursor.getString(_cursorIndexOfRowComments);
            }
            final int _cursorIndexOfRowSent = CursorUtil.getColumnIndex(_cursor, "Sent");
            final Integer _row_sent;
            if (_cursorIndexOfRowSent < 0 || _cursor.isNull(_cursorIndexOfRowSent)) {
              _row_sent = null;
            } else {
              _row_sent = _cursor.getInt(_cursorIndexOfRowSent);
            }
            final ContactsEntity _row = new ContactsEntity(_row_extID, _row_ttExtId, _row_fio, _row_position, _row_phone, _row_email, _row_comments, _row_sent);
            _result = _row;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAll, release waits until the Callable is collected because the Flow keeps
      // re-running it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertContactsList(final List<ContactsEntity> list) {
    // Like every write here, it blocks the calling thread until the commit completes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same replacing adapter and transaction as insertList, so the two methods store a
      // list the same way.
      __insertionAdapterOfContactsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is a String or an Integer, neither of which needs a converter.
    return Collections.emptyList();
  }
}
