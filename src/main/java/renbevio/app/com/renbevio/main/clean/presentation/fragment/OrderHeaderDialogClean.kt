/*
 * Base dialog for an order header that shows only the configured header fields, fills a
 * payment-form spinner topped by a hint row, and reports the chosen payment form to subclasses.
 * Payment forms arrive through the view model's paymentForm LiveData. Each emission rebuilds the
 * spinner adapter, picks a starting position, attaches a listener that forwards picks to
 * onSelectedPaymentForm, and marks the payment-form stage done. The stage list filled in onCreate
 * is drained by onAutoCloseDialog. When a document is being restored without the dialog and the
 * list runs empty, the OK button is pressed in code.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogOrderHeaderBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.presentation.adapter.SpinnerHintAdapter
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.OrderHeaderViewModel
import renbevio.app.com.renbevio.main.services.LocalSettings
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class OrderHeaderDialogClean : DialogFragment() {

    /**
     * Pending stages, filled once in onCreate with the three STAGE_ constants. Entries are removed
     * as stages finish, and an empty list is what allows the automatic OK click.
     */
    val startedStagesList = mutableListOf<String>()

    /**
     * Inflated on first access from layoutInflater, so it must not be touched before the fragment
     * can inflate. Every visibility helper and the spinner code use this one instance.
     */
    protected val binding by lazy { DialogOrderHeaderBinding.inflate(layoutInflater) }

    protected val orderHeaderViewModel: OrderHeaderViewModel by viewModel()

    /**
     * Read by setViewStateForFields; tvLicenseDate is only made visible while this is true.
     */
    protected var isLicenseVisibility = false

    /**
     * Key passed to the view model when looking up the payment form of the last document.
     */
    var twinId: String? = null
    /**
     * True when a non-empty edited-document id was given; it turns off both fallback selections in
     * getSelectedOrderPaymentFormDomainIndex.
     */
    private var isEditedDoc: Boolean = false

    /**
     * When true, the dialog confirms itself once all stages finish, and it blocks the
     * last-document payment form from being preselected.
     */
    var isRestoreDocWithoutDialog: Boolean = false
    var isFirstShowDocHeaderDialog: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stages are registered here, before any observer can report a finished stage.
        setStartStages()
    }

    /**
     * Receives the id of the picked payment form, or null when the hint row at position 0 is
     * selected.
     */
    abstract fun onSelectedPaymentForm(id: Int?)

    fun initPaymentFormSpinner(
        idEditedDoc: String? = null,
        selectedId: Int? = null,
        twinId: String
    ) {
        isEditedDoc = !idEditedDoc.isNullOrEmpty()
        this.twinId = twinId
        // Tied to viewLifecycleOwner, so this must be called after the view exists. Every emission
        // rebuilds the spinner and completes the payment-form stage, even when the list is empty.
        orderHeaderViewModel.paymentForm.observe(viewLifecycleOwner) { list ->
            initPaymentsFormSpinner(list, selectedId)
            onAutoCloseDialog(STAGE_PAYMENT_FORM)
        }
    }

    private fun initPaymentsFormSpinner(list: List<OrderPaymentFormDomain>, selectedId: Int?) {
        // With an empty list the spinner is left as it is; the stage still counts as completed.
        if (list.isEmpty()) return
        val selectedOrderPaymentFormDomainIndex = getSelectedOrderPaymentFormDomainIndex(list, selectedId)
        val paymentFormsAdapter = getPaymentFormsAdapter(list.map { it.name }.toTypedArray())
        paymentFormsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sPaymentForm.adapter = paymentFormsAdapter
        binding.sPaymentForm.onItemSelectedListener = getPaymentFormSelectedListener(list)

        // A null index leaves the spinner on the hint row.
        selectedOrderPaymentFormDomainIndex?.let {
            binding.sPaymentForm.setSelection(it)
        }
    }

    // Spinner position 0 is the hint item, so list indexes are shifted by one
    private fun getSelectedOrderPaymentFormDomainIndex(
        list: List<OrderPaymentFormDomain>,
        selectedId: Int?
    ): Int? {
        // Priority: a selectedId of 0 picks the hint row. A matching id returns at once.
        // Otherwise, for a new document only, the last document's form is used if allowed, or else
        // the default form. Example: ids [5, 7, 9] with selectedId 7 returns 2. With selectedId 4,
        // nothing matches and the fallbacks run. For an edited document with no match, the result
        // is null.
        var selectedIndex: Int? = null

        if (selectedId == 0) {
            selectedIndex = 0
        } else {
            if (selectedId != null) {
                list.forEachIndexed { index, orderPaymentFormDomain ->
                    if (orderPaymentFormDomain.id == selectedId) {
                        // A non-local return from the inline forEachIndexed ends the whole
                        // function with the shifted index.
                        return index + 1
                    }
                }
            }

            if (!isEditedDoc) {
                val paymentFormFromLastDocument =
                    orderHeaderViewModel.getPaymentFormFromLastDocument(twinId.orEmpty())
                if (LocalSettings.isPaymentFormFromLastDocument()
                    && !TextUtils.isEmpty(paymentFormFromLastDocument)
                    && !isRestoreDocWithoutDialog
                    && isFirstShowDocHeaderDialog
                ) {
                    // The stored value is compared with the id's string form, ignoring case. If
                    // several items match, the last one wins; if none match, the index stays null.
                    list.forEachIndexed { index, orderPaymentFormDomain ->
                        if (orderPaymentFormDomain.id.toString()
                                .equals(paymentFormFromLastDocument, ignoreCase = true)
                        ) {
                            selectedIndex = index + 1
                        }
                    }
                } else {
                    // If several items are flagged default, the last one wins; with none, the hint
                    // row stays selected.
                    list.forEachIndexed { index, orderPaymentFormDomain ->
                        if (orderPaymentFormDomain.isDefault) {
                            selectedIndex = index + 1
                        }
                    }
                }
            }
        }
        return selectedIndex
    }

    private fun getPaymentFormSelectedListener(list: List<OrderPaymentFormDomain>): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The hint row maps to null; any other position is shifted back, so position 3
                // gives list[2].id.
                val paymentFormSelectedId = when (position) {
                    0 -> null
                    else -> list[position - 1].id
                }
                onSelectedPaymentForm(paymentFormSelectedId)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun getPaymentFormsAdapter(array: Array<String>): ArrayAdapter<String> {
        val spinnerArray = array.toMutableList()
        // The hint is inserted at index 0, which is why item indexes elsewhere are offset by one.
        spinnerArray.add(0, resources.getString(R.string.select_payment_form))
        return SpinnerHintAdapter(
            requireContext(),
            R.layout.spinner_item_order_header,
            spinnerArray.toTypedArray()
        )
    }

    /**
     * Picks a JSON array of field keys. Vanselling fake orders use only PriceHeaders; other cases
     * use the start or end field setting. A start header with an empty array shows every field.
     * Otherwise everything is hidden and then each listed key is re-enabled. Any exception during
     * parsing or enabling falls back to showing all fields.
     */
    fun initBlocksVisibilityState(
        isStartDocHeader: Boolean,
        isLicenseVisibility: Boolean,
        isVansellingFakeOrderMode: Boolean
    ) {
        // Stored before any visibility call, because setViewStateForFields reads it for the
        // license date.
        this.isLicenseVisibility = isLicenseVisibility

        val json =
            if (LocalSettings.isVansellingMode() && isVansellingFakeOrderMode) {
                "[\"PriceHeaders\"]"
            } else {
                if (isStartDocHeader) LocalSettings.getOrderHeaderStartFields() else LocalSettings.getOrderHeaderEndFields()
            }

        try {
            val jsonArray = JSONArray(json)
            // An empty array on an end header takes the else branch, which hides every field.
            if (isStartDocHeader && jsonArray.length() == 0) {
                setViewStateForAllFields(View.VISIBLE)
            } else {
                setViewStateForAllFields(View.GONE)
                for (i in 0 until jsonArray.length()) {
                    // Keys are trimmed so padded entries still match; keys the when does not know
                    // are ignored.
                    val field = jsonArray.get(i).toString().trim()
                    enableFieldsViewStateByKey(isStartDocHeader, field)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This also runs if an exception is thrown partway through the loop, so fields already
            // enabled stay visible along with all the others.
            setViewStateForAllFields(View.VISIBLE)
        }
    }

    /**
     * Only requests to show are gated. Contract views stay GONE unless contracts are enabled in
     * settings, and tvLicenseDate stays GONE unless isLicenseVisibility is set. Any other
     * visibility value is applied as given. Views are matched by identity against the binding.
     */
    fun setViewStateForFields(visibilityValue: Int, vararg fields: View) {
        for (view: View in fields) {
            if (visibilityValue == View.VISIBLE && (view === binding.contractsLabel || view === binding.sContracts || view === binding.contractsSeparator)) {
                val isContracts: Boolean = LocalSettings.isEnableContractInOrder()
                view.visibility = if (isContracts) visibilityValue else View.GONE
            } else if (visibilityValue == View.VISIBLE && view === binding.tvLicenseDate) {
                view.visibility = if (isLicenseVisibility) visibilityValue else View.GONE
            } else {
                view.visibility = visibilityValue
            }
        }
    }

    fun setViewStateForAllFields(visibilityValue: Int) {
        // Every header view; showing them all still goes through the contract and license gates in
        // setViewStateForFields.
        val fieldsToSetVisibilityState = arrayOf<View>(
            binding.labelAddress,
            binding.tvAddr,
            binding.separatorAddress,
            binding.labelClients,
            binding.sClients,
            binding.separatorClients,
            binding.contractsLabel,
            binding.sContracts,
            binding.contractsSeparator,
            binding.labelPrices,
            binding.sPrices,
            binding.separatorPrices,
            binding.labelWarehouse,
            binding.sWarehouse,
            binding.separatorWarehouse,
            binding.labelPaymentForm,
            binding.sPaymentForm,
            binding.separatorPaymentForm,
            binding.labelDeliveryDate,
            binding.tvDeliveryDate,
            binding.separatorDeliveryDate,
            binding.tvLicenseDate,
            binding.labelDeliveryTimeFrom,
            binding.tvDeliveryTimeFrom,
            binding.separatorDeliveryTimeFrom,
            binding.labelDeliveryTimeTo,
            binding.tvDeliveryTimeTo,
            binding.separatorDeliveryTimeTo,
            binding.labelRespite,
            binding.etRespite,
            binding.separatorRespite,
            binding.tvMaxRespite,
            binding.labelComment1,
            binding.blockComment1,
            binding.tvComment1Status,
            binding.labelComment2,
            binding.blockComment2,
            binding.tvComment2Status,
            binding.labelContacts,
            binding.tvContacts,
            binding.separatorContacts
        )
        setViewStateForFields(visibilityValue, *fieldsToSetVisibilityState)
    }

    fun enableFieldsViewStateByKey(isStartDocHeader: Boolean, fieldKey: String) {
        // Only the two comment keys read this value, and they assert it is non-null. A null here
        // throws, and initBlocksVisibilityState catches that.
        val possibleOrderForm: String? = LocalSettings.getPossibleOrderForm()
        when (fieldKey) {
            "DelayLimit" -> if (isStartDocHeader) {
                // DelayLimit, Clients, Contracts, Warehouses and PriceHeaders take effect only on
                // the start header; on the end header they leave their views hidden.
                setViewStateForFields(
                    View.VISIBLE,
                    binding.labelRespite,
                    binding.etRespite,
                    binding.separatorRespite,
                    binding.tvMaxRespite
                )
            }
            "OrderPaymentForms" -> setViewStateForFields(
                View.VISIBLE,
                binding.labelPaymentForm,
                binding.sPaymentForm,
                binding.separatorPaymentForm
            )
            "Clients" -> if (isStartDocHeader) {
                setViewStateForFields(
                    View.VISIBLE,
                    binding.labelClients,
                    binding.sClients,
                    binding.separatorClients
                )
            }
            "Contacts" -> setViewStateForFields(
                View.VISIBLE,
                binding.labelContacts,
                binding.tvContacts,
                binding.separatorContacts
            )
            "Contracts" -> if (isStartDocHeader) {
                setViewStateForFields(
                    View.VISIBLE,
                    binding.contractsLabel,
                    binding.sContracts,
                    binding.contractsSeparator
                )
            }
            "DeliveryDate" -> setViewStateForFields(
                View.VISIBLE,
                binding.labelDeliveryDate,
                binding.tvDeliveryDate,
                binding.separatorDeliveryDate,
                binding.tvLicenseDate
            )
            "Warehouses" -> if (isStartDocHeader) {
                setViewStateForFields(
                    View.VISIBLE,
                    binding.labelWarehouse,
                    binding.sWarehouse,
                    binding.separatorWarehouse
                )
            }
            "PointOfSales" -> setViewStateForFields(
                View.VISIBLE,
                binding.labelAddress,
                binding.tvAddr,
                binding.separatorAddress
            )
            "PriceHeaders" -> if (isStartDocHeader) {
                setViewStateForFields(
                    View.VISIBLE,
                    binding.labelPrices,
                    binding.sPrices,
                    binding.separatorPrices
                )
            }
            "DeliveryStartTime" -> setViewStateForFields(
                View.VISIBLE,
                binding.labelDeliveryTimeFrom,
                binding.tvDeliveryTimeFrom,
                binding.separatorDeliveryTimeFrom
            )
            "DeliveryEndTime" -> setViewStateForFields(
                View.VISIBLE,
                binding.labelDeliveryTimeTo,
                binding.tvDeliveryTimeTo,
                binding.separatorDeliveryTimeTo
            )
            "CommentsFirst" -> if (possibleOrderForm!!.isBlank() || possibleOrderForm == "W") {
                // A blank possible order form shows both comment blocks; "W" shows only the first.
                setViewStateForFields(
                    View.VISIBLE,
                    binding.labelComment1,
                    binding.blockComment1,
                    binding.tvComment1Status
                )
            }
            "CommentsSecond" -> if (possibleOrderForm!!.isBlank() || possibleOrderForm == "B") {
                // "B" shows only the second comment block; a blank value also shows it.
                setViewStateForFields(
                    View.VISIBLE,
                    binding.labelComment2,
                    binding.blockComment2,
                    binding.tvComment2Status
                )
            }
        }
    }

    /**
     * Each call marks one stage done. When restoring without the dialog and no stages remain, OK
     * is clicked once and the flag is cleared, so later calls do not click again. Example: payment
     * form, attributes and main each complete once; the third call empties the list and triggers
     * the click.
     */
    open fun onAutoCloseDialog(stage: String) {
        setCompletedStage(stage)
        if (isRestoreDocWithoutDialog && startedStagesList.size == 0) {
            binding.tvButtonOk.callOnClick()
            isRestoreDocWithoutDialog = false
        }
    }

    private fun setStartStages() {
        // Three stages in all; onAutoCloseDialog must see each of them before it will
        // auto-confirm.
        startedStagesList.addAll(
            arrayListOf(
                STAGE_PAYMENT_FORM,
                STAGE_ATTRIBUTES,
                STAGE_MAIN
            )
        )
    }

    private fun setCompletedStage(stage: String) {
        // Removing a stage that is already gone does nothing, so a repeated report of the same
        // stage is not counted twice.
        startedStagesList.remove(stage)
    }


    /**
     * Within this class only STAGE_PAYMENT_FORM is ever completed. STAGE_ATTRIBUTES and STAGE_MAIN
     * must be reported by other callers of onAutoCloseDialog before auto-confirm can happen.
     */
    companion object {

        const val STAGE_PAYMENT_FORM = "payment_form"
        const val STAGE_ATTRIBUTES = "additional_attributes"
        const val STAGE_MAIN = "main"

    }

}
