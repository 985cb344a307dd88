/*
 * Holds one trade promotion action for the order screens and lets Android pass it between
 * components as a Parcelable. The secondary constructor reads values back in exactly the order
 * writeToParcel writes them, so the two must always be edited together. CREATOR hands the
 * framework that constructor. Nullable scalars and the budget list are written behind a 1/0
 * presence flag, while the other lists carry a bare element count.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity

import android.os.Parcel
import android.os.Parcelable
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoNeedSetEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.UnitsType

/**
 * Defaults apply only when building the object in code, because the parcel constructor passes
 * every argument explicitly.
 */
data class TradePromoActionViewEntity (
    var id: String,
    var name: String,
    var description: String,
    var startDate: String,
    var endDate: String,
    var extId: String? = null,
    var type: ActionTypes,
    var needBuy: Double = 0.0,
    var totalQnt: Double = 0.0,
    var giftChoiseAbility: Boolean = false,
    var priority: Int = 0,
    var multiplyUse: Int = 0,
    var unitType: UnitsType.UnitType?,
    var tradePromoNeedSets: MutableList<TradePromoNeedSetEntity> = mutableListOf(),
    var tradePromoBenefits: MutableList<TradePromoBenefitViewEntity> = mutableListOf(),
    var productsAvailableInGrid: MutableList<ProductAvailableInGridEntity> = mutableListOf(),
    var totalLimit:Int?,
    var usedLimit:Int?,
    var budgetText: String? = null,
    var promoBudgets: MutableList<BudgetByPromoAction>? = null,
    var isAvailable: Boolean = true,
    var isVisible: Boolean = true,
    var hasAvailableRemains: Boolean = true,
    val ignoreMultiplicity: Boolean = false
) : Parcelable {
    /**
     * Arguments follow the primary constructor's parameter order, which is also the write order.
     * ActionTypes.valueOf throws IllegalArgumentException if the stored name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        ActionTypes.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(TradePromoActionViewEntity::class.java.classLoader),
        mutableListOf<TradePromoNeedSetEntity>().apply {
            // Count-prefixed list: a count of 3 reads three consecutive element records with the
            // element's CREATOR, then the loop stops at zero.
            var size = parcel.readInt()
            while (size != 0) {
                val lvl = TradePromoNeedSetEntity.CREATOR.createFromParcel(parcel)
                add(lvl)
                size--
            }
        },
        mutableListOf<TradePromoBenefitViewEntity>().apply {
            var size = parcel.readInt()
            while (size != 0) {
                val shop = TradePromoBenefitViewEntity.CREATOR.createFromParcel(parcel)
                add(shop)
                size--
            }
        },
        mutableListOf<ProductAvailableInGridEntity>().apply {
            var size = parcel.readInt()
            while (size != 0) {
                val shop = ProductAvailableInGridEntity.CREATOR.createFromParcel(parcel)
                add(shop)
                size--
            }
        },
        if(parcel.readInt() == 0) null
        else parcel.readInt(),
        if(parcel.readInt() == 0) null
        else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null
        else {
            // Reached only after a 1 flag. A 0 flag yields null rather than an empty list, so null
            // and empty stay distinct across the round trip.
            val size = parcel.readInt()
            val budgets = ArrayList<BudgetByPromoAction>(size)
            for(i in 0 until size)
                budgets.add(parcel.readParcelable<BudgetByPromoAction>(TradePromoActionViewEntity::class.java.classLoader)!!)
            budgets
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    companion object CREATOR : Parcelable.Creator<TradePromoActionViewEntity> {
        override fun createFromParcel(parcel: Parcel): TradePromoActionViewEntity {
            return TradePromoActionViewEntity(parcel)
        }

        override fun newArray(size: Int): Array<TradePromoActionViewEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are written in the same order the parcel constructor reads them. A new field needs
     * its write and its read inserted at matching positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(extId)
        // The enum is stored by its name, so renaming a constant makes older parcels fail in
        // valueOf.
        parcel.writeString(type.name)
        parcel.writeDouble(needBuy)
        parcel.writeDouble(totalQnt)
        // Booleans travel as ints, 1 or 0, and are read back as != 0.
        parcel.writeInt(if (giftChoiseAbility) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeInt(multiplyUse)
        parcel.writeParcelable(unitType, flags)
        // Elements are written inline through their own writeToParcel with no class name. This
        // matches the direct CREATOR.createFromParcel calls on read.
        parcel.writeInt(tradePromoNeedSets.size)
        tradePromoNeedSets.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tradePromoBenefits.size)
        tradePromoBenefits.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productsAvailableInGrid.size)
        productsAvailableInGrid.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Flag, then value: totalLimit = 5 writes 1 and then 5, while null writes only 0, which
        // the reader turns back into null.
        totalLimit?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        usedLimit?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(budgetText)
        // Unlike the lists above, these elements go through writeParcelable. It records their
        // class so that readParcelable can locate the creator.
        promoBudgets?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {b ->
                parcel.writeParcelable(b, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (hasAvailableRemains) 1 else 0)
        parcel.writeInt(if (ignoreMultiplicity) 1 else 0)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
