/*
 * One dashboard entry with an id, a name and an integer sortId.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

data class DashboardResponse(
    val id: String,
    val name: String,
    val sortId: Int
)
