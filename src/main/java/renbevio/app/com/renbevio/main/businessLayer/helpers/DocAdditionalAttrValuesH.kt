/*
 * Passes calls straight to DocumentAttributeValuesDao, either reading every stored attribute value
 * row or deleting the rows of one document id.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import org.koin.java.KoinJavaComponent.get

class DocAdditionalAttrValuesH {
    private val dao : DocumentAttributeValuesDao

    init {
        // Resolved from Koin when the helper is constructed, so a missing DAO binding fails at
        // creation rather than on first use.
        dao = get(DocumentAttributeValuesDao::class.java)
    }

    fun getAllDocAdditionalAttrValues(): List<DocumentAttributeValues> {
        return dao.loadAll()
    }
    fun deleteAttributeValuesByDocId(docId: String) {
        dao.deleteByDocID(docId)
    }
}
