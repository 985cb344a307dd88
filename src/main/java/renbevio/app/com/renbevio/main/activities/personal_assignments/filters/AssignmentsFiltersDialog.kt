/*
 * Shows a dialog that cannot be cancelled, lists the assignment filter groups and turns their
 * checked values into an SQL condition string. On start it either builds eight groups on a
 * background coroutine and asks the view model for each group's values, or reuses a list the
 * caller passed in and only refreshes its titles. The adapter callback and the OK button both
 * rebuild filtersSQL from filtersList, a list shared with the adapter and the caller. OK then
 * hands both to the listener, and Clear empties the list, builds it again and resets the string.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.filters

import android.app.Dialog
import android.content.DialogInterface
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
import renbevio.app.com.renbevio.main.clean.presentation.entity.SelectNamePair

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * filtersList is used as given and not copied, so this dialog reads and changes the caller's own
 * list. Passing a list from an earlier onComplete reopens the dialog with those selections, and an
 * empty list starts from scratch.
 */
class AssignmentsFiltersDialog(var filtersList: ArrayList<FilterAssignments> = arrayListOf(), private val resultListener: CompleteListener? = null) : DialogFragment() {

    private lateinit var pbProgress: ProgressBar
    private val viewModel by viewModel<AssignmentsFilterSharedViewModel>()
    /**
     * Each time the adapter invokes this callback, the string is rebuilt from the current
     * selections, so filtersSQL follows the checkboxes before OK is pressed.
     */
    private val adapter = AssignmentsFilterAdapter {
        formationFiltersSQL(true)
    }

    /**
     * This is the latest condition built from filtersList. It is empty when nothing is checked;
     * otherwise every piece begins with AND, so the whole string can follow an existing WHERE
     * condition.
     */
    var filtersSQL = ""

    /**
     * Throws IllegalStateException when no activity is attached. The neutral button gets a null
     * listener here because a listener set through the builder closes the dialog after it runs;
     * onResume attaches Clear directly to the button so the dialog stays open.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = activity?.let {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme_DialogTheme))
        builder.setTitle(getString(R.string.documents_menu_filtr))
        val titleListRoot = layoutInflater.inflate(R.layout.fragment_dialog_points_filter, null)
        builder.setView(titleListRoot)
        val rv = titleListRoot.findViewById<RecyclerView>(R.id.rvContent)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        pbProgress = titleListRoot.findViewById(R.id.pbProgress)
        with(builder) {
            setNegativeButton(getString(R.string.dialog_base_cancel), null)
            setNeutralButton(getString(R.string.clear), null)
            // OK builds the final string and reports it, and the dialog then closes as AlertDialog
            // buttons do.
            setPositiveButton(getString(R.string.dialog_base_ok)) { _, _ ->
                onSelectOkFinish()
            }
        }
        builder.create()

    } ?: throw IllegalStateException("Activity cannot be null")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Blocks the back key and touches outside, so the dialog closes only through its buttons.
        this.isCancelable = false
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = false
        arguments
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's filters and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onResume() {
        super.onResume()
        // getButton returns the button only after the dialog has been shown, which happens in
        // onStart before onResume.
        val d: AlertDialog = dialog as AlertDialog
        val neutralButton = d.getButton(DialogInterface.BUTTON_NEUTRAL)
        neutralButton.setOnClickListener { clearFilters() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An empty list means a fresh start. Otherwise the caller's list keeps its values and
        // selections, and only the titles are reread from resources so they match the current
        // language.
        if (filtersList.isEmpty())
            generateFilters()
        else lifecycleScope.launch(Dispatchers.Main) {
            filtersList.forEach { item-> item.name = reloadName(item) }
            pbProgress.visibility = View.VISIBLE
            adapter.updateFilters(filtersList)
            pbProgress.visibility = View.GONE
        }

    }

    /**
     * filtersList is filled on an IO thread. The adapter receives it on the main thread only after
     * loadFilterValues has returned for every group.
     */
    private fun generateFilters() {
        pbProgress.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            buildAssignmentsFilters().forEach { item -> filtersList.add(FilterAssignments(item.name, item)) }
            loadFilterValues()
            withContext(Dispatchers.Main) {
                adapter.updateFilters(filtersList)
                pbProgress.visibility = View.GONE
            }
        }
    }

    /**
     * The eight groups come in a fixed order. Each id comes from its enum entry, and filterValues
     * starts as null until it is filled.
     */
    private fun buildAssignmentsFilters(): MutableList<AssignmentsFilterDataItem> {
        val data = mutableListOf<AssignmentsFilterDataItem>()

        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.CHANEL_SALE.id,
                        getString(R.string.dialog_filter_assignment_chanel),
                        AssignmentsFiltersTypeEnum.CHANEL_SALE,
                        null
                )
        )
        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.ADDRESS.id,
                        getString(R.string.dialog_filter_assignment_address),
                        AssignmentsFiltersTypeEnum.ADDRESS,
                        null
                )
        )
        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.TYPE.id,
                        getString(R.string.dialog_filter_assignment_type),
                        AssignmentsFiltersTypeEnum.TYPE,
                        null
                )
        )
        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.STATUS.id,
                        getString(R.string.dialog_filter_assignment_status),
                        AssignmentsFiltersTypeEnum.STATUS,
                        null
                )
        )
        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.TIMELINESS.id,
                        getString(R.string.dialog_filter_assignment_timeliness),
                        AssignmentsFiltersTypeEnum.TIMELINESS,
                        null
                )
        )
        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.WEB_ROLE.id,
                        getString(R.string.dialog_filter_assignment_web_role),
                        AssignmentsFiltersTypeEnum.WEB_ROLE,
                        null
                )
        )
        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.PERIOD_FROM.id,
                        getString(R.string.dialog_filter_assignment_period_from),
                        AssignmentsFiltersTypeEnum.PERIOD_FROM,
                        null
                )
        )
        data.add(
                AssignmentsFilterDataItem(
                        AssignmentsFiltersTypeEnum.PERIOD_TO.id,
                        getString(R.string.dialog_filter_assignment_period_to),
                        AssignmentsFiltersTypeEnum.PERIOD_TO,
                        null
                )
        )
        return data
    }
    /**
     * Maps the group type to its title string. Any other type keeps its stored name, or an empty
     * string if that name is null.
     */
    private fun reloadName(filter: FilterAssignments): String = when (filter.filterDataItem.typeEnum) {
        AssignmentsFiltersTypeEnum.CHANEL_SALE -> getString(R.string.dialog_filter_assignment_chanel)
        AssignmentsFiltersTypeEnum.ADDRESS ->  getString(R.string.dialog_filter_assignment_address)
        AssignmentsFiltersTypeEnum.TYPE -> getString(R.string.dialog_filter_assignment_type)
        AssignmentsFiltersTypeEnum.STATUS -> getString(R.string.dialog_filter_assignment_status)
        AssignmentsFiltersTypeEnum.TIMELINESS -> getString(R.string.dialog_filter_assignment_timeliness)
        AssignmentsFiltersTypeEnum.WEB_ROLE -> getString(R.string.dialog_filter_assignment_web_role)
        AssignmentsFiltersTypeEnum.PERIOD_FROM -> getString(R.string.dialog_filter_assignment_period_from)
        AssignmentsFiltersTypeEnum.PERIOD_TO -> getString(R.string.dialog_filter_assignment_period_to)
        else -> {filter.filterDataItem.name?:""}
    }
    /**
     * filtersSQL is reset at once while the new list is still loading in the background. The list
     * that gets cleared is the same object the caller passed in.
     */
    private fun clearFilters() {
        filtersList.clear()
        generateFilters()
        filtersSQL = ""
    }

    /**
     * Runs on the IO coroutine of generateFilters, with one call per group in list order.
     */
    private fun loadFilterValues() {
        filtersList.forEach { viewModel.loadFieldValuesByFilter(it) }
    }

    /**
     * When there is no listener, the built string and the list are not delivered anywhere.
     */
    private fun onSelectOkFinish() {
        formationFiltersSQL(false)
        resultListener?.onComplete(filtersSQL, filtersList)
    }

    /**
     * Only groups flagged isHaveCheckedValues add anything. For example, status values A and B
     * both checked give " AND <status column> IN ('A','B') ", and pieces from later groups are
     * appended after it.
     */
    private fun formationFiltersSQL(calcFacet: Boolean) {
        val helper = StringBuilder("")
        filtersList.forEach { fr ->
            if (fr.isHaveCheckedValues) {
                when (fr.filterDataItem.typeEnum) {
                    AssignmentsFiltersTypeEnum.CHANEL_SALE,
                    AssignmentsFiltersTypeEnum.ADDRESS,
                    AssignmentsFiltersTypeEnum.TYPE,
                    AssignmentsFiltersTypeEnum.WEB_ROLE,
                    AssignmentsFiltersTypeEnum.STATUS -> helper.append(formationFieldsSQL(fr.filterDataItem))
                    AssignmentsFiltersTypeEnum.PERIOD_FROM,
                    AssignmentsFiltersTypeEnum.PERIOD_TO -> helper.append(formationFieldDateSQL(fr.filterDataItem))
                    // Expects filterValues to be non-null with at least two entries; otherwise the
                    // !! or the index throws. If only entry 0 is checked, assignments ending today
                    // or later are kept. If only entry 1 is checked, those whose end date has
                    // passed are kept. Both checked or neither checked adds nothing.
                    AssignmentsFiltersTypeEnum.TIMELINESS -> {
                        if (fr.filterDataItem.filterValues!![0].selected && !fr.filterDataItem.filterValues!![1].selected)
                            helper.append("AND DATE(pa.endDate) >= DATE() ")
                        if (fr.filterDataItem.filterValues!![1].selected && !fr.filterDataItem.filterValues!![0].selected)
                            helper.append("AND DATE(pa.endDate) < DATE() ")
                    }
                    else -> {}
                }
            }
        }
        filtersSQL = helper.toString()
    }

    /**
     * Builds " AND col IN (...) " from the checked values, doubling single quotes so that O'Hara
     * becomes 'O''Hara'. With nothing checked, the builder is cleared and an empty piece is
     * returned, so a group that is flagged but has no selected value adds nothing.
     */
    private fun formationFieldsSQL(itemSubFilter: AssignmentsFilterDataItem): StringBuilder {
        val dbName = itemSubFilter.typeEnum.nameInDb
        val helperBuilder = StringBuilder()
        helperBuilder.append(" AND $dbName IN (")
        var add = false
        itemSubFilter.filterValues?.forEach { iter ->
            if (iter.selected) {
                if (add) helperBuilder.append(",")
                helperBuilder.append("'").append(iter.name.replace("'", "''")).append("'") //добавляем ' до и после значения
                add = true
            }
        }
        helperBuilder.append(") ")
        if (!add) helperBuilder.clear()
        return helperBuilder
    }
    /**
     * Same pattern for dates. Each checked value becomes DATE(col) >= DATE('v') for PERIOD_FROM,
     * or <= for PERIOD_TO, and the values are joined by OR inside one bracket. For example, two
     * PERIOD_TO values v1 and v2 give "AND (DATE(col) <= DATE('v1') OR DATE(col) <= DATE('v2')) ".
     */
    private fun formationFieldDateSQL(itemSubFilter: AssignmentsFilterDataItem): StringBuilder {
        val helperBuilder = StringBuilder()
        helperBuilder.append("AND (")
        val dbName = itemSubFilter.typeEnum.nameInDb
        var add = false
        itemSubFilter.filterValues?.forEach { iter ->
            if (iter.selected) {
                if (add) helperBuilder.append(" OR ")
                helperBuilder.append("DATE(").append(dbName).append(")").append(if (itemSubFilter.typeEnum == AssignmentsFiltersTypeEnum.PERIOD_FROM) " >= " else " <= ").append("DATE('").append(iter.name.replace("'", "''")).append("')") //добавляем ' до и после значения
                add = true
            }
        }
        helperBuilder.append(") ")
        if (!add) helperBuilder.clear()
        return helperBuilder
    }
    /**
     * One filter group: id and typeEnum come from the enum, name is its title, and filterValues
     * holds the choices with their selected flags, staying null until filled.
     */
    data class AssignmentsFilterDataItem(val id: Int,
                                       val name: String?,
                                       val typeEnum: AssignmentsFiltersTypeEnum,
                                       var filterValues: MutableList<SelectNamePair>?)

    /**
     * The row handed to the adapter and the caller. name is the title that reloadName refreshes,
     * and isHaveCheckedValues decides whether formationFiltersSQL looks at the group at all.
     */
    class FilterAssignments(filterName: String?, assignmentsFilterDataItem: AssignmentsFilterDataItem) {
        var name = filterName
        var filterDataItem = assignmentsFilterDataItem
        var isHaveCheckedValues = false
        var facetsExist = true

        override fun toString() = "name: $name  isHaveCheckedValues: $isHaveCheckedValues"
    }

    /**
     * Receives the built string and the live filter list. Passing that list back to the
     * constructor reopens the dialog with the same selections.
     */
    interface CompleteListener {
        fun onComplete(filtersSQL: String, filtersData: ArrayList<FilterAssignments>)
    }
}
