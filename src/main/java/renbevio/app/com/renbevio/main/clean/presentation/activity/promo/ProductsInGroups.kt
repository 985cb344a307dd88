/*
 * Groups ConditionProduct objects by condition id, keeping one ProductsInConditions bucket per id;
 * the constructor seeds the first entry through putProduct.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

class ProductsInGroups(conditionId: String, conditionProduct: ConditionProduct) {
    val conditions: HashMap<String, ProductsInConditions> = hashMapOf()

    init {
        putProduct(conditionId, conditionProduct)
    }

    fun putProduct(conditionId: String, conditionProduct: ConditionProduct) {
        // An existing id appends to its bucket; an unseen id creates a new bucket.
        if (conditions.containsKey(conditionId)) {
            conditions[conditionId]!!.putProduct(conditionProduct)
        } else {
            val productsInConditions = ProductsInConditions()
            productsInConditions.putProduct(conditionProduct)
            conditions[conditionId] = productsInConditions
        }
    }
}
