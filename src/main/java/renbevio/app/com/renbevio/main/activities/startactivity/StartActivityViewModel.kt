/*
 * Drives the start screen's work-day and visit countdowns and publishes their text through
 * LiveData for observers. Each countdown runs a CountDownTimer that ticks once a second until the
 * allowed time runs out. It then hands over to a coroutine loop on the main thread that reports
 * overtime once a second. The stop methods cancel both halves and null their fields, so the init
 * methods can start again. Other methods restore an interrupted order doc, clear or load
 * manufacturer data for points of sale, build warehouse remains documents from product stock, and
 * queue a worker that deletes old backups.
 */
package renbevio.app.com.renbevio.main.activities.startactivity

import android.app.Application
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsWithStockDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.StepsViewModel
import renbevio.app.com.renbevio.main.clean.utils.DeleteOldBackupsFilesWorker
import renbevio.app.com.renbevio.main.clean.utils.update.UpdateManager
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.CalcDayTimers
import renbevio.app.com.renbevio.main.utils.Constants
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.SharedStorage
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.text.MessageFormat
import java.util.ArrayList
import java.util.LinkedList
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.java.KoinJavaComponent

class StartActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the summary text; only refreshDayTimeIndication sets it.
     */
    val dayTimesCalcInfo: MutableLiveData<String> = MutableLiveData()
    /**
     * A non-null value means the day countdown has already started, so initDayTimer returns early.
     */
    private var dayTimer: CountDownTimer? = null
    val dayTimesTimerInfo: MutableLiveData<String> = MutableLiveData()
    private var dayTimerOverdueJob: Job? = null
    private val workManager: WorkManager
    private var visitTimer: CountDownTimer? = null
    val visitTimesTimerInfo: MutableLiveData<String> = MutableLiveData()
    private var visitTimerOverdueJob: Job? = null
    val visitOverTimerInfo: MutableLiveData<String> = MutableLiveData()
    /**
     * These DAOs are resolved through Koin only when .value is first read.
     */
    private val questItemsDao: Lazy<QuestItemsDao> = KoinJavaComponent.inject(QuestItemsDao::class.java)
    private val salerRoutesManufacturersDao: Lazy<SalerRoutesManufacturersDao> = KoinJavaComponent.inject(SalerRoutesManufacturersDao::class.java)
    private val pointsOfSaleManufacturersDao: Lazy<PointsOfSaleManufacturersDao> = KoinJavaComponent.inject(PointsOfSaleManufacturersDao::class.java)

    init {
        workManager = WorkManager.getInstance(application)
    }

    fun initDayTimer() {
        if (this.dayTimer != null)
            return

        if (Visits.getFirstVisitLogTime(false) == 0L ||
                LocalSettings.getWorkDayLen() == 0L)  //  Couldn't start day timer if no Visit was completed or no settings defined
            return

        // A result of zero or less means no countdown time is left, so the overtime display starts
        // at once and dayTimer stays null.
        val lenInMilsDayTimer = CalcDayTimers.getCalculiLimitMilsDay(LocalSettings.getWorkDayLen())

        if (lenInMilsDayTimer > 0) {
            this.dayTimer = object : CountDownTimer(lenInMilsDayTimer, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    dayTimesTimerInfo.value  = CalcDayTimers.getFormattedStringForDayTimer(millisUntilFinished)
                }

                override fun onFinish() {
                    // When the countdown ends, the overtime loop takes over so the label keeps
                    // updating.
                    startDayTimerShowLimit()
                }
            }.start()
        }
        else {
            startDayTimerShowLimit()
        }
    }

    fun refreshDayTimeIndication() {
        val timesTxt = CalcDayTimers.timesForAllInfo

        this.dayTimesCalcInfo.value  = timesTxt
    }

    private fun startDayTimerShowLimit() {
        // The guard keeps a second overtime loop from starting while one is running; only
        // stopDayTimer clears it.
        if (this.dayTimerOverdueJob != null) return

        // The scope is not tied to the view model, so the loop runs until stopDayTimer cancels it.
        // Dispatchers.Main is needed because LiveData.value may only be set on the main thread.
        this.dayTimerOverdueJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                val txt = CalcDayTimers.getFormattedStringForOverTimer(CalcDayTimers.getDiffInMilsDay(LocalSettings.getWorkDayLen()))

                dayTimesTimerInfo.value = txt

                delay(1000L)
            }
        }
    }

    fun initVisitTimer() {
        // Cancelling first clears both fields, so a restart never leaves an old timer running. It
        // also keeps the overdue guard from blocking the new loop.
        stopVisitTimer()

        val currOrderPoint = RenbevioContext.getInstance().currentPointOfSale

        // This changes the shared current point of sale. A timeOnPoint of 0 or 15 is replaced by
        // timeInTT, so 15 with timeInTT 25 becomes 25. If timeInTT is also 0, the 15-minute
        // fallback below applies.
        with(currOrderPoint) {
            if (timeOnPoint == 0)
                timeOnPoint = timeInTT
            else if (timeOnPoint == 15)
                timeOnPoint = timeInTT
        }

        // Any non-zero value is minutes converted to milliseconds, e.g. 20 gives 20 * 60 * 1000 =
        // 1,200,000. Only a 0 or null falls back to 15 minutes, 900,000 ms.
        val lenInMilsVisit  = if (currOrderPoint.timeOnPoint != null && currOrderPoint.timeOnPoint != 0)
            currOrderPoint.timeOnPoint!! * 60 * 1000
        else
            15 * 60 * 1000 // if timeOnPoint=0 then interpret it as 15 min

        // The sign of this result picks the path: a positive value starts a countdown of that
        // length, anything else goes straight to overtime.
        val lenInMilsVisitTimer = Convert.calculateVisitTime(lenInMilsVisit.toLong())

        if (lenInMilsVisitTimer > 0)
            // The full visit length in milliseconds goes on as timeOnPointMins, the value the
            // overtime loop later hands to Convert.getDiffInMils.
            startVisitTimer(lenInMilsVisitTimer, lenInMilsVisit)
        else
            startVisitTimerShowLimit(lenInMilsVisit)
    }

    private fun startVisitTimer(timerDuration: Long, timeOnPointMins: Int) {
        val fmt = Constants.TIME_FORMAT
        // Setting GMT makes a millisecond count format as elapsed time rather than a local clock
        // time shifted by the device offset. This changes the shared Constants.TIME_FORMAT
        // instance for every other user of it.
        fmt.timeZone = TimeZone.getTimeZone("GMT")

        this.visitTimer = object : CountDownTimer(timerDuration, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Each tick joins the label and the remaining time with a space.
                val visitTime = MessageFormat.format("{0} {1}", App.getApp().getString(R.string.time_on_visit), fmt.format(millisUntilFinished))
                visitTimesTimerInfo.value = visitTime
            }

            override fun onFinish() {
                startVisitTimerShowLimit(timeOnPointMins)
            }
        }.start()
    }

    private fun startVisitTimerShowLimit(timeOnPointMins: Int) {
        if (visitTimerOverdueJob != null) return

        this.visitTimerOverdueJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                try {

                    // Overtime text is published only while codeOfSteps equals 8. Otherwise the
                    // loop still wakes each second but leaves the label unchanged.
                    if (RenbevioContext.getInstance().codeOfSteps == 8) {
                        var diff = Convert.getDiffInMils(timeOnPointMins.toLong())

                        val lblOver = App.getApp().getString(R.string.time_over_visit)
                        // Minutes, then leftover seconds: a diff of 125,000 ms gives 2 minutes and
                        // 125 - 120 = 5 seconds.
                        val lblOver1 = String.format(lblOver, TimeUnit.MILLISECONDS.toMinutes(diff),
                                TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff)))

                        visitOverTimerInfo.value = lblOver1
                    }
                } catch (hz: Exception) {
                    hz.printStackTrace()
                }

                delay(1000L)
            }
        }
    }

    /**
     * Both the countdown and the overtime loop are cancelled and nulled, so initDayTimer and its
     * guards allow a fresh start.
     */
    fun stopDayTimer() {
        if (dayTimer != null) dayTimer!!.cancel()
        dayTimer = null
        if (dayTimerOverdueJob != null) dayTimerOverdueJob!!.cancel()
        dayTimerOverdueJob = null
    }

    fun stopVisitTimer() {
        if (visitTimer != null)
            visitTimer!!.cancel()
        visitTimer = null

        if (visitTimerOverdueJob != null)
            visitTimerOverdueJob!!.cancel()
        visitTimerOverdueJob = null
    }

    /**
     * The listeners only log what they receive; a null manager registers nothing.
     */
    fun setUpdateManager(mUpdateManager: UpdateManager?) {
        if (mUpdateManager != null) {
            mUpdateManager.addUpdateInfoListener(object : UpdateManager.UpdateInfoListener {
                override fun onReceiveVersionCode(code: Int) {
                    Log.d("onReceiveVersionCode", code.toString())
                }

                override fun onReceiveStalenessDays(days: Int) {
                    Log.d("onReceiveStalenessDays", days.toString())
                }
            })
        }

        mUpdateManager?.addFlexibleUpdateDownloadListener { downloaded, total -> Log.d("FlexibleUpdate", "Downloading: " + downloaded + " / " + total) }
    }

    /**
     * Runs only for route points. If a point can be restored from the temporary order header, a
     * temporary visit is built for it. The visit is stored before its id is read for the fake
     * order step log, and an old order doc is then restored if one exists.
     */
    fun tryRestoreDoc(isRoute: Boolean) {
        if (isRoute) {
            val pointOfSale = OrderDocActivityViewModel.tryRestorePointsOfSaleByTempOrderHeader()
            if (pointOfSale != null) {
                RenbevioContext.getInstance().tempCoverageVisit = Visits(pointOfSale, ArrayList(0), 0)
                RenbevioContext.getInstance().tempPointsOfSale = pointOfSale

                if (OrderDocActivityViewModel.isHaveOldOrder(true)) {
                    StepsLogs.startLogStepFakeOrder(RenbevioContext.getInstance().tempCoverageVisit.id)
                    OrderDocActivityViewModel.tryRestoreFakeOrderDoc()
                }
            }
        }
    }

    /**
     * A null id does nothing; otherwise link visibility for that point's quest items is set to 0.
     */
    fun clearQuestItemsLinksVisibility(pointOfSaleId: String?) {
        pointOfSaleId?.let {
            questItemsDao.value.updateLinkVisibilityByPointOfSaleId(it, 0)
        }
    }

    /**
     * Route points are looked up by idInRoute, other points by extID. A null key throws, which
     * leaves the remaining points in the list unchanged.
     */
    fun loadManufacturersTimeLimits(pointsList: LinkedList<PointsOfSale>, isPointsOnRoute: Boolean) {
        if(isPointsOnRoute)
            for (point in pointsList){
                point.manufacturerTimeLimits = salerRoutesManufacturersDao.value.getManufacturerTimeLimitsBySalerRouteId(point.idInRoute!!)
            }
        else
            for (point in pointsList){
                point.manufacturerTimeLimits = pointsOfSaleManufacturersDao.value.getManufacturerTimeLimitsBySalePointExtId(point.extID!!)
            }
    }

    /**
     * Does nothing unless the setting is on. It clears the current visit's manufacturer rows and
     * then flags the manufacturer dialog for display. Any exception skips the flag.
     */
    fun initVisitManufacturers(visitTypes: ArrayList<Int>) {
        if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {

            try {
                //TODO найти для чего
                SharedStorage.getInteger(App.getApp(), "id_route", -1)
                val visit = RenbevioContext.getInstance().currentVisit
                val visitId = visit.id

                StepsViewModel.getStepsQuestHeadersByVisitTypes(visitTypes)
                clearVisitManufacturers(visitId)

                SharedStorageKt(App.getApp()).isShowVisitManufacturerDialog = true
            } catch (hz: Exception) {
                hz.printStackTrace()
            }

        }
    }

    /**
     * Product rows are grouped by warehouseId in first-seen order, giving one header per warehouse
     * and one item per row. Rows A/w1, B/w2, C/w1 give two headers: w1 with A and C, w2 with B. No
     * rows leads to two empty inserts.
     */
    fun generateWarehouseRemainsDocs(productsDao: ProductsDao, docWarehouseRemainsDao: DocWarehouseRemainsDao, docWarehouseRemainsItemsDao: DocWarehouseRemainsItemDao) {
        val allProductRemains = productsDao.getAllWarehousesProducts()
        val warehouses = linkedMapOf<String, MutableList<ProductRemainsWithStockDto>>()

        allProductRemains.forEach {
            val list = warehouses.getOrPut(it.warehouseId, { mutableListOf() })
            list.add(it)
        }

        val docWarehouseRemainsEntities = mutableListOf<DocWarehouseRemainsEntity>()
        val docWarehouseRemainsItemEntities = mutableListOf<DocWarehouseRemainsItemEntity>()

        warehouses.entries.forEach { warehouse ->
            val date = DateTime.now().withZone(DateTimeZone.getDefault())
            val forPattern = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            val uuid = UUID.randomUUID().toString()

            docWarehouseRemainsEntities.add(
                    DocWarehouseRemainsEntity(uuid, forPattern.print(date), UserRenbevio.getUserFromDb().employeeID, warehouse.key, 0)
            )

            warehouse.value.forEach {
                val itemUuid = UUID.randomUUID().toString()
                docWarehouseRemainsItemEntities.add(
                        DocWarehouseRemainsItemEntity(itemUuid, uuid, it.productId, it.remains, 0
                        )
                )
            }
        }

        // Headers are written before the items that point to them.
        docWarehouseRemainsDao.insert(docWarehouseRemainsEntities)
        docWarehouseRemainsItemsDao.insert(docWarehouseRemainsItemEntities)
    }

    fun clearOldBackups() {
        val workRequest = OneTimeWorkRequest.Builder(DeleteOldBackupsFilesWorker::class.java).build()
        // WorkManager runs the one-time deletion on its own schedule, independent of this view
        // model's lifetime.
        workManager.enqueue(workRequest)
    }

    companion object {

        /**
         * JvmStatic lets Java code call this directly on the class.
         */
        @JvmStatic
        fun clearVisitManufacturers(visitId: String?) {
            // A null visit id runs no SQL.
            if (visitId == null) return

            Db.getInstance().execSQL(VisitManufacturersDao.getSQLClearByVisitId(visitId))
        }
    }
}
