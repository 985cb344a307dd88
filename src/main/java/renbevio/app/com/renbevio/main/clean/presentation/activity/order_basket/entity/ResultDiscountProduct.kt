/*
 * Holds a product id and price as a Parcelable, so it can be passed in a Bundle or Intent.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity

import android.os.Parcel
import android.os.Parcelable

class ResultDiscountProduct(val productId: String, val price: Double) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; if the id string read back is
     * null, the !! check throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up that field to rebuild
     * parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<ResultDiscountProduct> {
        override fun createFromParcel(parcel: Parcel): ResultDiscountProduct {
            return ResultDiscountProduct(parcel)
        }

        override fun newArray(size: Int): Array<ResultDiscountProduct?> {
            return arrayOfNulls(size)
        }
    }

}
