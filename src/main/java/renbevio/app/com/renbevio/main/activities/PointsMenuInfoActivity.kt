/*
 * Shows the details of one point of sale as three swipeable tabs: info, contacts and files. The
 * point comes in the launching intent, and the toolbar subtitle shows its address. The options
 * menu can take a photo, edit the point, start a temporary order or show a payment QR code;
 * LocalSettings flags, intent extras and view-model lookups decide which of these appear. After an
 * edit, a photo result or a saved-photo event, setupViewPager installs a new adapter so the tabs
 * reload with new fragments. Search is shown only on the files tab and sends its queries to that
 * tab, and QR scan results go to the open edit dialog.
 */
package renbevio.app.com.renbevio.main.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.ContactsFragment
import renbevio.app.com.renbevio.main.activities.fragments.FilesFragment
import renbevio.app.com.renbevio.main.activities.fragments.PointInfoFragment
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoAttributesActivity
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.PointInfoViewModel
import renbevio.app.com.renbevio.main.dialogs.ChangePointInfoDialog
import renbevio.app.com.renbevio.main.dialogs.CustomDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.DialogUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import me.sudar.zxingorient.ZxingOrient

/**
 * Also listens to the toolbar SearchView, so typed queries arrive in onQueryTextSubmit and
 * onQueryTextChange.
 */
class PointsMenuInfoActivity : RenbevioActivity(), SearchView.OnQueryTextListener {
    /**
     * Read from ARG_FROM_VISIT in onCreate; it gates the photo and edit menu items and is copied
     * into every tab's arguments.
     */
    private var isFromVisit = false
    /**
     * Read from ARG_ORDER_ACTIVE; in type versions 1 and 3 it decides whether the make-order item
     * stays visible.
     */
    private var isOrderActive = false
    /**
     * The adapter most recently built by setupViewPager; search reads its currentFragment, so it
     * must point at the adapter now shown.
     */
    private var adapter: ViewPagerAdapter? = null
    /**
     * Counter bumped once per adapter instance; it feeds the generation used in getItemId.
     */
    private var adapterGeneration = 0L
    private var pointOfSale: PointsOfSale? = null
    /**
     * Kept after the edit dialog is shown so that a later QR scan result in onActivityResult can
     * be passed into it.
     */
    private var changePointInfoDialog: ChangePointInfoDialog? = null
    private var mViewPager: ViewPager? = null
    /**
     * Set at the end of onCreateOptionsMenu; until then it is null and the adapter cannot toggle
     * the search item.
     */
    private var menu: Menu? = null

    private var searchView: androidx.appcompat.widget.SearchView? = null

    private val pointInfoViewModel: PointInfoViewModel by viewModel()

    private inner class ViewPagerAdapter(manager: FragmentManager) :
            FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        // Captured at construction, so the first adapter gets 1, the next 2, and so on for the
        // life of this activity.
        private val generation = ++adapterGeneration
        var currentFragment: Fragment? = null
            private set

        // Each adapter gets its own item ids, so its fragments are not mistaken for those of an
        // earlier adapter.
        override fun getItemId(position: Int): Long {
            // Puts the generation in the high 32 bits, so generation 2, position 1 gives 2·2^32 +
            // 1 = 8589934593. FragmentPagerAdapter builds fragment tags from this id.
            return (generation shl 32) + position
        }

        // Called by ViewPager for the page on screen; remembering it lets search reach the visible
        // tab.
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            if (currentFragment !== `object`) {
                currentFragment = `object` as Fragment
            }
            val menu = menu

            // Search is only available on the files tab
            if (position == 0) {
                // Positions follow the add order in setupViewPager: 0 is info, 1 is contacts, 2 is
                // files.
                if (menu != null) menu.findItem(R.id.search_item).isVisible = false

            } else if (position == 1) {
                if (menu != null) menu.findItem(R.id.search_item).isVisible = false

            } else if (position == 2) {
                if (menu != null) menu.findItem(R.id.search_item).isVisible = true
            }
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        // Fragments and titles are appended together so both lists keep the same index for each
        // tab.
        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUrgentContentView(R.layout.activity_points_menu_info)
        try {
            // The caller must supply ARG_POINT. Otherwise pointOfSale!! throws in setSubtitle,
            // ErrorHandler receives the exception and the tabs and observer are never set up.
            isFromVisit = intent!!.getBooleanExtra(ARG_FROM_VISIT, false)
            // Sets the class loader before reading the parcelable so PointsOfSale can be
            // unparcelled from the extras.
            intent!!.setExtrasClassLoader(PointsOfSale::class.java.classLoader)
            pointOfSale = intent!!.getParcelableExtra(ARG_POINT)
            isOrderActive = intent!!.getBooleanExtra(ARG_ORDER_ACTIVE, false)

            val toolbar: Toolbar? = findViewById(R.id.toolbar_points2)
            setSupportActionBar(toolbar)

            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(getString(R.string.info_about_tt_title))

            setSubtitle()

            val adapter = ViewPagerAdapter(supportFragmentManager)

            mViewPager = findViewById(R.id.container_menu_all_info)
            mViewPager?.adapter = adapter
            // setupViewPager replaces the adapter set just above with a filled one and stores it
            // in the adapter field.
            setupViewPager(mViewPager)
            val tabLayout: TabLayout? = findViewById(R.id.tabs_menu_info_t2)
            tabLayout?.setupWithViewPager(mViewPager)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            val observator =
                pointInfoViewModel.savedPhoto
            // A true value rebuilds the tabs so they reload after a photo is saved; false only
            // shows a toast.
            observator.observe(this, Observer() { isSaved: Boolean ->
                if (isSaved) {
                    setupViewPager(mViewPager)
                } else {
                    Toast.makeText(this, "Error in save photo", Toast.LENGTH_LONG).show()
                }

            })

        } catch (e: Exception) {
            ErrorHandler.catchError("Exception in clientForm.onCreate", e)
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty. With no street address, the four address parts are
     * joined, e.g. A, B, C, D gives "A, B, C, D".
     */
    fun setSubtitle() {
        supportActionBar!!.subtitle =
            if (TextUtils.isEmpty(pointOfSale!!.getStreetAddress())) {
                "${pointOfSale!!.getAddress_1()}, ${pointOfSale!!.getAddress_2()}, " +
                        "${pointOfSale!!.getAddress_3()}, ${pointOfSale!!.getAddress_4()}"
            } else {
                pointOfSale!!.getStreetAddress()
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try {
            menuInflater.inflate(R.menu.menu_points_menu_info, menu)

            // Make-order is visible only in type versions 1 or 3 with an active order; all other
            // cases hide it.
            if (LocalSettings.getTypeVersion() == 1 || LocalSettings.getTypeVersion() == 3) {
                if (!isOrderActive) {
                    menu.findItem(R.id.action_make_order).isVisible = false
                }
            } else {
                menu.findItem(R.id.action_make_order).isVisible = false
            }
            val addImageItem = menu.findItem(R.id.action_add_photo)

            // Adding a photo needs a visit context, permission to modify points and a non-empty
            // objectId, which is later passed to the attributes screen.
            addImageItem.isVisible =
                isFromVisit && LocalSettings.isAllowModifySalePoint()
                        && !pointOfSale!!.objectId.isNullOrEmpty()

            menu.findItem(R.id.action_edit_point_info).isVisible =
                LocalSettings.isAllowModifySalePoint() && isFromVisit

            if (pointOfSale != null) {
                // The QR payment item is switched on only when the view model finds a non-empty
                // bank QR string for this point's extID.
                val qrBank = pointInfoViewModel.loadQrBank(pointOfSale?.extID ?: "")
                if (!qrBank.isNullOrEmpty()) {
                    menu.findItem(R.id.action_qr_payment).isVisible = true
                }
            }

            // The SearchView lives in the search_item action view; the adapter later toggles that
            // item's visibility per tab.
            searchView =
                    MenuItemCompat.getActionView(menu.findItem(R.id.search_item)) as SearchView
            searchView?.setOnQueryTextListener(this)
            searchView?.maxWidth = Integer.MAX_VALUE
            // Stored last, so if any earlier step throws, menu stays null and tab changes leave
            // search visibility untouched.
            this.menu = menu

        }catch (e: Exception){
            e.printStackTrace()
        }
        // Returns true even after a caught exception, so the menu is displayed with whatever was
        // set up.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_add_photo -> {
                // The extID is required because it is the id sent to the attributes screen.
                if (pointOfSale?.extID.isNullOrEmpty()) {
                    Toast.makeText(
                        this,
                        "Can't create photo without Point of sale",
                        Toast.LENGTH_SHORT
                    ).show()
                    return super.onOptionsItemSelected(item)
                }

                // Go to Attributes
                val intent = Intent(this, PointPhotoAttributesActivity::class.java)
                intent.putExtra("POINT_OF_SALE_ID", pointOfSale?.extID ?: "")
                intent.putExtra("POINT_OF_SALE_OBJECT_ID", pointOfSale?.objectId ?: "")
                // Request code 777 is matched in onActivityResult, which refreshes the point and
                // rebuilds the tabs on RESULT_OK.
                startActivityForResult(intent, 777)
            }
            R.id.action_edit_point_info -> {
                val regions = pointInfoViewModel.loadRegions()
                val formatsPoint = pointInfoViewModel.loadFormats()
                // The dialog gets the current point plus region and format lists loaded
                // synchronously from the view model.
                changePointInfoDialog = ChangePointInfoDialog(pointOfSale!!,
                    regions,
                    formatsPoint,
                    object : ChangePointInfoDialog.IChangePointInfoListener {
                        // Refreshes the shared point, then updates the StartActivity visit header,
                        // this subtitle and the tabs, in that order.
                        override fun onInfoChanged() {
                            try {
                                RenbevioContext.getInstance().refreshPointOfSale()
                                // This cast assumes the context held by RenbevioContext is a
                                // StartActivity. If it is not, the exception is caught and the
                                // subtitle and tabs are not refreshed.
                                val startActivity = RenbevioContext.getInstance().context as StartActivity
                                StartActivity.initVisitHeaderTitle(
                                    startActivity,
                                    (RenbevioContext.getInstance().context as StartActivity).getTextHeaderOnVisit()
                                )
                                setSubtitle()
                                setupViewPager(mViewPager)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    })
                changePointInfoDialog!!.show(supportFragmentManager)
            }
            R.id.action_make_order -> {
                // An order is only started when a visit type for orders is configured; otherwise a
                // warning dialog is shown.
                if (LocalSettings.getTypeOfVisitForOrder().isNotEmpty()) {
                    val selectedPointOfSale = pointOfSale


                    // Needs a default TWIN for the point's extID before any order state is
                    // created.
                    if (Twins.getDefaultTWIN(selectedPointOfSale!!.extID) != null) {
                        // The temporary visit has an empty list and 0. It must be stored before
                        // the log step, which reads its id.
                        RenbevioContext.getInstance().tempCoverageVisit =
                            Visits(selectedPointOfSale, ArrayList(0), 0)
                        RenbevioContext.getInstance().tempPointsOfSale = selectedPointOfSale
                        StepsLogs.startLogStepFakeOrder(RenbevioContext.getInstance().tempCoverageVisit.id)

                        val intent = Intent(this@PointsMenuInfoActivity, OrderDocActivity::class.java)
                        // TempOrder and IGNORE_RETURNS tell OrderDocActivity to treat this as a
                        // temporary order without returns.
                        intent.putExtra("TempOrder", true)
                        intent.putExtra("IGNORE_RETURNS", true)
                        startActivity(intent)
                    } else {
                        CustomDialog.show(
                            this,
                            getString(R.string.doc_sale_error_twin),
                            getString(R.string.doc_sale_error_twin_text)
                        )
                    }
                } else {
                    MaterialDialog.Builder(this)
                        .title(resources.getString(R.string.sync_online_warning))
                        .content(resources.getString(R.string.no_order_w_visit))
                        .positiveText(resources.getString(R.string.ok))
                        .show()
                }
            }
            R.id.action_qr_payment -> {
                // Loads the QR string again at click time rather than reusing the one checked
                // while building the menu.
                val qrBank = pointInfoViewModel.loadQrBank(pointOfSale?.extID ?: "")
                if (!qrBank.isNullOrEmpty()) {
                    DialogUtils.showQrCodeDialog(qrBank, this)
                }
            }
        }
        // Every branch, handled or not, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the photo-attributes screen started with 777; any other result code leaves
            // the tabs as they are.
            777 -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        RenbevioContext.getInstance().refreshPointOfSale()
                        setupViewPager(mViewPager)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            // On RESULT_OK the view model saves a photo for the current point; the early return
            // keeps this result away from the QR parser below.
            CAMERA_REQUEST_CODE -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        pointInfoViewModel.savePointPhotoToExternalStorage(
                            pointOfSale!!
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            else -> {
            }
        }
        // Any other request is treated as a QR scan result
        if (data == null) {
            return
        }
        try {

            // ZxingOrient turns the result into scan contents; a null result or no open edit
            // dialog drops the scan.
            val result = ZxingOrient.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                val scanResult = result.contents
                if (changePointInfoDialog != null) {
                    changePointInfoDialog!!.setQRValue(scanResult)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter each call, so the getItemId generation makes the pager create new
     * fragments instead of reusing the tagged ones. Each tab gets its own Bundle with the visit
     * flag and the point's extID. The tab order here defines the positions used for search
     * visibility.
     */
    private fun setupViewPager(viewPager: ViewPager?) {
        try {
            adapter = ViewPagerAdapter(supportFragmentManager)
            var bundle = Bundle()
            bundle.putBoolean(ARG_FROM_VISIT, isFromVisit)
            bundle.putString(ARG_ADDRESS_ID, pointOfSale!!.extID)

            val mainTab = PointInfoFragment()
            mainTab.arguments = bundle
            adapter!!.addFrag(mainTab, getString(R.string.info_about_tt_tab_title))

            bundle = Bundle()
            bundle.putBoolean(ARG_FROM_VISIT, isFromVisit)
            bundle.putString(ARG_ADDRESS_ID, pointOfSale!!.extID)
            val contactsTab = ContactsFragment()
            contactsTab.arguments = bundle
            adapter!!.addFrag(contactsTab, getString(R.string.frag_contacts))

            bundle = Bundle()
            bundle.putBoolean(ARG_FROM_VISIT, isFromVisit)
            bundle.putString(ARG_ADDRESS_ID, pointOfSale!!.extID)
            val filesTab = FilesFragment()
            filesTab.arguments = bundle
            adapter!!.addFrag(filesTab, getString(R.string.frag_files))

            // Assigning the new adapter resets the pages; currentFragment stays null until
            // ViewPager calls setPrimaryItem.
            viewPager!!.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the files tab handles search; on other tabs the query is ignored. Returning false
     * leaves SearchView's default handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        try {
            val fragment: Fragment? = adapter!!.currentFragment
            if (fragment is FilesFragment) {
                fragment.search(query)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Typing alone does not search; clearing the text sends an empty query so the files tab
        // can return to its unfiltered state.
        if (newText.isEmpty()) {
            try {
                val fragment: Fragment? = adapter!!.currentFragment
                if (fragment is FilesFragment) {
                    fragment.search(newText)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    override fun onBackPressed() {
        try {
            // With a non-empty query, the first back press collapses the search box instead of
            // leaving; the next one closes the activity.
            if (searchView != null && searchView!!.query.toString().isNotEmpty()) {
                searchView!!.onActionViewCollapsed()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * ARG_FROM_VISIT and ARG_ADDRESS_ID are used both as intent extras and as keys in the tab
         * fragments' argument bundles.
         */
        const val ARG_POINT = "PointOfSaleItem"
        const val ARG_FROM_VISIT = "FromVisit"
        const val ARG_ADDRESS_ID = "addressID"
        const val ARG_ORDER_ACTIVE = "OrderActive"
        /**
         * Request code matched in onActivityResult for the camera result; it differs from 777, the
         * attributes-screen code.
         */
        const val CAMERA_REQUEST_CODE = 1011
    }
}
