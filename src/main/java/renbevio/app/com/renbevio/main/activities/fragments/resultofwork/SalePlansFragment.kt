/*
 * Shows a document's sale-plan results in a RecyclerView, with the data supplied by
 * SalePlansViewModel. Constructor arguments fill private fields, which are written to the
 * instance-state Bundle and read back in onCreate, so they survive recreation. onCreateView passes
 * those fields to the view model and builds the list. onViewCreated observes viewData and then
 * calls loadData. Each emitted list replaces the adapter's items. A host can call reloadData to
 * push new discount lists, and allowScroll decides whether the list scrolls itself or grows to fit
 * an outer scrolling parent.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.databinding.FragmentSalePlansBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct

/**
 * When the system recreates this fragment it uses the no-argument constructor; the fields below
 * are then read back from the saved instance state in onCreate.
 */
class SalePlansFragment: Fragment {
    private val viewModel by viewModels<SalePlansViewModel>()
    private var currentDocId: String? = null
    private var currentDocForm: String? = null
    private var isTempOrder: Boolean = false
    private var ttExtId: String? = null
    private var employeeExtId: String? = null
    /**
     * Defaults to true, the same default onCreate uses when restoring, so a fragment built with
     * the no-argument constructor gets a self-scrolling list.
     */
    private var allowScroll: Boolean = true

    /**
     * Both discount lists start empty, and the first two constructors leave them empty. They
     * always reach the view model together, as a pair.
     */
    private var discountProductsI = listOf<ResultDiscountProduct>()
    private var discountProductsII = listOf<ResultDiscountProduct>()

    private lateinit var binding: FragmentSalePlansBinding
    private lateinit var adapter: ResultOfWorkAdapter

    constructor()

    constructor(currentDocId: String?, currentDocForm: String?, allowScroll : Boolean) {
        this.allowScroll = allowScroll
        this.currentDocId = currentDocId
        this.currentDocForm = currentDocForm
    }

    /**
     * Sets employeeExtId but not the discount lists. The next constructor does the reverse,
     * leaving employeeExtId null.
     */
    constructor(currentDocId: String?, currentDocForm: String?, allowScroll : Boolean, isTempOrder: Boolean, ttExtId: String?, employeeExtId: String?) {
        this.allowScroll = allowScroll
        this.currentDocId = currentDocId
        this.currentDocForm = currentDocForm
        this.isTempOrder = isTempOrder
        this.ttExtId = ttExtId
        this.employeeExtId = employeeExtId
    }

    constructor(currentDocId: String?, currentDocForm: String?, allowScroll : Boolean, isTempOrder: Boolean, ttExtId: String?, discountProductsI: List<ResultDiscountProduct>, discountProductsII: List<ResultDiscountProduct>) {
        this.allowScroll = allowScroll
        this.currentDocId = currentDocId
        this.currentDocForm = currentDocForm
        this.isTempOrder = isTempOrder
        this.ttExtId = ttExtId
        this.discountProductsI = discountProductsI
        this.discountProductsII = discountProductsII
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only on recreation; on first creation the constructor values stand. A missing
        // list key falls back to an empty list, and a missing boolean falls back to the same
        // default as its field.
        if (savedInstanceState != null) {
            currentDocId = savedInstanceState.getString("currentDocId")
            currentDocForm = savedInstanceState.getString("currentDocForm")
            allowScroll = savedInstanceState.getBoolean("allowScroll", true)
            isTempOrder = savedInstanceState.getBoolean("isTempOrder", false)
            ttExtId = savedInstanceState.getString("ttExtId")
            employeeExtId = savedInstanceState.getString("employeeExtId")
            discountProductsI = savedInstanceState.getParcelableArrayList<ResultDiscountProduct>("discountProductsI") ?: emptyList()
            discountProductsII = savedInstanceState.getParcelableArrayList<ResultDiscountProduct>("discountProductsII") ?: emptyList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentDocId", currentDocId)
        outState.putString("currentDocForm", currentDocForm)
        outState.putBoolean("allowScroll", allowScroll)
        outState.putBoolean("isTempOrder", isTempOrder)
        outState.putString("ttExtId", ttExtId)
        outState.putString("employeeExtId", employeeExtId)
        // The lists are copied into ArrayList because putParcelableArrayList accepts only that
        // type, and ResultDiscountProduct must be Parcelable.
        outState.putParcelableArrayList("discountProductsI", ArrayList(discountProductsI))
        outState.putParcelableArrayList("discountProductsII", ArrayList(discountProductsII))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, before inflation, so a view rebuilt from the back stack
        // hands the current fields to the view model again.
        viewModel.initData(currentDocId, isTempOrder, ttExtId, employeeExtId, requireContext())
        viewModel.setDiscountProducts(discountProductsI, discountProductsII)
        binding = FragmentSalePlansBinding.inflate(inflater)
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        // The adapter is referenced inside its own callback. This works because the lateinit is
        // assigned before any item callback can fire. Only ResultOfSalePlan items redraw their
        // row; every other result type is ignored.
        adapter = ResultOfWorkAdapter { position, view, result, id ->
            when (result) {
                is ResultOfSalePlan -> {
                    adapter.notifyItemChanged(position)
                }
                else -> {

                }
            }
        }
        binding.rvContent.adapter = adapter
        // With allowScroll false, nested scrolling is turned off so that an enclosing scrolling
        // parent handles the gestures.
        binding.rvContent.isNestedScrollingEnabled = allowScroll
        if (allowScroll) {
            binding.flContentWrapper.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.rlContentWrapper.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.rvContent.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            // WRAP_CONTENT heights make the wrappers and the list take their full content height,
            // leaving scrolling to the parent.
            binding.flContentWrapper.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rlContentWrapper.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rvContent.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again the next time the view is created.
        viewModel.viewData.observe(viewLifecycleOwner) {
            onDataLoaded(it)
        }
        viewModel.loadData()
    }

    /**
     * Stores the new lists in the fields first, so they are also saved to instance state and sent
     * to the view model again by the next onCreateView.
     */
    fun reloadData(discountProductsI : List<ResultDiscountProduct>, discountProductsII: List<ResultDiscountProduct>) {
        this.discountProductsI = discountProductsI
        this.discountProductsII = discountProductsII
        viewModel.setDiscountProducts(discountProductsI, discountProductsII)
        viewModel.reloadData()
    }

    private fun onDataLoaded(results: List<Result>) {
        // The progress bar is hidden on the first result. It is never shown again here, even
        // during reloadData.
        binding.pbProgress.visibility = View.GONE
        adapter.updateData(results)
    }
}
