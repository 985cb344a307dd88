package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

/**
 * Товар в заказе участвующий в акции
 */
open class PromoProduct(
    val productId: String,
    val productName: String,
    val productFullName: String?,
    val ean: String?,
    val multiplicity: Int,
    //заказанное количество
    var inOrderI : Double,
    //заказанная сумма
    var inOrderII : Double,
    //участвующее в акции количество
    var inPromoI : Double,
    //участвующая в акции сумма
    var inPromoII : Double,
    //количество товара в наличии
    val amountInStock : Double,
    val priceI : Double,
    val priceII : Double,

    /**
     * Отредактированное, но еще не примененное значение участия в акции.
     */
    var tmpInPromo: Double = 0.0,

    var isAvailable: Boolean = true,

    var blockCause: String? = null,
) {

    /**
     * Текущая цена, изначально равна priceI.
     */
    var newPrice = priceI
}
