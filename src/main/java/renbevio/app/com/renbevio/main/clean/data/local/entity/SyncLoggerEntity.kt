/*
 * Room table SyncLogger holding one row per syncGuid, with nullable device, user and timing fields
 * kept as String, and sent and inProgress kept as Int.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Despite its name, logThreadId_index covers syncGuid rather than logId, and its uniqueness makes
 * a second row with the same syncGuid conflict.
 */
@Entity(tableName = "SyncLogger",
        indices = [Index(
                name = "logThreadId_index",
                value = ["syncGuid"],
                unique = true)
        ])
data class SyncLoggerEntity(

        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val syncGuid: String,
        val logId: String,
        val connectionType: String?,
        val deviceModel: String?,
        val mobileClientVersion: String?,
        val imei: String?,
        val beginDate: String?,
        val endDate: String?,
        val status: String?,
        val userGuid: String?,
        val userName: String?,
        val login: String?,
        val schemaName: String?,
        val sent: Int,
        val inProgress: Int,
        val traceId: String?)
