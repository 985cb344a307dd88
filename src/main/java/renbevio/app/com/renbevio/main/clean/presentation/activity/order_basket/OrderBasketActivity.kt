/*
 * Shows the order basket as four tabs (order, remnants, sale plans, result of work) and leads the
 * user through dialogs that save the document as a draft or as ready to send, and in vanselling
 * mode create, share and print an invoice or receipt. Data and saving belong to vm. The activity
 * watches vm's LiveData values and reacts by finishing, sharing a file or reopening a dialog.
 * Every dialog is kept in the one mMaterialDialog slot, and each show method dismisses what is
 * there before replacing it. onCreate must parse the intent into vm before it builds the
 * fragments, attach the observers in settingView, and only then call vm.load.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityOrderBasketBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkFragment
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.SalePlansFragment
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.adapter.BasketViewPagerAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.OrderBasketOrderFragment
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.remnants.OrderBasketRemnantsFragment
import renbevio.app.com.renbevio.main.clean.presentation.adapter.DevicesSelectAdapter
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import renbevio.app.com.renbevio.main.businessLayer.QSaleDocs
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.dialogs.orderHeader.OrderHeaderDialog
import renbevio.app.com.renbevio.main.dialogs.orderHeader.OrderHeaderOnAction
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.io.File
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderBasketActivity : RenbevioActivity() {

    /**
     * Injected lazily through the Koin viewModel delegate, so it is first created when onCreate
     * reaches parseParameters.
     */
    private val vm: OrderBasketVM by viewModel()
    private lateinit var binding: ActivityOrderBasketBinding

    private lateinit var orderBasketOrderFragment: OrderBasketOrderFragment
    private lateinit var resultWorkFragment: ResultOfWorkFragment
    private lateinit var salePlansFragment: SalePlansFragment
    private lateinit var orderBasketRemnantsFragment: OrderBasketRemnantsFragment
    /**
     * Empty when the launching intent has no such extra. Passed as is to OrderHeaderDialog
     * together with idEditedRemnantDoc and isRestoredDoc.
     */
    private var idEditedDoc = ""
    private var idEditedRemnantDoc = ""
    private var isRestoredDoc = false
    /**
     * When true, showDocStatusDialog hides the ready-to-send button, so only a draft or cancel is
     * offered.
     */
    private var isMinOrderAmountRequirementsFailure = false
    /**
     * When true, the vanselling docs dialog swaps its title and hides the invoice button, leaving
     * only receipt and finish.
     */
    private var isVansellingFakeOrderMode = false
    /**
     * Holds the one dialog shown at a time, so any show method can close the previous dialog
     * before opening its own.
     */
    private var mMaterialDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_basket)
        // Must run first, because the lines below read vm.docTTExtId, vm.docId and vm.currentForm.
        vm.parseParameters(intent.extras)

        intent?.extras?.let {
            isRestoredDoc = it.getBoolean(ID_RESTORED_DOC, false)
            idEditedDoc = it.getString(ID_EDITED_DOC, "")
            idEditedRemnantDoc = it.getString(ID_EDITED_REMNANT_DOC, "")
            // The failure flag is taken from the extras only when the min-order check is on in the
            // settings or for this sale point. Otherwise it stays false even if the extra is true.
            // The per-point check runs only when the global setting is off.
            if (LocalSettings.isEnableCheckMinOrderAmount() ||
                    vm.isEnableMinOrdersAmountForSalePoint(vm.docTTExtId))
                isMinOrderAmountRequirementsFailure = it.getBoolean(MIN_ORDER_AMOUNT_FAILURE, false)
            // This key is a string literal, not one of the companion constants, so callers must
            // use exactly this spelling.
            isVansellingFakeOrderMode = it.getBoolean("isVansellingFakeOrderMode", false)
        }

        settingActionBar()

        // All four fragments must exist before settingView, because it reads these lateinit fields
        // and would throw if they were unset.
        orderBasketOrderFragment = OrderBasketOrderFragment().apply {
            arguments = bundleOf(CURRENT_FORM to vm.currentForm)
        }
        orderBasketRemnantsFragment = OrderBasketRemnantsFragment().apply {
            arguments = bundleOf(DOC_ID to vm.docId)
        }
        // Both fragments get the same doc id, form and sale-point id. Their data is refreshed by
        // reloadData each time their tab is selected.
        salePlansFragment = SalePlansFragment(vm.docId, vm.currentForm, true, true, vm.docTTExtId, null)
        resultWorkFragment = ResultOfWorkFragment(vm.docId, vm.currentForm, true, true, false, vm.docTTExtId, null)

        settingView()

        // Called after settingView, so the observers are already attached when loading starts.
        vm.load()
    }

    fun settingActionBar() {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar on the line above having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.basket_title)
    }

    fun settingView() {
        // The tab layout is bound to the pager first. Its tabs are built from the adapter's titles
        // once the adapter is set below.
        binding.tlTabs.setupWithViewPager(binding.vpContent)
        val pagerAdapter = BasketViewPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(orderBasketOrderFragment, getString(R.string.activity_basket_tab_orders))
        pagerAdapter.addFragment(orderBasketRemnantsFragment, getString(R.string.activity_basket_tab_remnants))
        pagerAdapter.addFragment(salePlansFragment, getString(R.string.plans))
        pagerAdapter.addFragment(resultWorkFragment, getString(R.string.result_of_work_fragment_title))
        binding.vpContent.adapter = pagerAdapter

        // Tab ids are set only after the adapter exists, because getTabAt returns null before
        // then. The indexes 0 to 3 must follow the addFragment order above.
        binding.tlTabs.getTabAt(0)?.id = R.id.order_basket_activity_tab_orders
        binding.tlTabs.getTabAt(1)?.id = R.id.order_basket_activity_tab_remnants
        binding.tlTabs.getTabAt(2)?.id = R.id.sale_plans_fragment
        binding.tlTabs.getTabAt(3)?.id = R.id.order_basket_activity_tab_work

        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // On every switch to plans (2) or results (3), the discount lists are rebuilt from
                // both forms so these tabs reflect edits made in the order tab. For example, an
                // item with discountPrice 12.5 becomes ResultDiscountProduct(productId, 12.5).
                if (position == 2 || position == 3) {
                    val listProductsWithDiscountPriceFormI = vm.productsListFormI.map {
                        ResultDiscountProduct(it.productId, it.discountPrice.toDouble())
                    }
                    val listProductsWithDiscountPriceFormII = vm.productsListFormII.map {
                        ResultDiscountProduct(it.productId, it.discountPrice.toDouble())
                    }
                    if (position == 2) salePlansFragment.reloadData(listProductsWithDiscountPriceFormI, listProductsWithDiscountPriceFormII)
                    if (position == 3) resultWorkFragment.reloadData(listProductsWithDiscountPriceFormI, listProductsWithDiscountPriceFormII)
                }
            }
        })

        // The pair holds a success flag and a message. On success the caller gets RESULT_OK with
        // finish_order=true and the screen closes. On failure only the message is shown, and the
        // screen stays open.
        vm.saveStatus.observe(this) {
            if (it.first) {
                val data = Intent()
                data.putExtra("finish_order", true)
                setResult(RESULT_OK, data)
                finish()
            } else {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
            }
        }

        // A null file means the spreadsheet could not be created, so a long error toast is shown
        // instead of the share sheet.
        vm.onCreateXlsResult.observe(this) {
            if (it != null) {
                MyDocumentsViewModel.shareXlsFile(ctx = this, file = it)
            } else {
                Toast.makeText(this, getString(R.string.documents_created_excel_message_error), Toast.LENGTH_LONG).show()
            }
        }

        // Both generated-document observers hand the result to the matching actions dialog, which
        // itself handles a null file with an error toast.
        vm.generatedVansellingInvoice.observe(this) {
            showVansellingInvoiceActionsDialog(it)
        }

        vm.generatedVansellingReceipt.observe(this) {
            showVansellingReceiptActionsDialog(it)
        }

        // Hides the progress overlay that showSelectDeviceDialog turned on. Then, whether printing
        // worked or failed, it reopens the receipt actions dialog with the data the result
        // carries.
        vm.vansellingThermoPrintAction.observe(this) { result ->
            binding.layoutProgress.visibility = View.GONE
            if (result!!.isComplete) {
                Toast.makeText(this, getString(R.string.vanselling_doc_print_complete), Toast.LENGTH_LONG).show()
            } else {
                showPrintError(result.errorMessage)
            }
            //Возвращаемся обратно в диалог
            showVansellingReceiptActionsDialog(result.docData)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basket, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share_xls_doc -> {
                // This path reports through a callback rather than through the onCreateXlsResult
                // observer, but it reacts the same way, and the menu handling falls through to the
                // superclass result.
                vm.createOrderDocXls(this) { file ->
                    if (file != null) {
                        MyDocumentsViewModel.shareXlsFile(ctx = this, file = file)
                    } else {
                        try {
                            Toast.makeText(this, getString(R.string.documents_created_excel_message_error), Toast.LENGTH_LONG).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                super.onOptionsItemSelected(item)
            }
            R.id.action_apply_doc -> {
                try {
                    // The stored end fields are read as a JSON array. If it has any entries, the
                    // header dialog is shown before the status dialog. If it is empty or fails to
                    // parse, the status dialog opens at once.
                    val fields = JSONArray(LocalSettings.getOrderHeaderEndFields())
                    if (fields.length() > 0) {
                        showOrderHeaderDialog()
                    } else {
                        showDocStatusDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showDocStatusDialog()
                }

                true
            }
            // Closing the screen here sets no result, so the caller does not get the finish_order
            // extra.
            android.R.id.home -> {
                finish()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showOrderHeaderDialog() {
        // Edits the shared sale document returned by OrderDocActivity.getDocSale, together with
        // the edited, remnant and restored-doc values taken from the intent.
        val dialog = OrderHeaderDialog(
            OrderDocActivity.getDocSale(),
            idEditedDoc,
            false,
            idEditedRemnantDoc,
            isRestoredDoc, false,
            false,
            false
        )
        dialog.orderHeaderOnAction = object : OrderHeaderOnAction {
            override fun onOk(priceWasChanged: Boolean, warehouseWasChanged: Boolean, repsiteChanged: Boolean, deliveryDateChanged: Boolean) {
                dialog.dismiss()
                // The header changes are written to the temp document before the status dialog
                // offers to save. The four change flags passed to onOk are not used here.
                QSaleDocs.updateTempDoc(OrderDocActivity.getDocSale())
                showDocStatusDialog()
            }

            override fun onClosed() {
                dialog.dismiss()
            }
        }

        dialog.show(supportFragmentManager)
    }

    /**
     * Offers ready-to-send, draft or cancel. It first closes whatever dialog was open so that only
     * this one is tracked.
     */
    fun showDocStatusDialog() {
        mMaterialDialog?.dismiss()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_doc_status, null)
        val btnDocReadyToSend = dialogView.findViewById<Button>(R.id.btnDocReadyToSend)
        val btnDraftDoc = dialogView.findViewById<Button>(R.id.btnDraftDoc)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)

        mMaterialDialog = MaterialDialog(this).apply {
            setView(dialogView)
        }.also { it.show() }

        if (isMinOrderAmountRequirementsFailure) {
            btnDocReadyToSend.visibility = View.GONE
        } else {
            btnDocReadyToSend.setOnClickListener {
                mMaterialDialog?.dismiss()
                // Type version 3 with the check-and-invoice setting goes on to the vanselling docs
                // dialog. Any other case saves straight away as ready to send, and the result
                // arrives through saveStatus.
                if (LocalSettings.getTypeVersion() == 3 && LocalSettings.isVansellingCreateCheckAndInvoice()) {
                    showVansellingDocsDialog()
                } else {
                    vm.saveReadyToSendDoc()
                }
            }
        }

        // In type version 3 the draft button is hidden. Its listener below is still attached but
        // cannot be reached.
        if (LocalSettings.getTypeVersion() == 3)
            btnDraftDoc.visibility = View.GONE

        btnDraftDoc.setOnClickListener {
            vm.saveDraftDoc()
            mMaterialDialog?.dismiss()
        }

        btnCancel.setOnClickListener {
            mMaterialDialog?.dismiss()
        }
    }

    /**
     * The vanselling step. Invoice and receipt each start generation in vm and close this dialog,
     * and finish saves the document as ready to send.
     */
    private fun showVansellingDocsDialog() {
        mMaterialDialog?.dismiss()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_vanselling_docs, null)
        val tvDialogTitle: TextView = dialogView.findViewById(R.id.tvDialogTitle)
        val btnCreateInvoice: Button = dialogView.findViewById(R.id.btnCreateInvoice)
        val btnCreateReceipt: Button = dialogView.findViewById(R.id.btnCreateReceipt)
        val btnFinish: Button = dialogView.findViewById(R.id.btnFinish)

        mMaterialDialog = MaterialDialog(this).apply {
            setView(dialogView)
        }.also { it.show() }

        if (isVansellingFakeOrderMode) {
            tvDialogTitle.text = getString(R.string.vanselling_docs_dialog_title_fake_order)
            btnCreateInvoice.visibility = View.GONE
        } else {
            btnCreateInvoice.setOnClickListener {
                mMaterialDialog?.dismiss()
                // The file comes back through generatedVansellingInvoice, which opens the invoice
                // actions dialog.
                vm.generateVansellingInvoice(this)
            }
        }

        btnCreateReceipt.setOnClickListener {
            mMaterialDialog?.dismiss()
            // The receipt data comes back through generatedVansellingReceipt, which opens the
            // receipt actions dialog.
            vm.generateVansellingReceipt(this)
        }

        btnFinish.setOnClickListener {
            vm.saveReadyToSendDoc()
            mMaterialDialog?.dismiss()
        }
    }

    /**
     * A null file means generation failed. An error toast is shown and no dialog opens, because
     * the docs dialog was already closed by the create button.
     */
    private fun showVansellingInvoiceActionsDialog(file: File?) {
        if (file == null) {
            showCreateFileResult(false)
            return
        }

        mMaterialDialog?.dismiss()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_vanselling_doc_actions, null)
        dialogView.findViewById<TextView>(R.id.tvDialogTitle)
                .text = getString(R.string.vanselling_invoice_actions_dialog_title)
        val btnShare: Button = dialogView.findViewById(R.id.btnShare)
        val btnPrint: Button = dialogView.findViewById(R.id.btnPrint)
        val btnBack: Button = dialogView.findViewById(R.id.btnBack)

        mMaterialDialog = MaterialDialog(this).apply {
            setView(dialogView)
        }.also { it.show() }

        btnShare.setOnClickListener {
            shareFile(file)
        }

        btnPrint.setOnClickListener {
            // The invoice prints through printVansellingDoc directly, with no device choice.
            // Success and failure each show a toast, and the dialog stays open.
            vm.printVansellingDoc(this, file, {
                Toast.makeText(this, getString(R.string.vanselling_doc_print_complete), Toast.LENGTH_LONG).show()
            }, {
                Toast.makeText(this, getString(R.string.vanselling_doc_print_error), Toast.LENGTH_LONG).show()
            })
        }

        btnBack.setOnClickListener {
            mMaterialDialog?.dismiss()
            // Back returns to the docs dialog, so the user can pick another document or finish.
            showVansellingDocsDialog()
        }
    }

    /**
     * Opened both after a receipt is generated and after a thermal print, by the
     * vansellingThermoPrintAction observer. A null receiptData or a missing file shows only the
     * error toast.
     */
    fun showVansellingReceiptActionsDialog(receiptData: OrderBasketVM.VansellingReceiptData?) {
        if (receiptData?.docFile == null) {
            showCreateFileResult(false)
            return
        }

        mMaterialDialog?.dismiss()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_vanselling_doc_actions, null)
        dialogView.findViewById<TextView>(R.id.tvDialogTitle)
                .text = getString(R.string.vanselling_receipt_actions_dialog_title)
        val btnShare: Button = dialogView.findViewById(R.id.btnShare)
        val btnPrint: Button = dialogView.findViewById(R.id.btnPrint)
        val btnBack: Button = dialogView.findViewById(R.id.btnBack)

        mMaterialDialog = MaterialDialog(this).apply {
            setView(dialogView)
        }.also { it.show() }

        btnShare.setOnClickListener {
            shareFile(receiptData.docFile!!)
        }

        btnPrint.setOnClickListener {
            // Three callbacks: a device list leads to device selection, the second prints the file
            // through printVansellingDoc, and the third shows the error and rebuilds this dialog,
            // which replaces the one currently open.
            vm.getPrinterDevices(this, {devices ->
                showSelectDeviceDialog(devices, receiptData)
            }, {
                vm.printVansellingDoc(this, receiptData.docFile!!, {
                    Toast.makeText(this, getString(R.string.vanselling_doc_print_complete), Toast.LENGTH_LONG).show()
                }, {
                    Toast.makeText(this, getString(R.string.vanselling_doc_print_error), Toast.LENGTH_LONG).show()
                })
            }, {
                showPrintError(it)
                showVansellingReceiptActionsDialog(receiptData)
            })
        }

        btnBack.setOnClickListener {
            mMaterialDialog?.dismiss()
            showVansellingDocsDialog()
        }
    }

    fun showSelectDeviceDialog(devices: List<BluetoothDevice>, receiptData: OrderBasketVM.VansellingReceiptData) {
        mMaterialDialog?.dismiss()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_vanselling_select_device, null)

        val rvDevices: RecyclerView = dialogView.findViewById(R.id.rvDevices)
        rvDevices.layoutManager = LinearLayoutManager(this)
        // The adapter only sees device names. The clicked index is mapped back through
        // devices[it], so both lists must keep the same order.
        rvDevices.adapter = DevicesSelectAdapter(devices.map { it.name }) {
            mMaterialDialog?.dismiss()
            // The overlay stays visible until the vansellingThermoPrintAction observer hides it
            // when the thermal print reports back.
            binding.layoutProgress.visibility = View.VISIBLE
            vm.printVansellingDocByThermal(devices[it], receiptData, products = receiptData.products)
        }

        mMaterialDialog = MaterialDialog(this).apply {
            setView(dialogView)
        }.also { it.show() }
    }

    /**
     * Used here only with false, meaning a file could not be made.
     */
    private fun showCreateFileResult(isSaveSuccess: Boolean) {
        Toast.makeText(
            this,
            if (isSaveSuccess) getString(R.string.documents_create_file_success)
            else getString(R.string.documents_created_excel_message_error),
            Toast.LENGTH_LONG
        ).show()
    }

    fun showPrintError(message: String?) {
        // A null or empty message shows the plain error text. A message such as "timeout" is added
        // after a colon: "<error text>: timeout".
        val errorMessage = if (message.isNullOrEmpty()) {
            getString(R.string.vanselling_doc_print_error)
        } else {
            getString(R.string.vanselling_doc_print_error) + ": $message"
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    private fun shareFile(docFile: File) {
        // The authority is packageName plus ".fileProv". FileProvider throws unless a provider
        // with that authority is declared for the app and covers the file's directory.
        val uri = FileProvider.getUriForFile(this, packageName + ".fileProv", docFile)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Assigning flags replaces any existing ones. The read grant lets the chosen app open the
        // content URI. The type is set to PDF for both invoices and receipts.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.type = "application/pdf"
        startActivity(Intent.createChooser(intent, "Renbevio files share"))
    }

    /**
     * Keys for intent extras and fragment arguments. onCreate reads the edited, remnant, restored
     * and min-order keys, and CURRENT_FORM and DOC_ID are the argument keys for the order and
     * remnants fragments.
     */
    companion object {
        const val CURRENT_FORM = "current_form"
        const val DOC_ID = "DocID"
        const val DATE_DELIVERY = "DateDelivery"
        const val TWIN_ID = "twin_id"
        const val PRICE_ID = "PriceID"
        const val ORDER_RESPITE = "order_respite"
        const val VISIT_ID = "visit_id"
        const val ONLY_FORM = "only_form"
        const val ID_EDITED_DOC = "id_edited_doc"
        const val ID_EDITED_REMNANT_DOC = "id_edited_remnant_doc"
        const val ID_RESTORED_DOC = "id_restored_doc"
        const val MIN_ORDER_AMOUNT_FAILURE = "min_order_amount_failure"
    }
}
