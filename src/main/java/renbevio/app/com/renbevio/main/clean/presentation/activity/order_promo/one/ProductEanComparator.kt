package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity

/**
 * Orders products by EAN read as a number, smallest first.
 */
class ProductEanComparator : Comparator<ProductAvailableInGridEntity> {
    override fun compare(p0: ProductAvailableInGridEntity, p1: ProductAvailableInGridEntity): Int {
        // An empty, non-numeric or too-long EAN becomes Long.MAX_VALUE and sorts last; "0123" and
        // "123" compare equal.
        val p0Ean = p0.ean.toLongOrNull() ?: Long.MAX_VALUE
        val p1Ean = p1.ean.toLongOrNull() ?: Long.MAX_VALUE
        return p0Ean.compareTo(p1Ean)
    }
}
