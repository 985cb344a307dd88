/*
 * Writes the line items of warehouse-remains documents to the DocWarehouseRemainsItem table
 * through Room; it has no read methods. The constructor builds every statement once: two shared
 * SQL statements, plus REPLACE and IGNORE insert adapters and update and delete adapters keyed on
 * id. Each public method binds its values and runs in its own transaction, which rolls back if an
 * exception escapes. updateAllNotSentDocs reads the parent document's sent flag in
 * DocWarehouseRemains, which ties its call order to DocWarehouseRemainsDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity;

/**
 * Room implementation of DocWarehouseRemainsItemDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocWarehouseRemainsItemDao_Impl implements DocWarehouseRemainsItemDao {
  private final RoomDatabase __db;

  // Shared statement that marks the items of one still-unsent document, used by
  // updateAllNotSentDocs.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllNotSentDocs;

  // Shared statement that empties the whole item table, used by clearTable.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Used by both insert overloads. A row whose key clashes with a stored row replaces it.
  private final EntityInsertionAdapter<DocWarehouseRemainsItemEntity> __insertionAdapterOfDocWarehouseRemainsItemEntity;

  // Used by insertListIgnore. A clashing row is skipped and the stored row is kept.
  private final EntityInsertionAdapter<DocWarehouseRemainsItemEntity> __insertionAdapterOfDocWarehouseRemainsItemEntityAsIgnore;

  // Used by both update overloads. It finds the row by id and rewrites all five columns.
  private final EntityDeletionOrUpdateAdapter<DocWarehouseRemainsItemEntity> __updateAdapterOfDocWarehouseRemainsItemEntity;

  // Used by both delete overloads, with only the id bound.
  private final EntityDeletionOrUpdateAdapter<DocWarehouseRemainsItemEntity> __deletionAdapterOfDocWarehouseRemainsItemEntity;

  public DocWarehouseRemainsItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateAllNotSentDocs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Items change only while the parent document still has sent = 0. Once
        // DocWarehouseRemainsDao_Impl.updateAllNotSentDocs sets that document to 1, this subquery
        // returns nothing. So for document "A", mark its items first and the document second.
        // Items that already have sent = 1 are set again, which leaves them unchanged.
        final String _query = "UPDATE DocWarehouseRemainsItem SET sent = 1 WHERE docWarehouseRemainsId IN (SELECT ID FROM DocWarehouseRemains WHERE sent = 0 AND id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocWarehouseRemainsItem";
        return _query;
      }
    };
    this.__insertionAdapterOfDocWarehouseRemainsItemEntity = new EntityInsertionAdapter<DocWarehouseRemainsItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders follow the column order id, docWarehouseRemainsId, productId, quantity,
        // sent, and bind must keep to it.
        return "INSERT OR REPLACE INTO `DocWarehouseRemainsItem` (`id`,`docWarehouseRemainsId`,`productId`,`quantity`,`sent`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsItemEntity entity) {
        // bindString does not accept null, so null String properties are bound as SQL NULL; this
        // repeats for each nullable column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocWarehouseRemainsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocWarehouseRemainsId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        // quantity and sent are primitives, so they are always bound as numbers and never as NULL.
        statement.bindDouble(4, entity.getQuantity());
        statement.bindLong(5, entity.getSent());
      }
    };
    this.__insertionAdapterOfDocWarehouseRemainsItemEntityAsIgnore = new EntityInsertionAdapter<DocWarehouseRemainsItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DocWarehouseRemainsItem` (`id`,`docWarehouseRemainsId`,`productId`,`quantity`,`sent`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsItemEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocWarehouseRemainsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocWarehouseRemainsId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        statement.bindDouble(4, entity.getQuantity());
        statement.bindLong(5, entity.getSent());
      }
    };
    this.__updateAdapterOfDocWarehouseRemainsItemEntity = new EntityDeletionOrUpdateAdapter<DocWarehouseRemainsItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, if the new values clash with another row's unique key, that other row
        // is removed.
        return "UPDATE OR REPLACE `DocWarehouseRemainsItem` SET `id` = ?,`docWarehouseRemainsId` = ?,`productId` = ?,`quantity` = ?,`sent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsItemEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocWarehouseRemainsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocWarehouseRemainsId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        statement.bindDouble(4, entity.getQuantity());
        statement.bindLong(5, entity.getSent());
        // Position 6 is the WHERE id. A null id matches no row, so nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDocWarehouseRemainsItemEntity = new EntityDeletionOrUpdateAdapter<DocWarehouseRemainsItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DocWarehouseRemainsItem` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsItemEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Marks every item of the given document while it is unsent, and reports no row count.
  @Override
  public void updateAllNotSentDocs(final String docId) {
    __db.assertNotSuspendingTransaction();
    // The outer finally must release the shared statement so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllNotSentDocs.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, docId);
    try {
      __db.beginTransaction();
      try {
        // The transaction commits only if the statement finishes. Otherwise endTransaction rolls
        // it back, and the outer finally still releases the statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllNotSentDocs.release(_stmt);
    }
  }

  // Deletes every item row of every document; document rows are untouched.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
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

  // Stores one item; a clashing row is replaced, including its sent and quantity.
  @Override
  public void insert(final DocWarehouseRemainsItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocWarehouseRemainsItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, all or nothing. An empty list commits with no
  // change.
  @Override
  public void insert(final List<? extends DocWarehouseRemainsItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocWarehouseRemainsItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts only items whose key is new, so stored items keep their quantity and sent value.
  @Override
  public void insertListIgnore(final List<? extends DocWarehouseRemainsItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocWarehouseRemainsItemEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row with the entity's id. If no row matches, nothing changes.
  @Override
  public void update(final DocWarehouseRemainsItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocWarehouseRemainsItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each item by id inside one transaction.
  @Override
  public void update(final List<? extends DocWarehouseRemainsItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocWarehouseRemainsItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id only. A missing row is not an error.
  @Override
  public void delete(final DocWarehouseRemainsItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocWarehouseRemainsItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each item by id inside one transaction.
  @Override
  public void delete(final List<? extends DocWarehouseRemainsItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocWarehouseRemainsItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column maps directly to a String, an int or a
  // double.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
