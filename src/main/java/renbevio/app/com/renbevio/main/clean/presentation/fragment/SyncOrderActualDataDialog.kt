/*
 * Lets dialogs that extend this abstract class start syncs of remains, discount programs and promo
 * actions through a Koin-injected SyncOrderActualDataViewModel. Three of the five methods build
 * their own request: they read the network token from EncryptedPreferences and look up a service
 * URL by name through Q before delegating. The two remains methods pass their arguments straight
 * to the view model.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment

import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncOrderActualDataViewModel
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.services.RenbevioContext
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class SyncOrderActualDataDialog: DialogFragment() {

    val syncOrderActualDataViewModel: SyncOrderActualDataViewModel by viewModel()

    /**
     * Only the stock id is passed on; no token or URL is gathered here.
     */
    fun syncRemainsByStockIdAndOtherWarehouses(stockId: String){
        syncOrderActualDataViewModel.syncRemainsByStockIdAndOtherWarehouses(stockId)
    }

    /**
     * Unlike the twin-based methods, the caller supplies the token, user guid and URL.
     */
    fun syncRemainsByProductIds(authToken: String, userGuid: String, productIds: List<String>, url: String){
        syncOrderActualDataViewModel.syncRemainsByProductIds(authToken, userGuid, productIds, url)
    }

    fun syncDiscountProgramsByTwins(twinIds: List<String>){
        val token = EncryptedPreferences.getNetworkToken()
        val url: String = Q.getSyncServiceByName("DiscountProgram", 1).url
        syncOrderActualDataViewModel.syncDiscountProgramsByTwins(token, url, twinIds)
    }

    fun syncPromoActionsByTwins(twinIds: List<String>){
        val token = EncryptedPreferences.getNetworkToken()
        // Only this sync also sends the current user's guid, read from the RenbevioContext
        // singleton.
        val guid: String = RenbevioContext.getInstance().userRenbevio.userGuid
        val url: String = Q.getSyncServiceByName("TradeTwinPromoActions", 1).url
        syncOrderActualDataViewModel.syncPromoActionsByTwins(token, guid, url, twinIds)
    }

    fun syncPromoActionsByConstructor(pointOfSaleExtId: String){
        val token = EncryptedPreferences.getNetworkToken()
        val url: String = Q.getSyncServiceByName("PromoConstructor", 1).url
        // The single point-of-sale id is wrapped in a one-element list because the view model
        // method takes a list.
        syncOrderActualDataViewModel.syncPromoActionsByConstructor(token, url, listOf(pointOfSaleExtId))
    }

}
