/*
 * Immutable data class for one quest item condition entry, where every field is a non-null String
 * and equality compares all six.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class QuestItemConditionsDomain (
        val questItemId: String,
        val ttExtID: String,
        val channelSaleID: String,
        val slaveQuestItemId: String,
        val condition: String,
        val value: String
)
