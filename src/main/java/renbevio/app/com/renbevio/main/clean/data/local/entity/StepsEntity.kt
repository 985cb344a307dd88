/*
 * Room table Steps holding each step with its StageID, an optional quest header and type, an
 * obligation flag, a sort order and a done state.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on StepID allows one row per step; a duplicate insert follows the DAO's
 * conflict strategy.
 */
@Entity(tableName = "Steps",
        indices = [Index(
                name = "steps_entity_step_id_index",
                value = ["StepID"],
                unique = true
        )]
)
/**
 * Room assigns id on insert while it is left at 0, so new rows need no id; sortID and done are the
 * only var fields, so they can change on an instance before it is saved, and visitTypesIds is kept
 * as one String column.
 */
data class StepsEntity(
        @ColumnInfo(index = true)
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,

        @ColumnInfo(name = "StepID")
        val stepID: String,

        @ColumnInfo(name = "StageID")
        val stageID: String,

        val name: String,
        @ColumnInfo(name = "QuestHeaderID")
        val questHeaderID: String?,
        @ColumnInfo(name = "QuestType")
        val questType: Int?,

        @ColumnInfo(name = "IsObligatory")
        val isObligatory: Int,

        @ColumnInfo(index = true)
        var sortID: Int,

        var done: Int,

        @ColumnInfo(name = "visitTypesIds")
        val visitTypesIds : String)
