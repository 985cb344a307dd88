/*
 * Shows product groups, and optionally their conditions, as a two-level filter list, then turns
 * the user's checked entries into SQL IN-list fragments. onCreateView attaches the RecyclerView to
 * the shared adapter. onViewCreated either shows the filtersData it was given or, when that list
 * is empty, calls generateFiltersTree, which fills filtersData on an IO coroutine from
 * loadProductFilters and the conditions DAO and then pushes it to the adapter on the main thread.
 * Later, callers run formationFiltersSQL, which reads the isChecked flags in filtersData and
 * writes the three SQL string fields, and countAndNamesFilters, which summarises the same flags.
 */
package renbevio.app.com.renbevio.main.activities.productfilters.fragments

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.productfilters.ProductFiltersAssortAdapter
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductForFilterByAssortList
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

/**
 * filtersData is held in a field, not in the arguments bundle, so a fragment recreated through the
 * no-argument constructor starts with an empty list and rebuilds it from the database.
 */
class AssortListsFilterFragment(
    var filtersData: ArrayList<FilterAssort> = arrayListOf()
) : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(filterData: ArrayList<FilterAssort>) =
            AssortListsFilterFragment().apply {
                // The caller's list is assigned by reference, so checks made on its items are read
                // back by formationFiltersSQL and countAndNamesFilters.
                this.filtersData = filterData
                arguments = bundleOf()
            }
    }

    lateinit var pbProgress: ProgressBar
    private lateinit var tvEmptyList: TextView
    private val productGroupsConditionsDao: ProductGroupsConditionsDao by inject(ProductGroupsConditionsDao::class.java)
    val adapter = ProductFiltersAssortAdapter()
    /**
     * Each of these three fields is empty when nothing is checked, otherwise a parenthesised list
     * of quoted ids such as " ('A','B') ", set only by formationFiltersSQL.
     */
    var filtersSQL = ""
    var filtersByConditionsSQL = ""
    var filtersByConditionsReverseSQL = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_products_filter, null)
        val rvContent: RecyclerView = view.findViewById(R.id.rvContent)
        rvContent.layoutManager = LinearLayoutManager(inflater.context)
        rvContent.adapter = adapter
        pbProgress = view.findViewById(R.id.pbProgress)
        tvEmptyList = view.findViewById(R.id.tvEmptyList)
        return view
    }

    private fun generateFiltersTree() {
        pbProgress.visibility = View.VISIBLE
        // The database query and the DAO reads run off the main thread; view and adapter changes
        // wait for the Main switch below.
        lifecycleScope.launch(Dispatchers.IO) {
            val assortListsProducts: List<ProductForFilterByAssortList> = loadProductFilters()
            for (assortList in assortListsProducts) { // Assort list Filters (1st Level)
                val assortListFilter = FilterAssort(
                    productGroupsId = assortList.productGroupsId,
                    productGroupsName = assortList.productGroupsName
                )
                // Conditional Filters (2nd Level)
                if (LocalSettings.isShowColorForProductListByCondition()) {
                    // A group with a null id is looked up with an empty id instead.
                    val currentProductConditions =
                        productGroupsConditionsDao.getByGroupId(assortListFilter.productGroupId ?: "")
                    for (apc in currentProductConditions) {
                        assortListFilter.conditions.add(
                            FilterAssortCondition(
                                conditionId = apc.id,
                                conditionName = apc.name
                            )
                        )
                        // A reverse condition becomes its own entry with the same id but
                        // reverseState true, so checking it sends that id to the reverse SQL list
                        // instead of the normal one.
                        if (apc.hasReverseCondition && !apc.reverseConditionName.isNullOrEmpty()) {
                            assortListFilter.conditions.add(
                                FilterAssortCondition(
                                    conditionId = apc.id,
                                    conditionName = apc.reverseConditionName!!,
                                    reverseState = true
                                )
                            )
                        }
                    }
                }
                // Items are appended to the same list the adapter receives, so a list passed in
                // through newInstance also grows when it arrived empty.
                filtersData.add(assortListFilter)
            }
            withContext(Dispatchers.Main) {
                adapter.updateFilters(filtersData)
                pbProgress.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an empty list triggers the database build; a non-empty one is shown as it is,
        // without reloading.
        if (filtersData.isNullOrEmpty()) {
            generateFiltersTree()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                pbProgress.visibility = View.VISIBLE
                adapter.updateFilters(filtersData)
                pbProgress.visibility = View.GONE
            }
        }
    }

    data class FiltersInfo( // information about applied filters
        var filtersCount: Int = 0,
        val filterNames: HashSet<String> = hashSetOf()
    )

    /**
     * Adds to the given FiltersInfo and returns that same object, so repeated calls keep
     * accumulating. A condition is counted even when its group is unchecked. Names go into a set,
     * so with a checked group "X" and a checked condition also named "X" the count is 2 but only
     * one name is stored; null names become "UnknownFilterName".
     */
    fun countAndNamesFilters(filters: ArrayList<FilterAssort>, filtersInfo: FiltersInfo): FiltersInfo {
        for (filter in filters) {
            if (filter.isChecked) {
                filtersInfo.filtersCount++
                filtersInfo.filterNames.add(filter.name ?: "UnknownFilterName")
            }
            for (cond in filter.conditions) {
                if (cond.isChecked) {
                    filtersInfo.filtersCount++
                    filtersInfo.filterNames.add(cond.name ?: "UnknownFilterName")
                }
            }
        }
        return filtersInfo
    }

    /**
     * Group ids are added only for checked groups with a non-null id, but conditions are scanned
     * for every group, checked or not. With groups A and B checked, and conditions C normal and D
     * reverse checked, filtersSQL becomes " ('A','B') ", filtersByConditionsSQL " ('C') " and
     * filtersByConditionsReverseSQL " ('D') ".
     */
    fun formationFiltersSQL() {
        val groupSQLFilters = StringBuilder()
        val groupSQLFiltersByConditions = StringBuilder()
        val groupSQLFiltersByConditionsReverse = StringBuilder()
        for (item in filtersData) {
            if (item.isChecked) {
                item.productGroupId?.let {
                    formatFilterItemSQL(groupSQLFilters, it)
                 }
            }
            if (item.conditions.isNotEmpty()) {
                formatFilterConditionSQL(item.conditions, groupSQLFiltersByConditions, groupSQLFiltersByConditionsReverse)
            }
        }
        // A builder is non-empty only after formatFilterItemSQL has opened it with " (", so the
        // closing bracket is added exactly when an opening one exists.
        if (groupSQLFilters.isNotEmpty()) groupSQLFilters.append(") ")
        if (groupSQLFiltersByConditions.isNotEmpty()) groupSQLFiltersByConditions.append(") ")
        if (groupSQLFiltersByConditionsReverse.isNotEmpty()) groupSQLFiltersByConditionsReverse.append(") ")

        Log.d("TAG", "groupSQLFilters SQL: $groupSQLFilters")

        filtersSQL = groupSQLFilters.toString()
        filtersByConditionsSQL = groupSQLFiltersByConditions.toString()
        filtersByConditionsReverseSQL = groupSQLFiltersByConditionsReverse.toString()
    }

    private fun formatFilterConditionSQL(
        conditions: MutableList<FilterAssortCondition>,
        groupSQLFiltersByConditions: StringBuilder,
        groupSQLFiltersByConditionsReverse: StringBuilder,
    ) {
        for (currentCondition in conditions) {
            if (currentCondition.isChecked) {
                if (currentCondition.isReverseState) {
                    formatFilterItemSQL(groupSQLFiltersByConditionsReverse, currentCondition.id)
                } else {
                    formatFilterItemSQL(groupSQLFiltersByConditions, currentCondition.id)
                }
            }
        }
    }

    /**
     * The first id in a builder opens the list with " (", and each later id is preceded by a
     * comma; closing the list is left to formationFiltersSQL.
     */
    private fun formatFilterItemSQL(filtersSQL: StringBuilder, itemId: String) {
        if (filtersSQL.isEmpty()) {
            filtersSQL.append(" (")
        } else {
            filtersSQL.append(",")
        }
        // quotes are doubled so the id stays a single SQL string literal
        filtersSQL.append("'").append(itemId.replace("'", "''")).append("'")
    }

    /**
     * One row is kept per product group, via GROUP BY pg.id, for groups whose products appear in
     * temporary order items. A group counts when it is assigned to the order's point of sale, or
     * has no point assignment and is either unrestricted or matches the point's channel, retailer
     * or territorial feature. ProductId is whichever product SQLite returns for that group. Rows
     * are ordered by sortId and then name.
     */
    private fun loadProductFilters(): List<ProductForFilterByAssortList> {
        var cursor: Cursor? = null
        val assortListsProducts: MutableList<ProductForFilterByAssortList> = ArrayList()
        try {
            cursor = Db.getInstance().selectSQL("SELECT DISTINCT p.ProductId, pg.Name AS ProductGroupsName, pg.id AS GroupId\n" +
                    "FROM ProductGroups pg\n" +
                    "JOIN ProductsInGroups pig ON pg.id  = pig.groupId\n" +
                    "JOIN Products p ON pig.productId = p.ProductId\n" +
                    "JOIN TempOrderItems toi ON pig.productId = toi.ProductExtId \n" +
                    "JOIN TempOrderHeaders toh ON toi.OrderHeaderID = toh.ID \n" +
                    "JOIN Twins t ON toh.TwinID = t.ID \n" +
                    "JOIN PointsOfSale pos ON t.TTExtID = pos.ExtID \n" +
                    "WHERE (pig.ttExtId = pos.ExtID\n" +
                    "        OR (pig.ttExtId = '' \n" +
                    "            AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n" +
                    "                OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n" +
                    "                OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n" +
                    "                OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n" +
                    "            )\n" +
                    "        )\n" +
                    "    )            \n" +
                    "GROUP BY pg.id\n" +
                    "ORDER BY pg.sortId, pg.Name")

            // An empty result skips the loop and returns an empty list, which leaves the filter
            // tree empty.
            if (cursor?.moveToFirst() == true) {
                val colProductId = cursor.getColumnIndex("ProductId")
                val colProductGroupsName = cursor.getColumnIndex("ProductGroupsName")
                val colProductGroupsId = cursor.getColumnIndex("GroupId")

                do {
                    val productId = cursor.getString(colProductId)
                    val productGroupsName = cursor.getString(colProductGroupsName)
                    val productGroupsId = cursor.getString(colProductGroupsId)

                    assortListsProducts.add(ProductForFilterByAssortList(productId, productGroupsName, productGroupsId))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // Any failure is only printed; the rows read before it are still returned, and the
            // cursor is closed in finally.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return assortListsProducts
    }


    /**
     * Constructor values are copied into mutable fields. isChecked and isVisibleConditions start
     * false and are not changed anywhere in this class.
     */
    class FilterAssort(
        productGroupsId: String?,
        productGroupsName: String?
    ) {
        var productGroupId: String? = productGroupsId
        var name: String? = productGroupsName
        var isChecked = false
        var conditions: MutableList<FilterAssortCondition> = arrayListOf()
        var isVisibleConditions = false

        override fun toString(): String {
            return "productGroupsId: $productGroupId" +
                    "   name: $name "
        }
    }

    /**
     * The id repeats the condition's own id for both the normal and the reverse entry;
     * isReverseState alone decides which SQL list a checked entry joins.
     */
    class FilterAssortCondition(
        conditionId: String,
        conditionName: String,
        reverseState: Boolean = false
    ) {
        var id: String = conditionId
        var name: String = conditionName
        var isReverseState: Boolean = reverseState
        var isChecked = false
    }
}
