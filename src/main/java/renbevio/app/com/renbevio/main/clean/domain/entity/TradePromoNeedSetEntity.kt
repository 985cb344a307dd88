/*
 * Holds the quantity a product needs within a promo action, with optional unit type and grouping,
 * and can cross Android process or component boundaries as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel carries
 * values by position, not by name.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import android.os.Parcel
import android.os.Parcelable
import renbevio.app.com.renbevio.main.enums.UnitsType

data class TradePromoNeedSetEntity (
        val promoActionId: String,
        val productId: String,
        val needOrder:Double,
        val unitCount:Double,
        val unitTypeInt: UnitsType.UnitType?,
        val groupName: String?,
        val uniqueQntInGroup: Int?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<TradePromoNeedSetEntity>{
        override fun createFromParcel(parcel: Parcel): TradePromoNeedSetEntity {
            // Reads the values in exactly the order writeToParcel writes them, so any mismatch
            // shifts every later value. The !! calls throw if either id string comes back null.
            return TradePromoNeedSetEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readParcelable(TradePromoNeedSetEntity::class.java.classLoader),
                    parcel.readString(),
                    // presence flag, then the value if present
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }
        override fun newArray(size: Int): Array<TradePromoNeedSetEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoActionId)
        parcel.writeString(productId)
        parcel.writeDouble(needOrder)
        parcel.writeDouble(unitCount)
        // The type is read back with this class's class loader.
        parcel.writeParcelable(unitTypeInt, flags)
        parcel.writeString(groupName)
        // A null count writes only 0, while a count of 3 writes 1 and then 3, which lets the
        // reader tell the two cases apart.
        if (uniqueQntInGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uniqueQntInGroup)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
