/*
 * Fetches order payment forms from the remote repository and replaces the local table with them.
 * Fetching and saving are separate calls, so a caller gets the network response first and then
 * passes its body to saveOrderPaymentForms, which clears the table, maps each response item to an
 * entity and inserts the whole list in one call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderPaymentFormsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormsRemoteRepository

import ua.at.tsvetkov.util.logger.Log

class SaveOrderPaymentFormsUseCase(
    private val repoRemoteOrderPaymentForms: OrderPaymentFormsRemoteRepository,
    private val repoLocalOrderPaymentForm: OrderPaymentFormRepository
) {

    suspend fun getOrderPaymentFormsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<out List<OrderPaymentFormsResponse>, String> {
        return repoRemoteOrderPaymentForms.getOrderPaymentForms(token, userGuid, url)
    }

    suspend fun saveOrderPaymentForms(dataList: List<OrderPaymentFormsResponse>): Boolean {
        // The local table is cleared even when nothing new is received
        clearDataBeforeSave()
        // Returns true for empty input, so an empty server answer reads the same as a full save.
        if (dataList.isEmpty()) return true
        val entities = dataList.map { mapToEntity(it) }
        repoLocalOrderPaymentForm.insertList(entities)
        Log.d("save OrderPaymentForm ok")
        return true
    }

    private fun mapToEntity(itemResponse: OrderPaymentFormsResponse): OrderPaymentForm {
        // Nulls get defaults: a missing id becomes 0 and a missing name or description becomes
        // empty text; isDefault is true only for the value 1, so null or 2 gives false.
        return OrderPaymentForm(
            itemResponse.id ?: 0,
            itemResponse.extId,
            itemResponse.name ?: "",
            itemResponse.description ?: "",
            itemResponse.isDefault == 1
        )
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalOrderPaymentForm.clearTable()
    }
}
