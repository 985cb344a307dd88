/*
 * Immutable wrapper around one list of productIds strings, with no validation.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class RemainsByProductsBody(
    val productIds: List<String>
)
