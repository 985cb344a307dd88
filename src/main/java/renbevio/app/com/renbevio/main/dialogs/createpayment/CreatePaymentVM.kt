/*
 * Supplies the payment dialog's data. The payment's additional attributes come through
 * DocAdditionalAttrsLogic, the client's bank link from a direct SQL query, and the point's QR date
 * through PointsAttributesDao. The DAOs are taken from Koin.
 */
package renbevio.app.com.renbevio.main.dialogs.createpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.koin.java.KoinJavaComponent.get
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsLogic
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsTypes
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes
import renbevio.app.com.renbevio.main.dataLayer.Db

/**
 * State of the payment dialog: the payment's additional attributes and the data of its QR code
 * (the client's bank link and the point's QR date).
 */
class CreatePaymentVM : ViewModel() {

    val docAdditionalAttrsLogic = DocAdditionalAttrsLogic(
        get(DocumentAttributesDao::class.java),
        get(DocumentAttributeValuesDao::class.java)
    )

    /**
     * Loading runs in viewModelScope, so it stops when the view model is cleared.
     */
    fun loadAdditionalAttributes(paymentId: String?): LiveData<List<DocumentAttributes>> =
        docAdditionalAttrsLogic.loadAdditionalDocAttributes(paymentId, viewModelScope, DocAdditionalAttrsTypes.PAYMENT)

    /** The bank link stored with the client, or null. */
    fun loadClientsBankInfo(clientId: String?): String? {
        // Runs on the calling thread. A null client id is sent as an empty string. Only the first
        // row is read, and use closes the cursor.
        val cursor = Db.getInstance().selectSQL("SELECT BankInfo FROM Clients WHERE extID = ?", arrayOf(clientId ?: ""))
        cursor.use {
            return if (it != null && it.moveToFirst()) it.getString(0) else null
        }
    }

    /**
     * The DAO is looked up from Koin on each call, and a null point id is passed as an empty
     * string.
     */
    fun loadQrDate(ttExtId: String?): String? =
        get<PointsAttributesDao>(PointsAttributesDao::class.java).loadQrDate(ttExtId ?: "")
}
