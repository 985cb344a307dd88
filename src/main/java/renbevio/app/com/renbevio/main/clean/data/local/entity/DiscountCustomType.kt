/*
 * Pairs an id with a display name that may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountCustomType(
    val id: String,
    val name: String?
)
