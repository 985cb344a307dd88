/*
 * Shows the work results of one document as a list in a RecyclerView. Arguments arrive through the
 * secondary constructors and are kept across recreation in the saved-state bundle. onCreateView
 * passes them and the two discount product lists to the view model, builds the adapter whose click
 * callback opens ResultOfWorkLinkItemActivity, and sizes the layout by allowScroll. onViewCreated
 * observes viewData and starts loading; each emission hides the progress bar and replaces the
 * adapter data, and reloadData lets the host push new discount lists and refetch.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.databinding.FragmentResultOfWorkBinding
import renbevio.app.com.renbevio.main.activities.ResultOfWorkLinkItemActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct

/**
 * The no-argument primary constructor is the one Android uses when it recreates the fragment; it
 * leaves every field at its default, so after recreation the values come only from the bundle read
 * in onCreate.
 */
class ResultOfWorkFragment() : Fragment() {

    private val viewModel: ResultOfWorkViewModel by viewModels()

    /**
     * Every secondary constructor delegates to the primary one, which runs all property
     * initializers first, so the assignments here are not overwritten by the declarations that
     * appear further down.
     */
    constructor(currentDocId: String?, currentDocForm: String?, allowScroll: Boolean) : this() {
        this.allowScroll = allowScroll
        this.currentDocId = currentDocId
        this.currentDocForm = currentDocForm
    }

    private var isTempOrder = false
    private var isShowMountPeriodType = false
    private var currentDocId: String? = null
    private var ttExtId: String? = null
    private var employeeExtId: String? = null
    private var allowScroll = true

    constructor(currentDocId: String?, currentDocForm: String?, allowScroll: Boolean, isTempOrder: Boolean, isShowMountPeriodType: Boolean, ttExtId: String?, employeeExtId: String?) : this(currentDocId, currentDocForm, allowScroll) {
        this.isTempOrder = isTempOrder
        this.isShowMountPeriodType = isShowMountPeriodType
        this.ttExtId = ttExtId
        this.employeeExtId = employeeExtId
    }

    private var discountProductsI: List<ResultDiscountProduct> = emptyList()
    private var discountProductsII: List<ResultDiscountProduct> = emptyList()

    /**
     * This overload passes null for employeeExtId, so a fragment built with discount lists always
     * has employeeExtId null.
     */
    constructor(currentDocId: String?, currentDocForm: String?, allowScroll: Boolean, isTempOrder: Boolean, isShowMountPeriodType: Boolean, ttExtId: String?, discountProductsI: List<ResultDiscountProduct>, discountProductsII: List<ResultDiscountProduct>) : this(currentDocId, currentDocForm, allowScroll, isTempOrder, isShowMountPeriodType, ttExtId, null) {
        this.discountProductsI = discountProductsI
        this.discountProductsII = discountProductsII
    }

    private var currentDocForm: String? = null

    private lateinit var binding: FragmentResultOfWorkBinding
    private lateinit var adapter: ResultOfWorkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on first creation, so the constructor values stand. On restore, each
        // key must match onSaveInstanceState, and a missing discount list falls back to an empty
        // list.
        if (savedInstanceState != null) {
            currentDocId = savedInstanceState.getString("currentDocId")
            currentDocForm = savedInstanceState.getString("currentDocForm")
            allowScroll = savedInstanceState.getBoolean("allowScroll", true)
            isTempOrder = savedInstanceState.getBoolean("isTempOrder", false)
            isShowMountPeriodType = savedInstanceState.getBoolean("isShowMountPeriodType", false)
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
        outState.putBoolean("isShowMountPeriodType", isShowMountPeriodType)
        outState.putString("ttExtId", ttExtId)
        outState.putString("employeeExtId", employeeExtId)
        // The lists are copied into ArrayList because putParcelableArrayList accepts only an
        // ArrayList of Parcelable.
        outState.putParcelableArrayList("discountProductsI", ArrayList(discountProductsI))
        outState.putParcelableArrayList("discountProductsII", ArrayList(discountProductsII))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every onCreateView, including when the view is rebuilt while the fragment lives
        // on. It relies on onCreate having already restored the fields.
        viewModel.initData(currentDocId, isTempOrder, isShowMountPeriodType, ttExtId, employeeExtId, requireContext())
        viewModel.setDiscountProducts(discountProductsI, discountProductsII)

        binding = FragmentResultOfWorkBinding.inflate(inflater)

        binding.rvContent.layoutManager = LinearLayoutManager(context)
        // Only results of type ResultOfWork open the detail activity; clicks on any other Result
        // type do nothing.
        adapter = ResultOfWorkAdapter { addNewQuantity, id, result, mountPeriodType ->
            when(result) {
                is ResultOfWork -> {
                    val intent = Intent(context, ResultOfWorkLinkItemActivity::class.java)
                    with(intent) {
                        putExtra("mainBlock", result.isMainBlock)
                        putExtra("detailItemId", id)
                        putExtra("unitId", result.unitId)
                        putExtra("currentDocId", currentDocId)
                        putExtra("periodType", mountPeriodType)

                        // Both discount lists are copied into fresh ArrayLists so they can travel
                        // as parcelable extras under the same keys the fragment saves them with.
                        val mutableListDiscountProductsI = ArrayList<ResultDiscountProduct>()
                        mutableListDiscountProductsI.addAll(discountProductsI)
                        putParcelableArrayListExtra("discountProductsI", mutableListDiscountProductsI)

                        val mutableListDiscountProductsII = ArrayList<ResultDiscountProduct>()
                        mutableListDiscountProductsII.addAll(discountProductsII)
                        putParcelableArrayListExtra("discountProductsII", mutableListDiscountProductsII)

                        startActivity(intent)
                    }
                }
            }

        }

        with(binding) {
            rvContent.adapter = adapter
            // Nested scrolling follows allowScroll, so with allowScroll false the list does not
            // scroll on its own.
            rvContent.isNestedScrollingEnabled = allowScroll

            // With allowScroll, both wrappers and the list fill the parent and the RecyclerView
            // scrolls inside that fixed area. Otherwise all three use WRAP_CONTENT height, so the
            // list takes the full height of its rows.
            if (allowScroll) {
                flContentWrapper.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)

                rlContentWrapper.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
                // RelativeLayout params are used because rvContent sits inside the RelativeLayout
                // rlContentWrapper; params of another type would not match that parent.
                rvContent.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT)

            } else {
                flContentWrapper.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)

                rlContentWrapper.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                rvContent.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before loadData, so the first result is received. Binding it
        // to viewLifecycleOwner removes it when the view is destroyed.
        viewModel.viewData.observe(viewLifecycleOwner, ::onDataLoaded)
        viewModel.loadData()
    }

    /**
     * The fields are updated as well as the view model, so the new lists are the ones saved to the
     * bundle and sent to the detail activity.
     */
    fun reloadData(discountProductsI: List<ResultDiscountProduct>, discountProductsII: List<ResultDiscountProduct>) {
        this.discountProductsI = discountProductsI
        this.discountProductsII = discountProductsII
        viewModel.setDiscountProducts(discountProductsI, discountProductsII)
        viewModel.reloadData()
    }

    /**
     * Called only from the observer tied to the view lifecycle, so binding and adapter are already
     * initialized here.
     */
    private fun onDataLoaded(results: List<Result>) {
        with(binding) {
            pbProgress.visibility = View.GONE
            adapter.updateData(results)
        }
    }
}
