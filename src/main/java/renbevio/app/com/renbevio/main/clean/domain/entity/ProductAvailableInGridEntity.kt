/*
 * Holds a product row with its price and its order, promo and stock quantities, and lets it travel
 * in an Android Parcel. writeToParcel flattens the fields in a fixed order. The nested Creator,
 * exposed through CREATOR, rebuilds an entity by reading the fields back in that same order.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import android.os.Parcel
import android.os.Parcelable
import renbevio.app.com.renbevio.main.enums.UnitsType

data class ProductAvailableInGridEntity(
    var productId: String,
    var name: String,
    var ean: String,
    var price: Double,
    var needOrder: Double,//потрібно замовити
    var countInPromo: Double,//на акців
    var countInOrder: Double,//по формам
    var unitCount: Double,
    var unitType: UnitsType.UnitType?,
    var amountRemains: Double,
    var isAvailable: Boolean = true,
    var totalOrdersByForms: Double,
    var totalPromoByForms: Double,
    var warehouseId: String?,
    var groupName: String?,
    var uniqueQntInGroup: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(ean)
        parcel.writeDouble(price)
        parcel.writeDouble(needOrder)
        parcel.writeDouble(countInPromo)
        parcel.writeDouble(countInOrder)
        parcel.writeDouble(unitCount)
        // A null unitType is written as a null marker, so readParcelable later gives null back.
        parcel.writeParcelable(unitType, flags)
        parcel.writeDouble(amountRemains)
        // The boolean is stored as 1 or 0, and createFromParcel treats any non-zero value as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeDouble(totalOrdersByForms)
        parcel.writeDouble(totalPromoByForms)
        parcel.writeString(warehouseId)
        parcel.writeString(groupName)
        parcel.writeDouble(uniqueQntInGroup)
    }

    /**
     * Reports no special content flags for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductAvailableInGridEntity> {
        override fun createFromParcel(parcel: Parcel): ProductAvailableInGridEntity {
            // Every read must match writeToParcel in order and type, or each later field shifts.
            // The !! on the first three strings throws if a null was written for them.
            return ProductAvailableInGridEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readParcelable(ProductAvailableInGridEntity::class.java.classLoader),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        /**
         * Gives an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ProductAvailableInGridEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAvailableInGridEntity> = Creator()
    }
}
