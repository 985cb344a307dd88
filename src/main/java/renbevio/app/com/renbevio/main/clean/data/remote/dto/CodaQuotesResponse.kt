package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * One quote of the quotes service: the remains (rest) left.
 */
class CodaQuotesResponse(val rest: Double = 0.0)
