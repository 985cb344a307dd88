/*
 * Carries a warehouse's external ID and name between Android components as a Parcelable. The
 * parcel constructor reads the fields back in the same order that writeToParcel writes them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import android.os.Parcel
import android.os.Parcelable

data class WarehouseShortDto(
    val extID: String,
    val name: String
) : Parcelable {
    /**
     * A null read from the parcel becomes an empty string, so both fields are never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun toString(): String = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extID)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WarehouseShortDto> {
        override fun createFromParcel(parcel: Parcel): WarehouseShortDto = WarehouseShortDto(parcel)
        override fun newArray(size: Int): Array<WarehouseShortDto?> = arrayOfNulls(size)
    }
}
