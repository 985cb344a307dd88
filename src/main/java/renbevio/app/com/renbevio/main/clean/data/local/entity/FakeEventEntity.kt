/*
 * Declares a Room table that links an event code and description to a visit and an employee, with
 * a send flag.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The sent field is the only mutable, non-null field, so a row's send state can change in place.
 */
@Entity(tableName = "FakeEvent")
data class FakeEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val visitId: String?,
    val employeeId: String?,
    val fakeEventId: Int?,
    val eventDescription: String?,
    var sent: Int
)
