/*
 * Room table Stages keyed by id, with done and inProgress stored as Int.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Stages")
class StagesEntity(@PrimaryKey val id: Int, val name: String, val done: Int, val inProgress: Int)
