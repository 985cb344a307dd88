/*
 * Shows the urgent activities in a RecyclerView and rebuilds the list whenever the
 * salesroom-employee flag from ProductVersionViewModel emits or a sticky SyncUrgentActEvent
 * arrives on the main thread. Each flag emission stores whether the items can be worked with and
 * sets up the layout manager, adapter and divider. The sync event reuses that stored flag when it
 * swaps in a fresh adapter, then shows a toast and dismisses the activity's progress dialog. The
 * fragment registers with the default EventBus once the activity is created and unregisters on
 * detach.
 */
package renbevio.app.com.renbevio.main.activities.urgent.ui.urgent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.UrgentFragmentBinding
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity
import renbevio.app.com.renbevio.main.activities.urgent.UrgentAdapter
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ProductVersionViewModel
import renbevio.app.com.renbevio.main.events.responses.SyncUrgentActEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class UrgentFragment : Fragment() {

    /**
     * Starts as false, so a sync event that arrives before the first flag emission passes false to
     * UrgentAdapter.
     */
    private var canWorkWithUrgentActivities: Boolean = false

    /**
     * Inflated once on first use and kept for the fragment's lifetime, so every onCreateView call
     * returns this same root.
     */
    private val binding: UrgentFragmentBinding by lazy {
        UrgentFragmentBinding.inflate(layoutInflater)
    }

    private val productVersionViewModel: ProductVersionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle as owner, so emissions arrive while the view exists and
        // each one rebuilds the list.
        productVersionViewModel.isSalesroomEmployee.observe(viewLifecycleOwner) {
            initRecyclerView(it)
        }
    }

    private fun initRecyclerView(canWorkWithUrgentActivities: Boolean) {
        this.canWorkWithUrgentActivities = canWorkWithUrgentActivities
        val mgr: LinearLayoutManager = LinearLayoutManager(requireContext())
        val urgentActivities: UrgentActivities.UrgentActivityList =
            UrgentActivities.getAllUrgentActivities()
        val dividerItemDecoration: RecyclerView.ItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        binding.recyclerviewUrgent.run {
            setHasFixedSize(true)
            layoutManager = mgr
            adapter = UrgentAdapter(urgentActivities, canWorkWithUrgentActivities)
            addItemDecoration(dividerItemDecoration)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSyncUrgentActEvent(eventa: SyncUrgentActEvent?) {
        try {
            binding.recyclerviewUrgent.run {
                adapter = UrgentAdapter(
                    UrgentActivities.getAllUrgentActivities(),
                    canWorkWithUrgentActivities
                )
            }
            Toast.makeText(
                activity as Context,
                getString(R.string.yrgs_updated),
                Toast.LENGTH_SHORT
            ).show()
            // The cast assumes UrgentActivity hosts this fragment; any exception here, including a
            // failed cast, is caught and printed below.
            if ((activity as UrgentActivity).progressDialog != null) {
                (activity as UrgentActivity).progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Checked first because EventBus throws when an already registered subscriber registers
        // again; a sticky SyncUrgentActEvent that was posted earlier is delivered upon
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault()
                .register(this)
        }

    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }
}
