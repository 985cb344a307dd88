package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * Has no fields; internal limits its use to this module.
 */
internal class CodaQuotesResponse
