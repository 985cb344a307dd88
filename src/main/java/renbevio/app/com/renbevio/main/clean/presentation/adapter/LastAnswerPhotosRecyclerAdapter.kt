/*
 * Shows a grid of photos attached to earlier answers, where each cell either shows the picture
 * already or waits for a tap to fetch it. On bind, a cell is sized from an optional fixed size and
 * draws the image straight away only if its entry is flagged as loaded or its file exists on disk.
 * The image address comes from the activity's view model. A tap on a photo that is not yet loaded
 * downloads it, with a progress bar during the request, a download icon and a toast on failure.
 * When the download succeeds, the cell shows the photo, the view model is told, and the entry's
 * load flag is set. After that, a tap opens the photo in a separate viewer screen.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.PictureActivity
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto
import renbevio.app.com.renbevio.main.clean.presentation.activity.reporting.ReportingGridActivity

import java.io.File

class LastAnswerPhotosRecyclerAdapter(
    private val reportingGridActivity: ReportingGridActivity,
    private val imageUrls: List<LastAnswerPhotosDto>
) : RecyclerView.Adapter<LastAnswerPhotosRecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo_item: ImageView = view.findViewById(R.id.photo_item_edit)
        val progress: ProgressBar = view.findViewById(R.id.progress)
    }

    /**
     * Side length in pixels for each photo cell; 0 keeps the sizes from the layout, so
     * setSizePhoto must be called before binding for a fixed size to apply.
     */
    private var sizePhoto = 0f

    fun setSizePhoto(size: Float) {
        sizePhoto = size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pa_loader, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // For a size of 300f the photo becomes 300 by 300 and the progress bar 150 by 150, which
        // keeps the spinner at half the cell.
        if (sizePhoto > 0) {
            val paramsImage = viewHolder.photo_item.layoutParams
            paramsImage.width = sizePhoto.toInt()
            paramsImage.height = sizePhoto.toInt()
            viewHolder.photo_item.layoutParams = paramsImage

            val paramsProgress = viewHolder.progress.layoutParams
            paramsProgress.width = sizePhoto.toInt() / 2
            paramsProgress.height = sizePhoto.toInt() / 2
            viewHolder.progress.layoutParams = paramsProgress
        }

        val dto = imageUrls[position]
        val file = File(dto.filePath)
        val url = reportingGridActivity.reportingGridViewModel.getVersionUrl(dto)
        // Cells whose photo is neither flagged as loaded nor present on disk keep the layout's
        // default image until tapped. Both caches are bypassed here, so every bind reads the image
        // again from its source.
        if (imageUrls[position].load || file.exists()) {
            Glide
                .with(App.getApp())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(viewHolder.photo_item)
        }

        // The listener captures this position and holder. Because getItemViewType gives each
        // position its own type, a holder is only ever reused for the same position.
        viewHolder.photo_item.setOnClickListener {
            if (!imageUrls[position].load) {
                showStartLoadImage(viewHolder)
                Glide
                    .with(App.getApp())
                    .load(url)
                    .fitCenter()
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            viewHolder.photo_item.setImageDrawable(resource)
                            showFinishLoadImage(viewHolder)
                            // The view model is told before the flag is set. The next tap on this
                            // cell then takes the else branch and opens the viewer instead of
                            // downloading again.
                            reportingGridActivity.reportingGridViewModel.setLastAnswerFileDownloaded(
                                dto
                            )
                            dto.load = true
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // A failed download leaves the cell clickable and shows the download icon,
                        // so the user can tap again to retry.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            showErrorLoadImage(viewHolder)
                        }
                    })
            } else {
                val intent = Intent(reportingGridActivity, PictureActivity::class.java)
                intent.putExtra("photo_url", url)
                reportingGridActivity.startActivity(intent)
            }

        }
    }

    override fun getItemCount() = imageUrls.size

    /**
     * Returning the position makes every row its own view type, so the recycler never moves a
     * holder, with its listener and loaded image, to another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun showStartLoadImage(viewHolder: ViewHolder) {
        // Clicks are turned off while a download runs, so repeated taps cannot start parallel
        // requests for the same cell; showFinishLoadImage and showErrorLoadImage turn them back
        // on.
        viewHolder.photo_item.isClickable = false
        viewHolder.progress.visibility = View.VISIBLE
        viewHolder.progress.animate()
        viewHolder.photo_item.visibility = View.INVISIBLE
    }

    private fun showFinishLoadImage(viewHolder: ViewHolder) {
        viewHolder.progress.visibility = View.GONE
        viewHolder.photo_item.visibility = View.VISIBLE
        viewHolder.photo_item.isClickable = true
        viewHolder.progress.visibility = View.GONE
        viewHolder.photo_item.visibility = View.VISIBLE
        viewHolder.photo_item.isClickable = true
    }

    private fun showErrorLoadImage(viewHolder: ViewHolder) {
        viewHolder.progress.visibility = View.GONE
        viewHolder.photo_item.visibility = View.VISIBLE
        viewHolder.photo_item.setImageDrawable(
            reportingGridActivity.resources.getDrawable(R.drawable.ic_click_download)
        )
        viewHolder.photo_item.isClickable = true
        Toast.makeText(
            reportingGridActivity,
            reportingGridActivity.getString(R.string.error),
            Toast.LENGTH_SHORT
        ).show()
    }

}
