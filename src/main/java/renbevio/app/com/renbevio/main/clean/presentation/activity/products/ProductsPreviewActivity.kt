/*
 * Shows a searchable list of products priced by a price and an optional warehouse that the user
 * picks. onCreate wires a RecyclerView adapter over the view model's products data and opens a
 * non-cancelable price dialog. Its callback, onPriceSelected, stores the choice and then either
 * starts a remains sync for the warehouse, whose onSyncReady observer loads products, or loads
 * products at once. Search text, filter SQL and the price choice all end in loadProducts, which
 * swaps the list for a spinner until the products observer shows the list again. loadProducts
 * dereferences selectedPrice, so a price must be chosen first.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.products

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityProductsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.productfilters.ProductFiltersDialogKt
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.AssortListsFilterFragment
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.ProductsFilterFragment
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncOrderActualDataViewModel
import renbevio.app.com.renbevio.main.enums.ProductFiltersTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductsPreviewActivity : RenbevioActivity(), PriceDialogFragment.OnPriceSelectedListener {
    private lateinit var binding: ActivityProductsBinding
    private val productsPreviewViewModel: ProductsPreviewViewModel by viewModel()
    private val syncOrderActualDataViewModel: SyncOrderActualDataViewModel by viewModel()

    /**
     * Null until the first onPriceSelected with a non-null price; read with !! by loadProducts and
     * the filter dialog.
     */
    private var selectedPrice: PriceToUser? = null
    private var selectedWarehouse: WarehouseShortDto? = null

    private lateinit var adapter: ProductsRecyclerAdapter
    /**
     * Empty until search text arrives, and passed unchanged to the view model on every load.
     */
    private var selectedQuery: String = ""
    /**
     * SQL condition from the filter dialog; reset to empty whenever the price id changes.
     */
    private var selectedFilters: String = ""

    /**
     * The same list instance is given to every filter dialog and is cleared on a price change,
     * because filters depend on the current price.
     */
    private val filtersData = ArrayList<ProductsFilterFragment.Level>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.products)

        // The adapter gets the products data holder itself, so the observer only has to call
        // notifyDataSetChanged to refresh it.
        adapter = ProductsRecyclerAdapter(productsPreviewViewModel.products)
        binding.productsContent.rvProducts.layoutManager = LinearLayoutManager(this)
        binding.productsContent.rvProducts.adapter = adapter

        val itemDecor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecor.setDrawable(ContextCompat.getDrawable(this, R.drawable.quest_divider)!!)
        binding.productsContent.rvProducts.addItemDecoration(itemDecor)
        binding.productsContent.rvProducts.isVerticalScrollBarEnabled = true

        setObservers()
        // Runs on every onCreate, so the price dialog appears again after recreation.
        openPriceDialog()
    }

    private fun setObservers() {
        // Fires once the warehouse remains are stored; the remains column is shown before the
        // reload so the new rows can display stock.
        syncOrderActualDataViewModel.onSyncReady.observe(this) {
            adapter.showRemainsColumn()
            loadProducts()
        }

        // The emitted value is ignored; the adapter reads the same data holder.
        productsPreviewViewModel.products.observe(this) {
            binding.productsContent.loading.visibility = View.GONE
            binding.productsContent.rvProducts.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_products, menu)
        with(menu.findItem(R.id.search_item_from_menu).actionView as SearchView) {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // windowToken resolves on the SearchView through with, so the keyboard
                    // attached to it is hidden after the reload starts.
                    selectedQuery = query ?: ""
                    loadProducts()

                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each text change, including clearing the field, triggers a full reload.
                    selectedQuery = newText ?: ""
                    loadProducts()
                    return true
                }
            })
        }

        // The filter action appears only when LocalSettings enables product filters.
        menu.findItem(R.id.action_filter).isVisible =
            LocalSettings.isEnableProductsFilters()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_filter -> {
                val completeListener = object : ProductFiltersDialogKt.CompleteListener {
                    override fun onComplete(
                        productFilterName: String,
                        filtersSQL: String,
                        filtersData: ArrayList<ProductsFilterFragment.Level>,
                        filterGroupsName: String,
                        filtersProductsGroupsSQL: String,
                        filtersByProductsGroups: ArrayList<AssortListsFilterFragment.FilterAssort>,
                        filtersProductsGroupsConditionsSQL: String,
                        filtersProductsGroupsConditionsReverseSQL: String,
                        warehouseSelected: WarehouseShortDto?
                    ) {
                        // Only the main filter SQL is used; the group, condition and warehouse
                        // arguments are ignored here.
                        selectedFilters = filtersSQL
                        loadProducts()
                    }
                }

                val productFiltersDialog = ProductFiltersDialogKt(
                    completeListener,
                    filtersData,
                    filterType = ProductFiltersTypes.PRODUCTS_PREVIEW.id,
                    priceHeaderId = selectedPrice!!.id
                )
                productFiltersDialog.show(supportFragmentManager, productFiltersDialog.javaClass.simpleName)
                true
            }
            // Reopens the price dialog with the current price and warehouse, so the user can
            // change either.
            R.id.action_filter_prod -> {
                openPriceDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadProducts() {
        binding.productsContent.loading.visibility = View.VISIBLE
        binding.productsContent.rvProducts.visibility = View.GONE

        // With no warehouse the extID is null, and a missing price discount is sent as 0.0.
        productsPreviewViewModel.loadProducts(
            selectedQuery,
            selectedPrice!!.id,
            selectedWarehouse?.extID,
            selectedPrice?.discount ?: 0.0,
            selectedFilters
        )
    }

    private fun openPriceDialog() {
        val dialog = PriceDialogFragment.newInstance(selectedPrice, selectedWarehouse)
        // Not cancelable, so the only way out is a choice reported through onPriceSelected.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "price_dialog")
    }

    override fun onPriceSelected(price: PriceToUser?, warehouseItem: WarehouseShortDto?) {
        //Если не выбрал цену - ничего не делать
        if (price == null) return
        // The spinner is shown before the branch below, because both the sync path and the direct
        // load end in the products observer hiding it.
        binding.productsContent.loading.visibility = View.VISIBLE
        // Example: switching from price id 3 to 7 clears the filters, while picking 3 again keeps
        // them. On the first choice selectedPrice is null, so this branch runs on filters that are
        // still empty.
        if (price.id != selectedPrice?.id) {
            //если вдруг поменяли цену -  надо сбросить фильтры, ибо фильтры гененрятся исходя из тек цены
            filtersData.clear()
            selectedFilters = ""
        }

        selectedPrice = price
        selectedWarehouse = warehouseItem

        // A warehouse with an empty extID is handled the same way as no warehouse: no sync runs
        // and no remains column is shown.
        if (warehouseItem != null && warehouseItem.extID.isNotEmpty()) {
            // продукты подгрузятся в onSyncReady после заливки остатков
            syncOrderActualDataViewModel.syncRemainsByStockIdAndOtherWarehouses(warehouseItem.extID)
            binding.productsContent.llWarehouseBlock.visibility = View.VISIBLE
            binding.productsContent.textviewAmount.visibility = View.VISIBLE
            binding.productsContent.textViewWarehouseContent.text = warehouseItem.name
        } else {
            binding.productsContent.llWarehouseBlock.visibility = View.GONE
            binding.productsContent.textviewAmount.visibility = View.GONE
            // Hidden before loadProducts so rows without a warehouse never show stale remains.
            adapter.hideRemainsColumn()
            loadProducts()
        }

        binding.productsContent.textViewPriceContent.text = price.name
        // A discount of 5.0 is shown as "5.00%", with the decimal separator taken from the default
        // locale.
        binding.productsContent.textViewDiscountContent.text = String.format("%.2f", price.discount) + "%"
    }
}
