/*
 * Stores EducationQuestItemEntity rows in the FieldEducationQuestItem table through Room by
 * turning each entity into positional SQL parameters. The constructor builds four entity
 * statements (replace-insert, ignore-insert, delete, update) and one whole-table delete, all tied
 * to the same database. Every public method runs its statement inside a database transaction that
 * commits only when the statement finishes without throwing. Delete and update find rows by three
 * columns, iD, tTExtID and channelSaleID, filled from the entity's id, sale point id and channel
 * sale id. The bind code and the column lists in each query must stay in the same order, because
 * parameters are matched by position alone.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.EducationQuestItemEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FieldEducationQuestItemDao_Impl implements FieldEducationQuestItemDao {
  /**
   * Database that owns the transactions each public method opens and that every adapter below
   * compiles its statement against.
   */
  private final RoomDatabase db;

  /**
   * Writes rows with INSERT OR REPLACE, so a row that collides with an existing one on a
   * uniqueness constraint replaces it instead of raising an error; both insert overloads use it.
   */
  private final EntityInsertionAdapter<EducationQuestItemEntity> insertionAdapter;

  /**
   * Writes rows with INSERT OR IGNORE: a row that would break a uniqueness constraint is skipped
   * and writing goes on with the next item; only insertListIgnore uses it.
   */
  private final EntityInsertionAdapter<EducationQuestItemEntity> insertionIgnoreAdapter;

  /**
   * Deletes by the three matching columns only; the other fields of the passed entity are never
   * read.
   */
  private final EntityDeletionOrUpdateAdapter<EducationQuestItemEntity> deletionAdapter;

  /**
   * Rewrites all 43 columns of the row matched by the same three columns the delete uses, under
   * UPDATE OR ABORT.
   */
  private final EntityDeletionOrUpdateAdapter<EducationQuestItemEntity> updateAdapter;

  /**
   * Parameterless DELETE with no WHERE clause, borrowed and returned by clearTable through acquire
   * and release.
   */
  private final SharedSQLiteStatement clearTableStatement;

  public FieldEducationQuestItemDao_Impl(final RoomDatabase db) {
    this.db = db;
    // Adapters are built once here; each keeps its compiled statement and rebinds it for every
    // entity, so the query text never changes at run time.
    this.insertionAdapter = new EntityInsertionAdapter<EducationQuestItemEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EducationQuestItemEntity value) {
        // Parameter indexes are 1-based and follow the column list in createQuery exactly: index 1
        // is iD, 16 is tTExtID (filled from getSalePointId), 43 is RecognitionTypeId. Each
        // nullable text field binds SQL NULL explicitly instead of passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswerFormatId());
        }
        if (value.getAnswerRecommend() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerRecommend());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelSaleId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false 0. A photo-report item, for example, writes 1 into column 10.
        final int _tmp;
        _tmp = value.getPhotoReport() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Nullable integer fields call bindLong only when a value is present; a null obligatory
        // flag stores NULL, not 0, and NULL never equals 0 in SQL comparisons.
        if (value.getObligatoryFlag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getObligatoryFlag());
        }
        if (value.getObligatoryCommentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getObligatoryCommentId());
        }
        // The comment value is a floating-point column, bound with bindDouble rather than
        // bindLong.
        if (value.getObligatoryCommentValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getObligatoryCommentValue());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQuestHeaderId());
        }
        if (value.getQuestCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQuestCategoryId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSalePointId());
        }
        // Sort id is bound with no null branch, so the getter must return a number here.
        stmt.bindLong(17, value.getSortId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoryName());
        }
        if (value.getMnfct() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMnfct());
        }
        // These four values go straight into bindLong without a true/false conversion, so the
        // getters already return numbers, and whatever value they hold is stored as-is.
        stmt.bindLong(20, value.isNeedDL());
        stmt.bindLong(21, value.isNeedIR());
        stmt.bindLong(22, value.isNeedCS());
        stmt.bindLong(23, value.isOnLineRecognition());
        if (value.getLinkItemTypeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getLinkItemTypeId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLinkItemId());
        }
        if (value.getLinkItemName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLinkItemName());
        }
        if (value.getProductCategoryId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProductCategoryId());
        }
        if (value.getProductCategoryName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProductCategoryName());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRetailerId());
        }
        if (value.getProductPhotoName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProductPhotoName());
        }
        if (value.getAutoAnswer() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAutoAnswer());
        }
        if (value.getProductEAN() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getProductEAN());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getHideRecAnswer() ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
        if (value.getCalcAfterIR() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCalcAfterIR());
        }
        final int _tmp_2;
        _tmp_2 = value.getPhotoQualityCheck() ? 1 : 0;
        stmt.bindLong(36, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLimitPhotoNumber() ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHideSkipPhoto() ? 1 : 0;
        stmt.bindLong(38, _tmp_4);
        // Format ids, like sort id and parameter 43, are plain numbers bound without a null
        // branch; the booleans around them keep the 1/0 encoding.
        stmt.bindLong(39, value.getPhotoObligatoryFormatId());
        stmt.bindLong(40, value.getCommentObligatoryFormatId());
        final int _tmp_5;
        _tmp_5 = value.getWithLinkQuestItem() ? 1 : 0;
        stmt.bindLong(41, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getStartQuestion() ? 1 : 0;
        stmt.bindLong(42, _tmp_6);
        stmt.bindLong(43, value.getRecognitionTypeId());
      }

      @Override
      protected String createQuery() {
        // 43 column names and 43 placeholders. Adding a column means adding a name, a placeholder
        // and a bind call at the matching position in all three entity-writing adapters, plus a
        // SET entry and shifted WHERE indexes in the update.
        return "INSERT OR REPLACE INTO `FieldEducationQuestItem` (`iD`,`name`,`answerFormatID`,`answerRecommend`,`brand`,`category`,`channelSaleID`,`startDate`,`endDate`,`photoReport`,`obligatoryFlag`,`ObligatoryCommentId`,`ObligatoryCommentValue`,`questHeaderID`,`questCategoryID`,`tTExtID`,`sortID`,`categoryName`,`mnfct`,`isNeedDL`,`isNeedIR`,`isNeedCS`,`IsOnLineRecognition`,`LinkItemTypeId`,`LinkItemId`,`LinkItemName`,`ProductCategoryId`,`ProductCategoryName`,`RetailerId`,`ProductPhotoName`,`AutoAnswer`,`ProductEAN`,`Description`,`HideRecAnswer`,`calcAfterIR`,`PhotoQualityCheck`,`isLimitPhotoNumber`,`hideSkipPhoto`,`photoObligatoryFormatId`,`commentObligatoryFormatId`,`withLinkQuestItem`,`startQuestion`,`RecognitionTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding here matches the replace adapter parameter for parameter; only the conflict clause
    // in the query differs.
    this.insertionIgnoreAdapter = new EntityInsertionAdapter<EducationQuestItemEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EducationQuestItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswerFormatId());
        }
        if (value.getAnswerRecommend() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerRecommend());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelSaleId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        final int _tmp;
        _tmp = value.getPhotoReport() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getObligatoryFlag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getObligatoryFlag());
        }
        if (value.getObligatoryCommentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getObligatoryCommentId());
        }
        if (value.getObligatoryCommentValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getObligatoryCommentValue());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQuestHeaderId());
        }
        if (value.getQuestCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQuestCategoryId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSalePointId());
        }
        stmt.bindLong(17, value.getSortId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoryName());
        }
        if (value.getMnfct() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMnfct());
        }
        stmt.bindLong(20, value.isNeedDL());
        stmt.bindLong(21, value.isNeedIR());
        stmt.bindLong(22, value.isNeedCS());
        stmt.bindLong(23, value.isOnLineRecognition());
        if (value.getLinkItemTypeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getLinkItemTypeId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLinkItemId());
        }
        if (value.getLinkItemName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLinkItemName());
        }
        if (value.getProductCategoryId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProductCategoryId());
        }
        if (value.getProductCategoryName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProductCategoryName());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRetailerId());
        }
        if (value.getProductPhotoName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProductPhotoName());
        }
        if (value.getAutoAnswer() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAutoAnswer());
        }
        if (value.getProductEAN() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getProductEAN());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getHideRecAnswer() ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
        if (value.getCalcAfterIR() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCalcAfterIR());
        }
        final int _tmp_2;
        _tmp_2 = value.getPhotoQualityCheck() ? 1 : 0;
        stmt.bindLong(36, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLimitPhotoNumber() ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHideSkipPhoto() ? 1 : 0;
        stmt.bindLong(38, _tmp_4);
        stmt.bindLong(39, value.getPhotoObligatoryFormatId());
        stmt.bindLong(40, value.getCommentObligatoryFormatId());
        final int _tmp_5;
        _tmp_5 = value.getWithLinkQuestItem() ? 1 : 0;
        stmt.bindLong(41, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getStartQuestion() ? 1 : 0;
        stmt.bindLong(42, _tmp_6);
        stmt.bindLong(43, value.getRecognitionTypeId());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE leaves the existing conflicting row untouched. For example, inserting a list
        // of three where the second collides stores the first and third and keeps the old second
        // row.
        return "INSERT OR IGNORE INTO `FieldEducationQuestItem` (`iD`,`name`,`answerFormatID`,`answerRecommend`,`brand`,`category`,`channelSaleID`,`startDate`,`endDate`,`photoReport`,`obligatoryFlag`,`ObligatoryCommentId`,`ObligatoryCommentValue`,`questHeaderID`,`questCategoryID`,`tTExtID`,`sortID`,`categoryName`,`mnfct`,`isNeedDL`,`isNeedIR`,`isNeedCS`,`IsOnLineRecognition`,`LinkItemTypeId`,`LinkItemId`,`LinkItemName`,`ProductCategoryId`,`ProductCategoryName`,`RetailerId`,`ProductPhotoName`,`AutoAnswer`,`ProductEAN`,`Description`,`HideRecAnswer`,`calcAfterIR`,`PhotoQualityCheck`,`isLimitPhotoNumber`,`hideSkipPhoto`,`photoObligatoryFormatId`,`commentObligatoryFormatId`,`withLinkQuestItem`,`startQuestion`,`RecognitionTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EducationQuestItemEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EducationQuestItemEntity value) {
        // Binds only the three key values, in WHERE order; the tTExtID placeholder is filled from
        // getSalePointId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
        // A null key binds NULL, and a comparison with NULL is never true in SQL, so an entity
        // with any null key deletes nothing.
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelSaleId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `FieldEducationQuestItem` WHERE `iD` = ? AND `tTExtID` = ? AND `channelSaleID` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EducationQuestItemEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EducationQuestItemEntity value) {
        // Parameters 1 to 43 carry the new values for the SET list, in the same order and with the
        // same conversions as the insert adapters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswerFormatId());
        }
        if (value.getAnswerRecommend() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerRecommend());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelSaleId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        final int _tmp;
        _tmp = value.getPhotoReport() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getObligatoryFlag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getObligatoryFlag());
        }
        if (value.getObligatoryCommentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getObligatoryCommentId());
        }
        if (value.getObligatoryCommentValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getObligatoryCommentValue());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQuestHeaderId());
        }
        if (value.getQuestCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQuestCategoryId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSalePointId());
        }
        stmt.bindLong(17, value.getSortId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoryName());
        }
        if (value.getMnfct() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMnfct());
        }
        stmt.bindLong(20, value.isNeedDL());
        stmt.bindLong(21, value.isNeedIR());
        stmt.bindLong(22, value.isNeedCS());
        stmt.bindLong(23, value.isOnLineRecognition());
        if (value.getLinkItemTypeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getLinkItemTypeId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLinkItemId());
        }
        if (value.getLinkItemName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLinkItemName());
        }
        if (value.getProductCategoryId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProductCategoryId());
        }
        if (value.getProductCategoryName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProductCategoryName());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRetailerId());
        }
        if (value.getProductPhotoName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProductPhotoName());
        }
        if (value.getAutoAnswer() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAutoAnswer());
        }
        if (value.getProductEAN() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getProductEAN());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getHideRecAnswer() ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
        if (value.getCalcAfterIR() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCalcAfterIR());
        }
        final int _tmp_2;
        _tmp_2 = value.getPhotoQualityCheck() ? 1 : 0;
        stmt.bindLong(36, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLimitPhotoNumber() ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHideSkipPhoto() ? 1 : 0;
        stmt.bindLong(38, _tmp_4);
        stmt.bindLong(39, value.getPhotoObligatoryFormatId());
        stmt.bindLong(40, value.getCommentObligatoryFormatId());
        final int _tmp_5;
        _tmp_5 = value.getWithLinkQuestItem() ? 1 : 0;
        stmt.bindLong(41, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getStartQuestion() ? 1 : 0;
        stmt.bindLong(42, _tmp_6);
        stmt.bindLong(43, value.getRecognitionTypeId());
        // Parameters 44 to 46 repeat id, sale point id and channel sale id for the WHERE clause.
        // Because parameters 1, 16 and 7 come from the same getters, an update never moves a row
        // to other key values; it only rewrites the row whose keys already equal the entity's.
        if (value.getId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSalePointId());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getChannelSaleId());
        }
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its change if a constraint fails. An
        // entity with no matching row, or with a null key, changes nothing and raises no error.
        return "UPDATE OR ABORT `FieldEducationQuestItem` SET `iD` = ?,`name` = ?,`answerFormatID` = ?,`answerRecommend` = ?,`brand` = ?,`category` = ?,`channelSaleID` = ?,`startDate` = ?,`endDate` = ?,`photoReport` = ?,`obligatoryFlag` = ?,`ObligatoryCommentId` = ?,`ObligatoryCommentValue` = ?,`questHeaderID` = ?,`questCategoryID` = ?,`tTExtID` = ?,`sortID` = ?,`categoryName` = ?,`mnfct` = ?,`isNeedDL` = ?,`isNeedIR` = ?,`isNeedCS` = ?,`IsOnLineRecognition` = ?,`LinkItemTypeId` = ?,`LinkItemId` = ?,`LinkItemName` = ?,`ProductCategoryId` = ?,`ProductCategoryName` = ?,`RetailerId` = ?,`ProductPhotoName` = ?,`AutoAnswer` = ?,`ProductEAN` = ?,`Description` = ?,`HideRecAnswer` = ?,`calcAfterIR` = ?,`PhotoQualityCheck` = ?,`isLimitPhotoNumber` = ?,`hideSkipPhoto` = ?,`photoObligatoryFormatId` = ?,`commentObligatoryFormatId` = ?,`withLinkQuestItem` = ?,`startQuestion` = ?,`RecognitionTypeId` = ? WHERE `iD` = ? AND `tTExtID` = ? AND `channelSaleID` = ?";
      }
    };
    // Whole-table delete. SharedSQLiteStatement hands out a compiled statement that acquire lends
    // and release takes back.
    this.clearTableStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FieldEducationQuestItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EducationQuestItemEntity item) {
    // Fails fast if called from inside a suspending transaction, since this method blocks the
    // calling thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The row id returned by the adapter is discarded.
      insertionAdapter.insert(item);
      // Success is marked before endTransaction. If insert throws, this line is skipped and
      // endTransaction in the finally block rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends EducationQuestItemEntity> item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All items go through one transaction, so a failure on any item rolls back the ones already
      // written. An empty list just commits an empty transaction.
      insertionAdapter.insert(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends EducationQuestItemEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Conflicting rows are skipped rather than failing, so the transaction commits even when
      // some items already exist; any other error still rolls back the whole list.
      insertionIgnoreAdapter.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final EducationQuestItemEntity item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here; it is 0 when no row
      // matched.
      deletionAdapter.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EducationQuestItemEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item, all inside this one transaction, so the list
      // is removed entirely or not at all.
      deletionAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final EducationQuestItemEntity item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A single update in its own transaction; the changed-row count from handle is ignored, so a
      // call that matched nothing looks the same to the caller as one that did.
      updateAdapter.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends EducationQuestItemEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each item is updated separately. An abort on any item throws out of handleMultiple, skips
      // setTransactionSuccessful, and rolls back the items updated before it.
      updateAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally
    // block, so it is handed back for reuse even if beginning or executing throws.
    final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
    try {
      db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows, which is ignored; on an already
        // empty table it removes nothing and still commits.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      clearTableStatement.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column is bound with the built-in text, integer, real or
   * NULL calls, so no type converters are needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
