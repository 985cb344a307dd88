/*
 * Combines a user guid, a list of ext ids and a syncBySalePoints flag.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class GuidAndPointsId(
    val userGuid:String,
    val ttExtIds:List<String>,
    val syncBySalePoints:Boolean
)
