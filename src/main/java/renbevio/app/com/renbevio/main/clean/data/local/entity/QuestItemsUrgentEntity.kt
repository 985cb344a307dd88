/*
 * Holds one immutable quest item record with its dates, answer settings and photo flags; as a data
 * class, two records with equal fields are equal.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Dates are kept as unparsed Strings; brand, category, planCo, answerRecommend, questCategoryId
 * and autoAnswer may be null, while obligatoryFlag is an Int rather than a Boolean.
 */
data class QuestItemsUrgentEntity(val id:String,
                                  val name:String,
                                  val answerRecommend:String?,
                                  val answerFormatId:String,
                                  val brand:String?,
                                  val category:String?,
                                  val endDate:String,
                                  val startDate:String,
                                  val obligatoryFlag:Int,
                                  val photoReport:Boolean,
                                  val planCo:String?,
                                  val questCategoryId:String?,
                                  val autoAnswer:String?,
                                  val questHeaderId:String,
                                  val sortId:Int,
                                  val isLimitPhotoNumber: Boolean,
                                  val hideSkipPhoto: Boolean)
