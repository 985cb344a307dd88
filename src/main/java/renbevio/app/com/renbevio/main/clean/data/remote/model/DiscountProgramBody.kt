/*
 * Wraps one list of twin id strings in a data class.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class DiscountProgramBody(
    val twinIds: List<String>
)
