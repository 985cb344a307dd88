/*
 * Immutable record of one quest item's condition and value for a sales channel.
 */
package renbevio.app.com.renbevio.main.clean.presentation.entity

data class QuestItemConditionsView(
	val questItemId: String,
	val ttExtID: String,
	val channelSaleID: String,
	val slaveQuestItemId: String,
	val condition: String,
	val value: String)
