package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity;

/**
 * Room implementation of PriceForTwinsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceForTwinsDao_Impl implements PriceForTwinsDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<PriceForTwinsEntity> __insertionAdapterOfPriceForTwinsEntity;

  private final EntityInsertionAdapter<PriceForTwinsEntity> __insertionAdapterOfPriceForTwinsEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<PriceForTwinsEntity> __updateAdapterOfPriceForTwinsEntity;

  private final EntityDeletionOrUpdateAdapter<PriceForTwinsEntity> __deletionAdapterOfPriceForTwinsEntity;

  public PriceForTwinsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PriceForTwins";
        return _query;
      }
    };
    this.__insertionAdapterOfPriceForTwinsEntity = new EntityInsertionAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PriceForTwins` (`TwinID`,`PriceHeaderID`,`TTExtId`,`ClientExtId`,`DefaultPrice`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        if (entity.getClientExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientExtId());
        }
        if (entity.getDefaultPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDefaultPrice());
        }
      }
    };
    this.__insertionAdapterOfPriceForTwinsEntityAsIgnore = new EntityInsertionAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PriceForTwins` (`TwinID`,`PriceHeaderID`,`TTExtId`,`ClientExtId`,`DefaultPrice`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        if (entity.getClientExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientExtId());
        }
        if (entity.getDefaultPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDefaultPrice());
        }
      }
    };
    this.__updateAdapterOfPriceForTwinsEntity = new EntityDeletionOrUpdateAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `PriceForTwins` SET `TwinID` = ?,`PriceHeaderID` = ?,`TTExtId` = ?,`ClientExtId` = ?,`DefaultPrice` = ? WHERE `TwinID` = ? AND `PriceHeaderID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        if (entity.getClientExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientExtId());
        }
        if (entity.getDefaultPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDefaultPrice());
        }
        if (entity.getTwinId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPriceHeaderId());
        }
      }
    };
    this.__deletionAdapterOfPriceForTwinsEntity = new EntityDeletionOrUpdateAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `PriceForTwins` WHERE `TwinID` = ? AND `PriceHeaderID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
      }
    };
  }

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

  @Override
  public void insert(final PriceForTwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceForTwinsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceForTwinsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceForTwinsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PriceForTwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPriceForTwinsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPriceForTwinsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PriceForTwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPriceForTwinsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPriceForTwinsEntity.handleMultiple(entity);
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
