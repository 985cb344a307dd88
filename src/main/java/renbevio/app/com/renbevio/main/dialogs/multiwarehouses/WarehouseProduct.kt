/*
 * One warehouse row for a product: fixed identity and stock amount, plus mutable entered quantity
 * and flags.
 */
package renbevio.app.com.renbevio.main.dialogs.multiwarehouses

data class WarehouseProduct(
    val productId: String,
    val warehouseName: String,
    val warehouseExtId: String,
    val amount: Double,
    var entered: Double = 0.0,
    var isDefaultItem: Boolean = false,
    var isWeightProduct: Boolean = false,
    var multiplicity: Int = 0
)
