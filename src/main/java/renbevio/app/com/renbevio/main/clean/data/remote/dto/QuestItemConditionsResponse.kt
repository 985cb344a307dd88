/*
 * Holds one Gson-read condition record for slaveQuestItemId; condition and value are nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuestItemConditionsResponse(
    @SerializedName("slaveQuestItemId") val slaveQuestItemId: String,
    @SerializedName("condition") val condition: String?,
    @SerializedName("value") val value: String?,
)
