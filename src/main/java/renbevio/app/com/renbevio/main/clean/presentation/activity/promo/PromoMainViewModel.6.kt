package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoConditionItemsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupBenefitsDto
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.services.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromoMainViewModel : ViewModel() {

    private lateinit var logicManager: PromoGroupLogicManager

    private var promoTabViewController: PromoTabViewController? = null

    private var isFirstForm = false

    private val _activeGroup = MutableLiveData<PromoSelectController>()

    private lateinit var promoFilter: PromoFilter

    private enum class LinkItemType(val typeId: Int) {
        PRODUCT(1),
        BRAND(2),
        SUB_BRAND(3),
        CATEGORY(4),
        GROUP(5),
        MANUFACTURER(6),
        ASSORT_LIST(9)
    }


    fun getBenefitGroups(): List<PromoGroupBenefitsDto> {
        // With no selected group there are no benefits to show, so an empty list is returned.
        val selectedGroupDto = getSelectedGroupDto()
            ?: return emptyList()

        /** заповнюємо наявність по замовленням для товарів в бонусах */
        logicManager.verifiedBenefitGroupsProductsAvailability(selectedGroupDto.promoGroupBenefits)
        return selectedGroupDto.promoGroupBenefits
    }


    /**
     * Повертає активну умову з відфільтрованим і відсортованим списком товарів
     */
    fun getSelectedCondition(): PromoConditionItemsDto? {
        val selectedConditionDto =
            promoTabViewController?.activeCondition ?: return null
        // === 1   фільтруємо товари умови ===
        val products = selectedConditionDto.conditionProducts.filter { it.isAvailableInGrid }
        val filteredProducts = when {

            // The combined case must come before the search-only and order-only cases, or the when
            // would stop at one of them and drop the other filter.
            promoFilter.searchText.isNotBlank() && promoFilter.isOnlyByOrderProducts -> {
                if (isFirstForm) {
                    products.filter {
                        productContainsText(
                            pp = it,
                            containsText = promoFilter.searchText
                        )
                                && (it.inOrderI > 0
                                || it.inPromoI > 0
                                || it.tmpInPromo > 0
                                )
                    }
                } else {
                    products.filter {
                        productContainsText(
                            pp = it,
                            containsText = promoFilter.searchText
                        )
                                && (it.inOrderII > 0
                                || it.inPromoII > 0
                                || it.tmpInPromo > 0
                                )
                    }
                }
            }

            promoFilter.searchText.isNotBlank()->{
                products.filter {
                    productContainsText(
                        pp = it,
                        containsText = promoFilter.searchText
                    )
                }
            }

            promoFilter.isOnlyByOrderProducts -> {
                if (isFirstForm) {
                    products.filter {
                        it.inOrderI > 0
                                || it.inPromoI > 0
                                || it.tmpInPromo > 0
                    }
                } else {
                    products.filter {
                        it.inOrderII > 0
                                || it.inPromoII > 0
                                || it.tmpInPromo > 0
                    }
                }
            }

            else -> {
                products
            }
        }
        // === 2 сортуємо товари умови ===
        selectedConditionDto.conditionProductsFiltered = filteredProducts
            .sortedWith(
                compareBy<ConditionProduct>({ it.productName }, { it.productFullName })
            )

        return selectedConditionDto
    }

    private fun productContainsText(pp: PromoProduct, containsText: String): Boolean {
        // A blank search matches nothing, although callers only get here with non-blank text.
        if (containsText.isBlank()) return false
        if (pp.productName.contains(containsText, true)) return true
        // Full name and EAN may be null; they are treated as empty and so never match.
        if (pp.productFullName.orEmpty().contains(containsText, true)) return true
        if (pp.ean.orEmpty().contains(containsText, true)) return true
        return false
    }

    /**
     * ===================================================
     *  Block: BenefitProducts
     *  ===================================================
     */

    private fun loadAllBenefitProducts(
        priceHeaderId: String,
        uniqueLinkItems: Set<Int>
    ): HashMap<String, HashMap<String, BenefitProduct>> {
        // === 1 === SQL
        val sqlPart1 = """
            SELECT 
              toi.UUID, p.ProductId AS xProductId, p.Name AS xName, p.fullName, p.EAN, 
              toi.OrdersI, toi.OrdersII, tpns.OrdersI AS PromoI, tpns.OrdersII AS PromoII,
              ifnull(toi.Amount, 0) AS Amount, pi.Price AS productPrice,
              p.Quantity AS UnitCount, p.UnitId AS UnitType,
              ifnull(p.Multiplicity, 1) AS Multiplicity, 
              pgbi.quantity AS benefitQuantity, pgbi.price AS benefitPrice, 
              pgbi.discount AS benefitDiscount, pgb.Id AS PromoGroupBenefitId,
              ifnull(toi.Amount, 0) > 0 AS isAvailableInGrid, pgb.benefitTypeId AS BenefitTypeId
            FROM PromoActions dp
            JOIN TempOrderHeaders toh ON 1=1
            JOIN Twins t ON t.ID = toh.TwinId
            JOIN PromoSalePoints dpc ON dp.id = dpc.promoId
                                     AND dpc.salePointId = t.TTExtID
            JOIN PromoGroups pg ON dp.Id = pg.promoId
            JOIN PromoGroupBenefits pgb ON pg.promoGroupId = pgb.promoGroupId
            JOIN PromoGroupBenefitItems pgbi ON pgb.Id = pgbi.groupBenefitId
            JOIN Products p ON %s = pgbi.linkItemId
            LEFT JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtId
            LEFT JOIN TempOrderItems tpns ON p.ProductId = tpns.ProductExtId
            LEFT JOIN PriceItems pi ON pi.ProductId = tpns.ProductExtID 
                                    AND pi.PriceHeaderId = '${priceHeaderId.replace("'", "''")}'
        """

        // === 2 === запит збираємо з порожнього рядка
        var query = ""

        // === 3 === для кожної унікальної умови формуємо свій вирізаний запит
        for (linkItemType in uniqueLinkItems) {
            // UNION, not UNION ALL, so a row produced identically by two link types is kept once.
            if (query.isNotEmpty()) query += "\n UNION \n"

            // Each link type fills the %s slot with the product column that pgbi.linkItemId is
            // compared against.
            val linkItemId = when (linkItemType) {
                LinkItemType.PRODUCT.typeId -> "p.ProductId"
                LinkItemType.BRAND.typeId -> "p.BrandId"
                LinkItemType.SUB_BRAND.typeId -> "p.SubBrandId"
                LinkItemType.CATEGORY.typeId -> "p.CategoryId"
                LinkItemType.GROUP.typeId -> "p.GroupId"
                LinkItemType.MANUFACTURER.typeId -> "p.ManufacturerId"
                LinkItemType.ASSORT_LIST.typeId -> {
                    // Assortment lists link to many products, so the equality join is swapped for
                    // a membership test on ProductsInGroups and the product column is then bound
                    // to p.ProductId.
                    sqlPart1.replace(
                        "= pgbi.linkItemId", """IN (
                                SELECT productId 
                                       FROM ProductsInGroups 
                                       WHERE groupId = pgbi.linkItemId
                            )"""
                    ).also {
                        query += String.format(it, "p.ProductId")
                    }
                    // The block is already appended here; continue skips the shared append below
                    // so it is not added twice.
                    continue
                }
                else -> "p.ProductId"
            }
            query += String.format(sqlPart1, linkItemId)
        }
        // === 4 === формуємо мапу товарів, згруповану за PromoGroupBenefitId
        val resultSet = HashMap<String, HashMap<String, BenefitProduct>>()

        // An empty set of link types builds no query, so an empty map is returned without touching
        // the database.
        if (query.isEmpty()) return resultSet

        var bdCursor: RenbevioCursorWrapper? = null

        try {
            bdCursor = RenbevioCursorWrapper(query)
            val uuidIndex = bdCursor.getColumnIndex("UUID")
            val productIdIndex = bdCursor.getColumnIndex("xProductId")
            val productNameIndex = bdCursor.getColumnIndex("xName")
            val productFullNameIndex = bdCursor.getColumnIndex("fullName")
            val productEanIndex = bdCursor.getColumnIndex("EAN")
            val multiplicityIndex = bdCursor.getColumnIndex("Multiplicity")
            val inOrderIIndex = bdCursor.getColumnIndex("OrdersI")
            val inOrderIIIndex = bdCursor.getColumnIndex("OrdersII")
            val inPromoIIndex = bdCursor.getColumnIndex("PromoI")
            val inPromoIIIndex = bdCursor.getColumnIndex("PromoII")
            val amountIndex = bdCursor.getColumnIndex("Amount")
            val priceIndex = bdCursor.getColumnIndex("productPrice")
            val quantityIndex = bdCursor.getColumnIndex("benefitQuantity")
            val benefitPriceIndex = bdCursor.getColumnIndex("benefitPrice")
            val benefitDiscountIndex = bdCursor.getColumnIndex("benefitDiscount")
            val promoGroupBenefitIdIndex = bdCursor.getColumnIndex("PromoGroupBenefitId")
            val promoItemTypeIndex = bdCursor.getColumnIndex("BenefitTypeId")
            val isAvailableInGridIndex = bdCursor.getColumnIndex("isAvailableInGrid")

            if (!bdCursor.moveToFirst()) {
                return resultSet
            }

            do {
                // A null UUID means the product has no temp order row (left join), so it becomes
                // an empty string.
                val uuid: String = if (bdCursor
                        .isNull(uuidIndex)
                ) "" else bdCursor.getString(uuidIndex) ?: ""
                val productId: String = bdCursor.getString(productIdIndex)
                val quantity = bdCursor.getDouble(quantityIndex)
                val discount = if (bdCursor
                        .isNull(benefitDiscountIndex)
                ) 0.0 else bdCursor.getDouble(benefitDiscountIndex)
                val promoGroupBenefitId: String = bdCursor.getString(promoGroupBenefitIdIndex)
                val benefitTypeId = bdCursor.getInt(promoItemTypeIndex)

                // для знижки замість кількості бонусу береться розмір знижки
                val benefitQuantity =
                    if (benefitTypeId == PromoBenefitType.BENEFIT.typeId)
                        quantity
                    else if (
                        benefitTypeId == PromoBenefitType.DISCOUNT.typeId
                    )
                        discount
                    else quantity

                val conditionItem = BenefitProduct(
                    uuid,
                    productId,
                    bdCursor.getString(productNameIndex),
                    if (bdCursor
                            .isNull(productFullNameIndex)
                    ) null else bdCursor.getString(productFullNameIndex),
                    if (bdCursor
                            .isNull(productEanIndex)
                    ) null else bdCursor.getString(productEanIndex),
                    bdCursor.getInt(multiplicityIndex),
                    if (bdCursor.isNull(
                            inOrderIIndex
                        )
                    ) 0.0 else bdCursor.getDouble(inOrderIIndex),
                    if (bdCursor
                            .isNull(inOrderIIIndex)
                    ) 0.0 else bdCursor.getDouble(inOrderIIIndex),
                    if (bdCursor
                            .isNull(inPromoIIndex)
                    ) 0.0 else bdCursor.getDouble(inPromoIIndex),
                    if (bdCursor
                            .isNull(inPromoIIIndex)
                    ) 0.0 else bdCursor.getDouble(inPromoIIIndex),
                    bdCursor.getDouble(priceIndex),
                    bdCursor.getDouble(benefitPriceIndex),
                    discount,
                    0.0,
                    bdCursor.getDouble(amountIndex),
                    benefitQuantity,
                    promoGroupBenefitId,
                    bdCursor.getInt(isAvailableInGridIndex) == 1
                )

                // Rows are grouped by benefit id, then by product id; a later row for the same
                // pair replaces the earlier one.
                if (resultSet.containsKey(promoGroupBenefitId))
                    resultSet[promoGroupBenefitId]!![productId] = conditionItem
                else {
                    resultSet[promoGroupBenefitId] = HashMap()
                    resultSet[promoGroupBenefitId]!![productId] = conditionItem
                }
            } while (bdCursor.moveToNext())

        } catch (e: Exception) {
            e.printStackTrace()
            ErrorHandler.catchError(e)
        } finally {
            bdCursor?.close()
        }

        return resultSet
    }

    fun changeSelectBenefitGroup(promoGroupBenefitsDto: PromoGroupBenefitsDto, itemPosition: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val promoSelectController = _activeGroup.value ?: return@launch
            val currentGroup = promoSelectController.promoGroupDto ?: return@launch

            // The tapped group flips its selection and all others are cleared, so at most one
            // group stays selected and tapping the selected one deselects it.
            currentGroup.promoGroupBenefits.forEach {
                if (it.promoGroupBenefitEntity.id == promoGroupBenefitsDto.promoGroupBenefitEntity.id) {
                    it.benefitGroupView.isSelected = !it.benefitGroupView.isSelected
                }else{
                    it.benefitGroupView.isSelected = false
                }
            }

            withContext(Dispatchers.Main) {
                // The groups were changed in place, so the same value is set again to make
                // observers redraw; this runs on Main because a LiveData value can only be set
                // there.
                _activeGroup.value = _activeGroup.value
            }
        }
    }
}
