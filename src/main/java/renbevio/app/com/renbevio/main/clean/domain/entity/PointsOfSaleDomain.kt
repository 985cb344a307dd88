/*
 * Carries one point-of-sale record as plain immutable values with no behavior of its own. Only id
 * is non-null, so every other field may be absent and any reader must handle null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * As a data class, equals and hashCode compare every property, so two records sharing an id but
 * differing in any other field are unequal.
 */
data class PointsOfSaleDomain (
    val id: String,
    val name: String?,
    val legalAddress: String?,
    val streetAddress: String?,
    val address1: String?,
    val address2: String?,
    val address3: String?,
    val address4: String?,
    val customerISIS:String?,
    val timeInTT: Int?,
    val recTimeBeg: String?,
    val recTimeEnd: String?,
    val latitude:Double?,
    val longitude:Double?,
    val retailerId: String?,
    val assortFormat: String?,
    val branchID: String?,
    val branchName: String?,
    val customer: String?,
    val RD:String?,
    val RD_ISIS:String?,
    val segment: String?,
    val recDays: Int?,
    val recurrence: Int?,
    val channelSaleID: String?,
    val wasVisitThisMonth: Boolean?,
    val banner: String?,
    val retailerName: String?,
    val channelSaleName: String?,
    val territorialFeatureId: Int?,
    val photoUrl: String?,
    val objectId: String?,
    val formatId: String?,
    val regionId: String?
)
