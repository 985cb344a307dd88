/*
 * Immutable holder that pairs an ID with an integer status and a user GUID.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class UrgUpdateStatusesPostBody (

    val id: String,
    val status: Int,
    val userguid:String
)
