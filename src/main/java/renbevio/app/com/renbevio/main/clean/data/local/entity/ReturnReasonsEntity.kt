/*
 * Immutable return-reason record; name and abbreviation may be null, but needDateCheck may not.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ReturnReasonsEntity(
        val id: Int,
        val name: String?,
        val abbreviation: String?,
        val needDateCheck: Boolean
)
