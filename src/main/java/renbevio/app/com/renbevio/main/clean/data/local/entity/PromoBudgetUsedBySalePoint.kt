/*
 * Holds how much promo budget a sale point used for one promo budget item. It is Parcelable so it
 * can travel in a Parcel. writeToParcel and the Parcel constructor must handle the four fields in
 * the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import android.os.Parcel
import android.os.Parcelable

data class PromoBudgetUsedBySalePoint(
    val id: Int = 0,
    val promoBudgetItemId: String,
    val ttExtId: String,
    val usedPromoBudget: Double
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them. A null string becomes "", so both String
     * fields stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(promoBudgetItemId)
        parcel.writeString(ttExtId)
        parcel.writeDouble(usedPromoBudget)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoBudgetUsedBySalePoint> {
        override fun createFromParcel(parcel: Parcel): PromoBudgetUsedBySalePoint {
            return PromoBudgetUsedBySalePoint(parcel)
        }

        override fun newArray(size: Int): Array<PromoBudgetUsedBySalePoint?> {
            return arrayOfNulls(size)
        }
    }
}
