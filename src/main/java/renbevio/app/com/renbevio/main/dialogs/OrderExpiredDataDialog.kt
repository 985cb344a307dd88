package renbevio.app.com.renbevio.main.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import renbevio.app.com.renbevio.databinding.DialogOrderDataExpiredBinding
import renbevio.app.com.renbevio.main.adapters.ExpiredDiscountOrPromoItemsAdapter
import renbevio.app.com.renbevio.main.adapters.OrderOverRemainsItemsAdapter
import renbevio.app.com.renbevio.main.clean.data.local.dto.RemainItemsDto
import renbevio.app.com.renbevio.main.services.LocalSettings

open class OrderExpiredDataDialog(
    private val overRemainsTempOrderItems: List<RemainItemsDto>?,
    private val expiredDiscountPrograms: List<String>?,
    private val expiredPromoActions: List<String>?,
    private val orderExpiredDataDialogListener: IOrderExpiredDataDialogListener
) : DialogFragment() {

    private val binding by lazy { DialogOrderDataExpiredBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding?.let { bnd ->
            // заполнение полей с лишними остатками
            if (!overRemainsTempOrderItems.isNullOrEmpty()) {
                val itemsByForm1 = overRemainsTempOrderItems.filter { it.OrdersI > 0 }
                if (itemsByForm1.isNotEmpty()) {
                    bnd.textForm1Title.visibility = View.VISIBLE
                    // textDescription is shared by both form lists and is shown if either of them
                    // has items.
                    bnd.textDescription.visibility = View.VISIBLE
                    bnd.rvOverProductsByForm1.adapter =
                        OrderOverRemainsItemsAdapter(itemsByForm1)
                }
                val itemsByForm2 = overRemainsTempOrderItems.filter { it.OrdersII > 0 }
                if (itemsByForm2.isNotEmpty()) {
                    bnd.textForm2Title.visibility = View.VISIBLE
                    bnd.textDescription.visibility = View.VISIBLE
                    bnd.rvOverProductsByForm2.adapter =
                        OrderOverRemainsItemsAdapter(itemsByForm2)
                }
            }

            // обновить список скидочных условий
            if (!expiredDiscountPrograms.isNullOrEmpty()) {
                // With null or empty input, this section and its button are left untouched by this
                // code.
                bnd.textExpiredDiscountProgram.visibility = View.VISIBLE
                bnd.rvExpiredDiscountProgram.visibility = View.VISIBLE
                bnd.rvExpiredDiscountProgram.adapter = ExpiredDiscountOrPromoItemsAdapter(expiredDiscountPrograms)
                bnd.btnGoToDiscounts.visibility = View.VISIBLE
                // The listener runs before dismiss, so it is called while the dialog is still
                // attached.
                bnd.btnGoToDiscounts.setOnClickListener {
                    orderExpiredDataDialogListener.onGoToDiscount()
                    dismiss()
                }
            }

            // обновить список промоакций
            if (!expiredPromoActions.isNullOrEmpty()) {
                // This mirrors the discount section, but with the promo views and onGoToPromo.
                bnd.textExpiredPromoActions.visibility = View.VISIBLE
                bnd.rvExpiredPromoActions.visibility = View.VISIBLE
                bnd.rvExpiredPromoActions.adapter = ExpiredDiscountOrPromoItemsAdapter(expiredPromoActions)
                bnd.btnGoToPromo.visibility = View.VISIBLE
                bnd.btnGoToPromo.setOnClickListener {
                    orderExpiredDataDialogListener.onGoToPromo()
                    dismiss()
                }
            }

            bnd.btnChangeOrder.setOnClickListener {
                orderExpiredDataDialogListener.onChangeOrder()
                dismiss()
            }

            // OK needs three things at once: ordering over remains is allowed, and both expired
            // lists are null or empty. For example, if ordering is allowed but there is one
            // expired promo action, OK is GONE and only the go-to-promo and change-order buttons
            // remain.
            if (LocalSettings.isAvailableOrderOverRemains()) {
                if (expiredDiscountPrograms.isNullOrEmpty()) {
                    if (expiredPromoActions.isNullOrEmpty()) {
                        bnd.btnOk.visibility = View.VISIBLE

                        bnd.btnOk.setOnClickListener {
                            orderExpiredDataDialogListener.onOk()
                            dismiss()
                        }
                    } else {
                        bnd.btnOk.visibility = View.GONE
                    }
                } else {
                    bnd.btnOk.visibility = View.GONE
                }
            } else {
                bnd.btnOk.visibility = View.GONE
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // Stretches the dialog to full width and clears the window background, so only the
            // layout's own background shows.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    /**
     * One callback per button. Each is invoked just before the dialog dismisses itself.
     */
    interface IOrderExpiredDataDialogListener {
        fun onOk()

        fun onChangeOrder()

        fun onGoToDiscount()

        fun onGoToPromo()
    }
}
