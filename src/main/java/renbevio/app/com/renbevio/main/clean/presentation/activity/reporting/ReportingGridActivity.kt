/*
 * Base screen for the reporting grid. On creation it fills two label arrays from string resources,
 * three grouping labels and seven filter labels, so subclasses can read them once super.onCreate
 * has returned. It also offers a view model resolved lazily through Koin and an overridable action
 * that opens the expiry calculator dialog.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.reporting

import android.os.Bundle
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.dialogs.expirydate.ExpiryCalculatorDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

open class ReportingGridActivity : RenbevioActivity() {


    val reportingGridViewModel: ReportingGridViewModel by viewModel()

    /**
     * Reading this or mResourcesFilters before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mResourcesGrpr: Array<String>

    lateinit var mResourcesFilters: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupQuestionsFilterNames()
    }

    open fun showExpiryCalculatorDialog() {
        val expiryCalculatorDialog =
            ExpiryCalculatorDialogFragment()
        // The tag lets the fragment manager find this dialog again later.
        expiryCalculatorDialog.show(supportFragmentManager, "expiryCalculatorDialog")
    }

    private fun setupQuestionsFilterNames() {

        mResourcesGrpr = arrayOf<String>(
            getString(R.string.by_cat_q),
            getString(R.string.by_brend),
            getString(R.string.by_cat_product)
        )

        // Each label's position in this array is its index, so reordering the entries changes
        // which label sits at each index.
        mResourcesFilters = arrayOf<String>(
            getString(R.string.all_q),
            getString(R.string.obligatory),
            getString(R.string.lat_answer_filter),
            getString(R.string.done_q),
            getString(R.string.q_wito_a),
            getString(R.string.reporting_filter_menu_aim),
            getString(R.string.q_wito_a_but_comment_or_photo)
        )

    }
}
