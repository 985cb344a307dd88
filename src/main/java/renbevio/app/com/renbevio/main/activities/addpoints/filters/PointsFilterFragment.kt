/*
 * Shows a non-cancelable dialog listing point-of-sale filters and turns the ticked values into a
 * SQL WHERE fragment that it hands back to the caller. On the first show it builds the filter list
 * on an IO coroutine and then fills the adapter on the main thread. When the caller passes an
 * earlier list, only the names are refreshed. Each adapter callback rebuilds the fragment and the
 * facets together, so the value lists follow the current selection. OK rebuilds the fragment once
 * more without facets and passes both the fragment and the list to CompleteListener. Clear empties
 * the list and builds it again.
 */
package renbevio.app.com.renbevio.main.activities.addpoints.filters

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.addpoints.filters.PointsFilterDataEnum.*
import renbevio.app.com.renbevio.main.enums.SalePointVisitPeriods
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * filtersData is held by reference and changed in place by generateFilters and clearFilters, so a
 * list passed in by the caller is the same list that is returned through onComplete.
 */
class PointsFilterFragment(
    private var filtersData: ArrayList<FilterPoints> = ArrayList(),
    private val resultListener: CompleteListener? = null,
    private var isRoute: Boolean = false) : DialogFragment() {

    private val viewModel: DialogFragmentSelectVM by viewModel()
    private lateinit var pbProgress: ProgressBar

    /**
     * The adapter's callback rebuilds the WHERE fragment with calcFacet = true, so the facet is
     * recomputed and the list redrawn on each call.
     */
    private var adapter: PointsFilterAdapter = PointsFilterAdapter {
        formationFiltersSQL(true)
    }

    /**
     * The current WHERE fragment, where "" means no filter; it is public, and its value at the
     * first show is passed to rebuildPointsOfSaleFacet before the filters are generated.
     */
    var filtersSQL: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        arguments
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's filters and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Sets the width here because the dialog window exists by onStart; a non-empty list means the
     * caller reopened the dialog with earlier selections, so only the names are reloaded from
     * resources.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (filtersData.isEmpty()) {
            // The facet is rebuilt with the current fragment before generateFilters, whose
            // calcFacets then loads the values for each new filter.
            viewModel.rebuildPointsOfSaleFacet(filtersSQL, isRoute)
            generateFilters()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                filtersData.forEach {
                    it.name = reloadName(it)
                }
                pbProgress.visibility = View.VISIBLE
                adapter.updateFilters(filtersData)
                pbProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the themed AlertDialog and wires the list; pbProgress is set here because
     * generateFilters and onStart use it afterwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        if (activity == null) {
            throw IllegalStateException("Activity cannot be null")
        }

        val builder =
            AlertDialog.Builder(
                ContextThemeWrapper(
                    context,
                    R.style.AppTheme_DialogTheme
                )
            )

        builder.setTitle(getString(R.string.documents_menu_filtr))

        val view = layoutInflater.inflate(R.layout.fragment_dialog_points_filter, null)
        builder.setView(view)

        val rvContent: RecyclerView = view.findViewById(R.id.rvContent)
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = adapter

        pbProgress = view.findViewById(R.id.pbProgress)

        // With a null listener, Cancel only closes the dialog and never calls the listener.
        builder.setNegativeButton(
            getString(R.string.dialog_base_cancel),
            null
        )

        // The real Clear handler is set in onResume; one given here would close the dialog after
        // the click.
        builder.setNeutralButton(
            getString(R.string.clear),
            null
        )

        builder.setPositiveButton(
            getString(R.string.dialog_base_ok)
        ) { _, _ ->
            onSelectOkFinish()
        }

        return builder.create()
    }

    /**
     * getButton returns a button only once the dialog is shown, which happens during onStart.
     * Replacing its click listener stops AlertDialog's automatic dismiss, so Clear resets the
     * filters while the dialog stays open.
     */
    override fun onResume() {
        super.onResume()
        val alertDialog = dialog as AlertDialog
        val clearFilterButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        clearFilterButton.setOnClickListener {
            clearFilters()
        }
    }

    interface CompleteListener {
        fun onComplete(filtersSQL: String, filtersData: ArrayList<FilterPoints>)
    }

    /**
     * The fragment is rebuilt without recomputing facets because the dialog closes right after;
     * the listener may be null, in which case the result is dropped.
     */
    private fun onSelectOkFinish() {
        formationFiltersSQL(false)
        resultListener?.onComplete(filtersSQL, filtersData)
    }

    /**
     * The list is cleared before generateFilters, which appends to it; without the clear every
     * filter would appear twice.
     */
    private fun clearFilters() {
        filtersData.clear()
        generateFilters()
        filtersSQL = ""
        viewModel.rebuildPointsOfSaleFacet(filtersSQL, isRoute)
    }

    /**
     * Blocks back-press and outside-tap cancelling as well as the onCreate setting, so the dialog
     * closes only through its buttons.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * loadPointsFilters and calcFacets run on IO; the adapter update and hiding the progress bar
     * must return to Main because they touch views.
     */
    private fun generateFilters() {
        pbProgress.visibility = View.VISIBLE
        lifecycleScope.launch(
                Dispatchers.IO) {
            val pointsFilters = loadPointsFilters()

            pointsFilters.forEach { filtersDataItem ->
                val filterPoints = FilterPoints(filterName = filtersDataItem.pointFilterName, filterDataItem = filtersDataItem)
                filtersData.add(filterPoints)
            }

            calcFacets()

            withContext(Dispatchers.Main) {
                adapter.updateFilters(filtersData)
                pbProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Builds an OR group over one column from every selected value, doubling single quotes. For
     * example, selected A and O'B give "AND (col='A' OR col='O''B') ". With nothing selected it
     * returns empty, so no "AND () " reaches the query.
     */
    private fun formationSublistSQL(itemSubFilter: PointsFilterDataItem): StringBuilder {
        val sublistSQL = StringBuilder()
        var isNeedOr = false
        val columnName = itemSubFilter.pointFilterType.nameInDb
        sublistSQL.append("AND (")
        itemSubFilter.filterValues?.forEach { data ->
            if (data.selected) {
                if (isNeedOr) {
                    sublistSQL.append(" OR ")
                }
                val itemName = data.name
                sublistSQL.append("$columnName").append("='").append(itemName.replace("'", "''")).append("'")
                isNeedOr = true
            }
        }
        sublistSQL.append(") ")

        if (!isNeedOr) {
            sublistSQL.clear()
        }
        return sublistSQL
    }

    /**
     * Same pattern as formationSublistSQL but as an IN list on etts.employeeName. Selected X and Y
     * give " AND etts.employeeName IN ('X','Y') ", and with no selection it returns an empty
     * builder.
     */
    private fun formationEmployeeSublistSQL(itemSubFilter: PointsFilterDataItem): StringBuilder {
        val sublistSQL = StringBuilder()
        var isNeedOr = false
        val columnName = "etts.employeeName"
        sublistSQL.append(" AND ").append(columnName).append(" IN (")
        itemSubFilter.filterValues?.forEach { data ->
            if (data.selected) {
                if (isNeedOr) {
                    sublistSQL.append(",")
                }
                val itemName = data.name
                sublistSQL.append("'").append(itemName.replace("'", "''")).append("'")
                isNeedOr = true
            }
        }
        sublistSQL.append(") ")

        if (!isNeedOr) {
            sublistSQL.clear()
        }
        return sublistSQL
    }

    /**
     * Starts from "WHERE 1=1 " so every clause can begin with AND, and skips filters whose
     * isHaveCheckedValues is false. If nothing was appended the result becomes "". With calcFacet
     * true it also rebuilds the facet and redraws the list.
     */
    private fun formationFiltersSQL(calcFacet: Boolean) {
        val sql = StringBuilder()
        sql.append("WHERE 1=1 ")

        filtersData.forEach filtersData@{ filtersDataItem ->
            if (!filtersDataItem.isHaveCheckedValues) {
                return@filtersData
            }
            // Branches are keyed by the numeric filter type code
            when (filtersDataItem.pointsFilterDataItem.pointFilterType.type) {
                // filterValues is indexed by position here: 0 means the last visit falls inside
                // the configured period, 1 means it falls outside or is empty, and 2 is the
                // not-visited-this-month option. When neither visit attribute id is found, only
                // index 0 is read, and it is read as that month option.
                3 ->
                {
                    val visitPeriodIndex = LocalSettings.getSalePointWithVisitPeriod()

                    // Looks up both attribute ids by name; which of them are empty decides which
                    // subquery shape and which option indexes apply below.
                    val attributeIdWithVisitPeriod: String? = viewModel.getAttributeIdByName("LastVisitDateByGroup")
                    val attributeIdWithPreviewDate: String? = viewModel.getAttributeIdByName("DatetimeLastVisit")

                    val isNotFilledVisitPeriodAndPreviewDate: Boolean = attributeIdWithVisitPeriod.isNullOrEmpty() && attributeIdWithPreviewDate.isNullOrEmpty()

                    // visitPeriodQuery is a predicate tail written after a visit-date value; the
                    // same tail is put after NOT for the outside-period case.
                    val visitPeriodQuery: String = SalePointVisitPeriods.getBetweenQueryByVisitPeriod(visitPeriodIndex)
                    // Reads the point's visit-period attribute by the id found above and is used
                    // when that id is not empty.
                    val currentActualVisitPeriodSubQuery = "(SELECT pat.value FROM PointsAttributes pat\n                                WHERE pat.salePointId = ps.ExtID \n                                    AND pat.attributeId = '$attributeIdWithVisitPeriod') "

                    if (!isNotFilledVisitPeriodAndPreviewDate && filtersDataItem.pointsFilterDataItem.filterValues!![0].selected) {
                        val currentActualVisitPeriodSubSelect = "(SELECT pat.value FROM PointsAttributes pat\n                                JOIN PointAttributesForUser pafu ON pat.attributeId = pafu.attributeId\n                                WHERE pat.salePointId = ps.ExtID\n                                    AND pafu.originalName = 'DatetimeLastVisit')  "

                        // Without a visit-period attribute id, the value comes from the subselect
                        // that joins PointAttributesForUser on originalName 'DatetimeLastVisit'.
                        if (attributeIdWithVisitPeriod.isNullOrEmpty()) {
                            // trimIndent removes the one-space indent common to all lines,
                            // including the leading space of " AND", so the clause starts with
                            // "AND (".
                            sql.append(" AND ($currentActualVisitPeriodSubSelect$visitPeriodQuery)".trimIndent())
                        } else {
                            sql.append(" AND ($currentActualVisitPeriodSubQuery $visitPeriodQuery)".trimIndent())
                        }
                    }

                    // Index 1 keeps points with no stored date, where COALESCE turns null into '',
                    // as well as points whose date fails the period predicate.
                    if (!isNotFilledVisitPeriodAndPreviewDate && filtersDataItem.pointsFilterDataItem.filterValues!![1].selected) {
                        val currentActualVisitPeriodSubSelect = "(SELECT pat.value FROM PointsAttributes pat\n                                JOIN PointAttributesForUser pafu ON pat.attributeId = pafu.attributeId\n                                WHERE pat.salePointId = ps.ExtID\n                                    AND pafu.originalName = 'DatetimeLastVisit')  NOT $visitPeriodQuery"

                        if (attributeIdWithVisitPeriod.isNullOrEmpty()) {
                            // With no visit-period id, the second operand is the name-based NOT
                            // subselect when the preview-date id exists, otherwise the id-based
                            // subquery.
                            sql.append(" AND (COALESCE((SELECT pat.value FROM PointsAttributes pat\n                                JOIN PointAttributesForUser pafu ON pat.attributeId = pafu.attributeId\n                                WHERE pat.salePointId = ps.ExtID\n                                    AND pafu.originalName = 'DatetimeLastVisit') , '') = ''\n                                            OR ${if (!attributeIdWithPreviewDate.isNullOrEmpty()) currentActualVisitPeriodSubSelect else currentActualVisitPeriodSubQuery})".trimIndent())
                        } else {
                            sql.append(" AND (COALESCE($currentActualVisitPeriodSubQuery, '') = ''\n                                            OR $currentActualVisitPeriodSubQuery NOT $visitPeriodQuery)".trimIndent())
                        }
                    }

                    // Index 2 applies only when the visit-period id is missing and the
                    // preview-date id is found; when both ids are missing the month option sits at
                    // index 0.
                    var wasVisitMonthFilterValue: Boolean
                    if (isNotFilledVisitPeriodAndPreviewDate) {
                        wasVisitMonthFilterValue = filtersDataItem.pointsFilterDataItem.filterValues!![0].selected
                    } else {
                        wasVisitMonthFilterValue = attributeIdWithVisitPeriod.isNullOrEmpty() && filtersDataItem.pointsFilterDataItem.filterValues!![2].selected
                    }

                    if (wasVisitMonthFilterValue) {
                        // wasVisitThisMonth may be stored as 0, as '' or be missing, so all three
                        // count as not visited.
                        sql.append("AND (wasVisitThisMonth = 0 ")
                                .append("   OR wasVisitThisMonth = '' ")
                                .append("   OR wasVisitThisMonth IS NULL)")
                    }
                }
                4 ->
                {
                    sql.append(formatMyPointsSQL(filtersDataItem.pointsFilterDataItem))
                }
                5 ->
                {
                    sql.append(formatAttributesSQL(filtersDataItem.pointsFilterDataItem))
                }
                6 ->
                {
                    sql.append(formatManufacturersSQL(filtersDataItem.pointsFilterDataItem))
                }
                2 ->
                {
                    sql.append(formationEmployeeSublistSQL(filtersDataItem.pointsFilterDataItem))
                }
                1 -> sql.append(formationSublistSQL(filtersDataItem.pointsFilterDataItem))
                else -> {}
            }
        }

        filtersSQL = sql.toString()
        if (filtersSQL == "WHERE 1=1 ") {
            filtersSQL = ""
        }

        // Facets are recomputed only on adapter changes, not on OK; notifyDataSetChanged is
        // wrapped so a failure while redrawing only logs its stack trace.
        if (calcFacet) {
            viewModel.rebuildPointsOfSaleFacet(filtersSQL, isRoute)
            calcFacets()
            try{
                adapter.notifyDataSetChanged()
            } catch (ex: Exception){
                ex.printStackTrace()
            }
        }
    }

    /**
     * Adds the signed-in employee's id condition once for each selected value, so nothing is added
     * when no value is ticked.
     */
    private fun formatMyPointsSQL(itemSubFilter: PointsFilterDataItem): String {
        val queryMyPointsPart = StringBuilder()
        itemSubFilter.filterValues?.filter { it.selected }
            ?.forEach {
                queryMyPointsPart.append("AND etts.employeeExtId = '${RenbevioContext.getInstance().userRenbevio.employeeID}'")
            }
        return queryMyPointsPart.toString()
    }

    private fun formatAttributesSQL(itemSubFilter: PointsFilterDataItem) =
        formatSQL(itemSubFilter, " AND pa.value IN (")

    private fun formatManufacturersSQL(itemSubFilter: PointsFilterDataItem) =
        formatSQL(itemSubFilter, " AND m.Name IN (")

    /**
     * Shared IN-list builder: startQuery opens the list, selected values are quoted with single
     * quotes doubled, and with no selection it returns an empty builder instead of "IN () ".
     */
    private fun formatSQL(itemSubFilter: PointsFilterDataItem, startQuery: String): StringBuilder {
        val queryAttributesPart = StringBuilder()
        var isNeedQuote = false
        queryAttributesPart.append(startQuery)
        itemSubFilter.filterValues?.forEach { data ->
            if (data.selected) {
                if (isNeedQuote) {
                    queryAttributesPart.append(",")
                }
                val itemName: String = data.name
                queryAttributesPart.append("'").append(itemName.replace("'", "''")).append("'")
                isNeedQuote = true
            }
        }
        queryAttributesPart.append(") ")
        if (!isNeedQuote) {
            queryAttributesPart.clear()
        }
        return queryAttributesPart
    }

    /**
     * Asks the view model to load the field values of every filter against the current facet; the
     * returned list is not used.
     */
    private fun calcFacets() {
        filtersData.map { filtersDataItem ->
            viewModel.loadFieldValuesByFilter(filtersDataItem)
        }
    }

    /**
     * Ids count up from 1 in the order the filters are shown. The seven fixed filters come first,
     * then one item per attribute, then the optional manufacturers filter, my points, the optional
     * employee filter, and visit last. For example, with two attributes and both options on, the
     * attributes get ids 8 and 9 and visit gets id 13.
     */
    private fun loadPointsFilters(): MutableList<PointsFilterDataItem> {
        val points = mutableListOf<PointsFilterDataItem>()
        var count = 0
        points.add(
            PointsFilterDataItem(++count,
                getString(R.string.dialog_filter_points_chanel),
                FILTER_CHANEL_SALE,
                null)
        )
        points.add(
            PointsFilterDataItem(++count,
                getString(R.string.dialog_filter_points_retailer),
                FILTER_RETAILER,
                null)
        )
        points.add(
            PointsFilterDataItem(++count,
                getString(R.string.dialog_filter_points_area),
                FILTER_AREA,
                null)
        )
        points.add(
            PointsFilterDataItem(++count,
                getString(R.string.dialog_filter_points_city),
                FILTER_CITY,
                null)
        )
        points.add(
            PointsFilterDataItem(++count,
                getString(R.string.dialog_filter_points_format),
                FILTER_FORMAT,
                null)
        )
        points.add(
            PointsFilterDataItem(++count,
                getString(R.string.dialog_filter_points_segment),
                FILTER_SEGMENT,
                null)
        )
        points.add(
            PointsFilterDataItem(++count,
                getString(R.string.dialog_filter_points_region),
                FILTER_REGION,
                null)
        )

        // Each attribute becomes its own FILTER_ATTRIBUTES item, named by the string the view
        // model returns.
        val attributes = viewModel.createFilterByAttributes()
        attributes.forEach { fields ->
            points.add(PointsFilterDataItem(++count, fields, FILTER_ATTRIBUTES, null))
        }

        if(LocalSettings.isShowManufacturersOnVisitsBySalepoint()){
            points.add(
                PointsFilterDataItem(++count,
                    getString(R.string.dialog_filter_points_manufacturer),
                    FILTER_MANUFACTURERS,
                    null)
            )
        }

        points.add(
            PointsFilterDataItem(
                ++count,
                getString(R.string.dialog_filter_points_my),
                FILTER_MY_POINTS,
                null
            )
        )

        if (LocalSettings.isEnableLoadSubordinateSalePoint()) {
            points.add(
                PointsFilterDataItem(
                    ++count,
                    getString(R.string.dialog_filter_points_employee),
                    FILTER_EMPLOYEE,
                    null
                )
            )
        }

        val stringVisit = getString(R.string.dialog_filter_points_visit)
        points.add(PointsFilterDataItem(++count, stringVisit, FILTER_VISIT, null))

        return points
    }

    /**
     * Restores names for a reopened list after a language or resource change. FILTER_ATTRIBUTES
     * has no branch and falls to else, so each attribute keeps its own pointFilterName.
     */
    private fun reloadName(filterPoints: FilterPoints): String? {
        return when (filterPoints.pointsFilterDataItem.pointFilterType) {
            FILTER_CHANEL_SALE ->
                getString(R.string.dialog_filter_points_chanel)
            FILTER_RETAILER ->
                getString(R.string.dialog_filter_points_retailer)
            FILTER_AREA ->
                getString(R.string.dialog_filter_points_area)
            FILTER_CITY ->
                getString(R.string.dialog_filter_points_city)
            FILTER_FORMAT ->
                getString(R.string.dialog_filter_points_format)
            FILTER_SEGMENT ->
                getString(R.string.dialog_filter_points_segment)
            FILTER_REGION ->
                getString(R.string.dialog_filter_points_region)
            FILTER_MY_POINTS ->
                getString(R.string.dialog_filter_points_my)
            FILTER_EMPLOYEE ->
                getString(R.string.dialog_filter_points_employee)
            FILTER_VISIT ->
                getString(R.string.dialog_filter_points_visit)
            FILTER_MANUFACTURERS ->
                getString(R.string.dialog_filter_points_manufacturer)
            else -> {
                filterPoints.pointsFilterDataItem.pointFilterName
            }
        }
    }

    /**
     * One row of the dialog, pairing the shown name with its filter data. isHaveCheckedValues
     * starts false and decides whether formationFiltersSQL reads this filter at all. facetsExist
     * starts true.
     */
    class FilterPoints(filterName: String?, filterDataItem: PointsFilterDataItem) {
        var name: String? = filterName
        var isHaveCheckedValues = false
        var pointsFilterDataItem: PointsFilterDataItem = filterDataItem
        var facetsExist: Boolean = true

        override fun toString(): String {
            return "name: $name  isHaveCheckedValues: $isHaveCheckedValues"
        }
    }
}
