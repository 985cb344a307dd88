/*
 * Local document-attributes table: a synchronous clear and a synchronous bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes

interface DocumentAttributesRepository {

    fun clearTable()

    fun insertList(list: List<DocumentAttributes>)
}
