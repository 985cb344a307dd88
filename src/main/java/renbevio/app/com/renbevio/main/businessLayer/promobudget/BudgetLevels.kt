/*
 * Budget levels with numeric ids. getLevelById maps an id back to its level and returns UNKNOWN
 * for unmatched ids such as 9.
 */
package renbevio.app.com.renbevio.main.businessLayer.promobudget

enum class BudgetLevels (val id: Int) {
    UNKNOWN(0),
    Company(1),
    ChannelSale(2),
    Retailer(3),
    SalePoint(4),
    EmployeeGroup(5),
    Employee(6),
    TerritorialFeature(7);

    companion object {
        fun getLevelById(id: Int): BudgetLevels {
            return values().firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
