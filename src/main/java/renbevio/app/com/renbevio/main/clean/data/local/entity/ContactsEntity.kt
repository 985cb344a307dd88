/*
 * Stores contacts in Room keyed by ExtID; TTExtID is also required, while name, position, phone,
 * email and comments may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Sent is a nullable Int, so null is a possible stored state.
 */
@Entity(tableName = "Contacts")
data class ContactsEntity(
    @PrimaryKey
    @ColumnInfo(name = "ExtID")
    val extID: String,
    @ColumnInfo(name = "TTExtID")
    val ttExtId: String,
    @ColumnInfo(name = "FIO")
    val fio: String?,
    @ColumnInfo(name = "Position")
    val position: String?,
    @ColumnInfo(name = "Phone")
    val phone: String?,
    @ColumnInfo(name = "Email")
    val email: String?,
    @ColumnInfo(name = "Comments")
    val comments: String?,
    @ColumnInfo(name = "Sent")
    val sent: Int?
)
