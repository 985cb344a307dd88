/*
 * Pairs a user guid with a list of sale point id strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class GuidAndSalePointsId(
    val userGuid:String,
    val salePointsIds:List<String>
)
