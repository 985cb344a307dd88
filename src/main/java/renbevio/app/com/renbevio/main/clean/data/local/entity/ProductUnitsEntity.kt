/*
 * Product unit record with an Int id and optional name and shortName.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ProductUnitsEntity(
        val id: Int,

        val name: String?,
        val shortName: String?
)
