/*
 * Manages PaymentDocuments through a full delete, a per-point delete, a LiveData of all rows, a
 * list of today's payments for an invoice, and a payment form name lookup in PaymentForms.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity

@Dao
interface PaymentDocumentsDao : BaseDao<PaymentsEntity> {
    @Query("DELETE FROM PaymentDocuments")
    fun clearTable()

    @Query("SELECT * FROM PaymentDocuments")
    fun loadData(): LiveData<List<PaymentsEntity>>

    /**
     * invoicesExtId is matched by substring. The visit must be today's (UTC) with Status 10;
     * without such a visit the comparison is against NULL and nothing returns. The aliases map
     * columns onto PaymentsEntity fields.
     */
    @Query(
        "SELECT PD.DateF, PD.pointOfSaleExtId AS salePointExtId, PD.Number AS paymentDocumentNumber," +
                " PD.pointOfSaleDescription AS salePointDescription, PD.Amount, PD.Signed, PD.ID AS paymentDocumentId," +
                " PD.paymentFormExtId AS formPaymentExtId, PD.visitId AS visitExtId, PD.invoicesExtId FROM PaymentDocuments PD" +
                " WHERE invoicesExtId LIKE '%' || :invoiceId || '%' AND visitId = (SELECT ID FROM Visits WHERE date = date('now') AND Status = 10)"
    )
    fun getTodayPaymentsByInvoice(invoiceId: String): List<PaymentsEntity>

    @Query("SELECT Description FROM PaymentForms WHERE ID = :paymentFormId")
    fun getPaymentFormNameById(paymentFormId: String): String

    /**
     * DATE() turns DateOp into YYYY-MM-DD text, so sqlDayEnd must use the same form for the
     * comparison to order correctly.
     */
    @Query("DELETE FROM PaymentDocuments WHERE pointOfSaleExtId IN (:salePointsIds) AND DATE(DateOp) < :sqlDayEnd")
    fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String)
}
