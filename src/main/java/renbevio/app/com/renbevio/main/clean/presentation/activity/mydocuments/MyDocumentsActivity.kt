/*
 * Shows the completed documents for a chosen period and filter, and routes each row action to
 * editing, deleting, a detail view, Excel export, sharing or receipt generation. The shared filter
 * object is loaded from storage in onCreate, adjusted by intent extras and the type version, and
 * then passed to MyDocumentsViewModel.loadData. The viewmodel returns results through LiveData,
 * which initObserves binds to the list, the totals and the per-unit strip. Every editor is started
 * with the same request code, and onActivityResult reloads the list when the editor reports a
 * saved document. Status sync and file saving share one ProgressDialog, which the matching
 * observer hides.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.mydocuments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityMyDocsBinding
import renbevio.app.com.renbevio.main.activities.DocsProdDetailsActivity
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.documents.Document
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.activities.returnproducts.ReturnsActivity
import renbevio.app.com.renbevio.main.businessLayer.QSaleDocs
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocsTotalInfo
import renbevio.app.com.renbevio.main.clean.presentation.activity.remains.ProductRemainsActivity
import renbevio.app.com.renbevio.main.clean.presentation.adapter.OrderQuantityByUnitsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.dialogs.CustomDialog
import renbevio.app.com.renbevio.main.dialogs.ExecutedDocumentsFilterDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The flags and the filter are set up in onCreate before the first load. filter and adapter are
 * public, and the class is open.
 */
open class MyDocumentsActivity : RenbevioActivity() {

    private lateinit var binding: ActivityMyDocsBinding
    /**
     * Set only from EXTRA_OVER_BUDGETS_FILTER in onCreate. When true, it forces
     * filter.docOrderOverBudgets on, whatever value was stored.
     */
    var isStartFromOverBudgetsFilter = false
    /**
     * Set only from EXTRA_OVER_REMAINS_FILTER in onCreate. When true, it forces
     * filter.docOrderOverRemains on, and editor launches then carry start_filter_over_remains.
     */
    var isStartFromOverRemainsFilter = false
    /**
     * Registered in onCreate, as the Activity Result API requires registration before the activity
     * is started. It receives the URI picked in the system create-document screen.
     */
    private lateinit var mStartForResult: ActivityResultLauncher<Intent>
    /**
     * Created on the first show and reused afterwards, so repeated show calls never stack several
     * dialogs.
     */
    private var pd: ProgressDialog? = null
    /**
     * Request code shared by every editor launch. onActivityResult reacts only to results that
     * carry it.
     */
    private val EDIT_ACTIVITY = 1247
    /**
     * Obtained through Koin's viewModel delegate, so it is created on first access and survives
     * configuration changes.
     */
    private val viewModel: MyDocumentsViewModel by viewModel()
    /**
     * Single mutable instance. The filter dialog receives this same object, and onApply reloads
     * with it without reading anything back, so all filter changes must be made on this instance.
     */
    val filter = ExecutedDocumentsFilterDialog.Filter()
    /**
     * Document id taken from RESTORE_EDIT_DOC_ID; an empty string means there is nothing to
     * restore. The first data emission consumes it.
     */
    private var restoreEditDocId: String = ""
    /**
     * Last text typed in the search view. It is passed to the viewmodel on every change.
     */
    private var searchText: String = ""

    /**
     * The outcome arrives through onSyncReady, whose observer reloads the list, shows a toast and
     * hides the progress dialog.
     */
    fun syncDocsStatuses(authToken: String, userGuid: String) {
        viewModel.docsStatusesSync(authToken, userGuid)
    }

    /**
     * Each row click is forwarded with its position, its document and a ClickType to
     * onAdapterItemClick.
     */
    val adapter = DocumentsAdapter { itemPosition, document, clickType ->
        onAdapterItemClick(itemPosition, document, clickType)
    }
    /**
     * Horizontal strip of per-unit totals. It is shown only while ordersByUnitsData holds items.
     */
    private val quantityByUnitsAdapter = OrderQuantityByUnitsAdapter()

    /**
     * Actions a document row can raise. onAdapterItemClick has one branch for each value.
     */
    enum class ClickType {
        CLICK_EDIT_DOC,
        CLICK_DELETE_DOC,
        CLICK_CREATE_EXCEL_DOC,
        CLICK_MENU,
        CLICK_CHANGE_EXPAND,
        CLICK_SHARE_EXCEL_DOC,
        CLICK_RECEIPT_DOC
    }

    /**
     * Order matters here. Observers are bound before any load, and the stored filter is loaded and
     * patched before loadData or the budget sync runs, because the budget sync observer also loads
     * with this same filter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDocsBinding.inflate(layoutInflater)
        setUrgentContentViewWithBinding(binding.root)
        // A missing intent or a missing extra both fall back to false.
        isStartFromOverRemainsFilter =
            intent?.extras?.getBoolean(EXTRA_OVER_REMAINS_FILTER, false) ?: false
        isStartFromOverBudgetsFilter =
            intent?.extras?.getBoolean(EXTRA_OVER_BUDGETS_FILTER, false) ?: false
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.documents_done)
        showPeriod()
        //Инициализируем коллбек для обработки результата после сохранения файла
        mStartForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK){
                    // RESULT_OK carries the chosen target URI in result.data.data. The progress
                    // dialog stays up until onCreateExcelResult reports how the write went.
                    showProgressDialog()
                    viewModel.trySaveExcelFile(result.data?.data, contentResolver)
                }else{
                    // Cancelling the save screen shows the same error toast as a failed write.
                    showCreateFileError(false)
                }
            }
        binding.rvDocuments.adapter = adapter
        quantityByUnitsAdapter.setViewType(OrderQuantityByUnitsAdapter.VIEW_TYPE_IN_DOCUMENTS_HEADER)
        binding.rvQuantityByUnits.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuantityByUnits.adapter = quantityByUnitsAdapter
        initObserves()
        // Fills the shared filter from saved storage. The lines below then override single fields
        // after loading.
        SharedStorageKt(this@MyDocumentsActivity).loadDocumentFilter(filter)
        // When the type version is 3, docTypeOrder is always set to false, whatever was stored.
        if (LocalSettings.getTypeVersion() == 3) {
            filter.docTypeOrder = false
        }
        // These flags can only switch options on. A false extra leaves the stored value as loaded.
        if (isStartFromOverRemainsFilter) {
            filter.docOrderOverRemains = true
        }
        if (isStartFromOverBudgetsFilter) {
            filter.docOrderOverBudgets = true
        }
        // Read here but acted on only in the data observer, after the list has loaded.
        restoreEditDocId = intent?.extras?.getString(RESTORE_EDIT_DOC_ID,"") ?: ""
        // When blocking of promo orders over the limit is enabled and promo budgets exist, budgets
        // are synced first. The onSyncBudgetsReady observer then runs loadData, so the first load
        // comes after the sync on this path.
        if (LocalSettings.isEnableBlockPromoOverLimit() && viewModel.hasPromoBudgets()) {
            viewModel.syncBudgetsByBlockedOrders()
        } else {
            viewModel.loadData(filter)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_my_docs, menu)
        // menu is asserted non-null. The action view is cast to the AndroidX SearchView, so the
        // menu resource has to declare that class.
        val item = menu!!.findItem(R.id.search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering follows each keystroke. A null or cleared query is sent as an empty
                // string.
                searchText = newText ?: ""
                viewModel.changedSearchText(searchText)
                return true
            }
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true consumes the submit. The text has already been applied on change.
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_doc_check_status -> {
                // Shows the progress dialog and starts a status sync; the onSyncReady observer
                // hides the dialog.
                checkDocs()
                return true
            }
            R.id.action_doc_filter -> {
                // onApply refreshes the subtitle and reloads with whatever state the shared filter
                // now holds. Cancel needs no reload.
                ExecutedDocumentsFilterDialog(object : ExecutedDocumentsFilterDialog.OnAction {
                    public override fun onApply() {
                        showPeriod()
                        viewModel.loadData(filter)
                    }

                    public override fun onCancel() {
                        // нет необходимости в действиях в этом методе
                    }
                }, filter).show(supportFragmentManager)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only EDIT_ACTIVITY results count. RESULT_OK reloads only if the editor returned EditDocID or
     * EditRemnantDoc. Result code 123 reloads with no extras required. Any other result, including
     * a plain cancel, leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK && (data?.getStringExtra("EditDocID") != null || data?.getStringExtra("EditRemnantDoc") != null)) {
                viewModel.loadData(filter)
            } else if (resultCode == 123) {
                viewModel.loadData(filter)
            }
        }
    }

    /**
     * For period 1, the history count from LocalSettings is formatted into the subtitle. A period
     * value outside 0 to 3 leaves the current subtitle unchanged.
     */
    fun showPeriod() {
        // 0 - сегодня, 1 - история заказов, 2 - вчера, 3 - по дате
        when (filter.period) {
            0 -> binding.toolbar.subtitle =
                getString(R.string.documents_filter_period_taday)

            1 -> binding.toolbar.subtitle =
                getString(R.string.documents_filter_period_history, LocalSettings.getOrdersCountInHistory())

            2 -> binding.toolbar.subtitle =
                getString(R.string.documents_filter_period_yesterday)

            3 -> binding.toolbar.subtitle =
                getString(R.string.documents_filter_period_by_date)
        }
    }

    /**
     * Dispatches a row action. CLICK_CHANGE_EXPAND only refreshes that row, while editing and
     * deleting run their checks and confirmations in their own methods.
     */
    private fun onAdapterItemClick(itemPosition: Int, document: Document, clickType: ClickType) {
        when (clickType) {
            ClickType.CLICK_CHANGE_EXPAND -> {
                adapter.updateItem(itemPosition)
            }
            ClickType.CLICK_EDIT_DOC -> {
                openDocToEdit(document)
            }
            ClickType.CLICK_DELETE_DOC -> {
                deleteDoc(itemPosition, document)
            }
            ClickType.CLICK_MENU -> {
                openDocDetails(document.docId, document.typeId)
            }
            ClickType.CLICK_CREATE_EXCEL_DOC -> {
                // Under type version 3, the Excel file is built for the clicked document.
                // Otherwise createExcelWithPayments is called without the document, and its
                // callback only supplies a file name.
                if (LocalSettings.getTypeVersion() == 3) {
                    viewModel.createWarehouseRemainsFile(this, document.docId) { xlsFile: File? ->
                        if (xlsFile == null) {
                            Toast.makeText(
                                this@MyDocumentsActivity,
                                this@MyDocumentsActivity.getString(R.string.error_write_file),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@createWarehouseRemainsFile
                        }
                        // ACTION_CREATE_DOCUMENT lets the user pick where to save. The chosen URI
                        // goes back to mStartForResult, which asks the viewmodel to write the file
                        // there.
                        val saveFileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        saveFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        saveFileIntent.type = "application/xls"
                        saveFileIntent.putExtra(Intent.EXTRA_TITLE, xlsFile.name)
                        mStartForResult.launch(saveFileIntent)
                    }
                } else {
                    // The callback gives only the suggested title. The content is written later,
                    // when trySaveExcelFile receives the URI.
                    viewModel.createExcelWithPayments(this){ saveFileName: String ->
                        val saveFileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        saveFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        saveFileIntent.type = "application/xls"
                        saveFileIntent.putExtra(Intent.EXTRA_TITLE, saveFileName)
                        mStartForResult.launch(saveFileIntent)
                    }
                }
            }

            ClickType.CLICK_SHARE_EXCEL_DOC -> {
                // Only a warehouse remnant document under type version 3 uses the warehouse
                // remains export. Every other case builds an order spreadsheet for the document.
                if (LocalSettings.getTypeVersion() == 3 && document.typeId == DOC_TYPE_WAREHOUSE_REMNANT) {
                    createAndShareWarehouseRemainsDocument(
                        this,
                        document.docId
                    )
                } else {
                    // A non-null file is shared through MyDocumentsViewModel.shareXlsFile; a null
                    // file shows an error toast.
                    viewModel.createOrderDocXls(this, document) { xlsFile: File? ->
                        if (xlsFile != null) {
                            MyDocumentsViewModel.shareXlsFile(this, xlsFile)
                        } else {
                            // Any exception thrown while showing the toast is caught and printed,
                            // so the callback does not throw.
                            try {
                                Toast.makeText(
                                    this,
                                    getString(R.string.documents_created_excel_message_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            ClickType.CLICK_RECEIPT_DOC -> {
                // Receipt generation is left to the viewmodel, with this activity as context.
                viewModel.generateVansellingReceipt(this, document.docId)
            }
        }
    }


    /**
     * Builds the warehouse remains file and offers it to other apps through the system chooser,
     * without asking for a save location.
     */
    private fun createAndShareWarehouseRemainsDocument(ctx: Context, documentId: String) {
        viewModel.createWarehouseRemainsFile(ctx, documentId) { xlsFile: File? ->
            if (xlsFile == null) {
                Toast.makeText(
                    this@MyDocumentsActivity,
                    getString(R.string.error_write_file),
                    Toast.LENGTH_SHORT
                ).show()
                return@createWarehouseRemainsFile
            }
            // share intent
            val URI = FileProvider.getUriForFile(
                ctx,
                ctx.packageName + ".fileProv",
                xlsFile
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/xls"
            // Grants read access on the URI to the receiving app. NEW_TASK allows startActivity
            // when ctx is not an activity.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.putExtra(Intent.EXTRA_STREAM, URI as Parcelable?)
            ctx.startActivity(
                Intent.createChooser(
                    shareIntent,
                    ctx.getString(R.string.xls_share_order)
                )
            )
        }
    }

    /**
     * Documents whose docStatus equals STATUS_DOCUMENT_SENT are never opened for editing. While
     * background sending runs, editing needs confirmation. The dialog is not cancelable, and
     * because autoDismiss is off, the positive handler dismisses it itself after writing the skip
     * record.
     */
    private fun openDocToEdit(document: Document) {
        if (document.docStatus == STATUS_DOCUMENT_SENT) {
            Toast.makeText(this, getString(R.string.documents_done_cant_edit), Toast.LENGTH_SHORT)
                .show()
        } else {
            if (EncryptedPreferences.isBackgroundSendingRunning()) {
                MaterialDialog.Builder(this)
                    .title(resources.getString(R.string.dialog_base_attention))
                    .content(getString(R.string.docs_activity_dialog_foreground_running))
                    .positiveText(getString(R.string.docs_activity_dialog_foreground_edit))
                    .negativeText(getString(R.string.docs_activity_dialog_foreground_wait))
                    .cancelable(false)
                    .autoDismiss(false)
                    .onPositive { dialog: MaterialDialog, _: DialogAction? ->
                        insertLogUserSkipRecord(document.docId)
                        dialog.dismiss()
                        openDocToEditAction(document)
                    }.show()
            } else {
                openDocToEditAction(document)
            }
        }
    }

    /**
     * Writes the current local time and the document id into SyncBackgroundDocs through a
     * statement with bound parameters.
     */
    private fun insertLogUserSkipRecord(docId: String) {
        // запись в БД о том, что документ открыт на редактирование во время фоновой отправки
        val sql = "INSERT INTO SyncBackgroundDocs (date, docId)  VALUES (?, ?)"
        val params = arrayOf<Any>(
            currentDateTime,
            docId
        )
        Db.getInstance().execSQL(sql, params)
    }

    /**
     * Computed fresh on every read from the current clock, using
     * Convert.FORMAT_DATE_TIME_WITHOUT_T and the device default locale.
     */
    private val currentDateTime: String
        get() {
            val currentDate = Date()
            val df: DateFormat =
                SimpleDateFormat(Convert.FORMAT_DATE_TIME_WITHOUT_T, Locale.getDefault())
            return df.format(currentDate)
        }

    /**
     * Routes by typeId. Orders, remnants and returns open their editors with EDIT_ACTIVITY, and
     * payments are refused with a toast. Warehouse remnants open ProductRemainsActivity without a
     * document id. Any other type, such as DOC_TYPE_VANSELLING, does nothing.
     */
    private fun openDocToEditAction(document: Document) {
        val docDetailsType = document.typeId
        val docId: String = document.docId
        if (docDetailsType == DOC_TYPE_ORDER) {
            // Orders whose IsPromoOrder value is greater than 0 are refused with a toast before
            // any state is changed.
            if (Db.getInstance()
                    .getDataIntValue("select IsPromoOrder from OrderHeaders where id = '$docId'", 0) > 0
            ) {
                Toast.makeText(
                    this,
                    getString(R.string.documents_done_cant_edit_doc_promo),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val isFakeVisit = Visits.isFakeVisitByOrderHeaderId(docId)
            // Draft state is read before launch, because the block below may switch the order to
            // draft.
            val isDraftDocBeforeOpen = QSaleDocs.isDraftDoc(docId)
            // For an order made outside a real visit, the visit and its point of sale are set as
            // temporary on RenbevioContext before the editor starts. If the visit is not found,
            // nothing is set, but TempOrder is still passed as true.
            if (isFakeVisit) {
                val visitId = Visits.getVisitIdByDocId(docId)
                val visit: Visits? = Visits.getVisitByIdOrNull(visitId)
                // When no visit is found for the id, nothing is set on RenbevioContext, but
                // TempOrder is still passed as true.
                if (visit != null) {
                    val context = RenbevioContext.getInstance()
                    context.setTempCoverageVisit(visit)
                    val pointsOfSale: PointsOfSale? = PointsOfSale.getPointById(visit.ttExtId)
                    context.setTempPointsOfSale(pointsOfSale)

                    Db.getInstance()
                        .saveLog("MyDocumentsActivity", "OpenOrderEdit", "visitId: $visitId")
                }
            }
            val intent = Intent(this, OrderDocActivity::class.java)
            intent.putExtra("EditDocID", docId)
            intent.putExtra("TempOrder", isFakeVisit)

            // A non-draft order gets the isNotDraftDocBeforeOpen extra and is switched to draft
            // before the editor starts.
            if (!isDraftDocBeforeOpen) {
                Db.getInstance().saveLog("MyDocumentsActivity", "OpenOrderEdit", "")
                intent.putExtra("isNotDraftDocBeforeOpen", true)
                QSaleDocs.updateOrderDocToDraft(docId)
            }

            // Passes the over-remains option into the editor, as restoreAndOpenDocToEdit also
            // does.
            if (filter.docOrderOverRemains)  {
                Db.getInstance().saveLog("MyDocumentsActivity", "OpenOrderEdit", "docOrderOverRemains: ${filter.docOrderOverRemains} ")
                intent.putExtra("start_filter_over_remains", true)
            }

            Db.getInstance().saveLog(
                "MyDocumentsActivity", "openDocToEditAction", "docId: $docId" +
                        " isDraftDocBeforeOpen: $isDraftDocBeforeOpen" +
                        " isFakeVisit: $isFakeVisit"
            )

            startActivityForResult(intent, EDIT_ACTIVITY)

        } else if (docDetailsType == DOC_TYPE_PAYMENT) {
            Toast.makeText(
                this,
                getString(R.string.documents_done_cant_edit_doc_paid),
                Toast.LENGTH_SHORT
            ).show()
        } else if (docDetailsType == DOC_TYPE_REMNANT) {
            // Remnant documents reuse OrderDocActivity under the EditRemnantDoc key instead of
            // EditDocID. onActivityResult accepts either key.
            val intent = Intent(this, OrderDocActivity::class.java)
            intent.putExtra("EditRemnantDoc", docId)
            startActivityForResult(intent, EDIT_ACTIVITY)
        } else if (docDetailsType == DOC_TYPE_RETURN) {
            val intent = Intent(this, ReturnsActivity::class.java)
            intent.putExtra("EditDocID", docId)
            startActivityForResult(intent, EDIT_ACTIVITY)
        } else if (docDetailsType == DOC_TYPE_WAREHOUSE_REMNANT) {
            // Started with the application context; no document id is passed.
            val intent = Intent(applicationContext, ProductRemainsActivity::class.java)
            startActivityForResult(intent, EDIT_ACTIVITY)
        }
    }

    /**
     * Opens the order editor directly with restore_doc_without_dialog set to true. It skips the
     * sent-status, promo, fake-visit and draft handling of openDocToEditAction.
     */
    private fun restoreAndOpenDocToEdit(docId: String){
        Db.getInstance().saveLog(
            "MyDocumentsActivity",
            "Restore doc without dialog",
            "docId: $docId"
        )
        val restoreIntent = Intent(this, OrderDocActivity::class.java)
        restoreIntent.putExtra("EditDocID", docId)
        restoreIntent.putExtra("restore_doc_without_dialog", true)
        if (filter.docOrderOverRemains) {
            restoreIntent.putExtra("start_filter_over_remains", true)
        }
        startActivityForResult(restoreIntent, EDIT_ACTIVITY)
    }

    /**
     * Asks for confirmation, then asks the viewmodel to delete. Deleting an order rechecks that
     * point's orders and reloads the whole list, while other types only remove the row at
     * itemPosition.
     */
    private fun deleteDoc(itemPosition: Int, document: Document) {
        val onAccept = DialogInterface.OnClickListener { _, _ ->
            viewModel.deleteDoc(document){
                Db.getInstance().saveLog(
                    "MyDocumentsActivity",
                    "deleteDoc",
                    "docId: " + OrderDocActivity.getDocSale()?.docId
                )
                if (document.typeId == DOC_TYPE_ORDER){
                    // Example: if the point-of-sale type needs a minimum of 500, the point's
                    // remaining orders are rechecked against 500. A value of 0 or less skips the
                    // recheck.
                    val minAmountForPV = viewModel.getMinOrdersAmountForSalePointType(document.pointOfSaleExtId)
                    if (minAmountForPV > 0){
                        viewModel.updateOrdersStatusBelowMinAmountByPoint(minAmountForPV, document.pointOfSaleExtId)
                    }
                    // A full reload, since the status update may change rows other than the
                    // deleted one.
                    viewModel.loadData(filter)
                } else {
                    adapter.removeItem(itemPosition)
                }
            }
        }
        // Only the yes button carries a listener; the cancel button has none.
        val buttons = arrayOf(
            CustomDialog.CustomDialogButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.dialog_base_yes),
                onAccept
            ),
            CustomDialog.CustomDialogButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.dialog_base_cancel),
                null
            )
        )
        CustomDialog.show(
            this,
            getString(R.string.documents_delete_question_title),
            getString(R.string.documents_delete_question),
            buttons
        )
    }

    /**
     * Payments have no detail view. Other types open DocsProdDetailsActivity with DocID and
     * DocType and do not wait for a result.
     */
    private fun openDocDetails(docId: String, docType: Int) {
        if (docType == DOC_TYPE_PAYMENT) {
            Toast.makeText(
                this,
                getString(R.string.documents_can_not_show_details),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val intent = Intent(this, DocsProdDetailsActivity::class.java)
            intent.putExtra("DocID", docId)
            intent.putExtra("DocType", docType)
            startActivity(intent)
        }
    }

    /**
     * Uses the stored network token and the current user's guid. The dialog shown here is hidden
     * by the onSyncReady observer.
     */
    private fun checkDocs() {
        showProgressDialog()
        val token = EncryptedPreferences.getNetworkToken()
        val userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid()
        syncDocsStatuses(token, userGuid)
    }

    /**
     * Synchronized on the activity, so two concurrent calls cannot both see pd as null and create
     * two dialogs.
     */
    @Synchronized
    private fun showProgressDialog() {
        if (pd == null) {
            pd = ProgressDialog(this)
            pd?.setMessage(resources.getString(R.string.dialog_load))
            pd?.setCancelable(false)
        }
        pd?.show()
    }

    @Synchronized
    private fun hideProgressDialog() {
        // Dismisses only while showing, so an extra hide call, or one with no dialog yet, does
        // nothing.
        if (pd?.isShowing == true) {
            pd?.dismiss()
        }
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so updates only reach the
     * views while the activity is active.
     */
    private fun initObserves() {
        // Each emission hides the loading bar, shows the empty label for an empty list and
        // replaces the adapter data.
        viewModel.data.observe(this) { orderList ->
            binding.pbProgress.visibility = View.GONE
            binding.tvEmptyData.visibility = if (orderList.isEmpty()) View.VISIBLE else View.GONE
            adapter.updateData(orderList)
            if (restoreEditDocId.isNotEmpty()) {
                // восстановление выполняется только один раз
                val docId = restoreEditDocId
                // The id is cleared before the editor opens, so a later emission, such as the
                // reload after returning from the editor, cannot start the restore again.
                restoreEditDocId = ""
                restoreAndOpenDocToEdit(docId)
            }
        }
        viewModel.docsTotalSum.observe(this) { sum ->
            binding.tvSumOrders.text =
                getString(R.string.documents_sum_orders, if (sum.isEmpty()) "" else sum)
        }
        viewModel.docsPaymentSum.observe(this) { sum ->
            binding.tvSumPayments.text =
                getString(R.string.documents_sum_payments, if (sum.isEmpty()) "" else sum)
        }
        // The first destructured component is the success flag.
        viewModel.onSyncReady.observe(this) { (success) ->
            if (success) {
                viewModel.loadData(filter)
                Toast.makeText(
                    this,
                    getString(R.string.documents_done_statuses_updated),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.documents_done_statuses_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Hidden on both outcomes, which closes the dialog opened by checkDocs.
            hideProgressDialog()
        }
        // Ends the save started through mStartForResult. The same helper shows either the success
        // text or the error text.
        viewModel.onCreateExcelResult.observe(this) { isSaveSuccess: Boolean ->
            hideProgressDialog()
            showCreateFileError(isSaveSuccess)
        }
        viewModel.deleteDocResultStringId.observe(this) { resId: Int ->
            Toast.makeText(
                this@MyDocumentsActivity,
                resId,
                Toast.LENGTH_SHORT
            ).show()

        }
        viewModel.ordersByUnitsData.observe(this){units ->
            if(units.size > 0) {
                binding.llAmountByUnits.visibility = View.VISIBLE
                quantityByUnitsAdapter.setItems(units)
            } else {
                binding.llAmountByUnits.visibility = View.GONE
            }
        }
        // Loads the list with the current filter after the budget sync, whatever its outcome.
        viewModel.onSyncBudgetsReady.observe(this) { (isSuccess) ->
            viewModel.loadData(filter)
        }
        // Under type version 3, the draft total and the payments sum are hidden, but their
        // observers still set the text.
        if (LocalSettings.getTypeVersion() == 3) {
            binding.tvTotalDraftDocsLabel.visibility = View.GONE
            binding.tvTotalDraftDocAmount.visibility = View.GONE
            binding.tvSumPayments.visibility = View.GONE
        }

        // info is asserted non-null. Each amount is converted to Double and formatted by
        // ResultOfWorkAdapter.formatValue into the ready, draft and sent counters.
        viewModel.docsTotalInfo.observe(this) { info: DocsTotalInfo? ->
            binding.tvTotalCreateDocsAmount.text = ResultOfWorkAdapter.formatValue(info!!.readyAmount.toDouble())
            binding.tvTotalDraftDocAmount.text = ResultOfWorkAdapter.formatValue(info.draftAmount.toDouble())
            binding.tvTotalSentDocAmount.text = ResultOfWorkAdapter.formatValue(info.sentAmount.toDouble())
        }

    }

    /**
     * Shows the success text when isSaveSuccess is true and the error text otherwise, whatever the
     * name suggests.
     */
    private fun showCreateFileError(isSaveSuccess: Boolean) {
        Toast.makeText(
            this@MyDocumentsActivity,
            if (isSaveSuccess) getString(R.string.documents_create_file_success) else getString(R.string.documents_created_excel_message_error),
            Toast.LENGTH_LONG
        ).show()

    }

    /**
     * Intent keys, plus codes compared with Document.docStatus and Document.typeId.
     * STATUS_DOCUMENT_SENT and DOC_TYPE_ORDER both equal 1 but are checked against different
     * fields.
     */
    companion object{
        const val EXTRA_OVER_REMAINS_FILTER  = "extra_over_remains_filter"
        const val EXTRA_OVER_BUDGETS_FILTER  = "extra_over_budgets_filter"
        const val RESTORE_EDIT_DOC_ID = "restore_edit_doc_id"
        const val STATUS_DOCUMENT_SENT = 1
        const val DOC_TYPE_ORDER = 1
        const val DOC_TYPE_PAYMENT = 2
        const val DOC_TYPE_REMNANT = 3
        const val DOC_TYPE_RETURN = 4
        const val DOC_TYPE_VANSELLING = 5
        const val DOC_TYPE_WAREHOUSE_REMNANT = 6
    }
}
