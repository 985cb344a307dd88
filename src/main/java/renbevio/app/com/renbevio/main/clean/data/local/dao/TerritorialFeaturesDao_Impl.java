/*
 * Implements TerritorialFeaturesDao by running fixed SQL through Room against the
 * TerritorialFeatures table, where rows are located by the pair territorialFeatureId and
 * productId. The constructor builds one reusable statement or adapter per operation. Each public
 * method wraps its work in a database transaction that commits only if no exception escapes.
 * Inserts either replace or skip rows whose key already exists, updates and deletes find rows by
 * that key pair, and two further deletes act on the whole table or on an id list. Every method
 * blocks and refuses to run inside a suspending Room transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TerritorialFeaturesEntity;

/**
 * Room implementation of TerritorialFeaturesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TerritorialFeaturesDao_Impl implements TerritorialFeaturesDao {
  // Database that owns the connection. Every statement here is compiled against it, and every
  // transaction begins and ends on it.
  private final RoomDatabase __db;

  // Compiled once and shared between calls. clearTable must acquire it and then release it so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Used by both insert overloads. A row whose key already exists is deleted and the new one is
  // written in its place.
  private final EntityInsertionAdapter<TerritorialFeaturesEntity> __insertionAdapterOfTerritorialFeaturesEntity;

  // Used only by insertListIgnore. A row whose key already exists is kept unchanged, and the
  // incoming entity is skipped without error.
  private final EntityInsertionAdapter<TerritorialFeaturesEntity> __insertionAdapterOfTerritorialFeaturesEntityAsIgnore;

  // Used by both update overloads. Rows are located by territorialFeatureId and productId.
  private final EntityDeletionOrUpdateAdapter<TerritorialFeaturesEntity> __updateAdapterOfTerritorialFeaturesEntity;

  // Used by both delete overloads. It matches rows on the same key pair as the update adapter.
  private final EntityDeletionOrUpdateAdapter<TerritorialFeaturesEntity> __deletionAdapterOfTerritorialFeaturesEntity;

  public TerritorialFeaturesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TerritorialFeatures";
        return _query;
      }
    };
    this.__insertionAdapterOfTerritorialFeaturesEntity = new EntityInsertionAdapter<TerritorialFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TerritorialFeatures` (`territorialFeatureId`,`productId`,`sortId`,`minOrder`) VALUES (?,?,?,?)";
      }

      // Slots are 1-based and follow the column list: id, productId, sortId, minOrder. productId
      // and minOrder bind SQL NULL when absent, while territorialFeatureId and sortId are always
      // bound as integers.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TerritorialFeaturesEntity entity) {
        statement.bindLong(1, entity.getTerritorialFeatureId());
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        statement.bindLong(3, entity.getSortId());
        if (entity.getMinOrder() == null) {
          statement.bindNull(4);
        } else {
          // minOrder is unboxed to a double only after the null check, so a null value never
          // reaches bindDouble.
          statement.bindDouble(4, entity.getMinOrder());
        }
      }
    };
    // Binds exactly like the replace adapter; only the conflict clause differs. If the columns
    // change, both adapters must be edited together.
    this.__insertionAdapterOfTerritorialFeaturesEntityAsIgnore = new EntityInsertionAdapter<TerritorialFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `TerritorialFeatures` (`territorialFeatureId`,`productId`,`sortId`,`minOrder`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TerritorialFeaturesEntity entity) {
        statement.bindLong(1, entity.getTerritorialFeatureId());
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        statement.bindLong(3, entity.getSortId());
        if (entity.getMinOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getMinOrder());
        }
      }
    };
    this.__updateAdapterOfTerritorialFeaturesEntity = new EntityDeletionOrUpdateAdapter<TerritorialFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key pair appears twice: slots 1 to 4 set the new values and slots 5 and 6 select the
        // row. Both come from the same entity, so the key itself never changes. OR REPLACE settles
        // any other uniqueness clash by removing the conflicting row.
        return "UPDATE OR REPLACE `TerritorialFeatures` SET `territorialFeatureId` = ?,`productId` = ?,`sortId` = ?,`minOrder` = ? WHERE `territorialFeatureId` = ? AND `productId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TerritorialFeaturesEntity entity) {
        statement.bindLong(1, entity.getTerritorialFeatureId());
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        statement.bindLong(3, entity.getSortId());
        if (entity.getMinOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getMinOrder());
        }
        // Slots 5 and 6 repeat the key for the WHERE clause. A null productId binds NULL there,
        // and because productId = NULL is never true, such an entity updates no row.
        statement.bindLong(5, entity.getTerritorialFeatureId());
        if (entity.getProductId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProductId());
        }
      }
    };
    this.__deletionAdapterOfTerritorialFeaturesEntity = new EntityDeletionOrUpdateAdapter<TerritorialFeaturesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `TerritorialFeatures` WHERE `territorialFeatureId` = ? AND `productId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TerritorialFeaturesEntity entity) {
        // A null productId makes this WHERE clause match nothing as well, so no row is deleted for
        // that entity.
        statement.bindLong(1, entity.getTerritorialFeatureId());
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
      }
    };
  }

  @Override
  public void deleteByIds(final List<Integer> ids) {
    // Throws if the current thread is inside a suspending Room transaction, where a blocking call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TerritorialFeatures WHERE territorialFeatureId NOT IN (");
    final int _inputSizeIds = ids.size();
    // The statement text is built on each call because the placeholder count follows ids.size().
    // For example, three ids give three question marks, which are bound to slots 1 to 3 below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh rather than taken from a shared statement, since the SQL text changes with
    // each list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds SQL NULL in its slot instead of being unboxed, which avoids a
      // NullPointerException.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction opens, and only the execution runs inside it.
    // endTransaction in finally rolls back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. The outer finally returns it even when the delete
    // throws.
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

  @Override
  public void insert(final TerritorialFeaturesEntity entity) {
    __db.assertNotSuspendingTransaction();
    // A single-entity insert still opens its own transaction. If one is already active on this
    // thread, this one nests inside it and commits with the outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTerritorialFeaturesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends TerritorialFeaturesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted within one transaction, so a failure partway through leaves none
      // of this call's rows written.
      __insertionAdapterOfTerritorialFeaturesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends TerritorialFeaturesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same all-or-nothing transaction, but entities whose key already exists are
      // silently dropped instead of replacing the stored row.
      __insertionAdapterOfTerritorialFeaturesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TerritorialFeaturesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity that matches no row is a no-op rather than an error, and nothing is returned to
      // tell the caller which case occurred.
      __updateAdapterOfTerritorialFeaturesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends TerritorialFeaturesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity, all inside the single transaction.
      __updateAdapterOfTerritorialFeaturesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TerritorialFeaturesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the one row whose key pair equals the entity's; other columns of the
      // entity are ignored.
      __deletionAdapterOfTerritorialFeaturesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends TerritorialFeaturesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own key pair, and the whole batch commits or rolls back
      // together.
      __deletionAdapterOfTerritorialFeaturesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
