package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * Only id is required; every other product field may be null.
 */
data class DiscountProgramProductDto (
    val id: String,
    val discount: Double?,  // скидка по товару
    val name: String?,
    val ean: String?,
    val linkName: String?,  // наименование ссылочное
    val countInOrder: Double?  // кол-во товара в заказе
)
