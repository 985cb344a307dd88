/*
 * Shows a point of sale's photos in a swipeable pager and can delete the current photo. The
 * toolbar shows the photo's position, and the subtitle shows its attribute name. onCreate reads
 * the point and the edit flag from the intent, then initViews subscribes to the view model's photo
 * list before asking it to load. Each new list replaces the pager adapter, refreshes the shared
 * point of sale and marks the activity result as OK. Deleting goes through a confirmation dialog
 * and the view model, and the progress bar stays visible until the next list arrives or the
 * removal call returns false.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityImageViewerBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.DialogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointPhotoViewerActivity : RenbevioActivity() {
    private lateinit var binding: ActivityImageViewerBinding
    private val viewModel: PointPhotoViewerViewModel by viewModel()
    private lateinit var pointsOfSale: PointsOfSale
    /**
     * Kept across list emissions so that a rebuilt pager can return to the same index.
     */
    var currentPhotoPosition = 0
    private var isEnableEdit = false
    /**
     * Set only from the page-change callback, and read by the delete action to pick the attribute
     * to remove.
     */
    var currentPhoto: AttributePhotoDataView? = null
    private var title = ""

    companion object {
        val IMAGE_VIEWER_TITLE = "IMAGE_VIEWER_TITLE"
        val POINT_OF_SALE = "POINT_OF_SALE"
        val IS_ENABLE_EDIT = "IS_ENABLE_EDIT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With no point in the extras, onCreate returns before initViews, so nothing is observed
        // or loaded and the progress bar stays up.
        pointsOfSale = intent?.extras?.getParcelable(POINT_OF_SALE) ?: return
        isEnableEdit = intent?.extras?.getBoolean(IS_ENABLE_EDIT) ?: false
        initViews()
    }

    fun initViews() {
        title = getString(R.string.point_photo_title)
        val activityTitle = title
        supportActionBar?.title = title
        supportActionBar?.subtitle = " "
        // Runs on every new list, so the adapter and page callback are rebuilt after each load or
        // removal.
        viewModel.pointPhotos.observe(this) {
            title = "$activityTitle (\$1/${it.size})"
            binding.viewPager2.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, it)
            binding.viewPager2.removeCallbacks {  }
            binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPhotoPosition = position
                    // The callback captures the list from its own emission, so positions index
                    // into that list.
                    currentPhoto = it[position]
                    title = "$activityTitle (${position + 1}/${it.size})"
                    supportActionBar?.title = title
                    // The first photo without an attribute is the point's main photo
                    if((it.isNotEmpty()) && (position == 0)) {
                        // For example, a first photo whose attributeId is null or empty gets the
                        // main-photo subtitle, and the return skips the attribute-name subtitle
                        // below.
                        val attributeId = it[position].attributeId
                        if (attributeId.isNullOrEmpty()) {
                            supportActionBar?.subtitle = getString(R.string.main_point_photo)
                            return
                        }
                    }
                    // A null attributeName leaves the subtitle empty.
                    supportActionBar?.subtitle = it[position].attributeName ?: ""
                }
            })
            // After the adapter is replaced, the pager jumps back to the last selected position.
            binding.viewPager2.currentItem = currentPhotoPosition
            RenbevioContext.getInstance().refreshPointOfSale()
            // Lets the caller know through the result intent that the photos were loaded.
            setLoadResultOk()
            binding.progressBar.visibility = View.GONE
        }
        viewModel.loadPointAllPhotoPaths(pointsOfSale, isEnableEdit)
    }

    private fun setLoadResultOk() {
        val intent = Intent().apply {
            putExtra("photo_load_ok", "photo_load_ok")
        }
        setResult(RESULT_OK, intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Without edit mode no menu is inflated, so the delete action can't be reached.
        if(isEnableEdit) menuInflater.inflate(R.menu.menu_point_photos, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putParcelable(POINT_OF_SALE, pointsOfSale)
        outState.putBoolean(IS_ENABLE_EDIT, isEnableEdit)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_del_photo -> {
                 DialogUtils.showDialog(this, getString(R.string.delete_photo),
                     getString(R.string.attention),
                     {
                     binding.progressBar.visibility = View.VISIBLE
                     // A false return means no removal is under way, so the spinner is hidden at
                     // once; otherwise the next list emission hides it.
                     if(!viewModel.removeCurrentPhoto(pointsOfSale,
                             currentPhoto?.attributeId,
                             isEnableEdit)) binding.progressBar.visibility = View.GONE
                 }) { }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter is tied to the activity's lifecycle and builds one ImagePageFragment per photo,
     * in list order.
     */
    private inner class ViewPagerAdapter(fa: FragmentManager, lifecycle: Lifecycle,
    private val dataViews: List<AttributePhotoDataView>)
        : FragmentStateAdapter(fa, lifecycle) {
        override fun getItemCount() = dataViews.size

        override fun createFragment(position: Int) = ImagePageFragment(dataViews[position])
    }
}
