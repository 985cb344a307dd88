/*
 * Immutable wrapper around a single list of ttExtIds strings; an empty list is allowed.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class PromoActionsBody(
    val ttExtIds: List<String>
)
