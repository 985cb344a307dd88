/*
 * Reads and writes the PointsOfSale table and runs lookups that join it with SalerRoutes, Twins
 * and OrderHeaders. getAll, getById and getNotSyncPointsInLimit return Flows that rerun their
 * query each time the PointsOfSale table changes. The other reads block the caller and free their
 * cursor and pooled query before returning. Writes each run in their own transaction. Two shared
 * statements serve updatePointOfSaleInfo and clearPointsOfSaleTable, and one overwriting insert
 * adapter serves insertList and insert. getListForFilteredFiled runs a query the caller builds,
 * and reads only its first column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity;

/**
 * Room implementation of PointsOfSaleDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointsOfSaleDao_Impl implements PointsOfSaleDao {
  // Source of every cursor, compiled statement and transaction in this class, and of the change
  // tracking that drives the Flow queries.
  private final RoomDatabase __db;

  // Shared UPDATE for the editable fields of one point; updatePointOfSaleInfo binds six values
  // into it and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointOfSaleInfo;

  // Overwriting insert across all 35 mapped columns; on a key collision the stored row is replaced
  // wholesale, so columns not in the entity cannot survive.
  private final EntityInsertionAdapter<PointsOfSaleEntity> __insertionAdapterOfPointsOfSaleEntity;

  // Shared DELETE of every row, reused by clearPointsOfSaleTable.
  private final SharedSQLiteStatement __preparedStmtOfClearPointsOfSaleTable;

  // Only the three holders are built here; the other statements are compiled per call, because
  // their SQL or their argument count varies.
  public PointsOfSaleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdatePointOfSaleInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Five SET values come first and the extId key last, which is why updatePointOfSaleInfo
        // binds pointOfSaleExtId as argument 6.
        final String _query = "UPDATE PointsOfSale SET name = ?, streetAddress = ?, regionId = ?, formatId = ?, qrCode = ? WHERE extId = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPointsOfSaleEntity = new EntityInsertionAdapter<PointsOfSaleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 35 placeholders, one for each listed column, and bind() below must fill them
        // in exactly this order; adding a column means changing the list, the placeholder count
        // and bind() together.
        return "INSERT OR REPLACE INTO `PointsOfSale` (`ExtID`,`Name`,`LegalAddress`,`StreetAddress`,`Address_1`,`Address_2`,`Address_3`,`Address_4`,`Customer_ISIS`,`TimeInTT`,`RecTimeBeg`,`RecTimeEnd`,`Latitude`,`Longitude`,`RetailerId`,`Assortformat`,`BranchID`,`BranchName`,`Customer`,`RD`,`RD_ISIS`,`Segment`,`RecDays`,`Recurrence`,`ChannelSaleID`,`wasVisitThisMonth`,`Banner`,`SyncWithoutRoute`,`ChannelSaleName`,`RetailerName`,`TerritorialFeatureId`,`PhotoUrl`,`objectId`,`formatId`,`regionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PointsOfSaleEntity entity) {
        // Placeholder 1 is ExtID and comes from getId; every nullable field binds SQL NULL instead
        // of throwing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getLegalAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLegalAddress());
        }
        if (entity.getStreetAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStreetAddress());
        }
        if (entity.getAddress1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress2());
        }
        if (entity.getAddress3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddress3());
        }
        if (entity.getAddress4() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddress4());
        }
        if (entity.getCustomerISIS() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCustomerISIS());
        }
        if (entity.getTimeInTT() == null) {
          statement.bindNull(10);
        } else {
          // Integer fields are bound as longs; the unboxing happens only after the null check.
          statement.bindLong(10, entity.getTimeInTT());
        }
        if (entity.getRecTimeBeg() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRecTimeBeg());
        }
        if (entity.getRecTimeEnd() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRecTimeEnd());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(13);
        } else {
          // Latitude and longitude are bound as REAL through bindDouble.
          statement.bindDouble(13, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getLongitude());
        }
        if (entity.getRetailerId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRetailerId());
        }
        if (entity.getAssortFormat() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAssortFormat());
        }
        if (entity.getBranchID() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBranchID());
        }
        if (entity.getBranchName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBranchName());
        }
        if (entity.getCustomer() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCustomer());
        }
        if (entity.getRD() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getRD());
        }
        if (entity.getRD_ISIS() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getRD_ISIS());
        }
        if (entity.getSegment() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSegment());
        }
        if (entity.getRecDays() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getRecDays());
        }
        if (entity.getRecurrence() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getRecurrence());
        }
        if (entity.getChannelSaleID() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getChannelSaleID());
        }
        if (entity.getWasVisitThisMonth() == null) {
          statement.bindNull(26);
        } else {
          // The Boolean is stored as an integer: true is 1, false is 0, and null stays NULL.
          statement.bindLong(26, (entity.getWasVisitThisMonth() ? 1L : 0L));
        }
        if (entity.getBanner() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getBanner());
        }
        // No null check: getSyncWithoutRoute yields a primitive int, so this column always
        // receives a number.
        statement.bindLong(28, entity.getSyncWithoutRoute());
        if (entity.getChannelSaleName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getChannelSaleName());
        }
        if (entity.getRetailerName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getRetailerName());
        }
        // Placeholder 31, TerritorialFeatureId, is bound as an integer, unlike the string id
        // columns around it.
        if (entity.getTerritorialFeatureId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getTerritorialFeatureId());
        }
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getPhotoUrl());
        }
        if (entity.getObjectId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getObjectId());
        }
        if (entity.getFormatId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFormatId());
        }
        // Last placeholder, 35; the count of bound values must equal the 35 question marks in
        // createQuery.
        if (entity.getRegionId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getRegionId());
        }
      }
    };
    this.__preparedStmtOfClearPointsOfSaleTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row in one statement; rows in other tables are not touched here.
        final String _query = "Delete From PointsOfSale";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<PointsOfSaleEntity>> getAll() {
    // No ORDER BY, so the order of the emitted list is whatever SQLite returns.
    final String _sql = "SELECT * FROM PointsOfSale";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The Flow watches the PointsOfSale table; each change reruns call() and emits a fresh list.
    // The same pooled statement is reused for every run, so it is released only in finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PointsOfSale"}, new Callable<List<PointsOfSaleEntity>>() {
      @Override
      public List<PointsOfSaleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor; an empty table emits an empty list.
          final List<PointsOfSaleEntity> _result = new ArrayList<PointsOfSaleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The index is resolved by name on every row; a column absent from the result gives a
            // negative index and the field becomes null.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "ExtID");
            final String _item_id;
            if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfItemId);
            }
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
            final String _item_name;
            if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
              _item_name = null;
            } else {
              _item_name = _cursor.getString(_cursorIndexOfItemName);
            }
            final int _cursorIndexOfItemLegalAddress = CursorUtil.getColumnIndex(_cursor, "LegalAddress");
            final String _item_legalAddress;
            if (_cursorIndexOfItemLegalAddress < 0 || _cursor.isNull(_cursorIndexOfItemLegalAddress)) {
              _item_legalAddress = null;
            } else {
              _item_legalAddress = _cursor.getString(_cursorIndexOfItemLegalAddress);
            }
            final int _cursorIndexOfItemStreetAddress = CursorUtil.getColumnIndex(_cursor, "StreetAddress");
            final String _item_streetAddress;
            if (_cursorIndexOfItemStreetAddress < 0 || _cursor.isNull(_cursorIndexOfItemStreetAddress)) {
              _item_streetAddress = null;
            } else {
              _item_streetAddress = _cursor.getString(_cursorIndexOfItemStreetAddress);
            }
            final int _cursorIndexOfItemAddress1 = CursorUtil.getColumnIndex(_cursor, "Address_1");
            final String _item_address1;
            if (_cursorIndexOfItemAddress1 < 0 || _cursor.isNull(_cursorIndexOfItemAddress1)) {
              _item_address1 = null;
            } else {
              _item_address1 = _cursor.getString(_cursorIndexOfItemAddress1);
            }
            final int _cursorIndexOfItemAddress2 = CursorUtil.getColumnIndex(_cursor, "Address_2");
            final String _item_address2;
            if (_cursorIndexOfItemAddress2 < 0 || _cursor.isNull(_cursorIndexOfItemAddress2)) {
              _item_address2 = null;
            } else {
              _item_address2 = _cursor.getString(_cursorIndexOfItemAddress2);
            }
            final int _cursorIndexOfItemAddress3 = CursorUtil.getColumnIndex(_cursor, "Address_3");
            final String _item_address3;
            if (_cursorIndexOfItemAddress3 < 0 || _cursor.isNull(_cursorIndexOfItemAddress3)) {
              _item_address3 = null;
            } else {
              _item_address3 = _cursor.getString(_cursorIndexOfItemAddress3);
            }
            final int _cursorIndexOfItemAddress4 = CursorUtil.getColumnIndex(_cursor, "Address_4");
            final String _item_address4;
            if (_cursorIndexOfItemAddress4 < 0 || _cursor.isNull(_cursorIndexOfItemAddress4)) {
              _item_address4 = null;
            } else {
              _item_address4 = _cursor.getString(_cursorIndexOfItemAddress4);
            }
            final int _cursorIndexOfItemCustomerISIS = CursorUtil.getColumnIndex(_cursor, "Customer_ISIS");
            final String _item_customerISIS;
            if (_cursorIndexOfItemCustomerISIS < 0 || _cursor.isNull(_cursorIndexOfItemCustomerISIS)) {
              _item_customerISIS = null;
            } else {
              _item_customerISIS = _cursor.getString(_cursorIndexOfItemCustomerISIS);
            }
            final int _cursorIndexOfItemTimeInTT = CursorUtil.getColumnIndex(_cursor, "TimeInTT");
            final Integer _item_timeInTT;
            if (_cursorIndexOfItemTimeInTT < 0 || _cursor.isNull(_cursorIndexOfItemTimeInTT)) {
              _item_timeInTT = null;
            } else {
              // An INTEGER column is read into a boxed Integer, so a stored NULL stays null
              // instead of becoming 0.
              _item_timeInTT = _cursor.getInt(_cursorIndexOfItemTimeInTT);
            }
            final int _cursorIndexOfItemRecTimeBeg = CursorUtil.getColumnIndex(_cursor, "RecTimeBeg");
            final String _item_recTimeBeg;
            if (_cursorIndexOfItemRecTimeBeg < 0 || _cursor.isNull(_cursorIndexOfItemRecTimeBeg)) {
              _item_recTimeBeg = null;
            } else {
              _item_recTimeBeg = _cursor.getString(_cursorIndexOfItemRecTimeBeg);
            }
            final int _cursorIndexOfItemRecTimeEnd = CursorUtil.getColumnIndex(_cursor, "RecTimeEnd");
            final String _item_recTimeEnd;
            if (_cursorIndexOfItemRecTimeEnd < 0 || _cursor.isNull(_cursorIndexOfItemRecTimeEnd)) {
              _item_recTimeEnd = null;
            } else {
              _item_recTimeEnd = _cursor.getString(_cursorIndexOfItemRecTimeEnd);
            }
            final int _cursorIndexOfItemLatitude = CursorUtil.getColumnIndex(_cursor, "Latitude");
            final Double _item_latitude;
            if (_cursorIndexOfItemLatitude < 0 || _cursor.isNull(_cursorIndexOfItemLatitude)) {
              _item_latitude = null;
            } else {
              _item_latitude = _cursor.getDouble(_cursorIndexOfItemLatitude);
            }
            final int _cursorIndexOfItemLongitude = CursorUtil.getColumnIndex(_cursor, "Longitude");
            final Double _item_longitude;
            if (_cursorIndexOfItemLongitude < 0 || _cursor.isNull(_cursorIndexOfItemLongitude)) {
              _item_longitude = null;
            } else {
              _item_longitude = _cursor.getDouble(_cursorIndexOfItemLongitude);
            }
            final int _cursorIndexOfItemRetailerId = CursorUtil.getColumnIndex(_cursor, "RetailerId");
            final String _item_retailerId;
            if (_cursorIndexOfItemRetailerId < 0 || _cursor.isNull(_cursorIndexOfItemRetailerId)) {
              _item_retailerId = null;
            } else {
              _item_retailerId = _cursor.getString(_cursorIndexOfItemRetailerId);
            }
            final int _cursorIndexOfItemAssortFormat = CursorUtil.getColumnIndex(_cursor, "Assortformat");
            final String _item_assortFormat;
            if (_cursorIndexOfItemAssortFormat < 0 || _cursor.isNull(_cursorIndexOfItemAssortFormat)) {
              _item_assortFormat = null;
            } else {
              _item_assortFormat = _cursor.getString(_cursorIndexOfItemAssortFormat);
            }
            final int _cursorIndexOfItemBranchID = CursorUtil.getColumnIndex(_cursor, "BranchID");
            final String _item_branchID;
            if (_cursorIndexOfItemBranchID < 0 || _cursor.isNull(_cursorIndexOfItemBranchID)) {
              _item_branchID = null;
            } else {
              _item_branchID = _cursor.getString(_cursorIndexOfItemBranchID);
            }
            final int _cursorIndexOfItemBranchName = CursorUtil.getColumnIndex(_cursor, "BranchName");
            final String _item_branchName;
            if (_cursorIndexOfItemBranchName < 0 || _cursor.isNull(_cursorIndexOfItemBranchName)) {
              _item_branchName = null;
            } else {
              _item_branchName = _cursor.getString(_cursorIndexOfItemBranchName);
            }
            final int _cursorIndexOfItemCustomer = CursorUtil.getColumnIndex(_cursor, "Customer");
            final String _item_customer;
            if (_cursorIndexOfItemCustomer < 0 || _cursor.isNull(_cursorIndexOfItemCustomer)) {
              _item_customer = null;
            } else {
              _item_customer = _cursor.getString(_cursorIndexOfItemCustomer);
            }
            final int _cursorIndexOfItemRD = CursorUtil.getColumnIndex(_cursor, "RD");
            final String _item_RD;
            if (_cursorIndexOfItemRD < 0 || _cursor.isNull(_cursorIndexOfItemRD)) {
              _item_RD = null;
            } else {
              _item_RD = _cursor.getString(_cursorIndexOfItemRD);
            }
            final int _cursorIndexOfItemRD_ISIS = CursorUtil.getColumnIndex(_cursor, "RD_ISIS");
            final String _item_RD_ISIS;
            if (_cursorIndexOfItemRD_ISIS < 0 || _cursor.isNull(_cursorIndexOfItemRD_ISIS)) {
              _item_RD_ISIS = null;
            } else {
              _item_RD_ISIS = _cursor.getString(_cursorIndexOfItemRD_ISIS);
            }
            final int _cursorIndexOfItemSegment = CursorUtil.getColumnIndex(_cursor, "Segment");
            final String _item_segment;
            if (_cursorIndexOfItemSegment < 0 || _cursor.isNull(_cursorIndexOfItemSegment)) {
              _item_segment = null;
            } else {
              _item_segment = _cursor.getString(_cursorIndexOfItemSegment);
            }
            final int _cursorIndexOfItemRecDays = CursorUtil.getColumnIndex(_cursor, "RecDays");
            final Integer _item_recDays;
            if (_cursorIndexOfItemRecDays < 0 || _cursor.isNull(_cursorIndexOfItemRecDays)) {
              _item_recDays = null;
            } else {
              _item_recDays = _cursor.getInt(_cursorIndexOfItemRecDays);
            }
            final int _cursorIndexOfItemRecurrence = CursorUtil.getColumnIndex(_cursor, "Recurrence");
            final Integer _item_recurrence;
            if (_cursorIndexOfItemRecurrence < 0 || _cursor.isNull(_cursorIndexOfItemRecurrence)) {
              _item_recurrence = null;
            } else {
              _item_recurrence = _cursor.getInt(_cursorIndexOfItemRecurrence);
            }
            final int _cursorIndexOfItemChannelSaleID = CursorUtil.getColumnIndex(_cursor, "ChannelSaleID");
            final String _item_channelSaleID;
            if (_cursorIndexOfItemChannelSaleID < 0 || _cursor.isNull(_cursorIndexOfItemChannelSaleID)) {
              _item_channelSaleID = null;
            } else {
              _item_channelSaleID = _cursor.getString(_cursorIndexOfItemChannelSaleID);
            }
            final int _cursorIndexOfItemWasVisitThisMonth = CursorUtil.getColumnIndex(_cursor, "wasVisitThisMonth");
            final Boolean _item_wasVisitThisMonth;
            final Integer _item_wasVisitThisMonth_int;
            if (_cursorIndexOfItemWasVisitThisMonth < 0 || _cursor.isNull(_cursorIndexOfItemWasVisitThisMonth)) {
              _item_wasVisitThisMonth_int = null;
            } else {
              // Read as an integer first, so that a NULL can be kept apart from 0 before turning
              // it into a Boolean.
              _item_wasVisitThisMonth_int = _cursor.getInt(_cursorIndexOfItemWasVisitThisMonth);
            }
            // Any nonzero value maps to true. For example 1 and 2 both give true, 0 gives false,
            // and a missing or NULL value gives null.
            _item_wasVisitThisMonth = _item_wasVisitThisMonth_int == null ? null : _item_wasVisitThisMonth_int != 0;
            final int _cursorIndexOfItemBanner = CursorUtil.getColumnIndex(_cursor, "Banner");
            final String _item_banner;
            if (_cursorIndexOfItemBanner < 0 || _cursor.isNull(_cursorIndexOfItemBanner)) {
              _item_banner = null;
            } else {
              _item_banner = _cursor.getString(_cursorIndexOfItemBanner);
            }
            final int _cursorIndexOfItemSyncWithoutRoute = CursorUtil.getColumnIndex(_cursor, "SyncWithoutRoute");
            final int _item_syncWithoutRoute;
            // The target is a primitive int, so a missing column falls back to 0 and there is no
            // isNull branch.
            _item_syncWithoutRoute = _cursorIndexOfItemSyncWithoutRoute >= 0 ? _cursor.getInt(_cursorIndexOfItemSyncWithoutRoute) : 0;
            final int _cursorIndexOfItemRetailerName = CursorUtil.getColumnIndex(_cursor, "RetailerName");
            final String _item_retailerName;
            if (_cursorIndexOfItemRetailerName < 0 || _cursor.isNull(_cursorIndexOfItemRetailerName)) {
              _item_retailerName = null;
            } else {
              _item_retailerName = _cursor.getString(_cursorIndexOfItemRetailerName);
            }
            final int _cursorIndexOfItemChannelSaleName = CursorUtil.getColumnIndex(_cursor, "ChannelSaleName");
            final String _item_channelSaleName;
            if (_cursorIndexOfItemChannelSaleName < 0 || _cursor.isNull(_cursorIndexOfItemChannelSaleName)) {
              _item_channelSaleName = null;
            } else {
              _item_channelSaleName = _cursor.getString(_cursorIndexOfItemChannelSaleName);
            }
            final int _cursorIndexOfItemTerritorialFeatureId = CursorUtil.getColumnIndex(_cursor, "TerritorialFeatureId");
            final Integer _item_territorialFeatureId;
            if (_cursorIndexOfItemTerritorialFeatureId < 0 || _cursor.isNull(_cursorIndexOfItemTerritorialFeatureId)) {
              _item_territorialFeatureId = null;
            } else {
              _item_territorialFeatureId = _cursor.getInt(_cursorIndexOfItemTerritorialFeatureId);
            }
            final int _cursorIndexOfItemPhotoUrl = CursorUtil.getColumnIndex(_cursor, "PhotoUrl");
            final String _item_photoUrl;
            if (_cursorIndexOfItemPhotoUrl < 0 || _cursor.isNull(_cursorIndexOfItemPhotoUrl)) {
              _item_photoUrl = null;
            } else {
              _item_photoUrl = _cursor.getString(_cursorIndexOfItemPhotoUrl);
            }
            final int _cursorIndexOfItemObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
            final String _item_objectId;
            if (_cursorIndexOfItemObjectId < 0 || _cursor.isNull(_cursorIndexOfItemObjectId)) {
              _item_objectId = null;
            } else {
              _item_objectId = _cursor.getString(_cursorIndexOfItemObjectId);
            }
            final int _cursorIndexOfItemFormatId = CursorUtil.getColumnIndex(_cursor, "formatId");
            final String _item_formatId;
            if (_cursorIndexOfItemFormatId < 0 || _cursor.isNull(_cursorIndexOfItemFormatId)) {
              _item_formatId = null;
            } else {
              _item_formatId = _cursor.getString(_cursorIndexOfItemFormatId);
            }
            final int _cursorIndexOfItemRegionId = CursorUtil.getColumnIndex(_cursor, "regionId");
            final String _item_regionId;
            if (_cursorIndexOfItemRegionId < 0 || _cursor.isNull(_cursorIndexOfItemRegionId)) {
              _item_regionId = null;
            } else {
              _item_regionId = _cursor.getString(_cursorIndexOfItemRegionId);
            }
            // Arguments follow the constructor, not the insert column list; there RetailerName and
            // ChannelSaleName swap places. Every value was fetched by column name, so the two
            // orders need not match.
            final PointsOfSaleEntity _item = new PointsOfSaleEntity(_item_id, _item_name, _item_legalAddress, _item_streetAddress, _item_address1, _item_address2, _item_address3, _item_address4, _item_customerISIS, _item_timeInTT, _item_recTimeBeg, _item_recTimeEnd, _item_latitude, _item_longitude, _item_retailerId, _item_assortFormat, _item_branchID, _item_branchName, _item_customer, _item_RD, _item_RD_ISIS, _item_segment, _item_recDays, _item_recurrence, _item_channelSaleID, _item_wasVisitThisMonth, _item_banner, _item_syncWithoutRoute, _item_retailerName, _item_channelSaleName, _item_territorialFeatureId, _item_photoUrl, _item_objectId, _item_formatId, _item_regionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<PointsOfSaleEntity> getById(final String id) {
    // ExtID is the column that getId maps to in the insert.
    final String _sql = "SELECT * FROM PointsOfSale WHERE ExtID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `ExtID = NULL` is never true, so such a Flow only ever emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    // Like getAll, this observes the whole PointsOfSale table, so a change to any row reruns the
    // lookup and emits again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PointsOfSale"}, new Callable<PointsOfSaleEntity>() {
      @Override
      public PointsOfSaleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PointsOfSaleEntity _result;
          // Only the first matching row is mapped; with no match the Flow emits null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "ExtID");
            final String _row_id;
            if (_cursorIndexOfRowId < 0 || _cursor.isNull(_cursorIndexOfRowId)) {
              _row_id = null;
            } else {
              _row_id = _cursor.getString(_cursorIndexOfRowId);
            }
            final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "Name");
            final String _row_name;
            if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
              _row_name = null;
            } else {
              _row_name = _cursor.getString(_cursorIndexOfRowName);
            }
            final int _cursorIndexOfRowLegalAddress = CursorUtil.getColumnIndex(_cursor, "LegalAddress");
            final String _row_legalAddress;
            if (_cursorIndexOfRowLegalAddress < 0 || _cursor.isNull(_cursorIndexOfRowLegalAddress)) {
              _row_legalAddress = null;
            } else {
              _row_legalAddress = _cursor.getString(_cursorIndexOfRowLegalAddress);
            }
            final int _cursorIndexOfRowStreetAddress = CursorUtil.getColumnIndex(_cursor, "StreetAddress");
            final String _row_streetAddress;
            if (_cursorIndexOfRowStreetAddress < 0 || _cursor.isNull(_cursorIndexOfRowStreetAddress)) {
              _row_streetAddress = null;
            } else {
              _row_streetAddress = _cursor.getString(_cursorIndexOfRowStreetAddress);
            }
            final int _cursorIndexOfRowAddress1 = CursorUtil.getColumnIndex(_cursor, "Address_1");
            final String _row_address1;
            if (_cursorIndexOfRowAddress1 < 0 || _cursor.isNull(_cursorIndexOfRowAddress1)) {
              _row_address1 = null;
            } else {
              _row_address1 = _cursor.getString(_cursorIndexOfRowAddress1);
            }
            final int _cursorIndexOfRowAddress2 = CursorUtil.getColumnIndex(_cursor, "Address_2");
            final String _row_address2;
            if (_cursorIndexOfRowAddress2 < 0 || _cursor.isNull(_cursorIndexOfRowAddress2)) {
              _row_address2 = null;
            } else {
              _row_address2 = _cursor.getString(_cursorIndexOfRowAddress2);
            }
            final int _cursorIndexOfRowAddress3 = CursorUtil.getColumnIndex(_cursor, "Address_3");
            final String _row_address3;
            if (_cursorIndexOfRowAddress3 < 0 || _cursor.isNull(_cursorIndexOfRowAddress3)) {
              _row_address3 = null;
            } else {
              _row_address3 = _cursor.getString(_cursorIndexOfRowAddress3);
            }
            final int _cursorIndexOfRowAddress4 = CursorUtil.getColumnIndex(_cursor, "Address_4");
            final String _row_address4;
            if (_cursorIndexOfRowAddress4 < 0 || _cursor.isNull(_cursorIndexOfRowAddress4)) {
              _row_address4 = null;
            } else {
              _row_address4 = _cursor.getString(_cursorIndexOfRowAddress4);
            }
            final int _cursorIndexOfRowCustomerISIS = CursorUtil.getColumnIndex(_cursor, "Customer_ISIS");
            final String _row_customerISIS;
            if (_cursorIndexOfRowCustomerISIS < 0 || _cursor.isNull(_cursorIndexOfRowCustomerISIS)) {
              _row_customerISIS = null;
            } else {
              _row_customerISIS = _cursor.getString(_cursorIndexOfRowCustomerISIS);
            }
            final int _cursorIndexOfRowTimeInTT = CursorUtil.getColumnIndex(_cursor, "TimeInTT");
            final Integer _row_timeInTT;
            if (_cursorIndexOfRowTimeInTT < 0 || _cursor.isNull(_cursorIndexOfRowTimeInTT)) {
              _row_timeInTT = null;
            } else {
              _row_timeInTT = _cursor.getInt(_cursorIndexOfRowTimeInTT);
            }
            final int _cursorIndexOfRowRecTimeBeg = CursorUtil.getColumnIndex(_cursor, "RecTimeBeg");
            final String _row_recTimeBeg;
            if (_cursorIndexOfRowRecTimeBeg < 0 || _cursor.isNull(_cursorIndexOfRowRecTimeBeg)) {
              _row_recTimeBeg = null;
            } else {
              _row_recTimeBeg = _cursor.getString(_cursorIndexOfRowRecTimeBeg);
            }
            final int _cursorIndexOfRowRecTimeEnd = CursorUtil.getColumnIndex(_cursor, "RecTimeEnd");
            final String _row_recTimeEnd;
            if (_cursorIndexOfRowRecTimeEnd < 0 || _cursor.isNull(_cursorIndexOfRowRecTimeEnd)) {
              _row_recTimeEnd = null;
            } else {
              _row_recTimeEnd = _cursor.getString(_cursorIndexOfRowRecTimeEnd);
            }
            final int _cursorIndexOfRowLatitude = CursorUtil.getColumnIndex(_cursor, "Latitude");
            final Double _row_latitude;
            if (_cursorIndexOfRowLatitude < 0 || _cursor.isNull(_cursorIndexOfRowLatitude)) {
              _row_latitude = null;
            } else {
              _row_latitude = _cursor.getDouble(_cursorIndexOfRowLatitude);
            }
            final int _cursorIndexOfRowLongitude = CursorUtil.getColumnIndex(_cursor, "Longitude");
            final Double _row_longitude;
            if (_cursorIndexOfRowLongitude < 0 || _cursor.isNull(_cursorIndexOfRowLongitude)) {
              _row_longitude = null;
            } else {
              _row_longitude = _cursor.getDouble(_cursorIndexOfRowLongitude);
            }
            final int _cursorIndexOfRowRetailerId = CursorUtil.getColumnIndex(_cursor, "RetailerId");
            final String _row_retailerId;
            if (_cursorIndexOfRowRetailerId < 0 || _cursor.isNull(_cursorIndexOfRowRetailerId)) {
              _row_retailerId = null;
            } else {
              _row_retailerId = _cursor.getString(_cursorIndexOfRowRetailerId);
            }
            final int _cursorIndexOfRowAssortFormat = CursorUtil.getColumnIndex(_cursor, "Assortformat");
            final String _row_assortFormat;
            if (_cursorIndexOfRowAssortFormat < 0 || _cursor.isNull(_cursorIndexOfRowAssortFormat)) {
              _row_assortFormat = null;
            } else {
              _row_assortFormat = _cursor.getString(_cursorIndexOfRowAssortFormat);
            }
            final int _cursorIndexOfRowBranchID = CursorUtil.getColumnIndex(_cursor, "BranchID");
            final String _row_branchID;
            if (_cursorIndexOfRowBranchID < 0 || _cursor.isNull(_cursorIndexOfRowBranchID)) {
              _row_branchID = null;
            } else {
              _row_branchID = _cursor.getString(_cursorIndexOfRowBranchID);
            }
            final int _cursorIndexOfRowBranchName = CursorUtil.getColumnIndex(_cursor, "BranchName");
            final String _row_branchName;
            if (_cursorIndexOfRowBranchName < 0 || _cursor.isNull(_cursorIndexOfRowBranchName)) {
              _row_branchName = null;
            } else {
              _row_branchName = _cursor.getString(_cursorIndexOfRowBranchName);
            }
            final int _cursorIndexOfRowCustomer = CursorUtil.getColumnIndex(_cursor, "Customer");
            final String _row_customer;
            if (_cursorIndexOfRowCustomer < 0 || _cursor.isNull(_cursorIndexOfRowCustomer)) {
              _row_customer = null;
            } else {
              _row_customer = _cursor.getString(_cursorIndexOfRowCustomer);
            }
            final int _cursorIndexOfRowRD = CursorUtil.getColumnIndex(_cursor, "RD");
            final String _row_RD;
            if (_cursorIndexOfRowRD < 0 || _cursor.isNull(_cursorIndexOfRowRD)) {
              _row_RD = null;
            } else {
              _row_RD = _cursor.getString(_cursorIndexOfRowRD);
            }
            final int _cursorIndexOfRowRD_ISIS = CursorUtil.getColumnIndex(_cursor, "RD_ISIS");
            final String _row_RD_ISIS;
            if (_cursorIndexOfRowRD_ISIS < 0 || _cursor.isNull(_cursorIndexOfRowRD_ISIS)) {
              _row_RD_ISIS = null;
            } else {
              _row_RD_ISIS = _cursor.getString(_cursorIndexOfRowRD_ISIS);
            }
            final int _cursorIndexOfRowSegment = CursorUtil.getColumnIndex(_cursor, "Segment");
            final String _row_segment;
            if (_cursorIndexOfRowSegment < 0 || _cursor.isNull(_cursorIndexOfRowSegment)) {
              _row_segment = null;
            } else {
              _row_segment = _cursor.getString(_cursorIndexOfRowSegment);
            }
            final int _cursorIndexOfRowRecDays = CursorUtil.getColumnIndex(_cursor, "RecDays");
            final Integer _row_recDays;
            if (_cursorIndexOfRowRecDays < 0 || _cursor.isNull(_cursorIndexOfRowRecDays)) {
              _row_recDays = null;
            } else {
              _row_recDays = _cursor.getInt(_cursorIndexOfRowRecDays);
            }
            final int _cursorIndexOfRowRecurrence = CursorUtil.getColumnIndex(_cursor, "Recurrence");
            final Integer _row_recurrence;
            if (_cursorIndexOfRowRecurrence < 0 || _cursor.isNull(_cursorIndexOfRowRecurrence)) {
              _row_recurrence = null;
            } else {
              _row_recurrence = _cursor.getInt(_cursorIndexOfRowRecurrence);
            }
            final int _cursorIndexOfRowChannelSaleID = CursorUtil.getColumnIndex(_cursor, "ChannelSaleID");
            final String _row_channelSaleID;
            if (_cursorIndexOfRowChannelSaleID < 0 || _cursor.isNull(_cursorIndexOfRowChannelSaleID)) {
              _row_channelSaleID = null;
            } else {
              _row_channelSaleID = _cursor.getString(_cursorIndexOfRowChannelSaleID);
            }
            final int _cursorIndexOfRowWasVisitThisMonth = CursorUtil.getColumnIndex(_cursor, "wasVisitThisMonth");
            final Boolean _row_wasVisitThisMonth;
            final Integer _row_wasVisitThisMonth_int;
            if (_cursorIndexOfRowWasVisitThisMonth < 0 || _cursor.isNull(_cursorIndexOfRowWasVisitThisMonth)) {
              _row_wasVisitThisMonth_int = null;
            } else {
              _row_wasVisitThisMonth_int = _cursor.getInt(_cursorIndexOfRowWasVisitThisMonth);
            }
            // Same Boolean rule as getAll: nonzero is true, 0 is false, and NULL or a missing
            // column is null.
            _row_wasVisitThisMonth = _row_wasVisitThisMonth_int == null ? null : _row_wasVisitThisMonth_int != 0;
            final int _cursorIndexOfRowBanner = CursorUtil.getColumnIndex(_cursor, "Banner");
            final String _row_banner;
            if (_cursorIndexOfRowBanner < 0 || _cursor.isNull(_cursorIndexOfRowBanner)) {
              _row_banner = null;
            } else {
              _row_banner = _cursor.getString(_cursorIndexOfRowBanner);
            }
            final int _cursorIndexOfRowSyncWithoutRoute = CursorUtil.getColumnIndex(_cursor, "SyncWithoutRoute");
            final int _row_syncWithoutRoute;
            // A primitive field, so a missing column defaults to 0.
            _row_syncWithoutRoute = _cursorIndexOfRowSyncWithoutRoute >= 0 ? _cursor.getInt(_cursorIndexOfRowSyncWithoutRoute) : 0;
            final int _cursorIndexOfRowRetailerName = CursorUtil.getColumnIndex(_cursor, "RetailerName");
            final String _row_retailerName;
            if (_cursorIndexOfRowRetailerName < 0 || _cursor.isNull(_cursorIndexOfRowRetailerName)) {
              _row_retailerName = null;
            } else {
              _row_retailerName = _cursor.getString(_cursorIndexOfRowRetailerName);
            }
            final int _cursorIndexOfRowChannelSaleName = CursorUtil.getColumnIndex(_cursor, "ChannelSaleName");
            final String _row_channelSaleName;
            if (_cursorIndexOfRowChannelSaleName < 0 || _cursor.isNull(_cursorIndexOfRowChannelSaleName)) {
              _row_channelSaleName = null;
            } else {
              _row_channelSaleName = _cursor.getString(_cursorIndexOfRowChannelSaleName);
            }
            final int _cursorIndexOfRowTerritorialFeatureId = CursorUtil.getColumnIndex(_cursor, "TerritorialFeatureId");
            final Integer _row_territorialFeatureId;
            if (_cursorIndexOfRowTerritorialFeatureId < 0 || _cursor.isNull(_cursorIndexOfRowTerritorialFeatureId)) {
              _row_territorialFeatureId = null;
            } else {
              _row_territorialFeatureId = _cursor.getInt(_cursorIndexOfRowTerritorialFeatureId);
            }
            final int _cursorIndexOfRowPhotoUrl = CursorUtil.getColumnIndex(_cursor, "PhotoUrl");
            final String _row_photoUrl;
            if (_cursorIndexOfRowPhotoUrl < 0 || _cursor.isNull(_cursorIndexOfRowPhotoUrl)) {
              _row_photoUrl = null;
            } else {
              _row_photoUrl = _cursor.getString(_cursorIndexOfRowPhotoUrl);
            }
            final int _cursorIndexOfRowObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
            final String _row_objectId;
            if (_cursorIndexOfRowObjectId < 0 || _cursor.isNull(_cursorIndexOfRowObjectId)) {
              _row_objectId = null;
            } else {
              _row_objectId = _cursor.getString(_cursorIndexOfRowObjectId);
            }
            final int _cursorIndexOfRowFormatId = CursorUtil.getColumnIndex(_cursor, "formatId");
            final String _row_formatId;
            if (_cursorIndexOfRowFormatId < 0 || _cursor.isNull(_cursorIndexOfRowFormatId)) {
              _row_formatId = null;
            } else {
              _row_formatId = _cursor.getString(_cursorIndexOfRowFormatId);
            }
            final int _cursorIndexOfRowRegionId = CursorUtil.getColumnIndex(_cursor, "regionId");
            final String _row_regionId;
            if (_cursorIndexOfRowRegionId < 0 || _cursor.isNull(_cursorIndexOfRowRegionId)) {
              _row_regionId = null;
            } else {
              _row_regionId = _cursor.getString(_cursorIndexOfRowRegionId);
            }
            final PointsOfSaleEntity _row = new PointsOfSaleEntity(_row_id, _row_name, _row_legalAddress, _row_streetAddress, _row_address1, _row_address2, _row_address3, _row_address4, _row_customerISIS, _row_timeInTT, _row_recTimeBeg, _row_recTimeEnd, _row_latitude, _row_longitude, _row_retailerId, _row_assortFormat, _row_branchID, _row_branchName, _row_customer, _row_RD, _row_RD_ISIS, _row_segment, _row_recDays, _row_recurrence, _row_channelSaleID, _row_wasVisitThisMonth, _row_banner, _row_syncWithoutRoute, _row_retailerName, _row_channelSaleName, _row_territorialFeatureId, _row_photoUrl, _row_objectId, _row_formatId, _row_regionId);
            _result = _row;
          } else {
            // A null emission here means no row had that ExtID at the time of this run.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<String>> getNotSyncPointsInLimit(final int limit) {
    // DISTINCT collapses repeated extId values before LIMIT counts them, so limit 5 yields at most
    // 5 different ids.
    final String _sql = "SELECT DISTINCT extId FROM PointsOfSale WHERE isNotSync = 1 LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as an integer argument rather than written into the SQL; in SQLite a
    // negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PointsOfSale"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Only column 0, extId, is selected, so it is read by position; a NULL id is kept as a
            // null list element.
            if (0 < 0 || _cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getTwinIdsByAllPoints() {
    // Compares anyPriceGroup with the text '1', so only rows whose stored value equals that
    // literal are returned.
    final String _sql = "SELECT ExtID FROM PointsOfSale WHERE anyPriceGroup = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Blocking read: it fails fast when called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getTwinIdsByPointsAndRoute() {
    // The INNER JOIN drops points that have no SalerRoutes row. Without DISTINCT, a point joined
    // to three route rows is returned three times.
    final String _sql = "SELECT ExtID FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId WHERE isImportant = '1' AND anyGroup = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getTwinIdsByPointsInRouteAndDraftDocs() {
    // Every join can multiply rows. A point with 2 route rows and one twin holding 3 unsent order
    // headers appears 2 × 3 = 6 times.
    final String _sql = "SELECT ExtID FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId INNER JOIN Twins t ON t.TTExtID = PointsOfSale.ExtID INNER JOIN OrderHeaders oh ON oh.TwinID = t.ID WHERE oh.Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getExtIds() {
    // Only points present in SalerRoutes are returned, once for each matching route row.
    final String _sql = "SELECT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getTerritorialFeatureIdsByPoints(final List<String> pointIds) {
    // The IN list is built at call time with one placeholder per id. For example 3 ids give `in
    // (?,?,?)`, bound as arguments 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select territorialFeatureId from PointsOfSale where extId in (");
    final int _inputSizePointIds = pointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePointIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizePointIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids are bound in list order; a null element binds NULL, which matches no row.
    for (String _item : pointIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        // Read as a primitive int with no null check; the result may hold duplicates, because
        // nothing removes repeated territorialFeatureId values.
        _item = 0 >= 0 ? _cursor.getInt(0) : 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getTerritorialFeatureIdsByPointsInRoute() {
    // DISTINCT yields each territorialFeatureId once across all points that have route rows; the
    // extra whitespace around the SQL has no effect.
    final String _sql = "         select distinct territorialFeatureId from PointsOfSale         INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId     ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        _item = 0 >= 0 ? _cursor.getInt(0) : 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getPointIdsByBlockedDocs() {
    // DISTINCT keeps one entry per point, even when it has several unsent headers across its
    // twins.
    final String _sql = "SELECT DISTINCT ExtID FROM PointsOfSale JOIN Twins t ON t.TTExtID = PointsOfSale.ExtID JOIN OrderHeaders oh ON oh.TwinID = t.ID WHERE oh.Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getExtIdsByRoutesInCurrentDateAndDraftDocs() {
    // The LEFT JOINs keep route points that have no twin or no order header (oh.ID IS NULL), plus
    // points with an unsent header. A point whose headers are all sent is dropped. With no
    // DISTINCT, a point with two unsent headers appears twice.
    final String _sql = "SELECT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId LEFT JOIN Twins t ON t.TTExtID = PointsOfSale.ExtID LEFT JOIN OrderHeaders oh ON oh.TwinID = t.ID WHERE oh.ID IS NULL OR oh.Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getExtIdsBySalerRoutesAndDraftDocs() {
    // Same filter as getExtIdsByRoutesInCurrentDateAndDraftDocs, but with DISTINCT, so each
    // qualifying point appears once.
    final String _sql = "SELECT DISTINCT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId LEFT JOIN Twins t ON t.TTExtID = PointsOfSale.ExtID LEFT JOIN OrderHeaders oh ON oh.TwinID = t.ID WHERE oh.ID IS NULL OR oh.Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getExtIdsBySalerRoutes() {
    // Only route rows where isImportant equals the text '1' qualify; a point listed in several
    // such rows repeats.
    final String _sql = "SELECT extId FROM PointsOfSale INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId  WHERE isImportant = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getListForFilteredFiled(final SupportSQLiteQuery query) {
    // The caller builds the query and still owns it, so it is run as given and never released
    // here. Nothing observes its tables.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only the first result column is read, as a string; any further columns in the caller's
        // query are ignored.
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void updateSyncWithoutRouteByValueAndExtIds(final int isSyncWithoutRoute, final List<String> extIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE PointsOfSale SET syncWithoutRoute = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE extId in (");
    final int _inputSizeExtIds = extIds.size();
    // The statement is compiled fresh on each call, because the number of placeholders follows the
    // list size. For example 2 ids give `= ? WHERE extId in (?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeExtIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The new value takes argument 1, so the ids start at argument 2.
    _stmt.bindLong(_argIndex, isSyncWithoutRoute);
    _argIndex++;
    for (String _item : extIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // A single statement updates every listed point inside the transaction; ids with no row are
      // skipped without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePointOfSaleInfo(final String pointOfSaleExtId, final String name, final String streetAddress, final String regionId, final String formatId, final String qrCode) {
    __db.assertNotSuspendingTransaction();
    // The six bindings below must follow the SQL order: name, streetAddress, regionId, formatId,
    // qrCode, then the extId key.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointOfSaleInfo.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex++;
    if (streetAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, streetAddress);
    }
    _argIndex++;
    if (regionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, regionId);
    }
    _argIndex++;
    if (formatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formatId);
    }
    _argIndex++;
    if (qrCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, qrCode);
    }
    _argIndex++;
    // The key comes last; a null pointOfSaleExtId matches no row, so nothing changes.
    if (pointOfSaleExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        // Updates every row whose extId matches, which can be none.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned in the outer finally, so the shared statement is freed on every path, failures
      // included.
      __preparedStmtOfUpdatePointOfSaleInfo.release(_stmt);
    }
  }

  @Override
  public List<String> getChanelSalesInPoints() {
    // Returns the distinct formatId values of points on a route. A point without a formatId adds a
    // single null entry.
    final String _sql = "SELECT distinct  formatId FROM PointsOfSale 	INNER JOIN SalerRoutes ON PointsOfSale.ExtID = SalerRoutes.ttExtId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertList(final List<PointsOfSaleEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction with REPLACE semantics; a failure on any
      // element keeps none of them.
      __insertionAdapterOfPointsOfSaleEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PointsOfSaleEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row that was written. Under REPLACE a colliding row is deleted
      // first, so this is the id of the new row.
      final long _result = __insertionAdapterOfPointsOfSaleEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // Returned inside the try block; the finally block still ends the transaction after
      // setTransactionSuccessful has marked it for commit.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPointsOfSaleTable() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and always returned by the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPointsOfSaleTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // Deletes every point row; the Flow queries that observe PointsOfSale are invalidated and
        // then emit empty results.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPointsOfSaleTable.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Booleans and numbers are bound directly, so no type converters are listed.
    return Collections.emptyList();
  }
}
