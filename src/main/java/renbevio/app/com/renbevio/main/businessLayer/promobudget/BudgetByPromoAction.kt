/*
 * Holds one budget's limit and its usage, split into stored (usedBudget), local (usedBudgetLocal)
 * and temporary (usedBudgetTemp) amounts, and derives available and used totals from those parts.
 * The class is Parcelable, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order. The two enums travel as their ids.
 */
package renbevio.app.com.renbevio.main.businessLayer.promobudget

import android.os.Parcel
import android.os.Parcelable

data class BudgetByPromoAction(
    val budgetId: String,
    val budgetItemId: String,
    val activityId: String,
    val budgetOptions: BudgetOptions,
    val budgetLevel: BudgetLevels,
    val budgetLimit: Double,
    val usedBudget: Double,
    var usedBudgetLocal: Double,
    val usedBudgetTemp: Double,
    var budgetAvailable: Double,
    val usedBudgetsByTTs: List<Double>
) : Parcelable {
    /**
     * Because it is declared in the body, this flag is left out of the data class's equals,
     * hashCode, copy and toString. It is also not parcelled, so an unparcelled instance has false.
     */
    var isMultiBudget = false
    /**
     * Example: with limit 100, used 30, local 20 and temp 10, this gives 40. The result goes
     * negative once usage exceeds the limit.
     */
    val availableBudgetWithTempPromoAmount: Double
        get() = budgetLimit - (usedBudget + usedBudgetLocal + usedBudgetTemp)

    /**
     * Leaves out the temporary amount, so the same numbers give 50.
     */
    val availableBudgetWithoutCurrentPromoAmount: Double
        get() = budgetLimit - (usedBudget + usedBudgetLocal)

    val totalUsedBudgetAmount: Double
        get() = usedBudget + usedBudgetLocal + usedBudgetTemp

    val localUsedBudgetAmount: Double
        get() = usedBudget + usedBudgetLocal

    fun copyWithNewUsedBudgetTemp(newUsedBudgetTemp: Double): BudgetByPromoAction {
        val newBudg = BudgetByPromoAction(
            budgetId, budgetItemId, activityId, budgetOptions,
            budgetLevel, budgetLimit, usedBudget, usedBudgetLocal, newUsedBudgetTemp, budgetAvailable, usedBudgetsByTTs
        )
        // Set by hand because the constructor cannot carry this flag, and it would otherwise reset
        // to false.
        newBudg.isMultiBudget = isMultiBudget
        return newBudg
    }

    // usedBudgetsByTTs is not parcelled; it is restored as an empty list
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        BudgetOptions.getOptionById(parcel.readInt()),
        BudgetLevels.getLevelById(parcel.readInt()),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(budgetId)
        parcel.writeString(budgetItemId)
        parcel.writeString(activityId)
        // Ids that match no constant are read back as UNKNOWN.
        parcel.writeInt(budgetOptions.id)
        parcel.writeInt(budgetLevel.id)
        parcel.writeDouble(budgetLimit)
        parcel.writeDouble(usedBudget)
        parcel.writeDouble(usedBudgetLocal)
        parcel.writeDouble(usedBudgetTemp)
        parcel.writeDouble(budgetAvailable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BudgetByPromoAction> {
        override fun createFromParcel(parcel: Parcel): BudgetByPromoAction {
            return BudgetByPromoAction(parcel)
        }

        override fun newArray(size: Int): Array<BudgetByPromoAction?> {
            return arrayOfNulls(size)
        }
    }
}
