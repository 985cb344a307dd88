/*
 * Gives an order-header screen its payment forms as LiveData and reads the warehouse and payment
 * form of an earlier document through OrderHeaderDao. A static helper looks up the client id on
 * today's sales route for a point of sale. The payment forms arrive asynchronously through
 * paymentForm once getPaymentForms is called. The other lookups return their result directly on
 * the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.database.Cursor
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.OrderPaymentUseCase
import renbevio.app.com.renbevio.main.dataLayer.Db

import java.util.Calendar

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class OrderHeaderViewModel(
    private val orderPaymentUseCase: OrderPaymentUseCase,
    private val orderHeaderDao: OrderHeaderDao
) : ViewModel() {

    /**
     * Filled only by getPaymentForms; it stays empty until that is called and the flow emits.
     */
    val paymentForm = MutableLiveData<List<OrderPaymentFormDomain>>()

    fun getPaymentForms(){
        // Collection stops when the ViewModel is cleared, because it is tied to viewModelScope.
        viewModelScope.launch {
            orderPaymentUseCase.getAll()
                .catch {
                    Log.e("ERROR", "OrderHeaderViewModel error getPaymentForm() return emptyList error = $it")
                    emptyList<OrderPaymentFormDomain>()
                }
                .collect(){
                    // postValue works from any thread; if several lists are posted before the main
                    // thread runs, only the latest is delivered.
                    paymentForm.postValue(it)
                }
        }
    }
    /**
     * These lookups run synchronously on the calling thread, not in viewModelScope.
     */
    fun getWarehouseFromLastDocument(twinId: String): String? {
        return orderHeaderDao.getWarehouseFromLastDocument(twinId)
    }
    fun getPaymentFormFromLastDocument(twinId: String): String? {
        return orderHeaderDao.getPaymentFormFromLastDocument(twinId)
    }

    companion object{

        /**
         * Returns null when no route row matches today or when reading the cursor throws.
         */
        fun getDefaultRouteClientId(pointOfSaleExtId: String): String? {
            var clientExtID: String? = null
            // Quotes are doubled so the id cannot break out of the SQL string literal
            val sql = "SELECT clientExtId FROM SalerRoutes \n" +
                    "                         WHERE TTExtID = '${pointOfSaleExtId.replace("'", "''")}'\n" +
                    "                             AND (RouteDate ${Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().time)})"
            val cursor = Db.getInstance().selectSQL(sql)
            try {
                // Only the first matching row is used; any further routes for the same point are
                // ignored.
                if (cursor.moveToFirst()) {
                    clientExtID = cursor.getString(cursor.getColumnIndex("clientExtId"))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Closing in finally releases the cursor even when reading fails.
                cursor?.close()
            }
            return clientExtID
        }
    }

}
