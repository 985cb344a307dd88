/*
 * Holds one immutable record of six non-null strings linking questItemId to slaveQuestItemId under
 * a condition and its value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class QuestItemConditionsEntity(val questItemId:String,
                                     val ttExtID:String,
                                     val channelSaleID:String,
                                     val slaveQuestItemId:String,
                                     val condition:String,
                                     val value:String)
