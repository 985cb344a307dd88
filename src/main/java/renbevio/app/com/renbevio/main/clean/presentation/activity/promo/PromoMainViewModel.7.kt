package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.database.DatabaseUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoConditionItemsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderPromo
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

class PromoMainViewModel() : ViewModel() {
    private var promoTabViewController: PromoTabViewController? = null

    private val tempOrderPromoDao = Db.getInstance().getAppDatabase().tempOrderPromoDao()
    private val tempOrderItemsDao = Db.getInstance().getAppDatabase().tempOrderItemsDao()

    private val _promoData = MutableLiveData<List<PromoActionDataView>>()

    private val activeGroup: LiveData<PromoSelectController> = MutableLiveData()

    private var form: String? = null

    private var isFirstForm = false

    private val logicManager = PromoGroupLogicManager(
        form = form,
        isFirstForm = isFirstForm
    )

    fun isConditionComplete(condition: PromoConditionItemsDto): Boolean {
        return logicManager.isConditionComplete(condition)
    }

    fun isGroupConditionsComplete(): Boolean {
        // Returns false when no group is active.
        return if (activeGroup.value != null) {
            logicManager.isGroupConditionsComplete(activeGroup.value!!.promoGroupDto)
        } else false
    }

    fun savePromoAction(): Boolean {
        val getSelectedBenefit= getSelectedBenefitGroup(benefitGroups)
        // Without a selected benefit, nothing is deleted or written.
        if (getSelectedBenefit == null) {
            val msg = "Benefit not selected!"
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(RenbevioContext.getInstance().context, msg, duration)
            toast.show()
            return false
        }

        val selectedCondition = promoTabViewController?.activeController?.promoGroupDto?.promoGroupConditions
        if (selectedCondition == null) {
            val msg = "Condition not selected!"
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(RenbevioContext.getInstance().context, msg, duration)
            toast.show()
            return false
        }
        // Returns false without a message when no group dto is found.
        val promoGroupDto = getSelectedGroupDto() ?: return false
        val promoId = promoGroupDto.promoGroup.promoId
        val promoGroupId = promoGroupDto.promoGroup.promoGroupId

        val conditionId = this.selectedCondition?.conditionEntity?.id ?: ""

        // Counts fall back to -1 and are only logged, around each delete and insert step.
        val tempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "BeforeDeletePromoTempOrderItems", "$tempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        // сохраняем список записей которых мы удалим позиции промо
        // если стоит настройка замечать ручные скидки на промо позиции
        val tmpRowsFromOrdersByPromoCondition = if (LocalSettings.getDiscountMaxValue() > 0.0) {
            tempOrderItemsDao.loadOnlyOrderedPromoWithHandDiscountByConditionId(conditionId)
        } else emptyList()

        val tmpRowsFromOrdersByPromoGift = if (LocalSettings.getDiscountMaxValue() > 0.0) {
            tempOrderItemsDao.loadOnlyOrderedPromoWithHandDiscountByBenefitId(getSelectedBenefit.promoGroupBenefitEntity.id)
        } else emptyList()

        // With several groups allowed, only this group's rows are cleared. Otherwise every row of
        // the whole promo action is cleared, in both forms.
        if(isEnableUseSeveralGroup()){
            tempOrderItemsDao.deleteByPromoGroupIdAndForm(promoGroupId, "I")
            tempOrderItemsDao.deleteByPromoGroupIdAndForm(promoGroupId, "II")
        }else{
            tempOrderItemsDao.deleteByPromoActionIdAndFormI(promoId)
            tempOrderItemsDao.deleteByPromoActionIdAndFormII(promoId)
        }
        // noForm is the other price form. Inserts set this form's columns and copy the other
        // form's columns from the source row unchanged.
        val noForm = if (form == "I") "II" else "I"
        val afterDeleteTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "AfterDeletePromoTempOrderItems", "$afterDeleteTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        val isAutoAddActionBenefit = getSelectedBenefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId
        // Row IDs continue from the current max ID, with 0 given as the fallback. One counter is
        // shared by the condition loop and the gift loop, so rows added in this call get distinct
        // IDs.
        var i = Db.getInstance()
            .getDataIntValue("SELECT max(ID) FROM TempOrderItems", 0)
        val usedProductsBySearch = mutableSetOf<String>()
        val promoGroupTempRows = mutableListOf<TempOrderPromo>()

        // A product listed in several conditions is added only once, by its first occurrence.
        // Products with a tmpInPromo of 0 or less are skipped.
        selectedCondition.forEach { condition ->
            condition.conditionProducts.forEach { item ->
                // если продукт уже не присутствует в группе
                if (!usedProductsBySearch.contains(item.productId) && item.tmpInPromo > 0) {
                    usedProductsBySearch.add(item.productId)
                    i += 1

                    val promoProductRowId = UUID.randomUUID().toString()

                    // Rounds to 3 places half-up first, then up to 2 places, so binary noise past
                    // the third digit cannot add a cent. For example, 0.1 as a double is slightly
                    // above 0.1; rounding up straight away gives 0.11, but this gives 0.100 and
                    // then 0.10. A real fraction still rounds up: 12.3441 becomes 12.344 and then
                    // 12.35.
                    var price = BigDecimal(item.price).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toDouble()
                    val orderPrice = BigDecimal(item.price).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toDouble()
                    var discountValue = 0.0

                    // Only discount benefits are matched to condition products. A product that is
                    // both a condition and a gift gets its discounted price on this one row, and
                    // the gift loop skips it.
                    val giftInCondition = if (isAutoAddActionBenefit) {
                        getSelectedBenefit.benefitProductsMap[item.productId]
                    } else null

                    if (giftInCondition != null) {
                        // цена со скидкой
                        val discount = getSelectedBenefit.benefitProductsMap[item.productId]
                        discountValue = discount?.discount ?: 0.0
                        price = BigDecimal(giftInCondition.newPrice)
                            .setScale(3, RoundingMode.HALF_UP)
                            .setScale(2, RoundingMode.UP).toDouble()
                    }

                    // Quantities on the plain order row are updated before it is copied. The promo
                    // row then carries the new OrdersI and OrdersII of the other form.
                    val query =
                        """
                        UPDATE TempOrderItems 
                            SET OrdersI = ${item.inOrderI}, OrdersII = ${item.inOrderII}
                        WHERE productExtID = ${sqlLiteral(item.productId)} AND tradePromoReason IS ${OrderReasonTypes.ORDER.id}
                        """

                    Db.getInstance().execSQL(query)

                    val tmpPromoRowByOrderProduct = tmpRowsFromOrdersByPromoCondition.firstOrNull { it.productExtID == item.productId }
                    // When no earlier row matches, handDiscount is null and is written into the
                    // SQL as null. coalesce then keeps the DiscountHand value of the copied order
                    // row.
                    val handDiscount = if(isFirstForm)tmpPromoRowByOrderProduct?.discountHandI else tmpPromoRowByOrderProduct?.discountHandII

                    // Copies the product's plain order row (ORDER reason, first match only) and
                    // overrides price, quantity, promo id and reason. When the product has no such
                    // row, the SELECT returns nothing and no row is inserted, but the
                    // TempOrderPromo record below is still collected.
                    val query2 = "INSERT INTO TempOrderItems\n" +
                            " (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, \n" +
                            " Price$form, Price$noForm,\n" +
                            " PriceBasic,\n" +
                            " RowSumI, RowSumII, EAN, \n" +
                            " Discount$form, Discount$noForm, \n" +
                            " PromoActionId$form, PromoActionId$noForm, \n" +
                            " Orders$form, Orders$noForm,\n" +
                            " TradePromoReason," +
                            " DiscountHand$form," +
                            " DiscountHand$noForm," +
                            " DiscountPromo$form," +
                            " DiscountPromo$noForm)" +
                            " SELECT $i AS ID, '$promoProductRowId'," +
                            " OrderHeaderID, ProductExtID, \n" +
                            "   Name, Amount, \n" +
                            "   $price AS Price$form, \n" +
                            "   Price$noForm, \n" +
                            "   $orderPrice," +
                            " 0 AS RowSumI, 0 AS RowSumII, EAN, \n" +
                            "   0 AS Discount$form, Discount$noForm," +
                            " ${sqlLiteral(promoId)} AS PromoActionId$form, \n" +
                            "   PromoActionId$noForm, \n" +
                            "   ${item.tmpInPromo} AS Orders$form," +
                            " Orders$noForm," +
                            " ${OrderReasonTypes.NEED_SET.id} AS TradePromoReason," +
                            " coalesce($handDiscount, DiscountHand$form)" +
                            " AS DiscountHand$form," +
                            " DiscountHand$noForm," +
                            " $discountValue" +
                            " AS DiscountPromo$form," +
                            " DiscountPromo$noForm" +
                            " FROM TempOrderItems" +
                            " WHERE ProductExtID = ${sqlLiteral(item.productId)} AND TradePromoReason IS ${OrderReasonTypes.ORDER.id}" +
                            " LIMIT 1"

                    Db.getInstance().execSQL(query2)
                    Db.getInstance()
                        .saveLog(
                            "PromoMainVM.savePromoAction",
                            "Add_TempOrderPromo_by_condition",
                            "newUUID: $promoProductRowId promoActionId: $promoId conditionId: $conditionId promoGroupId $promoGroupId"
                        )

                    val tempOrderPromo = TempOrderPromo(
                        promoProductRowId = promoProductRowId,
                        promoGroupId = promoGroupId,
                        promoConditionId = condition.conditionEntity.id,
                        promoGiftId = if (discountValue > 0) getSelectedBenefit.promoGroupBenefitEntity.id else null,
                        quantity = item.tmpInPromo,
                        newPrice = price,
                        discount = discountValue,
                        form = form
                    )
                    promoGroupTempRows.add(tempOrderPromo)
                    // Marks the quantity as applied for the current form only when several groups
                    // are allowed.
                    if(isEnableUseSeveralGroup()){
                        if(isFirstForm){
                            item.inPromoI = item.tmpInPromo
                        } else {
                            item.inPromoII = item.tmpInPromo
                        }
                    }
                }
            }
        }

        val beforeDeletePromoGroupsTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "beforeDeletePromoGroups", "$beforeDeletePromoGroupsTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")
        // удаляем старые промо позиции
        tempOrderPromoDao.deleteByPromoGroupId(promoGroupId, form)
        tempOrderPromoDao.deleteByPromoGroupId(promoGroupId, if (form == "I") "II" else "I")

        val afterDeletePromoGroupsTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "afterDeletePromoGroups", "$afterDeletePromoGroupsTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")
        // сохранение подарков в список
        getSelectedBenefit.benefitProductsMap.values.forEach { product ->
            // если product не находится в условии group. значит его необходимо добавить. Иначе нет,
            // т.к он добавлененный на основании записей TempOrderItems
            if (isAutoAddActionBenefit && getSelectedBenefit.benefitExistInCondition(product)) {
                return@forEach
            }
            i += 1
            val promoBenefitRowId = UUID.randomUUID().toString()

            // For non-discount gifts, quantity = completed times × gift quantity. For example, a
            // condition met 3 times with 2 per gift gives 6.
            val multiplier = promoGroupDto.completedTimesAmount// сколько раз выполнено условие

            val tempOrderPromoItem = TempOrderPromo(
                promoProductRowId = promoBenefitRowId,
                promoGroupId = promoGroupId,
                promoConditionId = if (product.discount > 0) {
                    conditionId
                } else null,
                promoGiftId = product.promoGroupBenefitId,
                quantity = if (isAutoAddActionBenefit) product.tmpInPromo else multiplier * product.quantity,
                newPrice = BigDecimal(if (isAutoAddActionBenefit) product.newPrice else product.benefitPrice)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble(),
                discount = product.discount,
                form = form
            )

            // количество позиций
            val quantity = if (isAutoAddActionBenefit) product.tmpInPromo else multiplier * product.quantity
            // продукта может и небыло в Заказах, но поле DiscountHand важно сохранить
            val tmpPromoRowByOrderProduct = tmpRowsFromOrdersByPromoGift.firstOrNull { it.productExtID == product.productId }
            val handDiscount = if(isFirstForm)tmpPromoRowByOrderProduct?.discountHandI else tmpPromoRowByOrderProduct?.discountHandII

            // INSERT OR REPLACE overwrites a row with the same key. The hand-discount columns are
            // listed only for discount benefits, and the SELECT adds the matching values under the
            // same condition so the column count stays equal. The gift price is rounded half-up to
            // 2 places, while PriceBasic uses the 3-then-2 rounding above.
            val query4 = StringBuilder()
                .append(
                    "INSERT OR REPLACE INTO TempOrderItems\n" +
                            " (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, \n" +
                            " Price$form, Price$noForm, \n" +
                            " RowSumI, RowSumII, EAN, \n" +
                            " Discount$form, Discount$noForm, \n" +
                            " PromoActionId$form, PromoActionId$noForm, \n" +
                            " Orders$form, Orders$noForm, TradePromoReason, \n" +
                            " PricePromo$form, PricePromo$noForm, PriceBasic,\n" +
                            " ${if (isAutoAddActionBenefit) "DiscountHand$form, DiscountHand$noForm," else ""}" +
                            "\n DiscountPromo$form, DiscountPromo$noForm) \n" +
                            " SELECT $i AS ID, " +
                            "'${promoBenefitRowId}' AS UUID, " +
                            "OrderHeaderID, ProductExtID, \n" +
                            "    Name, Amount, \n" +
                            "    ${BigDecimal(if (isAutoAddActionBenefit) product.newPrice else product.benefitPrice).setScale(2, RoundingMode.HALF_UP)} AS Price$form, " +
                            "Price$noForm, \n" +
                            "    0 AS RowSumI, 0 AS RowSumII, EAN, \n" +
                            "    0 AS Discount$form, Discount$noForm, \n" +
                            "    ${sqlLiteral(promoGroupDto.promoGroup.promoId)} AS PromoActionId$form, \n" +
                            "    PromoActionId$noForm, \n" +
                            "    $quantity AS Orders$form," +
                            "    Orders$noForm," +
                            " ${OrderReasonTypes.BENEFIT.id} AS TradePromoReason,\n" +
                            "    ${BigDecimal(if (isAutoAddActionBenefit) product.newPrice else product.benefitPrice).setScale(2, RoundingMode.HALF_UP)} AS PricePromo$form, " +
                            "PricePromo$noForm," +
                            " ${BigDecimal(product.productPrice).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP)}, \n" +
                            "${if (isAutoAddActionBenefit) " coalesce($handDiscount, DiscountHand$form)" +
                                    " AS DiscountHand$form, DiscountHand$noForm,\n" else ""}" +
                            "    ${product.discount} AS DiscountPromo$form, DiscountPromo$noForm\n" +
                            "    FROM TempOrderItems \n" +
                            "    WHERE ProductExtID = ${sqlLiteral(product.productId)} AND TradePromoReason IS ${OrderReasonTypes.ORDER.id}" +
                            "\n LIMIT 1"
                )

            // вставляем в основную
            Db.getInstance()
                .execSQL(query4.toString())

            promoGroupTempRows.add(tempOrderPromoItem)
        }

        val afterSaveGiftsFromOrdersTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "beforeSaveTempOrderPromo", "$afterSaveGiftsFromOrdersTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        // сохранение в TempOrderPromo
        tempOrderPromoDao.insert(promoGroupTempRows)

        val afterSaveTempOrderPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "afterSaveTempOrderPromo", "$afterSaveTempOrderPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        // сохранение бюджета
        val budgetByPromoAction = promoTabViewController?.promoAction?.budgets?.groupBy { it.budgetId }
        savePromoBudgets(budgetByPromoAction)

        onUseSeveralGroupReloadPromoBudget()
        // Clearing the data makes observers see the list as reset after a save.
        _promoData.value = null

        return true
    }

    // записи промобюджета.
    fun savePromoBudgets(usedPromoBudgets: Map<String, List<BudgetByPromoAction>>?) {
        // Null and empty maps are ignored, so no existing budget rows are deleted.
        if (usedPromoBudgets == null || usedPromoBudgets.isEmpty()) return
        // Here the form comes from isFirstForm, not from the form field used above.
        val form = if (isFirstForm) "I" else "II"
        val pointOfSaleId = OrderDocActivity.getDocSale().mDocHeader.posId
        usedPromoBudgets.forEach {
            it.value.forEach { item ->
                // сначала удаляем записи tempbudget с текущим ttextid чтобы еще раз записать
                deleteTempBudget(item.budgetItemId, OrderDocActivity.getDocSale().docId, isFirstForm,
                    pointOfSaleId, item.activityId)

                if(item.usedBudgetTemp <= 0.0){
                    return@forEach
                }
                // valueOf goes through the decimal string of the double, so 10.005 rounds half-up
                // to 10.01 instead of using its binary expansion.
                val roundedStr = BigDecimal.valueOf(item.usedBudgetTemp).setScale(2, RoundingMode.HALF_UP).toDouble()
                val query = "INSERT OR REPLACE INTO TempBudgetUsage " +
                        "(promoBudgetItemId, docOrderId, promoBudgetId, activityId, levelId, ttExtId, usedBudget, form)" +
                        "VALUES (${sqlLiteral(item.budgetItemId)}, ${sqlLiteral(OrderDocActivity.getDocSale().docId)}, ${sqlLiteral(item.budgetId)}, ${sqlLiteral(item.activityId)}, ${item.budgetLevel.id},${sqlLiteral(pointOfSaleId)}" +
                        ",$roundedStr" +
                        ", '$form')"
                Db.getInstance().execSQL(query)

            }
        }
    }

    /**
     * Removes only the row matching all five keys: item, document, form, point of sale and
     * activity.
     */
    fun deleteTempBudget(budgetItemId: String, docId: String, isFirstForm: Boolean, pointOfSaleId: String, activityId: String){
        val query = "DELETE FROM TempBudgetUsage " +
                " WHERE promoBudgetItemId = ${sqlLiteral(budgetItemId)}" +
                "   AND docOrderId = ${sqlLiteral(docId)}" +
                "   AND form = '${if(isFirstForm) "I" else "II"}' " +
                "   AND ttExtId = ${sqlLiteral(pointOfSaleId)} " +
                "   AND activityId = ${sqlLiteral(activityId)}"

        Db.getInstance().execSQL(query)
    }

    /**
     * Escapes quotes and wraps the value in single quotes, so ab'c becomes 'ab''c'. A null value
     * becomes the text 'null', not SQL NULL.
     */
    private fun sqlLiteral(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())
}
