/*
 * Feeds a ViewPager2 with three pages, each a new ResultOfWorkFragment built from the same docId,
 * docForm and true.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkFragment

class ResultWorkAdapter(fragmentManager: FragmentManager,
                        lifecycle: Lifecycle,
                        val docId: String,
                        val docForm: String
) : FragmentStateAdapter(fragmentManager, lifecycle)
{
    /**
     * The position is not used, so all three pages get identical arguments.
     */
    override fun createFragment(position: Int): Fragment {
        return ResultOfWorkFragment(docId, docForm, true)
    }

    override fun getItemCount(): Int {
        return 3
    }
}
