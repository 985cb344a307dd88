/*
 * Backs the filter tabs with a pager in which addFragment appends a title and a fragment together,
 * so index i in both lists describes one tab. getItem returns the stored instance instead of
 * creating one, and getCount is the fragment list size.
 */
package renbevio.app.com.renbevio.main.activities.productfilters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsAdapter(
    fm: FragmentManager,
) : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    var mFragmentCollection = mutableListOf<Fragment>()
    var mTitleCollection = mutableListOf<String>()

    /**
     * Adding both values in one call keeps the lists the same length; getPageTitle indexes the
     * titles by the fragment position.
     */
    fun addFragment(title: String, fragment: Fragment) {
        mTitleCollection.add(title)
        mFragmentCollection.add(fragment)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitleCollection[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentCollection[position]
    }

    override fun getCount(): Int {
        return mFragmentCollection.size
    }

    companion object {
        const val LAST_FRAGMENT_STATE = "LAST_FRAGMENT_STATE"
    }
}
