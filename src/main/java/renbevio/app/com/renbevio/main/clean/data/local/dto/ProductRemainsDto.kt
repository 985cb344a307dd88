/*
 * Pairs a product id and name with a remains quantity that defaults to 0.0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductRemainsDto(val productId: String, val name: String, val remains: Double = 0.0)
