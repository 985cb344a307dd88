/*
 * Defines the Room table "QuestItems", where each row describes one quest item. A row is keyed by
 * a string id and linked to a quest header, a sales channel and a category. Its columns hold the
 * item's date window, answer and photo rules, recognition settings, link-master relations and
 * display order. Room builds the table schema from the constructor's properties and reads each row
 * back through that constructor.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes on questHeaderID, channelSaleID, startDate and endDate speed up queries that filter or
 * sort on those columns. startDate and endDate are String columns, so SQLite compares them as
 * text, not as dates.
 */
@Entity(tableName = "QuestItems",
    indices = [
        Index("id"),
        Index("questHeaderID"),
        Index("channelSaleID"),
        Index("startDate"),
        Index("endDate")
    ])
/**
 * Non-null Kotlin types become NOT NULL columns, and nullable types allow NULL. Boolean properties
 * are stored as INTEGER 0/1, alongside the flags that are declared as Int. calcAfterIR is the only
 * var, so it is the one property that can change after construction. The defaults for
 * isVisibleByLinks and linkMasterQuestItemId apply only when Kotlin code leaves those arguments
 * out. Being a data class, equals, hashCode and copy cover every constructor property.
 */
data class QuestItemsEntity (@PrimaryKey
                             @NonNull
                             val id: String,
                             val questHeaderID: String,
                             val questCategoryID: String?,
                             val channelSaleID: String,
                             val name: String,
                             val startDate: String,
                             val endDate: String,
                             val answerFormatID: String,
                             val photoReport: Boolean,
                             val tTExtID: String,
                             val answerRecommend: String?,
                             val catWeight: Double,
                             val activityFreq: String?,
                             val activityMeasure: String?,
                             val planCo: String?,
                             val activityDesc: Int?,
                             val activityTypeHQ: Int?,
                             val categoryName: String?,
                             val categoryNameEN: String?,
                             val categoryPSR2: String?,
                             val categoryRD: String?,
                             val brand: String?,
                             val productCategoryId: String?,
                             val retailerId: String?,
                             val productCategoryName: String?,
                             val mnfct: String?,
                             val linkItemTypeId: Int?,
                             val linkItemName: String?,
                             val linkItemId: String?,
                             val isNeedDL: Int,
                             val isNeedIR: Int,
                             val isNeedCS: Int,
                             val sortID: Int,
                             val category: String?,
                             val obligatoryFlag: Int?,
                             val eq_guid: String?,
                             val eq_delete_flag: Int,
                             val eq_order: Int?,
                             val isEnabled: Int,
                             val productPhotoName: String?,
                             val obligatoryCommentId: Int?,
                             val obligatoryCommentValue: Double?,
                             val autoAnswer: String?,
                             val productEAN: String?,
                             val isOnLineRecognition: Int,
                             val description: String?,
                             val hideRecAnswer: Boolean,
                             var calcAfterIR: String?,
                             val photoQualityCheck: Boolean,
                             val isLimitPhotoNumber: Boolean,
                             val hideSkipPhoto: Boolean,
                             val isVisibleByLinks: Boolean = false,
                             val isLinkMaster: Boolean,
                             val recognitionTypeId : Int,
                             val linkMasterQuestItemId : String? = null,
                             val photoObligatoryFormatId : Int,
                             val commentObligatoryFormatId : Int,
                             val mask : String?)
