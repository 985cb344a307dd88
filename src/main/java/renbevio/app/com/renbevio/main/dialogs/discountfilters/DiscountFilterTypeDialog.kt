/*
 * Shows discount filter types as a checkable list with a select-all box, and hands the chosen
 * filters back on OK. The fragment only wires views. DiscountFilterVM holds the list and the
 * select-all flag and publishes both as LiveData, which the fragment observes to refill the
 * adapter and sync the checkbox. The data comes from the caller's list when it is not empty, and
 * is otherwise loaded with the grouped counts. Cancel closes without calling the callback.
 */
package renbevio.app.com.renbevio.main.dialogs.discountfilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import renbevio.app.com.renbevio.databinding.DialogDiscountFiltersBinding

class DiscountFilterTypeDialog(
        private val discountFilterViews: List<DiscountFilterView> = emptyList(),
        private val groupedDiscount:Map<String, Int>? = null,
        private val onFiltersChanged: (List<DiscountFilterView>) -> Unit = {}
): DialogFragment(){

    lateinit var binding: DialogDiscountFiltersBinding
    private lateinit var vm: DiscountFilterVM

    // Runs only for user taps, since the observer below detaches it. The VM flips isSelected on
    // every item in place and reposts the same list, so the whole list is redrawn here.
    private val selectedAllCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked){
            vm.selectAll()
        } else {
            vm.deselectAll()
        }
        binding.rvDiscountFilterTypes.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vm = ViewModelProvider(this).get(DiscountFilterVM::class.java)
        // The system makes it anew through the constructor's defaults after a rotation or a
        // restored process; it has then lost its caller's filters and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDiscountFiltersBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller receives the VM's working list. Cancel skips the callback, so the caller's
        // own items keep their old selection.
        binding.tvButtonOk.setOnClickListener{
            onFiltersChanged(vm.currentFilters)
            dismiss()
        }

        binding.tvButtonCancel.setOnClickListener {
            dismiss()
        }

        binding.cbSelectAll.setOnCheckedChangeListener(selectedAllCheckedListener)

        // Each item change is passed on together with the current select-all state, so the VM can
        // clear or set that flag.
        val filtersAdapter = DiscountFilterAdapter {
            vm.onFilterChanged(binding.cbSelectAll.isChecked ,it)
        }

        binding.rvDiscountFilterTypes.adapter = filtersAdapter

        // The progress bar hides on the first emission, whichever source filled the list.
        vm.filtersData.observe(viewLifecycleOwner,{

            filtersAdapter.updateData(it)
            binding.pbLoad.visibility = View.GONE
        })

        // The listener is detached while syncing the checkbox so the change does not trigger selectAll/deselectAll
        vm.isSelectedAll.observe(viewLifecycleOwner,{
            binding.cbSelectAll.setOnCheckedChangeListener(null)
            binding.cbSelectAll.isChecked = it
            binding.cbSelectAll.setOnCheckedChangeListener(selectedAllCheckedListener)
        })

        // Filters passed by the caller take priority, and groupedDiscount is used only when that
        // list is empty.
        if (discountFilterViews.isNotEmpty()){
            vm.setFiltersData(discountFilterViews)
        } else {
            vm.loadData(groupedDiscount)
        }

    }
}
