/*
 * Pairs twinId and productId with a Double quantity, compared by identity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class RecommendedOrdersEntity(val twinId: String,
                              val productId: String,
                              val quantity: Double )
