/*
 * Price option passed between Android components as a Parcelable; it appears as its name wherever
 * it is rendered through toString.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.products

import android.os.Parcel
import android.os.Parcelable

data class PriceToUser(val id: String, val name: String, var discount: Double) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; a null string comes back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble()
    )

    override fun toString(): String {
        return name
    }

    /**
     * The order id, name, discount must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(discount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceToUser> {
        override fun createFromParcel(parcel: Parcel): PriceToUser {
            return PriceToUser(parcel)
        }

        override fun newArray(size: Int): Array<PriceToUser?> {
            return arrayOfNulls(size)
        }
    }
}
