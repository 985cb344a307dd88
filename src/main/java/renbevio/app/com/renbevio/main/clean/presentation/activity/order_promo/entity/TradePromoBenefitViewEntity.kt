/*
 * Carries one benefit product of a promo action so it can be listed in a search dialog, where
 * productId and nameProduct serve as the item's id and name, and so it can be passed between
 * Android components through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order and types, because a Parcel is read back by position.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity

import android.os.Parcel
import android.os.Parcelable

import renbevio.app.com.renbevio.main.dialogs.SearchDialog

/**
 * Being a data class, equality, hashCode and copy cover every constructor field, including the
 * mutable counters.
 */
data class TradePromoBenefitViewEntity(val promoActionId: String,
                                     val productId: String,
                                     val nameProduct: String,
                                     val discount: Double,
                                     val giftPrice: Double,
                                     val giftQnt: Double,
                                     var countInPromo: Double = 0.0,
                                     var totalPromoByForms: Double = 0.0,
                                     var isAvailable: Boolean = true,
                                     var amountRemains: Double = 0.0,
                                     var warehouseExtId: String?,
                                     var isAvailableInGrid: Boolean,
                                     val basePrice: Double) : SearchDialog.Item, Parcelable{

    override fun getId(): String = productId
    override fun getName(): String = nameProduct

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoActionId)
        parcel.writeString(productId)
        parcel.writeString(nameProduct)
        parcel.writeDouble(discount)
        parcel.writeDouble(giftPrice)
        parcel.writeDouble(giftQnt)
        parcel.writeDouble(countInPromo)
        parcel.writeDouble(totalPromoByForms)
        // Booleans are written as Int 1 or 0, and createFromParcel turns any nonzero value back
        // into true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeDouble(amountRemains)
        // warehouseExtId is the only nullable string, so its matching read in createFromParcel has
        // no !!.
        parcel.writeString(warehouseExtId)
        parcel.writeInt(if (isAvailableInGrid) 1 else 0)
        parcel.writeDouble(basePrice)
    }

    companion object CREATOR : Parcelable.Creator<TradePromoBenefitViewEntity> {
        override fun createFromParcel(parcel: Parcel): TradePromoBenefitViewEntity {
            // The first three strings are asserted non-null with !!, so a Parcel holding null in
            // those slots throws NullPointerException.
            return TradePromoBenefitViewEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TradePromoBenefitViewEntity?> {
            // Every slot of the new array starts as null.
            return arrayOfNulls(size)
        }
    }

}
