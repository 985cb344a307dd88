/*
 * Writes sub-category rows, each with an id, a category id and a name, to the SubCategories table
 * of a Room database, and empties that table. The constructor builds one upsert adapter and one
 * shared delete statement from the given database. insertList and clearSubCategoriesTable each run
 * their statement inside a transaction of their own. No method here reads rows back.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SubCategoriesDao_Impl implements SubCategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubCategoriesEntity> __insertionAdapterOfSubCategoriesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearSubCategoriesTable;

  public SubCategoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, categoryId and name to placeholders 1 to 3 in that order. A null field is bound as
    // SQL NULL, so every placeholder is set for each row.
    this.__insertionAdapterOfSubCategoriesEntity = new EntityInsertionAdapter<SubCategoriesEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final SubCategoriesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with a stored one on a unique or primary key
        // replaces the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `SubCategories` (`id`,`categoryId`,`name`) VALUES (?,?,?)";
      }
    };
    // The delete statement is compiled once and then handed out and taken back by
    // clearSubCategoriesTable through acquire and release.
    this.__preparedStmtOfClearSubCategoriesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubCategories";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<SubCategoriesEntity> subCategoriesEntityList) {
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction. If any insert throws, endTransaction runs without the
    // success mark and the whole list is rolled back: a failure on the third of five rows leaves
    // none of the five stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoriesEntity.insert(subCategoriesEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSubCategoriesTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back for reuse even when the
    // delete or the transaction throws.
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
   * Returns an empty list because every column is a plain string that binds without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
