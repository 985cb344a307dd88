/*
 * Local store for document attribute values that exposes only a synchronous clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

interface DocumentAttributeValuesRepository {
    fun clearTable()
}
