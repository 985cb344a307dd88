package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A discount program with its targets, order-sum steps and payment-delay steps.
 */
data class DiscountProgramEntity(
    @Embedded
    val discountProgram: DiscountProgramTable,
    @Relation(parentColumn = "id", entityColumn = "discountProgramId")
    val linkList: List<DiscountProgramLinksTable>,
    @Relation(parentColumn = "id", entityColumn = "discountProgramId")
    val orderAmountList: List<DiscountProgramOrderAmountTable>,
    @Relation(parentColumn = "id", entityColumn = "discountProgramId")
    val delayList: List<DiscountProgramPaymentDelayTable>
)
