/*
 * Mutable row of two order amounts for a product and warehouse name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

class RemainItemsDto {
    var OrdersI: Double = 0.0
    var OrdersII: Double = 0.0
    var productName: String = ""
    var warehouseName: String = ""
}
