/*
 * Main field education screen with two tabs whose content is swapped in a child container. Tab 1
 * loads FragmentEducationResults and any other tab loads FragmentEducationTraining. The
 * constructor's tabIndex picks which tab and content appear first. The hosting activity calls
 * onBackPressed to step back from the results tab to the training tab before it leaves the screen.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentEducationMainBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results.FragmentEducationResults
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.training.FragmentEducationTraining

class FragmentFieldEducationMain(private var tabIndex: Int = 0) : Fragment() {
    private lateinit var binding: FragmentEducationMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEducationMainBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab is selected before the listener is attached, so this selection does not fire
        // onTabSelected; the transaction below loads the matching content instead.
        if (tabIndex == 1) binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 1 falls through to the training content.
                if (tab?.position == 1) {
                    childFragmentManager
                            .beginTransaction()
                            .replace(
                                    R.id.clFragmentContainer,
                                    FragmentEducationResults(),
                                    FragmentEducationResults::class.java.name
                            )
                            .commit()
                } else {
                    childFragmentManager
                            .beginTransaction()
                            .replace(
                                    R.id.clFragmentContainer,
                                    FragmentEducationTraining(),
                                    FragmentEducationTraining::class.java.name
                            )
                            .commit()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
        // Loads the initial content by hand, matching the tab chosen above; without this the
        // container would stay empty until the user switches tabs.
        if (tabIndex == 1) childFragmentManager.beginTransaction()
            .replace(
                R.id.clFragmentContainer,
                FragmentEducationResults(),
                FragmentEducationResults::class.java.name
            )
            .commit()
        else childFragmentManager.beginTransaction()
            .replace(
                R.id.clFragmentContainer,
                FragmentEducationTraining(),
                FragmentEducationTraining::class.java.name
            )
            .commit()

    }

    // Returns true when the hosting activity should handle the back press itself
    fun onBackPressed(): Boolean =
        if (binding.tabLayout.selectedTabPosition > 0) {
            // On tab 1, selecting tab 0 makes the listener load training content, and false keeps
            // the activity open. The field tabIndex drops by one, but it is only read in
            // onViewCreated.
            tabIndex--
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            false
        } else {
            // On tab 0 this returns true, so the activity closes. With no tab selected, the
            // position is -1 and the result is false.
            binding.tabLayout.selectedTabPosition == 0
        }
}
