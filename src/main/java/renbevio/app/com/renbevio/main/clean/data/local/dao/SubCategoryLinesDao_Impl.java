/*
 * Writes sub-category line rows, each with an id, a sub-category id and a name, to the
 * SubCategoryLines table of a Room database, and empties that table. Despite its name,
 * clearSubCategoriesTable here deletes from SubCategoryLines only. The constructor prepares an
 * upsert adapter and a shared delete statement, and each public method wraps its own statement in
 * a transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SubCategoryLinesDao_Impl implements SubCategoryLinesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubCategoryLinesEntity> __insertionAdapterOfSubCategoryLinesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearSubCategoriesTable;

  public SubCategoryLinesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, subCategoryId and name to placeholders 1 to 3. A null value becomes SQL NULL
    // rather than being skipped, so the column order in the query must stay in step with these
    // positions.
    this.__insertionAdapterOfSubCategoryLinesEntity = new EntityInsertionAdapter<SubCategoryLinesEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final SubCategoryLinesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with a stored row on a unique or primary key
        // overwrites that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `SubCategoryLines` (`id`,`subCategoryId`,`name`) VALUES (?,?,?)";
      }
    };
    // Built once per DAO and reused on every clear call; the statement is borrowed with acquire
    // and returned with release.
    this.__preparedStmtOfClearSubCategoriesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubCategoryLines";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<SubCategoryLinesEntity> subCategoryLinesEntityList) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a throw on any row rolls back the rows written
    // before it. For example, an error on row 4 of 10 leaves the table as it was before the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoryLinesEntity.insert(subCategoryLinesEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSubCategoriesTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned whether the delete commits or fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSubCategoriesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSubCategoriesTable.release(_stmt);
    }
  }

  /**
   * Empty, since id, subCategoryId and name bind as strings with no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
