/*
 * Lets the user tick or untick manufacturers in a list and hands back the edited selection when OK
 * is pressed. The constructor's list is copied item by item into currentManufacturers. Only that
 * copy is edited, by the adapter and by the select-all checkbox, so the caller's objects keep
 * their values and the copy is what the callback receives. ManufacturersFilterAdapter gets both
 * the copy and cbSelectAll. The dialog is displayed with show(manager), and touches outside it do
 * not close it.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import renbevio.app.com.renbevio.databinding.DialogManufacturersFilterBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.VisitManufacturersDomain
import renbevio.app.com.renbevio.main.clean.presentation.adapter.ManufacturersFilterAdapter

class ManufacturersFilterDialog(private val manufacturers: List<VisitManufacturersDomain>, private val onCompleteListener: ((List<VisitManufacturersDomain>) -> Unit)? = null) : DialogFragment() {

    private val binding by lazy { DialogManufacturersFilterBinding.inflate(layoutInflater) }
    /**
     * Working copy filled in onCreateView with new objects built from each input item; every
     * checkbox change lands here.
     */
    val currentManufacturers: MutableList<VisitManufacturersDomain> = mutableListOf()
    var adapter: ManufacturersFilterAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        manufacturers.forEach {
            currentManufacturers.add(VisitManufacturersDomain(it.visitId, it.manufacturerId, it.manufacturerName, it.isChecked))
        }

        val layoutParams = binding.rvManufacturers.layoutParams

        binding.rvManufacturers.layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            // Caps the list height at 70% of the screen so a long list scrolls inside the dialog;
            // on a 2000 px tall screen the cap is 1400 px.
            matchConstraintMaxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        }

        adapter = ManufacturersFilterAdapter(currentManufacturers, binding.cbSelectAll)
        binding.rvManufacturers.adapter = adapter

        // The callback receives currentManufacturers, not the constructor list. With no listener,
        // OK only closes the dialog.
        binding.btnOk.setOnClickListener {
            dismiss()
            onCompleteListener?.invoke(currentManufacturers)
        }
        // Select-all starts checked only when the adapter reports every item as selected.
        binding.cbSelectAll.isChecked = adapter!!.isAllSelected()
        binding.cbSelectAll.setOnClickListener {
            // Inverts cbSelectAll's checked state, then copies that state to every item and
            // redraws the whole list.
            binding.cbSelectAll.isChecked = !binding.cbSelectAll.isChecked
            currentManufacturers.forEach { it.isChecked = binding.cbSelectAll.isChecked }
            adapter!!.notifyDataSetChanged()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
