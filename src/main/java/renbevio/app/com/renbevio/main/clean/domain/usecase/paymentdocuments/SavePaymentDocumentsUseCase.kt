/*
 * Replaces the locally stored payment documents with a fresh copy from the server. The remote
 * repository fetches the responses. savePaymentDocuments then deletes the old rows, either all of
 * them or only those for the given sale points, maps each response to a PaymentsEntity and inserts
 * the whole list in one call. Callers are expected to fetch first and pass the fetched body to the
 * save step afterwards.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PaymentDocumentsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRepository
import renbevio.app.com.renbevio.main.dataLayer.Db
import java.util.Calendar

class SavePaymentDocumentsUseCase(private val repoRemotePaymentDocuments: PaymentDocumentsRemoteRepository,
                                  private val repoLocalPaymentDocuments: PaymentDocumentsRepository) {

    /**
     * Passes every argument straight to the remote repository and returns its result unchanged,
     * leaving the handling of each response kind to the caller.
     */
    suspend fun loadPaymentDocumentsFromApi(token: String,
                                            userGuid:String, salePointsIds: List<String>,
                                            syncByPoints: Boolean, url: String) = repoRemotePaymentDocuments.getPaymentDocuments(token, userGuid, salePointsIds, syncByPoints, url)

    /**
     * Deletion runs before insertion, so the response rows replace the old ones instead of mixing
     * with them. Duplicate ids are dropped before deleting, so ["A","A","B"] deletes for two ids.
     * The result is true whenever no exception escapes.
     */
    suspend fun savePaymentDocuments(data: List<PaymentDocumentsResponse>, syncFromPoints: Boolean, salePointsIds: List<String>): Boolean {
        if (syncFromPoints) {
            clearDataBySalePointsIds(salePointsIds.distinct())
        } else {
            clearAllData()
        }
        var dataInserted = ArrayList<PaymentsEntity>(data.size)
        for (documentHeader in data){
            dataInserted.add(mapToPaymentDocumentsDB(documentHeader))
        }
        repoLocalPaymentDocuments.insertResponseList(dataInserted)
        return true
    }

    /**
     * Arguments are positional and follow the constructor order, so reordering PaymentsEntity's
     * parameters would silently shift values. A null comment becomes an empty string, and three
     * positions get the fixed values "", 1 and 0 instead of response data.
     */
    private fun mapToPaymentDocumentsDB(paymentDocumentsResponse: PaymentDocumentsResponse): PaymentsEntity {

        return PaymentsEntity(paymentDocumentsResponse.id,
            paymentDocumentsResponse.visitId,
            paymentDocumentsResponse.clientId,
            paymentDocumentsResponse.docInvoiceId,
            paymentDocumentsResponse.contractHeaderId,
            paymentDocumentsResponse.contactExtId,
            paymentDocumentsResponse.amount,
            paymentDocumentsResponse.comment ?: "",
            paymentDocumentsResponse.createDateTime,
            "",
            1,
            paymentDocumentsResponse.ttExtId,
            0,
            paymentDocumentsResponse.employeeExtId,
            paymentDocumentsResponse.form
        )
    }

    /**
     * Logs the deletion and then empties the whole table. This path is used when the sync is not
     * limited to sale points.
     */
    private suspend fun clearAllData() {
        Db.getInstance()
            .saveLog("DeletePayments","SavePaymentDocumentsUseCase","clearAllData")
        repoLocalPaymentDocuments.clearTable()
    }

    private suspend fun clearDataBySalePointsIds(salePointsIds: List<String>) {
        Db.getInstance()
            .saveLog("DeletePayments","SavePaymentDocumentsUseCase","clearDataBySalePointsIds size: "+salePointsIds.size)

        // The calendar is moved one day back from now and passed through Q.getSqlDayEnd, giving
        // the same date argument to every delete call.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH , -1)
        // Ids are deleted in batches of at most 900, so 2000 ids lead to three calls with 900, 900
        // and 200 ids. An empty list makes no call.
        salePointsIds.chunked(900).forEach {
            repoLocalPaymentDocuments.deleteBySalePointsIds(it, Q.getSqlDayEnd(calendar.time))
        }
    }


}
