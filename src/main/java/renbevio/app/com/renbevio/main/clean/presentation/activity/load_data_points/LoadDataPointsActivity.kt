/*
 * Downloads data for a chosen set of sale points one service at a time, then plays a success
 * animation and returns RESULT_OK. onCreate reads the point IDs and a without-visit flag from the
 * intent and checks whether receiving is allowed right now. loadData then fetches the services for
 * the add-point sync type. cleanSyncLogic observes the inherited
 * synchronizationViewModel.onSyncReady and starts the next service through addOneCleanRequest only
 * after each successful response. A failed response stops the chain and shows an error, and the
 * final success runs onFinishLoad and then showFinishUI.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.load_data_points

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityLoadBinding
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ChangePointInfoViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.LoadDataPointsViewModel
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes
import renbevio.app.com.renbevio.main.communication.apk_sync.points.ParamsForPointSyncSetter
import renbevio.app.com.renbevio.main.communication.apk_sync.points.PointsSyncHelper
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.DocHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicInteger

class LoadDataPointsActivity : SyncActivityClean() {
    private lateinit var binding: ActivityLoadBinding
    /**
     * Point IDs from the POINTS_SYNC_IDS extra. Most service requests and all the finish steps use
     * them.
     */
    private lateinit var pointsOfSalesToSync: ArrayList<String>
    /**
     * Read from POINTS_SYNC_WV. When true, each point is passed to
     * PointsOfSale.setSyncWithoutRoute, but only after the success animation ends.
     */
    private var isSyncWithoutVisit: Boolean = false
    lateinit var textPercentage: TextView
    private val loadDataPointsViewModel by viewModel<LoadDataPointsViewModel>()
    val onSyncReady = MutableLiveData<NetworkResponseInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        binding.toolbar.visibility = View.GONE
        binding.textLoadInfo.text = getString(R.string.load_data_points_activity_info)
        textPercentage = binding.textPercentage
        // The !! makes onCreate throw if the caller put no ID list under POINTS_SYNC_IDS.
        pointsOfSalesToSync = intent.getStringArrayListExtra(POINTS_SYNC_IDS)!!
        isSyncWithoutVisit = intent.getBooleanExtra(POINTS_SYNC_WV, false)
        binding.btnCancelLoad.setOnClickListener { onCancel() }
        // When the time check fails, loading never starts and the dialog's OK button closes the
        // activity.
        if (checkIsLoadAvailable()) loadData()
    }

    private fun checkIsLoadAvailable(): Boolean {
        // Only the first element of the returned array decides. True means receiving is blocked
        // for now, and the dialog adds the time left until it is allowed.
        return if (LocalSettings.isSyncReceiveNotAvailable()[0]) {
            MaterialDialog.Builder(this)
                .title(resources.getString(R.string.dialog_base_attention))
                .content(resources.getString(R.string.sync_time_message_warning) + " " + Convert.getValueUntilAvailableSyncTime())
                .positiveText(getString(R.string.ok))
                .onPositive { _: MaterialDialog?, _: DialogAction? -> finish() }.show()
            false
        } else true
    }

    /**
     * Left empty so the system back button does nothing. The cancel button is the way out, both
     * while loading and after an error.
     */
    override fun onBackPressed() {
    }

    private fun onCancel() {
        SyncLogs.setUserCancelPointsFinishLog(this)
        // The observer is removed before finishing, so a response that arrives after cancelling no
        // longer starts a request or runs the finish steps.
        synchronizationViewModel.onSyncReady.removeObservers(this)
        // No result is set on this path, so the caller gets Android's default RESULT_CANCELED.
        finish()
    }

    fun loadData() {
        SyncLogs.createSyncStartLogByPoints(this)
        val servicesList = Q.getSyncServiceListByTypeForTT(SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.id)
        // Both counters start at the service count. countWait drops with each success, while
        // countAll stays fixed as the divisor in calcPercentOfSync.
        countWait = servicesList.size
        countAll = servicesList.size
        // With no services nothing is requested, and the screen stays in its loading state until
        // the user cancels.
        if (servicesList.isEmpty()) return
        cleanSyncLogic(servicesList)
    }

    private var countWait = 0
    private var countAll = 0
    /**
     * Runs after the last successful response. It compares and downloads files for the points,
     * closes the sync log and marks the points as synced. Only when point editing is allowed does
     * it refresh their stored info, and then it switches the UI.
     */
    private fun onFinishLoad() {
        DocHelper.compareAndDownloadFilesForTT(this, pointsOfSalesToSync)
        SyncLogs.finishLogByPoints(this)
        PointsSyncHelper.markPointsSync(pointsOfSalesToSync)
        if (LocalSettings.isAllowModifySalePoint()) ChangePointInfoViewModel.updateActualPointsInfo(pointsOfSalesToSync)
        showFinishUI()
    }

    private fun showFinishUI() {
        // Stops listening so that no later emission reaches this screen once it shows success.
        synchronizationViewModel.onSyncReady.removeObservers(this)
        binding.progressBar.visibility = View.INVISIBLE
        binding.textViewUserName.visibility = View.INVISIBLE
        binding.imageLoadResult.visibility = View.VISIBLE
        binding.imageLoadResult.setAnimation(R.raw.animation_sucsess)
        textPercentage.visibility = View.GONE
        binding.textSyncInfo.visibility = View.GONE
        binding.textLoadAddInfo.visibility = View.GONE
        binding.textLoadInfo.text = getString(R.string.data_get_compl)
        binding.btnCancelLoad.visibility = View.GONE
        binding.textViewInfoWork.visibility = View.GONE
        binding.imageLoadResult.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Navigation, point marking and the result all wait until the success animation
            // finishes. The listeners are removed first so this block does not run again for a
            // later animation.
            override fun onAnimationEnd(animation: Animator) {
                binding.imageLoadResult.removeAllAnimatorListeners()
                // RouteFragment is shown in container_body under the tag ROUTE unless the step
                // code equals 8.
                if (RenbevioContext.getInstance()
                        .getCodeOfSteps() != 8
                ) RenbevioContext.showFragment(
                    R.id.container_body,
                    RouteFragment(),
                    "ROUTE",
                    1
                )
                if (isSyncWithoutVisit) for (s in pointsOfSalesToSync) PointsOfSale.setSyncWithoutRoute(s)
                // The view model is told which points finished before the activity returns
                // RESULT_OK and closes.
                synchronizationViewModel.onSynchronizationComplete(pointsOfSalesToSync)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.imageLoadResult.playAnimation()
    }

    private fun cleanSyncLogic(servicesList: List<SyncServices>) {
        // The number of successful responses needed is the retrofit sync count for this type plus
        // one. For example, a count of 3 makes countClean 4, so the fourth OK response finishes
        // the load.
        val countClean = AtomicInteger(
            SyncServices.getCountOfRetrofitSync(SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.id)
        )
        countClean.incrementAndGet()
        synchronizationViewModel.reobserveData()
        // The cast reuses the same list object rather than copying it, so addOneCleanRequest
        // shrinks it in place as each request starts.
        val mutableServices: MutableList<SyncServices> = servicesList as MutableList<SyncServices>
        // Only the first request starts here. Each later one is started by the observer after a
        // successful response.
        addOneCleanRequest(mutableServices, this)

        // Each successful response starts the next pending request until all are done
        synchronizationViewModel.onSyncReady.observe(this) { networkResponseInfo: NetworkResponseInfo ->
            if (networkResponseInfo.isOk) {
                decreaseCountOfWaitServices()
                countClean.getAndDecrement()
                publishCustomProgress(calcPercentOfSync())
                // Completion is decided by countClean reaching zero, not by the list running out.
                // Once the list is empty, addOneCleanRequest starts nothing.
                if (countClean.get() == 0) {
                    synchronizationViewModel.onSyncReady.removeObservers(this)
                    onFinishLoad()
                } else addOneCleanRequest(mutableServices, this)
            } else {
                // On a failure the chain stops. No further request starts and onFinishLoad never
                // runs.
                showError(networkResponseInfo)
                synchronizationViewModel.onSyncReady.removeObservers(this)
            }
        }
    }

    // Takes the first pending service off the list and starts its request
    private fun addOneCleanRequest(servicesList: MutableList<SyncServices>, syncActivity: SyncActivityClean) {
        // An empty list returns without sending anything, so this call brings no new response to
        // the observer.
        if (servicesList.isEmpty()) return
        val services: SyncServices = servicesList.get(0)!!
        // The taken service is removed before dispatch, so the head of the list is always the next
        // one to run.
        servicesList.remove(services)
        val token = EncryptedPreferences.getNetworkToken()
        // Dispatches on the service name from the server's list. Most calls pass the point IDs and
        // the service URL, while some pass client or twin IDs looked up from the points. An
        // unmatched name goes to syncUnknownUrl.
        when (services.name) {
            "PromoConstructor" -> syncActivity.syncPromoActions(true, pointsOfSalesToSync, token, services.url)
            "PromoBudgets" -> syncActivity.syncPromoBudgetsOptionally(token, pointsOfSalesToSync, services.url)
            "TradeTwinPromoActions" -> syncActivity.syncTradeTwinPromoActions(true, pointsOfSalesToSync, token, RenbevioContext.getInstance().userRenbevio.userGuid, services.url)
            "TradePromoActions" -> syncActivity.syncTradePromoActions(true, pointsOfSalesToSync, token, RenbevioContext.getInstance().userRenbevio.userGuid, services.url)
            "ProductGroups" -> syncActivity.syncProductGroups(true, pointsOfSalesToSync, token, RenbevioContext.getInstance().userRenbevio.userGuid, services.url)
            "Planogram" -> syncActivity.syncPlanograms(true, pointsOfSalesToSync, token, services.url)
            "ProductForTtByChannel" -> syncActivity.syncProductsByPointsIds(true, token, pointsOfSalesToSync, services.url)
            "Equipment" -> syncActivity.syncEquipment(true, pointsOfSalesToSync, token, services.url)
            "Balances" -> syncActivity.syncBalancesByIds(true,  token, services.url, ParamsForPointSyncSetter.getClientsByPointsIds(pointsOfSalesToSync))
            "PersonalAssignmentsTradepoints" -> syncActivity.getPersonalAssignmentsByPoints(false, token, pointsOfSalesToSync)
            "StorageFiles" -> syncActivity.syncStorageFiles(token, RenbevioContext.getInstance().userRenbevio.userGuid, true, pointsOfSalesToSync, services.url)
            "Invoices" -> syncActivity.syncInvoicesByClientsIds(true,token, services.url, ParamsForPointSyncSetter.getClientsByPointsIds(pointsOfSalesToSync))
            "QuantityBySalePoints" -> syncActivity.syncQuantityBySalePoints(true, token, RenbevioContext.getInstance().userRenbevio.userGuid, pointsOfSalesToSync, services.url)
            "RemnantDocuments" -> syncActivity.syncRemnantDocuments(true, token, RenbevioContext.getInstance().userRenbevio.userGuid, pointsOfSalesToSync, services.url)
            "QuestHeaders" -> syncActivity.syncQuestHeaders(token, services.url)
            "QuestCategories" -> syncActivity.syncQuestCategories(token, services.url)
            "QuestItemsForTT" -> syncActivity.syncQuestItemsForPoints(token, pointsOfSalesToSync, services.url)
            "GetLastAnswers" -> syncActivity.syncAllLastAnswersByPoints(token, pointsOfSalesToSync, services.url)
            "PriceHeaders" -> syncActivity.syncPriceHeadersByPriceForTwins(token, services.url)
            "PriceItems" -> syncActivity.syncPriceItemsByPriceForTwins(true, token, services.url)
            "Twins" -> syncActivity.syncTwinsByPoints(token, pointsOfSalesToSync, services.url)
            "PriceForTwins" -> syncActivity.syncPriceHeadersByTwinsInRoute(true, pointsOfSalesToSync, token, services.url)
            "TerritorialFeature" -> syncActivity.syncTerritorialFeature(true, pointsOfSalesToSync, token, services.url)
            "Sales" -> syncActivity.syncSalesDocuments(true, token, RenbevioContext.getInstance().userRenbevio.userGuid, pointsOfSalesToSync, services.url)
            "ReturnDocuments" -> syncActivity.syncReturnDocuments(true, token, RenbevioContext.getInstance().userRenbevio.userGuid, pointsOfSalesToSync, services.url)
            "OrderHeaders" -> syncActivity.syncOrderHeaders(true, token, RenbevioContext.getInstance().userRenbevio.userGuid, pointsOfSalesToSync, services.url)
            "PaymentDocuments" -> syncActivity.syncPaymentDocuments(true, token, RenbevioContext.getInstance().userRenbevio.userGuid, pointsOfSalesToSync, services.url)
            "VisitTypes" -> syncActivity.syncVisitTypes(token, services.url)
            "Clients" -> syncActivity.syncClientsByIds(true,token, ParamsForPointSyncSetter.getClientsByPointsIds(pointsOfSalesToSync), services.url)
            "Contracts" -> syncActivity.syncContractsByTwinsIds(true,token, ParamsForPointSyncSetter.getTwinsByPointsIds(pointsOfSalesToSync), services.url)
            "SalePointManufacturer" -> syncActivity.syncPointsOfSaleManufacturers(true, pointsOfSalesToSync, token, services.url)
            "StepConfigClient" -> syncActivity.syncSteps(token, services.url)
            else -> syncActivity.syncUnknownUrl()
        }
    }

    private fun showError(networkResponseInfo: NetworkResponseInfo) {
        // The shown error joins a localized prefix, the HTTP code and the server message,
        // separated by spaces.
        val errText = (resources.getString(R.string.sync_error_receive_m) + " " + networkResponseInfo.httpCode
                + " " + networkResponseInfo.message)
        SyncLogs.sendErrorPointsLog(this, Exception(networkResponseInfo.httpCode.toString() + " " + networkResponseInfo.message), "", networkResponseInfo.message)
        // The cancel button is left visible, which is the only way off the error screen since back
        // is disabled.
        binding.progressBar.visibility = View.GONE
        binding.imageLoadResult.visibility = View.GONE
        textPercentage.visibility = View.GONE
        binding.textLoadAddInfo.visibility = View.INVISIBLE
        binding.textLoadInfo.visibility = View.VISIBLE
        binding.textLoadInfo.text = resources.getString(R.string.sync_error_sent)
        binding.textSyncInfo.visibility = View.VISIBLE
        binding.textSyncInfo.text = errText
    }

    private fun decreaseCountOfWaitServices() {
        countWait--
    }

    /**
     * Returns the share of services done. For example, with countAll 4 and countWait 3: 3 / 4 *
     * 100 = 75, and 100 - 75 gives 25. countAll is not zero here because loadData returns before
     * any request when the list is empty.
     */
    private fun calcPercentOfSync(): Int {
        val waitCount: Float = countWait.toFloat()
        val allCount: Float = countAll.toFloat()
        val result = (waitCount / allCount) * 100
        return 100 - result.toInt()
    }

    private fun publishCustomProgress(percentage: Int) {
        // Shows the integer percentage followed by a percent sign.
        textPercentage.text = "$percentage%"
    }

    companion object {
        /**
         * Intent extra keys. Callers put the point ID list under POINTS_SYNC_IDS and the
         * without-visit boolean under POINTS_SYNC_WV.
         */
        const val POINTS_SYNC_IDS = "points_ids"
        const val POINTS_SYNC_WV = "isSyncWithoutVisit"
    }
}
