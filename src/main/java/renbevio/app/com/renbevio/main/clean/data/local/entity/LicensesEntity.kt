/*
 * Room table of license rows keyed by id, optionally tied to a client and a sale point; the
 * validity bounds are nullable strings, not dates.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Licenses")
data class LicensesEntity(
    @PrimaryKey
    val id: String,
    val extId: String?,
    val clientExtId: String?,
    val salePointExtId: String?,
    val descript: String?,
    val validFrom: String?,
    val validTill: String?
)
