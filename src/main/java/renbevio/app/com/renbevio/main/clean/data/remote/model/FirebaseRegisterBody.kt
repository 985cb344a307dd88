package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body registering the device's push token for a user.
 */
data class FirebaseRegisterBody(
    val token: String,
    val userGuid: String
)
