/*
 * Keeps photo records for sales points in the PointsOfSalePhoto table through Room, and also
 * rewrites the PhotoUrl column of the PointsOfSale table. Writes take one of two routes. Entity
 * adapters bind all nine photo columns for insert, update and delete. Shared prepared statements
 * run fixed SQL with bound arguments. Each write runs in its own transaction that commits only
 * once setTransactionSuccessful has run. Reads bind a RoomSQLiteQuery, map each cursor row into a
 * PointsOfSalePhotoEntity and release cursor and query in finally. The integer addedByUser column
 * sorts rows into bands (below 0, 0, 1, above 1) that the queries select by, while downloaded,
 * needDeleteOnServer, sentToAzure and sentWithVisit are flags that the statements here set to 0 or
 * 1.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PointsOfSalePhotoDao against one RoomDatabase; every adapter and statement is built
 * once in the constructor and shared by all calls on this instance.
 */
public final class PointsOfSalePhotoDao_Impl implements PointsOfSalePhotoDao {
  /**
   * Database that all adapters, statements and queries run against; it also supplies the
   * transaction calls that each write wraps around its statement.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE, used by both insert overloads; a conflicting existing
   * row is replaced by the new one.
   */
  private final EntityInsertionAdapter<PointsOfSalePhotoEntity> __insertionAdapterOfPointsOfSalePhotoEntity;

  /**
   * Insert adapter with the same columns but INSERT OR IGNORE, used only by insertListIgnore; on a
   * conflict the existing row is kept and the new one is skipped.
   */
  private final EntityInsertionAdapter<PointsOfSalePhotoEntity> __insertionAdapterOfPointsOfSalePhotoEntity_1;

  /**
   * Delete adapter that matches rows on pointId and addedByUser only.
   */
  private final EntityDeletionOrUpdateAdapter<PointsOfSalePhotoEntity> __deletionAdapterOfPointsOfSalePhotoEntity;

  /**
   * Update adapter that rewrites all nine columns of rows matched on pointId and addedByUser.
   */
  private final EntityDeletionOrUpdateAdapter<PointsOfSalePhotoEntity> __updateAdapterOfPointsOfSalePhotoEntity;

  /**
   * Each SharedSQLiteStatement field from here on wraps one fixed SQL string whose compiled
   * statement is reused across calls; a method acquires it, binds, executes and must release it in
   * finally so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfSetPhotoDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfSetAttributePhotoDownloaded;

  /**
   * Unlike the others, this statement and the one for returnPrevPhoto write to the PointsOfSale
   * table, not PointsOfSalePhoto.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMainPointPhoto;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointPhotoByAttribute;

  private final SharedSQLiteStatement __preparedStmtOfReturnPrevPhoto;

  private final SharedSQLiteStatement __preparedStmtOfSetPhotoSendToAzure;

  private final SharedSQLiteStatement __preparedStmtOfSetPhotoSendWithVisit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserPhoto;

  private final SharedSQLiteStatement __preparedStmtOfMarkDeleteServerMainPhoto;

  private final SharedSQLiteStatement __preparedStmtOfMarkDeleteServerPhotoByAttribute;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPhotoByAttribute;

  private final SharedSQLiteStatement __preparedStmtOfSetPhotoToDelete;

  private final SharedSQLiteStatement __preparedStmtOfSentPhotoToDelete;

  private final SharedSQLiteStatement __preparedStmtOfSetPhotoOriginalNotDelete;

  /**
   * Only builds the adapter and statement objects; each SQL string comes from createQuery when
   * that statement is first acquired, so constructing the DAO runs no SQL.
   */
  public PointsOfSalePhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointsOfSalePhotoEntity = new EntityInsertionAdapter<PointsOfSalePhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 9 used below; changing one requires
        // changing the other.
        return "INSERT OR REPLACE INTO `PointsOfSalePhoto` (`pointId`,`photoServerUrl`,`photoLocalUrl`,`addedByUser`,`needDeleteOnServer`,`downloaded`,`sentToAzure`,`sentWithVisit`,`attributeId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSalePhotoEntity value) {
        // Null strings take bindNull because the platform statement's bindString does not accept
        // null; the same branch guards every nullable text column in this file.
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        if (value.getPhotoServerUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoServerUrl());
        }
        if (value.getPhotoLocalUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoLocalUrl());
        }
        // The five integer columns are bound with bindLong and have no null branch, so they are
        // always written as numbers.
        stmt.bindLong(4, value.getAddedByUser());
        stmt.bindLong(5, value.getNeedDeleteOnServer());
        stmt.bindLong(6, value.getDownloaded());
        stmt.bindLong(7, value.getSentToAzure());
        stmt.bindLong(8, value.getSentWithVisit());
        if (value.getAttributeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttributeId());
        }
      }
    };
    this.__insertionAdapterOfPointsOfSalePhotoEntity_1 = new EntityInsertionAdapter<PointsOfSalePhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and binding as the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `PointsOfSalePhoto` (`pointId`,`photoServerUrl`,`photoLocalUrl`,`addedByUser`,`needDeleteOnServer`,`downloaded`,`sentToAzure`,`sentWithVisit`,`attributeId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSalePhotoEntity value) {
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        if (value.getPhotoServerUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoServerUrl());
        }
        if (value.getPhotoLocalUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoLocalUrl());
        }
        stmt.bindLong(4, value.getAddedByUser());
        stmt.bindLong(5, value.getNeedDeleteOnServer());
        stmt.bindLong(6, value.getDownloaded());
        stmt.bindLong(7, value.getSentToAzure());
        stmt.bindLong(8, value.getSentWithVisit());
        if (value.getAttributeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttributeId());
        }
      }
    };
    this.__deletionAdapterOfPointsOfSalePhotoEntity = new EntityDeletionOrUpdateAdapter<PointsOfSalePhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        // The passed entity's other fields do not take part; for example, an entity with pointId
        // "P1" and addedByUser 2 removes every row with those two values.
        return "DELETE FROM `PointsOfSalePhoto` WHERE `pointId` = ? AND `addedByUser` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSalePhotoEntity value) {
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        stmt.bindLong(2, value.getAddedByUser());
      }
    };
    this.__updateAdapterOfPointsOfSalePhotoEntity = new EntityDeletionOrUpdateAdapter<PointsOfSalePhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation stops the statement and throws, and the
        // surrounding transaction then rolls back instead of committing.
        return "UPDATE OR ABORT `PointsOfSalePhoto` SET `pointId` = ?,`photoServerUrl` = ?,`photoLocalUrl` = ?,`addedByUser` = ?,`needDeleteOnServer` = ?,`downloaded` = ?,`sentToAzure` = ?,`sentWithVisit` = ?,`attributeId` = ? WHERE `pointId` = ? AND `addedByUser` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSalePhotoEntity value) {
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        if (value.getPhotoServerUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoServerUrl());
        }
        if (value.getPhotoLocalUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoLocalUrl());
        }
        stmt.bindLong(4, value.getAddedByUser());
        stmt.bindLong(5, value.getNeedDeleteOnServer());
        stmt.bindLong(6, value.getDownloaded());
        stmt.bindLong(7, value.getSentToAzure());
        stmt.bindLong(8, value.getSentWithVisit());
        if (value.getAttributeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttributeId());
        }
        // Parameters 10 and 11 come from the same entity as the new values 1 and 4, so an update
        // can never move a row to a different pointId or addedByUser; it only rewrites the row
        // whose key already equals them.
        if (value.getPointId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPointId());
        }
        stmt.bindLong(11, value.getAddedByUser());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the photo table, whatever its point, band or flags.
        final String _query = "DELETE FROM PointsOfSalePhoto";
        return _query;
      }
    };
    this.__preparedStmtOfSetPhotoDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the addedByUser = 0 row of a point is touched; the local path is placeholder 1 and
        // the point id is placeholder 2, the reverse of the method's argument order.
        final String _query = "UPDATE PointsOfSalePhoto SET downloaded = 1, photoLocalUrl = ? WHERE pointId = ? AND addedByUser = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetAttributePhotoDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Inserts or replaces a row with needDeleteOnServer fixed at 0 and downloaded, sentToAzure
        // and sentWithVisit all fixed at 1; the caller supplies only point, server URL, local URL
        // and addedByUser, and attributeId is not in the column list.
        final String _query = "INSERT OR REPLACE INTO PointsOfSalePhoto (\n"
                + "                pointId,\n"
                + "                photoServerUrl,\n"
                + "                photoLocalUrl,\n"
                + "                addedByUser,\n"
                + "                needDeleteOnServer,\n"
                + "                downloaded,\n"
                + "                sentToAzure,\n"
                + "                sentWithVisit)\n"
                + "              VALUES (?, ?, ?, ?, 0, 1, 1, 1)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMainPointPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the PhotoUrl column of the PointsOfSale row whose ExtID matches.
        final String _query = "UPDATE PointsOfSale SET PhotoUrl = ? WHERE ExtID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointPhotoByAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses = on attributeId, so a NULL attributeId argument matches no rows, unlike the
        // statements below that use IS.
        final String _query = "UPDATE PointsOfSalePhoto SET photoLocalUrl = ? \n"
                + "              WHERE pointId = ? AND attributeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReturnPrevPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The scalar subquery yields NULL when the point has no addedByUser = 0 row, so PhotoUrl
        // is then cleared; if several such rows exist, SQLite uses the first one it returns.
        final String _query = "UPDATE PointsOfSale SET PhotoUrl = (SELECT photoServerUrl FROM PointsOfSalePhoto WHERE pointId = ? AND addedByUser = 0) WHERE ExtID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPhotoSendToAzure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks only rows with addedByUser of 1 or more; band 0 and negative rows keep their
        // sentToAzure value.
        final String _query = "UPDATE PointsOfSalePhoto SET sentToAzure = 1 WHERE addedByUser >= 1 AND pointId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPhotoSendWithVisit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No addedByUser filter: every row of the point gets sentWithVisit = 1.
        final String _query = "UPDATE PointsOfSalePhoto SET sentWithVisit = 1 WHERE pointId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the point's rows with addedByUser of 1 or more, leaving the 0 and negative bands
        // in place.
        final String _query = "DELETE FROM PointsOfSalePhoto WHERE pointId = ? AND addedByUser >= 1";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleteServerMainPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the local path and raises needDeleteOnServer on the point's addedByUser = 0 row;
        // the row itself stays so it can still be found by getAllDeletePhotosBySalePointId.
        final String _query = "UPDATE PointsOfSalePhoto SET photoLocalUrl = NULL, needDeleteOnServer = 1 \n"
                + "              WHERE pointId = ? AND addedByUser = 0";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleteServerPhotoByAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches negative-band rows whose attributeId equals the argument, or rows with no
        // attributeId whose photoServerUrl contains it. For example, with "A7" a row with
        // attributeId NULL and a URL containing "A7" is marked. LIKE in SQLite ignores ASCII case,
        // and % or _ in the argument act as wildcards. With a NULL argument the concatenation is
        // NULL, so only rows whose attributeId IS NULL match.
        final String _query = "UPDATE PointsOfSalePhoto SET photoLocalUrl = NULL, needDeleteOnServer = 1 \n"
                + "              WHERE pointId = ? AND addedByUser < 0 \n"
                + "                AND (attributeId IS ? OR (attributeId IS NULL AND photoServerUrl LIKE '%' || ? || '%'))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserPhotoByAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS makes the comparison NULL-aware, so a NULL attributeId argument deletes the point's
        // positive-band rows that have no attributeId.
        final String _query = "DELETE FROM PointsOfSalePhoto \n"
                + "              WHERE pointId = ? AND addedByUser > 0 AND attributeId IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPhotoToDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the flag on the addedByUser = 0 row, leaving photoLocalUrl untouched, unlike
        // markDeleteServerMainPhoto.
        final String _query = "UPDATE PointsOfSalePhoto SET needDeleteOnServer = 1 WHERE addedByUser = 0 AND pointId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSentPhotoToDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The addedByUser band is an exact argument here, so any band, including negative ones,
        // can be marked and have its local path cleared.
        final String _query = "UPDATE PointsOfSalePhoto SET needDeleteOnServer = 1, photoLocalUrl = NULL\n"
                + "               WHERE pointId = ? AND addedByUser = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPhotoOriginalNotDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets needDeleteOnServer on the 0 and negative bands of a point, undoing the marks set
        // by the three statements above; any photoLocalUrl they cleared is not restored.
        final String _query = "UPDATE PointsOfSalePhoto SET needDeleteOnServer = 0 WHERE addedByUser <= 0 AND pointId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity with REPLACE semantics inside its own transaction;
   * assertNotSuspendingTransaction fails fast if called from within a Room suspending transaction.
   */
  @Override
  public void insert(final PointsOfSalePhotoEntity salePoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the transaction back.
      __insertionAdapterOfPointsOfSalePhotoEntity.insert(salePoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PointsOfSalePhotoEntity> salePoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSalePhotoEntity.insert(salePoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PointsOfSalePhotoEntity> salePoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSalePhotoEntity_1.insert(salePoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PointsOfSalePhotoEntity salePoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointsOfSalePhotoEntity.handle(salePoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PointsOfSalePhotoEntity> salePoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointsOfSalePhotoEntity.handleMultiple(salePoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PointsOfSalePhotoEntity salePoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointsOfSalePhotoEntity.handle(salePoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PointsOfSalePhotoEntity> salePoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointsOfSalePhotoEntity.handleMultiple(salePoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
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
  public void setPhotoDownloaded(final String pointId, final String photoLocalUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPhotoDownloaded.acquire();
    if (photoLocalUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, photoLocalUrl);
    }
    if (pointId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, pointId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPhotoDownloaded.release(_stmt);
    }
  }

  @Override
  public void setAttributePhotoDownloaded(final String pointOfSaleId, final String photoServerUrl,
      final String photoLocalUrl, final int addedByUser) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAttributePhotoDownloaded.acquire();
    if (pointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointOfSaleId);
    }
    if (photoServerUrl == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, photoServerUrl);
    }
    if (photoLocalUrl == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, photoLocalUrl);
    }
    // addedByUser is a primitive int, so it is always bound as a number and never NULL.
    _stmt.bindLong(4, addedByUser);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAttributePhotoDownloaded.release(_stmt);
    }
  }

  @Override
  public void updateMainPointPhoto(final String salePointId, final String photoUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMainPointPhoto.acquire();
    if (photoUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, photoUrl);
    }
    if (salePointId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, salePointId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMainPointPhoto.release(_stmt);
    }
  }

  @Override
  public void updatePointPhotoByAttribute(final String salePointId, final String photoUrl,
      final String extId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointPhotoByAttribute.acquire();
    if (photoUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, photoUrl);
    }
    if (salePointId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, salePointId);
    }
    if (extId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, extId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePointPhotoByAttribute.release(_stmt);
    }
  }

  @Override
  public void returnPrevPhoto(final String PointOfSaleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReturnPrevPhoto.acquire();
    if (PointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, PointOfSaleId);
    }
    if (PointOfSaleId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, PointOfSaleId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfReturnPrevPhoto.release(_stmt);
    }
  }

  @Override
  public void setPhotoSendToAzure(final String pointOfSaleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPhotoSendToAzure.acquire();
    if (pointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointOfSaleId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPhotoSendToAzure.release(_stmt);
    }
  }

  @Override
  public void setPhotoSendWithVisit(final String pointOfSaleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPhotoSendWithVisit.acquire();
    if (pointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointOfSaleId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPhotoSendWithVisit.release(_stmt);
    }
  }

  @Override
  public void deleteAllUserPhoto(final String pointOfSaleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserPhoto.acquire();
    if (pointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointOfSaleId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUserPhoto.release(_stmt);
    }
  }

  @Override
  public void markDeleteServerMainPhoto(final String pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleteServerMainPhoto.acquire();
    if (pointId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeleteServerMainPhoto.release(_stmt);
    }
  }

  @Override
  public void markDeleteServerPhotoByAttribute(final String pointId, final String attributeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleteServerPhotoByAttribute.acquire();
    if (pointId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointId);
    }
    if (attributeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, attributeId);
    }
    if (attributeId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, attributeId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeleteServerPhotoByAttribute.release(_stmt);
    }
  }

  @Override
  public void deleteUserPhotoByAttribute(final String pointId, final String attributeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPhotoByAttribute.acquire();
    if (pointId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointId);
    }
    if (attributeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, attributeId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserPhotoByAttribute.release(_stmt);
    }
  }

  @Override
  public void setPhotoToDelete(final String pointOfSaleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPhotoToDelete.acquire();
    if (pointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointOfSaleId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPhotoToDelete.release(_stmt);
    }
  }

  @Override
  public void sentPhotoToDelete(final String pointOfSaleId, final int addedByUser) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSentPhotoToDelete.acquire();
    if (pointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointOfSaleId);
    }
    _stmt.bindLong(2, addedByUser);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSentPhotoToDelete.release(_stmt);
    }
  }

  @Override
  public void setPhotoOriginalNotDelete(final String pointOfSaleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPhotoOriginalNotDelete.acquire();
    if (pointOfSaleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pointOfSaleId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPhotoOriginalNotDelete.release(_stmt);
    }
  }

  @Override
  public PointsOfSalePhotoEntity getMainPhotoById(final String id) {
    final String _sql = "SELECT * FROM PointsOfSalePhoto WHERE pointId = ?                        AND addedByUser >= 0 AND addedByUser < 2 ORDER BY addedByUser DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction; the cursor is closed and the pooled query
    // released in finally even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, so the order of SELECT * does
      // not matter; a missing column throws here.
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final PointsOfSalePhotoEntity _result;
      // Only the first row is read; an empty cursor gives null instead of an entity.
      if(_cursor.moveToFirst()) {
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        // Constructor arguments follow the same nine-column order used by the insert adapters.
        _result = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointsOfSalePhotoEntity> getAllNewAttributePhotosBySalePointId(final String id) {
    final String _sql = "SELECT * \n"
            + "           FROM PointsOfSalePhoto \n"
            + "           WHERE pointId = ? AND addedByUser > 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      // The list is sized from the cursor's row count so adding rows does not grow it.
      final List<PointsOfSalePhotoEntity> _result = new ArrayList<PointsOfSalePhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointsOfSalePhotoEntity _item;
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        _item = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointsOfSalePhotoEntity> getAllServerPhotosWithAttributes(final String id) {
    final String _sql = "SELECT * \n"
            + "           FROM PointsOfSalePhoto \n"
            + "           WHERE pointId = ? AND addedByUser < 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final List<PointsOfSalePhotoEntity> _result = new ArrayList<PointsOfSalePhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointsOfSalePhotoEntity _item;
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        _item = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointsOfSalePhotoEntity> getAllDeletePhotosBySalePointId(final String id) {
    final String _sql = "SELECT * \n"
            + "           FROM PointsOfSalePhoto \n"
            + "           WHERE pointId = ? AND needDeleteOnServer = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final List<PointsOfSalePhotoEntity> _result = new ArrayList<PointsOfSalePhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointsOfSalePhotoEntity _item;
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        _item = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointsOfSalePhotoEntity> loadAllPhotosByPoints(final List<String> idsPointsOfSale) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PointsOfSalePhoto WHERE pointId IN (");
    // A null list throws here; an empty list yields IN (), which SQLite accepts and which matches
    // no rows. The list must stay within SQLite's limit on bound parameters.
    final int _inputSize = idsPointsOfSale.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND downloaded = 0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : idsPointsOfSale) {
      // A null id is bound as NULL, and NULL never equals pointId inside IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final List<PointsOfSalePhotoEntity> _result = new ArrayList<PointsOfSalePhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The loop variable is named _item_1 because _item is already taken by the binding loop
        // above.
        final PointsOfSalePhotoEntity _item_1;
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        _item_1 = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointsOfSalePhotoEntity> loadAllNotDownloadedPhotos() {
    final String _sql = "SELECT * FROM PointsOfSalePhoto WHERE downloaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final List<PointsOfSalePhotoEntity> _result = new ArrayList<PointsOfSalePhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointsOfSalePhotoEntity _item;
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        _item = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountNotDownloadedPhotos() {
    final String _sql = "SELECT count(*) FROM PointsOfSalePhoto WHERE downloaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointsOfSalePhotoEntity> getNotSendPhotoByPointId(final String id) {
    final String _sql = "SELECT * FROM PointsOfSalePhoto WHERE pointId = ? AND addedByUser >= 1 AND sentToAzure = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final List<PointsOfSalePhotoEntity> _result = new ArrayList<PointsOfSalePhotoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointsOfSalePhotoEntity _item;
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        _item = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PointsOfSalePhotoEntity getNewPhotoOrNeedDelete(final String id) {
    final String _sql = "SELECT * FROM PointsOfSalePhoto WHERE pointId = ? AND (addedByUser >= 1 OR needDeleteOnServer = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPhotoServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoServerUrl");
      final int _cursorIndexOfPhotoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoLocalUrl");
      final int _cursorIndexOfAddedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUser");
      final int _cursorIndexOfNeedDeleteOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "needDeleteOnServer");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfSentToAzure = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToAzure");
      final int _cursorIndexOfSentWithVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "sentWithVisit");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final PointsOfSalePhotoEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        final String _tmpPhotoServerUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoServerUrl)) {
          _tmpPhotoServerUrl = null;
        } else {
          _tmpPhotoServerUrl = _cursor.getString(_cursorIndexOfPhotoServerUrl);
        }
        final String _tmpPhotoLocalUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoLocalUrl)) {
          _tmpPhotoLocalUrl = null;
        } else {
          _tmpPhotoLocalUrl = _cursor.getString(_cursorIndexOfPhotoLocalUrl);
        }
        final int _tmpAddedByUser;
        _tmpAddedByUser = _cursor.getInt(_cursorIndexOfAddedByUser);
        final int _tmpNeedDeleteOnServer;
        _tmpNeedDeleteOnServer = _cursor.getInt(_cursorIndexOfNeedDeleteOnServer);
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpSentToAzure;
        _tmpSentToAzure = _cursor.getInt(_cursorIndexOfSentToAzure);
        final int _tmpSentWithVisit;
        _tmpSentWithVisit = _cursor.getInt(_cursorIndexOfSentWithVisit);
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        _result = new PointsOfSalePhotoEntity(_tmpPointId,_tmpPhotoServerUrl,_tmpPhotoLocalUrl,_tmpAddedByUser,_tmpNeedDeleteOnServer,_tmpDownloaded,_tmpSentToAzure,_tmpSentWithVisit,_tmpAttributeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getIsPhotoDownloaded(final String id) {
    final String _sql = "SELECT count(*) FROM PointsOfSalePhoto WHERE downloaded = 1 AND pointId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existUserPhoto(final String pointOfSaleId, final String attributeId) {
    final String _sql = "SELECT count(*) \n"
            + "              FROM PointsOfSalePhoto \n"
            + "              WHERE pointId = ? AND addedByUser > 0 AND attributeId IS ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointOfSaleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleId);
    }
    // The second placeholder is set explicitly to 2 instead of incremented, to match the second
    // argument.
    _argIndex = 2;
    if (attributeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attributeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any count above zero becomes true; an empty cursor, which count(*) does not produce,
        // would give false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to String or int directly and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
