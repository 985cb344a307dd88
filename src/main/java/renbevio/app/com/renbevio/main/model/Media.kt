/*
 * Holds one media item's metadata and makes it Parcelable. writeToParcel writes each field in
 * declaration order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so the two must change together.
 */
package renbevio.app.com.renbevio.main.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media(
    val id: Long,
    val uri: Uri,
    val path: String,
    val name: String,
    val size: String,
    val mimeType: String,
    val width: String?,
    val height: String?,
    val date: String,
    val favorite: Boolean = false,
    val trashed: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
        dest.writeString(name)
        dest.writeString(size)
        dest.writeString(mimeType)
        dest.writeString(width)
        dest.writeString(height)
        dest.writeString(date)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(if (trashed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {
            override fun createFromParcel(source: Parcel): Media? {
                return Media(source)
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must mirror the write order in writeToParcel exactly. Every field except width and
     * height is asserted non-null, so a parcel holding null in any other field throws here.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readLong(),
        `in`.readParcelable<Uri>(Media::class.java.classLoader)!!,
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readString(),
        `in`.readString(),
        `in`.readString()!!,
        `in`.readInt() != 0,
        `in`.readInt() != 0
    )
}
