/*
 * Converts discount program data between three layers: server responses become Room table rows,
 * stored program rows become domain objects and back, and query DTOs become the trade promo
 * entities used while discounting an order. Each public wrapper hands off to a private map
 * overload chosen by argument type, so the conversion rules live in those overloads. Child rows
 * for sale point limits, links, order-amount tiers and payment-delay tiers take their parent
 * program id from the caller's argument. Several conversions use !! and throw NullPointerException
 * when a required field is missing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramFullDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramProductDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountProgramLinksResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountsForDelayResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountsForOrderResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePointLimitsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountTargetEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType

import java.text.SimpleDateFormat

/**
 * Delegates to the private map that flattens the embedded discountProgram row. Nothing is
 * validated or defaulted on this path.
 */
fun toItem(item: DiscountProgramEntity): DiscountProgramDomain = map(item)
/**
 * Keeps order and size, and an empty list gives an empty list.
 */
fun toItem(list: List<DiscountProgramEntity>): List<DiscountProgramDomain> = list.map { toItem(it) }

/**
 * Public wrapper around the private domain-to-entity map. The list extension below calls it once
 * per element.
 */
fun toItemEntity(item: DiscountProgramDomain): DiscountProgramEntity = map(item)
/**
 * The inner call resolves by argument type to the top-level toItemEntity(DiscountProgramDomain)
 * above, not to this extension, so it does not recurse.
 */
fun List<DiscountProgramDomain>.toItemEntity(): List<DiscountProgramEntity> =
    this.map { toItemEntity(it) }

/**
 * If any of the four required fields is missing this throws, so mapping a list of responses stops
 * at the first incomplete one unless the caller catches.
 */
fun DiscountProgramResponse.toItemEntity(): DiscountProgramTable = map(this)


/**
 * The same discountProgramId is written into every row built for one program, so this argument
 * alone decides which program a limit row belongs to.
 */
fun SalePointLimitsResponse.toItemEntity(discountProgramId: String): DiscountProgramTT =
    map(discountProgramId, this)

/**
 * Throws on a null response id. discount is copied without a default, unlike the order-amount and
 * delay tiers.
 */
fun DiscountProgramLinksResponse.toItemEntity(discountProgramId: String): DiscountProgramLinksTable =
    map(discountProgramId, this)

/**
 * Throws on a null id. The overload it calls turns the other missing numbers into zeros.
 */
fun DiscountsForOrderResponse.toItemEntity(discountProgramId: String): DiscountProgramOrderAmountTable =
    map(discountProgramId, this)

/**
 * Throws on a null id. The day bounds are stored as Int values after conversion.
 */
fun DiscountsForDelayResponse.toItemEntity(discountProgramId: String): DiscountProgramPaymentDelayTable =
    map(discountProgramId, this)

/**
 * Scalar fields come from the nested discountProgram row. The link, order-amount and delay lists
 * pass through unchanged.
 */
private fun map(item: DiscountProgramEntity): DiscountProgramDomain {

    // No defaults apply here: each value is taken exactly as stored in the embedded row and the
    // three child lists.
    return DiscountProgramDomain(
        id = item.discountProgram.id,
        name = item.discountProgram.name,
        description = item.discountProgram.description,
        discountProgramTypeId = item.discountProgram.discountProgramTypeId,
        priority = item.discountProgram.priority,
        contractHeaderId = item.discountProgram.contractHeaderId,
        beginDate = item.discountProgram.beginDate,
        endDate = item.discountProgram.endDate,
        linkItemTypeId = item.discountProgram.linkItemTypeId,
        linkList = item.linkList,
        orderAmountList = item.orderAmountList,
        delayList = item.delayList,
        extId = item.discountProgram.extId,
        shortName = item.discountProgram.shortName,
        isAutoUse = item.discountProgram.isAutoUse,
        isConditionByDiscountItems = item.discountProgram.isConditionByDiscountItems,
        beforeDiscountQuestHeaderId = item.discountProgram.beforeDiscountQuestHeaderId,
        afterDiscountQuestHeaderId = item.discountProgram.afterDiscountQuestHeaderId,
        customTypeId = item.discountProgram.customTypeId
    )
}

/**
 * This is the inverse of the map above. Scalars go back into a DiscountProgramTable and the three
 * lists sit beside it, so a round trip keeps every field shown.
 */
private fun map(item: DiscountProgramDomain): DiscountProgramEntity {
    // The named arguments are listed in a different order from the map above. A field added to one
    // direction must also be added to the other by hand, or a round trip drops it.
    return DiscountProgramEntity(
        discountProgram = DiscountProgramTable(
            id = item.id,
            name = item.name,
            description = item.description,
            discountProgramTypeId = item.discountProgramTypeId,
            priority = item.priority,
            contractHeaderId = item.contractHeaderId,
            beginDate = item.beginDate,
            endDate = item.endDate,
            linkItemTypeId = item.linkItemTypeId,
            extId = item.extId,
            isAutoUse = item.isAutoUse,
            isConditionByDiscountItems = item.isConditionByDiscountItems,
            shortName = item.shortName,
            beforeDiscountQuestHeaderId = item.beforeDiscountQuestHeaderId,
            afterDiscountQuestHeaderId = item.afterDiscountQuestHeaderId,
            customTypeId = item.customTypeId
        ),
        linkList = item.linkList,
        orderAmountList = item.orderAmountList,
        delayList = item.delayList
    )
}

/**
 * discountProgramTypeId, beginDate, endDate and linkItemTypeId are asserted non-null. A response
 * missing any of them throws NullPointerException here. A null name becomes an empty string and
 * null flags become false. The response's discountProgramCustomTypeId is stored as customTypeId.
 */
private fun map(item: DiscountProgramResponse): DiscountProgramTable {
    // description, priority, contractHeaderId, extId, shortName and both quest header ids are
    // copied as received, with no default applied.
    return DiscountProgramTable(
        id = item.id,
        name = item.name ?: "",
        description = item.description,
        discountProgramTypeId = item.discountProgramTypeId!!,
        priority = item.priority,
        contractHeaderId = item.contractHeaderId,
        beginDate = item.beginDate!!,
        endDate = item.endDate!!,
        linkItemTypeId = item.linkItemTypeId!!,
        extId = item.extId,
        isAutoUse = item.isAutoUse ?: false,
        isConditionByDiscountItems = item.isConditionByDiscountItems ?: false,
        beforeDiscountQuestHeaderId = item.beforeDiscountQuestHeaderId,
        afterDiscountQuestHeaderId = item.afterDiscountQuestHeaderId,
        customTypeId = item.discountProgramCustomTypeId,
        shortName = item.shortName
    )
}

/**
 * Within this file only SalePointLimitsResponse.toItemEntity calls this private overload.
 */
private fun map(
    discountProgramId: String,
    item: SalePointLimitsResponse
): DiscountProgramTT {
    // salePointExtId must be present or this throws. The program id comes from the caller, not the
    // response, which ties each limit row to its program. The limits are copied as received.
    return DiscountProgramTT(
        discountProgramId = discountProgramId,
        ttExtId = item.salePointExtId!!,
        totalLimit = item.totalLimit,
        usedLimit = item.usedLimit
    )
}

/**
 * Reached only through DiscountProgramLinksResponse.toItemEntity. discount is copied as received.
 */
private fun map(
    discountProgramId: String,
    item: DiscountProgramLinksResponse
): DiscountProgramLinksTable {
    // The row id is asserted non-null. The parent program id is supplied by the caller.
    return DiscountProgramLinksTable(
        id = item.id!!,
        discountProgramId = discountProgramId,
        discount = item.discount
    )
}

/**
 * Reached only through DiscountsForOrderResponse.toItemEntity. A null id throws
 * NullPointerException before any row is built.
 */
private fun map(
    discountProgramId: String,
    item: DiscountsForOrderResponse
): DiscountProgramOrderAmountTable {
    // Missing bounds and discount are stored as 0.0. For example, a response with sumMin 500 and
    // no sumMax yields sumMin 500.0 and sumMax 0.0, not an open upper bound.
    return DiscountProgramOrderAmountTable(
        id = item.id!!,
        discountProgramId = discountProgramId,
        sumMin = item.sumMin ?: 0.0,
        sumMax = item.sumMax ?: 0.0,
        discount = item.discount ?: 0.0
    )
}

/**
 * A null id throws. A null discount becomes 0.0, the same default the order-amount tiers use.
 */
private fun map(
    discountProgramId: String,
    item: DiscountsForDelayResponse
): DiscountProgramPaymentDelayTable {
    // Null day bounds become 0. Non-null ones are converted with toInt() before storing.
    return DiscountProgramPaymentDelayTable(
        id = item.id!!,
        discountProgramId = discountProgramId,
        daysMin = item.daysMin?.toInt() ?: 0,
        daysMax = item.daysMax?.toInt() ?: 0,
        discount = item.discount ?: 0.0
    )
}

/**
 * sdf must match the format of the stored beginDate and endDate strings. A mismatch makes parse
 * throw ParseException, and the assertions reject a null result. A SimpleDateFormat instance is
 * not thread-safe, so share one across threads only with external synchronisation.
 */
fun map(dto: DiscountProgramFullDto, sdf: SimpleDateFormat): TradePromoDiscountEntity = with(dto) {
    // Both dates are parsed with the same formatter, so they must share one format. Targets go
    // through DiscountProgramTargetsDto.map below, while discountProducts and discountProductsMap
    // are handed over as the DTO holds them, not through the product mapper. The type ids become
    // enum values through getById.
    TradePromoDiscountEntity(
        id = this.id,
        extId = this.extId,
        shortName = this.shortName,
        name = this.name,
        description = this.description,
        discountProgramType = DiscountProgramType.getById(this.discountProgramTypeId),
        priority = this.priority,
        contractHeaderId = this.contractHeaderId,
        beginDate = sdf.parse(this.beginDate)!!,
        endDate = sdf.parse(this.endDate)!!,
        linkItemType = DiscountLinkType.getById(this.linkItemTypeId),
        isSelectedInOrder = this.isSelectedInOrder,
        discountTargets = this.discountTargets.map { it.map() },
        discountProducts = this.discountProducts,
        customTypeId = this.customTypeId,
        totalLimit = this.totalLimit,
        usedLimit = this.usedLimit,
        isConditionByDiscountItems = this.isConditionByDiscountItems,
        isAutoUse = this.isAutoUse,
        discountProductsMap = this.discountProductsMap
    )
}

/**
 * A field-for-field copy in which min, max and discount keep the DTO's values with no defaults.
 */
fun DiscountProgramTargetsDto.map(): TradePromoDiscountTargetEntity =
    TradePromoDiscountTargetEntity(
        id = this.id,
        name = this.name,
        min = this.min,
        max = this.max,
        discount = this.discount
    )

/**
 * amount and quantity always start at 0.0, whatever the DTO holds. countInOrder becomes
 * quantityMax, and a null discount becomes 0.0.
 */
fun DiscountProgramProductDto.map(): TradePromoDiscountProductEntity =
    TradePromoDiscountProductEntity(
        id = this.id,
        discount = this.discount ?: 0.0,
        amount = 0.0,
        quantity = 0.0,
        name = this.name,
        linkName = this.linkName,
        ean = this.ean,
        countInOrder = this.countInOrder
    )

/**
 * The formId argument is stored as trPromoId. The product id becomes productId, so each temp row
 * links one order, program, product and form.
 */
fun TradePromoDiscountProductEntity.map(
    orderHeaderId: String,
    discountProgramId: String,
    formId: String
) =
    DiscountProgramResultTemp(
        orderHeaderId = orderHeaderId,
        discountProgramId = discountProgramId,
        productId = this.id,
        formId = formId,
        discount = this.discount,
        amount = this.amount,
        quantity = this.quantity
    )
