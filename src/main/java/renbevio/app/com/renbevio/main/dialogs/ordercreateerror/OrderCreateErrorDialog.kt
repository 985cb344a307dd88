/*
 * Dialog that checks whether an order can be created and then either creates it or lists what is
 * missing. On creation it starts the view model's warehouse, price and contract checks and
 * observes their combined Triple. On each emission it also checks that the current point of sale
 * has a default twin. From the fourth emission on, it either dismisses and calls the createOrder
 * callback when all four checks pass, or hides the progress view and shows a line for each failed
 * check. The OK button marks the current step done and closes the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs.ordercreateerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogOrderCreateErrorBinding
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins
import renbevio.app.com.renbevio.main.services.RenbevioContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderCreateErrorDialog() : DialogFragment(), View.OnClickListener {

    /**
     * Counts observer emissions. No result is shown until this reaches 4, for example one initial
     * value plus one update from each of the three checks.
     */
    private var checkCriteriasCounter = 0
    /**
     * All four flags start as passing and are overwritten on each emission.
     */
    private var warehouse = true
    private var prices = true
    private var clients = true
    private var contracts = true

    private val orderCreateErrorViewModel: OrderCreateErrorViewModel by viewModel()
    private val binding: DialogOrderCreateErrorBinding by lazy {
        DialogOrderCreateErrorBinding.inflate(layoutInflater)
    }
    /**
     * Set only by the secondary constructor. A dialog built with the no-argument constructor
     * leaves it unset, which is why it is checked before use.
     */
    private lateinit var closeDialogCallBack: ICloseDialogCallBack

    constructor(closeDialogCallBack: ICloseDialogCallBack) : this() {
        this.closeDialogCallBack = closeDialogCallBack
    }

    interface ICloseDialogCallBack {
        fun createOrder()
    }

    override fun onClick(v: View?) {
        // A null view throws here. Only the OK button is handled.
        when (v!!.id) {
            R.id.tvButtonOk -> {
                RenbevioContext.getInstance().setCurrentStepDone()
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = binding.root
        binding.tvButtonOk.setOnClickListener(this)

        // Every error line gets its label up front. Whether it is shown is decided later by the
        // observer.
        binding.tvErrorByWarehouse.text =
            "- ${getString(R.string.order_create_error_dialog_item_warehouse)}"
        binding.tvErrorByPrices.text =
            "- ${getString(R.string.order_create_error_dialog_item_price)}"
        binding.tvErrorByClients.text =
            "- ${getString(R.string.order_create_error_dialog_item_clients)}"
        binding.tvErrorByContracts.text =
            "- ${getString(R.string.order_create_error_dialog_item_contracts)}"

        // Reset so that a newly created view counts its emissions from zero.
        checkCriteriasCounter = 0
        // The observer is registered before the three checks are started.
        initObservers()
        orderCreateErrorViewModel.checkWarehouses()
        orderCreateErrorViewModel.checkPrices()
        orderCreateErrorViewModel.checkContracts()

        return root
    }

    private fun initObservers() {
        orderCreateErrorViewModel.checkValidConditions().observe(
            viewLifecycleOwner,
            { it ->
                checkCriteriasCounter++
                warehouse = it.first
                prices = it.second
                contracts = it.third
                // Unlike the other three flags, this one is not part of the triple. It is
                // recomputed on every emission from the current point of sale.
                clients =
                    Twins.getDefaultTWIN(RenbevioContext.getInstance().currentPointOfSale.extID) != null
                // Once past 4, every later emission decides the result again.
                if (checkCriteriasCounter >= 4) {
                    binding.layoutProgress.visibility = View.GONE
                    if (warehouse && prices && contracts && clients) {
                        // The dialog is dismissed first, and order creation runs only if a
                        // callback was given.
                        dismiss()
                        if (::closeDialogCallBack.isInitialized) closeDialogCallBack.createOrder()
                    } else {
                        // Only the failed checks become visible. Passed ones stay hidden.
                        binding.tvErrorByWarehouse.visibility =
                            if (warehouse) View.GONE else View.VISIBLE
                        binding.tvErrorByPrices.visibility =
                            if (prices) View.GONE else View.VISIBLE
                        binding.tvErrorByClients.visibility =
                            if (clients) View.GONE else View.VISIBLE
                        binding.tvErrorByContracts.visibility =
                            if (contracts) View.GONE else View.VISIBLE
                    }
                }
            }
        )
    }
}
