/*
 * Budget option kinds with ids. getOptionById returns UNKNOWN when no constant has the given id.
 */
package renbevio.app.com.renbevio.main.businessLayer.promobudget

enum class BudgetOptions(val id: Int) {
    UNKNOWN(0),
    Sum(1),
    GiftsCount(2),
    OperationCount(3);

    companion object {
        fun getOptionById(id: Int): BudgetOptions {
            return values().firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
