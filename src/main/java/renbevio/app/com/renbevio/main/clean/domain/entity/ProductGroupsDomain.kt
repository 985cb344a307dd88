/*
 * Holds one product group's settings as an immutable value, with Kotlin-generated equality,
 * hashCode, copy and toString; no logic runs here.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * Only id, checkRemains, invisibleInOrder, uniqueProductQuantity, changeColorBySale and
 * sortByProduct are non-null, so every construction must supply them. validFrom and validTill are
 * kept as unparsed strings, and isExtendedFactCalculation may be null as well as true or false.
 */
data class ProductGroupsDomain(val id: String,
                              val extId: String?,
                              val name: String?,
                              val color: String?,
                              val sortId: Int?,
                              val description: String?,
                              val checkRemains: Int,
                              val invisibleInOrder: Int,
                              val validFrom: String?,
                              val validTill: String?,
                              val uniqueProductQuantity: Int,
                              val changeColorBySale: Boolean,
                              val colorForSale: String?,
                              val isExtendedFactCalculation: Boolean?,
                              val extdPeriodType: String?,
                              val extdPeriodValue: Int?,
                              val sortByProduct: Boolean)
