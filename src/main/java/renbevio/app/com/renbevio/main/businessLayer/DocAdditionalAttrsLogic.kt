/*
 * Keeps a document's additional attribute values in an in-memory map and persists them through the
 * two DAOs. loadAdditionalDocAttributes runs first: on an IO coroutine it loads attribute
 * definitions for the given document types, gives boolean attributes a default of "0" and records
 * obligatory ids. It then overlays the stored values of an edited document and posts the
 * definitions to LiveData on the main thread. changeSelectedAdditionalAttribute edits the shared
 * map, and the two obligatory checks read it. saveAdditionalAttributes replaces the document's
 * stored rows with the map's contents.
 */
package renbevio.app.com.renbevio.main.businessLayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocAdditionalAttrsLogic(
        private val documentAttributesDao: DocumentAttributesDao,
        private val documentAttributeValuesDao: DocumentAttributeValuesDao
) {
     /**
      * Maps attribute id to its current value; blank input is removed here, but loading can still
      * store "" for a stored null value.
      */
     val selectedAdditionalAttribute = mutableMapOf<String, String>()
     /**
      * Ids whose isObligatory equals 1, appended during loading and never cleared.
      */
     private val obligatoryAdditionalAttributeIds = mutableListOf<String>()

    fun loadAdditionalDocAttributes(
            editedDocId: String?,
            coroutineScope: CoroutineScope,
            vararg docAdditionalAttrsTypes: DocAdditionalAttrsTypes
    ): LiveData<List<DocumentAttributes>> {
        val attributesLiveData = MutableLiveData<List<DocumentAttributes>>()

        // The method returns at once; the LiveData has no value until this DAO work finishes.
        coroutineScope.launch(Dispatchers.IO) {
            val additionalAttributes =
                    documentAttributesDao.loadAllByDocTypes(docAdditionalAttrsTypes.map { typeId -> typeId.id })
            additionalAttributes.forEach {
                if (it.answerFormatId == DocAdditionalAttrsInitializer.AdditionalAnswerFormat.BOOLEAN.formatId) {
                    // A default is only set when no value is present, so an earlier value is kept;
                    // stored values loaded below override it.
                    if (selectedAdditionalAttribute[it.id] == null) {
                        selectedAdditionalAttribute[it.id] = "0"
                    }
                }
                if (it.isObligatory == 1) {
                    obligatoryAdditionalAttributeIds.add(it.id)
                }
            }
            // For a new document (null or empty id) only the boolean defaults remain.
            if (!editedDocId.isNullOrEmpty()) {
                documentAttributeValuesDao.loadByDocId(editedDocId).forEach {
                    // A stored null becomes "", which both obligatory checks treat as not filled.
                    selectedAdditionalAttribute[it.documentAttrId] = it.value ?: ""
                }
            }
            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                attributesLiveData.value = additionalAttributes
            }
        }

        return attributesLiveData
    }

    fun changeSelectedAdditionalAttribute(attributeId: String, newValue: String) {
        // Removing instead of storing a blank keeps that input out of saveAdditionalAttributes.
        if (newValue.isBlank()) {
            selectedAdditionalAttribute.remove(attributeId)
        } else {
            selectedAdditionalAttribute[attributeId] = newValue
        }
    }

    /**
     * Delete-then-insert replaces all of the document's values, each row with a fresh random UUID;
     * runs on the caller's thread.
     */
    fun saveAdditionalAttributes(docId: String) {
        documentAttributeValuesDao.deleteByDocID(docId)
        documentAttributeValuesDao.insert(selectedAdditionalAttribute.map {
            DocumentAttributeValues(UUID.randomUUID().toString(), docId, it.key, it.value)
        })
    }

    /**
     * Maps each obligatory id to true when its value is missing or blank, e.g. values {a="x"} with
     * obligatory [a, b] give {a=false, b=true}.
     */
    fun getObligatoryFieldValues(): Map<String, Boolean> {
        val requestState = mutableMapOf<String, Boolean>()

        obligatoryAdditionalAttributeIds.forEach {
            requestState[it] = if (selectedAdditionalAttribute.containsKey(it)) {
                selectedAdditionalAttribute[it]?.isBlank() ?: true
            } else {
                true
            }
        }

        return requestState
    }

    /**
     * Returns true at the first obligatory id whose value is missing or blank, and false when none
     * are obligatory; a boolean default "0" counts as filled.
     */
    fun hasNotFilledObligatoryFields(): Boolean {
        obligatoryAdditionalAttributeIds.forEach {
            var found = false
            for (newValueId in selectedAdditionalAttribute.keys) {
                if (it == newValueId) {
                    val newValue = selectedAdditionalAttribute[it]
                    if (newValue.isNullOrBlank()) {
                        return true
                    }
                    found = true
                    break
                }
            }
            // An obligatory attribute without any selected value is not filled
            if (!found) {
                return true
            }
        }
        return false
    }
}
