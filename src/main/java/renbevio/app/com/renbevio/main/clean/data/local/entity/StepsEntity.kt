package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on step_id allows one row per step; a duplicate insert follows the DAO's
 * conflict strategy.
 */
@Entity(tableName = "steps",
        indices = [Index(
                name = "steps_entity_step_id_index",
                value = ["step_id"],
                unique = true
        )]
)
/**
 * Leaving id at 0 lets Room assign the next rowid on insert.
 */
data class StepsEntity(
        @ColumnInfo(index = true)
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,

        @ColumnInfo(name = "step_id")
        val stepID: String,

        @ColumnInfo(name = "stage_id")
        val stageID: String,

        val name: String,
        @ColumnInfo(name = "quest_header_id")
        val questHeaderID: String?,
        @ColumnInfo(name = "quest_type")
        val questType: Int?,

        @ColumnInfo(name = "is_obligatory")
        val isObligatory: Int,

        @ColumnInfo(index = true)
        var sortID: Int,

        var done: Int,

        @ColumnInfo(name = "visit_types_ids")
        val visitTypesIds : String)
