/*
 * Immutable value holder for one sync service entry, where only syncStatus may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class SyncServicesEntity(
        val name: String,
        val url: String,
        val syncTypeId: Int,
        val queryOrder: Int,
        val retrofitSync: Int,
        val syncStatus: Int?
)
