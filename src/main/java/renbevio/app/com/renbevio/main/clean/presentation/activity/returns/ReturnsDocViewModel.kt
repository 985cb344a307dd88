/*
 * Supports the returns document screen. It passes the loading, selection and required-field checks
 * for additional attributes to one DocAdditionalAttrsLogic of type RETURN. That object's selection
 * map is the shared state: changeSelectedAdditionalAttribute fills it, and saveDocAttributes later
 * turns it into value rows, so changes must come before a save. The class also looks up allowed
 * and default forms using the current time, and builds the list of invoices the user can pick
 * from. Each invoice is labeled with its code, date and remaining debt.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.returns

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsLogic
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsTypes
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes
import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRepository
import renbevio.app.com.renbevio.main.utils.C
import renbevio.app.com.renbevio.main.utils.Convert

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class ReturnsDocViewModel(
    private val documentAttributesDao: DocumentAttributesDao,
    private val documentAttributeValuesDao: DocumentAttributeValuesDao,
    private val repoLocalContractHeaders: ContractHeadersRepository,
    private val repoLocalInvoices: InvoicesRepository,
    private val repoPayments: PaymentDocumentsRepository
) : ViewModel() {

    /**
     * One instance lives for the whole ViewModel, so selections made through
     * changeSelectedAdditionalAttribute are still there when saveDocAttributes reads them.
     */
    private val docAdditionalAttrsLogic = DocAdditionalAttrsLogic(documentAttributesDao, documentAttributeValuesDao)

    fun loadAdditionalAttributes(editedDocId : String?) : LiveData<List<DocumentAttributes>> {
        return docAdditionalAttrsLogic.loadAdditionalDocAttributes(editedDocId, viewModelScope, DocAdditionalAttrsTypes.RETURN)
    }

    fun changeSelectedAdditionalAttribute(attributeId : String, newValue : String) {
        docAdditionalAttrsLogic.changeSelectedAdditionalAttribute(attributeId, newValue)
    }

    fun getSelectedAdditionalAttribute() : MutableMap<String, String> {
        return docAdditionalAttrsLogic.selectedAdditionalAttribute
    }

    /**
     * Deleting before inserting makes a resave replace the document's rows instead of adding to
     * them. An empty selection leaves the document with no value rows. Both DAO calls run directly
     * on the calling thread.
     */
    fun saveDocAttributes(docId: String){
        documentAttributeValuesDao.deleteByDocID(docId)
        documentAttributeValuesDao.insert(mapAttributes(docId))
    }

    fun clearDocAttributesByDoc(docId: String){
        documentAttributeValuesDao.deleteByDocID(docId)
    }

    /**
     * Each selected entry becomes one row with a new random id, so the row ids change on every
     * save.
     */
    private fun mapAttributes(docId: String): List<DocumentAttributeValues> {
        val attributes = getSelectedAdditionalAttribute()
        val resList = ArrayList<DocumentAttributeValues>(attributes.size)
        for ((attrId, value) in attributes) {
            resList.add(DocumentAttributeValues(getNewUUID(), docId, attrId, value))
        }
        return resList
    }

    private fun getNewUUID(): String {
        return UUID.randomUUID().toString()
    }

    fun checkAndMarkObligatoryFields(docInitializer : DocAdditionalAttrsInitializer) {
        docInitializer.changeAttributeLabels(docAdditionalAttrsLogic.getObligatoryFieldValues())
    }

    fun hasNotFilledObligatoryFields() : Boolean {
        return docAdditionalAttrsLogic.hasNotFilledObligatoryFields()
    }

    /**
     * Sends the current time, formatted with C.dateTimeFormatWithT in the default locale, and
     * converts the repository result with toInt().
     */
    fun getAllowedForms(twinId: String): Int{
        return repoLocalContractHeaders.getAllowedForms(twinId, SimpleDateFormat(C.dateTimeFormatWithT).format(Date(Calendar.getInstance().timeInMillis))).toInt()
    }

    fun getDefaultForm(twinId: String): Int{
        return repoLocalContractHeaders.getDefaultForm(twinId, SimpleDateFormat(C.dateTimeFormatWithT).format(Date(Calendar.getInstance().timeInMillis))).toInt()
    }

    /**
     * Invoices without an extID are dropped. Each key is a display label and each value is the
     * invoice's extID. If two invoices produce the same label, the later one replaces the earlier
     * in the map.
     */
    fun loadInvoices(ttId : String, twinId: String, form: String): Map<String, String>{
        return repoLocalInvoices.loadInvoices(ttId, twinId, form).filter { it.extID != null }.associate { createInvoiceNameToUser(it) to it.extID!! }
    }

    private fun createInvoiceNameToUser(invoicesEntity: InvoicesEntity) : String {
        return invoicesEntity.code + " - " + getFormattedForInvoice(invoicesEntity.invDate) + " - " + calcDebtSum(invoicesEntity)
    }

    /**
     * Subtracts each of today's payments on the invoice from its debt sum. For example, a debt of
     * 100 with payments of 30 and 20 gives 50. A null debt sum gives an empty string.
     */
    private fun calcDebtSum(invoicesEntity: InvoicesEntity) : String {
        var debtSum = invoicesEntity.invDebSum
        if (invoicesEntity.extID!=null && debtSum!=null) for (payment in repoPayments.getTodayPaymentsByInvoice(invoicesEntity.extID)) {
            debtSum -= payment.amount
        }
        return if (debtSum!=null) (Convert.moneyToStringDebit(debtSum, Locale.getDefault())) else ""
    }

    /**
     * Parses the stored date with C.dateTimeFormatWithT and reformats it with C.dateFormatInvoice,
     * both in Locale.US. A null date fails at dt!!, and that error or a parse error is caught, so
     * an empty string is returned.
     */
    private fun getFormattedForInvoice(strDate: String?): String {
        var formatted = ""
        try {
            val dt = if (strDate != null) SimpleDateFormat(C.dateTimeFormatWithT, Locale.US).parse(strDate) else null
            val formatter: SimpleDateFormat = SimpleDateFormat(C.dateFormatInvoice, Locale.US)
            formatted = formatter.format(dt!!.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formatted
    }

}
