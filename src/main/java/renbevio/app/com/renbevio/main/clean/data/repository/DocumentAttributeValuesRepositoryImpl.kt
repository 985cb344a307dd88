/*
 * Clears the document attribute values table by forwarding to the data source, which is its only
 * operation; the call is not a suspend function.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocumentAttributeValuesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributeValuesRepository

class DocumentAttributeValuesRepositoryImpl(private val dataSource: DocumentAttributeValuesDataSource): DocumentAttributeValuesRepository{
    override fun clearTable() {
        dataSource.clearTable()
    }
}
