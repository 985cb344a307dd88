/*
 * Shows a searchable, filterable list of product remains for one warehouse, with the date and time
 * they refer to. onCreate sets up the list, reads an optional document id from the launching
 * intent, subscribes to the view model's product stream, and calls loadData to fill the header and
 * start the first query. Search text, the filter SQL and the chosen warehouse are kept in fields
 * that loadProducts reads on every reload, so any change to one of them triggers a new query. In
 * type version 3 with a document id, rows come from that stored document; otherwise a live query
 * is used, and the export menu can create a remains document and share it as a file.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.remains

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityProductRemainsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.productfilters.ProductFiltersDialogKt
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.AssortListsFilterFragment
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.ProductsFilterFragment
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.enums.ProductFiltersTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductRemainsActivity : RenbevioActivity() {

    companion object {
        /**
         * Intent extra key for a stored remains document id; it only changes behaviour when
         * LocalSettings reports type version 3.
         */
        const val WAREHOUSE_REMAINS_DOC_ID = "WAREHOUSE_REMAINS_DOC_ID"
    }

    private val viewModel: ProductRemainsViewModel by viewModel()
    private lateinit var adapter: ProductRemainsAdapter
    private lateinit var binding: ActivityProductRemainsBinding

    /**
     * Current search text; an empty string is passed to the view model as-is when nothing is
     * typed.
     */
    private var selectedQuery: String = ""
    /**
     * Null until loadData or the filter dialog sets it; a null warehouse is sent to queries as an
     * empty ext id.
     */
    private var selectedWarehouse: WarehouseShortDto? = null
    /**
     * SQL fragment from the filter dialog, forwarded unchanged to the view model.
     */
    private var selectedFilters: String = ""

    /**
     * This same list instance is handed to every filter dialog opened from the menu.
     */
    private val filtersData = ArrayList<ProductsFilterFragment.Level>()

    /**
     * An empty string means no document was passed, which selects live remains instead of a stored
     * document.
     */
    private var warehouseRemainsDocId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductRemainsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.vanselling_title)
        binding.rvProducts.layoutManager = LinearLayoutManager(this)

        adapter = ProductRemainsAdapter()
        binding.rvProducts.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        // The non-null assertion makes startup throw if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.quest_divider
            )!!
        )
        binding.rvProducts.addItemDecoration(dividerItemDecoration)
        binding.rvProducts.isVerticalScrollBarEnabled = true

        // A missing extras bundle or a missing key both fall back to an empty id.
        warehouseRemainsDocId = intent?.extras?.getString(WAREHOUSE_REMAINS_DOC_ID) ?: ""

        // The observer is attached before loadData issues the first query.
        setObservers()

        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_remains, menu)
        val searchView = menu.findItem(R.id.search_item_from_menu).actionView as SearchView

        // Every keystroke and every submit reload the list; only submit also hides the soft
        // keyboard.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                selectedQuery = query ?: ""
                loadProducts()

                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(searchView.windowToken, 0)

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                selectedQuery = newText ?: ""
                loadProducts()

                return true
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_export -> {
                // Export only opens a dialog in type version 3 with no document id. In every other
                // case the click is consumed and nothing happens.
                if (LocalSettings.getTypeVersion() == 3 && warehouseRemainsDocId.isEmpty()) {
                    val dialog = MaterialDialog(this)
                    dialog.setTitle(getString(R.string.document_docType_remnants))
                    dialog.setMessage(getString(R.string.vanselling_generate_remnants_msg))
                    dialog.setPositiveButton(resources.getString(R.string.yesss)) {
                        // Uses the warehouse selected at the moment of confirmation; with none
                        // selected, null is passed.
                        viewModel.createWarehouseRemainsDocument(selectedWarehouse?.extID)

                        dialog.dismiss()

                        // A second dialog follows at once, whose Share button builds the file and
                        // opens the share sheet.
                        val resultDialog = MaterialDialog(this)
                        resultDialog.setTitle(getString(R.string.document_docType_remnants))
                        resultDialog.setMessage(getString(R.string.vanselling_generated_remnants_msg))
                        resultDialog.setPositiveButton(resources.getString(R.string.ok)) {
                            resultDialog.dismiss()
                        }
                        resultDialog.setNegativeButton(resources.getString(R.string.share)) {
                            createAndShareWarehouseRemainsDocument(this, selectedWarehouse?.extID)

                            resultDialog.dismiss()
                        }
                        resultDialog.show()
                    }
                    dialog.setNegativeButton(resources.getString(R.string.no_key)) {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                true
            }

            R.id.action_filter -> {
                // The dialog gets the shared filter list, an empty group list, the remains filter
                // type, an empty string and the current warehouse ext id. Of its callback values
                // only filtersSQL and warehouseSelected are used.
                val productsFiltersDialog =
                    ProductFiltersDialogKt(object : ProductFiltersDialogKt.CompleteListener {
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
                            selectedFilters = filtersSQL
                            selectedWarehouse = warehouseSelected
                            loadProducts()
                            // A null warehouse from the dialog clears the label as well as the
                            // query's warehouse id.
                            binding.tvWarehouse.text = selectedWarehouse?.name ?: ""
                        }
                    },
                        this.filtersData,
                        arrayListOf(),
                        ProductFiltersTypes.PRODUCTS_REMAINS.id,
                        "",
                        selectedWarehouse?.extID ?: ""
                    )
                productsFiltersDialog.show(
                    supportFragmentManager,
                    productsFiltersDialog.javaClass.simpleName
                )
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setObservers() {
        // Each emission hides the spinner, shows the list and replaces the adapter items. The
        // non-null assertion throws if a null list is emitted.
        viewModel.products.observe(this) { items ->
            binding.pbLoading.visibility = View.GONE
            binding.rvProducts.visibility = View.VISIBLE
            adapter.setItems(items!!)
        }
    }

    private fun createAndShareWarehouseRemainsDocument(ctx: Context, warehouseId: String?) {
        // The file arrives through a callback; a null file means writing failed, so a toast is
        // shown and nothing is shared.
        viewModel.createWarehouseRemainsFile(ctx, warehouseId) { file ->
            if (file == null) {
                Toast.makeText(this, getString(R.string.error_write_file), Toast.LENGTH_SHORT)
                    .show()

                return@createWarehouseRemainsFile
            }

            // The authority must match a FileProvider declared for this package, otherwise
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileProv", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/xls"
            // The read grant lets the chosen app open the content URI. NEW_TASK allows starting
            // from a context that is not an activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.xls_share_order)))
        }
    }

    /**
     * Shows the spinner until the observer receives the result. Note that the two view model calls
     * take the query, filters and warehouse in different argument orders.
     */
    private fun loadProducts() {
        binding.pbLoading.visibility = View.VISIBLE
        binding.rvProducts.visibility = View.GONE
        if (LocalSettings.getTypeVersion() == 3 && warehouseRemainsDocId.isNotEmpty()) {
            viewModel.loadProductsByDocId(
                warehouseRemainsDocId,
                selectedQuery,
                selectedFilters,
                selectedWarehouse?.extID ?: ""
            )
        } else {
            viewModel.loadProducts(
                selectedQuery,
                selectedWarehouse?.extID ?: "",
                selectedFilters
            )
        }
    }

    private fun loadData() {
        // Same condition as loadProducts, so the header date and the data source always agree.
        if (LocalSettings.getTypeVersion() == 3 && warehouseRemainsDocId.isNotEmpty()) {
            val docDate = viewModel.getDocDate(warehouseRemainsDocId)
            // An empty or null document date returns before the default warehouse is set and
            // before any products are requested.
            if (docDate.isNullOrEmpty()) {
                return
            }

            val currentTime =
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(docDate)
            val dateFormat = DateTimeFormat.forPattern("dd.MM.yyyy")
            val timeFormat = DateTimeFormat.forPattern("HH:mm")
            binding.tvDate.text = dateFormat.print(currentTime)
            binding.tvTime.text = timeFormat.print(currentTime)
        } else {
            // Without a document, the header shows the device's current date and time.
            val currentTime = Date()
            binding.tvDate.text = SimpleDateFormat("dd.MM.yyyy").format(currentTime)
            binding.tvTime.text = SimpleDateFormat("HH:mm").format(currentTime)
        }
        // The default warehouse supplies both the label and the ext id for the first loadProducts
        // call.
        selectedWarehouse = viewModel.getDefaultWarehouse()
        binding.tvWarehouse.text = selectedWarehouse?.name ?: ""
        loadProducts()
    }
}
