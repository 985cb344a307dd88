package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

/**
 * Selector giving each condition product's availability as a sort key.
 */
object LoadPromoConditionAvailable : (ConditionProduct) -> Comparable<*> {
    override fun invoke(it: ConditionProduct): Comparable<*> {
        return it.isAvailable
    }
}
