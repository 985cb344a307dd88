/*
 * Runs the order document screen. It inflates the layout and sets up the toolbar, then wires the
 * promo button. When multi-warehouse orders are enabled, it also wires the totals tap: the view
 * model loads per-warehouse prices, and the result is shown in a popup. The promo, discount and
 * constructor-promo screens are started for result. Each one reads the current sale document
 * through OrderDocActivity.getDocSale() and copies header fields into extras. The dialog helpers
 * either set the restore flags or run a DocDialogDefaultListener callback. Both popups share one
 * popupWindow field.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityOrderDocBinding
import renbevio.app.com.renbevio.databinding.MenuOrderPromoVariantsBinding
import renbevio.app.com.renbevio.databinding.PopupOrderTotalsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.ActivityPromo
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.dialogs.warehousechoicer.WarehouseChoicerDialog
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.Utils
import renbevio.app.com.renbevio.main.utils.showOkDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

open class OrderDocActivityClean : RenbevioActivity() {
    /**
     * Resolved lazily through Koin the first time it is accessed, so the view model is created on
     * first use rather than at construction.
     */
    val orderViewModel by viewModel<OrderDocActivityViewModel>()

    /**
     * Lazy, so inflation happens on first access, which is setContentView in initViews. Every
     * later use of binding gets the same view tree that is on screen.
     */
    val binding by lazy { ActivityOrderDocBinding.inflate(layoutInflater) }

    /**
     * Set true by the restore dialog's positive button and false by its negative button.
     */
    var isRestoredDoc: Boolean = false
    /**
     * Within this class it is only ever cleared, by the restore dialog's negative button.
     */
    var isRestoreDocWithoutDialog: Boolean = false
    private var dontShowAgainLoadRemnants: Boolean = false

    interface DocDialogDefaultListener {
        fun onAction()
    }

    /**
     * initViews runs before setActions, so the content view and toolbar exist before any listeners
     * are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        setActions()
    }

    private fun initViews() {
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setActions() {
        // With the new promo logic enabled, the tap goes straight to the constructor promo screen.
        // Otherwise it opens a popup offering a choice between promo actions and discounts.
        binding.orderDocInclude.ibPromoAction.setOnClickListener {
            if (LocalSettings.isEnableNewPromoLogic()) {
                startPromoActionsByConstructorActivity(this)
                return@setOnClickListener
            }

            showPromoActionPopUp()
        }

        // Read once, at creation. If the setting is off, no listener is attached and tapping the
        // totals does nothing.
        val enableMultiWarehousesInOrder = LocalSettings.isEnableMultiWarehousesInOrder()
        if (enableMultiWarehousesInOrder) {
            binding.orderDocInclude.orderTotals.setOnClickListener {
                // The callback receives one OrderByWarehouseTotals entry per warehouse and shows
                // them in a popup.
                orderViewModel.loadWarehousePrices { warehouseProducts ->
                    showWarehouseOrderTotals(warehouseProducts)
                }
            }
        }
    }

    /**
     * Reassigned every time either popup is shown. Reading it before the first show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupWindow: PopupWindow
    private fun showPromoActionPopUp() {
        val popupBinding = MenuOrderPromoVariantsBinding.inflate(layoutInflater)

        // The final true makes the popup focusable. Combined with isOutsideTouchable, this lets a
        // touch outside it dismiss it.
        popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_order_popup))
        popupWindow.isOutsideTouchable = true
        // 8 dp converted to pixels for the elevation.
        popupWindow.elevation = Convert.dipToPixels(8.0).toFloat()

        // The popup is dismissed before the next screen is started, so it does not stay over the
        // activity.
        popupBinding.tvPromo.setOnClickListener {
            popupWindow.dismiss()
            startPromoActionsActivity(this)
        }

        popupBinding.tvDiscount.setOnClickListener {
            popupWindow.dismiss()
            startDiscountActivity(this)
        }

        // Anchored below the recalculatePrices view, not below the promo button that opened it.
        popupWindow.showAsDropDown(binding.orderDocInclude.recalculatePrices)
    }

    internal fun showWarehouseOrderTotals(warehouseProducts: List<OrderDocActivityViewModel.OrderByWarehouseTotals>) {
        val contentView: View = createWarehouseDetails(warehouseProducts)
        // Uses the constructor without the focusable flag, unlike the promo popup.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow.elevation = Convert.dipToPixels(8.0).toFloat()
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_order_popup))
        popupWindow.isOutsideTouchable = true

        // Drops down beneath the sum label.
        popupWindow.showAsDropDown(binding.orderDocInclude.tvLabelSum)
    }

    /**
     * Builds a table from three vertical LinearLayout columns (names, totals, counts). Each
     * addWarehouseData call appends one TextView to every column, so entries line up by index. Row
     * 0 is the header, and row i+1 is warehouseProducts[i].
     */
    private fun createWarehouseDetails(warehouseProducts: List<OrderDocActivityViewModel.OrderByWarehouseTotals>): ScrollView {
        val popupBinding = PopupOrderTotalsBinding.inflate(layoutInflater)

        val warehouseNames = popupBinding.root.findViewById<LinearLayout>(R.id.warehouseNames)
        val warehouseTotals = popupBinding.root.findViewById<LinearLayout>(R.id.warehouseTotals)
        val warehouseCounts = popupBinding.root.findViewById<LinearLayout>(R.id.warehouseCounts)

        // Adds one row to the three columns; a null top padding leaves the views' padding untouched
        fun addWarehouseData(warehouseName: String?, total: String, count: String, textColorRes: Int, paddingTop: Int?) {
            // generateViewId gives every dynamically added view its own id.
            val textView = TextView(this)
            textView.id = View.generateViewId()
            textView.text = warehouseName
            textView.setTextColor(ContextCompat.getColor(this, textColorRes))
            // Only the name column is limited to one line; totals and counts can wrap.
            textView.isSingleLine = true
            if (paddingTop != null) textView.setPadding(0, paddingTop, 0, 0)
            warehouseNames.addView(textView)

            val totalTextView = TextView(this)
            totalTextView.id = View.generateViewId()
            totalTextView.text = total
            totalTextView.setTextColor(ContextCompat.getColor(this, textColorRes))
            if (paddingTop != null) totalTextView.setPadding(0, paddingTop, 0, 0)
            warehouseTotals.addView(totalTextView)

            val countTextView = TextView(this)
            countTextView.id = View.generateViewId()
            countTextView.text = count
            countTextView.setTextColor(ContextCompat.getColor(this, textColorRes))
            if (paddingTop != null) countTextView.setPadding(0, paddingTop, 0, 0)
            warehouseCounts.addView(countTextView)
        }

        // Header row in gray. Its null padding keeps the default padding.
        addWarehouseData(
            getString(R.string.header_amount_),
            getString(R.string.summ),
            getString(R.string.count),
            R.color.gray,
            null
        )
        // The dimension is in pixels and truncated to Int. For example, 4 dp at density 2.5
        // becomes 10 px.
        val paddingTop = resources.getDimension(R.dimen.dp_4).toInt()
        // An empty list leaves a popup that shows the header row alone.
        for (product in warehouseProducts) {
            addWarehouseData(
                product.warehouseName,
                Utils.formatNumber(product.total),
                Utils.formatNumber(product.count),
                R.color.text_opacity99_black,
                paddingTop
            )
        }

        return popupBinding.root
    }

    fun isDontShowAgainLoadRemnants() = dontShowAgainLoadRemnants

    fun setDontShowAgainLoadRemnants(value: Boolean) {
        dontShowAgainLoadRemnants = value
    }

    /**
     * Every path that closes the dialog goes through the dismiss listener. For example, "yes" sets
     * isRestoredDoc to true, leaves isRestoreDocWithoutDialog unchanged, and then the listener
     * runs.
     */
    fun showReturnToOrderDialog(docDialogDefaultListener: DocDialogDefaultListener) {
        val dialog = MaterialDialog(this)
        dialog.setMessage(resources.getString(R.string.dialog_restore_order_title))
        dialog.setNegativeButton(
            resources.getString(R.string.dialog_base_no)
        ) {
            isRestoredDoc = false
            isRestoreDocWithoutDialog = false
            dialog.dismiss()
        }
        dialog.setPositiveButton(
            resources.getString(R.string.dialog_base_yes)
        ) {
            isRestoredDoc = true
            dialog.dismiss()
        }
        // Both buttons call dismiss after updating the flags, so the callback always sees the flag
        // values they set.
        dialog.setOnDismissListener{
            docDialogDefaultListener.onAction()
        }
        dialog.show()
    }

    /**
     * The listener runs only on OK; Cancel just closes the dialog.
     */
    fun showMoveDiscountAttentionDialog(docDialogDefaultListener: DocDialogDefaultListener) {
        val dialog = MaterialDialog(this)
        dialog.setTitle(resources.getString(R.string.attention))

        var message = getString(R.string.dialog_move_discount_attention_massage_one)
        val enableEditingOrderPrice: Boolean = LocalSettings.isEnableEditingOrderPrice()
        if (enableEditingOrderPrice) {
            // When price editing is enabled, the second sentence is appended after a space.
            message = message + " " + getString(R.string.dialog_move_discount_attention_massage_two)
        }

        dialog.setMessage(message)
        dialog.setPositiveButton(
            getString(R.string.dialog_base_ok)
        ) {
            dialog.dismiss()
            docDialogDefaultListener.onAction()
        }
        dialog.setNegativeButton(
            getString(R.string.dialog_base_cancel)
        ) {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showHasActivePromoDialog(activeActionsByForm: List<String>) {
        // For ["A", "B"], this builds "\n- A\n- B", which fills the format argument. An empty list
        // leaves just "\n- ".
        var message = "\n- "
        message += activeActionsByForm.joinToString("\n- ")
        message = getString(R.string.cant_change_doc_form_by_actions, message)
        val title = getString(R.string.cant_change_doc_form_by_actions_title)
        showOkDialog(message, title)
    }

    fun updateTempOrderItemsUniqueCount(orderHeaderID: String, orderForm: String) {
        // Produces text such as "(12 SKU)", using a count that the view model returns directly.
        binding.orderDocInclude.tvOrderAmount.text = "(" + orderViewModel.loadTempOrderItemsUniqueCount(orderHeaderID, orderForm) + " SKU)"
    }

    /**
     * Puts the same document extras as startPromoActionsActivity, plus the currently selected
     * product's id and name. The result comes back with request code 2020.
     */
    fun startDiscountActivity(context: Context) {
        val bundle = Bundle()
        bundle.putString("curDocId", OrderDocActivity.getDocSale().docId)
        bundle.putString("curTwinId", OrderDocActivity.getDocSale().mDocHeader.twinID)
        bundle.putString(
            "cur_price_id",
            OrderDocActivity.getDocSale().mDocHeader.price.id
        )
        // The current input field id is passed as a Char.
        bundle.putChar("cur_form", orderViewModel.inputFieldSwitcher.currentFieldId)
        bundle.putString(
            "delivery_date",
            Q.getSqlDay(
                OrderDocActivity.getDocSale().mDocHeader.docDate.time
            )
        )
        bundle.putDouble("total_sum", OrderDocActivity.getDocSale().totalAll)
        bundle.putInt("respite", OrderDocActivity.getDocSale().mDocHeader.respite)
        bundle.putString(
            "warehouse_id",
            OrderDocActivity.getDocSale().mDocHeader.stockID
        )
        bundle.putString("selected_product_id", orderViewModel.curItemExtId)
        bundle.putString("selected_product_name", orderViewModel.curItemName)
        val intent = Intent(context, PromoDiscountActivity::class.java)
        intent.putExtras(bundle)
        // Request code 2020 is used only by this launcher.
        startActivityForResult(intent, 2020)
    }

    fun startPromoActionsActivity(context: Context) {
        val bundle = Bundle()
        bundle.putString("curDocId", OrderDocActivity.getDocSale().docId)
        bundle.putString("curTwinId", OrderDocActivity.getDocSale().mDocHeader.twinID)
        bundle.putString(
            "cur_price_id",
            OrderDocActivity.getDocSale().mDocHeader.price.id
        )
        bundle.putChar("cur_form", orderViewModel.inputFieldSwitcher.currentFieldId)
        bundle.putString(
            "delivery_date",
            Q.getSqlDay(
                OrderDocActivity.getDocSale().mDocHeader.docDate.time
            )
        )
        bundle.putDouble("total_sum", OrderDocActivity.getDocSale().totalAll)
        bundle.putInt("respite", OrderDocActivity.getDocSale().mDocHeader.respite)
        bundle.putString(
            "warehouse_id",
            OrderDocActivity.getDocSale().mDocHeader.stockID
        )
        val intent = Intent(context, PromoActionsActivity::class.java)
        intent.putExtras(bundle)
        // Request code 1010 is also used by startPromoActionsByConstructorActivity, so a result
        // with 1010 can come from either screen.
        startActivityForResult(intent, 1010)
    }

    fun startPromoActionsByConstructorActivity(context: Context) {
        val intent = Intent(context, ActivityPromo::class.java)
        val docHeader = OrderDocActivity.getDocSale().mDocHeader
        // If the header or price is null, the error is reported and the activity still starts, but
        // without any extras.
        if (docHeader == null || docHeader.price == null) {
            ErrorHandler.catchError("mDocSale has null fields! OrderDocActivityClean.startPromoActionsByConstructorActivity", 1)
        } else {
            intent.putExtra("salePointId", OrderDocActivity.getDocSale().mDocHeader.posId)
            intent.putExtra("PRICE_ID", OrderDocActivity.getDocSale().mDocHeader.price.id)
            // "I" for the first document form, "II" for every other form.
            intent.putExtra("DOC_FORM", if (orderViewModel.isFirstDocForm()) "I" else "II")
        }
        startActivityForResult(intent, 1010)
    }

    fun showAvailableWarehouseList(selectedWarehouseId: String, onWarehouseSelected: (String) -> Unit) {
        val dialog = WarehouseChoicerDialog(selectedWarehouseId) { warehouseId ->
            onWarehouseSelected(warehouseId)
        }
        // Cannot be cancelled, so the user has to pick a warehouse; the chosen id is passed on to
        // onWarehouseSelected.
        dialog.isCancelable = false
        // Shown with a null fragment tag.
        dialog.show(supportFragmentManager, null)
    }
}
