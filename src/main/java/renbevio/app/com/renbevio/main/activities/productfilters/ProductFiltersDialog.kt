/*
 * Shows a full-screen dialog where the user picks product filters. A products tab always appears,
 * an assortment-lists tab appears only for the ORDER filter type, and a warehouse spinner appears
 * only for PRODUCTS_REMAINS. In onCreateView the warehouses load first so the chosen extID can
 * seed the products tab; both tab fragments then go into a TabsAdapter, and the pager opens on the
 * tab saved last time. Applying runs the fragments' counting and SQL building off the main thread,
 * hands the results and warehouse to the CompleteListener, saves the tab index and closes;
 * cancelling calls onCancelListener and closes.
 */
package renbevio.app.com.renbevio.main.activities.productfilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.AssortListsFilterFragment
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.ProductsFilterFragment
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.enums.ProductFiltersTypes
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.utils.SharedStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Filter data, type, price header and warehouse id come in only through the constructor;
 * filterType, compared against ProductFiltersTypes ids, decides which tabs and controls appear.
 */
class ProductFiltersDialogKt(val resultListener: CompleteListener? = null, val filtersData: ArrayList<ProductsFilterFragment.Level> = arrayListOf(), val filtersAssortData: ArrayList<AssortListsFilterFragment.FilterAssort> = arrayListOf(), val filterType: Int = ProductFiltersTypes.ORDER.id, private val priceHeaderId: String = "", private val warehouseId: String= "") : DialogFragment() {
    private lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * Built anew on every onCreateView; the warehouse spinner's listener also calls into it when
     * the selection changes.
     */
    lateinit var productsFilterFragment : ProductsFilterFragment
    /**
     * Initialised only when filterType is ORDER, and every use below sits behind that same check,
     * since reading an uninitialised lateinit would throw.
     */
    lateinit var assortListsFilterFragment: AssortListsFilterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setOnDismissListener {
            dismiss()
        }
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's filters and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window is widened to full screen here because by onStart the dialog's window exists,
        // overriding the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.activity_product_filter_dialog, null)
        // This must run before the products fragment is built, since that fragment takes
        // warehouseSelected's extID, or an empty string when none is chosen.
        if (filterType == ProductFiltersTypes.PRODUCTS_REMAINS.id)
            initWarehouse(v)

        productsFilterFragment = ProductsFilterFragment.newInstance(filtersData, filterType,priceHeaderId, warehouseSelected?.extID ?: "")
        if (filterType == ProductFiltersTypes.ORDER.id)
            assortListsFilterFragment = AssortListsFilterFragment.newInstance(filtersAssortData)

        val adapter = TabsAdapter(childFragmentManager)
        adapter.addFragment(getString(R.string.filterdialog_tab_products), productsFilterFragment)
        if (filterType == ProductFiltersTypes.ORDER.id)
            adapter.addFragment(getString(R.string.filterdialog_tab_products_list), assortListsFilterFragment)
        val cancel_button = v.findViewById<Button>(R.id.button_cancel_tree)
        val button = v.findViewById<Button>(R.id.button_apply_tree)
        pbProgress = v.findViewById(R.id.pbProgress)
        tabLayout = v.findViewById(R.id.tabLayout)
        viewPager = v.findViewById(R.id.masterViewPager)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.visibility = if (filterType == ProductFiltersTypes.ORDER.id) View.VISIBLE else View.GONE
        // Restores the tab index saved on the last apply; with only the products tab present,
        // ViewPager clamps a saved 1 down to 0.
        viewPager.currentItem = SharedStorage.getInteger(context, "LAST_FRAGMENT_STATE", 0)

        button.setOnClickListener {
            pbProgress.visibility = View.VISIBLE
            // Counting and SQL building run on the IO dispatcher; the listener call and view
            // changes switch back to Main below.
            lifecycleScope.launch(Dispatchers.IO) {
                val productsFilterFiltersInfo = ProductsFilterFragment.FiltersInfo()
                productsFilterFragment.countAndNamesFilters(filtersData, productsFilterFiltersInfo)
                var nameProductsFilters = productsFilterFiltersInfo.filterNames.sorted().joinToString { it }
                // When more than one filter is counted, the joined names give way to a generic
                // label; for instance, with two filters named Tea and Coffee, the sorted join
                // "Coffee, Tea" is replaced.
                if (productsFilterFiltersInfo.filtersCount > 1) {
                    nameProductsFilters = getString(R.string.filters_select_many)
                }
                // Builds the SQL that is read back from filtersSQL when the listener is called.
                productsFilterFragment.formationFiltersSQL()

                var nameAssortFilters: String = ""
                if (filterType == ProductFiltersTypes.ORDER.id) {
                    val assortFiltersInfo = AssortListsFilterFragment.FiltersInfo()
                    assortListsFilterFragment.countAndNamesFilters(filtersAssortData, assortFiltersInfo)
                    nameAssortFilters = assortFiltersInfo.filterNames.sorted().joinToString { it }
                    if (assortFiltersInfo.filtersCount > 1) {
                        nameAssortFilters = getString(R.string.filters_select_many)
                    }
                    assortListsFilterFragment.formationFiltersSQL()
                }
                withContext(Dispatchers.Main) {
                    // For types other than ORDER, the assortment name and all three assortment SQL
                    // strings are empty; the filter lists passed back are the same list objects
                    // the dialog was constructed with.
                    resultListener?.onComplete(nameProductsFilters,
                            productsFilterFragment.filtersSQL,
                            filtersData,
                            nameAssortFilters,
                            if (filterType == ProductFiltersTypes.ORDER.id)
                                assortListsFilterFragment.filtersSQL else "",
                            filtersAssortData,
                            if (filterType == ProductFiltersTypes.ORDER.id)
                                assortListsFilterFragment.filtersByConditionsSQL else "",
                            if (filterType == ProductFiltersTypes.ORDER.id)
                                assortListsFilterFragment.filtersByConditionsReverseSQL else "", warehouseSelected
                    )
                    pbProgress.visibility = View.GONE
                    // Only an applied dialog stores its tab; cancelling leaves the saved index
                    // unchanged.
                    SharedStorage.setInteger(context, "LAST_FRAGMENT_STATE", viewPager.currentItem)
                    dismiss()
                }
            }
        }
        cancel_button.setOnClickListener {
            // onCancelListener defaults to an empty lambda, so this does nothing unless a caller
            // replaced it; the dialog closes either way.
            onCancelListener?.invoke()
            dismiss()
        }
        return v
    }

    /**
     * Assigned in onCreateView, shown while the apply work runs, then hidden before dismissal.
     */
    lateinit var pbProgress: ProgressBar

    //склад
    private val viewModel: ProductFiltersViewModel by viewModel()
    /**
     * Positions in this list match the spinner adapter's names one to one, so a spinner position
     * indexes straight into it.
     */
    val warehousesList = mutableListOf<WarehouseShortDto>()
    /**
     * Stays null when no warehouse loads or when warehouseId matches none of the extIDs.
     */
    var warehouseSelected:WarehouseShortDto?=null
    private lateinit var warehouseAdapter: ArrayAdapter<String>

    private fun initWarehouse(v:View){
        try {
            v.findViewById<LinearLayout>(R.id.llWarehouseFilter).visibility = View.VISIBLE

            warehousesList.addAll(viewModel.getWarehouses())
            val spWarehouse = v.findViewById<Spinner>(R.id.sWarehouse)
            warehouseAdapter = ArrayAdapter(v.context, R.layout.spinner_item_order_header, warehousesList.map { it.name })
            warehouseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spWarehouse.adapter = warehouseAdapter
            // A given warehouseId selects the entry whose extID equals it; if several match, the
            // last one wins.
            if (warehouseId.isNotEmpty()) {
                warehousesList.forEachIndexed { i, wh ->
                    if (warehouseId == wh.extID) {
                        spWarehouse.setSelection(i)
                        warehouseSelected = wh
                    }
                }
            } else if (warehousesList.isNotEmpty()) {
                spWarehouse.setSelection(0)
                warehouseSelected = warehousesList[0]
            }
            spWarehouse.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Keeps the chosen warehouse and tells the products tab to reload for its
                    // extID; the spinner reports selections after onCreateView, when
                    // productsFilterFragment is already set.
                    warehouseSelected = warehousesList[position]
                    productsFilterFragment.refreshWarehouse(warehouseSelected?.extID ?: "")
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }catch (e:Exception){
            // Any failure while loading or binding warehouses is reported and logged, and the
            // dialog goes on with whatever warehouses were already added.
            ErrorHandler.catchError(e)
            e.printStackTrace()
        }
    }


    /**
     * Receives, in order, the products label, products SQL, the products filter list, the
     * assortment label, assortment SQL, the assortment list, the two condition SQL strings and the
     * chosen warehouse, which may be null.
     */
    interface CompleteListener {
        fun onComplete(productFilterName: String, filtersSQL: String, filtersData:ArrayList<ProductsFilterFragment.Level>,
                       filterGroupsName: String, filtersProductsGroupsSQL: String, filtersByProductsGroups:ArrayList<AssortListsFilterFragment.FilterAssort>,
                       filtersProductsGroupsConditionsSQL: String,
                       filtersProductsGroupsConditionsReverseSQL: String,
                       warehouseSelected: WarehouseShortDto?
        )
    }

    var onCancelListener: (() -> Unit)? = {}
}
