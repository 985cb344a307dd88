package renbevio.app.com.renbevio.main.businessLayer.helpers

/**
 * An id with its display name, as the product filters list them.
 */
data class IdName(val id: String, val name: String)
