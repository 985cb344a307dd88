/*
 * Holds a client's name and street address, either of which may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class XLSClientDto (val name: String?,
                         val streetAddress: String?)
