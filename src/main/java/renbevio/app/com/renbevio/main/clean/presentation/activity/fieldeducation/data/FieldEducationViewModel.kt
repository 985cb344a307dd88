/*
 * Backs the field-education screens. It reads trainings, route points and questionnaire results
 * from DAOs and raw SQL, turns them into view items and publishes them through LiveData. Trainings
 * are split into today, future and previous lists, then filtered by employee name; results are
 * grouped by employee, or by day and employee, and scored per questionnaire and per address. Each
 * screen keeps an unfiltered list that is filled once per load and a filtered list that search
 * calls rebuild from it. The filtered lists are what the LiveData receives, so loads must run
 * before searches.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data

import android.database.DatabaseUtils
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationResultDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class FieldEducationViewModel(
    private val fieldEducationDao: FieldEducationDao,
    private val employeeTTsDao: EmployeeTTsDao,
    private val salerRoutesDao: SalerRoutesDao,
    private val stepsDao: StepsDao
) : ViewModel() {

    private val _dataTodayEducation = MutableLiveData<List<ViewItemEducation>>()
    val dataTodayEducation: LiveData<List<ViewItemEducation>>
        get() = _dataTodayEducation

    private val _dataFeatureEducation = MutableLiveData<List<ViewItemEducation>>()
    val dataFeatureEducation: LiveData<List<ViewItemEducation>>
        get() = _dataFeatureEducation

    private val _dataPreviousEducation = MutableLiveData<List<ViewItemEducation>>()
    val dataPreviousEducation: LiveData<List<ViewItemEducation>>
        get() = _dataPreviousEducation

    internal val _dataEducationRouteViews = MutableLiveData<List<EducationRouteData>>()
    val dataEducationRouteViews: LiveData<List<EducationRouteData>>
        get() = _dataEducationRouteViews

    internal val _todayResultDataList = MutableLiveData<List<ViewItemResultEducation>>()
    val todayResultDataList: LiveData<List<ViewItemResultEducation>>
        get() = _todayResultDataList

    internal val _previousResultDataList = MutableLiveData<List<ViewItemResultEducation>>()
    val previousResultDataList: LiveData<List<ViewItemResultEducation>>
        get() = _previousResultDataList

    private val _todayQuestionnaireDataList = MutableLiveData<List<ViewItemQuestionnaireDetail>>()
    val todayQuestionnaireDataList: LiveData<List<ViewItemQuestionnaireDetail>>
        get() = _todayQuestionnaireDataList

    private val _featureQuestionnaireDataList = MutableLiveData<List<ViewItemQuestionnaireDetail>>()
    val featureQuestionnaireDataList: LiveData<List<ViewItemQuestionnaireDetail>>
        get() = _featureQuestionnaireDataList


    /**
     * Raw trainings sorted into buckets by loadTrainingData, newest first; filterEducations reads
     * these but never changes them.
     */
    private val todayEducations: MutableList<FieldEducationDto> = ArrayList()
    private val featureEducations: MutableList<FieldEducationDto> = ArrayList()
    private val previousEducations: MutableList<FieldEducationDto> = ArrayList()

    /**
     * View items rebuilt in place by filterEducations; the LiveData values point at these same
     * list objects.
     */
    private val todayEducationsFiltered: MutableList<ViewItemEducation> = ArrayList()
    private val featureEducationsFiltered: MutableList<ViewItemEducation> = ArrayList()
    private val previousEducationsFiltered: MutableList<ViewItemEducation> = ArrayList()

    private var searchByTextJob: Job? = null

    /**
     * All route points of the current employee; educationRouteViewsFiltered is derived from it per
     * search.
     */
    private val educationRouteViews: MutableList<EducationRouteData> = ArrayList()
    internal var educationRouteViewsFiltered: List<EducationRouteData> = emptyList()

    /**
     * The unfiltered result lists are filled by loadResultsData, and the Filtered lists are
     * rebuilt from them by filterEducationResults.
     */
    internal val todayEducationResults: MutableList<ViewItemResultEducation> = ArrayList()
    private var searchResultsByTextJob: Job? = null
    internal val todayEducationResultsFiltered: MutableList<ViewItemResultEducation> = ArrayList()
    internal val previousEducationResults: MutableList<ViewItemResultEducation> = ArrayList()
    internal val previousEducationResultsFiltered: MutableList<ViewItemResultEducation> = ArrayList()

    /**
     * Step order used by mapToView to sort questionnaire headers; set by loadTrainingData before
     * any mapping runs.
     */
    private var steps: List<StepsEntity> = emptyList()

    fun reloadRouteData(employeeExtId: String, searchText: String) {
        // Clears both route lists before the load, so stale points from another employee are gone
        // even before the new query finishes.
        educationRouteViews.clear()
        educationRouteViewsFiltered = emptyList()
        loadEmployeeEducationRoute(employeeExtId, searchText)
    }

    fun loadTrainingData() {
        // Runs at most once while today's bucket holds data; if there were no trainings for today,
        // every call queries again.
        if(todayEducations.isNotEmpty()) return
        todayEducations.clear()
        featureEducations.clear()
        previousEducations.clear()
        viewModelScope.launch(Dispatchers.IO) {
            steps = stepsDao.getStepsWithQuestHeader()
            val educations = fieldEducationDao.getAllFullFieldEducations()
            val dtf: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            val dataNow = LocalDate.now()

            // Sorting newest first makes every bucket ordered by descending training date.
            educations.sortedByDescending {
                dtf.parseDateTime(it.fieldEducation.date).millis
            }.forEach {
                val fieldEducationDate = dtf.parseDateTime(it.fieldEducation.date)
                // The today check runs first, so a training later today still counts as today
                // rather than future; any other date is wholly before or after now.
                if(fieldEducationDate.toLocalDate() == dataNow) {
                    todayEducations.add(it)
                } else if(fieldEducationDate.isAfterNow) {
                    featureEducations.add(it)
                } else if(fieldEducationDate.isBeforeNow) {
                    previousEducations.add(it)
                }
            }
            // Builds the unfiltered view items on the IO thread, because mapToView runs database
            // queries; only the LiveData assignment moves to Main.
            filterEducations("")
            withContext(Dispatchers.Main) {
                updateTrainingData()
            }
        }
    }

    fun loadResultsData() {
        viewModelScope.launch {
            todayEducationResults.clear()
            // Today's rows are grouped by employeeId, and each group becomes one result item;
            // HashMap iteration decides the order of those items.
            val fieldEducationResultsToday = fieldEducationDao.getFieldEducationsResultsToday()
            val mapByEmployeeId = HashMap<String, MutableList<FieldEducationResultDto>>()
            fieldEducationResultsToday.forEach {
                if(it.employeeId in mapByEmployeeId.keys) {
                    mapByEmployeeId[it.employeeId]?.add(it)
                } else {
                    mapByEmployeeId[it.employeeId] = ArrayList()
                    mapByEmployeeId[it.employeeId]?.add(it)
                }
            }
            mapByEmployeeId.entries.forEach {
                todayEducationResults.add(calcAndMapEducationResult(it))
            }
            withContext(Dispatchers.Main) {
                // Today's results are published before the 28-day query runs, so the first list
                // appears without waiting for the second.
                _todayResultDataList.value = todayEducationResults
            }

            val fieldEducationResultsPrevious28days = fieldEducationDao.getFieldEducationsResultsPrevious28days()
            val dtf: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            val dtfShort: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")

            val mapByDateAndEmployeeId = HashMap<String, HashMap<String, MutableList<FieldEducationResultDto>>>()
            fieldEducationResultsPrevious28days.forEach {
                // Each row is keyed by its calendar day in dd.MM.yyyy form, so rows from one
                // employee on one day land in one group. A row at 2024-03-05T14:20:00 gets the key
                // 05.03.2024.
                val dateStr = dtfShort.print(dtf.parseDateTime(it.date).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0))
                val employeeId = it.employeeId
                if (dateStr in mapByDateAndEmployeeId.keys) {
                    val mapDayData = mapByDateAndEmployeeId[dateStr]
                    if (mapDayData != null && employeeId in mapDayData.keys) {
                        mapDayData[employeeId]?.add(it)
                    } else {
                        mapDayData?.put(employeeId, mutableListOf(it))
                    }
                } else {
                    mapByDateAndEmployeeId[dateStr] = hashMapOf(
                        employeeId to mutableListOf(it)
                    )
                }
            }
            previousEducationResults.clear()
            // Day keys are parsed back to sort days newest first; inside a day, employees follow
            // HashMap order.
            mapByDateAndEmployeeId.entries.sortedByDescending {
                dtfShort.parseDateTime(it.key).millis
            }.forEach { dayEmployeePair ->
                dayEmployeePair.value.entries.forEach {
                    previousEducationResults.add(calcAndMapEducationResult(it))
                }
            }
            withContext(Dispatchers.Main) {
                _previousResultDataList.value = previousEducationResults
            }
        }
    }

    /**
     * Builds one result item from one employee's rows. Rows are grouped by questionnaire header
     * name, then by street address, and each address group gets a percentage score. Each header
     * also gets a mean score over its addresses.
     */
    private fun calcAndMapEducationResult(entryByEmployee: Map.Entry<String, List<FieldEducationResultDto>>): ViewItemResultEducation {
        // The first field of the result is filled from the first row's employeeId. Groups built in
        // loadResultsData always hold at least one row, so these fallbacks apply only to an empty
        // list.
        val employeeId = entryByEmployee.value.firstOrNull()?.employeeId ?: ""
        val employeeFullName = entryByEmployee.value.firstOrNull()?.employeeName ?: "UNDEFINED NAME"
        val dateStr = entryByEmployee.value.firstOrNull()?.date ?: "1970-01-01'T'00:00:00"
        val dtf: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        val dtfShort: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
        val date = dtf.parseDateTime(dateStr)

        val resultInEducationsPerPoint = ArrayList<ViewItemResultDetail>()
        val questionnaireDetailPerPoint = ArrayList<ViewItemQuestionnaireResult>()

        val groupedByQuestHeaderData = entryByEmployee.value
            .groupBy { it.questHeaderName }
        groupedByQuestHeaderData.entries.forEach { groupedByQuestHeaderData ->
            val headerName = groupedByQuestHeaderData.key
            val groupedByPointData = groupedByQuestHeaderData.value
                .groupBy { it.streetAddress }

            val dataItemByPoint = ArrayList<ViewItemQuestionnaireDetail>()

            var result = 0.0
            var count0Questions = 0
            groupedByPointData.entries.forEach { groupedPointData ->
                var trueAnswersCount = 0
                var falseAnswersCount = 0
                var neutralAnswersCount = 0
                // Only drop-down answers are scored; every other answer format is ignored for both
                // counts and percentages.
                groupedPointData.value
                    .filter { it.answerFormatID == QuestItemsAnswerFormats.DROP_DOWN.id }
                    .forEach {
                        var recommendations = listOf<String>()
                        try {
                            // The recommendation text is split on semicolons, and a null becomes
                            // one empty item, which the size check below skips.
                            recommendations = (it.answerRecommend ?: "").split(";")
                        } catch (e: Exception) {
                            return@forEach
                        }
                        if(recommendations.size < 3)
                            return@forEach

                        // Оцениваются только вопросы ровно с 3 вариантами ответа:
                        // 0 - положительный, 2 - не учитывается при подсчете баллов
                        if(recommendations.size > 3)
                            return@forEach

                        // Asterisks are removed from the first and third options before a
                        // case-insensitive comparison with the given answer, so any answer other
                        // than these two, including the second option, counts as negative.
                        val answerPositive = recommendations[0].replace("*", "")
                        val answerNegative = recommendations[2].replace("*", "")

                        when {
                            // Положительный ответ
                            answerPositive.equals(it.answer, true) -> {
                                trueAnswersCount++
                            }
                            // нейтральный ответ (не учитывается при подсчете баллов)
                            answerNegative.equals(it.answer, true) -> {
                                neutralAnswersCount++
                            }
                            // отрицательный ответ
                            else -> {
                                falseAnswersCount++
                            }
                        }
                    }
                // Example: options "Yes*;No;N/A" and answers Yes, no, N/A, YES give 2 positive, 1
                // negative and 1 neutral, so answersCount is 4.
                val answersCount = trueAnswersCount + falseAnswersCount + neutralAnswersCount

                // если ни одного оцениваемого ответа нет - точку не показываем
                if(trueAnswersCount == 0
                    && falseAnswersCount == 0
                    && neutralAnswersCount == 0) {
                    // Addresses without scored answers add to count0Questions and are left out of
                    // the detail list.
                    count0Questions++
                    return@forEach
                }

                // Neutral answers drop out of the divisor: with the example above, 2 / (4 - 1) *
                // 100 = 66.666…. When every answer is neutral, the first branch avoids dividing by
                // zero and gives 0.
                val checklistResultPercentage = if(answersCount - neutralAnswersCount == 0) {
                    (trueAnswersCount.toDouble() / answersCount.toDouble())
                } else {
                    (trueAnswersCount.toDouble() / (answersCount - neutralAnswersCount).toDouble())
                } * 100.0

                // Rounded to two decimals with HALF_EVEN, so 66.666… becomes 66.67.
                val resultPercentage = BigDecimal(checklistResultPercentage).setScale(2, RoundingMode.HALF_EVEN).toDouble()
                // An all-neutral address adds nothing to the header total and counts as excluded,
                // but unlike an empty address it still appears in the detail list, with an empty
                // value.
                if(neutralAnswersCount != answersCount) {
                    result += resultPercentage
                } else {
                    count0Questions++
                }

                // These lookups take the first address group holding a row whose address matches
                // the current key case-insensitively. Each one reads its field from that group's
                // first row, and an empty string is used when nothing matches.
                val headerId = groupedByPointData.entries.firstOrNull {
                    it.value.any{ question ->
                        question.streetAddress.equals(groupedPointData.key, true)
                    }
                }?.value?.firstOrNull()?.questHeaderId ?: ""
                val visitId = groupedByPointData.entries.firstOrNull {
                    it.value.any{ question ->
                        question.streetAddress.equals(groupedPointData.key, true)
                    }
                }?.value?.firstOrNull()?.visitId ?: ""
                val employeeId = groupedByPointData.entries.firstOrNull {
                    it.value.any{ question ->
                        question.streetAddress.equals(groupedPointData.key, true)
                    }
                }?.value?.firstOrNull()?.employeeId ?: ""
                // The display name is the matched row's point name, a dash, then the address key.
                dataItemByPoint.add(
                    ViewItemQuestionnaireDetail(
                        headerId,
                        visitId,
                        employeeId,
                        questionnaireName = "${groupedByPointData.entries.firstOrNull {
                                it.value.any{ question ->
                                    question.streetAddress.equals(groupedPointData.key, true)
                                }
                            }?.value?.firstOrNull()?.posName ?: ""} - ${groupedPointData.key}",
                        questionnaireValue = if(neutralAnswersCount != answersCount) "${ResultOfWorkAdapter.formatValue(resultPercentage)}%" else ""
                    )
                )
            }
            // The header score is the mean over address groups, minus those with no scored answers
            // or where every answer was neutral. Scores 80 and 60 plus one all-neutral point give
            // 140 / (3 - 1) = 70. max(1,
            // ...) keeps the divisor at least 1 when every point was all-neutral.
            result /= (max(1, groupedByPointData.size - count0Questions))
            // The header total is empty when every address was excluded, so a 0% is never shown
            // for a header that had nothing to score.
            resultInEducationsPerPoint.add(
                ViewItemResultDetail(headerName,
                    totalResult = if(groupedByPointData.size == count0Questions) "" else "${ResultOfWorkAdapter.formatValue(result)}%")
            )
            questionnaireDetailPerPoint.add(
                ViewItemQuestionnaireResult(
                    "",
                    headerName,
                    dataItemByPoint
                )
            )
        }
        // The item's date comes from the first row of the group, shown as dd.MM.yyyy.
        return ViewItemResultEducation(
            employeeId,
            employeeFullName,
            date = dtfShort.print(date),
            resultInEducationsPerPoint,
            questionnaireDetailPerPoint
        )
    }

    /**
     * Runs filterEducations on the calling thread, including the database queries done in
     * mapToView, and then publishes; the LiveData assignment requires the main thread.
     */
    fun filterEducationsAndUpdateData(searchText: String): Unit {
        filterEducations(searchText)
        updateTrainingData()
    }

    /**
     * The search is a case-insensitive substring match on the employee name. Trainings with a null
     * name never match a non-empty search, and an empty search keeps every training.
     */
    private fun filterEducations(searchText: String): Unit {
        todayEducationsFiltered.clear()
        featureEducationsFiltered.clear()
        previousEducationsFiltered.clear()
        val dtf: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        // The isToday and isFeature flags passed to mapToView follow the bucket, and they choose
        // the status text.
        if(searchText.isNotEmpty()) {
            todayEducations.forEach {
                if(it.employeeName?.lowercase()?.contains(searchText.lowercase()) == true) {
                    todayEducationsFiltered.add(
                        mapToView(it, true, false, dtf)
                    )
                }
            }
            featureEducations.forEach {
                if(it.employeeName?.lowercase()?.contains(searchText.lowercase()) == true) {
                    featureEducationsFiltered.add(
                        mapToView(it, false, true, dtf)
                    )
                }
            }
            previousEducations.forEach {
                if(it.employeeName?.lowercase()?.contains(searchText.lowercase()) == true) {
                    previousEducationsFiltered.add(
                        mapToView(it, false, false, dtf)
                    )
                }
            }
        } else {
            todayEducationsFiltered.addAll(
                todayEducations.map { mapToView(it, true, false, dtf) }
            )
            featureEducationsFiltered.addAll(
                featureEducations.map { mapToView(it, false, true, dtf) }
            )
            previousEducationsFiltered.addAll(
                previousEducations.map { mapToView(it, false, false, dtf) }
            )
        }
    }

    /**
     * Builds one training row. The visit count is stored visits plus visits attached to each
     * questionnaire header, and the questionnaire text holds header names in step order, one per
     * line.
     */
    private fun mapToView(fieldEducation: FieldEducationDto, isToday: Boolean, isFeature: Boolean, dtf: DateTimeFormatter): ViewItemEducation {
        val salePointNames: StringBuilder = StringBuilder()
        // Counts distinct visitIds in FieldEducationVisited for this employee and training whose
        // visit has no row in FieldEducationVisit. All values go through sqlLiteral, so each is a
        // quoted SQL string.
        var visitCount = Db.getInstance().getDataIntValue(
            "SELECT COUNT(id) FROM ( " +
                    "SELECT * FROM FieldEducationVisited " +
                    "WHERE checkedEmployeeId = ${sqlLiteral(fieldEducation.fieldEducation.employeeId)} " +
                    "   AND educationId = ${sqlLiteral(fieldEducation.fieldEducation.id)} " +
                    "   AND NOT EXISTS (" +
                    "       SELECT fev.id FROM FieldEducationVisit fev" +
                    "       WHERE fev.id = visitId" +
                    "   ) " +
                    "GROUP BY visitId" +
                    ")", 0)

        // Headers are sorted by the sortID of the step with the same questHeaderId; a header with
        // no matching step sorts as 0, ahead of positive sort IDs.
        fieldEducation.fieldEducationQuestHeaders.sortedBy {
            steps.firstOrNull { step -> step.questHeaderID == it.fieldEducationQuestHeaderEntity.questHeaderId }?.sortID ?: 0
        }.forEach {
            // One query per header reads its name. An empty result, including a missing header,
            // leaves the name out but still counts that header's visits.
            val headerName = Db.getInstance().getDataStringValue(
                "SELECT name FROM QuestHeaders " +
                        "WHERE ID = ${sqlLiteral(it.fieldEducationQuestHeaderEntity.questHeaderId)}",
                ""
            )
            if(headerName.isNotEmpty()) {
                salePointNames.append(headerName)
                salePointNames.append("\n")
            }
            if(it.fieldEducationVisits.isNotEmpty()) {
                visitCount += it.fieldEducationVisits.size
            }
        }
        // Removes the trailing newline after the last header name.
        if(salePointNames.isNotEmpty())
            salePointNames.delete(salePointNames.length - 1, salePointNames.length)

        val time = dtf.parseDateTime(fieldEducation.fieldEducation.date)
        val localDate = DateTimeFormat.forPattern("dd.MM.yyyy").print(time)

        val educationStatus = convertStatusToText(isToday, isFeature, localDate, visitCount)

        return ViewItemEducation(
            employeeId = fieldEducation.employeeId,
            employeeExtId = fieldEducation.employeeExtId,
            userFullName = fieldEducation.employeeName ?: "UNKNOWN NAME",
            status = educationStatus,
            questionnaire = salePointNames.toString(),
            fieldEducation = fieldEducation
        )
    }

    /**
     * Picks the status by visit count first: any visit gives the conducted string with the count.
     * Without visits, today and future trainings are scheduled and previous ones are skipped.
     * Every training except today's gets its date on a line above the status, so a previous
     * training with 0 visits shows the date, then the skipped text.
     */
    private fun convertStatusToText(isToday: Boolean, isFeature: Boolean, time: String, visitsCount: Int): Spanned {
        val status: String
        try {
            status = if(visitsCount > 0) {
                val statusText = App.getApp().applicationContext.getString(
                    R.string.education_conducted,
                    visitsCount.toString()
                )
                "<font color=\"#227A14\">$statusText</font>"
            } else if (isToday || isFeature){
                val statusText = App.getApp().applicationContext.getString(R.string.education_scheduled)
                "<font color=\"#FFA234\">$statusText</font>"
            } else {
                val statusText = App.getApp().applicationContext.getString(R.string.education_skipped)
                "<font color=\"#FD4A47\">$statusText</font>"
            }
            if(!isToday) {
                return HtmlCompat.fromHtml(
                    "<font color=\"#000000\">$time</font>" +
                            "<br/>" +
                            status,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
        } catch (e: Exception) {
            // Any failure while building the status, such as a resource lookup, falls back to the
            // literal STATUS text.
            e.printStackTrace()
            return HtmlCompat.fromHtml(
                "STATUS",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        return HtmlCompat.fromHtml(
            status,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Hands the filtered list objects themselves to LiveData, so this must run after
     * filterEducations, on the main thread.
     */
    internal fun updateTrainingData() {
        _dataTodayEducation.value = todayEducationsFiltered
        _dataFeatureEducation.value = featureEducationsFiltered
        _dataPreviousEducation.value = previousEducationsFiltered
    }

    fun loadEmployeeEducationRoute(employeeExtId: String, searchText: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Cleared again here because filterEducationRoutes and other callers can reach this
            // without reloadRouteData.
            educationRouteViews.clear()
            val employeePoints = employeeTTsDao.getPointsByEmployeeId(employeeExtId)
            employeePoints.forEach {
                educationRouteViews.add(EducationRouteData(
                    salePointId = it.id,
                    salePointName = it.name ?: "",
                    salePointAddress = it.streetAddress ?: "",
                    chanelOfSale = it.channelSaleName ?: ""
                ))
            }
            // The current search text is applied right after loading, so a reload keeps the user's
            // filter.
            educationRouteViewsFiltered = filterEducationRouteData(searchText = searchText)
            withContext(Dispatchers.Main){
                _dataEducationRouteViews.value = educationRouteViewsFiltered
            }
        }
    }

    fun filterEducationRoutes(searchText: String) {
        // Cancels the previous search job, so an older search that sees its cancellation before
        // switching to Main never publishes over the newer one.
        searchByTextJob?.cancel()
        searchByTextJob = viewModelScope.launch(Dispatchers.IO) {
            educationRouteViewsFiltered = filterEducationRouteData(searchText = searchText)
            withContext(Dispatchers.Main) {
                _dataEducationRouteViews.value = educationRouteViewsFiltered
            }
        }
    }

    private fun filterEducationRouteData(searchText: String): List<EducationRouteData> {
        val filteredData: MutableList<EducationRouteData> = ArrayList()

        if (searchText.isNotEmpty()) {
            educationRouteViews.forEach {
                // Matches the text in the point name or the address, ignoring case with
                // Locale.ROOT; an empty search returns a copy of every point.
                if(it.salePointName.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
                    || it.salePointAddress.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))) {
                    filteredData.add(it)
                }
            }
        } else {
            filteredData.addAll(educationRouteViews)
        }
        return filteredData
    }

    /**
     * Filters today's and previous results by the same text from the unfiltered lists. An empty
     * search therefore restores everything, and earlier searches never narrow later ones.
     */
    fun filterEducationResults(searchText: String) {
        searchResultsByTextJob?.cancel()
        searchResultsByTextJob = viewModelScope.launch(Dispatchers.IO) {
            val todayResults = filterEducationResultsData(searchText, todayEducationResults)
            todayEducationResultsFiltered.clear()
            todayEducationResultsFiltered.addAll(todayResults)
            val previousResults = filterEducationResultsData(searchText, previousEducationResults)
            previousEducationResultsFiltered.clear()
            previousEducationResultsFiltered.addAll(previousResults)
            withContext(Dispatchers.Main) {
                _todayResultDataList.value = todayEducationResultsFiltered
                _previousResultDataList.value = previousEducationResultsFiltered
            }
        }
    }

    /**
     * Case-insensitive substring match on the employee's full name; returns a new list, so the
     * input list is never changed.
     */
    private fun filterEducationResultsData(
        searchText: String,
        educationResults: List<ViewItemResultEducation>
    ): List<ViewItemResultEducation> {
        val filtered: MutableList<ViewItemResultEducation> = ArrayList()

        if (searchText.isNotEmpty()) {
            educationResults.forEach {
                if(it.userFullName.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))) {
                    filtered.add(it)
                }
            }
        } else {
            filtered.addAll(educationResults)
        }
        return filtered
    }

    /**
     * Shares the companion's route insert, using this instance's DAO.
     */
    fun tryCreateSalerRouteByPoint(point: PointsOfSale): Int =
        Companion.tryCreateSalerRouteByPoint(point, salerRoutesDao)

    /**
     * A null or empty id list does nothing. Otherwise one INSERT OR REPLACE runs per sale point
     * id, with the values in the EmployeeTTs column order: employee ExtID, employee name, then
     * point id.
     */
    fun addNewEmployeeSalePoints(employeeExtId: String, salePointIds: ArrayList<String>?) {
        if(salePointIds.isNullOrEmpty()) return

        for (i in salePointIds) {
            // The name comes from a subquery on Employees by ExtID; if no employee matches, the
            // subquery yields NULL for that column.
            Db.getInstance().execSQL("INSERT OR REPLACE INTO EmployeeTTs VALUES (\n" +
                    "    ${sqlLiteral(employeeExtId)}, (SELECT name FROM Employees WHERE ExtID = ${sqlLiteral(employeeExtId)} LIMIT 1), ${sqlLiteral(i)})")
        }
    }

    /**
     * Escapes and quotes toString() of the value for inline SQL; a null value becomes the quoted
     * text null, not SQL NULL.
     */
    private fun sqlLiteral(value: Any?): String =
        DatabaseUtils.sqlEscapeString(value.toString())

    companion object {
        // Inserts a route row for today at midnight, formatted like the other stored dates. The
        // row is unvisited, unsynced, sortID 0 and flagged as added by the user and as education.
        // The DAO's insert result is narrowed with toInt().
        fun tryCreateSalerRouteByPoint(point: PointsOfSale, salerRoutesDao: SalerRoutesDao): Int =
            salerRoutesDao.insert(
                SalerRoutesEntity(
                    arrivalTime = point.arrivalTime,
                    departureTime = point.departureTime,
                    timeOnPoint = point.timeOnPoint,
                    ttExtID = point.extID,
                    routeDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").print(LocalDateTime.now().withTime(0, 0, 0, 0)),
                    visited = 0,
                    sortID = 0,
                    sync = 0,
                    isAddByUser = 1,
                    isEducation = 1,
                    clientExtId = point.defaultRouteClientExtId,
                )
            ).toInt()
    }
}
