/*
 * Converts order headers between stored rows, domain objects and network responses. The domain and
 * entity forms copy all thirty-one fields one to one, in both directions. A response becomes an
 * entity directly, and fields not read from it get fixed values. The names follow the types, not
 * the words: toItemEntity yields an OrderHeaderEntity from either a domain object or a response,
 * and toItem yields an OrderHeaderDomain from an entity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain

fun OrderHeaderDomain.toItemEntity() = map(this)

fun List<OrderHeaderDomain>.toItemEntity() = map { it.toItemEntity() }
fun OrderHeaderEntity.toItem() = map(this)
fun List<OrderHeaderEntity>.toItem() = map { it.toItem() }
/**
 * Responses have only a single-item form here, with no list variant.
 */
fun OrderHeadersResponse.toItemEntity() = map(this)


/**
 * A field added to both classes must be copied here and in the reverse map below. Otherwise
 * converting an entity to a domain object and back drops it.
 */
private fun map(item: OrderHeaderDomain): OrderHeaderEntity {
    return OrderHeaderEntity(
        id = item.id,
        code = item.code,
        docTypeID = item.docTypeID,
        twinID = item.twinID,
        employeeExtID = item.employeeExtID,
        createDate = item.createDate,
        docDate = item.docDate,
        uploadDate = item.uploadDate,
        delayLimit = item.delayLimit,
        docSum = item.docSum,
        docTaxSum = item.docTaxSum,
        totalSum = item.totalSum,
        prepSum = item.prepSum,
        priceHeaderExtID = item.priceHeaderExtID,
        comments = item.comments,
        rgb = item.rgb,
        payment = item.payment,
        visitID = item.visitID,
        warehouseExtID = item.warehouseExtID,
        promoDiscountSum = item.promoDiscountSum,
        deliveryTimeFrom = item.deliveryTimeFrom,
        deliveryTimeTo = item.deliveryTimeTo,
        contactExtID = item.contactExtID,
        extStatus = item.extStatus,
        sent = item.sent,
        idPairedOrderOtherForm = item.idPairedOrderOtherForm,
        idPairedRemnantDocument = item.idPairedRemnantDocument,
        pairedPromoOrderId = item.pairedPromoOrderId,
        isPromoOrder = item.isPromoOrder,
        orderPaymentFormId = item.orderPaymentFormId,
        contractId = item.contractId,
    )
}

private fun map(item: OrderHeaderEntity): OrderHeaderDomain {
    return OrderHeaderDomain(
        id = item.id,
        code = item.code,
        docTypeID = item.docTypeID,
        twinID = item.twinID,
        employeeExtID = item.employeeExtID,
        createDate = item.createDate,
        docDate = item.docDate,
        uploadDate = item.uploadDate,
        delayLimit = item.delayLimit,
        docSum = item.docSum,
        docTaxSum = item.docTaxSum,
        totalSum = item.totalSum,
        prepSum = item.prepSum,
        priceHeaderExtID = item.priceHeaderExtID,
        comments = item.comments,
        rgb = item.rgb,
        payment = item.payment,
        visitID = item.visitID,
        warehouseExtID = item.warehouseExtID,
        promoDiscountSum = item.promoDiscountSum,
        deliveryTimeFrom = item.deliveryTimeFrom,
        deliveryTimeTo = item.deliveryTimeTo,
        contactExtID = item.contactExtID,
        extStatus = item.extStatus,
        sent = item.sent,
        idPairedOrderOtherForm = item.idPairedOrderOtherForm,
        idPairedRemnantDocument = item.idPairedRemnantDocument,
        pairedPromoOrderId = item.pairedPromoOrderId,
        isPromoOrder = item.isPromoOrder,
        orderPaymentFormId = item.orderPaymentFormId,
        contractId = item.contractId,
    )
}

/**
 * Fields read from the response fall back on null: strings become empty, and docSum and totalSum
 * become 0.0. For example, docSum null with totalSum 120.5 gives docSum 0.0 and totalSum 120.5.
 * The response's employeeExtId feeds employeeExtID, and orderPaymentFormId is copied with no
 * fallback.
 */
private fun map(item: OrderHeadersResponse): OrderHeaderEntity {
    // Fields not read from the response get constants. code, uploadDate, payment, visitID,
    // promoDiscountSum, contractId and the paired-order ids are null. delayLimit and isPromoOrder
    // are 0, docTaxSum and prepSum are 0.0, both delivery times are the string "0", and sent is 1.
    return OrderHeaderEntity(
        id = item.id.orEmpty(),
        code = null,
        docTypeID = item.docTypeID.orEmpty(),
        twinID = item.twinID.orEmpty(),
        employeeExtID = item.employeeExtId.orEmpty(),
        createDate = item.createDate.orEmpty(),
        docDate = item.docDate.orEmpty(),
        uploadDate = null,
        delayLimit = 0,
        docSum = item.docSum ?: 0.0,
        docTaxSum = 0.0,
        totalSum = item.totalSum ?: 0.0,
        prepSum = 0.0,
        priceHeaderExtID = item.priceHeaderExtID.orEmpty(),
        comments = item.comments.orEmpty(),
        rgb = item.rgb.orEmpty(),
        payment = null,
        visitID = null,
        warehouseExtID = item.warehouseExtID.orEmpty(),
        promoDiscountSum = null,
        deliveryTimeFrom = "0",
        deliveryTimeTo = "0",
        contactExtID = item.contactExtID.orEmpty(),
        extStatus = item.extStatus.orEmpty(),
        sent = 1,
        idPairedOrderOtherForm = null,
        idPairedRemnantDocument = null,
        pairedPromoOrderId = null,
        isPromoOrder = 0,
        orderPaymentFormId = item.orderPaymentFormId,
        contractId = null,
    )
}
