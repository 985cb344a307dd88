/*
 * Shows KPI figures as table rows placed after the first two rows of its layout. Constructor
 * arguments are kept in fields and carried across recreation through onSaveInstanceState and
 * onCreate. onCreateView hands the two discount product lists to the view model. onViewCreated
 * observes the view model's data, rebuilding the rows and hiding the progress bar on each
 * emission. loadKpiData and updateKPIByTempData show the progress bar and ask the view model for
 * new data, so they work only after onCreateView has set binding.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentKpiBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct

class KPIFragment() : Fragment() {

    private lateinit var binding: FragmentKpiBinding

    /**
     * Scoped to this fragment, so the view model and the data it loaded outlive view recreation
     * and configuration changes.
     */
    private val vm: KpiViewModel by viewModels()

    /**
     * These values live in fields. An instance the system makes anew through the no-arg
     * constructor reads them back from the saved instance state in onCreate.
     */
    constructor(
        ttExtId: String,
        isTempOrder: Boolean,
        currentDocId: String?,
        isLoadOnStart: Boolean,
        discountProductsI: List<ResultDiscountProduct>,
        discountProductsII: List<ResultDiscountProduct>
    ) : this() {
        this.ttExtId = ttExtId
        this.isTempOrder = isTempOrder
        this.currentDocId = currentDocId
        this.isLoadOnStart = isLoadOnStart
        this.discountProductsI = discountProductsI
        this.discountProductsII = discountProductsII
    }

    private var discountProductsI: List<ResultDiscountProduct> = listOf()
    private var discountProductsII: List<ResultDiscountProduct> = listOf()

    /**
     * Must be set by the secondary constructor or restored in onCreate before loadKpiData,
     * updateKPIByTempData or onSaveInstanceState read it, since reading an unset lateinit throws.
     */
    private lateinit var ttExtId: String
    private var isTempOrder: Boolean = false
    private var currentDocId: String? = null
    private var isLoadOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Missing keys fall back to defaults: an empty ttExtId, false flags, a null
            // currentDocId and empty discount lists.
            ttExtId = savedInstanceState.getString("ttExtId", "")
            isTempOrder = savedInstanceState.getBoolean("isTempOrder", false)
            currentDocId = savedInstanceState.getString("currentDocId")
            isLoadOnStart = savedInstanceState.getBoolean("isLoadOnStart", false)
            discountProductsI = savedInstanceState.getParcelableArrayList<ResultDiscountProduct>("discountProductsI") ?: emptyList()
            discountProductsII = savedInstanceState.getParcelableArrayList<ResultDiscountProduct>("discountProductsII") ?: emptyList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ttExtId", ttExtId)
        outState.putBoolean("isTempOrder", isTempOrder)
        outState.putString("currentDocId", currentDocId)
        outState.putBoolean("isLoadOnStart", isLoadOnStart)
        // putParcelableArrayList takes an ArrayList, so each list is copied into one, and
        // ResultDiscountProduct must be Parcelable.
        outState.putParcelableArrayList("discountProductsI", ArrayList(discountProductsI))
        outState.putParcelableArrayList("discountProductsII", ArrayList(discountProductsII))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKpiBinding.inflate(inflater)
        // Passed again on every view creation, so the view model has the lists before any load or
        // update request.
        vm.setDiscountProducts(discountProductsI, discountProductsII)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission replaces the earlier rows, so repeated loads do not stack up; the progress
        // bar shown by loadKpiData or updateKPIByTempData is hidden here.
        vm.data.observe(viewLifecycleOwner) { kpiData ->
            createRow(view, kpiData)
            binding.progressBar2.visibility = View.GONE

        }

        // When the flag is false, nothing is requested here and the host must call loadKpiData
        // itself.
        if (isLoadOnStart) {
            loadKpiData()
        }

    }

    private fun createRow(
        view: View,
        kpiData: List<Array<String>>
    ) {

        // keep the first two rows of the table, rebuild the rest
        val childCount = binding.table.childCount
        if (childCount > 2) {
            // Each data row also adds a separator row: two arrays of five strings leave 2 + 2*2 =
            // 6 children, and the next call removes 4.
            binding.table.removeViews(2, binding.table.childCount - 2)
        }

        for (i in kpiData.indices) {
            val row = TableRow(view.context)

            row.id = i

            val textParams = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )

            val rowData = kpiData[i]
            for (ii in kpiData[i].indices) {
                val textView = TextView(view.context)
                row.id = ii

                textView.text = rowData[ii]
                // Columns 0 to 4 get fixed view ids; any further column keeps the default id.
                when(ii) {
                    0 -> textView.id = R.id.tvPeriod
                    1 -> textView.id = R.id.tvName
                    2 -> textView.id = R.id.tvPlan
                    3 -> textView.id = R.id.tvFact
                    4 -> textView.id = R.id.tvPercent
                }
                val padding = resources.getDimension(R.dimen.dp_4).toInt()

                // Column 1 takes the spare width through weight 1 with at least 5 ems; columns
                // from 2 on are capped at 5 ems and centered; column 0 only wraps its text.
                if (ii == 1) {
                    textParams.weight = 1f
                    textView.layoutParams = textParams
                    textView.minEms = 5
                } else if (ii > 1) {
                    textView.maxEms = 5
                    textView.gravity= Gravity.CENTER
                }
                textView.setPadding(padding, padding,padding,padding)
                row.addView(textView)
            }
            val rowParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            row.layoutParams = rowParams
            binding.table.addView(
                row, TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
            )

            // separator line under each row
            val separatorRow = TableRow(view.context)
            // The height of 3 is in pixels, and span 5 makes the separator cover five columns.
            val separatorParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                3, 1f
            )
            separatorParams.span = 5

            val tv = TextView(view.context)
            tv.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gray))
            tv.layoutParams = separatorParams

            separatorRow.addView((tv))
            binding.table.addView((separatorRow), separatorParams)
        }
    }

    fun loadKpiData() {
        // The progress bar stays visible until the view model publishes data to the observer set
        // in onViewCreated.
        binding.progressBar2.visibility = View.VISIBLE
        vm.loadKpiData(ttExtId, isTempOrder, currentDocId)
    }

    fun updateKPIByTempData() {
        binding.progressBar2.visibility = View.VISIBLE

        // Sends the current discount lists again before the update, so the view model works on
        // them.
        vm.setDiscountProducts(discountProductsI, discountProductsII)

        vm.updateKPIByTempData(ttExtId, isTempOrder, currentDocId)
    }
}
