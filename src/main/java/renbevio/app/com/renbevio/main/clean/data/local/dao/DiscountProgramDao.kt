/*
 * Stores discount programs together with their link, order amount and payment delay rows, and
 * works out which discount items in orders still apply. A program is written as one entity through
 * insert and removed table by table through clearDiscountProgram. Raw queries built by callers
 * read discount results. The other queries delete OrderItems rows tied to a program and form,
 * compare them with the DiscountProgramResultTemp rows saved by saveAllDiscountProducts, and list
 * the promo ids used or unused in a visit.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import android.annotation.SuppressLint

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramShortDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable

import kotlinx.coroutines.flow.Flow

@Dao
interface DiscountProgramDao {
    /**
     * RawQuery runs caller-built SQL that Room cannot check at build time; result columns are
     * mapped to DiscountProgramDto fields by name.
     */
    @SuppressLint("RestrictedApi")
    @RawQuery
    fun getDiscount(query: SupportSQLiteQuery): List<DiscountProgramDto>

    /**
     * Returns null when the raw query yields no row.
     */
    @SuppressLint("RestrictedApi")
    @RawQuery
    fun getDiscountProgramTT(query: SupportSQLiteQuery): DiscountProgramTT?

    @SuppressLint("RestrictedApi")
    @RawQuery
    fun getLinks(query: SupportSQLiteQuery): List<DiscountProgramTargetsDto>

    /**
     * Filters on program, form and product; the order is involved only through the IN
     * subquery, whose rows are removed.
     */
    @Transaction
    @Query("DELETE FROM OrderItems " +
            "WHERE discountProgramUid = :discountProgramId " +
            "AND promoTabFormId = :formId " +
            "AND productUid IN (:productsIds) " +
            "AND uid IN (SELECT ID FROM OrderItems WHERE orderHeaderID =:orderHeaderId AND productUid IN (:productsIds))")
    fun removeDiscountProducts(orderHeaderId: String, discountProgramId: String, formId: String, productsIds: Array<String>)

    /**
     * Removes every item of the order that was added under this program and form, whatever the
     * product.
     */
    @Transaction
    @Query("DELETE FROM OrderItems " +
            "WHERE discountProgramUid = :discountProgramId " +
            "AND promoTabFormId = :formId " +
            "AND orderHeaderID =:orderHeaderId")
    fun removeAllDiscountProducts(orderHeaderId: String, discountProgramId: String, formId: String)

    /**
     * Saves computed discount results; REPLACE overwrites a result with the same key, and
     * clearDiscountItemsWithoutOrder and getActiveShortDiscountsByOrderId read these rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllDiscountProducts(products: List<DiscountProgramResultTemp>)

    /**
     * Runs as one transaction: the program row first, then each link, order amount and payment
     * delay row, so a failure on any row rolls back all of them. The returned value is the rowid
     * of the program row.
     */
    @Transaction
    suspend fun insert(entity: DiscountProgramEntity): Long {
        val item = insertProgramTable(entity.discountProgram)
        entity.linkList.forEach {
            insertProgramLinks(it)
        }
        entity.orderAmountList.forEach {
            insertProgramOrderAmountTable(it)
        }
        entity.delayList.forEach {
            insertProgramPaymentDelayTable(it)
        }
        return item
    }

    /**
     * Writes only program rows; unlike insert, it adds no link, order amount or payment delay
     * rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<DiscountProgramTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramTable(programTable: DiscountProgramTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramLinks(programLinksTable: DiscountProgramLinksTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramOrderAmountTable(orderAmountTable: DiscountProgramOrderAmountTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramPaymentDelayTable(paymentDelayTable: DiscountProgramPaymentDelayTable): Long

    /** Deletes all rows from the discount program tables. */
    suspend fun clearDiscountProgram() {
        clearDiscountProgramTable()
        clearDiscountProgramLinksTable()
        clearDiscountProgramOrderAmountTable()
        clearDiscountProgramPaymentDelayTable()
    }

    @Query("DELETE FROM DiscountProgram")
    suspend fun clearDiscountProgramTable()

    @Query("DELETE FROM DiscountProgramLinks")
    suspend fun clearDiscountProgramLinksTable()

    @Query("DELETE FROM DiscountProgramOrderAmount")
    suspend fun clearDiscountProgramOrderAmountTable()

    @Query("DELETE FROM DiscountProgramPaymentDelay")
    suspend fun clearDiscountProgramPaymentDelayTable()

    /**
     * Deletes the order's discount items whose product is not among the discountedProductID values
     * saved for this order and the item's program. Items whose discountProgramUid or
     * promoTabFormId is NULL are kept.
     */
    @Query("""
        DELETE FROM OrderItems 
        WHERE orderHeaderID =:orderHeaderId 
        AND discountProgramUid IS NOT NULL 
        AND promoTabFormId IS NOT NULL 
        AND productUid 
            NOT IN 
        (SELECT discountedProductID FROM DiscountProgramResultTemp 
            WHERE orderHeaderID =:orderHeaderId 
            AND discountProgramId = discountProgramUid 
            AND promoTabFormId = promoTabFormId)
    """)
    fun clearDiscountItemsWithoutOrder(orderHeaderId: String)

    /**
     * DISTINCT removes identifiers repeated across forms, and an empty id list returns an empty
     * list.
     */
    @Query("SELECT DISTINCT discountProductIdentifier FROM PromoTxtReasons WHERE twinId IN (:promoIds)")
    fun loadDiscountNamesByIds(promoIds: List<String>): List<String>

    /**
     * Lists the DataPromoId of each order in the visit that has program items, whose promo id is
     * not a QuestHeader id, and whose item barcode does not contain the form's screen identifier.
     * When the form has no identifier, the fixed fallback pattern is used instead. If the form has
     * no PromoTxtReasons row, the comparison is NULL and that order is not listed.
     */
    @Transaction
    @Query("""SELECT DISTINCT OrderHeader.DataPromoId 
  FROM OrderItems 
  LEFT JOIN OrderHeader ON OrderItems.OrderHeaderId = OrderHeader.ID 
	WHERE visitId = :visitId 
    AND discountProgramUid IS NOT NULL 
    AND DataPromoId IS NOT NULL 
    AND OrderHeader.DataPromoId 
        NOT IN (SELECT QuestHeader.id FROM QuestHeader)
    AND (Select barcode 
			from products 
        	where products.uid = OrderItems.productUid 
            order by case when is_box = 1 then '1' when length(barcode)>=12 
        	then '2' || substr(barcode, -12) else '3' || substr(barcode, -12) end 
        limit 1
    ) NOT LIKE
        (SELECT ifnull('%' || screenDiscountIdentifier || '%', '%ШК продукта%') FROM PromoTxtReasons WHERE twinId = promoTabFormId
        )
    """)
    /**
     * One barcode is tested per product, picked by sort key: a box barcode gets '1'; any other
     * barcode gets '2' if it is 12 or more characters long and '3' otherwise, followed by its last
     * 12 characters. So for a product with a box barcode and a 13-character barcode, the box one
     * is tested.
     */
    fun getUnusedDiscountsInVisit(visitId: String): List<String>

    @Query("SELECT DISTINCT DataPromoId FROM OrderHeader " +
    "WHERE DataPromoId IN (:docId) " +
    "AND ID IN (SELECT DISTINCT OrderHeaderID FROM OrderItems " +
    "WHERE OrderHeader.ID = OrderHeaderID AND discountProgramUid IS NOT NULL)")
    /**
     * docId binds a single value, so the result holds that id when some order with that
     * DataPromoId has an item with a program uid, and is empty otherwise.
     */
    fun getUsedProgramWithDiscountQuestHeader(docId: String): List<String>

    /**
     * Pairs each saved result of the order with the order items carrying the same discount uid. It
     * adds the form's screen identifier from PromoTxtReasons and the item barcode as the scanned
     * code.
     */
    @Transaction
    @Query("""SELECT DISTINCT promoTabFormId, 
    (SELECT DISTINCT screenDiscountIdentifier FROM PromoTxtReasons 
        WHERE PromoTxtReasons.twinId = promoTabFormId 
    ) screenDiscountIdentifier, 
    DiscountProgramResultTemp.discountUid, title, freeQty, 
    discountedProductId, OrderItems.barcode AS discountedProductScanCode 
    FROM DiscountProgramResultTemp, OrderItems 
    WHERE orderHeaderId =:orderHeaderId 
    AND orderHeaderId = OrderItems.orderHeaderID 
    AND DiscountProgramResultTemp.discountUid = OrderItems.discountProgramUid 
    AND (SELECT extId FROM Products WHERE Products.uid = product )
    """)
    fun getActiveShortDiscountsByOrderId(orderHeaderId: String): List<DiscountProgramShortDto>

    /**
     * The Flow emits the full program list again after any change to DiscountProgram or its
     * links, order amount or payment delay rows.
     */
    @Query("SELECT * FROM DiscountProgram")
    fun getAll(): Flow<List<DiscountProgramEntity>>

    @Query("SELECT * FROM DiscountProgram WHERE uid IN (:discountId)")
    fun getById(discountId: String): Flow<DiscountProgramEntity>
}
