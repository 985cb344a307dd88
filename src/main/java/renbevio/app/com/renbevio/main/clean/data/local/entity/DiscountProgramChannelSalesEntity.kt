/*
 * Pairs a discount program id with a sales channel id, and TABLE_NAME names the table that holds
 * these pairs.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramChannelSalesEntity(
    val discountProgramId: String,

    val channelSaleId: String
){
    companion object {
        const val TABLE_NAME = "DiscountProgramChannelSales"
    }
}
