package renbevio.app.com.renbevio.main.clean.domain.entity

import java.util.UUID

/**
 * An order header, with the same fields as its table row.
 */
data class OrderHeaderDomain(
    val id: String = UUID.randomUUID().toString(),
    val code: String?,
    val docTypeID: String?,
    val twinID: String,
    val employeeExtID: String,
    val createDate: String,
    val docDate: String,
    val uploadDate: String?,
    val delayLimit: Int,
    val docSum: Double,
    val docTaxSum: Double,
    val totalSum: Double,
    val prepSum: Double,
    val priceHeaderExtID: String?,
    val comments: String?,
    val rgb: String?,
    val payment: String?,
    val visitID: String?,
    val warehouseExtID: String,
    val promoDiscountSum: Double?,
    val deliveryTimeFrom: String,
    val deliveryTimeTo: String,
    val contactExtID: String?,
    val extStatus: String?,
    val sent: Int? = 0,
    val idPairedOrderOtherForm: String?,
    val idPairedRemnantDocument: String?,
    val pairedPromoOrderId: String?,
    val isPromoOrder: Int,
    val orderPaymentFormId: String?,
    val contractId: String?
)
